// Stand-in for androidx.fragment: a Fragment on the platform's, whose parent fragment manager is the stand-in below.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
    public final FragmentManager getParentFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
