package callback;

/**
 * Receives the subtitle size chosen in the player settings.
 */
public interface SubtitleCallback {
    void setSubtitleSize(int option);
}
