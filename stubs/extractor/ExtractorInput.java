// Stand-in for the player library's extractor input.
package extractor;

import java.io.IOException;

public interface ExtractorInput {

    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
