/*
 * Calls App.onCreate again on the running application. It checks that start-up removes any saved
 * admin_url and writes the current mark code. It then checks that currentActivity is set as an
 * activity comes up and cleared when that activity pauses.
 */
package com.zennovio.android.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.storage2.PrefsUtil;
import app.util.TextUtil;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startWritesMarkCodeDropsAdminUrlAndTracksActivity() {
        // Planted before onCreate so that its removal at start-up can be observed.
        PrefsUtil.put("admin_url", "http://127.0.0.1:1/");
        App.instance.onCreate();
        assertFalse(PrefsUtil.contains("admin_url"));
        assertEquals(TextUtil.getMarkCode(), PrefsUtil.get("mark_code", ""));

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), App.instance.currentActivity);
        // Pausing clears currentActivity even though the activity still exists.
        controller.pause();
        assertEquals(null, App.instance.currentActivity);
    }
}
