package atc.a24network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class PodcastTest extends AppHarness {
	/**
	 * Files must be added before the screen opens, because the listing is fetched when it opens.
	 */
	UnixFakeFileSystem files;

	@Before
	public void startServer() {
		files = startFtpServer();
	}

	/**
	 * kind is the id of the audio or video button on the podcast screen.
	 */
	MainActivity openPodcasts(int kind) {
		MainActivity activity = startMain();
		activity.findViewById(R.id.jPodcastBtn).performClick();
		activity.findViewById(kind).performClick();
		return activity;
	}

	/**
	 * Rows are direct children of the table, in the order of the listing.
	 */
	static TableRow row(MainActivity activity, int table, int index) {
		return (TableRow) ((TableLayout) activity.findViewById(table)).getChildAt(index);
	}

	@Test
	public void audioListingFillsTheTableAndPlaysFromTheArchive() throws Exception {
		// Of these three files, only the two .mp3 files belong in the audio table, shown without
		// their extension.
		files.add(new FileEntry(ARCHIVE + "/Morning Show.mp3"));
		files.add(new FileEntry(ARCHIVE + "/news.mp3"));
		files.add(new FileEntry(ARCHIVE + "/clip.mp4"));
		// The space is sent as %20; the registered info gives a 90 s length and no preparation
		// delay.
		String address = "https://media.example" + ARCHIVE + "/Morning%20Show.mp3";
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(address), new ShadowMediaPlayer.MediaInfo(90000, 0));
		MainActivity activity = openPodcasts(R.id.jAudioPodcast);

		waitFor(() -> activity.findViewById(R.id.podcasttablelayout) != null);
		TableLayout table = activity.findViewById(R.id.podcasttablelayout);
		// clip.mp4 is left out, leaving two rows.
		assertEquals(2, table.getChildCount());
		assertEquals("Morning Show", ((TextView) row(activity, R.id.podcasttablelayout, 0).getChildAt(0)).getText().toString());
		assertEquals("news", ((TextView) row(activity, R.id.podcasttablelayout, 1).getChildAt(0)).getText().toString());

		Button play = (Button) row(activity, R.id.podcasttablelayout, 0).getChildAt(1);
		play.performClick();
		// The label changes on the click itself, while the player is made off the main thread, so
		// the data source is waited for.
		assertEquals("STOP", play.getText().toString());
		waitFor(() -> activity.mjMedialPlayerInstace != null && shadowOf(activity.mjMedialPlayerInstace).getDataSource() != null);
		assertEquals(DataSource.toDataSource(address), shadowOf(activity.mjMedialPlayerInstace).getDataSource());
	}

	/** A slow network: off the main thread, making and preparing a player wait until the test lets them go on. */
	@Implements(MediaPlayer.class)
	public static class SlowNetworkPlayer extends ShadowMediaPlayer {
		/**
		 * A count of zero lets await return at once, so only tests that put in a new latch are
		 * held.
		 */
		static CountDownLatch held = new CountDownLatch(0);

		static void waitOffTheMainThread() {
			// Only background threads wait; blocking the main thread would stop the test's own
			// looper idling and countDown.
			if (Looper.myLooper() != Looper.getMainLooper()) {
				try {
					held.await();
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
			}
		}

		@Implementation
		@Override
		protected void prepare() {
			// Preparing is held here, and creating a player is held by the create listener the
			// test installs.
			waitOffTheMainThread();
			super.prepare();
		}
	}

	@Test
	@Config(shadows = SlowNetworkPlayer.class)
	public void playOnAnotherRowWhileTheFirstPreparesLeavesOnlyThatPlayer() throws Exception {
		// Each name is added to the archive and given media info at its playback address.
		for (String name : new String[]{"first.mp3", "second.mp3"}) {
			files.add(new FileEntry(ARCHIVE + "/" + name));
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.example" + ARCHIVE + "/" + name), new ShadowMediaPlayer.MediaInfo(90000, 0));
		}
		MainActivity activity = openPodcasts(R.id.jAudioPodcast);
		waitFor(() -> activity.findViewById(R.id.podcasttablelayout) != null);
		List<MediaPlayer> podcastPlayers = new CopyOnWriteArrayList<>();
		// Set after the listing, so only players made for podcast rows are collected; the list
		// takes adds from background threads.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> {
			podcastPlayers.add(player);
			// As on a device, a released player refuses further calls.
			shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
			SlowNetworkPlayer.waitOffTheMainThread();
		});
		// A new latch of count 1 holds every background player until countDown.
		SlowNetworkPlayer.held = new CountDownLatch(1);

		// Both rows are clicked while the first player is still held; releasing the latch lets
		// both go on in either order.
		row(activity, R.id.podcasttablelayout, 0).getChildAt(1).performClick();
		row(activity, R.id.podcasttablelayout, 1).getChildAt(1).performClick();
		SlowNetworkPlayer.held.countDown();
		waitFor(() -> activity.mjMedialPlayerInstace != null && activity.mjMedialPlayerInstace.isPlaying());

		// The row's tag is the file name that is appended to the archive address.
		String second = "https://media.example" + ARCHIVE + "/" + row(activity, R.id.podcasttablelayout, 1).getTag();
		assertEquals(DataSource.toDataSource(second), shadowOf(activity.mjMedialPlayerInstace).getDataSource());
		for (MediaPlayer player : podcastPlayers) {
			// Only the second row's player is STARTED; every other collected player must have been
			// released, ending in END.
			assertEquals(player == activity.mjMedialPlayerInstace ? ShadowMediaPlayer.State.STARTED : ShadowMediaPlayer.State.END, shadowOf(player).getState());
		}
	}

	@Test
	public void videoListingFillsTheTableAndPlaysInTheVideoView() throws Exception {
		files.add(new FileEntry(ARCHIVE + "/Morning Show.mp3"));
		// Only the .mp4 file belongs in the video table.
		files.add(new FileEntry(ARCHIVE + "/studio session.mp4"));
		MainActivity activity = openPodcasts(R.id.jVideoPodcast);

		waitFor(() -> activity.findViewById(R.id.videopodtablelayout) != null);
		TableLayout table = activity.findViewById(R.id.videopodtablelayout);
		assertEquals(1, table.getChildCount());
		assertEquals("studio session", ((TextView) row(activity, R.id.videopodtablelayout, 0).getChildAt(0)).getText().toString());

		Button play = (Button) row(activity, R.id.videopodtablelayout, 0).getChildAt(1);
		play.performClick();
		assertEquals("STOP", play.getText().toString());
		// The video view is a static field of MainActivity; its URI carries the name encoded with
		// %20.
		assertEquals("https://media.example" + ARCHIVE + "/studio%20session.mp4", shadowOf(MainActivity.videoView).getVideoURIString());
	}

	@Test
	public void emptyFolderShowsTheDialogWhoseOkReturnsToTheMainScreen() throws Exception {
		// No files are added, so the listing is empty and the activity shows its dialog.
		MainActivity activity = openPodcasts(R.id.jAudioPodcast);

		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No files are in podcast", shadowOf(dialog).getMessage().toString());
		// The neutral button is the dialog's OK, which brings back the main layout.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idleFor(0);
		assertNotNull(activity.findViewById(R.id.playBtn));
	}

	@Test
	public void unreachableServerIsToldAndEndsInTheDialog() throws Exception {
		// With the server stopped, connect fails; Ftp stores the error, toasts it and hands an
		// empty list, which leads to the same dialog.
		ftpServer.stop();
		openPodcasts(R.id.jVideoPodcast);

		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("No files are in podcast", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(true, ShadowToast.getTextOfLatestToast().startsWith("Podcasts could not be listed"));
	}
}
