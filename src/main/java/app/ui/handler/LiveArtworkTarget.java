/*
 * Image-load target for the live screen. It takes whatever drawable arrives, the loaded image or
 * the error image, and sets it as the default artwork of both the activity's current player view
 * and the layout's player view, then calls onArtworkChanged. A cleared load changes nothing.
 */
package app.ui.handler;

import android.graphics.drawable.Drawable;

import app.image.ImageTarget;
import com.zennovio.android.tv.ui.activity.LiveActivity;

public final class LiveArtworkTarget extends ImageTarget<Drawable> {

    public final LiveActivity activity;

    public LiveArtworkTarget(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // 不做处理
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        LiveActivity liveActivity = activity;
        // 设置当前播放器的默认封面
        liveActivity.getPlayerView().setDefaultArtwork(errorDrawable);
        // 设置布局中播放器的默认封面
        liveActivity.binding.playerView.setDefaultArtwork(errorDrawable);
        // 通知封面已更新
        liveActivity.onArtworkChanged();
    }

    /**
     * Same steps as the failure path, with the loaded drawable in place of the error one.
     */
    @Override
    public void onResourceReady(Drawable resource) {
        LiveActivity liveActivity = activity;
        // 设置当前播放器的默认封面
        liveActivity.getPlayerView().setDefaultArtwork(resource);
        // 设置布局中播放器的默认封面
        liveActivity.binding.playerView.setDefaultArtwork(resource);
        // 通知封面已更新
        liveActivity.onArtworkChanged();
    }
}
