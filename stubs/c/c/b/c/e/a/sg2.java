package c.c.b.c.e.a;

import c.c.b.c.a.v.a_2;

/** Stand-in for the mobile-ads SDK's loaded app-open ad, shown through the loader a. */
public class sg2 extends a_2 {
    public final tl2 a;

    public sg2(tl2 a) {
        this.a = a;
    }
}
