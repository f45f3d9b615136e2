/*
 * Holds references to the views of the player screen: three playback surfaces, a DanmakuView, many
 * text readouts, several horizontal grids and two nested control bindings. It only stores what the
 * constructor receives and exposes it through public final fields, so code driving playback reads
 * and updates these views directly. The root reported to callers is loadingLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.media3.ui.PlayerView;

import com.zennovio.android.tv.ui.custom.CustomHorizontalGridView;
import com.zennovio.android.tv.ui.custom.ProgressLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

import tv.danmaku.ijk.media.player.ui.IjkVideoView;

public final class PlayerLayoutBinding implements core.LayoutBinding {
    /**
     * Doubles as the root view returned by getRoot, so whatever is passed here is what callers
     * receive as the screen's root.
     */
    public final ProgressLayout loadingLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final CustomHorizontalGridView episodeGrid;
    public final TextView speedText;
    public final TextView qualityText;
    public final TextView timeText;
    /**
     * A nested binding for a sub-layout; its views are reached through it rather than through
     * fields of this class.
     */
    public final ControlsBinding controlsBinding;
    public final DanmakuView danmakuView;
    public final TextView durationText;
    public final TextView positionText;
    public final CustomHorizontalGridView sourceGrid;
    public final CustomHorizontalGridView castGrid;
    /**
     * Three playback surfaces are held side by side: this IjkVideoView and the two media3
     * PlayerView fields below; the binding itself does not choose between them.
     */
    public final IjkVideoView videoView;
    public final TextView errorText;
    public final TextView tipText;
    public final CustomHorizontalGridView sitesGrid;
    public final ProgressLayout progressLayout;
    public final CustomHorizontalGridView flagGrid;
    public final HorizontalGridView actorGrid;
    public final TextView infoText;
    public final NestedScrollView detailScroll;
    public final PlayerView playerView;
    public final PlayerView miniPlayerView;
    public final TextView ratingText;
    public final TextView remarkText;
    public final FrameLayout playerContainer;
    /**
     * A second nested binding, kept separately from controlsBinding.
     */
    public final SmallControlsBinding sideBinding;
    public final TextView footerText;

    /**
     * Takes 29 views in the same order as the fields; many parameters share a type such as
     * TextView or CustomHorizontalGridView, so a swapped argument still compiles and binds the
     * wrong view.
     */
    public PlayerLayoutBinding(
            ProgressLayout loadingLayout,
            TextView titleText,
            TextView subtitleText,
            CustomHorizontalGridView episodeGrid,
            TextView speedText,
            TextView qualityText,
            TextView timeText,
            ControlsBinding controlsBinding,
            DanmakuView danmakuView,
            TextView durationText,
            TextView positionText,
            CustomHorizontalGridView sourceGrid,
            CustomHorizontalGridView castGrid,
            IjkVideoView videoView,
            TextView errorText,
            TextView tipText,
            CustomHorizontalGridView sitesGrid,
            ProgressLayout progressLayout,
            CustomHorizontalGridView flagGrid,
            HorizontalGridView actorGrid,
            TextView infoText,
            NestedScrollView detailScroll,
            PlayerView playerView,
            PlayerView miniPlayerView,
            TextView ratingText,
            TextView remarkText,
            FrameLayout playerContainer,
            SmallControlsBinding sideBinding,
            TextView footerText) {
        this.loadingLayout = loadingLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.episodeGrid = episodeGrid;
        this.speedText = speedText;
        this.qualityText = qualityText;
        this.timeText = timeText;
        this.controlsBinding = controlsBinding;
        this.danmakuView = danmakuView;
        this.durationText = durationText;
        this.positionText = positionText;
        this.sourceGrid = sourceGrid;
        this.castGrid = castGrid;
        this.videoView = videoView;
        this.errorText = errorText;
        this.tipText = tipText;
        this.sitesGrid = sitesGrid;
        this.progressLayout = progressLayout;
        this.flagGrid = flagGrid;
        this.actorGrid = actorGrid;
        this.infoText = infoText;
        this.detailScroll = detailScroll;
        this.playerView = playerView;
        this.miniPlayerView = miniPlayerView;
        this.ratingText = ratingText;
        this.remarkText = remarkText;
        this.playerContainer = playerContainer;
        this.sideBinding = sideBinding;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        // Returns loadingLayout rather than playerContainer, so the ProgressLayout is the view
        // callers receive as root.
        return loadingLayout;
    }
}
