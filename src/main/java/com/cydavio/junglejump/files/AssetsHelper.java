package com.cydavio.junglejump.files;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Holds every texture, font, music and sound the screens share. The screens' numbers are written
 * for a 480x320 screen; convertWidth and convertHeight scale them into the virtual screen of the
 * loaded art folder (images/usesDpi).
 */
public class AssetsHelper {

	public static TextureAtlas allTexture;
	public static float assumedWidth, assumedHeight;
	public static String usesDpi;
	public static BitmapFont font;
	public static Music music, gameMusic;
	public static Sound fruitFrenzyCollect, fruitCollectSound, fruitCollectSoundOne, powerUpSound,
			iceFreezeSound, smallSplashSound, logSound, springSound, jumpSound;

	/**
	 * Android: the large art for screens of 960 pixels wide or more, the default art below that.
	 */
	public static void load()
	{
		// Needs Gdx.graphics, so call it only after the application has started. A width of
		// exactly 960 already gets hdpi.
		if (Gdx.graphics.getWidth() >= 960)
			loadFolder("hdpi", 960, 640);
		else
			loadDefaults();
	}

	public static void loadDefaults()
	{
		loadFolder("mdpi", 480, 320);
	}

	private static void loadFolder(String folder, float width, float height)
	{
		usesDpi = folder;
		assumedWidth = width;
		assumedHeight = height;
		// For example, images/hdpi/alltexture.atlas.
		allTexture = new TextureAtlas(Gdx.files.internal("images/" + usesDpi + "/alltexture.atlas"));
		font = new BitmapFont();
		// The font scale is 1 at 480x320 and 2 at 960x640.
		font.getData().setScale(convertHeight(1));
		music = Gdx.audio.newMusic(Gdx.files.internal("sounds/menumusic.wav"));
		gameMusic = Gdx.audio.newMusic(Gdx.files.internal("sounds/gamemusic.wav"));
		fruitFrenzyCollect = newSound("fruitfrenzycollect");
		fruitCollectSound = newSound("fruitcollect");
		fruitCollectSoundOne = newSound("fruitcollectone");
		powerUpSound = newSound("powerup");
		iceFreezeSound = newSound("icefreeze");
		smallSplashSound = newSound("smallsplash");
		logSound = newSound("log");
		springSound = newSound("spring");
		jumpSound = newSound("jump");
	}

	private static Sound newSound(String name)
	{
		return Gdx.audio.newSound(Gdx.files.internal("sounds/" + name + ".wav"));
	}

	public static float convertWidth(float x)
	{
		// Example: convertWidth(100) gives 200 with the 960-wide art and 100 with the 480-wide
		// art.
		return x * assumedWidth / 480f;
	}

	public static float convertHeight(float y)
	{
		// Both sizes are 0 until a folder is loaded, so any conversion before that gives 0.
		return y * assumedHeight / 320f;
	}

	/**
	 * Flips Settings.soundEnabled; the menu music follows it.
	 */
	public static void toggleSound()
	{
		Settings.soundEnabled = !Settings.soundEnabled;
		if (Settings.soundEnabled) {
			music.play();
			music.setLooping(true);
		} else {
			music.stop();
		}
	}

	public static void dispose()
	{
		// Call this only after a load; until then these fields are null.
		allTexture.dispose();
		font.dispose();
		music.dispose();
		gameMusic.dispose();
		// The array is built at call time, so it holds the sounds of the last load.
		for (Sound sound : new Sound[] { fruitFrenzyCollect, fruitCollectSound, fruitCollectSoundOne, powerUpSound,
				iceFreezeSound, smallSplashSound, logSound, springSound, jumpSound })
			sound.dispose();
	}
}
