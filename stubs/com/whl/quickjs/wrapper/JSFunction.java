// Stand-in for the QuickJS wrapper's JSFunction (a JavaScript engine, not served).
package com.whl.quickjs.wrapper;

public interface JSFunction {

    Object call(Object... args);
}
