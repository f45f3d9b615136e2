package app.listener;

import com.zennovio.android.tv.ui.activity.VideoActivity;

import app.adapter.EpisodeAdapter;

/**
 * Ties an episode list to the video screen that plays its episodes.
 */
public final class VideoBinder implements EpisodeAdapter.Listener {
    public final VideoActivity activity;

    public VideoBinder(VideoActivity activity) {
        this.activity = activity;
    }
}
