package app.config;

/**
 * A home shortcut tile ("bot===" entries of the home config), stored as JSON in the prefs
 * home_shortcut_1..4.
 */
public final class HomeShortcut {
    public String vodName;
    public String parameter;
    public String vodUrl;
    public String coverImage;
}
