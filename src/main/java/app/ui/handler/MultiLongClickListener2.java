/*
 * Handles long presses for several lists with one class: the constructor stores an owner, an item
 * and a type number, and onLongClick casts both to the types that case expects. Type 0 deletes a
 * preference, 1 toggles every live source, 2 toggles a flag through a site adapter, 3 to 5
 * delegate to a presenter's listener, and any other value toggles a live channel in the kept list.
 * Returning true consumes the press.
 */
package app.ui.handler;

import android.view.View;

import com.zennovio.android.tv.db.AppDatabase;
import com.zennovio.android.tv.ui.activity.HomeActivity;
import com.zennovio.android.tv.ui.activity.LiveActivity;
import com.ytmh.phone.tv.R;
import app.config.Channel;
import app.config.ChannelGroup;
import app.config.KeepEntity;
import app.config.LiveRecord;
import app.config.MediaItem;
import app.config.SiteRecord;
import app.dialog.LiveDialog;
import app.site.LiveSourceManager;
import app.storage2.PrefsUtil;
import app.ui.adapter.LiveAdapter;
import app.ui.adapter.SiteAdapter;
import app.ui.live.ChannelPresenter;
import app.ui.presenter.HistoryPresenter;
import app.ui.presenter.ListPresenter;
import app.ui.presenter.VodPresenter;
import app.util.ToastUtil;

public final class MultiLongClickListener2 implements View.OnLongClickListener {
    /**
     * Any value outside 0 to 5 takes the channel branch, so its owner must then be a
     * ChannelPresenter.
     */
    public final int actionType;
    public final Object owner;
    public final Object item;

    public MultiLongClickListener2(Object owner, Object item, int type) {
        this.actionType = type;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (actionType) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) owner;
                // item is the preference key to delete; the home screen is refreshed after the
                // delete.
                String pref = (String) item;
                PrefsUtil.delete(pref);
                homeActivity.refreshHome();
                return true;
            case 1:
                LiveAdapter adapter = (LiveAdapter) owner;
                LiveRecord liveRecord = (LiveRecord) item;
                LiveDialog dialog = (LiveDialog) adapter.listener;
                // Applies the toggled state of the pressed source to every source
                boolean show = !liveRecord.isBoot();
                for (LiveRecord r : LiveSourceManager.Holder.INSTANCE.getSources()) {
                    r.setBoot(show);
                    r.save();
                }
                LiveAdapter recyclerAdapter = dialog.adapter;
                recyclerAdapter.notifyItemRangeChanged(0, recyclerAdapter.getItemCount());
                return true;
            case 2:
                SiteAdapter storeAdapter = (SiteAdapter) owner;
                SiteRecord record = (SiteRecord) item;
                // type picks the flag: 1 searchable, 2 changeable, 3 recordable; setAll gets the
                // inverse of the pressed record's flag, and any other type changes nothing but
                // still consumes the press.
                if (storeAdapter.type == 1)
                    storeAdapter.setAll(!record.isSearchable());
                if (storeAdapter.type == 2)
                    storeAdapter.setAll(!record.isChangeable());
                if (storeAdapter.type == 3)
                    storeAdapter.setAll(!record.isRecordable());
                return true;
            case 3:
                VodPresenter vodPresenter = (VodPresenter) owner;
                MediaItem vodItem = (MediaItem) item;
                // Cases 3 to 5 return what the presenter's listener returns, so it decides whether
                // the press is consumed.
                return vodPresenter.listener.onItemLongClick(vodItem);
            case 4:
                HistoryPresenter historyPresenter = (HistoryPresenter) owner;
                MediaItem historyItem = (MediaItem) item;
                return historyPresenter.listener.onItemLongClick(historyItem);
            case 5:
                ListPresenter listPresenter = (ListPresenter) owner;
                MediaItem listItem = (MediaItem) item;
                return listPresenter.listener.onItemLongClick(listItem);
            default:
                ChannelPresenter channelPresenter = (ChannelPresenter) owner;
                Channel liveChannel = (Channel) item;
                boolean result = false;
                LiveActivity activity = (LiveActivity) channelPresenter.owner;
                // While the activity state is locked nothing changes and false is returned,
                // leaving the press unconsumed.
                if (!activity.state.isLocked()) {
                    // Toggles the channel in the kept list
                    String channelName = liveChannel.getName();
                    KeepEntity favObj = AppDatabase.get().keepDao().find(channelName);
                    boolean isFav = favObj != null;
                    // The toast is chosen from the state before the change, so a stored entry
                    // shows the delete message.
                    ToastUtil.show(isFav ? R.string.keep_del : R.string.keep_add);
                    if (isFav) {
                        // Removes from the visible channel list only while the kept group is
                        // shown; if that empties it, focus moves to the group list.
                        if (activity.state.isKeepGroup())
                            activity.channelAdapter.remove(liveChannel);
                        if (activity.channelAdapter.size() == 0)
                            activity.binding.group.requestFocus();
                        ((ChannelGroup) activity.groupAdapter.get(0)).getChannels().remove(liveChannel);

                        // Group 0 is updated as the kept group in both branches, and here the
                        // stored entry keyed by name is deleted.
                        String key = liveChannel.getName();
                        AppDatabase.get().keepDao().delete(key);
                    } else {
                        ((ChannelGroup) activity.groupAdapter.get(0)).add(liveChannel);

                        // The new entry is keyed by the channel name with type 1, matching the
                        // name lookup above.
                        KeepEntity entity = new KeepEntity();
                        String number = liveChannel.getName();
                        entity.setKey(number);
                        entity.setType(1);
                        AppDatabase.get().keepDao().insert(entity);
                    }
                    result = true;
                }
                return result;
        }
    }
}
