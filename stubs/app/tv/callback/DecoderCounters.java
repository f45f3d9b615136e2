// Stand-in for the player library's decoder counters (the name the first dispatch class uses); the stand-in player decodes nothing.
package app.tv.callback;

public final class DecoderCounters {
}
