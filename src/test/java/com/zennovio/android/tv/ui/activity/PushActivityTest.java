/*
 * Checks the push screen. It shows the push server's address, asks for storage permission, and
 * starts playback of a link taken either from the clipboard or from an HTTP POST to the push
 * server. In both cases the started intent carries "push_agent" as key and the trimmed link as id.
 */
package com.zennovio.android.tv.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import server.PushServer;
import testsupport.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {

    @Test
    public void showsTheAddressAndPlaysTheClipboardAndPushedLinks() throws Exception {
        PushActivity activity = Robolectric.buildActivity(PushActivity.class).setup().get();
        // The address shown on screen must appear in the episode text.
        String address = PushServer.Holder.INSTANCE.getAddress(false);
        assertTrue(activity.binding.tvEpisode.getText().toString().contains(address));
        assertNotNull(activity.binding.ivIcon.getDrawable());
        assertArrayEquals(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The spaces around the link check that the clipboard text is trimmed before it is played.
        clipboard.setPrimaryClip(ClipData.newPlainText("", " http://host/a.m3u8 "));
        activity.binding.tvTitle.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("push_agent", intent.getStringExtra("key"));
        assertEquals("http://host/a.m3u8", intent.getStringExtra("id"));

        HttpURLConnection connection = (HttpURLConnection) new URL(PushServer.Holder.INSTANCE.getAddress(true)).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("url=http%3A%2F%2Fhost%2Fb.mp4".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        AtomicReference<Intent> pushed = new AtomicReference<>();
        // The pushed intent is started from another thread. getNextStartedActivity hands out each
        // intent once, so updateAndGet keeps the first non-null result rather than letting a later
        // poll replace it with null.
        ApiServerRule.await(() -> pushed.updateAndGet(i -> i != null ? i : shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("http://host/b.mp4", pushed.get().getStringExtra("id"));
    }
}
