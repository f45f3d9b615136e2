/*
 * Runs the update check of the shared RecordManager singleton against the test server.
 * start(activity) fetches the update info. For a newer version it keeps a binding whose dialog
 * shows the description and the download URL. Cancelling clears the binding. activity() calls
 * next() on the manager each time it builds a host. With the server stopped, running TaskRunnable
 * kind 16 directly leaves binding null.
 */
package app.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.ytmh.phone.tv.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dispatch.TaskRunnable;
import testsupport.ApiServerRule;

/**
 * The update check: api/update/index, then the update dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordManagerTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();
    /**
     * The same singleton serves every test, so state left by one test is visible in the next; the
     * first test calls reset() before start.
     */
    private final RecordManager manager = RecordManager.Holder.INSTANCE;

    private Activity activity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        manager.next();
        return activity;
    }

    @Test
    public void newerVersionIsOfferedAndPutOff() {
        manager.reset();
        manager.start(activity());
        // The check finishes asynchronously; binding becomes non-null once the update dialog has
        // been built.
        ApiServerRule.await(() -> manager.binding != null);
        // The download address from the answer is resolved against the server base, giving the
        // base plus the relative apk path.
        assertEquals(api.base() + "uploads/tvbox/update.apk", manager.downloadUrl);
        assertTrue(manager.binding.dialog.isShowing());
        assertEquals(manager.description, ((TextView) manager.binding.dialog.findViewById(R.id.update_message)).getText().toString());
        manager.binding.dialog.findViewById(R.id.update_cancel).performClick();
        // Pressing cancel on the update dialog clears binding.
        assertNull(manager.binding);
    }

    @Test
    public void serverDownOffersNothing() {
        Activity activity = activity();
        api.server.stop();
        // Runs the check task synchronously with kind 16, then idles the main looper so any posted
        // UI step has run before binding is checked.
        new TaskRunnable(manager, activity, 16).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.binding);
    }
}
