/*
 * Drives the voice feedback screen. It covers the permission request when permissions are missing,
 * recording then sending to the fake FTP server, the thank-you or connection message that
 * FtpTask's result produces, and a recorder that fails on start or stop. The upload answer arrives
 * through MainActivity.completeUpload and shows in the textView.
 */
package atc.a24network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaRecorder;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceFeedbackTest extends AppHarness {

	/**
	 * Opens the feedback screen and then its voice form.
	 */
	MainActivity openVoiceFeedback() {
		MainActivity activity = startMain();
		activity.findViewById(R.id.jFeedback).performClick();
		activity.findViewById(R.id.vf).performClick();
		return activity;
	}

	/** Records and stops, then leaves a file where the recorder would have written it. */
	MainActivity recorded() throws Exception {
		// Without these grants the record button asks for them instead of recording.
		shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO);
		MainActivity activity = openVoiceFeedback();
		// The first click starts recording and the second stops it.
		activity.findViewById(R.id.button).performClick();
		activity.findViewById(R.id.button).performClick();
		// The shadow recorder writes no file, so the test writes a few bytes at the activity's
		// save path for the upload to send.
		Files.write(new File(activity.AudioSavePathInDevice).toPath(), new byte[]{1, 2, 3});
		return activity;
	}

	/**
	 * Stays empty until the upload result arrives, which is what waitFor tests.
	 */
	static String message(MainActivity activity) {
		return ((TextView) activity.findViewById(R.id.textView)).getText().toString().trim();
	}

	@Test
	public void recordingAsksForThePermissionsWhenMissing() {
		MainActivity activity = openVoiceFeedback();
		activity.findViewById(R.id.button).performClick();

		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(MainActivity.RequestPermissionCode33, request.requestCode);
		assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
		// The preview button stays disabled while nothing has been recorded.
		assertFalse(activity.findViewById(R.id.button3).isEnabled());
	}

	@Test
	public void recordingThenSendUploadsTheStampedFileAndThanks() throws Exception {
		UnixFakeFileSystem files = startFtpServer();
		MainActivity activity = recorded();
		assertTrue(activity.findViewById(R.id.button3).isEnabled());
		assertTrue(activity.findViewById(R.id.button5).isEnabled());

		activity.findViewById(R.id.button5).performClick();
		waitFor(() -> !message(activity).isEmpty());
		assertEquals("Thank you for your feedback!", message(activity));
		List<?> uploaded = files.listNames("/");
		// The name is the upload's stamp, five groups of 2, 2, 6, 2 and 2 digits joined by
		// hyphens, then 24NetworkListenerFeedback.m4a. It sits in the login folder "/" because
		// FtpTask uploads without changing folder.
		assertTrue(uploaded.toString(), uploaded.stream().anyMatch(name -> ((String) name).matches("\\d\\d-\\d\\d-\\d{6}-\\d\\d-\\d\\d24NetworkListenerFeedback\\.m4a")));

		// The sent recording has been moved away, which a device's player reports as not found.
		ShadowMediaPlayer.addException(DataSource.toDataSource(activity.AudioSavePathInDevice), new FileNotFoundException());
		ImageButton preview = activity.findViewById(R.id.button3);
		preview.performClick();
		// When the player cannot open the file, the preview button keeps the pl image.
		assertEquals(R.drawable.pl, shadowOf(preview.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void sendWithoutServerAsksToCheckTheConnection() throws Exception {
		startFtpServer();
		// Started and then stopped, so the ftp.port setting points at a closed port and the
		// connection fails, giving result 2.
		ftpServer.stop();
		MainActivity activity = recorded();

		activity.findViewById(R.id.button5).performClick();
		waitFor(() -> !message(activity).isEmpty());
		assertEquals("Please Check Your Connection!", message(activity));
	}

	/** A device's recorder: start fails while the microphone is busy, and stop fails as it does right after start, with nothing recorded. */
	@Implements(MediaRecorder.class)
	public static class DeviceRecorder extends ShadowMediaRecorder {
		/**
		 * Static so the test can switch it between clicks; the shadow reads it at each start.
		 */
		static boolean microphoneBusy;

		@Implementation
		protected void start() {
			if (microphoneBusy) {
				throw new IllegalStateException("start failed");
			}
		}

		@Implementation
		protected void stop() {
			// Stop fails on every call, as it does on a device when nothing has been recorded.
			throw new RuntimeException("stop failed");
		}
	}

	@Test
	@Config(shadows = DeviceRecorder.class)
	public void failedRecordingLeavesTheScreenReadyToRecord() {
		shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO);
		MainActivity activity = openVoiceFeedback();
		ImageButton record = activity.findViewById(R.id.button);

		DeviceRecorder.microphoneBusy = true;
		// A start that throws leaves the record button on its re image.
		record.performClick();
		assertEquals(R.drawable.re, shadowOf(record.getDrawable()).getCreatedFromResId());

		DeviceRecorder.microphoneBusy = false;
		// This start succeeds and the next click's stop throws; the screen returns to re and the
		// preview stays disabled.
		record.performClick();
		record.performClick();
		assertEquals(R.drawable.re, shadowOf(record.getDrawable()).getCreatedFromResId());
		assertFalse(activity.findViewById(R.id.button3).isEnabled());
	}
}
