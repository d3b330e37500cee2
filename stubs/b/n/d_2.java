package b.n;

/** Stand-in for the lifecycle library's GeneratedAdapter. */
public interface d_2 {
    void a(i owner, f_2.a_2 event, boolean onAny, m logger);
}
