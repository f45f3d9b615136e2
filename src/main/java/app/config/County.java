/*
 * A county's name and code; toString returns only the name for display.
 */
package app.config;

public final class County {
    public String name;
    public String code;

    @Override
    public String toString() {
        return name;
    }
}
