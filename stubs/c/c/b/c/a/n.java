package c.c.b.c.a;

/** Stand-in for the mobile-ads SDK's LoadAdError. */
public class n {
}
