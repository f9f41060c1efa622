/*
 * Stand-in for the sign-in, age-check and auxiliary SDK, which can't be had here. It opens no
 * window and reaches no server: callbacks are made at once, on the caller's thread.
 */
package com.m3839.sdk.auxs;

import android.app.Activity;

import com.m3839.sdk.auxs.listener.HykbV2AuxInitListener;

public class HykbAuxSDK
{
	private static final int CODE_NO_GAME_ID = 1001;

	public static void init(Activity activity, String gameId, int orientation, HykbV2AuxInitListener listener)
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
}
