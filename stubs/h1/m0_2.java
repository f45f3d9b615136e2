// Stand-in for the media3 track selection override (obfuscated name): a track group and the chosen track indices.
package h1;

import x7.v_2;

public final class m0_2 {
    public final l0_2 group;

    public m0_2(l0_2 group, v_2 trackIndices) {
        this.group = group;
    }
}
