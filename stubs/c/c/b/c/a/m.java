package c.c.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the mobile-ads SDK's InterstitialAd. */
public class m {
    private c_2 listener;
    private boolean loaded;

    public m(Context context) {
    }

    public void d(String adUnitId) {
    }

    /**
     * Loads at once from e_2.fill and never calls f(), unlike the SDK.
     */
    public void b(e_2 request) {
        loaded = e_2.fill;
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public void f() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> listener.a());
    }
}
