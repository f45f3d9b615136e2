// Stand-in for Chromium's ProxyChangeListener (a browser engine, not served): a(listener) would
// pass a proxy change on to the engine; there is none.
package org.chromium.net;

public class ProxyChangeListener {

    public static void a(ProxyChangeListener listener) {
    }
}
