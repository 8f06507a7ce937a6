/*
 * Shows the splash image full screen for about five seconds, then replaces itself with the menu.
 * Elapsed time builds up in waitTime from the frame delta on each render and is checked after
 * drawing.
 */
package com.cydavio.junglejump;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydavio.junglejump.files.AssetsHelper;
import com.cydavio.junglejump.files.GlobalData;

public class SplashScene extends GlobalData implements Screen {
	
	private float waitTime;
	private int totalWait; 
	
	private TextureRegion splashTexture;
	
	

	public SplashScene(JungleJumpGame myGame) {
		// This runs before the inherited guiCam and batch are used below and in render.
		GlobalData.initialise();
		game = myGame;
		guiCam.position.set((AssetsHelper.assumedWidth/2), (AssetsHelper.assumedHeight/2), 0);
		waitTime = 0;
		// The number of seconds to show the splash. It is compared against waitTime, which is also
		// in seconds.
		totalWait = 5;		
		splashTexture= AssetsHelper.allTexture.findRegion("splashScreen");
		// Catching back stops the Android back key from reaching the system during the splash.
		Gdx.input.setCatchBackKey(true);
		if (game.isAndroid){
		game.myRequestHandler.loadAdViewUp();
		}
	}

	@Override
	public void render(float delta) {
		
		waitTime += Gdx.graphics.getDeltaTime();
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		guiCam.update();
		batch.setProjectionMatrix(guiCam.combined);
		
		batch.begin();
		
		batch.disableBlending();
		batch.draw(splashTexture, AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
		batch.enableBlending();
		
		batch.end();
		
		// The test is strictly greater than 5, so the menu is built on the first frame after more
		// than five seconds of accumulated delta.
		if (waitTime > totalWait) {			
			game.setScreen(new MenuScene(game));
		}
	}

	
	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		
		
	}

	@Override
	public void hide() {
		
		
	}

	@Override
	public void pause() {
		
		
	}

	@Override
	public void resume() {
	
		
	}

	@Override
	public void dispose() {
		
		
	}

}
