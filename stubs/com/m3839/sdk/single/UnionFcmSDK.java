/*
 * Stand-in for the sign-in, age-check and auxiliary SDK, which can't be had here. It opens no
 * window and reaches no server: callbacks are made at once, on the caller's thread.
 */
package com.m3839.sdk.single;

import android.app.Activity;

public class UnionFcmSDK
{
	private static final int CODE_NO_GAME_ID = 1001;

	public static void init(Activity activity, UnionFcmParam param, UnionV2FcmListener listener)
	{
		if (param.gameId == null || param.gameId.isEmpty())
		{
			listener.onFailed(CODE_NO_GAME_ID, "game id is empty");
		}
		else
		{
			listener.onSucceed(new UnionFcmUser());
		}
	}

	public static void releaseSDK()
	{
	}
}
