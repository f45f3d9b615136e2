/*
 * Singleton value INSTANCE, whose toString returns the text kotlin.Unit.
 */
package util.functional;

public final class Unit {

    public final String toString() {
        return "kotlin.Unit";
    }

    public static final Unit INSTANCE = new Unit();
}
