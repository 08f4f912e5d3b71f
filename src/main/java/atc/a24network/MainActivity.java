/*
 * Runs a live radio player and swaps its whole content view between the home layout and secondary
 * screens for feedback, voice recording, contact details and audio or video podcast lists; home
 * buttons and the back key return by re-setting the kept home view. Live audio plays in a bound
 * foreground service. playAudio starts and binds that service the first time, and after that it
 * only sends the service a broadcast that stays inside this package. The service's status strings
 * come back over EventBus to onEvent, which drives the status text, the marquee and the play
 * button. The podcast screens wait on a background listing task that calls completeUpload, polling
 * once a second until the split lists are ready, then build one table row per file around a single
 * shared remote player. Voice feedback is recorded to a fixed file, previewed, renamed with a
 * timestamp and handed to an upload task whose outcome arrives through the static
 * completeUpload(int).
 */
package atc.a24network;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import it.sauronsoftware.ftp4j.FTPDataTransferListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends AppCompatActivity {
	/**
	 * The home layout, inflated once in onCreate. Every home button and back action re-sets this
	 * same instance, so its views, listeners and playback state survive while other screens are
	 * shown.
	 */
	private static View mainView;
	private static View feedbackbothView;
	private static View feedbackvmView;
	private static View feedbackView;
	private static View contactUsView;
	private static View podcastView = null;
	private static View podcastbothView = null;
	private static View podcasttableView = null;
	/**
	 * Static so the static completeUpload(int) can write the upload outcome into it. It points at
	 * the status text of the latest voice feedback screen and stays null until that screen has
	 * opened once.
	 */
	private static TextView textView;
	public static VideoView videoView;
	public static LinearLayout videoviewlayout, videofileslayout;

	public static View videoPodcastView = null;
	static String valueTest;
	ImageButton buttonStart, buttonSend, buttonPlayLastRecordAudio, buttonStopPlayingRecording, buttonhome, buttonhomepod, jplayBtn;
	static Button button2;
	Button button1, buttonnew;
	private static Button playButton;
	static TableLayout tableLayout;
	private Button dwnldbutton;
	MediaRecorder mediaRecorder;
	/**
	 * Loop counter shared by the static completeUpload(ArrayList).
	 */
	static int i;
	/**
	 * Set back to this activity whenever a secondary screen opens. The podcast code inflates
	 * layouts and builds alert dialogs from it, and dialogs need an activity context rather than
	 * the application one.
	 */
	public static Context jAppContext = null;
	MediaPlayer mediaPlayer, mjMedialPlayerInstace;
	MediaPlayer aboutsong;
	private MediaPlayer mp;
	TextView info;
	private SeekBar mSeekBar;
	TextView tv1, tv2, tv3, state;
	static int itemCount = 0;
	static int icount = 0;
	WebView webMedia1;
	private ProgressDialog mProgressDialog;
	public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
	Random random;
	/**
	 * Filled in by serviceConnection once the bind completes. onDestroy calls stopSelf on it, so
	 * it must be set by then.
	 */
	private MediaPlayerService player;
	/**
	 * Decides whether playAudio starts and binds the service or only broadcasts to it. It is also
	 * saved to and restored from the instance state bundle.
	 */
	boolean serviceBound = false;
	/**
	 * Whether the live stream is shown as playing. changePlayPauseMain sets it from each status
	 * event, the play button flips it, and the podcast and recording paths read it to stop the
	 * stream before their own playback.
	 */
	boolean bPlayBtn = true;
	/**
	 * Set by the podcast chooser buttons before the listing starts. setValueTest reads it once the
	 * lists are ready and builds the audio table when it is true, or the video table when it is
	 * false.
	 */
	boolean bAudioPodcast = false;
	boolean isplayingsong = true;
	private boolean OpenFeedBackForm;

	/**
	 * Action of the broadcast that playAudio sends to an already bound service. The sender
	 * restricts the broadcast to this package.
	 */
	public static final String Broadcast_PLAY_NEW_AUDIO = "atc.a24network.PlayNewAudio";

	/**
	 * Entries of the last listing whose names contain .mp4. completeUpload(ArrayList) fills this
	 * list and setVideoPodcastTable builds one row per entry.
	 */
	static ArrayList listItemsVideonew = new ArrayList();
	private MediaController fullmediaC;

	public static final int RequestPermissionCode = 1;
	public static final int RequestPermissionCode33 = 33;
	/**
	 * Path of the voice recording. It is set when recording starts and is then used by
	 * MediaRecorderReady, the preview player and the send button, so those only work once a
	 * recording has begun.
	 */
	String AudioSavePathInDevice = null;

	public static String PACKAGE_NAME;

	/**
	 * Pool for CreateRandomAudioFileName. Each of its 16 letters is equally likely on every draw.
	 */
	String RandomAudioFileName = "ABCDEFGHIJKLMNOP";
	/**
	 * Controller shared by the video podcast player. It is built in onCreate and anchored to the
	 * VideoView each time a video starts.
	 */
	private MediaController mediac;
	private Handler mSeekbarUpdateHandler = new Handler();

	Runnable runnable;
	private CountDownTimer runTimer;
	/**
	 * Preview position and length in milliseconds, held as doubles. SeekUpdation formats them for
	 * the labels and ends the preview when the two are equal.
	 */
	private double startTime = 0;
	private double finalTime = 0;
	/**
	 * Created with the activity on the main thread, so the preview and podcast position ticks
	 * posted here run on the main thread.
	 */
	private Handler myHandler = new Handler();
	boolean bReloadUrl = true;
	boolean bPausedActivity = false;

	static Cursor cursor;
	static String[] ListElements = new String[]{};
	/**
	 * Listing entries that are not video. The audio table has one row per entry, and each row id
	 * is that entry's index in this list.
	 */
	static ArrayList listItemsnew = new ArrayList();
	List<String> ListElementsArrayList;

	static ArrayAdapter<String> adapter;
	static TableRow tableRow;
	static ListView listView;
	static ContentResolver contentResolver;
	static Context jcontext;
	static TableRow row1;
	boolean bMute = false;
	boolean bbuttonplay = false;
	boolean bbuttonStart = false;
	boolean bbuttonsend = false;
	boolean pbPlayBtn = false;

	final Handler playinfohandler = new Handler();
	Runnable mRunnable;
	final Handler handler = new Handler();
	int toggle = 1;

	/**
	 * Stall detector for podcast playback. iProgessCount counts 100 ms ticks whose position did
	 * not move, and the value 11 means the waiting dialog is showing. iPrevProgessValue holds the
	 * last position seen.
	 */
	int iProgessCount = 0;
	int iPrevProgessValue = 0;
	boolean bCompletePodcast = false;
	/**
	 * While false, the podcast listing poll keeps rescheduling itself once a second. setValueTest
	 * sets it to true after it has shown a table or the empty-list dialog.
	 */
	boolean bPodSeekRunnable = false;
	Runnable podseekrunnable;
	final Handler podseekhandler = new Handler();
	Array[] array;
	/**
	 * Set by completeUpload(ArrayList) once both split lists are filled, and cleared by
	 * getPodcastTable before a new listing starts. setValueTest does nothing while it is false.
	 */
	static boolean bstate = false;
	private View jvolumeBar;
	private SeekBar seekBar;
	LinearLayout seekbarllayout;
	LinearLayout tablellayout;
	static final String AUDIO_PATH = null;
	LinearLayout ll;
	/**
	 * Address of the live stream's m3u8 playlist. playAudio puts it into the service intent only
	 * on the first start; later calls just broadcast.
	 */
	String StreamURL = "https://stream.example/24network.m3u8";

	GifImageView jLeftGif, jRightGif;
	TextView ptv1, ptv2, ptv3;

	Handler mHandler;
	/**
	 * HTML marquee pages for the status strip. onEvent shows news1 for PLAYING and news2 for any
	 * status string it does not list.
	 */
	String news1 = "<html><FONT color='Red' FACE='Times New Roman' size = '4'><marquee behavior='scroll' direction='left' scrollamount=5> 24 Network Live From Studio</marquee></FONT></html>";
	String news2 = "<html><FONT color='Red' FACE='Times New Roman' size = '4'><marquee behavior='scroll' direction='left' scrollamount=5> 24 Network After Hour Showcase</marquee></FONT></html>";

	/**
	 * Registered in onCreate, before the activity starts, as the activity result API requires. It
	 * receives the outcome of the immediate update flow.
	 */
	private ActivityResultLauncher<IntentSenderRequest> activityResultLauncher;
	private AppUpdateManager appUpdateManager;

	// Refreshes the voice feedback preview position
	private Runnable UpdateSongTime = new Runnable() {
		public void run() {
			// SeekUpdation reposts this runnable every second while a preview player exists. The
			// catch logs any exception, so one bad tick does not throw on the main thread.
			try {
				SeekUpdation();
			} catch (Exception e) {
				Log.d("Runnable ", "error in Runnable =" + e.toString());
			}
		}
	};

	/**
	 * The notification request runs before super.onCreate, and on API 33 and above it then blocks
	 * for two seconds. After that the home layout is inflated into mainView, the update launcher
	 * is registered, an update check starts, the live stream starts at once and the home buttons
	 * are wired.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		requestNotificationPermission();

		super.onCreate(savedInstanceState);
		// Requested before setContentView, because window features cannot be requested after
		// content is set. The overlay flag lets the action bar float over the layout.
		supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

		PACKAGE_NAME = getApplicationContext().getPackageName();
		mediac = new MediaController(this); //Initializing the media controller object
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		jAppContext = this;
		LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mainView = layoutInflater.inflate(R.layout.activity_main, null);
		setContentView(mainView);
		jcontext = getApplicationContext();
		// The secondary web view starts hidden. The back-key handler hides it again and loads a
		// blank page into it.
		WebView wv3 = (WebView) findViewById(R.id.webview2);
		wv3.setVisibility(View.GONE);
		WebSettings webSettings3 = wv3.getSettings();
		webSettings3.setJavaScriptEnabled(true);


		appUpdateManager = AppUpdateManagerFactory.create(this);
		// The callback only logs the result: RESULT_OK counts as a completed update flow, and any
		// other code is logged as failed.
		activityResultLauncher = registerForActivityResult(
				new ActivityResultContracts.StartIntentSenderForResult(),
				new ActivityResultCallback<ActivityResult>() {
					@Override
					public void onActivityResult(ActivityResult result) {
						if (result.getResultCode() == RESULT_OK) {
							Log.i("MainActivity", "Update flow completed! Result code: " + result.getResultCode());
						} else {
							Log.i("MainActivity", "Update flow failed! Result code: " + result.getResultCode());
						}
					}
				});
		// Check for app updates
		checkForAppUpdate();


		webMedia1 = (WebView) findViewById(R.id.webMedia1);
		webMedia1.setBackgroundColor(Color.TRANSPARENT);

		// The main web view starts tagged "1". onKeyDown reads this tag: with "0" it restores the
		// web layout, and with any other value the back key leaves for firstActivity.
		final WebView wv1 = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = wv1.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowUniversalAccessFromFileURLs(true);
		wv1.setBackgroundColor(Color.TRANSPARENT);
		// Lets pages in this view start media without a tap first.
		webSettings.setMediaPlaybackRequiresUserGesture(false);
		wv1.setTag("1");


		state = (TextView) findViewById(R.id.jsloading);
		jplayBtn = (ImageButton) findViewById(R.id.playBtn);

		mRunnable = new Runnable() {

			public void run() {


			}
		};
		// Both branches flip bPlayBtn and call playAudio with the same address. The request
		// carries no direction, so the service decides whether the stream starts or stops, and the
		// icon changes only when its status event arrives.
		jplayBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!bPlayBtn) {
					bPlayBtn = true;
					playAudio(StreamURL);
				} else {
					bPlayBtn = false;
					playAudio(StreamURL);

				}
			}
		});
		// Starts the stream as soon as the screen is built. No service is bound yet, so this call
		// starts and binds it.
		playAudio(StreamURL);

		final ImageButton buttonSocial = (ImageButton) findViewById(R.id.jFeedback);
		// Each tap inflates a new chooser layout. That layout's home button returns to the kept
		// mainView.
		buttonSocial.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				jAppContext = MainActivity.this;
				LayoutInflater layoutInflater = (LayoutInflater) jAppContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				feedbackbothView = layoutInflater.inflate(R.layout.activity_feedbackbothlayout, null);
				setContentView(feedbackbothView);
				OpenFeedBackbothForm();
			}
		});
		final ImageButton buttonShare = (ImageButton) findViewById(R.id.jShareBtn);
		buttonShare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				// Shares the store listing address built from the package name read in onCreate.
				String shareBody = "https://play.google.com/store/apps/details?id=" + PACKAGE_NAME;
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
				sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sendIntent, "Share using"));
				ActionBar actionbar = getSupportActionBar();
				actionbar.setDisplayShowTitleEnabled(false);
				actionbar.show();
			}
		});

		final ImageButton buttonFaceBook = (ImageButton) findViewById(R.id.jfbBtn);
		buttonFaceBook.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String facebookUrl = "https://social.example/station-page/";
				// newFacebookIntent picks an app deep link when the app is installed and enabled,
				// and the plain web address otherwise.
				Intent facebookIntent = newFacebookIntent(getApplicationContext().getPackageManager(), facebookUrl);
				startActivity(facebookIntent);

			}
		});

		final ImageButton buttoYoutubeBtn = (ImageButton) findViewById(R.id.jyoutubeBtn);
		buttoYoutubeBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://video.example/channel/station-channel"));
				startActivity(intent);

			}
		});

		final ImageButton buttonPodCast = (ImageButton) findViewById(R.id.jPodcastBtn);
		// The action bar is hidden on the podcast screens. The chooser's home button and the
		// empty-list dialog's OK show it again.
		buttonPodCast.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				jAppContext = MainActivity.this;
				LayoutInflater layoutInflater = (LayoutInflater) jAppContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				podcastbothView = layoutInflater.inflate(R.layout.activity_podcastbothlayout, null);
				setContentView(podcastbothView);
				OpenPodcastbothForm();
				ActionBar actionbar = getSupportActionBar();
				actionbar.setDisplayShowTitleEnabled(false);
				actionbar.hide();
			}
		});
	}

	/**
	 * Asks for notification permission on API 33 and above with request code 22, which
	 * onRequestPermissionsResult matches as RequestPermissionCode+21. The request returns at once.
	 * The sleep after it runs whenever the API level is 33 or above, granted or not, on the
	 * caller's thread, which is the main thread when onCreate calls it.
	 */
	public void requestNotificationPermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 22);
			}
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Starts the immediate flow only when an update is available and immediate updates are allowed
	 * for it. Only a success listener is attached to the lookup task.
	 */
	private void checkForAppUpdate() {
		Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
		appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
			if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
				startAppUpdate(appUpdateInfo);
			}
		});
	}
	/**
	 * Hands over the launcher registered in onCreate, so the result of the flow arrives in that
	 * launcher's callback.
	 */
	private void startAppUpdate(AppUpdateInfo appUpdateInfo) {
		appUpdateManager.startUpdateFlowForResult(
				appUpdateInfo,
				activityResultLauncher,
				AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
	}

	/**
	 * Entered from the podcast chooser, with bAudioPodcast already set. If the stream is shown as
	 * playing, it first sends the same play request the play button sends and switches the GIFs to
	 * their still images. It then shows the loading layout, clears bstate and the stop flag,
	 * starts the listing task and begins polling through SetPodcastTable.
	 */
	public void getPodcastTable() {
		if (bPlayBtn) {
			bPlayBtn = false;
			playAudio(StreamURL);
			jLeftGif.setImageResource(R.drawable.left);
			jRightGif.setImageResource(R.drawable.right);
		}

		LayoutInflater layoutInflater = (LayoutInflater) jAppContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		podcastView = layoutInflater
				.inflate(R.layout.activity_podcast, null);
		setContentView(podcastView);
		bstate = false;
		bPodSeekRunnable = false;
		// The listing task runs in the background. setValueTest acts only after
		// completeUpload(ArrayList) has set bstate.
		Ftp ftp = new Ftp();
		ftp.execute();
		// Polls once a second. Each run calls SetPodcastTable and schedules itself again, until
		// bPodSeekRunnable becomes true.
		podseekrunnable = new Runnable() {
			public void run() {
				if (!bPodSeekRunnable) {
					SetPodcastTable();
					podseekhandler.postDelayed(podseekrunnable, 1000);
				}
			}
		};
		SetPodcastTable();
	}

	/**
	 * The media address goes into the intent only on the first call. Once serviceBound is true,
	 * later calls send just the PLAY_NEW_AUDIO broadcast, which carries no address.
	 */
	private void playAudio(String media) {
		//Check is service is active
		if (!serviceBound) {
			Intent playerIntent = new Intent(this, MediaPlayerService.class);
			playerIntent.putExtra("media", media);
			// startForegroundService requires the started service to call startForeground shortly
			// after it starts. Binding afterwards gives serviceConnection the service instance.
			ContextCompat.startForegroundService(this, playerIntent);
			bindService(playerIntent, serviceConnection, Context.BIND_AUTO_CREATE);
		} else {
			//Service is active
			//Send a broadcast to the service -> PLAY_NEW_AUDIO
			Intent broadcastIntent = new Intent(Broadcast_PLAY_NEW_AUDIO);
			// Naming the package keeps the broadcast inside this app.
			broadcastIntent.setPackage(getApplicationContext().getPackageName());
			getApplicationContext().sendBroadcast(broadcastIntent);
		}
	}


	/**
	 * serviceBound goes into the bundle here and is read back in onRestoreInstanceState when the
	 * activity is recreated.
	 */
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		savedInstanceState.putBoolean("ServiceState", serviceBound);
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		serviceBound = savedInstanceState.getBoolean("ServiceState");
	}

	/**
	 * Registers for status events before the screen becomes visible. EventBus throws if this
	 * object is already registered; the throw is caught here and printed.
	 */
	@Override
	public void onStart() {
		try {
			EventBus.getDefault().register(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStart();
	}

	/**
	 * On every return to the screen, an update that has finished downloading is handed to
	 * completeUpdate to install.
	 */
	@Override
	public void onResume() {
		super.onResume();

		// Check if there is an update that is downloaded and ready to be installed
		appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
			@Override
			public void onSuccess(AppUpdateInfo appUpdateInfo) {
				if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
					appUpdateManager.completeUpdate();
				}
			}
		});
	}


	@Override
	public void onStop() {
		super.onStop();

	}

	/**
	 * Unbinds and then stops the service through player, the instance handed over by
	 * serviceConnection, so this relies on the bind having completed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		unbindService(serviceConnection);
		player.stopSelf();
		EventBus.getDefault().unregister(this);
	}


	/**
	 * Receives playback status strings posted on the default EventBus. A switch on strings needs
	 * the PlaybackStatus values to be compile-time constants. Each branch sets the status text and
	 * the play button. PLAYING and any unlisted string also show the marquee, with news1 and news2
	 * respectively.
	 */
	@Subscribe
	public void onEvent(String msgStr) {

		switch (msgStr) {
			case PlaybackStatus.PLAYING: {
				state.setText("Now Playing");
				changePlayPauseMain(true);
				webMedia1.loadData(news1, "text/html", "utf-8");
				webMedia1.setVisibility(View.VISIBLE);
				break;
			}
			case PlaybackStatus.STOPPED: {
				state.setText("Stopped..");
				webMedia1.loadData(news1, "text/html", "utf-8");
				webMedia1.setVisibility(View.INVISIBLE);
				changePlayPauseMain(false);
				break;
			}
			case PlaybackStatus.PAUSED: {
				state.setText("Paused...");
				webMedia1.setVisibility(View.INVISIBLE);
				changePlayPauseMain(false);
				break;
			}
			case PlaybackStatus.LOADING: {
				state.setText("Reconnecting..");
				webMedia1.setVisibility(View.INVISIBLE);

				changePlayPauseMain(false);
				break;
			}
			case PlaybackStatus.ERROR: {
				state.setText("Paused..");
				webMedia1.setVisibility(View.INVISIBLE);
				changePlayPauseMain(false);
				break;
			}
			// IDLE is treated as lost connectivity. It leaves the marquee as it was and adds a
			// short toast.
			case PlaybackStatus.IDLE: {

				Toast.makeText(this, "Check your internet connections", Toast.LENGTH_SHORT).show();
				state.setText("No Internet Connection");
				changePlayPauseMain(false);
				break;
			}
			default: {
				state.setText("Now Playing");
				changePlayPauseMain(true);

				webMedia1.loadData(news2, "text/html", "utf-8");
				webMedia1.setVisibility(View.VISIBLE);
				break;
			}


		}
	}

	/**
	 * bPlayBtn follows the last status event, so the play button can read it to know which way to
	 * toggle. The GIF views are looked up in the main layout on every call, so an event that
	 * arrives while another screen shows still reaches them.
	 */
	public void changePlayPauseMain(Boolean isPlay) {

		if (isPlay) {
			jplayBtn.setImageResource(R.drawable.stop);
			jLeftGif = (GifImageView) mainView.findViewById(R.id.jLeftGif);
			jLeftGif.setImageResource(R.drawable.gif);
			jRightGif = (GifImageView) mainView.findViewById(R.id.jRightGif);
			jRightGif.setImageResource(R.drawable.gif1);
			bPlayBtn = true;
		} else {
			jplayBtn.setImageResource(R.drawable.play);
			jLeftGif = (GifImageView) mainView.findViewById(R.id.jLeftGif);
			jLeftGif.setImageResource(R.drawable.left);
			jRightGif = (GifImageView) mainView.findViewById(R.id.jRightGif);
			jRightGif.setImageResource(R.drawable.right);
			bPlayBtn = false;
		}
	}

	/**
	 * Recolors each menu title white by wrapping it in one span over its whole length; for
	 * example, a five-letter title gets a span from 0 to 5.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		//loop through all menu items in order to change the color
		for (int i = 0; i < menu.size(); i++) {

			//get specific menu item
			MenuItem item = menu.getItem(i);

			//get menu item title
			String title = item.getTitle().toString();

			//color the title white and set it
			Spannable span = new SpannableString(title);
			span.setSpan(new ForegroundColorSpan(Color.WHITE), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			item.setTitle(span);
		}
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Each menu id is checked with its own if, and every path ends in the superclass call.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		int id = item.getItemId();
		if (id == R.id.Contact) {
			OpenContactUsInfo();
		}
		// Opens the launcher home, finishes this activity and then ends the whole process.
		if (id == R.id.Exit) {
			intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			System.exit(0);
		}
		// Shows the stream as stopped in the home layout before leaving for firstActivity. Unlike
		// the play button, this path sends nothing to the service.
		if (id == R.id.jhomeBtn) {
			if (bPlayBtn) {

				jplayBtn.setImageResource(R.drawable.play);
				jLeftGif = (GifImageView) mainView.findViewById(R.id.jLeftGif);
				jLeftGif.setImageResource(R.drawable.left);
				jRightGif = (GifImageView) mainView.findViewById(R.id.jRightGif);
				jRightGif.setImageResource(R.drawable.right);
				bPlayBtn = false;
			}
			intent = new Intent(this, firstActivity.class);
			startActivity(intent);
			finish();
		}
		if (id == R.id.share) {
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			String shareBody = "https://play.google.com/store/apps/details?id=" + PACKAGE_NAME;
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
			sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sendIntent, "Share using"));
			ActionBar actionbar = getSupportActionBar();

			actionbar.setDisplayShowTitleEnabled(false);
			actionbar.show();
		}

		if (id == R.id.Feedbackvm) {

			OpenFeedBackvmForm();
		}
		if (id == R.id.Feedback) {

			OpenFeedBackForm();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Called once directly by getPodcastTable and again on each poll tick. Each call lets
	 * setValueTest try to build the table and schedules another tick a second later; once
	 * bPodSeekRunnable is true, it does nothing.
	 */
	public void SetPodcastTable() {
		if (!bPodSeekRunnable) {
			setValueTest();

			podseekhandler.postDelayed(podseekrunnable, 1000);
		}
	}

	// Splits the listed podcast files into video (.mp4) and audio lists
	public static List<String> completeUpload(ArrayList list) {
		listItemsnew.clear();
		listItemsVideonew.clear();
		for (i = 0; i < list.size(); i++) {
			valueTest = (String) list.get(i);
			// The check is a case-sensitive substring match: "a.mp4.txt" goes to the video list,
			// while "b.MP4" goes to the audio list.
			if (valueTest.contains(".mp4")) {
				listItemsVideonew.add(valueTest);
			} else {
				listItemsnew.add(valueTest);
			}
		}
		// Set only after both lists are filled, because the poll reads the lists as soon as this
		// flag is true.
		bstate = true;
		return listItemsnew;
	}

	/**
	 * Does nothing until bstate is true. It then builds the audio or the video table once and
	 * stops polling through bPodSeekRunnable. An empty list shows a dialog instead, whose OK
	 * returns to the home layout.
	 */
	public void setValueTest() {
		if (bstate) {
			if (bAudioPodcast) {
				if (listItemsnew.size() == 0) {
					final AlertDialog.Builder pod = new AlertDialog.Builder(jAppContext);
					pod.setTitle("Information");
					pod.setMessage("No files are in podcast");

					pod.setIcon(R.drawable.logo);
					pod.setNeutralButton(android.R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									dialog.cancel();
									ActionBar actionbar = getSupportActionBar();
									actionbar.setDisplayShowTitleEnabled(false);
									actionbar.show();
									setContentView(mainView);
								}
							});

					AlertDialog alert = pod.create();
					alert.show();
					podseekhandler.removeCallbacks(podseekrunnable);
					bPodSeekRunnable = true;
				} else {
					LayoutInflater layoutInflater = (LayoutInflater) jAppContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					podcasttableView = layoutInflater.inflate(R.layout.activity_podcasttable, null);
					setContentView(podcasttableView);
					final LinearLayout songnametbl = (LinearLayout) findViewById(R.id.songnamelayout);
					songnametbl.setVisibility(View.GONE);
					iProgessCount = 0;
					iPrevProgessValue = 0;
					// One waiting dialog per table, created dismissed. It is shown while a chosen
					// file prepares and while playback stalls.
					final ProgressDialog jProgressDialog = new ProgressDialog(this);
					jProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					jProgressDialog.setTitle("Please wait");
					jProgressDialog.setMessage("Loading.......");
					jProgressDialog.dismiss();

					final TableLayout layout = (TableLayout) findViewById(R.id.podcasttablelayout);
					// Tick used after the pause button resumes playback. It repeats every 100 ms
					// only while the shared player is playing, so a pause or a release ends the
					// loop.
					final Runnable UpdatePodSongTimemain = new Runnable() {
						public void run() {
							if (mjMedialPlayerInstace != null && mjMedialPlayerInstace.isPlaying()) {
								int iCurrentDuration = mjMedialPlayerInstace.getCurrentPosition();
								// Show the loading dialog while playback position is stuck
								if (iPrevProgessValue != iCurrentDuration) {
									// Trace: ten unchanged ticks raise the count from 0 to 10. The
									// eleventh unchanged tick shows the dialog and sets 11, which
									// then holds. The first tick with a new position dismisses the
									// dialog and resets the count to 0. At 100 ms per tick, the
									// dialog appears after about a second without progress.
									if (iProgessCount == 11) {
										jProgressDialog.dismiss();
									}
									iProgessCount = 0;
								} else if (iProgessCount == 10) {
									jProgressDialog.show();
									iProgessCount = 11;
								} else if (iProgessCount != 11) {
									iProgessCount++;
								}
								iPrevProgessValue = iCurrentDuration;
								int duration = mjMedialPlayerInstace.getDuration();
								SeekBar jReportFileProgressBar = (SeekBar) findViewById(R.id.podReportProgress);
								// The bar counts whole seconds: 125,400 ms sets progress 125,
								// matching the max of duration / 1000 set after prepare.
								jReportFileProgressBar.setProgress(iCurrentDuration / 1000);
								final TextView startting = (TextView) findViewById(R.id.startTime);
								// Hours appear only from one hour up. For example, 3,725,000 ms
								// gives 1 hour, 62 - 60 = 2 minutes and 3,725 - 3,720 = 5 seconds,
								// shown as "01 : 02 : 05 ", while 125,000 ms shows "02 : 05 ".
								if (TimeUnit.MILLISECONDS.toHours(iCurrentDuration) > 0) {
									startting.setText(String.format("%02d : %02d : %02d ", TimeUnit.MILLISECONDS.toHours(iCurrentDuration), TimeUnit.MILLISECONDS.toMinutes(iCurrentDuration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(iCurrentDuration)), TimeUnit.MILLISECONDS.toSeconds(iCurrentDuration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(iCurrentDuration))));
								} else {
									startting.setText(String.format("%02d : %02d ", TimeUnit.MILLISECONDS.toMinutes(iCurrentDuration), TimeUnit.MILLISECONDS.toSeconds(iCurrentDuration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(iCurrentDuration))));
								}
								final TextView ending = (TextView) findViewById(R.id.endTime);
								if (TimeUnit.MILLISECONDS.toHours(duration) > 0) {
									ending.setText(String.format("%02d : %02d : %02d ", TimeUnit.MILLISECONDS.toHours(duration), TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))));
								} else {
									ending.setText(String.format("%02d : %02d ", TimeUnit.MILLISECONDS.toMinutes(duration), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))));
								}
								myHandler.postDelayed(this, 100);
							}
						}
					};

					// Pauses or resumes the shared player. Resuming also restarts the 100 ms tick,
					// which stopped when playback paused.
					final ImageButton pauseBtnpod = (ImageButton) findViewById(R.id.pauseBtnPodcast);
					pauseBtnpod.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							if (mjMedialPlayerInstace != null) {
								if (mjMedialPlayerInstace.isPlaying()) {
									mjMedialPlayerInstace.pause();
									pauseBtnpod.setImageResource(R.drawable.play);
								} else {
									mjMedialPlayerInstace.start();
									myHandler.postDelayed(UpdatePodSongTimemain, 100);
									pauseBtnpod.setImageResource(R.drawable.stop);
								}
							}
						}
					});
					// Hidden until a row starts playback.
					pauseBtnpod.setVisibility(View.GONE);
					// One row per audio entry. The row id is the entry's index and the tag is the
					// full file name, because the click handler reads both from the row.
					for (int i = 0; i < listItemsnew.size(); i++) {
						final TableRow row1 = new TableRow(this);
						TableRow.LayoutParams param = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
								TableRow.LayoutParams.WRAP_CONTENT, 3.0f);

						row1.setLayoutParams(param);
						row1.setPadding(0, 1, 0, 0);
						row1.setOrientation(LinearLayout.HORIZONTAL);
						row1.setBackgroundResource(R.drawable.row1);
						row1.setWeightSum(3.0f);

						final TextView tv1 = new TextView(this);
						TableRow.LayoutParams tvrow = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 2.0f);
						tv1.setLayoutParams(tvrow);

						String test1 = listItemsnew.get(i).toString();
						row1.setId(i);

						row1.setTag(test1);
						// Strips the extension for display: a name ending in x loses one
						// character, and any other name loses its last four, so "Show 12.mp3"
						// shows "Show 12".
						test1 = (test1 != null && test1.length() > 0 && test1.charAt(test1.length() - 1) == 'x') ? test1.substring(0, test1.length() - 1) : test1.substring(0, test1.length() - 4);
						tv1.setText(test1);
						tv1.setTextSize(13);
						tv1.setTextColor(Color.parseColor("#ffffff"));
						tv1.setPadding(15, 0, 0, 1);
						row1.addView(tv1);
						// Even rows get row3 and odd rows row1, giving alternating stripes; this
						// replaces the row1 background set above.
						if (i % 2 == 0) {
							row1.setBackgroundResource(R.drawable.row3);
						} else {
							row1.setBackgroundResource(R.drawable.row1);
						}

						// The button must stay the row's second child, index 1, because the click
						// handler finds each row's button with getChildAt(1).
						final Button button2 = new Button(this);
						TableRow.LayoutParams buttonparam = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);

						button2.setLayoutParams(buttonparam);
						button2.setBackgroundResource(R.drawable.buttonim2);
						button2.setText("PLAY");
						button2.setTextSize(10);
						button2.setTextColor(Color.parseColor("#ffffff"));
						row1.addView(button2);
						layout.addView(row1);

						button2.setOnClickListener(new View.OnClickListener() {

							// Same stall and time logic as UpdatePodSongTimemain. It is started
							// once this row's player has begun.
							Runnable UpdatePodSongTime = new Runnable() {
								public void run() {
									if (mjMedialPlayerInstace != null && mjMedialPlayerInstace.isPlaying()) {
										int iCurrentDuration = mjMedialPlayerInstace.getCurrentPosition();
										if (iPrevProgessValue != iCurrentDuration) {
											if (iProgessCount == 11) {
												jProgressDialog.dismiss();
											}
											iProgessCount = 0;
										} else if (iProgessCount == 10) {
											jProgressDialog.show();
											iProgessCount = 11;
										} else if (iProgessCount != 11) {
											iProgessCount++;
										}
										iPrevProgessValue = iCurrentDuration;
										int duration = mjMedialPlayerInstace.getDuration();
										SeekBar jReportFileProgressBar = (SeekBar) findViewById(R.id.podReportProgress);
										jReportFileProgressBar.setProgress(iCurrentDuration / 1000);
										final TextView startting = (TextView) findViewById(R.id.startTime);
										if (TimeUnit.MILLISECONDS.toHours(iCurrentDuration) > 0) {
											startting.setText(String.format("%02d : %02d : %02d ", TimeUnit.MILLISECONDS.toHours(iCurrentDuration), TimeUnit.MILLISECONDS.toMinutes(iCurrentDuration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(iCurrentDuration)), TimeUnit.MILLISECONDS.toSeconds(iCurrentDuration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(iCurrentDuration))));
										} else {
											startting.setText(String.format("%02d : %02d ", TimeUnit.MILLISECONDS.toMinutes(iCurrentDuration), TimeUnit.MILLISECONDS.toSeconds(iCurrentDuration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(iCurrentDuration))));
										}
										final TextView ending = (TextView) findViewById(R.id.endTime);
										if (TimeUnit.MILLISECONDS.toHours(duration) > 0) {
											ending.setText(String.format("%02d : %02d : %02d ", TimeUnit.MILLISECONDS.toHours(duration), TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))));
										} else {
											ending.setText(String.format("%02d : %02d ", TimeUnit.MILLISECONDS.toMinutes(duration), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))));
										}
										myHandler.postDelayed(this, 100);
									}
								}
							};

							// Any earlier podcast playback is stopped and released first, and the
							// bar, time labels and title are reset. This way mjMedialPlayerInstace
							// holds at most one remote player.
							public void onClick(View v) {
								if (mjMedialPlayerInstace != null) {
									if (mjMedialPlayerInstace.isPlaying()) {
										mjMedialPlayerInstace.stop();
									}
									mjMedialPlayerInstace.release();
									mjMedialPlayerInstace = null;
									SeekBar jReportProgressBar = (SeekBar) findViewById(R.id.podReportProgress);
									jReportProgressBar.setProgress(0);
									final TextView starttingText = (TextView) findViewById(R.id.startTime);
									final TextView endingText = (TextView) findViewById(R.id.endTime);
									starttingText.setText("00:00");
									endingText.setText("00:00");
									TextView jtextView = (TextView) findViewById(R.id.jpodsong);
									jtextView.setText("");
								}

								// The row id is the index that tells the tapped row from the
								// others, and the tag is the file name requested from the server.
								TableRow mrow = (TableRow) v.getParent();
								final int iTempCount = mrow.getId();
								final String mTestValue = mrow.getTag().toString();
								final Button jBtn = (Button) v;
								final String mbuttonText = jBtn.getText().toString();
								TableLayout tabrow = (TableLayout) findViewById(R.id.podcasttablelayout);
								final SeekBar jReportFileProgressBar = (SeekBar) findViewById(R.id.podReportProgress);

								// Walks the rows in table order, which requires the table to hold
								// exactly the rows added above, one per entry. Other rows are
								// reset to PLAY. The tapped row starts playback if it read PLAY;
								// if it read STOP, it only goes back to PLAY, since its player was
								// released above.
								for (int count = 0; count < listItemsnew.size(); count++) {
									TableRow row1 = (TableRow) tabrow.getChildAt(count);
									Button b2 = (Button) row1.getChildAt(1);
									if (count != iTempCount) {
										b2.setText("PLAY"); //reset all other buttons
									} else if (mbuttonText.equals("PLAY")) {
										pauseBtnpod.setVisibility(View.VISIBLE);
										pauseBtnpod.setImageResource(R.drawable.stop);
										jProgressDialog.show();
										b2.setText("STOP");
										TextView jtextView = (TextView) findViewById(R.id.jpodsong);
										String podSongname;

										podSongname = (mTestValue != null && mTestValue.length() > 0 && mTestValue.charAt(mTestValue.length() - 1) == 'x') ? mTestValue.substring(0, mTestValue.length() - 1) : mTestValue.substring(0, mTestValue.length() - 4);

										jtextView.setText(podSongname);
										String newPodsong = "<html><FONT color='Yellow' FACE='Times New Roman' size = '2'><marquee behavior='scroll' direction='left' scrollamount=5> " + podSongname + "</marquee></FONT></html>";
										WebView webInfoPlayPod = (WebView) findViewById(R.id.webMediapod);
										webInfoPlayPod.setBackgroundColor(Color.TRANSPARENT);
										webInfoPlayPod.loadData(newPodsong, "text/html", "utf-8");
										webInfoPlayPod.setBackgroundColor(Color.TRANSPARENT);
										webInfoPlayPod.loadData(newPodsong, "text/html", "utf-8");
										webInfoPlayPod.setVisibility(View.VISIBLE);
										songnametbl.setVisibility(View.VISIBLE);

										// MediaPlayer.prepare() blocks until the remote file is
										// ready, which is why the player is prepared on its own
										// thread. It is made here first, so a tap on another row
										// finds it and releases it even while it prepares.
										final MediaPlayer jPodPlayer = new MediaPlayer();
										mjMedialPlayerInstace = jPodPlayer;
										runnable = new Runnable() {
											@Override
											public void run() {
												String mPathStart = "https://media.example/Podcast/24NetworkPodcast/archives/";
												jPodPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
													@Override
													public void onPrepared(MediaPlayer mp) {
														final Intent intent = new Intent();
														intent.setAction("seekComplete");
													}
												});

												// On completion, the shared player is released and
												// this row's button returns to PLAY. The null check
												// covers a player that another tap has already
												// released.
												jPodPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
													public void onCompletion(MediaPlayer mp) {
														if (mjMedialPlayerInstace != null) {
															if (mjMedialPlayerInstace.isPlaying()) {
																mjMedialPlayerInstace.stop();
															}
															mjMedialPlayerInstace.release();
															mjMedialPlayerInstace = null;
															SeekBar jReportProgressBarnew = (SeekBar) findViewById(R.id.podReportProgress);
															final TextView starttingText = (TextView) findViewById(R.id.startTime);
															final TextView endingText = (TextView) findViewById(R.id.endTime);
															jReportProgressBarnew.setProgress(0);
															starttingText.setText("00:00");
															endingText.setText("00:00");
															jBtn.setText("PLAY");

															TextView jtextViewcom = (TextView) findViewById(R.id.jpodsong);
															jtextViewcom.setText("");
															String newPodsongcom = "<html><FONT color='#ffffff' FACE='Times New Roman' size = '2'><marquee behavior='scroll' direction='left' scrollamount=5> </marquee></FONT></html>";
															WebView webInfoPlayPodcom = (WebView) findViewById(R.id.webMediapod);
															webInfoPlayPodcom.setBackgroundColor(Color.TRANSPARENT);
															webInfoPlayPodcom.loadData(newPodsongcom, "text/html", "utf-8");
															webInfoPlayPodcom.setBackgroundColor(Color.TRANSPARENT);
															webInfoPlayPodcom.loadData(newPodsongcom, "text/html", "utf-8");
															webInfoPlayPodcom.setVisibility(View.GONE);
															songnametbl.setVisibility(View.GONE);
														}
													}
												});
												try {
													// Each whitespace character in the file name becomes
													// %20, so "My Show.mp3" is requested as
													// ".../archives/My%20Show.mp3".
													jPodPlayer.setDataSource(mPathStart + mTestValue.replaceAll("\\s", "%20"));
													jPodPlayer.prepare();
													jPodPlayer.start();
													// The max is set in whole seconds, so the bar, the
													// tick and the seek listener all work in seconds.
													jReportFileProgressBar.setMax(jPodPlayer.getDuration() / 1000);
												} catch (IOException | IllegalStateException e) {
													// A tap on another row may have released this
													// player meanwhile, and its calls then throw
													// IllegalStateException.
													e.printStackTrace();
												}

												// The dialog is dismissed whether prepare succeeded
												// or failed.
												jProgressDialog.dismiss();

												jReportFileProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

													public void onStopTrackingTouch(SeekBar seekBar) {
													}

													public void onStartTrackingTouch(SeekBar seekBar) {
													}

													// Only user drags seek, converting seconds back to
													// milliseconds: progress 90 seeks to 90,000 ms. The
													// tick's own setProgress calls arrive with fromUser
													// false.
													public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
														if (mjMedialPlayerInstace != null && fromUser) {
															mjMedialPlayerInstace.seekTo(progress * 1000);
														}
													}
												});

												// Starts the 100 ms tick on myHandler, whose looper
												// is the main thread.
												myHandler.postDelayed(UpdatePodSongTime, 100);
											}
										};
										new Thread(runnable).start();

									} else {
										// The tapped row read STOP: the pause button and title
										// strip are hidden, and the player was already released at
										// the top of this handler.
										pauseBtnpod.setVisibility(View.GONE);
										b2.setText("PLAY");
										LinearLayout songnametblnew = (LinearLayout) findViewById(R.id.songnamelayout);
										WebView webInfoPlayPodcom2 = (WebView) findViewById(R.id.webMediapod);
										webInfoPlayPodcom2.setVisibility(View.GONE);
										songnametblnew.setVisibility(View.GONE);
									}
								}
							}
						});
					}
					podseekhandler.removeCallbacks(podseekrunnable);
					bPodSeekRunnable = true;
				}
			} else {
				// With bAudioPodcast false, the video table is built.
				setVideoPodcastTable();
			}
		}
	}

	/**
	 * Uses the same empty-list dialog and row building as the audio table, but over
	 * listItemsVideonew, with playback in the layout's VideoView. Both outcomes stop the polling.
	 */
	public void setVideoPodcastTable() {

		if (listItemsVideonew.size() == 0) {
			final AlertDialog.Builder pod = new AlertDialog.Builder(jAppContext);
			pod.setTitle("Information");
			pod.setMessage("No files are in podcast");

			pod.setIcon(R.drawable.logo);
			pod.setNeutralButton(android.R.string.ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.cancel();
							ActionBar actionbar = getSupportActionBar();
							actionbar.setDisplayShowTitleEnabled(false);
							actionbar.show();
							setContentView(mainView);
						}
					});

			AlertDialog alert = pod.create();
			alert.show();
			podseekhandler.removeCallbacks(podseekrunnable);
			bPodSeekRunnable = true;
		} else {
			LayoutInflater layoutInflater = (LayoutInflater) jAppContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			videoPodcastView = layoutInflater.inflate(R.layout.activity_videopodtable, null);
			setContentView(videoPodcastView);
			final ProgressDialog jProgressDialog = new ProgressDialog(this);
			jProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			jProgressDialog.setTitle("Please wait");
			jProgressDialog.setMessage("Loading.......");
			jProgressDialog.dismiss();

			final TableLayout layout = (TableLayout) findViewById(R.id.videopodtablelayout);

			for (int i = 0; i < listItemsVideonew.size(); i++) {
				final TableRow row1 = new TableRow(this);
				TableRow.LayoutParams param = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
						TableRow.LayoutParams.WRAP_CONTENT, 3.0f);

				row1.setLayoutParams(param);
				row1.setPadding(0, 1, 0, 0);
				row1.setOrientation(LinearLayout.HORIZONTAL);
				row1.setBackgroundResource(R.drawable.row1);
				row1.setWeightSum(3.0f);

				final TextView tv1 = new TextView(this);
				TableRow.LayoutParams tvrow = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 2.0f);
				tv1.setLayoutParams(tvrow);

				String test1 = listItemsVideonew.get(i).toString();
				row1.setId(i);

				row1.setTag(test1);
				test1 = (test1 != null && test1.length() > 0 && test1.charAt(test1.length() - 1) == 'x') ? test1.substring(0, test1.length() - 1) : test1.substring(0, test1.length() - 4);
				tv1.setText(test1);
				tv1.setTextSize(13);
				tv1.setTextColor(Color.parseColor("#ffffff"));
				tv1.setPadding(15, 0, 0, 1);
				row1.addView(tv1);
				if (i % 2 == 0) {
					row1.setBackgroundResource(R.drawable.row3);
				} else {
					row1.setBackgroundResource(R.drawable.row1);
				}

				final Button button2 = new Button(this);
				TableRow.LayoutParams buttonparam = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);

				button2.setLayoutParams(buttonparam);
				button2.setBackgroundResource(R.drawable.buttonim2);
				button2.setText("PLAY");
				button2.setTextSize(10);
				button2.setTextColor(Color.parseColor("#ffffff"));
				row1.addView(button2);
				// As in the audio table, the button is the row's child at index 1, where the click
				// handler looks for it.
				layout.addView(row1);

				button2.setOnClickListener(new View.OnClickListener() {

					Runnable UpdatePodSongTime = new Runnable() {
						public void run() {
							if (mjMedialPlayerInstace != null && mjMedialPlayerInstace.isPlaying()) {
								int iCurrentDuration = mjMedialPlayerInstace.getCurrentPosition();
								if (iPrevProgessValue != iCurrentDuration) {
									if (iProgessCount == 11) {
										jProgressDialog.dismiss();
									}
									iProgessCount = 0;
								} else if (iProgessCount == 10) {
									jProgressDialog.show();
									iProgessCount = 11;
								} else if (iProgessCount != 11) {
									iProgessCount++;
								}
								iPrevProgessValue = iCurrentDuration;
								int duration = mjMedialPlayerInstace.getDuration();
								SeekBar jReportFileProgressBar = (SeekBar) findViewById(R.id.podReportProgress);
								jReportFileProgressBar.setProgress(iCurrentDuration / 1000);
								final TextView startting = (TextView) findViewById(R.id.startTime);
								if (TimeUnit.MILLISECONDS.toHours(iCurrentDuration) > 0) {
									startting.setText(String.format("%02d : %02d : %02d ", TimeUnit.MILLISECONDS.toHours(iCurrentDuration), TimeUnit.MILLISECONDS.toMinutes(iCurrentDuration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(iCurrentDuration)), TimeUnit.MILLISECONDS.toSeconds(iCurrentDuration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(iCurrentDuration))));
								} else {
									startting.setText(String.format("%02d : %02d ", TimeUnit.MILLISECONDS.toMinutes(iCurrentDuration), TimeUnit.MILLISECONDS.toSeconds(iCurrentDuration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(iCurrentDuration))));
								}
								final TextView ending = (TextView) findViewById(R.id.endTime);
								if (TimeUnit.MILLISECONDS.toHours(duration) > 0) {
									ending.setText(String.format("%02d : %02d : %02d ", TimeUnit.MILLISECONDS.toHours(duration), TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)), TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))));
								} else {
									ending.setText(String.format("%02d : %02d ", TimeUnit.MILLISECONDS.toMinutes(duration), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))));
								}
								myHandler.postDelayed(this, 100);
							}
						}
					};

					// The VideoView and its layouts are looked up on each tap and stored in static
					// fields.
					public void onClick(View v) {
						TableRow mrow = (TableRow) v.getParent();
						final int iTempCount = mrow.getId();
						final String mTestValue = mrow.getTag().toString();
						final String mbuttonText = ((Button) v).getText().toString();
						TableLayout tabrow = (TableLayout) findViewById(R.id.videopodtablelayout);
						videoView = (VideoView) findViewById(R.id.videoView);
						videoviewlayout = (LinearLayout) findViewById(R.id.videoviewlayout);
						videofileslayout = (LinearLayout) findViewById(R.id.videofileslayout);

						// Same row walk as the audio table: other rows reset to PLAY, and the
						// tapped row starts its video if it read PLAY or stops playback if it read
						// STOP.
						for (int count = 0; count < listItemsVideonew.size(); count++) {
							TableRow row1 = (TableRow) tabrow.getChildAt(count);
							Button b2 = (Button) row1.getChildAt(1);
							if (count != iTempCount) {
								b2.setText("PLAY"); //reset all other buttons
							} else if (mbuttonText.equals("PLAY")) {
								b2.setText("STOP");
								String podSongname;

								podSongname = (mTestValue != null && mTestValue.length() > 0 && mTestValue.charAt(mTestValue.length() - 1) == 'x') ? mTestValue.substring(0, mTestValue.length() - 1) : mTestValue.substring(0, mTestValue.length() - 4);

								// This dialog cannot be cancelled and is dismissed by the
								// VideoView's prepared listener.
								final ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
								progressDialog.setTitle("Connecting server");
								progressDialog.setMessage("Please Wait... ");
								progressDialog.setCancelable(false);
								progressDialog.show();
								videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
									@Override
									public void onPrepared(MediaPlayer mp) {
										progressDialog.dismiss();
									}
								});

								String mPathStart = "https://media.example/Podcast/24NetworkPodcast/archives/";
								// Same address rule as the audio table: the archive path plus the
								// file name, with whitespace replaced by %20.
								Uri myUri = Uri.parse(mPathStart + mTestValue.replaceAll("\\s", "%20"));
								videoView.setVideoURI(myUri);
								// The shared controller is attached and anchored to this view, so
								// its playback controls show over the video.
								videoView.setMediaController(mediac);
								mediac.setAnchorView(videoView);
								videoView.requestFocus();
								videoView.start();

								runnable = new Runnable() {
									@Override
									public void run() {
									}
								};
								new Thread(runnable).start();

							} else {
								b2.setText("PLAY");
								// stopPlayback ends the current video; the other rows were only
								// relabelled.
								videoView.stopPlayback();
							}
						}
					}
				});
			}
			podseekhandler.removeCallbacks(podseekrunnable);
			bPodSeekRunnable = true;
		}
	}

	/**
	 * Looks up the installed package named in the call. If it is present and enabled, the web
	 * address is wrapped in that app's deep link so the app opens the page. If it is disabled or
	 * missing, the plain address is used and opens in whatever handles web links.
	 */
	public static Intent newFacebookIntent(PackageManager pm, String url) {
		Uri uri;
		try {
			ApplicationInfo applicationInfo = pm.getApplicationInfo("com.facebook.katana", 0);
			if (applicationInfo.enabled) {
				uri = Uri.parse("fb://facewebmodal/f?href=" + url);
			} else {
				uri = Uri.parse(url);
			}
		} catch (PackageManager.NameNotFoundException ignored) {
			uri = Uri.parse(url);
		}

		return new Intent(Intent.ACTION_VIEW, uri);
	}

	/**
	 * Builds the voice feedback screen. The record, preview and send buttons share state through
	 * bbuttonStart, bbuttonplay and bbuttonsend, and through mediaRecorder, mediaPlayer and
	 * AudioSavePathInDevice. Preview and send start disabled and are enabled once a recording
	 * stops. Each open inflates a fresh layout and re-reads the view fields, so the static
	 * textView then points at this screen.
	 */
	private void OpenFeedBackvmForm() {


		jAppContext = MainActivity.this;
		LayoutInflater layoutInflater = (LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		feedbackvmView = layoutInflater.inflate(R.layout.activity_feedbackvm, null);
		setContentView(feedbackvmView);


		final ImageButton start = (ImageButton) findViewById(R.id.button);
		mSeekBar = (SeekBar) findViewById(R.id.seekBar1);
		textView = (TextView) findViewById(R.id.textView);
		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		tv3 = (TextView) findViewById(R.id.tv3);
		final ImageButton buttonPlayLastRecordAudio = (ImageButton) findViewById(R.id.button3);
		final ImageButton buttonSend = (ImageButton) findViewById(R.id.button5);
		final Chronometer myChronometer = (Chronometer) findViewById(R.id.chronometer);
		final ImageButton buttonhome = (ImageButton) findViewById(R.id.buttonhome);

		buttonPlayLastRecordAudio.setEnabled(false);
		buttonSend.setEnabled(false);
		// random is first created here, so CreateRandomAudioFileName works only after this screen
		// has opened.
		random = new Random();
		// Shows the position of a preview player left over from an earlier visit, if one still
		// exists.
		SeekUpdation();

		textView.setText("");
		buttonhome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				setContentView(mainView);
			}
		});


		// Toggles on bbuttonStart: the first tap starts recording and the next tap stops it.
		start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (!bbuttonStart) {
					// Without both permissions, the tap only asks for them; recording starts on a
					// later tap once they are granted.
					if (checkPermission()) {

						// Recording goes to the app's external music directory
						File savedPath = new ContextWrapper(getApplicationContext()).getExternalFilesDir(Environment.DIRECTORY_MUSIC);

						File file = new File(savedPath, "24NetworkListenerFeedback.m4a");

						AudioSavePathInDevice = file.getPath();

						// The recorder is rebuilt for the chosen path before each recording,
						// because a stopped MediaRecorder must be configured again before it can
						// prepare.
						MediaRecorderReady();
						// A stream shown as playing gets the same request the play button sends,
						// and the GIFs switch to their still images.
						if (bPlayBtn) {

							isplayingsong = true;
							playAudio(StreamURL);
							jLeftGif.setImageResource(R.drawable.left);
							jRightGif.setImageResource(R.drawable.right);
							bPlayBtn = false;
						} else {
							isplayingsong = false;

						}
						// The chronometer starts before prepare and start, so if either throws,
						// the catch stops it and restores the record icon.
						try {
							start.setImageResource(R.drawable.st);

							myChronometer.start();
							bbuttonStart = true;
							mediaRecorder.prepare();
							mediaRecorder.start();
							textView.setText("");


						} catch (IllegalStateException | IOException e) {
							e.printStackTrace();
							// The recorder did not start, so the screen stays ready to record.
							myChronometer.stop();
							start.setImageResource(R.drawable.re);
							bbuttonStart = false;
							return;
						}

						// The chronometer counts from here, after the recorder has started, so its
						// 02:00 check measures recording time.
						myChronometer.setBase(SystemClock.elapsedRealtime());

						bbuttonStart = true;
						buttonSend.setImageResource(R.drawable.up2);
						bbuttonsend = false;
						textView.setText("");
						Toast.makeText(MainActivity.this, "Recording....", Toast.LENGTH_LONG).show();
						textView.setText("");
					} else {

						requestPermission();
						textView.setText("");
					}
					textView.setText("");
				} else {
					// Second tap: the record icon returns and the chronometer stops before the
					// recorder does.
					start.setImageResource(R.drawable.re);
					bbuttonStart = false;
					myChronometer.stop();


					try {
						mediaRecorder.stop();
					} catch (RuntimeException e) {
						// stop throws when no audio was captured yet, and then there is no
						// recording to preview or send.
						buttonPlayLastRecordAudio.setEnabled(false);
						buttonSend.setEnabled(false);
						return;
					}
					// Re-creating releases the stopped recorder and readies a new one for the same
					// path, which now holds the finished file.
					MediaRecorderReady();
					bbuttonStart = false;
					buttonPlayLastRecordAudio.setEnabled(true);
					start.setEnabled(true);
					buttonSend.setEnabled(true);
					bbuttonStart = false;
					buttonSend.setImageResource(R.drawable.up2);
					bbuttonsend = false;
					Toast.makeText(MainActivity.this, "Recording Completed", Toast.LENGTH_LONG).show();
					textView.setText("");
				}
				textView.setText("");

			}
		});


		// Checks the chronometer text on every tick. With the default minutes:seconds format, it
		// reads "02:00" two minutes after setBase, and the recording then ends the same way as a
		// stop tap.
		myChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {

			@Override
			public void onChronometerTick(Chronometer cArg) {

				// Recording stops automatically after two minutes
				if (myChronometer.getText().toString().equals("02:00")) {

					myChronometer.stop();
					mediaRecorder.stop();
					MediaRecorderReady();
					bbuttonStart = false;
					buttonPlayLastRecordAudio.setEnabled(true);
					start.setEnabled(true);
					buttonSend.setEnabled(true);
					bbuttonStart = false;
					Toast.makeText(MainActivity.this, "Recording Completed", Toast.LENGTH_LONG).show();

					start.setImageResource(R.drawable.re);
					buttonPlayLastRecordAudio.setEnabled(true);
					start.setEnabled(true);
					buttonSend.setEnabled(true);
					buttonSend.setImageResource(R.drawable.up2);
					bbuttonsend = false;
					Toast.makeText(MainActivity.this, "Recording Completed", Toast.LENGTH_LONG).show();

					textView.setText("");
				}
			}
		});



		// Toggles on bbuttonplay. Starting builds and prepares a fresh player from the recording,
		// starts it and begins the position updates. Stopping releases that player and prepares
		// another one at position zero, so the bar and labels show the full length without
		// playing.
		buttonPlayLastRecordAudio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!bbuttonplay) {
					buttonPlayLastRecordAudio.setImageResource(R.drawable.st2);
					SeekUpdation();

					bbuttonplay = true;
					// Each preview start builds a new player from AudioSavePathInDevice. The
					// prepared one that stopping the preview left is released first.
					if (mediaPlayer != null) {
						mediaPlayer.release();
					}
					mediaPlayer = new MediaPlayer();
					try {
						mediaPlayer.setDataSource(AudioSavePathInDevice);
						mediaPlayer.prepare();
						mSeekBar.setMax(mediaPlayer.getDuration());
						mSeekBar.setProgress(mediaPlayer.getCurrentPosition());

					} catch (IOException e) {
						e.printStackTrace();
						// With no file to play there is nothing to start, so the preview stays
						// stopped.
						mediaPlayer.release();
						mediaPlayer = null;
						bbuttonplay = false;
						buttonPlayLastRecordAudio.setImageResource(R.drawable.pl);
						return;
					}
					// This bar works in milliseconds, unlike the podcast bar, because
					// onStopTrackingTouch seeks to the raw progress.
					mSeekBar.setMax(mediaPlayer.getDuration());
					mSeekBar.setProgress(mediaPlayer.getCurrentPosition());
					start.setEnabled(true);
					mediaPlayer.start();
					finalTime = mediaPlayer.getDuration();
					startTime = mediaPlayer.getCurrentPosition();
					mSeekBar.setMax((int) finalTime);
					mSeekBar.setProgress((int) startTime);
					// Starts the update loop, which SeekUpdation then reposts every second.
					myHandler.postDelayed(UpdateSongTime, 100);
					buttonSend.setImageResource(R.drawable.up2);
					bbuttonsend = false;
					Toast.makeText(MainActivity.this, "Recording Preview", Toast.LENGTH_LONG).show();
					textView.setText("");

				} else {
					buttonPlayLastRecordAudio.setImageResource(R.drawable.pl);
					bbuttonplay = false;
					if (mediaPlayer != null) {
						if (mediaPlayer.isPlaying()) {
							mediaPlayer.stop();

						}
						mediaPlayer.release();
						mediaPlayer = null;
						mSeekBar.setProgress(0);
						// The replacement player is prepared but not started, so the seek bar can
						// start it again from a chosen point.
						mediaPlayer = new MediaPlayer();
						try {
							mediaPlayer.setDataSource(AudioSavePathInDevice);
							mediaPlayer.prepare();
							mSeekBar.setMax(mediaPlayer.getDuration());
							mSeekBar.setProgress(mediaPlayer.getCurrentPosition());
						} catch (IOException e) {
							e.printStackTrace();
							buttonPlayLastRecordAudio.setImageResource(R.drawable.pl);
						}
						mSeekBar.setMax(mediaPlayer.getDuration());
						mSeekBar.setProgress(mediaPlayer.getCurrentPosition());
						start.setEnabled(true);
						if (mediaPlayer.isPlaying()) {
							mediaPlayer.stop();
						}
						finalTime = mediaPlayer.getDuration();
						startTime = mediaPlayer.getCurrentPosition();
						mSeekBar.setMax((int) finalTime);
						mSeekBar.setProgress((int) startTime);
						myHandler.postDelayed(UpdateSongTime, 100);
						startTime = mediaPlayer.getCurrentPosition();

						// For example, finalTime 75,000 ms shows "01 : 15 " in tv2.
						tv1.setText(String.format("%02d : %02d ", TimeUnit.MILLISECONDS.toMinutes((long) startTime), TimeUnit.MILLISECONDS.toSeconds((long) startTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));
						mSeekBar.setProgress((int) startTime);
						tv2.setText(String.format("%02d : %02d ", TimeUnit.MILLISECONDS.toMinutes((long) finalTime), TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));
						// The format string has no specifiers, so the extra arguments are ignored
						// and tv3 shows just "/".
						tv3.setText(String.format("/", TimeUnit.MILLISECONDS.toMinutes((long) startTime), TimeUnit.MILLISECONDS.toSeconds((long) startTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));

					}
					buttonSend.setImageResource(R.drawable.up2);
					bbuttonsend = false;
					Toast.makeText(MainActivity.this, "Recording Preview stop", Toast.LENGTH_LONG).show();
					textView.setText("");
				}
			}

		});


		// The first tap renames the recording to a timestamped name in the same folder and hands
		// the new path to the upload task. The next tap only resets the icon and the status text.
		buttonSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!bbuttonsend) {
					buttonSend.setImageResource(R.drawable.up1);
					bbuttonsend = true;
					File savedPathsend = new ContextWrapper(getApplicationContext()).getExternalFilesDir(Environment.DIRECTORY_MUSIC);
					//Creating final file name for sending using Date/Time format.
					File src = new File(AudioSavePathInDevice);
					// The pattern runs month-day-year straight into hour-minute-second with no
					// separator, and the fixed suffix is appended after it, so sends made in
					// different seconds get distinct names.
					String pformat = "MM-dd-yyyy" + "HH-mm-ss";
					final SimpleDateFormat dateFormat = new SimpleDateFormat(pformat);
					String dateTime = dateFormat.format(new Date());
					String fileName = dateTime + "24NetworkListenerFeedback.m4a";
					File dest = new File(savedPathsend, fileName);
					// After a successful rename, the recording exists only under dest, while
					// AudioSavePathInDevice still holds the old path. Preview and send then need a
					// new recording.
					src.renameTo(dest);

					FtpTask ftp = new FtpTask();
					// The upload outcome comes back through completeUpload(int), which writes into
					// textView.
					ftp.execute(String.valueOf(dest));

					start.setEnabled(true);
					buttonPlayLastRecordAudio.setEnabled(true);

					Toast.makeText(MainActivity.this, "Uploading...", Toast.LENGTH_LONG).show();
				} else {
					buttonSend.setImageResource(R.drawable.up2);
					bbuttonsend = false;
					textView.setText("");
				}

			}
		});


		// Dragging pauses the preview; releasing seeks to the chosen millisecond and starts
		// playback, even if the preview had been stopped.
		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {
				if (mediaPlayer != null) {
					mediaPlayer.seekTo(seekBar.getProgress());
					mediaPlayer.start();
				}
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
				if (mediaPlayer != null) {
					mediaPlayer.pause();
				}
			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}
		});


	}

	/**
	 * Refreshes the preview bar and time labels from mediaPlayer and reposts UpdateSongTime a
	 * second later. When mediaPlayer is null it does nothing, which ends the loop. When the
	 * position equals the stored length, the player is released and the screen is reset to
	 * ready-to-play.
	 */
	private void SeekUpdation() {

		if (mediaPlayer != null) {
			mediaPlayer.getCurrentPosition();
			mediaPlayer.getDuration();
			mSeekBar.setProgress(mediaPlayer.getCurrentPosition());
			myHandler.postDelayed(UpdateSongTime, 1000);

			startTime = mediaPlayer.getCurrentPosition();
			tv1.setText(String.format("%02d : %02d ", TimeUnit.MILLISECONDS.toMinutes((long) startTime), TimeUnit.MILLISECONDS.toSeconds((long) startTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));
			mSeekBar.setProgress((int) startTime);
			tv2.setText(String.format("%02d : %02d ", TimeUnit.MILLISECONDS.toMinutes((long) finalTime), TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));
			tv3.setText(String.format("/", TimeUnit.MILLISECONDS.toMinutes((long) startTime), TimeUnit.MILLISECONDS.toSeconds((long) startTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));

			// Compares against finalTime, captured when playback started; only an exact
			// millisecond match, such as 75,000 against 75,000, ends the preview here.
			if (startTime == finalTime) {
				ImageButton play = (ImageButton) findViewById(R.id.button3);
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				mediaPlayer.release();
				mediaPlayer = null;
				tv1.setText("00:00");
				tv1.setText("00:00");
				tv3.setText("/");
				mSeekBar.setProgress(0);
				play.setImageResource(R.drawable.pl);

			}


		}
	}

	/**
	 * The call order follows MediaRecorder's rules: the audio source comes before the output
	 * format, the format before the encoder, and all of them before prepare. The result is 44.1
	 * kHz AAC audio at 128 kbps in an MPEG-4 container, written to AudioSavePathInDevice.
	 */
	public void MediaRecorderReady() {
		// The recorder this replaces is released first, so it does not keep the microphone.
		if (mediaRecorder != null) {
			mediaRecorder.release();
		}
		mediaRecorder = new MediaRecorder();
		mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mediaRecorder.setAudioSamplingRate(44100);
		mediaRecorder.setAudioEncodingBitRate(128000);
		mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
		mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		mediaRecorder.setOutputFile(AudioSavePathInDevice);
	}

	/**
	 * Draws length letters with replacement from RandomAudioFileName; length 3 might give "KAP",
	 * and length 0 gives an empty string. random must already exist, which OpenFeedBackvmForm
	 * ensures.
	 */
	public String CreateRandomAudioFileName(int length) {
		StringBuilder stringBuilder = new StringBuilder(length);
		int i = 0;
		while (i < length) {
			stringBuilder.append(RandomAudioFileName.charAt(random.nextInt(RandomAudioFileName.length())));
			i++;
		}
		return stringBuilder.toString();
	}

	/**
	 * On API 33 and above, the storage check is READ_MEDIA_AUDIO, and below it is
	 * WRITE_EXTERNAL_STORAGE. Both branches also require RECORD_AUDIO.
	 */
	public boolean checkPermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

			int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_AUDIO);
			int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
			return result1 == PackageManager.PERMISSION_GRANTED &&
					result2 == PackageManager.PERMISSION_GRANTED;
		} else {

			int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
			int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
			return result1 == PackageManager.PERMISSION_GRANTED &&
					result2 == PackageManager.PERMISSION_GRANTED;
		}
	}





	/**
	 * The request code tells onRequestPermissionsResult which pair was asked for: 33 for the newer
	 * pair and 1 for the older one.
	 */
	private void requestPermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO}, RequestPermissionCode33);
		} else {
			ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, RequestPermissionCode);
		}
	}

	/**
	 * Only shows a toast. The recording screen starts recording on a later tap, once
	 * checkPermission passes.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case RequestPermissionCode33:
				// Both results must be granted. A non-empty array with fewer than two results
				// reports denied, and an empty one shows nothing.
				if (grantResults.length > 1) {
					boolean StoragePermission33 = grantResults[0] ==
							PackageManager.PERMISSION_GRANTED;
					boolean RecordPermission33 = grantResults[1] ==
							PackageManager.PERMISSION_GRANTED;

					if (StoragePermission33 && RecordPermission33) {
						Toast.makeText(MainActivity.this, "Permission Granted", Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(MainActivity.this, "Permission Denied", Toast.LENGTH_LONG).show();


					}
				} else if (grantResults.length > 0) {
					Toast.makeText(MainActivity.this, "Permission Denied", Toast.LENGTH_LONG).show();
				}
				break;

			case RequestPermissionCode:
				if (grantResults.length > 0) {
					boolean StoragePermission = grantResults[0] ==
							PackageManager.PERMISSION_GRANTED;
					boolean RecordPermission = grantResults[1] ==
							PackageManager.PERMISSION_GRANTED;
					if (StoragePermission && RecordPermission) {
						Toast.makeText(MainActivity.this, "Permission Granted", Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(MainActivity.this, "Permission Denied", Toast.LENGTH_LONG).show();

					}

				}
				break;
			// RequestPermissionCode+21 is 1 + 21 = 22, the code requestNotificationPermission
			// uses. It is written as a constant expression because case labels require one.
			case RequestPermissionCode+21:
				if (grantResults.length > 0) {
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						Toast.makeText(MainActivity.this, "Notification Permission Granted", Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(MainActivity.this, "Notification Permission Denied", Toast.LENGTH_LONG).show();
					}
				}
				break;
		}
	}





	/**
	 * Wires the chooser buttons on the layout that was just set: tf and vofee open the text form,
	 * and vf opens the voice form. Each of those forms replaces the content view.
	 */
	private void OpenFeedBackbothForm() {

		final ImageButton vf = (ImageButton) findViewById(R.id.vf);
		final ImageButton vofee = (ImageButton) findViewById(R.id.vofee);
		final ImageButton tf = (ImageButton) findViewById(R.id.tf);
		tf.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				OpenFeedBackForm();
			}
		});
		vf.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				OpenFeedBackvmForm();
			}
		});
		vofee.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final LinearLayout feedbackbothLayout = (LinearLayout) findViewById(R.id.feedbackbothlayout);
				feedbackbothLayout.setVisibility(View.VISIBLE);
				OpenFeedBackForm();
			}
		});

		final ImageButton buttonhome = (ImageButton) findViewById(R.id.buttonhome3);

		buttonhome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setContentView(mainView);
			}
		});
	}


	/**
	 * Sets bAudioPodcast before calling getPodcastTable, because setValueTest reads it after the
	 * listing arrives to pick the table.
	 */
	private void OpenPodcastbothForm() {

		final ImageButton buttonAudioPodcast = (ImageButton) findViewById(R.id.jAudioPodcast);
		final ImageButton buttonVideoPodcast = (ImageButton) findViewById(R.id.jVideoPodcast);
		buttonAudioPodcast.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bAudioPodcast = true;
				getPodcastTable();


			}
		});

		buttonVideoPodcast.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bAudioPodcast = false;

				getPodcastTable();


			}
		});


		final ImageButton buttonhome = (ImageButton) findViewById(R.id.buttonhome3);


		buttonhome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {


				setContentView(mainView);

				ActionBar actionbar = getSupportActionBar();
				actionbar.setDisplayShowTitleEnabled(false);
				actionbar.show();
			}
		});

	}


	/**
	 * The cast to MediaPlayerService.LocalBinder works only while the service runs in this
	 * process. onServiceDisconnected clears only the flag, so player keeps its last reference.
	 */
	private ServiceConnection serviceConnection = new ServiceConnection() {

		public void onServiceConnected(ComponentName name, IBinder service) {

			MediaPlayerService.LocalBinder binder = (MediaPlayerService.LocalBinder) service;
			player = binder.getService();
			serviceBound = true;

		}

		public void onServiceDisconnected(ComponentName name) {
			serviceBound = false;
		}
	};


	/**
	 * This opens the mail app with the subject, the typed message as its body and the recipient
	 * set in the mailto URI.
	 */
	private void OpenFeedBackForm() {

		jAppContext = MainActivity.this;
		LayoutInflater layoutInflater = (LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		feedbackView = layoutInflater.inflate(R.layout.activity_feedbacklayout, null);
		setContentView(feedbackView);


		//-----------------------------------------------------------------
		TextView contactDetail = (TextView) findViewById(R.id.contactDetail);
		// The second call replaces the first; LinkMovementMethod also scrolls and makes links in
		// the text clickable.
		contactDetail.setMovementMethod(new ScrollingMovementMethod());
		contactDetail.setMovementMethod(LinkMovementMethod.getInstance());

		//----------------------------------------------------------------
		Button buttonSend3 = (Button) findViewById(R.id.buttonSend);
		final EditText textMessage = (EditText) findViewById(R.id.editTextMessage);

		final ImageButton buttonhome = (ImageButton) findViewById(R.id.buttonhome1);

		buttonhome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setContentView(mainView);
			}
		});
		//---------------------------------------------------------------
		buttonSend3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String sTextMessage = textMessage.getText().toString();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// Uri.encode escapes the message for the query, so a space becomes %20 and &
				// becomes %26, and the message cannot split the body parameter.
				intent.setData(Uri.parse("mailto:?subject=FeedBack From 24 Network&body=" + Uri.encode(sTextMessage) + "&to=feedback@station.example"));
				startActivity(intent);
				intent.setData(Uri.parse("mailto:"));
				intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
				intent.putExtra(Intent.EXTRA_SUBJECT, "");
				intent.putExtra(Intent.EXTRA_TEXT, sTextMessage);
				intent.setType("message/rfc822");

			}
		});
	}

	private class MyTransferListener implements FTPDataTransferListener {
		public void started() {

		}

		public void transferred(int length) {
			// Yet other length bytes has been transferred since the last time this
			// method was called
		}

		public void completed() {
			// Transfer completed

		}

		public void aborted() {
			// Transfer aborted

		}

		public void failed() {
			// Transfer failed

		}

	}


	private void OpenContactUsInfo() {


		// Each open inflates a new contact layout, whose home button returns to mainView; its
		// links are clickable through the same movement method as the feedback form.
		jAppContext = MainActivity.this;
		LayoutInflater layoutInflater = (LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contactUsView = layoutInflater.inflate(R.layout.activity_contactus, null);
		setContentView(contactUsView);

		//-----------------------------------------------------------------
		TextView contactDetail = (TextView) findViewById(R.id.contactDetail);
		contactDetail.setMovementMethod(new ScrollingMovementMethod());
		contactDetail.setMovementMethod(LinkMovementMethod.getInstance());

		//-----------------------------------------------------------------
		final ImageButton buttonhome = (ImageButton) findViewById(R.id.buttonhome1);
		buttonhome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setContentView(mainView);
			}
		});

	}

	/**
	 * Static so code without an activity reference can show a message. It uses the application
	 * context stored in onCreate, and Toast needs a thread with a Looper, normally the main
	 * thread.
	 */
	public static void toast(final String str) {

		Toast.makeText(jcontext, str, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Code 1 reports a finished upload and code 2 a connection problem in the voice screen's
	 * status text; any other code changes nothing. textView must already be set by
	 * OpenFeedBackvmForm, and the call must run on the main thread because it touches a view.
	 */
	public static void completeUpload(int code) {

		if (code == 1) textView.setText("     Thank you for your feedback!");
		else if (code == 2) textView.setText("     Please Check Your Connection!");
	}


	/**
	 * Back is handled in three ways. When the current layout holds the main web view and its tag
	 * is "0", the web layout is restored. With any other tag, the stream is shown as stopped and
	 * the app moves to firstActivity. On any other screen, both local players are released, the
	 * home layout returns and false reports the key as not consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The main layout is shown when the webview is present
			WebView wv1 = (WebView) findViewById(R.id.webview);
			if (wv1 != null) {
				if (wv1.getTag() == "0") {
					WebView wv3 = (WebView) findViewById(R.id.webview2);
					wv3.setVisibility(View.GONE);
					wv3.loadUrl("about:blank");
					wv1.setVisibility(View.VISIBLE);
					wv1.setTag("1");
					LinearLayout ln = (LinearLayout) findViewById(R.id.options);
					ln.setVisibility(View.VISIBLE);
					RelativeLayout rl = (RelativeLayout) findViewById(R.id.playbackLayout);
					rl.setVisibility(View.VISIBLE);
					setContentView(mainView);

				} else {

					// Same stopped-state display as the menu's home action; nothing is sent to the
					// service.
					if (bPlayBtn) {

						jplayBtn.setImageResource(R.drawable.play);
						jLeftGif = (GifImageView) findViewById(R.id.jLeftGif);
						jLeftGif.setImageResource(R.drawable.left);
						jRightGif = (GifImageView) findViewById(R.id.jRightGif);
						jRightGif.setImageResource(R.drawable.right);
						bPlayBtn = false;
					}
					Intent intent = new Intent(this, firstActivity.class);
					startActivity(intent);
					finish();
				}

				return true;
			} else {
				// Releases the voice preview player and then the podcast player, so neither keeps
				// playing once the home layout returns.
				if (mediaPlayer != null) {
					if (mediaPlayer.isPlaying()) {
						mediaPlayer.stop();
					}
					mediaPlayer.release();
					mediaPlayer = null;
				}
				if (mjMedialPlayerInstace != null) {
					if (mjMedialPlayerInstace.isPlaying()) {
						mjMedialPlayerInstace.stop();

					}
					mjMedialPlayerInstace.release();
					mjMedialPlayerInstace = null;
				}
				setContentView(mainView);
				WebView wv3 = (WebView) findViewById(R.id.webview2);
				wv3.setVisibility(View.GONE);
				wv3.loadUrl("about:blank");

				LinearLayout ln = (LinearLayout) findViewById(R.id.options);
				ln.setVisibility(View.VISIBLE);
				RelativeLayout rl = (RelativeLayout) findViewById(R.id.playbackLayout);
				rl.setVisibility(View.VISIBLE);
				final ActionBar actionbar = getSupportActionBar();
				actionbar.setDisplayShowTitleEnabled(false);
				actionbar.show();

				return false;
			}

		}
		return super.onKeyDown(keyCode, event);
	}


}
