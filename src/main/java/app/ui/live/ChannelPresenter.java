/*
 * Binds the live screen's group rows and channel rows in one presenter, telling them apart by item
 * type. A group row switches the shown group through the activity. A channel row posts a play
 * request to the main thread with its index in the channel adapter.
 */
package app.ui.live;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.LiveActivity;
import com.ytmh.phone.tv.R;

import app.config.Channel;
import app.config.ChannelGroup;
import app.dispatch2.UiRunnable;
import app.ui.handler.MultiLongClickListener2;

/**
 * Rows of the live screen's group and channel lists. A group click shows its channels; a channel
 * click plays it, a long press keeps it or lets it go.
 */
public final class ChannelPresenter extends Presenter {
    public final LiveActivity owner;

    public ChannelPresenter(LiveActivity owner) {
        this.owner = owner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        TextView view = (TextView) holder.view;
        // Any item that is not a ChannelGroup is cast to Channel.
        if (item instanceof ChannelGroup) {
            view.setText(((ChannelGroup) item).getName());
            view.setOnClickListener(v -> owner.setGroup(owner.groupAdapter.indexOf(item)));
            // Views are reused for both kinds of row, so a group row clears the long-press
            // listener left by a channel.
            view.setOnLongClickListener(null);
        } else {
            view.setText(((Channel) item).getName());
            // The index is looked up at click time, so it follows the adapter's current contents.
            view.setOnClickListener(v -> App.postToMain(new UiRunnable(owner, owner.channelAdapter.indexOf(item), 2)));
            view.setOnLongClickListener(new MultiLongClickListener2(this, item, 6));
        }
    }

    /**
     * Nothing to release, because every bind replaces the listeners.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder holder) {
    }
}
