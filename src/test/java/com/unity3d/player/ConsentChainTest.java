/*
 * Robolectric tests that take UnityPlayerActivity through its first-launch consent dialog and the
 * SDK chain that sets canGaming, and through StartGame, Logout and Login. A test opens an
 * activity, clicks or cancels the latest AlertDialog, then idles the main looper so work posted by
 * the dialog runs before the asserts. State carries between steps through the "isFirstStart" flag
 * in the "base" preferences and through HykbLogin's static user, which setUp clears. The two
 * subclasses either count InitFcmSDK calls or start with an empty game id so that init fails.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;

import java.util.List;

import com.m3839.sdk.login.HykbLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The consent dialog, the SDK chain behind it, StartGame and Logout.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentChainTest
{
	// Counts the age-check inits, to show that every path to play goes through the age check.
	public static class CountingActivity extends UnityPlayerActivity
	{
		/**
		 * Counts InitFcmSDK calls on this one instance, so each opened activity starts again at 0.
		 */
		int fcmInits = 0;

		@Override protected void InitFcmSDK()
		{
			fcmInits++;
			// Calling up keeps the real chain running, so canGaming can still turn true.
			super.InitFcmSDK();
		}
	}

	public static class NoGameIdActivity extends UnityPlayerActivity
	{
		{
			// The instance initializer runs in the constructor, before Robolectric calls onCreate,
			// so the chain already sees the empty id; each SDK init shown here answers an empty id
			// with onFailed(1001, ...).
			gameId = "";
		}
	}

	@Before public void setUp()
	{
		// The signed-in user is the SDK's static state and outlives a test.
		HykbLogin.logout(null);
	}

	private SharedPreferences base()
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences("base", Context.MODE_PRIVATE);
	}

	private void consentGiven()
	{
		// commit writes at once, so an activity opened right after reads false and shows no
		// dialog.
		base().edit().putBoolean("isFirstStart", false).commit();
	}

	private <T extends UnityPlayerActivity> T open(Class<T> activityClass)
	{
		// setup() runs create, start, postCreate, resume and makes the window visible, so a
		// consent dialog is already showing when this returns.
		return Robolectric.buildActivity(activityClass).setup().get();
	}

	private AlertDialog answer(int button)
	{
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		// A click may post work rather than run it; idling runs it before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	private String lastUnityLog()
	{
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
		// Throws if nothing was logged under "Unity" yet.
		return logs.get(logs.size() - 1).msg;
	}

	@Test public void agreeSavesTheFlagAndRunsTheChain()
	{
		UnityPlayerActivity activity = open(UnityPlayerActivity.class);
		assertFalse(activity.canGaming);
		assertFalse(answer(AlertDialog.BUTTON_POSITIVE).isShowing());
		assertFalse(base().getBoolean("isFirstStart", true));
		assertTrue(activity.canGaming);
	}

	@Test public void refuseEndsTheProcessAndSavesNothing()
	{
		UnityPlayerActivity activity = open(UnityPlayerActivity.class);
		answer(AlertDialog.BUTTON_NEGATIVE);
		// ShadowProcess records the kill, so the JVM and the test keep running.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertFalse(base().contains("isFirstStart"));
		assertFalse(activity.canGaming);
	}

	@Test public void backSavesNothingAndStartsNothing()
	{
		UnityPlayerActivity activity = open(UnityPlayerActivity.class);
		// cancel() stands for the back key: neither button is pressed.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(base().contains("isFirstStart"));
		assertNull(HykbLogin.getUser());
		assertFalse(activity.canGaming);
	}

	@Test public void laterLaunchShowsNoDialogAndRunsTheChainAtOnce()
	{
		consentGiven();
		UnityPlayerActivity activity = open(UnityPlayerActivity.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(activity.canGaming);
	}

	@Test public void failedInitStopsTheChain()
	{
		consentGiven();
		NoGameIdActivity activity = open(NoGameIdActivity.class);
		assertNull(HykbLogin.getUser());
		assertFalse(activity.canGaming);
	}

	@Test public void signedInUserStillPassesTheAgeCheck()
	{
		consentGiven();
		// The first open signs in through HykbLogin.login, and that user stays in static state.
		assertEquals(1, open(CountingActivity.class).fcmInits);
		CountingActivity again = open(CountingActivity.class);
		// The second activity finds the user already signed in, yet it still calls InitFcmSDK
		// once.
		assertEquals(1, again.fcmInits);
		assertTrue(again.canGaming);
	}

	@Test public void startGameSendsWhetherThePlayMayStart()
	{
		UnityPlayerActivity activity = open(UnityPlayerActivity.class);
		activity.StartGame();
		// Before any answer the chain has not run, so EnterGame carries false; after the click it
		// carries true.
		assertEquals("UnitySendMessage(HaoYouKuaiBao, EnterGame, false)", lastUnityLog());
		answer(AlertDialog.BUTTON_POSITIVE);
		activity.StartGame();
		assertEquals("UnitySendMessage(HaoYouKuaiBao, EnterGame, true)", lastUnityLog());
	}

	@Test public void logoutSignsOutSoTheNextLoginOpensTheLogin()
	{
		consentGiven();
		CountingActivity activity = open(CountingActivity.class);
		activity.Logout();
		assertNull(HykbLogin.getUser());
		activity.Login();
		assertNotNull(HykbLogin.getUser());
		// One call from the launch chain and one from the new sign-in started by Login.
		assertEquals(2, activity.fcmInits);
	}
}
