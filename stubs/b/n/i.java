package b.n;

/** Stand-in for the lifecycle library's LifecycleOwner. */
public interface i {
}
