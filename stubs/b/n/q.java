package b.n;

/** Stand-in for the lifecycle library's ProcessLifecycleOwner. */
public class q implements i {
    public static final q j = new q();
    public final f_2 g = new f_2(this);
}
