// Stand-in for the player library's value for the set of player event flags.
package media;

public final class EventFlags {
}
