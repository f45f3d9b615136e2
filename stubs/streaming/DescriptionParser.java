// Stand-in for the player library's session description parser: keeps the description's lines; nothing reads the media in them.
package streaming;

import java.util.Arrays;
import java.util.List;

import media.MediaParseException;

public final class DescriptionParser {

    public static List<String> parse(String description) throws MediaParseException {
        return Arrays.asList(description.split("\r?\n"));
    }
}
