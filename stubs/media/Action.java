// Stand-in for the player library's value for a player action handed to a task.
package media;

public final class Action {
}
