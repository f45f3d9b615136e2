/*
 * Image-load target for the video screen. Both outcomes set the drawable as default artwork on the
 * current and the layout player views and end with onArtworkChanged. On failure the activity also
 * hides and resets its artwork; on success the controls' artwork view shows the image only under
 * the condition below.
 */
package app.ui.handler;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zennovio.android.tv.ui.activity.VideoActivity;

import app.image.ImageTarget;

import settings.Setting;

public final class VideoArtworkTarget extends ImageTarget<Drawable> {

    public final VideoActivity activity;

    public VideoArtworkTarget(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // 不做处理
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        VideoActivity videoActivity = activity;
        // 设置当前播放器的默认封面
        videoActivity.getPlayerView().setDefaultArtwork(errorDrawable);
        // 设置布局中播放器的默认封面
        videoActivity.binding.playerView.setDefaultArtwork(errorDrawable);
        videoActivity.hideArtwork();
        videoActivity.resetArtwork();
        // 通知封面已更新
        videoActivity.onArtworkChanged();
    }

    @Override
    public void onResourceReady(Drawable resource) {
        VideoActivity videoActivity = activity;
        // 设置当前播放器的默认封面
        videoActivity.getPlayerView().setDefaultArtwork(resource);
        // 设置布局中播放器的默认封面
        videoActivity.binding.playerView.setDefaultArtwork(resource);
        // 封面 ImageView 不可见时才设置
        if (Setting.getFlag() != 0 && !videoActivity.isVisible(videoActivity.binding.controlsBinding.artwork)) {
            videoActivity.binding.controlsBinding.artwork.setVisibility(View.VISIBLE);
            videoActivity.binding.controlsBinding.artwork.setImageDrawable(resource);
        }
        // 通知封面已更新
        videoActivity.onArtworkChanged();
    }
}
