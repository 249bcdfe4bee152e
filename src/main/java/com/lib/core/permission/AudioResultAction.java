/*
 * RxJava Action1 that takes the audio permission result as a Boolean and passes it, with the
 * stored callback, to PermissionRequester.handleAudioResult.
 */
package com.lib.core.permission;

final class AudioResultAction implements rx.functions.Action1 {

	private final DefaultPermissionCallback callback;

	private AudioResultAction(DefaultPermissionCallback callback) {
		this.callback = callback;
	}

	public static rx.functions.Action1 of(DefaultPermissionCallback callback) {
		return new AudioResultAction(callback);
	}

	@Override
	public void call(Object o) {
		PermissionRequester.handleAudioResult(callback, (Boolean) o);
	}
}
