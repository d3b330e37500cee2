package c.c.b.c.e.a;

/** Stand-in for the mobile-ads SDK's ad size of an app-open ad. */
public class kk2 {
    public static kk2 g() {
        return new kk2();
    }
}
