// Stand-in for androidx.fragment's FragmentTransaction: replaces and commits on the platform's.
package androidx.fragment.app;

public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
