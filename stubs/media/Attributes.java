// Stand-in for the player library's value for the player's audio attributes.
package media;

public final class Attributes {
}
