/*
 * Calls that the shared game code makes into the platform side for ads, sign-in, scores, sharing
 * and messages; GlobalData calls showAds and getNewAd only when the game runs on Android.
 */
package com.cydavio.junglejump.files;

public interface IActivityRequestHandler {
	
	public void gotoGooglePlay();
	public void loadAdViewUp();
	public void loadAdViewDown();
	public void postToFBfromMenu();
	public void postToFBfromGameover(int score);
	public void showMoreGames();
	public void 	showAds (boolean show);
	public void submitScore(int score);
	public void Login();
	public void LogOut();
	public boolean isSignedIn();
	public void getNewAd();
	public void ShowMessage(String message);//show toast in android
	public void getCenteredScoresData();
	public void getTopTenScores();
	public void goToCydavioSite();
	public boolean hasInternetConnection();
	public void alertUser(String message);//show alert dialog
	public void getScores();
}
