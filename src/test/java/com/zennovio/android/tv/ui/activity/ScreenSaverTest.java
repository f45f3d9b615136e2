/*
 * Checks the screen saver. It shows the covers from the stored basic config, finishes after thirty
 * seconds, and finishes at once on a cover click or any key. After it is destroyed, the
 * OFF_SCREEN_ACTIVITY preference is true.
 */
package com.zennovio.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.config.BannerItem;
import app.storage2.PrefsUtil;
import app.ui.handler.HomeBannerAdapter;

@RunWith(RobolectricTestRunner.class)
public class ScreenSaverTest {

    @Before
    public void config() {
        PrefsUtil.put("admin_url", "http://127.0.0.1:1/");
        PrefsUtil.put("basic_config", "{\"code\":1,\"data\":{\"homeConfig\":[{\"coverimage\":\"uploads/a.png\"},{\"coverimage\":\"http://h/b.png\"}]}}");
    }

    @Test
    public void showsTheCoversAndClosesAfterThirtySeconds() {
        ActivityController<ScreenSaver> controller = Robolectric.buildActivity(ScreenSaver.class).setup();
        ScreenSaver saver = controller.get();
        HomeBannerAdapter adapter = (HomeBannerAdapter) ((Banner) saver.binding.banner).getAdapter();
        assertEquals(2, adapter.getRealCount());
        assertEquals("http://127.0.0.1:1/uploads/a.png", ((BannerItem) adapter.getData(0)).image);
        // At 29 seconds the screen is still open. One more second, 30 in total, makes it finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(saver.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(saver.isFinishing());
        // The preference is only checked after the controller has taken the screen through pause,
        // stop and destroy.
        controller.pause().stop().destroy();
        assertTrue(PrefsUtil.get("OFF_SCREEN_ACTIVITY", false));
    }

    @Test
    public void aCoverClickOrAnyKeyCloses() {
        ScreenSaver saver = Robolectric.buildActivity(ScreenSaver.class).setup().get();
        HomeBannerAdapter adapter = (HomeBannerAdapter) ((Banner) saver.binding.banner).getAdapter();
        // A holder is created and bound to position 1 by hand, so the click does not depend on the
        // banner's layout.
        BannerImageHolder holder = adapter.onCreateViewHolder((ViewGroup) saver.binding.banner, 0);
        adapter.onBindViewHolder(holder, 1);
        holder.itemView.performClick();
        assertTrue(saver.isFinishing());

        // A fresh screen is built, because the first one is already finishing.
        saver = Robolectric.buildActivity(ScreenSaver.class).setup().get();
        saver.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertTrue(saver.isFinishing());
    }
}
