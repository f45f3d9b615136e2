/*
 * Lists tracks in a RecyclerView, showing each track's name and marking selected ones as
 * activated. Clicking a row flips that track's selection and redraws the row. It then notifies the
 * PlayerFragment's listener, hands the track to the fragment's queue manager, and dismisses the
 * dialog unless the track asks to stay open. The adapter never adds to tracks itself; it only
 * reads entries and toggles them.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.Track;
import app.dialog.PlayerFragment;
import ui.binding.TextPairBinding;

import com.ytmh.phone.tv.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.TrackViewHolder> {
  public final ArrayList<Track> tracks;
  public final TrackAdapter.TrackListener listener;

  public TrackAdapter(final TrackAdapter.TrackListener listener) {
    this.listener = listener;
    tracks = new ArrayList<>();
  }

  @Override
  public TrackViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_track, parent, false);
    Objects.requireNonNull(view, "rootView");
    final TextView textView = (TextView) view;
    // The row is a single TextView, used as both the primary and the secondary text of the pair.
    final TextPairBinding binding = new TextPairBinding(textView, textView, 6);
    return new TrackViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(final TrackViewHolder holder, final int position) {
    final Track item = tracks.get(position);
    holder.binding.secondaryText.setText(item.name);
    // The activated state mirrors item.selected, so the redraw after a toggle shows the new state.
    holder.binding.secondaryText.setActivated(item.selected);
  }

  @Override
  public int getItemCount() {
    return tracks.size();
  }

  public interface TrackListener {}

  public final class TrackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public final TextPairBinding binding;

    public TrackViewHolder(TextPairBinding binding) {
      // The primary text, that same TextView, becomes the row's item view.
      super(binding.getPrimaryText());
      this.binding = binding;
      this.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
      // The adapter's own index, not the drawn one, which lags behind pending updates.
      final int position = getBindingAdapterPosition();
      if (position == RecyclerView.NO_POSITION) return;
      final Track item = tracks.get(position);

      // Toggle the selection and redraw the row
      item.selected = !item.selected;
      notifyItemChanged(position);

      // The listener given to the constructor must be a PlayerFragment, or this cast throws
      // ClassCastException.
      final PlayerFragment playerFragment = (PlayerFragment) listener;

      // The fragment's listener is optional; when it is null it is skipped, and the queue update
      // and dismissal still run.
      if (playerFragment.listener != null) {
        playerFragment.listener.onTrackClick(item);
      }

      // Only the clicked track is passed, in a one-element immutable list, whatever its new
      // selected state is.
      playerFragment.queueManager.setTracks(List.of(item));

      // Close unless the track keeps the dialog open
      if (!item.keepOpen) {
        playerFragment.dismiss();
      }
    }
  }

}
