/*
 * Draws the main menu and its exit confirmation dialog, switching between the two through
 * menuState. render draws the shared background, title, bush and logo, then calls renderMenu or
 * renderExit. Only after drawing does it sample the back key into backPressed, so a back press is
 * handled on the next frame. Buttons are armed while a touch is over them and act when the touch
 * ends, so dragging off a button cancels it. The exit dialog slides in through tweens on the
 * game's TweenManager, which renderExit advances, and it accepts touches only after a frame delay.
 */
package com.cydavio.junglejump;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydavio.junglejump.files.AssetsHelper;
import com.cydavio.junglejump.files.FakeButton;
import com.cydavio.junglejump.files.FakeButtonAccessor;
import com.cydavio.junglejump.files.GlobalData;
import com.cydavio.junglejump.files.OverlapTester;
import com.cydavio.junglejump.files.Settings;

public class MenuScene extends GlobalData implements Screen {
	

	private static TextureRegion frontLeftBush;
	public static TextureRegion menuTexture;
	/**
	 * These are the two states of menuState. For any other value render draws only the background,
	 * title, bush and logo.
	 */
	static final int MENU_RUNNING = 1;
	static final int MENU_EXIT = 3;
	public static boolean adVisible=false;
	private static Texture logoTexture;
	/**
	 * Counts the frames that must pass with back released before a back press counts. It is reset
	 * to 10 on each back-driven state change, so one long press cannot open the dialog and close
	 * it again.
	 */
	private int menuCounter= 10;
	/**
	 * Set once exitCounter reaches 80 frames. Until then, touches on the exit dialog are ignored
	 * while its buttons slide in.
	 */
	private boolean exitInputReady= false;
	/**
	 * Counts the frames spent in the exit state, capped at 81. It is reset to 0 whenever the
	 * dialog closes.
	 */
	private int exitCounter= 0;
	private FakeButton cydavioLogo;
	private TextureRegion gameName;
	/**
	 * These copies are scaled 1.25 times and drawn for one frame on release as press feedback.
	 */
	private Sprite scaledPlaySprite,scaledYesSprite, scaledNoSprite;
	private FakeButton gameExit;
	private FakeButton yesButton, noButton, playButton,
						highScoreButton, moreGameButton, musicButton, googleButton, fbButton;
	int menuState;
	private boolean backPressed; 
	public MenuScene(JungleJumpGame myGame) {
		System.out.println("menu");
		game= myGame;
		Gdx.input.setCatchBackKey(true);
		// Centres the camera on the assumed screen size, the frame in which every position below
		// is given.
		guiCam.position.set((AssetsHelper.assumedWidth/2), (AssetsHelper.assumedHeight/2), 0);
		
		menuTexture= AssetsHelper.allTexture.findRegion("newBgJJ");
		
		cydavioLogo= new FakeButton(AssetsHelper.allTexture.findRegion("csharkslogo2"));
		cydavioLogo.setPosition(AssetsHelper.convertWidth(50), AssetsHelper.convertHeight(5));
		
		gameName = AssetsHelper.allTexture.findRegion("junglejumpMsg");
		
		
		frontLeftBush = AssetsHelper.allTexture.findRegion("forbg");
		
		scaledPlaySprite = AssetsHelper.allTexture.createSprite("playbtn");
		scaledPlaySprite.setScale(1.25f);
		
		scaledYesSprite = AssetsHelper.allTexture.createSprite("yesbtn");
		scaledYesSprite.setScale(1.25f);
		scaledNoSprite = AssetsHelper.allTexture.createSprite("nobtn");
		scaledNoSprite.setScale(1.25f);
		
		gameExit = new FakeButton(AssetsHelper.allTexture.findRegion("exitgameMsg"));
		
		yesButton = new FakeButton(AssetsHelper.allTexture.findRegion("yesbtn"));
		noButton = new FakeButton(AssetsHelper.allTexture.findRegion("nobtn"));
		
		
		playButton = new FakeButton(AssetsHelper.allTexture.findRegion("playbtn"));
		// x is half the assumed width minus half the button width, which centres the button
		// horizontally.
		playButton.setPosition(((AssetsHelper.assumedWidth/2)-(playButton.getWidth()/2)),  AssetsHelper.convertHeight(60));
		scaledPlaySprite.setPosition(((AssetsHelper.assumedWidth/2)-(playButton.getWidth()/2)),  AssetsHelper.convertHeight(60));
		
		
		scaledYesSprite.setPosition(AssetsHelper.convertWidth(300),  AssetsHelper.convertHeight(30));
		scaledNoSprite.setPosition(AssetsHelper.convertWidth(150),  AssetsHelper.convertHeight(30));
		
		highScoreButton= new FakeButton(AssetsHelper.allTexture.findRegion("highscorebtn"));
		highScoreButton.setPosition(((AssetsHelper.assumedWidth/2)-AssetsHelper.convertWidth(80)),  AssetsHelper.convertHeight(40));
		
		moreGameButton= new FakeButton(AssetsHelper.allTexture.findRegion("moregamesbtn"));
		moreGameButton.setPosition(((AssetsHelper.assumedWidth/2)-(moreGameButton.getWidth()/2)),  AssetsHelper.convertHeight(15));
		
		musicButton= new FakeButton(AssetsHelper.allTexture.findRegion("soundonbtn"), AssetsHelper.allTexture.findRegion("soundoffbtn"));
		musicButton.setPosition(((AssetsHelper.assumedWidth/2)+AssetsHelper.convertWidth(30)),  AssetsHelper.convertHeight(40));

		logoTexture = new Texture(Gdx.files.internal("images/"+AssetsHelper.usesDpi+"/logo.png"));
		
		// Flips musicButton to its second image when sound is off, the same switch a tap makes.
		if (!Settings.soundEnabled)
			musicButton.switchTextureOnly();

		// The menu music starts looping only if it is not already playing, so reopening the menu
		// while it plays does not restart it.
		if (Settings.soundEnabled && !AssetsHelper.music.isPlaying()) {
			AssetsHelper.music.play();
			AssetsHelper.music.setLooping(true);
		}
		
		googleButton= new FakeButton(AssetsHelper.allTexture.findRegion("gPlus"));
		googleButton.setPosition(AssetsHelper.convertWidth(10), AssetsHelper.assumedHeight-googleButton.getHeight()- AssetsHelper.convertHeight(10));
		
		fbButton= new FakeButton(AssetsHelper.allTexture.findRegion("facebook"));
		fbButton.setPosition(AssetsHelper.convertWidth(50), AssetsHelper.assumedHeight-fbButton.getHeight()- AssetsHelper.convertHeight(10));
		
		
		menuState= MENU_RUNNING;
		backPressed= false;
		// myRequestHandler exists only on Android, so the ad call is guarded by isAndroid.
		if (game.isAndroid){
		game.myRequestHandler.loadAdViewUp();
		}
	}

	
	@Override
	public void dispose() {
		
	}

	// Method called when program leaves the screen 
	@Override
	public void pause() {

	}
	
	
	@Override
	public void render(float delta) {
		//	 Clears the viewport every time 
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Updates the camera
		guiCam.update();
		// Tells the batcher to render according to the view by the camera 
		batch.setProjectionMatrix(guiCam.combined);
		// Batcher drawing begins
		batch.begin();
		// The opaque background is drawn without blending.
		
		batch.disableBlending();
		batch.draw(menuTexture, AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
		// Enables the blending again for the remaining images.
		batch.enableBlending();
		// Draws the game title
		batch.draw(gameName, (AssetsHelper.assumedWidth/2-(gameName.getRegionWidth()/2)), AssetsHelper.assumedHeight-(gameName.getRegionHeight()));
		
		if(menuState == MENU_RUNNING){
			renderMenu();			
		}else if (menuState == MENU_EXIT){
			renderExit();
		}
		batch.draw(frontLeftBush, AssetsHelper.assumedWidth-frontLeftBush.getRegionWidth(), AssetsHelper.convertHeight(0));
		batch.draw(logoTexture, AssetsHelper.convertWidth(380), AssetsHelper.convertHeight(2));
			// Batcher drawing ends
		batch.end();
		
		// Either BACK or DEL counts as back. menuCounter falls only on frames without a back key,
		// so after a state change 10 released frames must pass before back acts again.
		if (Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.DEL)){
			backPressed= true;
		}
		else{
			backPressed= false;
			if (menuCounter>0)
				menuCounter--;
		}						
		
	}
	/**
	 * While exiting the game 
	 */
	private void renderExit(){
		
		// The cap stops the counter from growing once input is enabled.
		if (exitCounter<81 ){
			exitCounter ++;
		}
		// Tween durations are in milliseconds, so delta seconds are scaled by 1000 and truncated.
		// At 60 fps each frame adds 16 ms, so the 1000 ms slide takes about 63 frames and ends
		// before input opens at 80.
		game.manager.update((int)(Gdx.graphics.getDeltaTime()*1000.0f));
		gameExit.draw(batch);
		noButton.draw(batch);
		yesButton.draw(batch);
		
		if (exitCounter>=80)
			exitInputReady= true;
		
			// While a touch is held, the button under it is armed. A touch elsewhere disarms both
			// buttons, which cancels the press.
			if (Gdx.input.isTouched() && exitInputReady){
				guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
				if (OverlapTester.pointInRectangle(yesButton.getBounds(), touchPoint.x, touchPoint.y)){
					if (!yesButton.touched){
						yesButton.switchTexture();
					}
				}else if (OverlapTester.pointInRectangle(noButton.getBounds(), touchPoint.x, touchPoint.y)) {
					if (!noButton.touched) {
						noButton.switchTexture();
					}


				}else {
					if (yesButton.touched)
						yesButton.switchTexture();

					if (noButton.touched)
						noButton.switchTexture();
				}
			
		}else {
			// On release, an armed Yes saves settings, frees the assets and ends the process.
			if (yesButton.touched){
				yesButton.switchTexture();
				scaledYesSprite.draw(batch);
				System.out.println("YES BUTTON CLICKED");
				exitInputReady= false;
				exitCounter= 0;
				Settings.save();
				AssetsHelper.dispose();
				System.gc();
				System.exit(0);
			}
			// An armed No resets the dialog and returns to the menu. The return skips the back-key
			// check below for this frame.
			if (noButton.touched){
				noButton.switchTexture();
				scaledNoSprite.draw(batch);
				exitInputReady= false;
				exitCounter= 0;
				backPressed=false;
				menuState= MENU_RUNNING;
				return;
			}		
			
		}
		// Back also closes the dialog once menuCounter has run out, and it restarts the 10-frame
		// delay.
		if (menuState==MENU_EXIT && backPressed && menuCounter<=0){
			exitInputReady= false;
			exitCounter= 0;
			backPressed= false;
			menuState= MENU_RUNNING;
			menuCounter= 10;
			
		}

	
	}
	/**
	 * While the main menu is shown 
	 * 
	 */
	private void renderMenu(){
		
		playButton.draw(batch);
		musicButton.draw(batch);
		cydavioLogo.draw(batch);
		
		// On entering the exit state, the three dialog parts are placed at the top edge (y =
		// assumedHeight) and tweened down over 1000 ms. Back.OUT overshoots the target slightly
		// before settling.
		if (backPressed && menuState==MENU_RUNNING && menuCounter<=0){
			backPressed= false;
			System.out.println("EXIT_MENU_ENTER");
			menuState= MENU_EXIT;
			menuCounter= 10;
			
			gameExit.setPosition(AssetsHelper.convertWidth(150), AssetsHelper.assumedHeight);
			noButton.setPosition(AssetsHelper.convertWidth(150), AssetsHelper.assumedHeight);
			yesButton.setPosition(AssetsHelper.convertWidth(300), AssetsHelper.assumedHeight);
			
			Tween.to(gameExit, FakeButtonAccessor.POSITION_XY, 1000)
			.target(AssetsHelper.convertWidth(150), AssetsHelper.convertHeight(80))
			.ease(Back.OUT)
			.start(game.manager);
			
			Tween.to(noButton, FakeButtonAccessor.POSITION_XY, 1000)
			.target(AssetsHelper.convertWidth(150), AssetsHelper.convertHeight(30))
			.ease(Back.OUT)
			.start(game.manager);
			
			Tween.to(yesButton, FakeButtonAccessor.POSITION_XY, 1000)
			.target(AssetsHelper.convertWidth(300), AssetsHelper.convertHeight(30))
			.ease(Back.OUT)
			.start(game.manager);
			
		}
		
		if (Gdx.input.isTouched()){
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(playButton.getBounds(), touchPoint.x, touchPoint.y)){
				if (!playButton.touched){
					playButton.switchTexture();
				}
			}
			else if (OverlapTester.pointInRectangle(cydavioLogo.getBounds(), touchPoint.x, touchPoint.y)) {
				if (!cydavioLogo.touched) {
					cydavioLogo.switchTexture();
				}


			}
			else if (OverlapTester.pointInRectangle(musicButton.getBounds(), touchPoint.x, touchPoint.y)) {
				// This button sets touched directly instead of switching its image, so its image
				// changes only once, on release, through switchTextureOnly.
				if (!musicButton.touched) {
					musicButton.touched= true;
				}

			}else {
				
				if (playButton.touched)
					playButton.switchTexture();
				if (musicButton.touched)
					musicButton.touched=false;
				if (cydavioLogo.touched)
					cydavioLogo.switchTexture();
				
			}
		}else {
			// On release over play, menu music gives way to looping game music when sound is on.
			// Score and life restart at 0 and 5, and a new GameScene replaces this screen.
			if (playButton.touched){
				playButton.switchTexture();
				scaledPlaySprite.draw(batch);
				if (Settings.soundEnabled){
					AssetsHelper.music.stop();
					AssetsHelper.gameMusic.play();
					AssetsHelper.gameMusic.setLooping(true);
				}
				JungleJumpGame.score= 0;
				JungleJumpGame.life = 5;
				game.setScreen(new GameScene(game, true));
				
			}else if (cydavioLogo.touched){
				cydavioLogo.switchTexture();
				// On desktop, releasing the logo only restores its image.
				if (game.isAndroid){
					if (game.myRequestHandler.hasInternetConnection()) {
						game.myRequestHandler.goToCydavioSite();
					} else {
						game.myRequestHandler.ShowMessage("No Internet Connection");
					}			
				}
			}
			else if (musicButton.touched) {
				// The on/off image flip and the sound toggle happen together, keeping the button
				// matched to the sound state.
				musicButton.switchTextureOnly();
				AssetsHelper.toggleSound();			
			}
		}
		
	}
	// Method called when screen resolution changes screen shifts
	@Override
	public void resize(int width, int height) {

	}

	// Method called when app returns from paused state
	@Override
	public void resume() {

	}

	
	@Override
	public void hide() {
		
	}

	
	@Override
	public void show() {
		
	}
}
