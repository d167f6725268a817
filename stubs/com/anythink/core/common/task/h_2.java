// Stands in for the ad SDK's task executor holder (com.anythink.core.common.task.h_2), which no
// registry serves: a() is one shared background thread that runs the SDK's tasks in order.
package com.anythink.core.common.task;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class h_2 {

    private static ExecutorService executor;

    public static synchronized Executor a() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(task -> {
                Thread thread = new Thread(task, "anythink-task");
                // A daemon thread does not keep the process alive once the app is done.
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }
}
