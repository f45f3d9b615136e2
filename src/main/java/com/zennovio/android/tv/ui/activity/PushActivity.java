/*
 * Shows this device's push server address as a QR code and as text, and asks for storage
 * permission if it is missing. applyViewBinding checks three views and stores them in binding.
 * applyContentView reads the address once and feeds the same string to the QR image and the info
 * text, so both always match. It also attaches a click action to the clip text.
 */
package com.zennovio.android.tv.ui.activity;

import app.util.QrCodeUtil;
import app.util.ScreenUtil;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.subtitle.MultiActionClickListener;

import com.permissionx.guolindev.PermissionMediator;
import com.ytmh.phone.tv.R;

import compat.ContextPermissions;

import core.LayoutBinding;

import permission.GrantCallback;

import server.PushServer;

import base.BaseActivity;

import ui.binding.ItemViewHolder;

import app.util.AppUtils;

public class PushActivity extends BaseActivity {

    public static final int MODE_DEFAULT = 0;
    public ItemViewHolder binding;

    @Override
    public final LayoutBinding applyViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_push, null, false);
        // missingId is advanced before each lookup so the exception names the first absent view
        // among clip, code and info.
        int missingId = R.id.clip;
        TextView clip = (TextView) AppUtils.findChildViewById(view, R.id.clip);
        if (clip != null) {
            missingId = R.id.code;
            ImageView code = (ImageView) AppUtils.findChildViewById(view, R.id.code);
            if (code != null) {
                // The info ID is taken from the banner library's R class rather than the app's.
                missingId = com.youth.banner.R.id.info;
                TextView info = (TextView) AppUtils.findChildViewById(view, com.youth.banner.R.id.info);
                if (info != null) {
                    // The holder's fields are read below as ivIcon, tvEpisode and tvTitle.
                    return binding = new ItemViewHolder((LinearLayout) view, clip, code, info);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void applyContentView() {
        // One lookup is used for both the QR image and the text below, so they cannot show
        // different addresses.
        String address = PushServer.Holder.INSTANCE.getAddress(false);
        binding.ivIcon.setImageBitmap(QrCodeUtil.createQrCode(address,250,1));
        binding.tvEpisode.setText(ScreenUtil.getString(R.string.push_info, address));
        // The argument 6 selects which action the shared click listener runs for this view.
        binding.tvTitle.setOnClickListener(new MultiActionClickListener(this,6));
        // 未授予存储权限时发起申请
        if (ContextPermissions.check(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // The request is made only while the permission is not granted, and
            // GrantCallback.INSTANCE receives the outcome.
            new PermissionMediator(this).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(GrantCallback.INSTANCE);
        }
    }
}
