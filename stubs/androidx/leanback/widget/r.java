// Stand-in for leanback's ListRow under its obfuscated name (the real row).
package androidx.leanback.widget;

public class r extends ListRow {

    public r(a_2 adapter) {
        super(adapter);
    }
}
