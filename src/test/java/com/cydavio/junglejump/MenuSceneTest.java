/*
 * Drives the splash and the menu through Harness frames and taps, and checks splash timing, menu
 * music, the sound button and its saved setting, the exit dialog and the release-to-act rule for
 * buttons. Each test starts from a fresh game whose menu is showing after 312 frames. The exit
 * test turns System.exit into an exception so the JVM survives.
 */
package com.cydavio.junglejump;

import static com.cydavio.junglejump.Harness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.cydavio.junglejump.files.AssetsHelper;
import com.cydavio.junglejump.files.FakeButton;
import com.cydavio.junglejump.files.Settings;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;

public class MenuSceneTest {

	private JungleJumpGame game;

	@Before
	public void openMenu() {
		game = start();
		frames(game, 312);
	}

	@Test
	public void splashShowsForJustOverFiveSecondsThenTheMenu() {
		game = start();
		// The splash still shows at frame 299 and the menu at frame 302, just over five seconds at
		// 60 frames a second.
		frames(game, 299);
		assertTrue(game.getScreen() instanceof SplashScene);
		frames(game, 3);
		assertTrue(game.getScreen() instanceof MenuScene);
	}

	@Test
	public void menuMusicLoopsWhileSoundIsOn() {
		assertTrue(AssetsHelper.music.isPlaying());
		assertTrue(AssetsHelper.music.isLooping());
	}

	@Test
	public void soundButtonFlipsItsIconTheSettingAndTheMusic() throws Exception {
		FakeButton musicButton = field(game.getScreen(), "musicButton");
		// 285, 55 is the sound button; each tap flips the setting, the button's icon and the menu
		// music together.
		tap(game, 285, 55);
		assertFalse(Settings.soundEnabled);
		assertFalse(musicButton.normalApplied);
		assertFalse(AssetsHelper.music.isPlaying());
		tap(game, 285, 55);
		assertTrue(Settings.soundEnabled);
		assertTrue(musicButton.normalApplied);
		assertTrue(AssetsHelper.music.isPlaying());
	}

	@Test
	public void theSavedSoundSettingIsReadAtStart() throws Exception {
		// The setting is saved as off, then turned on only in memory, so only a read at create can
		// make it off again.
		Settings.soundEnabled = false;
		Settings.save();
		Settings.soundEnabled = true;
		game = new JungleJumpGame();
		game.create();
		// 302 frames, just past the splash, so the menu screen exists.
		frames(game, 302);
		assertFalse(Settings.soundEnabled);
		assertFalse(AssetsHelper.music.isPlaying());
		assertFalse(((FakeButton) field(game.getScreen(), "musicButton")).normalApplied);
	}

	@Test
	public void backOpensTheExitDialogAndNoOrBackCloseIt() {
		MenuScene menu = (MenuScene) game.getScreen();
		press(game, Keys.DEL);
		frames(game, 1);
		assertEquals(MenuScene.MENU_EXIT, menu.menuState);
		frames(game, 80);
		// 180, 45 is the dialog's No button.
		tap(game, 180, 45);
		assertEquals(MenuScene.MENU_RUNNING, menu.menuState);
		frames(game, 10);
		// BACK opens the dialog as DEL does, and a second BACK 12 frames later closes it.
		press(game, Keys.BACK);
		frames(game, 11);
		press(game, Keys.BACK);
		frames(game, 1);
		assertEquals(MenuScene.MENU_RUNNING, menu.menuState);
	}

	@Test
	public void yesSavesTheSettingAndEndsTheProcess() {
		tap(game, 285, 55);
		press(game, Keys.DEL);
		frames(game, 81);
		// The JVM checks checkExit inside System.exit; throwing there ends the tap with an
		// exception instead of the process, and the empty checkPermission lets every other action
		// go on.
		System.setSecurityManager(new SecurityManager() {
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			public void checkPermission(Permission perm) {
			}
		});
		try {
			tap(game, 330, 45);
			fail("the process goes on");
		} catch (SecurityException ended) {
		} finally {
			// Removed in finally, so later tests run with no security manager even if the
			// assertion fails.
			System.setSecurityManager(null);
		}
		Settings.soundEnabled = true;
		// Reloading over a true value proves that Yes wrote the off setting to the file.
		Settings.load();
		assertFalse(Settings.soundEnabled);
		assertTrue(Gdx.files.local(Settings.file).exists());
	}

	@Test
	public void aButtonActsOnlyWhenReleasedOverIt() {
		touched = true;
		touchX = 240;
		touchY = 75;
		// Press on Play, drag off to x = 100, then release: the menu stays, because a button acts
		// only if the touch ends over it.
		frames(game, 1);
		touchX = 100;
		frames(game, 1);
		touched = false;
		frames(game, 1);
		assertTrue(game.getScreen() instanceof MenuScene);
		tap(game, 240, 75);
		assertTrue(game.getScreen() instanceof GameScene);
	}
}
