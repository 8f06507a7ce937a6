package com.cydavio.junglejump.files;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.cydavio.junglejump.JungleJumpGame;

public class GlobalData
{
	public static JungleJumpGame game;
	
	public static SpriteBatch batch;
	public static IActivityRequestHandler handler;
	public static OrthographicCamera guiCam; 
	public static Vector3 touchPoint;
	
	public static String waterMark = "Demo Version for Review Purpose Only";
	
	/**
	 * Kept in step with the requests sent to handler; both calls below change it only on Android.
	 */
	public static boolean adVisible = false; //ad is hidden initially
	
	
	/**
	 * Needs game and handler set first; on other platforms it does nothing.
	 */
	public static void loadAd()
	{
		if(game.isAndroid)
		{
			adVisible = true;
			handler.showAds(true);//tells it to show
		}
	}
	public static void resetAd()
	{
		if(game.isAndroid)
		{
			adVisible = false;
			// Asks for a fresh ad before hiding the current one.
			handler.getNewAd();//tells it start loading
			handler.showAds(false);//tells it hide
		}
	}

	/**
	 * Must run before batch, guiCam or touchPoint are used, since they start null.
	 */
	public static void initialise()
	{
		
		guiCam = new OrthographicCamera(AssetsHelper.assumedWidth, AssetsHelper.assumedHeight);
		touchPoint = new Vector3();
		// Create a SpriteBatch for Drawing Sprites to the Screen.
		batch = new SpriteBatch(); 
	}

}
