package atc.a24network;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts MainActivity the way Android joins it to the live stream service, which Robolectric
 * records but does not run: the service is built here, its binder handed to bindService and the
 * recorded start delivered to it.
 */
abstract class AppHarness {
	static final String STREAM = "https://stream.example/24network.m3u8";
	static final String ARCHIVE = "/Podcast/24NetworkPodcast/archives";

	final Application app = RuntimeEnvironment.getApplication();
	ActivityController<MainActivity> main;
	ServiceController<MediaPlayerService> service;
	Intent startedService;
	FakeFtpServer ftpServer;

	MainActivity startMain() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(STREAM), new ShadowMediaPlayer.MediaInfo(60000, 500));
		service = Robolectric.buildService(MediaPlayerService.class).create();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class), service.get().onBind(null));
		main = Robolectric.buildActivity(MainActivity.class).setup();
		// The notification permission request of onCreate is not part of what the tests look at.
		shadowOf(app).clearNextStartedActivities();
		startedService = shadowOf(app).getNextStartedService();
		service.withIntent(startedService).startCommand(0, 1);
		return main.get();
	}

	/** Serves an anonymous FTP login with the empty podcast archive on a free port, and points the app's setting at it. */
	UnixFakeFileSystem startFtpServer() {
		UnixFakeFileSystem files = new UnixFakeFileSystem();
		files.add(new DirectoryEntry(ARCHIVE));
		UserAccount anonymous = new UserAccount("anonymous", "", "/");
		anonymous.setPasswordRequiredForLogin(false);
		ftpServer = new FakeFtpServer();
		ftpServer.addUserAccount(anonymous);
		ftpServer.setFileSystem(files);
		ftpServer.setServerControlPort(0);
		ftpServer.start();
		System.setProperty("ftp.host", "127.0.0.1");
		System.setProperty("ftp.port", String.valueOf(ftpServer.getServerControlPort()));
		return files;
	}

	@After
	public void stopAll() {
		if (main != null) {
			main.destroy();
		}
		if (ftpServer != null) {
			ftpServer.stop();
		}
	}

	/** Runs the main looper for the given time, in which the stream gets prepared. */
	static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Lets the main looper and the tasks' background threads run until the condition holds. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idleFor(100);
		}
		assertTrue(done.getAsBoolean());
	}
}
