// Stand-in for the media3 track selection override (obfuscated name): a track group and the chosen track indices.
package h1;

import java.util.List;

public final class m0_2 {
    public final l0_2 group;

    public m0_2(l0_2 group, List<Integer> trackIndices) {
        this.group = group;
    }
}
