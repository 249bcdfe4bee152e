// Stand-in for ARouter (com.alibaba:arouter-api 1.1.x). The real library finds its route tables by
// scanning the APK's dex files, which cannot run here; this one loads the project's own route table
// class com.alibaba.android.arouter.routes.ARouter$$Root$$app by reflection.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one flat path-to-class table and a cache of created IProvider services; navigation looks
 * the path up, then starts, creates or returns the target.
 */
public final class ARouter {
    private static final String TAG = "ARouter";
    private static final String ROUTE_ROOT = "com.alibaba.android.arouter.routes.ARouter$$Root$$app";
    private static final ARouter INSTANCE = new ARouter();

    private static Context appContext;
    private static final Map<String, Class<?>> routes = new HashMap<>();
    private static final Map<Class<?>, IProvider> providers = new HashMap<>();

    private ARouter() {
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the route table. A missing table leaves every path lost.
     */
    public static synchronized void init(Application application) {
        appContext = application;
        routes.clear();
        providers.clear();
        try {
            IRouteRoot root = (IRouteRoot) Class.forName(ROUTE_ROOT).newInstance();
            // The root fills paths straight into routes; ARouter's root tables map groups to group
            // classes that are loaded on first use.
            root.loadInto(routes);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "no route table " + ROUTE_ROOT);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot load " + ROUTE_ROOT, e);
        }
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /**
     * Runs the target's generated &lt;class&gt;$$ARouter$$Autowired injector, if it has one.
     */
    public void inject(Object thiz) {
        String name = thiz.getClass().getName() + "$$ARouter$$Autowired";
        try {
            ((ISyringe) Class.forName(name).newInstance()).inject(thiz);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "no injector " + name);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + name, e);
        }
    }

    /**
     * Found: onFound, then the Activity is started (null returned), or a new Fragment with the
     * extras as arguments / the IProvider is returned. Lost: onLost and the DegradeService.
     * Called off the main thread, the whole navigation is posted to the main thread.
     */
    public Object navigation(final Context context, final Postcard postcard, final NavigationCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    navigation(context, postcard, callback);
                }
            });
            return null;
        }
        Context current = context == null ? appContext : context;
        Class<?> target;
        synchronized (ARouter.class) {
            target = routes.get(postcard.getPath());
        }
        if (target == null) {
            Log.w(TAG, "lost " + postcard.getPath());
            if (callback != null) {
                callback.onLost(postcard);
            }
            // The DegradeService is asked even when a callback already got onLost, whereas ARouter
            // asks it only when no callback is given.
            DegradeService degrade = degradeService(current);
            if (degrade != null) {
                degrade.onLost(current, postcard);
            }
            return null;
        }
        if (callback != null) {
            callback.onFound(postcard);
        }
        if (Activity.class.isAssignableFrom(target)) {
            Intent intent = new Intent(current, target);
            intent.putExtras(postcard.getExtras());
            if (postcard.getFlags() != -1) {
                intent.setFlags(postcard.getFlags());
            }
            if (!(current instanceof Activity)) {
                // NEW_TASK is added even when flags were set; ARouter sets it only when the
                // postcard has no flags.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            current.startActivity(intent);
            if (current instanceof Activity && postcard.getEnterAnim() != -1 && postcard.getExitAnim() != -1) {
                ((Activity) current).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
            }
            return null;
        }
        if (IProvider.class.isAssignableFrom(target)) {
            return provider(target, current);
        }
        try {
            Object instance = target.newInstance();
            // Only support Fragments get the extras as arguments; ARouter also sets them on
            // android.app.Fragment targets.
            if (instance instanceof android.support.v4.app.Fragment) {
                ((android.support.v4.app.Fragment) instance).setArguments(postcard.getExtras());
            }
            return instance;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + target.getName(), e);
        }
    }

    private static synchronized IProvider provider(Class<?> type, Context context) {
        IProvider provider = providers.get(type);
        if (provider == null) {
            try {
                provider = (IProvider) type.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
            provider.init(context);
            providers.put(type, provider);
        }
        return provider;
    }

    private static synchronized DegradeService degradeService(Context context) {
        for (Class<?> type : routes.values()) {
            if (DegradeService.class.isAssignableFrom(type)) {
                return (DegradeService) provider(type, context);
            }
        }
        return null;
    }
}
