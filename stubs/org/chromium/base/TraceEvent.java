// Stand-in for Chromium's TraceEvent (a browser engine, not served): b tells whether tracing is
// on; it never is, and a trace event records nothing.
package org.chromium.base;

public final class TraceEvent implements AutoCloseable {

    public static boolean b;

    public TraceEvent(String name) {
    }

    @Override
    public void close() {
    }
}
