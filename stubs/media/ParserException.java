// Stand-in for the player library's parser exception (the name the file helpers use).
package media;

import java.io.IOException;

public class ParserException extends IOException {

    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserException forMalformedContainer(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}
