package com.zennovio.android.tv.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ytmh.phone.tv.R;

/**
 * The error screen that the crash library opens after an uncaught exception (App sets it in the
 * crash config).
 */
public class CrashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash);
    }
}
