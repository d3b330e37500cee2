package c.c.b.c.a;

import c.c.b.c.e.a.jn2;

/** Stand-in for the mobile-ads SDK's AdRequest; ads fill only while a test sets fill. */
public class e_2 {
    public static boolean fill;
    public final jn2 a = new jn2();

    public static class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}
