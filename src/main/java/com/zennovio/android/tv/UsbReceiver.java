/*
 * Logs the path and shows a toast when removable media is mounted or unmounted; broadcasts with no
 * action, no data URI or any other action are ignored.
 */
package com.zennovio.android.tv;

import app.util.ToastUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class UsbReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        var action = intent.getAction();
        if (action == null) return;
        // Arrow-style cases do not fall through, so each action runs only its own branch.
        switch (action) {
            case Intent.ACTION_MEDIA_MOUNTED -> {
                var uri = intent.getData();
                if (uri == null) return;
                Log.d("UsbReceiver", "U盘插入，路径：" + uri.getPath());
                ToastUtil.show("U盘已插入");
            }
            case Intent.ACTION_MEDIA_UNMOUNTED -> {
                var uri = intent.getData();
                if (uri == null) return;
                Log.d("UsbReceiver", "U盘拔出，路径：" + uri.getPath());
                ToastUtil.show("U盘已拔出");
            }
        }
    }
}
