/*
 * Binds each banner item by loading its image into the holder's image view through a Glide request
 * manager picked for where the item view sits. On the main thread it looks for a Fragment that
 * contains the item view and builds the manager from that fragment's context, lifecycle, child
 * fragment manager and visibility. Without such a fragment it uses the hosting FragmentActivity.
 * With no FragmentActivity host, or on a background thread, it uses the application context. The
 * chosen manager then loads data.image.
 */
package app.ui.handler;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import app.config.BannerItem;
import app.thread.ThreadUtil;

import java.util.List;
import java.util.Objects;

/**
 * 首页banner适配器，加载轮播图片
 */
public final class HomeBannerAdapter extends BannerImageAdapter<BannerItem> {

    public HomeBannerAdapter(List<BannerItem> mData) {
        super(mData);
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerItem data, int position, int size) {
        // 按图片所在的 Fragment 或 Activity 取得图片请求管理器
        View itemView = holder.itemView;
        Context context = itemView.getContext();
        // Fails at once with a NullPointerException carrying this message when the item view has
        // no context.
        Objects.requireNonNull(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        com.bumptech.glide.manager.k_2 retriever = com.bumptech.glide.c_2.a(context).e;
        com.bumptech.glide.RequestManager requestManager;
        // Fragment and activity lookups run only off background threads; a background bind goes
        // straight to the application-context branch at the end.
        if (!ThreadUtil.isOnBackgroundThread()) {
            Objects.requireNonNull(itemView.getContext(),
                    "Unable to obtain a request manager for a view without a Context");
            Activity activity = com.bumptech.glide.manager.k_2.a(itemView.getContext());
            // Only a FragmentActivity host is searched for fragments; a null or other activity
            // falls to the application-context manager.
            if (activity != null && activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                // The map is cleared before k_2.b is called with the activity's fragments and
                // again after the walk, so a lookup never sees entries left by an earlier bind.
                retriever.c.clear();
                com.bumptech.glide.manager.k_2.b(fragmentActivity.getSupportFragmentManager().getFragments(), retriever.c);
                View content = fragmentActivity.findViewById(android.R.id.content);
                Fragment fragment = null;
                // Climbs from the item view toward the activity's content view, stopping at the
                // first view that maps to a fragment or at a parent that is not a View; the local
                // itemView is reassigned, while holder.itemView stays the bound view.
                for (; !itemView.equals(content); itemView = (View) itemView.getParent()) {
                    fragment = retriever.c.getOrDefault(itemView, null);
                    if (fragment != null || !(itemView.getParent() instanceof View)) {
                        break;
                    }
                }
                retriever.c.clear();
                if (fragment != null) {
                    Objects.requireNonNull(fragment.getContext(),
                            "You cannot start a load on a fragment before it is attached or after it is destroyed");
                    // The thread is checked again inside the fragment branch; a background call
                    // here uses the fragment's application context.
                    if (ThreadUtil.isOnBackgroundThread()) {
                        requestManager = retriever.c(fragment.getContext().getApplicationContext());
                    } else {
                        if (fragment.getActivity() != null) {
                            retriever.d.a(fragment.getActivity());
                        }
                        FragmentManager fragmentManager = fragment.getChildFragmentManager();
                        Context fragmentContext = fragment.getContext();
                        com.bumptech.glide.c_2 glide = com.bumptech.glide.c_2.a(fragmentContext.getApplicationContext());
                        com.bumptech.glide.manager.i_2 factory = retriever.e;
                        Lifecycle lifecycle = fragment.getLifecycle();
                        View fragmentView;
                        boolean visible;
                        // The fragment counts as visible only if it is added, not hidden, has a
                        // view attached to a window, and that view is VISIBLE; the flag goes to
                        // the factory with the lifecycle and child fragment manager.
                        if (fragment.isAdded() && !fragment.isHidden() && (fragmentView = fragment.getView()) != null && fragmentView.getWindowToken() != null
                                && fragment.getView().getVisibility() == View.VISIBLE) {
                            visible = true;
                        } else {
                            visible = false;
                        }
                        requestManager = factory.a(fragmentContext, glide, lifecycle, fragmentManager, visible);
                    }
                } else {
                    requestManager = retriever.d(fragmentActivity);
                }
            } else {
                requestManager = retriever.c(itemView.getContext().getApplicationContext());
            }
        } else {
            requestManager = retriever.c(itemView.getContext().getApplicationContext());
        }
        requestManager.load(data.image).into(holder.imageView);
    }
}
