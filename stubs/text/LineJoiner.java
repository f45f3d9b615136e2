// Stand-in for the library's joiner: joins parts with a fixed separator.
package text;

import java.util.List;

public final class LineJoiner {
    private final String separator;

    private LineJoiner(String separator) {
        this.separator = separator;
    }

    public static LineJoiner on(String separator) {
        return new LineJoiner(separator);
    }

    public String join(List<?> parts) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(parts.get(i));
        }
        return builder.toString();
    }
}
