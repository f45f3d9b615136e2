package app.config;

public final class ConfigFactory {

    /**
     * The entry of the given type that goes with a profile's address, created when missing. A
     * missing profile gives the type's latest entry, or a new one with no address.
     */
    public static ConfigEntry create(ConfigEntry profile, int type) {
        if (profile == null) {
            ConfigEntry latest = com.zennovio.android.tv.db.AppDatabase.get().getConfigDao().find(type);
            return latest != null ? latest : ConfigEntry.create(type, "", "");
        }
        return ConfigEntry.create(type, profile.getUrl(), profile.getName());
    }
}
