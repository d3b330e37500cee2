/*
 * Maps calls onto one framework FragmentTransaction; f ignores op, and b commits immediately,
 * allowing state loss.
 */
package b.k.a;

import android.app.FragmentTransaction;

/** Stand-in for the support library's BackStackRecord: a framework transaction, committed at once. */
public class a_2 extends q {
    public final FragmentTransaction a;

    public a_2(j manager) {
        a = manager.a.beginTransaction();
    }

    public a_2 f(int id, d_2 fragment, String tag, int op) {
        a.add(id, fragment, tag);
        return this;
    }

    public void d(a_3 op) {
        if (op.a == 3) {
            c(op.b);
        }
    }

    @Override
    public q c(d_2 fragment) {
        a.remove(fragment);
        return this;
    }

    @Override
    public void b() {
        a.commitNowAllowingStateLoss();
    }

    public static class a_3 {
        public final int a;
        public final d_2 b;

        public a_3(int a, d_2 b) {
            this.a = a;
            this.b = b;
        }
    }
}
