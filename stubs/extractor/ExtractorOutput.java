// Stand-in for the player library's extractor output.
package extractor;

public interface ExtractorOutput {

    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
