/*
 * Stand-in for the sign-in, age-check and auxiliary SDK, which can't be had here. It opens no
 * window and reaches no server: callbacks are made at once, on the caller's thread.
 */
package com.m3839.sdk.login.listener;

import com.m3839.sdk.login.bean.HykbUser;

public interface HykbUserListener
{
	void onLoginSucceed(HykbUser user);

	void onLoginFailed(int code, String message);

	void onSwitchUser(HykbUser user);
}
