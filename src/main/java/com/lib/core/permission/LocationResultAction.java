/*
 * RxJava Action1 that takes the location permission result as a Boolean and passes it, with the
 * stored callback, to PermissionRequester.handleLocationResult.
 */
package com.lib.core.permission;

final class LocationResultAction implements rx.functions.Action1 {

	private final DefaultPermissionCallback callback;

	private LocationResultAction(DefaultPermissionCallback callback) {
		this.callback = callback;
	}

	public static rx.functions.Action1 of(DefaultPermissionCallback callback) {
		return new LocationResultAction(callback);
	}

	@Override
	public void call(Object o) {
		PermissionRequester.handleLocationResult(callback, (Boolean) o);
	}
}
