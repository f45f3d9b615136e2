// Stand-in for Glide's ResourceTranscoder under the package name AppUtils uses.
package transcode;

import engine.Resource;
import options.Options;

public interface Transcoder {

    Resource transcode(Resource resource, Options options);
}
