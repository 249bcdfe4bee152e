/*
 * Hands out increasing int ids from one process-wide counter, reached through a lazily created
 * singleton.
 */
package com.lib.core.data.db.id;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Description : 生成ID的单例类
 */
public class IdGenerator {
    private IdGenerator() {
    }

    private static class SingletonHolder {
        private static final IdGenerator INSTANCE = new IdGenerator();
    }

    public static final IdGenerator getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final AtomicInteger counter = new AtomicInteger();

    /**
     * The increment is atomic, so concurrent callers never get the same value; the first call
     * returns 1, the next 2.
     */
    public int nextId() {
        return counter.addAndGet(1);
    }
}
