// Stand-in for the player library's track output.
package extractor;

public interface TrackOutput {
}
