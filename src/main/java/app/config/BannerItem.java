package app.config;

/**
 * One picture of the screensaver banner.
 */
public final class BannerItem {
    public final String image;

    public BannerItem(String image) {
        this.image = image;
    }
}
