// Stand-in for the media3 tracks group info (obfuscated name): the media track group it wraps.
package h1;

public final class o0_2 {
    public l0_2 b;
}
