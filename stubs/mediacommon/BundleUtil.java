// Stand-in for the player library's bundle list helper: collects the given bundles into an ArrayList.
package mediacommon;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class BundleUtil {

    public static ArrayList<Bundle> toBundleArrayList(List<Bundle> bundles) {
        return new ArrayList<>(bundles);
    }
}
