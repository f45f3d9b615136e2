// Stand-in for Glide's RequestManagerFactory under its obfuscated name: builds the request manager
// of a fragment.
package com.bumptech.glide.manager;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.c_2;
import com.bumptech.glide.RequestManager;

public interface i_2 {

    RequestManager a(Context context, c_2 glide, Lifecycle lifecycle, FragmentManager fragmentManager, boolean visible);
}
