/*
 * Starts the game and hands control to its screens. One of two constructors marks the platform.
 * create then loads assets and saved settings for that platform, resets the shared score and life,
 * sets up the tween manager and opens the splash screen. After that, each frame reaches the
 * current screen through the inherited render.
 */
package com.cydavio.junglejump;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.FPSLogger;
import com.cydavio.junglejump.files.AssetsHelper;
import com.cydavio.junglejump.files.FakeButton;
import com.cydavio.junglejump.files.FakeButtonAccessor;
import com.cydavio.junglejump.files.GlobalData;
import com.cydavio.junglejump.files.IActivityRequestHandler;
import com.cydavio.junglejump.files.Settings;

public class JungleJumpGame extends Game implements ApplicationListener {
	
	/**
	 * These are static so screens read and reset them through the class. create starts with 1
	 * life, and MenuScene's play button restarts at 5.
	 */
	public static int score, life;
	private FPSLogger fpsLoger;
	/**
	 * Shared by the screens. MenuScene advances it only while its exit dialog is shown.
	 */
	public TweenManager manager;
	public IActivityRequestHandler myRequestHandler;
	public boolean isAndroid;
	
	/**
	 * The handler is also stored in GlobalData.handler so code holding no game reference can reach
	 * it.
	 */
	public JungleJumpGame(IActivityRequestHandler handler) {
		myRequestHandler = handler;
		isAndroid= true;
		GlobalData.handler= myRequestHandler;
		
	}
	/**
	 * myRequestHandler stays null here, so callers check isAndroid before using it.
	 */
	public JungleJumpGame() {
		isAndroid= false;
	}
	@Override
	public void create() {		
		fpsLoger= new FPSLogger();
		
		// Loads all the Assets. 
		System.out.println(isAndroid);
		if (isAndroid){
			Gdx.app.log("MMP", "ANDROID");
			AssetsHelper.load();
		}else{
			Gdx.app.log("MMP", "DESKTOP");
			AssetsHelper.loadDefaults();
		}
		// The saved sound setting is read before the menu reads Settings.soundEnabled.
		Settings.load();
		score= 0;
		life =1;
		manager= new TweenManager();
		// The accessor has to be registered before any Tween.to on a FakeButton, such as the
		// MenuScene exit dialog.
		Tween.registerAccessor(FakeButton.class, new FakeButtonAccessor());
		setScreen(new SplashScene(this));
		
	}	
	@Override
	public void dispose() {
		
	}

	@Override
	public void render() {		
		super.render();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {
		super.pause();

	}

	@Override
	public void resume() {
		super.resume();

	}
}
