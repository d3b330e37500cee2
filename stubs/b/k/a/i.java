package b.k.a;

/** Stand-in for the support library's FragmentManager: finds a fragment by its tag. */
public abstract class i {
    public abstract d_2 b(String tag);
}
