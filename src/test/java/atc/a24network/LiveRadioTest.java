/*
 * Follows the live stream from MainActivity into MediaPlayerService, joined by the harness, and
 * checks the status line, play button and images drawn for each state. The harness gives STREAM a
 * 500 ms preparation delay, so the stream stays LOADING until the looper is idled past it.
 */
package atc.a24network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveRadioTest extends AppHarness {

	@Test
	public void streamStartsAndFollowsTheService() {
		// A one-element array lets the lambda keep the shadow of the latest player the service
		// creates.
		ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
		MainActivity activity = startMain();
		TextView status = activity.findViewById(R.id.jsloading);
		ImageButton playButton = activity.findViewById(R.id.playBtn);

		assertEquals(MediaPlayerService.class.getName(), startedService.getComponent().getClassName());
		assertEquals(STREAM, startedService.getStringExtra("media"));
		// Right after start the service is LOADING, which the activity shows as "Reconnecting..".
		assertEquals("Reconnecting..", status.getText().toString());
		assertEquals("LOADING", shadowOf(shadowOf(service.get()).getLastForegroundNotification()).getContentText());

		// 1000 ms passes the 500 ms preparation delay, so onPrepared runs and reports PLAYING.
		idleFor(1000);
		assertEquals("Now Playing", status.getText().toString());
		assertEquals(R.drawable.stop, shadowOf(playButton.getDrawable()).getCreatedFromResId());

		// Clicking while playing makes the service stop the player.
		playButton.performClick();
		idleFor(1000);
		assertEquals("Stopped..", status.getText().toString());
		assertEquals(R.drawable.play, shadowOf(playButton.getDrawable()).getCreatedFromResId());

		// This click rebuilds the player, and player[0] now holds the new one; an error raised
		// before it prepares leaves the state ERROR, shown as "Paused..".
		playButton.performClick();
		player[0].invokeErrorListener(1, 0);
		assertEquals("Paused..", status.getText().toString());
	}

	@Test
	public void statusAndHomeOnAnInnerScreenReachTheMainScreen() {
		MainActivity activity = startMain();
		ImageView leftGif = activity.findViewById(R.id.jLeftGif);
		shadowOf(activity).clickMenuItem(R.id.Contact);

		// The stream gets ready while the contact screen shows.
		idleFor(1000);
		assertEquals(R.drawable.gif, shadowOf(leftGif.getDrawable()).getCreatedFromResId());

		shadowOf(activity).clickMenuItem(R.id.jhomeBtn);
		// Home puts the left image back to its still drawable.
		assertEquals(R.drawable.left, shadowOf(leftGif.getDrawable()).getCreatedFromResId());
		assertEquals(firstActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noConnectionLeavesTheStreamIdle() {
		// With no active network, initMediaPlayer reports IDLE and creates no player.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		MainActivity activity = startMain();

		assertEquals("No Internet Connection", ((TextView) activity.findViewById(R.id.jsloading)).getText().toString());
		assertEquals("Check your internet connections", ShadowToast.getTextOfLatestToast());
	}
}
