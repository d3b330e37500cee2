package c.c.b.c.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c.c.b.c.a.e_2;
import c.c.b.c.a.n;
import c.c.b.c.c.b_2;

/** Stand-in for the mobile-ads SDK's remote ad loader: it loads and shows app-open ads. */
public class tl2 {
    private ig2 listener;

    public void n7(pk2 orientation) throws RemoteException {
    }

    public void A1(ig2 listener) throws RemoteException {
        this.listener = listener;
    }

    public void l4(ik2 request) throws RemoteException {
        if (e_2.fill) {
            listener.a.b(new sg2(this));
        } else {
            listener.a.a(new n());
        }
    }

    /**
     * A shown ad here closes itself on the main looper's next turn, with no user action.
     */
    public void Y5(b_2<?> activity, kg2 callback) throws RemoteException {
        callback.a.b();
        new Handler(Looper.getMainLooper()).post(callback.a::a);
    }
}
