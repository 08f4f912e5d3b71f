package atc.a24network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PodcastTest extends AppHarness {
	UnixFakeFileSystem files;

	@Before
	public void startServer() {
		files = startFtpServer();
	}

	MainActivity openPodcasts(int kind) {
		MainActivity activity = startMain();
		activity.findViewById(R.id.jPodcastBtn).performClick();
		activity.findViewById(kind).performClick();
		return activity;
	}

	static TableRow row(MainActivity activity, int table, int index) {
		return (TableRow) ((TableLayout) activity.findViewById(table)).getChildAt(index);
	}

	@Test
	public void audioListingFillsTheTableAndPlaysFromTheArchive() throws Exception {
		files.add(new FileEntry(ARCHIVE + "/Morning Show.mp3"));
		files.add(new FileEntry(ARCHIVE + "/news.mp3"));
		files.add(new FileEntry(ARCHIVE + "/clip.mp4"));
		String address = "https://media.example" + ARCHIVE + "/Morning%20Show.mp3";
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(address), new ShadowMediaPlayer.MediaInfo(90000, 0));
		MainActivity activity = openPodcasts(R.id.jAudioPodcast);

		waitFor(() -> activity.findViewById(R.id.podcasttablelayout) != null);
		TableLayout table = activity.findViewById(R.id.podcasttablelayout);
		assertEquals(2, table.getChildCount());
		assertEquals("Morning Show", ((TextView) row(activity, R.id.podcasttablelayout, 0).getChildAt(0)).getText().toString());
		assertEquals("news", ((TextView) row(activity, R.id.podcasttablelayout, 1).getChildAt(0)).getText().toString());

		Button play = (Button) row(activity, R.id.podcasttablelayout, 0).getChildAt(1);
		play.performClick();
		assertEquals("STOP", play.getText().toString());
		waitFor(() -> activity.mjMedialPlayerInstace != null && shadowOf(activity.mjMedialPlayerInstace).getDataSource() != null);
		assertEquals(DataSource.toDataSource(address), shadowOf(activity.mjMedialPlayerInstace).getDataSource());
	}

	@Test
	public void videoListingFillsTheTableAndPlaysInTheVideoView() throws Exception {
		files.add(new FileEntry(ARCHIVE + "/Morning Show.mp3"));
		files.add(new FileEntry(ARCHIVE + "/studio session.mp4"));
		MainActivity activity = openPodcasts(R.id.jVideoPodcast);

		waitFor(() -> activity.findViewById(R.id.videopodtablelayout) != null);
		TableLayout table = activity.findViewById(R.id.videopodtablelayout);
		assertEquals(1, table.getChildCount());
		assertEquals("studio session", ((TextView) row(activity, R.id.videopodtablelayout, 0).getChildAt(0)).getText().toString());

		Button play = (Button) row(activity, R.id.videopodtablelayout, 0).getChildAt(1);
		play.performClick();
		assertEquals("STOP", play.getText().toString());
		assertEquals("https://media.example" + ARCHIVE + "/studio%20session.mp4", shadowOf(MainActivity.videoView).getVideoURIString());
	}

	@Test
	public void emptyFolderShowsTheDialogWhoseOkReturnsToTheMainScreen() throws Exception {
		MainActivity activity = openPodcasts(R.id.jAudioPodcast);

		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No files are in podcast", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idleFor(0);
		assertNotNull(activity.findViewById(R.id.playBtn));
	}

	@Test
	public void unreachableServerIsToldAndEndsInTheDialog() throws Exception {
		ftpServer.stop();
		openPodcasts(R.id.jVideoPodcast);

		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("No files are in podcast", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(true, ShadowToast.getTextOfLatestToast().startsWith("Podcasts could not be listed"));
	}
}
