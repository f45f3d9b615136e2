/*
 * Contract for tasks that bind to an action and report a name and priority.
 */
package app.tv.callback;

import media.Action;

public interface Task {

    interface Marker {}

    int bind(Action action) throws TaskException;

    String getName();

    int getPriority();
}
