package c.c.b.c.a;

/** Stand-in for the mobile-ads SDK's AdListener: a() closed, f() loaded. */
public abstract class c_2 {
    public void a() {
    }

    public void f() {
    }
}
