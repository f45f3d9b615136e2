package app.config;

import java.util.List;

/**
 * A province of the county picker, read from assets/city_data.json.
 */
public final class Province {
    public String name;
    public List<City> cities;

    @Override
    public String toString() {
        return name;
    }
}
