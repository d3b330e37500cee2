package b.k.a;

import android.app.FragmentManager;

/** Stand-in for the support library's FragmentManagerImpl. */
public class j extends i {
    public final FragmentManager a;

    public j(FragmentManager a) {
        this.a = a;
    }

    @Override
    public d_2 b(String tag) {
        return (d_2) a.findFragmentByTag(tag);
    }
}
