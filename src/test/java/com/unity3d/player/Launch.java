/*
 * The start. Under Robolectric, the Android host here, it does Android's and the player's part:
 * it opens the game from the manifest's launcher, answers the consent dialog by the system
 * property "consent" (agree, refuse or back), calls StartGame as the game's script does, closes
 * the game and opens it a second time. Run it with `mvn -q test -Dtest=Launch`.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class Launch
{
	@Test public void run() throws Exception
	{
		ShadowLog.stream = System.out;
		String consent = System.getProperty("consent", "agree");
		open(consent);
		System.out.println("--- opening the game a second time ---");
		open(consent);
	}

	private void open(String consent) throws Exception
	{
		// Android starts the launcher activity that the manifest names.
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (System.getProperty("unity") != null)
		{
			intent.putExtra("unity", System.getProperty("unity"));
		}
		Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent).create().start().resume();
		UnityPlayerActivity activity = (UnityPlayerActivity) controller.get();
		System.out.println("screen: " + ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getClass().getName()
			+ ", \"unity\" extra: " + activity.getIntent().getStringExtra("unity"));

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing())
		{
			System.out.println("dialog: " + shadowOf(dialog).getTitle()
				+ " [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]"
				+ " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
			System.out.println("answer: " + consent);
			if (consent.equals("back"))
			{
				dialog.cancel();
			}
			else
			{
				dialog.getButton(consent.equals("refuse") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE).performClick();
			}
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("process asked to end: " + ShadowProcess.wasKilled(Process.myPid()));
		}
		else
		{
			System.out.println("dialog: none");
		}

		// The game's script asks whether play may start once it is loaded.
		activity.StartGame();
		controller.pause().stop().destroy();
	}
}
