// Stand-in for Conceal's Entity: the name a cipher text is bound to, as associated data.
package conceal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Entity {

    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public final byte[] bytes;

    public Entity(byte[] bytes) {
        this.bytes = bytes;
    }
}
