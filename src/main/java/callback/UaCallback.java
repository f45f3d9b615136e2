package callback;

/**
 * Receives the user agent typed in the player settings.
 */
public interface UaCallback {
    void setUserAgent(String text);
}
