// Stand-in for the logger library's (orhanobut Logger) logcat log strategy under its obfuscated
// name (a type only: nothing logs through it).
package ab;

public final class a_2 {
}
