/*
 * Checks MainActivity's in-app update handling against Play Core's FakeAppUpdateManager, which the
 * shadowed factory hands out. An immediate update must open its flow at start. A flexible one must
 * open nothing then, and its install must show only after the activity resumes with the download
 * complete.
 */
package atc.a24network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The Play Store is absent here: Play Core's own FakeAppUpdateManager stands in for it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppUpdateTest.ShadowAppUpdateManagerFactory.class, instrumentedPackages = "com.google.android.play.core.appupdate")
public class AppUpdateTest extends AppHarness {
	/**
	 * Static because the shadow's static create reads it; each test sets it before startMain so
	 * the activity gets that test's fake.
	 */
	static FakeAppUpdateManager store;

	@Implements(AppUpdateManagerFactory.class)
	public static class ShadowAppUpdateManagerFactory {
		@Implementation
		protected static AppUpdateManager create(Context context) {
			return store;
		}
	}

	@Test
	public void anImmediateUpdateIsStarted() {
		store = new FakeAppUpdateManager(app);
		store.setUpdateAvailable(7, AppUpdateType.IMMEDIATE);
		startMain();
		// Idling the main looper lets the fake's update info reach the activity's listener before
		// the flow is checked.
		idleFor(0);
		idleFor(0);

		assertTrue(store.isImmediateFlowVisible());
	}

	@Test
	public void aFlexibleUpdateIsLeftToTheStoreAndInstalledOnResumeOnceDownloaded() {
		store = new FakeAppUpdateManager(app);
		store.setUpdateAvailable(7, AppUpdateType.FLEXIBLE);
		MainActivity activity = startMain();
		idleFor(0);
		idleFor(0);
		assertFalse(store.isImmediateFlowVisible());
		assertFalse(store.isConfirmationDialogVisible());

		// The test starts the flexible flow itself and drives the fake through acceptance and
		// download, since the activity opened no flow.
		store.startUpdateFlowForResult(store.getAppUpdateInfo().getResult(), activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), 1);
		store.userAcceptsUpdate();
		store.downloadStarts();
		store.downloadCompletes();
		// A finished download alone does not install; the splash appears only after the resume
		// below.
		assertFalse(store.isInstallSplashScreenVisible());

		main.pause().resume();
		idleFor(0);
		idleFor(0);
		assertTrue(store.isInstallSplashScreenVisible());
	}
}
