package app.config;

/**
 * How a site's videos are laid out: "rect" cards in rows, or a "list".
 */
public class Style {
    private final String type;

    public Style(String type) {
        this.type = type;
    }

    public String getType() {
        return type == null ? "rect" : type;
    }
}
