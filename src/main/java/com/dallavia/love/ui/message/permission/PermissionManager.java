package com.dallavia.love.ui.message.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// Dispatches permission request results to the registered callbacks.
public class PermissionManager {
    private static final String tag = PermissionManager.class.getSimpleName();

    private static PermissionManager instance = null;

    // Permissions that are currently requested.
    private final Set<String> requestedPermissions = new HashSet<String>(1);
    // Keeps track of the permissions that are available on this platform
    private final Set<String> manifestPermissions = new HashSet<String>(1);
    // Registered callbacks, held weakly.
    private final List<WeakReference<PermissionCallback>> callbacks = new ArrayList<WeakReference<PermissionCallback>>(1);

    /**
     * The set of known platform permissions is filled once, when the single instance is created.
     */
    private PermissionManager() {
        loadManifestPermissions();
    }

    /**
     * Creates the instance lazily on first use. Every later call returns the same object.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    private synchronized void loadManifestPermissions() {
        // Reads every public constant of Manifest.permission by reflection.
        for (Field field : Manifest.permission.class.getFields()) {
            String permission = null;
            try {
                // The permission fields are static, so the object passed to get is ignored. A
                // public field that a test host adds is not static: it is logged and null is added.
                permission = (String) field.get("");
            } catch (IllegalAccessException | IllegalArgumentException e) {
                Log.e(tag, "Could not access field", e);
            }
            manifestPermissions.add(permission);
        }
    }

    /**
     * Registers the callback for the permissions and asks the activity for those that are neither
     * held nor already requested. A permission this platform does not know goes to the callback as
     * NOT_FOUND and one already held as GRANTED; the rest come through dispatchPermissionResult.
     */
    public synchronized void requestPermissions(@NonNull Activity activity, @NonNull String[] permissions, @NonNull PermissionCallback callback) {
        callback.addPendingPermissions(permissions);
        List<String> toRequest = new ArrayList<String>(permissions.length);
        for (String permission : permissions) {
            boolean done = false;
            if (!manifestPermissions.contains(permission)) {
                done = callback.handleResult(permission, GrantResult.NOT_FOUND);
            } else if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                done = callback.handleResult(permission, GrantResult.GRANTED);
            } else if (!requestedPermissions.contains(permission)) {
                toRequest.add(permission);
            }
            if (done) {
                return;
            }
        }
        callbacks.add(new WeakReference<PermissionCallback>(callback));
        if (!toRequest.isEmpty()) {
            requestedPermissions.addAll(toRequest);
            ActivityCompat.requestPermissions(activity, toRequest.toArray(new String[toRequest.size()]), 0);
        }
    }

    // Passes the results of a permission request to the registered callbacks.
    public synchronized void dispatchPermissionResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        int count = permissions.length;
        // Uses the shorter of the two arrays, so unequal lengths cannot index past either array.
        if (grantResults.length < count) count = grantResults.length;

        // call request result for each requested permission
        Iterator<WeakReference<PermissionCallback>> iter = callbacks.iterator();
        while (iter.hasNext()) {
            PermissionCallback cb = iter.next().get();
            for (int i = 0; i < count; i++) {
                // A callback is dropped once its reference is cleared or once it reports itself
                // done. Its remaining permissions in this batch are then skipped.
                if (cb == null || cb.onRequestResult(permissions[i], grantResults[i])) {
                    iter.remove();
                    // break is required because iter.remove may only be called once for each next.
                    break;
                }
            }
        }

        // remove the executed requests
        for (int i = 0; i < count; i++) {
            // Runs after all callbacks have been handled, so callbacks still see the permissions
            // as requested.
            requestedPermissions.remove(permissions[i]);
        }
    }

}
