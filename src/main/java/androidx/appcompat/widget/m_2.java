package androidx.appcompat.widget;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import core.LayoutBinding;
import permission.RequestCallback;

/**
 * Two things under one name. Variant 12 is the screensaver's binding (root and banner c). Built
 * with an activity it is a permission request: s names the permissions, e asks for the missing
 * ones and hands the outcome to the callback.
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
     * Granted permissions are reported at once; otherwise the system asks the user and the answer
     * reaches the callback through a headless fragment.
     */
    public void e(RequestCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) missing.add(name);
        }
        if (missing.isEmpty() || Build.VERSION.SDK_INT < 23) {
            callback.onRequestResult(true, new ArrayList<>(permissions), new ArrayList<>());
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.callback = callback;
        fragment.asked = new ArrayList<>(permissions);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, PermissionFragment.TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[0]), PermissionFragment.REQUEST);
    }

    public static final class PermissionFragment extends Fragment {
        static final String TAG = "permission";
        static final int REQUEST = 1;
        RequestCallback callback;
        List<String> asked;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            if (callback != null && asked != null) {
                List<String> granted = new ArrayList<>();
                List<String> denied = new ArrayList<>();
                for (String name : asked) {
                    boolean ok = ContextCompat.checkSelfPermission(requireContext(), name) == PackageManager.PERMISSION_GRANTED;
                    (ok ? granted : denied).add(name);
                }
                callback.onRequestResult(denied.isEmpty(), granted, denied);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
