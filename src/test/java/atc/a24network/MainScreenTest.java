/*
 * Drives MainActivity's buttons, menu, text feedback form, back key and permission callbacks after
 * the harness has started it with the stream service. Started intents are read one by one from the
 * shadow in the order they were started, so each read follows the action that produced it. Screens
 * are recognised by a view that only that layout contains.
 */
package atc.a24network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppHarness {
	/**
	 * The text every share must carry.
	 */
	static final String STORE_LINK = "https://play.google.com/store/apps/details?id=atc.a24network";

	/**
	 * Share goes through a chooser whose EXTRA_INTENT is a SEND intent with the store link as its
	 * text.
	 */
	static void assertShares(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void shareFacebookAndYouTubeButtonsStartTheirIntents() {
		MainActivity activity = startMain();

		activity.findViewById(R.id.jShareBtn).performClick();
		// The share button and the share menu item must build the same chooser.
		assertShares(shadowOf(activity).getNextStartedActivity());
		shadowOf(activity).clickMenuItem(R.id.share);
		assertShares(shadowOf(activity).getNextStartedActivity());

		activity.findViewById(R.id.jfbBtn).performClick();
		// With no app of package com.facebook.katana installed, the page opens by its web address.
		assertEquals("https://social.example/station-page/", shadowOf(activity).getNextStartedActivity().getDataString());
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		shadowOf(activity.getPackageManager()).installPackage(facebook);
		activity.findViewById(R.id.jfbBtn).performClick();
		assertEquals("fb://facewebmodal/f?href=https://social.example/station-page/", shadowOf(activity).getNextStartedActivity().getDataString());

		activity.findViewById(R.id.jyoutubeBtn).performClick();
		Intent channel = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, channel.getAction());
		assertEquals("https://video.example/channel/station-channel", channel.getDataString());
	}

	@Test
	public void textFeedbackSendOpensTheMailApp() {
		MainActivity activity = startMain();
		activity.findViewById(R.id.jFeedback).performClick();
		activity.findViewById(R.id.tf).performClick();
		((EditText) activity.findViewById(R.id.editTextMessage)).setText("Great show");

		// The code changes the intent after starting it, so it is copied as it is started.
		Intent[] started = new Intent[1];
		InstrumentationRegistry.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
			@Override
			public Instrumentation.ActivityResult onStartActivity(Intent intent) {
				started[0] = new Intent(intent);
				return null;
			}
		});
		// The monitor sees the intent at the moment it is started, before the activity changes it.
		activity.findViewById(R.id.buttonSend).performClick();
		Intent mail = started[0];
		assertEquals(Intent.ACTION_VIEW, mail.getAction());
		// The body is URL-encoded, so "Great show" becomes "Great%20show", while the subject stays
		// as written.
		assertEquals("mailto:?subject=FeedBack From 24 Network&body=Great%20show&to=feedback@station.example", mail.getDataString());
	}

	@Test
	public void menuOpensTheScreensAndGoesHome() {
		MainActivity activity = startMain();

		shadowOf(activity).clickMenuItem(R.id.Contact);
		assertNotNull(activity.findViewById(R.id.contactDetail));
		shadowOf(activity).clickMenuItem(R.id.Feedback);
		assertNotNull(activity.findViewById(R.id.editTextMessage));
		shadowOf(activity).clickMenuItem(R.id.Feedbackvm);
		assertNotNull(activity.findViewById(R.id.chronometer));

		// Home starts firstActivity from whichever inner screen is showing.
		shadowOf(activity).clickMenuItem(R.id.jhomeBtn);
		assertEquals(firstActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backReturnsFromAnInnerScreenThenLeavesForTheLauncher() {
		MainActivity activity = startMain();
		activity.findViewById(R.id.jPodcastBtn).performClick();
		// The podcast screen replaces the main layout, so the play button is gone.
		assertNull(activity.findViewById(R.id.playBtn));

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertNotNull(activity.findViewById(R.id.playBtn));
		// The first back only restores the main layout and starts nothing; the second leaves for
		// firstActivity.
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(firstActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void permissionResultsAreToasted() {
		MainActivity activity = startMain();
		int granted = PackageManager.PERMISSION_GRANTED, denied = PackageManager.PERMISSION_DENIED;
		String[] recording = {Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO};

		// Request code 22 is the notification request, and its toast follows the single result.
		activity.onRequestPermissionsResult(22, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{granted});
		assertEquals("Notification Permission Granted", ShadowToast.getTextOfLatestToast());
		activity.onRequestPermissionsResult(22, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{denied});
		assertEquals("Notification Permission Denied", ShadowToast.getTextOfLatestToast());
		// For RequestPermissionCode33 both results must be granted; one denial among them gives
		// "Permission Denied".
		activity.onRequestPermissionsResult(MainActivity.RequestPermissionCode33, recording, new int[]{granted, granted});
		assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
		activity.onRequestPermissionsResult(MainActivity.RequestPermissionCode33, recording, new int[]{granted, denied});
		assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
	}
}
