// Stand-in for the permission library's (PermissionX-style) result callback: whether all were
// granted, and which were granted and denied.
package permission;

import java.util.List;

public interface RequestCallback {

    void onRequestResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
}
