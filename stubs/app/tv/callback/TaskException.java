// Stand-in for the library's task binding exception.
package app.tv.callback;

public class TaskException extends Exception {
}
