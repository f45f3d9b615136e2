/*
 * A click asks PermissionX for RECORD_AUDIO, with a CallbackAdapter of kind 0 bound to this view
 * as its callback. onPermissionResult then shows a toast on refusal or when no app handles
 * free-form speech recognition; otherwise it starts the recognizer for a result under REQUEST.
 */
package com.zennovio.android.tv.ui.custom;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionMediator;

import app.tv.callback.CallbackAdapter;
import app.util.ToastUtil;

/**
 * The voice search button: asks for the microphone, then opens the speech recognizer, whose words
 * come back to the activity under request code REQUEST.
 */
public class CustomMic extends AppCompatImageView {
    public static final int REQUEST = 1001;

    public CustomMic(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast assumes the view sits in a FragmentActivity; any other context throws
        // ClassCastException on click.
        setOnClickListener(view -> new PermissionMediator((FragmentActivity) getContext()).permissions(Manifest.permission.RECORD_AUDIO).request(new CallbackAdapter(this, 0)));
    }

    public static void onPermissionResult(CustomMic mic, boolean granted) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        if (!granted) {
            ToastUtil.show("未获得录音权限");
        } else if (intent.resolveActivity(mic.getContext().getPackageManager()) == null) {
            ToastUtil.show("设备不支持语音输入");
        } else {
            ((Activity) mic.getContext()).startActivityForResult(intent, REQUEST);
        }
    }
}
