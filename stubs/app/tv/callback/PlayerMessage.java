// Stand-in for the player library's message to a renderer.
package app.tv.callback;

public final class PlayerMessage {
}
