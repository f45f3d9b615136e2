// Stand-in for the player library's RTP-Info header entries: keeps each comma-separated entry's text.
package streaming;

import android.net.Uri;

import java.util.Arrays;

import collect.FixedList;
import media.MediaParseException;

public final class RtpInfo {

    public static FixedList<String> parseList(String header, Uri sessionUri) throws MediaParseException {
        return FixedList.copyOf(Arrays.asList(header.split(",")));
    }
}
