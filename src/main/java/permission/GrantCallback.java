package permission;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * For a request whose outcome needs no follow-up: the screen works either way and the system
 * keeps the user's answer.
 */
public final class GrantCallback implements RequestCallback {
    public static final GrantCallback INSTANCE = new GrantCallback();

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
    }
}
