package c.c.b.c.e.a;

import android.content.Context;

/** Stand-in for the mobile-ads SDK's builder of an app-open ad loader. */
public class zk2 {
    public zk2(tk2 api, Context context, kk2 size, String adUnitId, fb adapterCreator) {
    }

    public tl2 b(Context context, boolean remote) {
        return new tl2();
    }
}
