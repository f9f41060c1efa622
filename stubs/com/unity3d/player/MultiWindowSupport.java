/*
 * Stand-in for the Unity engine's multi-window helper, which can't be had here, with the behaviour
 * that its callers in onPause and onResume rely on.
 */
package com.unity3d.player;

import android.app.Activity;

public class MultiWindowSupport
{
	// The mode seen at the last pause, so a resume can tell whether it has just turned on.
	private static boolean savedMultiWindowMode = false;

	public static void saveMultiWindowMode(Activity activity)
	{
		savedMultiWindowMode = isInMultiWindowMode(activity);
	}

	public static boolean isInMultiWindowMode(Activity activity)
	{
		return activity.isInMultiWindowMode();
	}

	public static boolean isMultiWindowModeChangedToTrue(Activity activity)
	{
		return !savedMultiWindowMode && isInMultiWindowMode(activity);
	}
}
