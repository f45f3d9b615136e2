// Stand-in for the player library's track output that discards all samples.
package extractor;

public final class DiscardingTrackOutput implements TrackOutput {
}
