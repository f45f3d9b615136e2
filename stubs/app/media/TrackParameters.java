// Stand-in for the player library's track selection parameters (the name the second control view uses): overridden and disabled track types.
package app.media;

import java.util.HashSet;
import java.util.Set;

/**
 * Only overridden and disabled track types are kept; builders copy both sets, so edits never
 * change the source parameters.
 */
public final class TrackParameters {
    final Set<Integer> overriddenTypes;
    final Set<Integer> disabledTypes;

    TrackParameters(Set<Integer> overriddenTypes, Set<Integer> disabledTypes) {
        this.overriddenTypes = overriddenTypes;
        this.disabledTypes = disabledTypes;
    }

    public Builder buildUpon() {
        return new Builder(this);
    }

    public static final class Builder {
        private final Set<Integer> overriddenTypes;
        private final Set<Integer> disabledTypes;

        Builder(TrackParameters parameters) {
            overriddenTypes = new HashSet<>(parameters.overriddenTypes);
            disabledTypes = new HashSet<>(parameters.disabledTypes);
        }

        public Builder clearOverridesOfType(int trackType) {
            overriddenTypes.remove(trackType);
            return this;
        }

        public Builder enableTrackType(int trackType) {
            disabledTypes.remove(trackType);
            return this;
        }

        public TrackParameters build() {
            return new TrackParameters(overriddenTypes, disabledTypes);
        }
    }
}
