// Stand-in for the media3 RTSP headers: header lines by name, built from "Name: value" lines.
package androidx.media3.exoplayer.rtsp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;

import java.util.List;

public final class e_2 {
    public final ImmutableListMultimap<String, String> a;

    public e_2(a_2 builder) {
        this.a = builder.a.build();
    }

    public static String a(String name) {
        // Only these nine names are made canonical here, unlike media3, which knows many more,
        // such as Content-Base; any other name keeps its case.
        for (String known : new String[] {"CSeq", "Location", "Public", "Range", "RTP-Info", "Session", "Transport", "User-Agent", "WWW-Authenticate"}) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }

    public String b(String name) {
        ImmutableList<String> values = a.get(a(name));
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }

    public static final class a_2 {
        final ImmutableListMultimap.Builder<String, String> a = ImmutableListMultimap.builder();

        public a_2() {
        }

        public a_2(String userAgent, String sessionId, int cSeq) {
            a.put("User-Agent", userAgent);
            a.put("CSeq", String.valueOf(cSeq));
            if (sessionId != null) {
                a.put("Session", sessionId);
            }
        }

        public a_2 b(List<String> lines) {
            for (String line : lines) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    a.put(e_2.a(line.substring(0, colon).trim()), line.substring(colon + 1).trim());
                }
            }
            return this;
        }
    }
}
