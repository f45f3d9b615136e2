/*
 * Empty LoginDialog.LoginCallback: onSuccess and error both ignore their call.
 */
package com.zennovio.android.tv.ui.activity;

import app.dialog.LoginDialog;

public final class VideoSourceListener implements LoginDialog.LoginCallback {
    @Override
    public final void onSuccess(String result) {}

    @Override
    public final void error() {}
}
