// Stands in for the ad SDK's two-step task (com.anythink.core.common.task.j_2), which no registry
// serves: r_2 (code 0) runs its pending step through s(), s_2 (code 0) its deferred step through r().
package com.anythink.core.common.task;

public final class j_2 {

    final Runnable a;
    final Runnable b;

    public j_2(Runnable pending, Runnable deferred) {
        this.a = pending;
        this.b = deferred;
    }

    static void s(j_2 task) {
        task.a.run();
    }

    static void r(j_2 task) {
        task.b.run();
    }
}
