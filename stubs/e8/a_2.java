// Stand-in for the logger library's AndroidLogAdapter under its obfuscated name: a log adapter
// with its format strategy.
package e8;

import u9.e_2;

public final class a_2 {

    public a_2(e_2 formatStrategy) {
    }
}
