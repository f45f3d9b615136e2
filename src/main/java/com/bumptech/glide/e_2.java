package com.bumptech.glide;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The app's callback base. A task reports success with A(), a failure message with o(String) and
 * a text result with B(String); an HTTP call reports through the okhttp Callback methods. Every
 * method does nothing until a subclass overrides it. The static checks throw when their condition
 * is false.
 */
public class e_2 implements Callback {

    public void A() {
    }

    public void o(String message) {
    }

    public void B(String text) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
    }

    /**
     * Argument check.
     */
    public static void c(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * State check.
     */
    public static void h(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
