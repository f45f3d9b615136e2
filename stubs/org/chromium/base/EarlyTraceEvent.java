// Stand-in for Chromium's EarlyTraceEvent under its obfuscated member names (a browser engine, not
// served): b() tells whether early tracing is on; it never is.
package org.chromium.base;

public final class EarlyTraceEvent {

    public static boolean b() {
        return false;
    }
}
