/*
 * Opens the game in a 480x320 window, the size its numbers are written for, at 60 frames per
 * second in the foreground, using the constructor without a request handler.
 */
package com.cydavio.junglejump.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.cydavio.junglejump.JungleJumpGame;

public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Jungle Jump");
		config.setWindowedMode(480, 320);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new JungleJumpGame(), config);
	}
}
