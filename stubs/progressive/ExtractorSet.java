// Stand-in for the player library's extractor set: only its factory type.
package progressive;

public final class ExtractorSet {

    public interface Factory {
    }
}
