// Stand-in for the Kotlin runtime helpers that R8 merged into one class: the marker of a lazy value
// not yet computed. ObjectPool takes an instance as its allocator.
package support;

public class Helpers {

    public static final Helpers UNSET = new Helpers();
}
