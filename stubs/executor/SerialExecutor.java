// Stand-in for the library's serial executor; nothing in the app queues work on it, so there is no next task to start.
package executor;

public final class SerialExecutor {

    public void scheduleNext() {
    }
}
