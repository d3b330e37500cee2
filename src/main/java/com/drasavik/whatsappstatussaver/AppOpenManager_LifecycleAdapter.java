/*
 * Forwards lifecycle events to AppOpenManager.onStart, acting only on ON_START and ignoring calls
 * flagged with onAny.
 */
package com.drasavik.whatsappstatussaver;

import b.n.d_2;
import b.n.f_2;
import b.n.i;
import b.n.m;

public class AppOpenManager_LifecycleAdapter implements d_2 {
    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public void a(i owner, f_2.a_2 event, boolean onAny, m logger) {
        boolean hasLogger = logger!= null;
        if (onAny) {
            return;
        }
        if (event == f_2.a_2.ON_START) {
            if (hasLogger) {
                // Lets the observer method run only once for this event.
                Integer calls = logger.a.get("onStart");
                // Bit 1 of the value stored under "onStart" marks a call already made: the first
                // event reads null as 0, stores 1 and proceeds, while a repeat with the same
                // logger reads 1 and returns.
                int mask = calls != null ? calls : 0;
                boolean alreadyCalled = (mask & 1) != 0;
                logger.a.put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.owner.onStart();
        }
    }
}
