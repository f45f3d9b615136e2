package app.util;

/**
 * Hands a background task's outcome to its callback: a result code (UiRunnable's default kind) or
 * an error message (DispatchRunnable kind 22). Nothing builds it; it holds what those kinds use.
 */
public final class TaskNotifier {

    public interface Callback {
        void onResult(int result);

        void error(String message);
    }

    public Callback callback;
}
