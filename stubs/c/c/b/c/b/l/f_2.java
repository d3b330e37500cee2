package c.c.b.c.b.l;

import android.util.Log;

/** Stand-in for the mobile-ads SDK's logger. */
public class f_2 {
    public static void z2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
