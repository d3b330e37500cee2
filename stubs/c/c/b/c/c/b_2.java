package c.c.b.c.c;

/** Stand-in for the mobile-ads SDK's ObjectWrapper. */
public class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
