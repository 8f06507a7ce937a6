/*
 * Plays GameScene through Harness, one 1/60 s frame per render. Each test starts a fresh game and
 * lets 312 frames pass the splash. It taps Play, then reads the scene's private item and animal
 * lists by reflection so it can add or clear entries. Most tests then tap OK on the tutorial and
 * check score, lives, log state and scene state frame by frame.
 */
package com.cydavio.junglejump;

import static com.cydavio.junglejump.Harness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;
import com.cydavio.junglejump.files.AssetsHelper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class GameSceneTest {

	private JungleJumpGame game;
	private GameScene scene;
	private List<FallingItems> items;
	private List<Animals> animals;

	@Before
	public void play() throws Exception {
		game = start();
		// The splash ends between frames 299 and 302, so 312 frames leave the menu ready for the
		// Play tap.
		frames(game, 312);
		tap(game, 240, 75);
		scene = (GameScene) game.getScreen();
		// These are the scene's own list objects, so adding or clearing them here changes what the
		// next frame updates.
		items = field(scene, "items");
		animals = field(scene, "animals");
	}

	private void okToPlay() {
		tap(game, 255, 65);
	}

	/** Drops an item of the given type just above the middle of the log. */
	private FallingItems drop(int type) {
		FallingItems item = new FallingItems(type, false);
		// 10 left of the log's middle and 10 above its bottom edge, inside its 20-unit height, so
		// the next frame catches it.
		item.setX(GameScene.log.logBounds.x + GameScene.log.logBounds.width / 2 - 10);
		item.setY(GameScene.log.logBounds.y + 10);
		items.add(item);
		return item;
	}

	@Test
	public void playOpensTheTutorialAndOkStartsPlayWithTheGameMusic() {
		assertEquals(GameScene.GAME_TUTORIAL, scene.gameState);
		assertFalse(AssetsHelper.music.isPlaying());
		assertTrue(AssetsHelper.gameMusic.isPlaying());
		okToPlay();
		assertEquals(GameScene.GAME_RUNNING, scene.gameState);
	}

	@Test
	public void theLogFollowsTheTouchUntilFrozen() {
		okToPlay();
		touched = true;
		touchX = 400;
		touchY = 60;
		frames(game, 30);
		// The log starts with its middle at 240 and moves 400 units a second, about 6.7 a frame;
		// covering 160 takes 24 frames, within the 30 run.
		assertEquals(400, GameScene.log.logBounds.x + GameScene.log.logBounds.width / 2, 0.01);
		drop(7);
		frames(game, 1);
		assertEquals(5, GameScene.log.state);
		touchX = 150;
		// The log stays frozen for these 119 frames although the touch moved to 150; three frames
		// later it is back to state 1 and moving left.
		frames(game, 118);
		assertEquals(400, GameScene.log.logBounds.x + GameScene.log.logBounds.width / 2, 0.01);
		frames(game, 3);
		assertEquals(1, GameScene.log.state);
		assertTrue(GameScene.log.logBounds.x + GameScene.log.logBounds.width / 2 < 400);
	}

	@Test
	public void anAnimalBouncedOnTheLogLandsOnTheRightAndScores() {
		okToPlay();
		touched = true;
		// Each frame the items are cleared, so only animals matter. The touch keeps the log under
		// the first animal until a landing scores; the 2000-frame cap stops the loop if none does.
		for (int i = 0; i < 2000 && JungleJumpGame.score == 0; i++) {
			items.clear();
			if (!animals.isEmpty())
				touchX = animals.get(0).getX() + animals.get(0).getWidth() / 2;
			frames(game, 1);
		}
		// One bounced landing is worth 50 and leaves the starting 5 lives.
		assertEquals(50, JungleJumpGame.score);
		assertEquals(5, JungleJumpGame.life);
		assertTrue(animals.isEmpty());
	}

	@Test
	public void anAnimalThatMissesTheLogSplashesAndCostsALife() throws Exception {
		okToPlay();
		for (int i = 0; i < 2000 && JungleJumpGame.life == 5; i++) {
			items.clear();
			frames(game, 1);
		}
		assertEquals(4, JungleJumpGame.life);
		assertEquals(0, JungleJumpGame.score);
		assertTrue(animals.isEmpty());
		assertTrue((float) field(scene, "splashNormalTime") < 1);
	}

	@Test
	public void caughtItemsChangeScoreLivesAndTheLog() {
		okToPlay();
		JungleJumpGame.score = 100;
		// Traced from 100: good fruit 2 gives +25 and grows the log, bad fruit 5 gives -50 and
		// shrinks it, and a heart gives +100 and a life; spring 8 sets state 4.
		drop(2);
		frames(game, 1);
		assertEquals(125, JungleJumpGame.score);
		assertEquals(2, GameScene.log.state);
		drop(5);
		frames(game, 1);
		assertEquals(75, JungleJumpGame.score);
		assertEquals(3, GameScene.log.state);
		drop(1);
		frames(game, 1);
		assertEquals(175, JungleJumpGame.score);
		assertEquals(6, JungleJumpGame.life);
		drop(8);
		frames(game, 1);
		assertEquals(4, GameScene.log.state);
		Animals animal = new Animals(AssetsHelper.allTexture.findRegion("chimpanzeeup0001"), 5);
		animal.state = 3;
		animal.setPosition(GameScene.log.logBounds.x, GameScene.log.logBounds.y + 5);
		animals.add(animal);
		frames(game, 1);
		// An animal falling onto the spring log bounces up again, with animVelX set to 7.
		assertEquals(2, animal.state);
		assertEquals(7, animal.animVelX, 0);
		// After 300 more frames, five seconds, the spring has worn off.
		frames(game, 300);
		assertEquals(1, GameScene.log.state);
	}

	@Test
	public void theBonusItemStartsAThreeSecondFruitFrenzy() {
		okToPlay();
		drop(10);
		frames(game, 1);
		assertTrue(GameScene.log.showFruitFrenzyMsg);
		// Within a second of the bonus item, more than five good fruit (types 2 to 4) are falling;
		// after 183 frames in all the frenzy message is gone.
		frames(game, 60);
		assertTrue(items.stream().filter(item -> item.type >= 2 && item.type <= 4).count() > 5);
		frames(game, 122);
		assertFalse(GameScene.log.showFruitFrenzyMsg);
	}

	@Test
	public void anUncaughtItemSplashesAndIsRemoved() {
		okToPlay();
		FallingItems item = drop(3);
		// 150 past the log's left edge puts it beyond the log's 100-unit width, so it falls into
		// the water uncaught.
		item.setX(GameScene.log.logBounds.x + 150);
		item.setY(25);
		frames(game, 5);
		assertTrue(item.inWater);
		assertEquals(0, JungleJumpGame.score);
		frames(game, 30);
		assertFalse(items.contains(item));
	}

	@Test
	public void everyThousandPointsGiveALife() {
		okToPlay();
		JungleJumpGame.score = 1000;
		// The jump from 1000 to 2350 passes only the 2000 mark, so the game adds a single life.
		frames(game, 2);
		assertEquals(6, JungleJumpGame.life);
		JungleJumpGame.score = 2350;
		frames(game, 2);
		assertEquals(7, JungleJumpGame.life);
	}

	@Test
	public void aBirdCrossesTheSky() throws Exception {
		okToPlay();
		// A high life count keeps the scene from ending while 25 s of animals fall unattended.
		JungleJumpGame.life = 100;
		List<Bird> birds = field(scene, "birds");
		// The first bird appears after 15 s; at 60 to 100 units a second it has left within the
		// next 10 s.
		frames(game, 15 * 60 + 2);
		assertEquals(1, birds.size());
		frames(game, 10 * 60);
		assertTrue(birds.isEmpty());
	}

	@Test
	public void backPausesContinueResumesAndMenuLeaves() {
		okToPlay();
		frames(game, 10);
		// DEL acts as the back key here, as in the menu tests.
		press(game, Keys.DEL);
		assertEquals(GameScene.GAME_PAUSED, scene.gameState);
		// As before every dialog tap in these tests, 80 frames pass before the button is tapped.
		frames(game, 80);
		tap(game, 300, 95);
		assertEquals(GameScene.GAME_RUNNING, scene.gameState);
		// Pausing the whole game also puts the scene in GAME_PAUSED.
		game.pause();
		assertEquals(GameScene.GAME_PAUSED, scene.gameState);
		frames(game, 80);
		tap(game, 185, 105);
		assertTrue(game.getScreen() instanceof MenuScene);
	}

	@Test
	public void noLivesLeftShowsGameOverWithRetryAndMenu() {
		okToPlay();
		JungleJumpGame.life = 0;
		JungleJumpGame.score = 300;
		// With no lives left, the scene reaches GAME_EXIT within 81 frames; the tap at 335, 77
		// retries with a new GameScene at 5 lives and 0 score, skipping the tutorial.
		frames(game, 81);
		assertEquals(GameScene.GAME_EXIT, scene.gameState);
		tap(game, 335, 77);
		scene = (GameScene) game.getScreen();
		assertEquals(GameScene.GAME_RUNNING, scene.gameState);
		assertEquals(5, JungleJumpGame.life);
		assertEquals(0, JungleJumpGame.score);
		JungleJumpGame.life = 0;
		frames(game, 81);
		tap(game, 190, 77);
		assertTrue(game.getScreen() instanceof MenuScene);
	}
}
