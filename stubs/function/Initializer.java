// Stand-in for the Kotlin function type that a lazy value runs once: the real Function0.
package function;

import kotlin.jvm.functions.Function0;

public interface Initializer<T> extends Function0<T> {
}
