// Stand-in for Glide's RequestManagerRetriever under its obfuscated name, handing on to the real
// Glide.with: c(context) and d(activity) give request managers; a(..) finds a context's activity,
// b(..) maps the fragments' views into c; d is the first-frame waiter (it waits for nothing, as
// Glide's default does) and e the factory of fragment request managers.
package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.Collection;
import java.util.Map;

public final class k_2 {

    public final ArrayMap<View, Fragment> c = new ArrayMap<>();
    public final f_2 d = activity -> {
    };
    public final i_2 e = (context, glide, lifecycle, fragmentManager, visible) -> Glide.with(context);

    public static Activity a(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return a(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static void b(Collection<Fragment> fragments, Map<View, Fragment> result) {
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment == null || fragment.getView() == null) {
                continue;
            }
            result.put(fragment.getView(), fragment);
            b(fragment.getChildFragmentManager().getFragments(), result);
        }
    }

    public RequestManager c(Context context) {
        return Glide.with(context);
    }

    public RequestManager d(FragmentActivity activity) {
        return Glide.with(activity);
    }
}
