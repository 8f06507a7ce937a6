package com.cydavio.junglejump;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.cydavio.junglejump.files.AssetsHelper;

/**
 * The log the player moves along the water. state is 1 normal, 2 grown, 3 shrunk, 4 spring and
 * 5 frozen; each state has its own region (woodlog, index = state) and grown and shrunk change its
 * width. It also draws the rising fruit frenzy, freeze and spring messages.
 */
public class WoodLog {

	/**
	 * Indexed by state, so index 0 is never used, and a state outside 1-5 throws in render.
	 */
	private static final float[] WIDTHS = { 0, 100, 140, 60, 100, 100 };
	/**
	 * For example, a delta of 0.1 s gives a step of 40 units at 480 wide.
	 */
	private static final float SPEED = 400; // per second, in 480x320 units
	private static final float MSG_TIME = 2; // seconds the freeze and spring messages show

	public Rectangle logBounds;
	public int state = 1;
	public boolean showFruitFrenzyMsg = false;
	public boolean dontShowSpringMsg = false;
	// The message timers start past MSG_TIME, so nothing shows before the first catch.
	public float fruitEffecTime = 0, freezeEffeTime = MSG_TIME, springEffeTime = MSG_TIME;
	public float fruitMsgPosY, freezeMsgPosY, springMsgPosY;

	private float destinationX;
	private float wobbleTime = 1;
	private TextureRegion fruitFrenzyMsg, freezeMsg, springMsg;

	public WoodLog() {
		logBounds = new Rectangle(AssetsHelper.convertWidth(190), AssetsHelper.convertHeight(50),
				AssetsHelper.convertWidth(WIDTHS[1]), AssetsHelper.convertHeight(20));
		destinationX = logBounds.x;
		fruitFrenzyMsg = AssetsHelper.allTexture.findRegion("fruitfrenzyMsg");
		freezeMsg = AssetsHelper.allTexture.findRegion("freezeMsg");
		springMsg = AssetsHelper.allTexture.findRegion("springMsg");
	}

	/**
	 * The log centres itself under the touch; it only moves along the water, so y is not used.
	 */
	public void setDestination(float x, float y) {
		// destinationX is the left edge the log should reach.
		destinationX = x - logBounds.width / 2;
	}

	public void moveLog(float delta) {
		float step = AssetsHelper.convertWidth(SPEED) * delta;
		// Within one step the log snaps to the destination, so it never overshoots and jitters
		// around it.
		if (Math.abs(destinationX - logBounds.x) <= step)
			logBounds.x = destinationX;
		else
			logBounds.x += Math.signum(destinationX - logBounds.x) * step;
	}

	/**
	 * Starts a short dip of the drawn log, as an animal lands on it.
	 */
	public void wobbleWood(float delta) {
		// delta is not used here; only the timer restart matters.
		wobbleTime = 0;
	}

	public void render(SpriteBatch batch, float delta) {
		// Keeps the centre in place when a fruit changes the width.
		float width = AssetsHelper.convertWidth(WIDTHS[state]);
		// For example, growing from 100 to 140 moves x 20 to the left. The destination moves too,
		// so the log does not slide back.
		logBounds.x -= (width - logBounds.width) / 2;
		destinationX -= (width - logBounds.width) / 2;
		logBounds.width = width;

		wobbleTime += delta;
		// The dip starts at 6 units and shrinks linearly to 0 over 0.3 s. wobbleTime starts at 1,
		// so there is no dip before the first wobble.
		float dip = wobbleTime < 0.3f ? AssetsHelper.convertHeight(6) * (1 - wobbleTime / 0.3f) : 0;
		batch.draw(AssetsHelper.allTexture.findRegion("woodlog", state), logBounds.x, logBounds.y - dip, logBounds.width, logBounds.height);

		// All messages rise 20 units per second.
		float rise = AssetsHelper.convertHeight(20) * delta;
		if (showFruitFrenzyMsg) {
			fruitEffecTime += delta;
			fruitMsgPosY += rise;
			drawMsg(batch, fruitFrenzyMsg, fruitMsgPosY);
		}
		// To show a message again, a caller sets its timer below MSG_TIME and sets its start y.
		if (freezeEffeTime < MSG_TIME) {
			freezeEffeTime += delta;
			freezeMsgPosY += rise;
			drawMsg(batch, freezeMsg, freezeMsgPosY);
		}
		// A hidden spring message waits, and shows in full once it may show again.
		if (springEffeTime < MSG_TIME && !dontShowSpringMsg) {
			springEffeTime += delta;
			springMsgPosY += rise;
			drawMsg(batch, springMsg, springMsgPosY);
		}
	}

	private void drawMsg(SpriteBatch batch, TextureRegion msg, float y) {
		batch.draw(msg, AssetsHelper.assumedWidth / 2 - msg.getRegionWidth() / 2, y);
	}
}
