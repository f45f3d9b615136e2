// Stand-in for the media3 track group (obfuscated name): its track type.
package h1;

public final class l0_2 {
    public int c;
}
