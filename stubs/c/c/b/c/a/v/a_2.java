package c.c.b.c.a.v;

import c.c.b.c.a.n;

/** Stand-in for the mobile-ads SDK's AppOpenAd and its load callback. */
public abstract class a_2 {
    public abstract static class a_3 {
        public abstract void b(a_2 ad);

        public abstract void a(n error);
    }
}
