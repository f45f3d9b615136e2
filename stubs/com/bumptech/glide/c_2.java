// Stand-in for Glide under its obfuscated name, handing on to the real Glide 4.11: a(context) is
// the app's Glide (field e, its request manager retriever).
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.k_2;

public final class c_2 {

    private static volatile c_2 instance;

    public final k_2 e = new k_2();

    public static c_2 a(Context context) {
        if (instance == null) {
            synchronized (c_2.class) {
                if (instance == null) {
                    Glide.get(context);
                    instance = new c_2();
                }
            }
        }
        return instance;
    }
}
