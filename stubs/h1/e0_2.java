// Stand-in for the media3 player interface (obfuscated name): commands and track selection parameters.
package h1;

public interface e0_2 {

    boolean I(int command);

    n0_2 P();

    void D(n0_2 parameters);
}
