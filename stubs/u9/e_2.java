// Stand-in for the logger library's PrettyFormatStrategy under its obfuscated name, made from its
// builder a_2 (a = method count, b = show thread info, c = log strategy, d = tag).
package u9;

public final class e_2 {

    public e_2(a_2 settings) {
    }

    public static final class a_2 {
        public int a;
        public boolean b;
        public ab.a_2 c;
        public String d;
    }
}
