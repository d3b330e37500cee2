package c.c.b.c.e.a;

/** Stand-in for the mobile-ads SDK's app-open ad orientation. */
public class pk2 {
    public pk2(int orientation) {
    }
}
