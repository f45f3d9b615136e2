// Stand-in for androidx FragmentManager under its obfuscated name: K() lists its fragments of the
// obfuscated fragment type m_2.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class y {

    public final FragmentManager manager;

    public y(FragmentManager manager) {
        this.manager = manager;
    }

    public List<m_2> K() {
        List<m_2> fragments = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof m_2) {
                fragments.add((m_2) fragment);
            }
        }
        return fragments;
    }
}
