// Stand-in for the player library's loader defaults: the extractor factory the dispatch class reads (none: nothing is extracted).
package loader;

import progressive.ExtractorSet;

public final class LoaderDefaults {
    public static ExtractorSet.Factory extractorFactory;
}
