// Stand-in for a script task of the JavaScript engine bridge (not served): its context holds the
// call arguments.
package script;

public class ScriptTask {

    public Context context;

    public static class Context {
        public Object[] args;
    }
}
