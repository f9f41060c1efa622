/*
 * Robolectric tests checking that UnityPlayerActivity hands its lifecycle, memory, configuration,
 * focus, input and intent events to its UnityPlayer, and writes the launch command line back into
 * its intent. The UnityPlayer here logs each call it receives under the tag "Unity", and unityLog
 * reads back those messages in order. Tests call ShadowLog.clear() just before the action, so the
 * asserts see only the calls that action caused. JUnit builds a new instance for each test, so
 * each test gets its own activity, already resumed.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The player: its launch, and what the activity forwards to it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest
{
	/**
	 * Appends " -extra" to whatever the activity passes in, so the test can see that the returned
	 * line is stored back into the "unity" extra; "-batch" becomes "-batch -extra".
	 */
	public static class ArgumentsActivity extends UnityPlayerActivity
	{
		@Override protected String updateUnityCommandLineArguments(String cmdLine)
		{
			return cmdLine + " -extra";
		}
	}

	/**
	 * setup() takes the activity through create to resume, so each test starts with a running
	 * activity.
	 */
	private final ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
	private final UnityPlayerActivity activity = controller.get();

	// What reached the player since the last clear.
	private static List<String> unityLog()
	{
		return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test public void launchWritesTheCommandLineBackAndFocusesThePlayer()
	{
		Intent intent = new Intent().putExtra("unity", "-batch");
		// Only created: once the window is shown, its first layout would focus the player anyway.
		ArgumentsActivity launched = Robolectric.buildActivity(ArgumentsActivity.class, intent).create().get();
		assertEquals("-batch -extra", launched.getIntent().getStringExtra("unity"));
		// The player must be the first child of the content frame.
		assertSame(launched.mUnityPlayer, ((ViewGroup) launched.findViewById(android.R.id.content)).getChildAt(0));
		assertTrue(launched.mUnityPlayer.isFocused());
	}

	@Test public void destroyReachesThePlayer()
	{
		// Robolectric's controller needs pause and stop before destroy, to follow the lifecycle
		// order.
		controller.pause().stop().destroy();
		assertTrue(unityLog().contains("destroy()"));
	}

	@Test public void pauseAndResumeReachThePlayer()
	{
		ShadowLog.clear();
		controller.pause().resume();
		// The list is exact: each lifecycle step reaches the player once, in order, and nothing
		// else is logged.
		assertEquals(List.of("pause()", "resume()"), unityLog());
	}

	@Test public void multiWindowKeepsThePlayerRunning()
	{
		shadowOf(activity).setInMultiWindowMode(true);
		ShadowLog.clear();
		controller.pause().resume();
		// While in multi-window mode throughout, neither pause nor resume reaches the player.
		assertEquals(List.of(), unityLog());

		// A resume in multi-window mode resumes the player only when the mode turned on since
		// the pause.
		shadowOf(activity).setInMultiWindowMode(false);
		controller.pause();
		shadowOf(activity).setInMultiWindowMode(true);
		controller.resume();
		// The log is not cleared after the first part: pause with the mode off logs pause(), and
		// resume after the mode turned on logs resume().
		assertEquals(List.of("pause()", "resume()"), unityLog());
	}

	@Test public void lowMemoryAndOnlyRunningCriticalTrimReachThePlayer()
	{
		ShadowLog.clear();
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
		// RUNNING_LOW and UI_HIDDEN are below the critical level and log nothing.
		assertEquals(List.of(), unityLog());
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
		activity.onLowMemory();
		// RUNNING_CRITICAL and onLowMemory each log lowMemory() once.
		assertEquals(List.of("lowMemory()", "lowMemory()"), unityLog());
	}

	@Test public void configurationAndFocusChangesReachThePlayer()
	{
		Configuration config = new Configuration(activity.getResources().getConfiguration());
		// Flipping the current orientation makes the new configuration differ from the old one, so
		// a change is actually delivered.
		config.orientation = config.orientation == Configuration.ORIENTATION_LANDSCAPE
			? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
		ShadowLog.clear();
		controller.configurationChange(config);
		controller.windowFocusChanged(false);
		List<String> log = unityLog();
		assertEquals(2, log.size());
		assertTrue(log.get(0).startsWith("configurationChanged("));
		assertEquals("windowFocusChanged(false)", log.get(1));
	}

	@Test public void inputReachesThePlayer()
	{
		ShadowLog.clear();
		// This constructor, which takes a string of characters, builds an ACTION_MULTIPLE key
		// event; the test expects dispatchKeyEvent to pass it on to injectEvent.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0)));
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
		// Each handler answers true because the player's handlers answer true.
		assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
		assertTrue(activity.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 0, 0, 0)));
		List<String> log = unityLog();
		assertEquals(5, log.size());
		assertTrue(log.get(0).startsWith("injectEvent("));
		assertEquals("onKeyDown(" + KeyEvent.KEYCODE_A + ")", log.get(1));
		assertEquals("onKeyUp(" + KeyEvent.KEYCODE_A + ")", log.get(2));
		assertTrue(log.get(3).startsWith("onTouchEvent("));
		assertTrue(log.get(4).startsWith("onGenericMotionEvent("));
	}

	@Test public void newIntentBecomesTheActivitysIntentAndReachesThePlayer()
	{
		Intent intent = new Intent("open");
		ShadowLog.clear();
		controller.newIntent(intent);
		// assertSame shows the activity replaced its intent with the very object passed in.
		assertSame(intent, activity.getIntent());
		assertEquals(List.of("newIntent(" + intent + ")"), unityLog());
	}

	@Test public void unloadedPlayerSendsTheTaskToTheBack()
	{
		activity.onUnityPlayerUnloaded();
		// Once the player is unloaded, the activity sends its task to the back rather than
		// finishing.
		assertTrue(shadowOf(activity).isTaskMovedToBack());
	}
}
