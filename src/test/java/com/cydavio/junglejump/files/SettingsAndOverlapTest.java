/*
 * Checks that Settings.load restores the saved sound flag and keeps it when the file holds no
 * usable line, and that OverlapTester treats edges and corners as inside.
 */
package com.cydavio.junglejump.files;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.cydavio.junglejump.Harness;

import org.junit.Test;

public class SettingsAndOverlapTest {

	@Test
	public void theSoundSettingSurvivesASaveAndALoad() {
		Harness.start();
		// Flipping the flag before loading means each assertion passes only if load restored the
		// saved value.
		for (boolean on : new boolean[] { false, true }) {
			Settings.soundEnabled = on;
			Settings.save();
			Settings.soundEnabled = !on;
			Settings.load();
			assertEquals(on, Settings.soundEnabled);
		}
	}

	@Test
	public void aMissingOrUnreadableFileKeepsTheSetting() {
		Harness.start();
		Settings.soundEnabled = false;
		Settings.load();
		assertFalse(Settings.soundEnabled);
		// The false argument replaces the file's contents rather than appending to them.
		Gdx.files.local(Settings.file).writeString("not a settings line", false);
		Settings.load();
		assertFalse(Settings.soundEnabled);
	}

	@Test
	public void pointsOnTheEdgeAreInsideAndBeyondItOutside() {
		// Spans x 10 to 40 and y 20 to 60, so the first two points are opposite corners.
		Rectangle r = new Rectangle(10, 20, 30, 40);
		assertTrue(OverlapTester.pointInRectangle(r, 10, 60));
		assertTrue(OverlapTester.pointInRectangle(r, 40, 20));
		assertFalse(OverlapTester.pointInRectangle(r, 40.5f, 30));
		assertFalse(OverlapTester.pointInRectangle(r, 20, 19.5f));
	}

	@Test
	public void rectanglesOverlapWhenTheyShareAnyPoint() {
		Rectangle r = new Rectangle(0, 0, 10, 10);
		// Touches only at the corner (10, 10).
		assertTrue(OverlapTester.overlapRectangles(r, new Rectangle(10, 10, 5, 5)));
		assertTrue(OverlapTester.overlapRectangles(r, new Rectangle(2, 2, 1, 1)));
		assertFalse(OverlapTester.overlapRectangles(r, new Rectangle(11, 0, 5, 5)));
		assertFalse(OverlapTester.overlapRectangles(r, new Rectangle(0, -6, 5, 5)));
	}
}
