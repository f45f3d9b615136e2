package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import core.LayoutBinding;
import tv.danmaku.ijk.media.player.ui.IjkVideoView;

/**
 * 布局绑定类（VideoViewHolder）
 *
 * 多个布局共用此类，由 variant 区分根布局类型：
 * 0 为 FrameLayout，1 为 LinearLayout，其余为 RelativeLayout
 */
public final class VideoViewHolder implements LayoutBinding {
    /**
     * 布局类型（决定 getRoot() 的根布局类型）
     */
    public final int variant;

    // ==================== 根布局 ====================
    /**
     * 根布局容器
     */
    public final ViewGroup layoutRoot;

    /**
     * 播放器容器
     */
    public final ViewGroup playerContainer;

    // ==================== 子控件 ====================
    /**
     * 控制浮层
     */
    public final Object control;

    /**
     * IJKPlayer 播放器
     */
    public final View playerIjk;

    /**
     * Media3 播放器
     */
    public final View playerVideo;

    /**
     * 第二个 Media3 播放器
     */
    public final View secondPlayerVideo;

    /**
     * 悬浮窗
     */
    public final Object overlay;

    public VideoViewHolder(ViewGroup layoutRoot, ViewGroup playerContainer, View control, View playerIjk,
            View playerVideo, TextView secondPlayerVideo, TextView overlay, int variant) {
        this.variant = variant;
        this.layoutRoot = layoutRoot;
        this.playerContainer = playerContainer;
        this.control = control;
        this.playerIjk = playerIjk;
        this.playerVideo = playerVideo;
        this.secondPlayerVideo = secondPlayerVideo;
        this.overlay = overlay;
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return (FrameLayout) layoutRoot;
            case 1:
                return (LinearLayout) layoutRoot;
            default:
                return (RelativeLayout) layoutRoot;
        }
    }

    /**
     * @param layoutRoot        根布局容器
     * @param control           控制浮层
     * @param playerIjk         IJKPlayer 播放器 IjkVideoView
     * @param playerVideo       Media3 播放器 PlayerView
     * @param secondPlayerVideo 第二个 Media3 播放器 PlayerView
     * @param playerContainer   播放器容器
     * @param overlay           悬浮窗
     */
    public VideoViewHolder(FrameLayout layoutRoot, ControlViewHolder control, IjkVideoView playerIjk,
            PlayerView playerVideo, PlayerView secondPlayerVideo, FrameLayout playerContainer,
            ProgressOverlay overlay) {
        this.variant = 0;
        this.layoutRoot = layoutRoot;
        this.control = control;
        this.playerIjk = playerIjk;
        this.playerVideo = playerVideo;
        this.secondPlayerVideo = secondPlayerVideo;
        this.playerContainer = playerContainer;
        this.overlay = overlay;
    }
}
