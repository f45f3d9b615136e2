/*
 * Drives HistoryActivity and KeepActivity over rows written straight into AppDatabase. A click
 * opens VideoActivity with the site key and id split from the row key at "@@". A long click enters
 * edit mode, where a click deletes the row instead of opening it. Back leaves edit mode before it
 * finishes the screen. The lists show the newest create time first and reload on particular
 * RefreshEvent kinds.
 */
package com.zennovio.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ytmh.phone.tv.R;
import com.zennovio.android.tv.db.AppDatabase;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.HistoryEntity;
import app.config.KeepEntity;
import event.RefreshEvent;
import testsupport.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * RecyclerView has no view holders until it is measured and laid out, so each call forces a
     * 1600 by 900 layout first; otherwise findViewHolderForAdapterPosition would return null.
     */
    static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1600, 900);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each history row's key is a site key and an id joined by "@@"; the name is derived from the
     * key and the poster is a path relative to the server.
     */
    private static void history(String key, int cid, long time) {
        HistoryEntity entity = new HistoryEntity();
        entity.setKey(key);
        entity.setCid(cid);
        entity.setVodName("片" + key);
        entity.setVodPic("uploads/tvbox/home_movie.png");
        entity.setCreateTime(time);
        AppDatabase.get().historyDao().insertOrUpdate(entity);
    }

    @Test
    public void showsTheProfileHistoryPlaysItAndDeletesInEditMode() {
        history("demo@@1", 0, 1);
        history("demo@@2", 0, 2);
        // This row has cid 7, outside profile 0, so the screen lists only the two demo rows.
        history("other@@3", 7, 3);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals("历史记录", ((TextView) activity.binding.topBar.getChildAt(0)).getText().toString());
        assertEquals(2, activity.adapter.getItemCount());
        ImageView poster = item(activity.binding.recyclerList, 0).findViewById(R.id.image);
        // The poster loads asynchronously from the server, so the test waits for the drawable.
        ApiServerRule.await(() -> poster.getDrawable() != null);

        // Position 0 is demo@@2, the row with the newest create time, so the intent carries key
        // "demo" and id "2".
        item(activity.binding.recyclerList, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("demo", intent.getStringExtra("key"));
        assertEquals("2", intent.getStringExtra("id"));

        item(activity.binding.recyclerList, 0).performLongClick();
        assertTrue(activity.adapter.editMode);
        // In edit mode the same click deletes the row and starts no activity, leaving one
        // profile-0 row.
        item(activity.binding.recyclerList, 0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, AppDatabase.get().historyDao().findByProfile(0).size());
        // The first back press only leaves edit mode; a later back press finishes the screen.
        activity.onBackPressed();
        assertFalse(activity.adapter.editMode);
        assertFalse(activity.isFinishing());

        // Written directly to the database, so the adapter does not see it until a reload.
        history("demo@@4", 0, 4);
        // Kind 6 does not reload this screen and the count stays 1; kind 5 does, bringing it to 2.
        EventBus.getDefault().post(new RefreshEvent(6));
        assertEquals(1, activity.adapter.getItemCount());
        EventBus.getDefault().post(new RefreshEvent(5));
        assertEquals(2, activity.adapter.getItemCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static void keep(int id) {
        KeepEntity entity = new KeepEntity();
        entity.setKey("demo@@" + id);
        entity.setCreateTime(id);
        AppDatabase.get().keepDao().insert(entity);
    }

    @Test
    public void keepShowsTheFavouritesAndDeletesInEditMode() {
        keep(1);
        keep(2);
        KeepActivity activity = Robolectric.buildActivity(KeepActivity.class).setup().get();
        assertEquals(2, activity.adapter.getItemCount());
        // Position 1 is the older demo@@1, so its intent carries id "1".
        item(activity.binding.recyclerList, 1).performClick();
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));

        item(activity.binding.recyclerList, 1).performLongClick();
        item(activity.binding.recyclerList, 1).performClick();
        assertNull(AppDatabase.get().keepDao().find("demo@@1"));
        assertEquals(1, activity.adapter.getItemCount());
        activity.onBackPressed();
        assertFalse(activity.adapter.editMode);
        keep(3);
        // Unlike the history screen, kind 6 reloads the favourites, picking up demo@@3.
        EventBus.getDefault().post(new RefreshEvent(6));
        assertEquals(2, activity.adapter.getItemCount());
    }
}
