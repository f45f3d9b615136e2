// Stand-in for the player library's seek map (the name the file helpers use).
package extractor;

public interface SeekMap {
}
