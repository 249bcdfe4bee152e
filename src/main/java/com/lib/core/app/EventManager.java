package com.lib.core.app;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Description : 事件总线注册管理
 * <p>
 * Screens that subscribe register themselves on EventBus.getDefault() after the base class has
 * called register here, so this manager keeps its own bus: registering them on the default bus
 * too would make EventBus throw "already registered".
 */
public class EventManager {
    private static final EventManager instance = new EventManager();
    private final EventBus eventBus = EventBus.builder().build();

    private EventManager() {
    }

    public static EventManager getInstance() {
        return instance;
    }

    /**
     * 注册,只注册含有@Subscribe方法的对象(EventBus对没有的对象抛异常)
     */
    public void register(Object subscriber) {
        if (hasSubscribeMethod(subscriber.getClass()) && !eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    /**
     * 解除注册
     */
    public void unregister(Object subscriber) {
        if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber);
        }
    }

    private static boolean hasSubscribeMethod(Class<?> clazz) {
        // EventBus looks no further than the first java., javax. or android. class either.
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")) {
                break;
            }
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
