/*
 * Starts the game on Android and answers its platform requests. onCreate builds a RelativeLayout
 * that holds the libGDX game view, with the ad view on top of it, hidden. libGDX calls back on its
 * render thread, not the UI thread. So every handler method that touches a view, starts an
 * activity or shows a toast posts that work with runOnUiThread. hasInternetConnection only reads
 * the connectivity service, so it answers on the calling thread.
 */
package com.cydavio.junglejump.android;

import ads.AdView;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.cydavio.junglejump.JungleJumpGame;
import com.cydavio.junglejump.files.IActivityRequestHandler;

/**
 * The Android start: runs the game beside an ad view, and does the platform work the game asks
 * for on the UI thread.
 */
public class AndroidLauncher extends AndroidApplication implements IActivityRequestHandler {

	private static final String SITE = "http://www.cydavio.com";

	public JungleJumpGame game;
	public AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The game receives this activity as its request handler; the launcher test expects it
		// stored as myRequestHandler and as GlobalData.handler.
		game = new JungleJumpGame(this);
		RelativeLayout layout = new RelativeLayout(this);
		// The game view is added first, so the ad view added after it is drawn above it in the
		// RelativeLayout.
		layout.addView(initializeForView(game, new AndroidApplicationConfiguration()));
		adView = new AdView(this);
		// GONE rather than INVISIBLE, so the ad takes no layout space until showAds(true).
		adView.setVisibility(View.GONE);
		layout.addView(adView);
		setContentView(layout);
	}

	@Override
	public void loadAdViewUp() {
		runOnUiThread(() -> {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// With WRAP_CONTENT and these two rules the ad sits at the top centre, sized to its
			// content.
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			adView.setLayoutParams(params);
		});
	}

	@Override
	public void showAds(boolean show) {
		runOnUiThread(() -> adView.setVisibility(show ? View.VISIBLE : View.GONE));
	}

	@Override
	public void getNewAd() {
		runOnUiThread(() -> adView.loadAd());
	}

	@Override
	public boolean hasInternetConnection() {
		// getActiveNetworkInfo returns null when no network is active, so the null check must come
		// before isConnected.
		NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	@Override
	public void goToCydavioSite() {
		// ACTION_VIEW on an http Uri hands the SITE address to whichever app handles web links.
		runOnUiThread(() -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SITE))));
	}

	@Override
	public void ShowMessage(String message) {
		// A Toast needs a thread with a Looper; posting to the UI thread lets the game call this
		// from its render thread.
		runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
	}

	// Nothing in the game calls the members below.
	@Override
	public void gotoGooglePlay() {
	}

	@Override
	public void loadAdViewDown() {
	}

	@Override
	public void postToFBfromMenu() {
	}

	@Override
	public void postToFBfromGameover(int score) {
	}

	@Override
	public void showMoreGames() {
	}

	@Override
	public void submitScore(int score) {
	}

	@Override
	public void Login() {
	}

	@Override
	public void LogOut() {
	}

	@Override
	public boolean isSignedIn() {
		return false;
	}

	@Override
	public void getCenteredScoresData() {
	}

	@Override
	public void getTopTenScores() {
	}

	@Override
	public void alertUser(String message) {
	}

	@Override
	public void getScores() {
	}
}
