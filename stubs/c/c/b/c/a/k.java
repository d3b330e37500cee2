package c.c.b.c.a;

/** Stand-in for the mobile-ads SDK's FullScreenContentCallback: a() closed, b() shown. */
public abstract class k {
    public abstract void a();

    public abstract void b();
}
