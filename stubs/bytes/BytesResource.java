// Stand-in for Glide's BytesResource under the package name the transcoder uses; it is the real one.
package bytes;

import engine.Resource;

public class BytesResource extends com.bumptech.glide.load.resource.bytes.BytesResource implements Resource {

    public BytesResource(byte[] bytes) {
        super(bytes);
    }
}
