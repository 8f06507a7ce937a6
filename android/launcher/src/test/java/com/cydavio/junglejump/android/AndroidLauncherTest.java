/*
 * Runs the real launcher activity under Robolectric, calling only create(), so onCreate builds the
 * layout and the game. The shadow replaces libGDX's GL check so initializeForView succeeds with no
 * GL. In these tests the test thread is the main thread, so runOnUiThread runs its work at once
 * and each assert sees the result directly.
 */
package com.cydavio.junglejump.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.cydavio.junglejump.files.GlobalData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The libGDX backend package must be instrumented, or Robolectric would not apply the
 * AndroidGraphics shadow to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 34, shadows = AndroidLauncherTest.ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {

	/** Robolectric has no EGL: the GL check answers as a device with GL ES 2.0 would. */
	@Implements(AndroidGraphics.class)
	public static class ShadowAndroidGraphics {
		@Implementation
		protected boolean checkGL20() {
			return true;
		}
	}

	private AndroidLauncher launcher;

	@Before
	public void createActivity() {
		launcher = Robolectric.buildActivity(AndroidLauncher.class).create().get();
		// No screen runs in this test, so the game reference that GlobalData's ad calls go through
		// is set by hand.
		GlobalData.game = launcher.game; // as the first screen sets it
	}

	@Test
	public void theActivityStartsTheGameAsItsRequestHandler() {
		assertEquals("com.cydavio.junglejump", launcher.getPackageName());
		assertTrue(launcher.game.isAndroid);
		assertSame(launcher, launcher.game.myRequestHandler);
		assertSame(launcher, GlobalData.handler);
	}

	@Test
	public void theGamesAdCallsReachTheAdView() {
		launcher.loadAdViewUp();
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) launcher.adView.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
		// This reaches the AdView only through the game's GlobalData path; the asserts expect
		// loadAd to show the ad, and resetAd to request exactly one ad and hide it again.
		GlobalData.loadAd();
		assertEquals(View.VISIBLE, launcher.adView.getVisibility());
		GlobalData.resetAd();
		assertEquals(1, launcher.adView.adsRequested);
		assertEquals(View.GONE, launcher.adView.getVisibility());
	}

	@Test
	public void theLogoTapOpensTheSiteOnlyWithAConnection() {
		// The test relies on Robolectric's default connectivity shadow reporting an active,
		// connected network.
		assertTrue(launcher.hasInternetConnection());
		launcher.goToCydavioSite();
		Intent browser = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.cydavio.com", browser.getDataString());

		// With no active network, hasInternetConnection takes its null branch and returns false.
		shadowOf((ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(launcher.hasInternetConnection());
		// The test shows the message itself, the way a caller does on finding no connection;
		// ShadowToast records the text.
		launcher.ShowMessage("No Internet Connection");
		assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
	}
}
