// Stand-in for androidx.fragment: a Fragment on the platform's, under the short names the app calls;
// the platform's lifecycle calls y0 (resume), t0 (pause), i0 (destroy) and l0 (detach).
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;

public class Fragment extends android.app.Fragment {
    public final Activity h() {
        return getActivity();
    }

    public final LayoutInflater w() {
        return getLayoutInflater();
    }

    public final FragmentManager u() {
        return new FragmentManager(getFragmentManager());
    }

    public final Resources D() {
        return getResources();
    }

    public final String J(int resId) {
        return getString(resId);
    }

    public final Context p() {
        return getContext();
    }

    public final void r1(Intent intent) {
        startActivity(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        y0();
    }

    @Override
    public final void onPause() {
        super.onPause();
        t0();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        i0();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        l0();
    }

    public void y0() {
    }

    public void t0() {
    }

    public void i0() {
    }

    public void l0() {
    }
}
