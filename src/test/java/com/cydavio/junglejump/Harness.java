package com.cydavio.junglejump;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.cydavio.junglejump.files.Settings;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Runs the game with no window: the headless backend, a GL20 that does nothing but pass the shader
 * checks, a 480x320 screen whose frames last 1/60 s, and touch, keys and music that the test sets and reads.
 */
public class Harness {

	public static boolean touched;
	public static float touchX, touchY; // in the game's 480x320 units, y up
	public static int key = -1;

	static {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate keeps the headless loop from rendering, so only frames() renders.
		config.updatesPerSecond = -1;
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		// Compile and link statuses answer 1 so shader creation passes. glCreate calls return
		// handle 1, and every other primitive result is that type's zero.
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class }, (p, m, a) -> {
			if (m.getName().matches("glGet(Shader|Program)iv") && ((int) a[1] == GL20.GL_COMPILE_STATUS || (int) a[1] == GL20.GL_LINK_STATUS))
				((IntBuffer) a[2]).put(0, 1);
			if (m.getName().startsWith("glCreate"))
				return 1;
			// A fresh one-element array of the return type yields its zero value: 0, 0f or false.
			return m.getReturnType().isPrimitive() && m.getReturnType() != void.class ? Array.get(Array.newInstance(m.getReturnType(), 1), 0) : null;
		});
		Gdx.graphics = new MockGraphics() {
			public int getWidth() { return 480; }
			public int getHeight() { return 320; }
			// Each render is exactly one 60-fps step, matching the per-frame velocities.
			public float getDeltaTime() { return 1 / 60f; }
		};
		Gdx.input = new MockInput() {
			public boolean isTouched() { return touched; }
			public int getX() { return (int) touchX; }
			// Gdx input y counts down from the top; the test's y counts up, so it is flipped.
			public int getY() { return (int) (320 - touchY); }
			public boolean isKeyPressed(int k) { return k == key; }
		};
		Gdx.audio = new MockAudio() {
			public Music newMusic(FileHandle file) {
				// Music only records playing and looping. Other float getters return 0 and
				// everything else returns null.
				boolean[] state = new boolean[2]; // playing, looping
				return (Music) Proxy.newProxyInstance(Music.class.getClassLoader(), new Class<?>[] { Music.class }, (p, m, a) -> {
					switch (m.getName()) {
					case "play": state[0] = true; return null;
					case "stop": case "pause": state[0] = false; return null;
					case "setLooping": state[1] = (boolean) a[0]; return null;
					case "isPlaying": return state[0];
					case "isLooping": return state[1];
					default: return m.getReturnType() == float.class ? 0f : null;
					}
				});
			}
		};
	}

	/** Starts a desktop game with sound on, no saved settings and a fixed random sequence. */
	public static JungleJumpGame start() {
		// Deleting the saved settings makes every game start from the defaults.
		Gdx.files.local(Settings.file).delete();
		Settings.soundEnabled = true;
		touched = false;
		key = -1;
		// A fixed seed makes birds, items and animals repeat from run to run.
		MathUtils.random.setSeed(1);
		JungleJumpGame game = new JungleJumpGame();
		game.create();
		return game;
	}

	public static void frames(JungleJumpGame game, int n) {
		for (int i = 0; i < n; i++)
			game.render();
	}

	/** Presses at x, y for a frame, then releases for a frame. */
	public static void tap(JungleJumpGame game, float x, float y) {
		touched = true;
		touchX = x;
		touchY = y;
		frames(game, 1);
		// Buttons act on release, so the release frame is needed.
		touched = false;
		frames(game, 1);
	}

	public static void press(JungleJumpGame game, int k) {
		key = k;
		frames(game, 1);
		// The key is held for exactly one frame.
		key = -1;
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) throws Exception {
		// Only fields declared on the object's own class are found, not inherited ones.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(owner);
	}
}
