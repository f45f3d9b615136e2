package core;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Holds the application's base context, set when the application attaches it.
 */
public final class ContextHolder {
    public WeakReference<Context> context;

    public static final class Holder {
        public static final ContextHolder INSTANCE = new ContextHolder();
    }
}
