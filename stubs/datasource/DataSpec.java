// Stand-in for the player library's data spec (the URI to read; the stand-in player reads none).
package datasource;

import android.net.Uri;

public final class DataSpec {

    public DataSpec(Uri uri) {
    }
}
