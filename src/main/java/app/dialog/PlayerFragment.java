/*
 * Shows the subtitle track dialog of the video screen. onCreateDialog copies the player's tracks
 * into the adapter and builds an AlertDialog with the list and a load button, whose click goes to
 * ClickHandler kind 17. A picked file comes back through onActivityResult with request code 9999.
 * It becomes a new track named after the file's last path segment and is added to both the
 * player's list and the adapter.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennovio.android.tv.ui.activity.VideoActivity;

import app.config.Track;
import app.player.PlayerManager;
import app.subtitle.ClickHandler;
import app.ui.adapter.TrackAdapter;

/**
 * The video screen's track list (TrackAdapter); its button picks a subtitle file (ClickHandler
 * kind 17), which joins the list.
 */
public final class PlayerFragment extends DialogFragment implements TrackAdapter.TrackListener {
    public final FragmentActivity activity;
    public final VideoActivity host;
    public final VideoActivity listener;
    public final PlayerManager queueManager;
    private final TrackAdapter adapter = new TrackAdapter(this);

    public PlayerFragment(VideoActivity host) {
        this.activity = host;
        this.host = host;
        this.listener = host;
        // queueManager.tracks is the playback's own list, so tracks added here stay with playback
        // after the dialog closes.
        this.queueManager = host.playback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        adapter.tracks.addAll(queueManager.tracks);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("字幕").setView(list).setPositiveButton("加载字幕文件", null).create();
        // The button exists only once the dialog is shown, so the listener is set in the show
        // callback; replacing the button's listener also keeps a click from dismissing the dialog.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ClickHandler(this, 17)));
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 9999 with an OK result and a uri goes on; any other result is ignored.
        if (requestCode != 9999 || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        Track track = new Track();
        track.name = data.getData().getLastPathSegment();
        queueManager.tracks.add(track);
        adapter.tracks.add(track);
        // Only the new last row is announced, so the list is not rebuilt.
        adapter.notifyItemInserted(adapter.tracks.size() - 1);
    }
}
