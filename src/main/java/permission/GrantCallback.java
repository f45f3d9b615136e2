package permission;

import java.util.List;

/**
 * For a request whose outcome needs no follow-up: the screen works either way and the system
 * keeps the user's answer.
 */
public final class GrantCallback implements RequestCallback {
    public static final GrantCallback INSTANCE = new GrantCallback();

    @Override
    public void onRequestResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
    }
}
