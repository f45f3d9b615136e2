// Stand-in for the Kotlin runtime helpers that R8 merged into one class: the null and equality
// checks of kotlin.jvm.internal.Intrinsics (handed on to it) and the marker of a lazy value not yet
// computed. ObjectPool takes an instance as its allocator.
package support;

import kotlin.jvm.internal.Intrinsics;

public class Helpers {

    public static final Helpers UNSET = new Helpers();

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
