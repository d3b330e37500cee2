package c.c.b.c.e.a;

/** Stand-in for the mobile-ads SDK's client registry. */
public class el2 {
    public static final el2 j = new el2();
    public final tk2 b = new tk2();
}
