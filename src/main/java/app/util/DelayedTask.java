package app.util;

/**
 * Work run later through DismissTask kind 7.
 */
public interface DelayedTask {
    void execute();
}
