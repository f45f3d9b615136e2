// Stand-in for Glide's FrameWaiter under its obfuscated name: a(activity) waits for the activity's
// first frame.
package com.bumptech.glide.manager;

import android.app.Activity;

public interface f_2 {

    void a(Activity activity);
}
