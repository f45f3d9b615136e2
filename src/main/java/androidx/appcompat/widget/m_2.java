package androidx.appcompat.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import core.LayoutBinding;

/**
 * Two things under one name. Variant 12 is the screensaver's binding (root and banner c). Built
 * with an activity it is a PermissionX request: s names the permissions, e asks for them and
 * hands the outcome to the callback.
 */
public final class m_2 implements LayoutBinding {
    public final LinearLayout a;
    public final View c;
    public final FragmentActivity activity;
    public final List<String> permissions = new ArrayList<>();

    public m_2(LinearLayout root, View banner, int variant) {
        this.a = root;
        this.c = banner;
        this.activity = null;
    }

    public m_2(FragmentActivity activity) {
        this.a = null;
        this.c = null;
        this.activity = activity;
    }

    @Override
    public View getRoot() {
        return a;
    }

    public m_2 s(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    /**
     * PermissionX reports granted permissions at once and otherwise asks the user, then hands the
     * outcome to the callback.
     */
    public void e(RequestCallback callback) {
        PermissionX.init(activity).permissions(permissions).request(callback);
    }
}
