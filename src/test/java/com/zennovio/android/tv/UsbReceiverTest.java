/*
 * Checks that UsbReceiver shows a toast only when the intent carries a data path. A mount intent
 * with no URI shows nothing, and an unmount intent with a file URI shows the USB-drive-removed
 * toast.
 */
package com.zennovio.android.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UsbReceiverTest {

    @Test
    public void mountToastsOnlyWithAPath() {
        UsbReceiver receiver = new UsbReceiver();
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_MEDIA_MOUNTED));
        assertNull(ShadowToast.getTextOfLatestToast());
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.parse("file:///mnt/usb")));
        assertEquals("U盘已拔出", ShadowToast.getTextOfLatestToast());
    }
}
