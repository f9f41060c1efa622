/*
 * Stand-in for the Unity engine's player view, which can't be had here. It renders nothing: each
 * member that UnityPlayerActivity calls logs its call under the tag "Unity", so a run sees what
 * reached the engine, and the event methods answer true, as the engine takes the event.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout
{
	private static final String TAG = "Unity";

	public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents)
	{
		super(context);
		// The activity makes this view its content and asks it for focus.
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public static void UnitySendMessage(String gameObject, String methodName, String message)
	{
		Log.i(TAG, "UnitySendMessage(" + gameObject + ", " + methodName + ", " + message + ")");
	}

	public void destroy()
	{
		Log.i(TAG, "destroy()");
	}

	public void pause()
	{
		Log.i(TAG, "pause()");
	}

	public void resume()
	{
		Log.i(TAG, "resume()");
	}

	public void lowMemory()
	{
		Log.i(TAG, "lowMemory()");
	}

	public void configurationChanged(Configuration newConfig)
	{
		Log.i(TAG, "configurationChanged(" + newConfig + ")");
	}

	public void windowFocusChanged(boolean hasFocus)
	{
		Log.i(TAG, "windowFocusChanged(" + hasFocus + ")");
	}

	public void newIntent(Intent intent)
	{
		Log.i(TAG, "newIntent(" + intent + ")");
	}

	public boolean injectEvent(InputEvent event)
	{
		Log.i(TAG, "injectEvent(" + event + ")");
		return true;
	}

	@Override public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		Log.i(TAG, "onKeyUp(" + keyCode + ")");
		return true;
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		Log.i(TAG, "onKeyDown(" + keyCode + ")");
		return true;
	}

	@Override public boolean onTouchEvent(MotionEvent event)
	{
		Log.i(TAG, "onTouchEvent(" + event + ")");
		return true;
	}

	@Override public boolean onGenericMotionEvent(MotionEvent event)
	{
		Log.i(TAG, "onGenericMotionEvent(" + event + ")");
		return true;
	}
}
