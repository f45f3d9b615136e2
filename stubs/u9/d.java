// Stand-in for the logger library's Logger facade under its obfuscated name: a is its printer,
// whose c lists the log adapters. Nothing in the app logs through it.
package u9;

import java.util.ArrayList;
import java.util.List;

public final class d {

    public static final Printer a = new Printer();

    public static final class Printer {
        public final List<Object> c = new ArrayList<>();
    }
}
