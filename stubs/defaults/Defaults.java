// Stand-in for the library's static level value that a dead dispatch branch reads.
package defaults;

public final class Defaults {
    public static int level;
}
