package com.lib.core.permission;

/**
 * Passes the audio request's result to the callback; the result object must be a Boolean.
 */
final class AudioResultAction implements f.c.b_2 {

	private final DefaultPermissionCallback callback;

	private AudioResultAction(DefaultPermissionCallback callback) {
		this.callback = callback;
	}

	public static f.c.b_2 of(DefaultPermissionCallback callback) {
		return new AudioResultAction(callback);
	}

	@Override
	public void call(Object o) {
		PermissionRequester.handleAudioResult(callback, (Boolean) o);
	}
}
