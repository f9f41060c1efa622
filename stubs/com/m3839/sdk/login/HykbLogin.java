/*
 * Stand-in for the sign-in, age-check and auxiliary SDK, which can't be had here. It opens no
 * window and reaches no server: callbacks are made at once, on the caller's thread.
 */
package com.m3839.sdk.login;

import android.app.Activity;

import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbUserListener;
import com.m3839.sdk.login.listener.HykbV2InitListener;

public class HykbLogin
{
	private static final int CODE_NO_GAME_ID = 1001;

	private static HykbUserListener userListener;
	// Kept across releaseSDK, as a saved session is, so a later launch finds the user signed in.
	private static HykbUser user;

	public static void init(Activity activity, String gameId, int orientation, HykbV2InitListener listener)
	{
		if (gameId == null || gameId.isEmpty())
		{
			listener.onFailed(CODE_NO_GAME_ID, "game id is empty");
		}
		else
		{
			listener.onSucceed();
		}
	}

	public static void setUserListener(HykbUserListener listener)
	{
		userListener = listener;
	}

	public static HykbUser getUser()
	{
		return user;
	}

	// Stands for the login window: the user signs in and the kept listener hears of it.
	public static void login(Activity activity)
	{
		user = new HykbUser();
		if (userListener != null)
		{
			userListener.onLoginSucceed(user);
		}
	}

	public static void logout(Activity activity)
	{
		user = null;
	}

	public static void releaseSDK()
	{
		userListener = null;
	}
}
