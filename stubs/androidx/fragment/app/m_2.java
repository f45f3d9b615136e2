// Stand-in for androidx Fragment under its obfuscated names: g() getContext, d() getActivity,
// f() the child fragment manager, B() isAdded; W its lifecycle, and J (hidden) and P (view) kept
// current from the real fragment.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class m_2 extends Fragment {

    public final androidx.lifecycle.m_2 W = new androidx.lifecycle.m_2();
    public boolean J;
    public View P;

    public Context g() {
        return getContext();
    }

    public FragmentActivity d() {
        return getActivity();
    }

    public y f() {
        return new y(getChildFragmentManager());
    }

    public boolean B() {
        return isAdded();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        P = view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        P = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        J = hidden;
    }
}
