package b.n;

import android.app.ActivityThread;
import android.app.Application;

import java.lang.reflect.Proxy;

/** Stand-in for the lifecycle library's Lifecycle: ON_START when the app's first started activity starts. */
public class f_2 {
    public enum a_2 { ON_START }

    private final i owner;

    f_2(i owner) {
        this.owner = owner;
    }

    /**
     * Unlike the lifecycle library, which brings a new observer up to the current state at once,
     * this stub sends ON_START only for activity starts after this call and sends no other event.
     */
    public void a(h observer) {
        d_2 adapter;
        try {
            adapter = (d_2) Class.forName(observer.getClass().getName() + "_LifecycleAdapter")
                    .getConstructor(observer.getClass()).newInstance(observer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        int[] started = {0};
        ActivityThread.currentApplication().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks)
                Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Application.ActivityLifecycleCallbacks.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onActivityStopped")) {
                        started[0]--;
                    } else if (method.getName().equals("onActivityStarted") && started[0]++ == 0) {
                        m logger = new m();
                        adapter.a(owner, a_2.ON_START, false, logger);
                        adapter.a(owner, a_2.ON_START, true, logger);
                    }
                    return null;
                }));
    }
}
