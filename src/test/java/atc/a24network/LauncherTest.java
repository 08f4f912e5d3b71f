/*
 * Presses the three buttons of firstActivity. The first opens MainActivity and finishes the
 * launcher, the second sends a VIEW intent for the channel address, and the third puts a WebView
 * in place of the layout, which back removes again.
 */
package atc.a24network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets a fresh activity taken through
	 * create, start and resume.
	 */
	firstActivity activity = Robolectric.buildActivity(firstActivity.class).setup().get();

	@Test
	public void listenLiveOpensTheMainScreenAndFinishes() {
		activity.findViewById(R.id.firstbtn).performClick();

		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void secondButtonOpensTheChannel() {
		activity.findViewById(R.id.secondbtn).performClick();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID", intent.getDataString());
	}

	@Test
	public void webViewShowsAndBackBringsTheButtonsBack() {
		activity.findViewById(R.id.thirdbtn).performClick();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The third button replaces the whole content view, so the web view is the only thing at
		// the top of android.R.id.content.
		assertTrue(content.getChildAt(0) instanceof WebView);

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back restores the original layout with all its buttons.
		assertNotNull(activity.findViewById(R.id.firstbtn));
		assertNotNull(activity.findViewById(R.id.thirdbtn));
		// With no web view kept, the next back takes the exit branch, whose System.exit would end the tests.
		assertNull(ReflectionHelpers.getField(activity, "mWebview"));
	}
}
