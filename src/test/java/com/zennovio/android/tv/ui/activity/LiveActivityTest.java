/*
 * Covers the live screen on a live list with two groups. "央视" holds CCTV-1, which has a logo and
 * two URLs, and CCTV-2. "卫视" holds one channel with a relative URL. Each test builds the screen
 * through open() and waits for the groups. The group list always starts with the "收藏" group of
 * kept channels, followed by the list's own groups. The tests drive channel switching, keeping
 * through long presses, and the source dialog, and they check playback URLs, kept rows in
 * AppDatabase, and on-screen text.
 */
package com.zennovio.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import androidx.media3.ui.PlayerView;

import com.zennovio.android.tv.db.AppDatabase;
import com.ytmh.phone.tv.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import app.config.Channel;
import app.config.ChannelGroup;
import app.config.ConfigEntry;
import app.config.KeepEntity;
import app.site.LiveSourceManager;
import app.ui.adapter.LiveAdapter;
import app.ui.handler.MultiLongClickListener2;
import app.ui.live.ChannelPresenter;
import testsupport.ApiServerRule;

/**
 * The live screen: groups and channels of the live config's list, kept channels first.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {
    /**
     * Every test gets a server whose data includes the live.json built below.
     */
    @Rule
    public final ApiServerRule api = new ApiServerRule(withLiveList());

    static File withLiveList() {
        return VideoActivityTest.data(data -> data.getAsJsonObject("files").addProperty("uploads/tvbox/live.json", "[{\"name\":\"央视\",\"channels\":[{\"name\":\"CCTV-1\",\"logo\":\"uploads/tvbox/logo.png\",\"url\":[\"http://127.0.0.1:9/1.m3u8\",\"http://127.0.0.1:9/1b.m3u8\"]},{\"name\":\"CCTV-2\",\"url\":[\"http://127.0.0.1:9/2.m3u8\"]}]},{\"name\":\"卫视\",\"channels\":[{\"name\":\"湖南卫视\",\"url\":[\"uploads/tvbox/hunan.m3u8\"]}]}]"));
    }

    private LiveActivity open() {
        // The current source is cleared, so the screen picks its source again from the config
        // entry created next.
        LiveSourceManager.Holder.INSTANCE.current = null;
        ConfigEntry.create(1, "uploads/tvbox/live.json", "默认");
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        // The group adapter fills in asynchronously, so callers get the activity only once at
        // least one group is there.
        ApiServerRule.await(() -> activity.groupAdapter.size() > 0);
        return activity;
    }

    @Test
    public void showsGroupsAndSwitchesChannels() throws Exception {
        LiveActivity activity = open();
        // The count of 3 is the "收藏" group plus the list's two groups.
        assertEquals(3, activity.groupAdapter.size());
        assertEquals("收藏", ((ChannelGroup) activity.groupAdapter.get(0)).getName());
        // Nothing kept: the first list group is shown and its first channel plays, logo as artwork.
        assertEquals(1, activity.state.group);
        assertEquals("CCTV-1", activity.binding.info.getText().toString());
        assertEquals("http://127.0.0.1:9/1.m3u8", activity.playback.url);
        // defaultArtwork is a private field of PlayerView. It is read through reflection and
        // becomes non-null once the channel logo has loaded.
        Field artwork = PlayerView.class.getDeclaredField("defaultArtwork");
        artwork.setAccessible(true);
        ApiServerRule.await(() -> get(artwork, activity.getPlayerView()) != null);

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        // The channel index is static on LiveActivity and changes after the key has been handled,
        // hence the wait.
        ApiServerRule.await(() -> LiveActivity.channelIndex == 1);
        assertEquals("CCTV-2", activity.binding.info.getText().toString());
        assertEquals("http://127.0.0.1:9/2.m3u8", activity.playback.url);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        // Pressing down on the last of the group's two channels wraps back to index 0.
        ApiServerRule.await(() -> LiveActivity.channelIndex == 0);

        // Group 2 is "卫视". Its only channel plays the relative URL resolved against api.base().
        activity.setGroup(2);
        activity.setChannel(0);
        assertEquals("湖南卫视", activity.binding.info.getText().toString());
        assertEquals(api.base() + "uploads/tvbox/hunan.m3u8", activity.playback.url);
    }

    /**
     * Wraps IllegalAccessException in an AssertionError, so the await lambda can call it without
     * handling a checked exception.
     */
    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void longPressKeepsAChannelAndLetsItGo() {
        KeepEntity kept = new KeepEntity();
        kept.setKey("CCTV-2");
        kept.setType(1);
        // The kept row is inserted before the screen opens, so the keep group starts with CCTV-2
        // and is the one selected.
        AppDatabase.get().keepDao().insert(kept);
        LiveActivity activity = open();
        ChannelGroup keep = (ChannelGroup) activity.groupAdapter.get(0);
        assertEquals(0, activity.state.group);
        Channel channel = (Channel) activity.channelAdapter.get(0);
        assertEquals("CCTV-2", channel.getName());
        ChannelPresenter presenter = new ChannelPresenter(activity);

        activity.state.locked = true;
        // While the screen is locked, the long press is not handled and the kept row stays.
        assertFalse(new MultiLongClickListener2(presenter, channel, 6).onLongClick(null));
        assertNotNull(AppDatabase.get().keepDao().find("CCTV-2"));

        activity.state.locked = false;
        assertTrue(new MultiLongClickListener2(presenter, channel, 6).onLongClick(null));
        // Once unlocked, the same long press removes the kept row, empties both the shown list and
        // the keep group, and shows a toast.
        assertNull(AppDatabase.get().keepDao().find("CCTV-2"));
        assertEquals(0, activity.channelAdapter.size());
        assertTrue(keep.getChannels().isEmpty());
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());

        // The first channel of group 1 is CCTV-1. Keeping it adds it to the same keep group object
        // captured earlier.
        activity.setGroup(1);
        new MultiLongClickListener2(presenter, activity.channelAdapter.get(0), 6).onLongClick(null);
        assertNotNull(AppDatabase.get().keepDao().find("CCTV-1"));
        assertEquals("CCTV-1", keep.getChannels().get(0).getName());
    }

    @Test
    public void liveDialogSwitchesStartUpAndLock() {
        LiveActivity activity = open();
        // The second entry is added after the screen opened, so the dialog lists two sources.
        ConfigEntry.create(1, "uploads/tvbox/other.json", "备用");
        activity.binding.playerView.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView sources = dialog.findViewById(R.id.list);
        LiveAdapter adapter = (LiveAdapter) sources.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Clicking row 0 sets the start-up switch of "备用", so that source is listed first.
        adapter.onClick(0);
        assertTrue(AppDatabase.get().liveDao().findByName("备用").isBoot());
        // A long press gives every source the opposite of the pressed one's switch.
        adapter.getLongClickListener(adapter.items.get(1)).onLongClick(null);
        assertTrue(AppDatabase.get().liveDao().findByName("默认").isBoot());
        assertTrue(adapter.isChecked(0) && adapter.isChecked(1));
        // The action button locks the screen state.
        dialog.findViewById(R.id.action).performClick();
        assertTrue(activity.state.isLocked());
    }

    @Test
    public void withoutALiveConfigTheListIsEmpty() {
        LiveSourceManager.Holder.INSTANCE.current = null;
        // No config entry is created here, so only one group appears and the info line reports
        // that there are no channels.
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        ApiServerRule.await(() -> activity.groupAdapter.size() == 1);
        assertEquals("暂无频道", activity.binding.info.getText().toString());
    }
}
