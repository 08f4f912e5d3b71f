/*
 * Plays one stream address in a service that MainActivity both starts and binds. onStartCommand
 * stores the address and builds a player. The broadcast receiver registered in onCreate then
 * switches between stopping that player and building a new one. Every state change passes through
 * setStatus, which refreshes the foreground notification and posts the status string on EventBus.
 * onDestroy releases the player and unregisters the receiver.
 */
package atc.a24network;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

/**
 * Plays the live stream for MainActivity and reports each change of state on EventBus as a
 * PlaybackStatus string, which MainActivity.onEvent turns into the status line and images.
 */
public class MediaPlayerService extends Service {
	/**
	 * The same id names the channel created on Android O and later and is given to each
	 * notification builder, so the two must match.
	 */
	private static final String CHANNEL_ID = "24network_playback";
	/**
	 * A fixed id makes each startForeground call replace the one notification instead of adding
	 * another.
	 */
	private static final int NOTIFICATION_ID = 1;

	private final IBinder iBinder = new LocalBinder();
	private MediaPlayer mediaPlayer;
	/**
	 * Set only by onStartCommand; a rebuild triggered by the broadcast reuses the last address
	 * given.
	 */
	private String mediaFile;

	public class LocalBinder extends Binder {
		public MediaPlayerService getService() {
			return MediaPlayerService.this;
		}
	}

	// MainActivity.playAudio sends this once bound: it stops a playing stream and starts it
	// again otherwise.
	private final BroadcastReceiver playNewAudio = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// isPlaying is false while LOADING, after an error and after a stop, so a broadcast in
			// any of those states builds a new player instead of stopping.
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				stopMedia();
			} else {
				initMediaPlayer();
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
			((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
		}
		IntentFilter filter = new IntentFilter(MainActivity.Broadcast_PLAY_NEW_AUDIO);
		// From Android 13 a receiver registered at runtime must say whether it is exported;
		// RECEIVER_NOT_EXPORTED limits it to broadcasts from inside the app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(playNewAudio, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(playNewAudio, filter);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return iBinder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		mediaFile = intent.getStringExtra("media");
		initMediaPlayer();
		return START_NOT_STICKY;
	}

	/**
	 * Each state goes to MainActivity over EventBus and into the foreground notification.
	 * startForegroundService obliges the service to go foreground at once, and every path of
	 * initMediaPlayer sets a state.
	 */
	private void setStatus(String status) {
		// The text is the part after the first underscore: "A_B" shows "B", and a status with no
		// underscore gives indexOf -1, so it shows whole.
		startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
				.setSmallIcon(R.mipmap.ic_launcher)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(status.substring(status.indexOf('_') + 1))
				.build());
		EventBus.getDefault().post(status);
	}

	private void initMediaPlayer() {
		// Releasing first means a rebuild does not leave the earlier player alive next to the new
		// one.
		releasePlayer();
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// With no connected network no player is made and mediaPlayer stays null, so the next
		// broadcast comes back here.
		if (network == null || !network.isConnected()) {
			setStatus(PlaybackStatus.IDLE);
			return;
		}
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
				.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
				.setUsage(AudioAttributes.USAGE_MEDIA)
				.build());
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// Playback starts only once asynchronous preparation ends, and PLAYING is reported
				// after start.
				mp.start();
				setStatus(PlaybackStatus.PLAYING);
			}
		});
		mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// Returning true marks the error as handled. The player is kept but not playing,
				// so the next broadcast rebuilds it.
				setStatus(PlaybackStatus.ERROR);
				return true;
			}
		});
		try {
			mediaPlayer.setDataSource(mediaFile);
		} catch (IOException e) {
			setStatus(PlaybackStatus.ERROR);
			return;
		}
		// LOADING is set before prepareAsync, so the foreground notification exists while the
		// stream prepares.
		setStatus(PlaybackStatus.LOADING);
		mediaPlayer.prepareAsync();
	}

	private void stopMedia() {
		// The stopped player is not released; it stays in mediaPlayer until the next
		// initMediaPlayer releases it.
		mediaPlayer.stop();
		setStatus(PlaybackStatus.STOPPED);
	}

	private void releasePlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		releasePlayer();
		unregisterReceiver(playNewAudio);
	}
}
