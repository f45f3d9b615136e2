// Stand-in for the media3 track selection parameters (obfuscated name): overrides by track type and disabled types.
package h1;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class n0_2 {
    final Map<Integer, m0_2> overrides;
    final Set<Integer> disabledTypes;

    n0_2(Map<Integer, m0_2> overrides, Set<Integer> disabledTypes) {
        this.overrides = overrides;
        this.disabledTypes = disabledTypes;
    }

    public a_2 a() {
        return new a_2(this);
    }

    public static final class a_2 {
        private final Map<Integer, m0_2> overrides;
        private final Set<Integer> disabledTypes;

        a_2(n0_2 parameters) {
            overrides = new HashMap<>(parameters.overrides);
            disabledTypes = new HashSet<>(parameters.disabledTypes);
        }

        public a_2 b(int trackType) {
            overrides.remove(trackType);
            return this;
        }

        public a_2 e() {
            return this;
        }

        public a_2 f(m0_2 override) {
            // Keyed by track type in this stub, so it replaces any override of that type; media3
            // keys overrides by track group.
            overrides.put(override.group.c, override);
            return this;
        }

        public a_2 i(int trackType) {
            disabledTypes.remove(trackType);
            return this;
        }

        public n0_2 a() {
            return new n0_2(overrides, disabledTypes);
        }
    }
}
