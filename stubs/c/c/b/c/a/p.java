package c.c.b.c.a;

/** Stand-in for the mobile-ads SDK's precondition checks. */
public class p {
    public static void h(Object value, String message) {
        java.util.Objects.requireNonNull(value, message);
    }
}
