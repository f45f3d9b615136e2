/*
 * A city with its counties; toString returns the name so pickers display it.
 */
package app.config;

import java.util.List;

public final class City {
    public String name;
    public List<County> counties;

    @Override
    public String toString() {
        return name;
    }
}
