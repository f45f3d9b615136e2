// Stand-in for the player library's parser exception (the name the RTSP response kind uses).
package media;

import java.io.IOException;

public class MediaParseException extends IOException {

    public MediaParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static MediaParseException malformed(String message, Throwable cause) {
        return new MediaParseException(message, cause);
    }
}
