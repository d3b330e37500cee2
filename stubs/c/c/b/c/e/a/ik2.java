package c.c.b.c.e.a;

import android.content.Context;

/** Stand-in for the mobile-ads SDK's request parcel. */
public class ik2 {
    public static ik2 a(Context context, jn2 request) {
        return new ik2();
    }
}
