package c.c.b.c.e.a;

/** Stand-in for a mobile-ads SDK internal that is only handed on. */
public class tk2 {
}
