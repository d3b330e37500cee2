package b.n;

/** Stand-in for the lifecycle library's LifecycleObserver. */
public interface h {
}
