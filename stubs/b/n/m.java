package b.n;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the lifecycle library's MethodCallsLogger. */
public class m {
    public final Map<String, Integer> a = new HashMap<>();
}
