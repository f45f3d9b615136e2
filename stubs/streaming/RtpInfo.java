// Stand-in for the player library's RTP-Info header entries: keeps each comma-separated entry's text.
package streaming;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;

import media.MediaParseException;

public final class RtpInfo {

    public static ImmutableList<String> parseList(String header, Uri sessionUri) throws MediaParseException {
        return ImmutableList.copyOf(Arrays.asList(header.split(",")));
    }
}
