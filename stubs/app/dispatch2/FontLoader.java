// Stand-in for the androidx font loader's callback (renamed): receives a loaded typeface or a failure reason.
package app.dispatch2;

import android.graphics.Typeface;

public final class FontLoader {

    public abstract static class FontCallback {

        public abstract void deliverTypeface(Typeface typeface);

        public abstract void deliverFailure(int reason);
    }
}
