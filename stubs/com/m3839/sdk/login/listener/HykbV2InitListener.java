/*
 * Stand-in for the sign-in, age-check and auxiliary SDK, which can't be had here. It opens no
 * window and reaches no server: callbacks are made at once, on the caller's thread.
 */
package com.m3839.sdk.login.listener;

public interface HykbV2InitListener
{
	void onSucceed();

	void onFailed(int code, String message);
}
