package com.dallavia.love.ui.message.permission;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Each request is resolved once. The result is delivered on the main looper.
 */
public abstract class PermissionCallback {
    private static final String tag = PermissionCallback.class.getSimpleName();

    // Keeps track of permissions for this request that still need to be granted/denied.
    private final Set<String> pendingPermissions = new HashSet<String>(1);
    private Looper looper = Looper.getMainLooper();

    // Fills the pending set with the permissions of a request, before any of its results is handled.
    synchronized void addPendingPermissions(@NonNull String[] permissions) {
        Collections.addAll(pendingPermissions, permissions);
    }

    // Called once no pending permission is left.
    public abstract void onGranted();
    // Called when a permission was denied.
    public abstract void onDenied(String permission);
    /**
     * By default a missing permission counts as satisfied. Return false to report it as denied
     * instead.
     */
    public synchronized boolean onPermissionNotFound(String permission) {
        Log.d(tag, "Permission not found: " + permission);
        return true;
    }

    // Called for all requested permissions per set.
    // Returns true, if the PermissionCallback object is done with its task.
    // Returns false, if the PermissionCallback object has to be kept alive for subsequent requests.
    @CallSuper
    protected final synchronized boolean onRequestResult(@NonNull String permission, int grantResult) {
        // Any value other than PERMISSION_GRANTED is treated as a denial.
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            return handleResult(permission, GrantResult.GRANTED);
        } else {
            return handleResult(permission, GrantResult.DENIED);
        }
    }

    @CallSuper
    protected final synchronized boolean handleResult(@NonNull final String permission, GrantResult grantResult) {
        // The permission is removed first, so the emptiness checks below already account for this
        // result.
        pendingPermissions.remove(permission);

        if (grantResult == GrantResult.GRANTED) {
            // onGranted only fires when nothing is pending. Otherwise the method returns false,
            // which keeps this callback registered.
            if (pendingPermissions.isEmpty()) {
                // Posting to the looper means onGranted runs on that thread, after the current
                // dispatch has returned.
                new Handler(looper).post(new Runnable() {

                    @Override
                    public void run() {
                        onGranted();
                    }
                });
                return true;
            }
        } else if (grantResult == GrantResult.DENIED) {
            // A single denial ends the whole request, even if other permissions are still pending.
            new Handler(looper).post(new Runnable() {

                @Override
                public void run() {
                    onDenied(permission);
                }
            });
            return true;
        } else if (grantResult == GrantResult.NOT_FOUND) {
            // This runs under the object's lock, which is reentrant, so an override may also be
            // synchronized.
            if (!onPermissionNotFound(permission)) {
                // cancels the complete request
                new Handler(looper).post(new Runnable() {

                    @Override
                    public void run() {
                        onDenied(permission);
                    }
                });
                return true;
            }
            // A missing permission that was accepted is treated like a grant.
            if (pendingPermissions.isEmpty()) {
                new Handler(looper).post(new Runnable() {

                    @Override
                    public void run() {
                        onGranted();
                    }
                });
                return true;
            }
        }
        // Returning false keeps the callback registered for later results.
        return false;
    }

}
