// Stand-in for androidx FragmentActivity under its obfuscated name: X() is its fragment manager.
package androidx.fragment.app;

public class r extends FragmentActivity {

    public y X() {
        return new y(getSupportFragmentManager());
    }
}
