// Stand-in for the media3 RTSP message helpers: line patterns, method names and header values.
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public final class h_2 {
    public static final Pattern a = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final Pattern b = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final String h = "\r\n";
    private static final List<String> METHODS = Arrays.asList("", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE",
            "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");

    public static String j(int method) {
        return METHODS.get(method);
    }

    public static int d(String method) {
        int index = METHODS.indexOf(method);
        if (index < 1) {
            throw new IllegalArgumentException(method);
        }
        return index;
    }

    public static List<Integer> e(String publicHeader) {
        List<Integer> methods = new ArrayList<>();
        if (publicHeader != null) {
            for (String name : publicHeader.split(",\\s?")) {
                methods.add(d(name.trim()));
            }
        }
        return methods;
    }

    public static Uri i(Uri uri) {
        if (uri.getUserInfo() == null) {
            return uri;
        }
        String authority = uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
        return uri.buildUpon().encodedAuthority(authority).build();
    }

    public static String g(Uri uri) {
        String userInfo = uri.getUserInfo();
        return userInfo != null && userInfo.contains(":") ? userInfo : null;
    }

    /**
     * Here only the scheme is kept, with Digest as 2 and anything else as 1; media3 also reads
     * realm and nonce, and throws on a header of neither form.
     */
    public static c_2 h(String header) {
        return new c_2(header.startsWith("Digest") ? 2 : 1);
    }

    public static b_2 f(String sessionHeader) {
        String[] parts = sessionHeader.split(";\\s?timeout=");
        return new b_2(parts[0], parts.length > 1 ? Long.parseLong(parts[1].trim()) * 1000L : 60000L);
    }

    public static final class b_2 {
        public final String a;
        public final long b;

        b_2(String sessionId, long timeoutMs) {
            this.a = sessionId;
            this.b = timeoutMs;
        }
    }

    public static final class c_2 {
        public final int a;

        c_2(int scheme) {
            this.a = scheme;
        }
    }
}
