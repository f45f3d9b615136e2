package com.zennovio.android.tv.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ytmh.phone.tv.R;

import app.subtitle.ClickHandler;
import app.subtitle.MultiActionClickListener;

/**
 * The error screen that the crash library opens after an uncaught exception (App sets it in the
 * crash config): the error details and a restart of the app.
 */
public class CrashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash);
        findViewById(R.id.crash_details).setOnClickListener(new MultiActionClickListener(this, 5));
        findViewById(R.id.crash_restart).setOnClickListener(new ClickHandler(this, 10));
    }
}
