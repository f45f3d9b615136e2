// Stand-in for CustomActivityOnCrash's CaocConfig under its obfuscated name: its settings as
// fields, set to the library's defaults. q4.c_2 hands them to the real library.
package s4;

import android.app.Activity;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

public final class a_2 {

    // background mode
    public int a = CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM;
    // enabled
    public boolean b = true;
    // show error details
    public boolean c = true;
    // show restart button
    public boolean d = true;
    // log error on restart
    public boolean e = true;
    // track activities
    public boolean f;
    // minimum time between crashes (ms)
    public int g = 3000;
    // error drawable
    public Integer h;
    // error activity
    public Class<? extends Activity> i;
    // restart activity
    public Class<? extends Activity> j;
    // event listener
    public CustomActivityOnCrash.EventListener k;
    // one more setting of the build the app was made with; the served 2.3.0 has no such setting
    public Object l;
}
