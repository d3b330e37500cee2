package c.c.b.c.e.a;

import c.c.b.c.a.k;

/** Stand-in for the mobile-ads SDK's wrapper of a full-screen content callback. */
public class kg2 {
    public final k a;

    public kg2(k a) {
        this.a = a;
    }
}
