// Stand-in for the JavaScript engine bridge's value conversion (not served): the arguments pass
// as they are.
package bridge;

public final class JsValues {

    public static Object[] from(Object[] args) {
        return args;
    }
}
