/*
 * Tests the log, the animals, the falling items and the bird by calling their methods directly,
 * one 1/60 s frame or a chosen delta at a time, and checking positions and flags. A GameScene is
 * built first because the pieces read its ledge bounds and log. The pieces also draw into
 * GlobalData.batch, which stays open between begin and end around each test.
 */
package com.cydavio.junglejump;

import static org.junit.Assert.*;

import com.cydavio.junglejump.files.AssetsHelper;
import com.cydavio.junglejump.files.GlobalData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The rules of the log, the animals, the falling items and the bird, a frame of 1/60 s at a time. */
public class PiecesTest {

	private static final float FRAME = 1 / 60f;

	@Before
	public void openScene() {
		new GameScene(Harness.start(), false);
		// A SpriteBatch throws if draw is called outside begin and end.
		GlobalData.batch.begin();
	}

	@After
	public void endBatch() {
		GlobalData.batch.end();
	}

	private Animals animal() {
		return new Animals(AssetsHelper.allTexture.findRegion("chimpanzeeup0001"), 2);
	}

	@Test
	public void anAnimalHopsOffTheStartLedgeRisesThenFalls() {
		Animals animal = animal();
		// Given by hand, as GameScene gives it on the ledge; without it the hop would not rise.
		animal.animVelY = 5;
		int frames = 0;
		// The frame cap ends the loop if the state never changes.
		while (animal.state == 1 && frames++ < 100)
			animal.monkeyMoving(GlobalData.batch, FRAME);
		assertEquals(2, animal.state);
		assertTrue(animal.getX() + animal.getWidth() / 2 > GameScene.leftRidgeBounds.x + GameScene.leftRidgeBounds.width);
		float top = animal.getY();
		while (animal.state == 2 && frames++ < 200)
			animal.monkeyMoving(GlobalData.batch, FRAME);
		assertEquals(3, animal.state);
		// Rising from 5 a frame and losing 0.4 each frame, the animal climbs about 34 units over
		// 13 frames before the velocity reaches zero.
		assertTrue(animal.getY() > top);
		animal.monkeyMoving(GlobalData.batch, FRAME);
		assertEquals(3, animal.state);
	}

	@Test
	public void anAnimalOnTheLandingLedgeWalksOutAtTheSide() {
		Animals animal = animal();
		// x = 440 is past the middle of the screen, so the hop rule never fires; state stays 1 and
		// y is untouched. Thirteen moves of 3 reach 479, and the fourteenth reaches 482, past 480.
		animal.setPosition(440, 110);
		animal.animVelX = 3;
		animal.animVelY = 5;
		for (int i = 0; i < 13; i++)
			animal.monkeyMoving(GlobalData.batch, FRAME);
		assertEquals(1, animal.state);
		assertEquals(110, animal.getY(), 0);
		assertFalse(animal.removeAniSide);
		animal.monkeyMoving(GlobalData.batch, FRAME);
		assertTrue(animal.removeAniSide);
	}

	@Test
	public void onlyAnAnimalInTheWaterSinksAway() {
		Animals animal = animal();
		animal.state = 3;
		animal.animVelX = 0;
		// Below minus its height, but removeAniBottom also needs inWater, so the first move leaves
		// it false.
		animal.setY(-100);
		animal.monkeyMoving(GlobalData.batch, FRAME);
		assertFalse(animal.removeAniBottom);
		animal.inWater = true;
		animal.monkeyMoving(GlobalData.batch, FRAME);
		assertTrue(animal.removeAniBottom);
		assertFalse(animal.removeAniSide);
	}

	@Test
	public void itemsFallUntilCaughtAndAreRemovedBelowTheScreen() {
		FallingItems item = new FallingItems(2, false);
		FallingItems bonusFruit = new FallingItems(2, true);
		item.setY(100);
		bonusFruit.setY(100);
		// A one-second step: 100 - 90 = 10 for normal fruit, and 100 - 180 = -80 for bonus fruit,
		// which the assert expects to be below the screen.
		item.update(GlobalData.batch, 1);
		bonusFruit.update(GlobalData.batch, 1);
		assertEquals(10, item.getY(), 0.01);
		assertEquals(-80, bonusFruit.getY(), 0.01);
		assertFalse(item.removeFallingHeart);
		assertTrue(bonusFruit.removeFallingHeart);
		item.isCapturedByLog = true;
		// A caught item returns at once, so y stays at 10.
		item.update(GlobalData.batch, 1);
		assertEquals(10, item.getY(), 0.01);
	}

	@Test
	public void aCaughtItemIsRemovedWhenItsEffectEnds() {
		FallingItems item = new FallingItems(1, false);
		item.setAnimPlayPos(100, 100);
		// At 0.06 s a frame the effect is unfinished after 0.2 s and finished after 0.4 s.
		item.playEffeAnim(GlobalData.batch, 0.2f);
		assertTrue(item.isEffeAnimPlaying);
		assertFalse(item.removeFallingHeart);
		item.playEffeAnim(GlobalData.batch, 0.2f);
		assertFalse(item.isEffeAnimPlaying);
		assertTrue(item.removeFallingHeart);
	}

	@Test
	public void theLogMovesAtItsSpeedAndStopsAtTheTouch() {
		WoodLog log = new WoodLog();
		float start = log.logBounds.x;
		// The log centres under the touch, so its left edge aims at start + 100; y = 300 is
		// ignored.
		log.setDestination(start + log.logBounds.width / 2 + 100, 300);
		// 400 units a second for 0.1 s gives 40; the next step of 400 exceeds the 60 left, so the
		// log snaps to start + 100.
		log.moveLog(0.1f);
		assertEquals(start + 40, log.logBounds.x, 0.01);
		log.moveLog(1);
		assertEquals(start + 100, log.logBounds.x, 0.01);
		assertEquals(50, log.logBounds.y, 0);
	}

	@Test
	public void aGrownOrShrunkLogKeepsItsMiddle() {
		WoodLog log = new WoodLog();
		float middle = log.logBounds.x + log.logBounds.width / 2;
		for (int state = 1; state <= 5; state++) {
			log.state = state;
			// render takes the width from the state's entry, 140 grown and 60 shrunk, and moves x
			// by half the change, so the middle stays put.
			log.render(GlobalData.batch, FRAME);
			assertEquals(middle, log.logBounds.x + log.logBounds.width / 2, 0.01);
			assertEquals(state == 2 ? 140 : state == 3 ? 60 : 100, log.logBounds.width, 0);
		}
	}

	@Test
	public void aBirdIsRemovedOnceItHasCrossed() {
		// At 60 to 100 units a second the bird is still on screen after one second, and ten
		// seconds cover at least 600 units, past 480 plus its width.
		Bird bird = new Bird();
		bird.moveBird(1);
		assertFalse(bird.removeBird);
		for (int i = 0; i < 9 && !bird.removeBird; i++)
			bird.moveBird(1);
		assertTrue(bird.removeBird);
	}
}
