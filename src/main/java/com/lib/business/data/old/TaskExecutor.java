/*
 * Holds one shared fixed pool of ten threads, created on the first getInstance call through the
 * holder class and handed out by getExecutor.
 */
package com.lib.business.data.old;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private ExecutorService pool;
    private TaskExecutor(){
        pool = Executors.newFixedThreadPool(10);
    }
    public final static TaskExecutor getInstance(){
        return TaskExecutorHolder.instance;
    }

    public ExecutorService getExecutor(){
        return pool;
    }

    private static class TaskExecutorHolder{
        private final static TaskExecutor instance=new TaskExecutor();
    }
}
