package c.c.b.c.e.a;

import c.c.b.c.a.v.a_2;

/** Stand-in for the mobile-ads SDK's wrapper of an app-open load callback. */
public class ig2 {
    public final a_2.a_3 a;

    public ig2(a_2.a_3 a) {
        this.a = a;
    }
}
