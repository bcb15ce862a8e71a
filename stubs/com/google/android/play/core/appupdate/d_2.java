// Stand-in for Play Core's in-app update component (shrunk name): c.j() gives the update manager.
package com.google.android.play.core.appupdate;

import modules.ContextModule;

public final class d_2 {

    public final ManagerProvider c;

    public d_2(ContextModule module) {
        c = new ManagerProvider(module);
    }

    public static final class ManagerProvider {

        private final ContextModule module;
        private e manager;

        ManagerProvider(ContextModule module) {
            this.module = module;
        }

        public synchronized Object j() {
            if (manager == null) manager = new e(module.context);
            return manager;
        }
    }
}
