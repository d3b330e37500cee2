package b.k.a;

/** Stand-in for the support library's FragmentTransaction. */
public abstract class q {
    public abstract q c(d_2 fragment);

    public abstract void b();
}
