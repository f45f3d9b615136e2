/*
 * Returns App.instance, the application object, as a Context.
 */
package core;

import android.content.Context;

import com.zennovio.android.tv.App;

public final class AppContext {

    public static Context get() {
        return App.instance;
    }
}
