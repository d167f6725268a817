package com.anythink.core.common.task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

final class e_2 {

    private final Map<String, b> a = new ConcurrentHashMap<>();

    public e_2() { }

    // Runs the callback with the task's cancel flag, then drops the task from the map, unless a
    // later task under the same name has replaced it there.
    private b b(String name, a_2 callback) {
        return new b(name, callback) {
            @Override
            public void run() {
                c.execute(d);
                a.remove(this.b, this);
            }
        };
    }

    public final void a(String name, a_2 callback) {
        b task = b(name, callback);
        // The task is stored before it starts so a(name) can cancel it while it runs. A second
        // task under the same name replaces the stored entry.
        a.put(name, task);
        h_2.a().execute(task);
    }

    public final boolean a() {
        return !a.isEmpty();
    }

    public final boolean a(String name) {
        b task = a.get(name);
        boolean has = task != null;
        if (has) {
            // This only sets the flag. The callback must poll it to stop early. Returns false when
            // no task is stored under name.
            task.d.set(true);
        }
        return has;
    }

    public interface a_2 {
        void execute(AtomicBoolean cancelled);
    }

    public abstract static class b implements Runnable {

        AtomicBoolean d = new AtomicBoolean();
        final String b;
        final a_2 c;

        public b(String name, a_2 callback) {
            this.b = name;
            this.c = callback;
        }

    }

}
