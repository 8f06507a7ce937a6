package com.cydavio.junglejump;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydavio.junglejump.files.AssetsHelper;

/**
 * An animal that walks off the start ledge at the left (GameScene.leftRidgeBounds), falls, is
 * bounced on by the log and lands on the ledge at the right (GameScene.rgtRidgeBounds). state is
 * 1 on a ledge, 2 rising after a bounce and 3 falling. Velocities are per frame at 60 fps.
 */
public class Animals extends Sprite {

	private static final float GRAVITY = 0.4f;

	public int type;
	public int state = 1;
	public float animVelX, animVelY;
	public float animTime = 0;
	public boolean inWater = false;
	public boolean removeAniSide = false; // left at the right side
	public boolean removeAniBottom = false; // sank
	public Shadow shadow;

	public Animals(TextureRegion region, int type) {
		super(region);
		this.type = type;
		shadow = new Shadow();
		animVelX = AssetsHelper.convertWidth(1);
		setPosition(AssetsHelper.convertWidth(-10), GameScene.leftRidgeBounds.y + GameScene.leftRidgeBounds.height - AssetsHelper.convertHeight(5));
	}

	public void monkeyMoving(SpriteBatch batch, float delta) {
		// Turns delta into 60-fps frames: delta 1/30 gives 2 frames, so the animal moves twice
		// animVelX.
		float frames = delta * 60;
		animTime += delta;
		setX(getX() + animVelX * frames);
		// On the start ledge the animal hops off (with the animVelY GameScene gives it there) once
		// its middle passes the edge; on the landing ledge it walks on.
		if (state == 1 && getX() + getWidth() / 2 > GameScene.leftRidgeBounds.x + GameScene.leftRidgeBounds.width
				&& getX() < AssetsHelper.assumedWidth / 2) {
			state = 2;
		}
		if (state != 1) {
			setY(getY() + animVelY * frames);
			// Gravity is 0.4 per frame in 480x320 units, which is 0.8 in the 960x640 art.
			animVelY -= AssetsHelper.convertHeight(GRAVITY) * frames;
			// The fall starts at the top of the arc, where animVelY stops being positive.
			if (state == 2 && animVelY <= 0) {
				state = 3;
			}
		}
		if (getX() > AssetsHelper.assumedWidth) {
			removeAniSide = true;
		}
		// Only an animal marked in the water is removed for sinking; being below the screen alone
		// is not enough.
		if (inWater && getY() < -getHeight()) {
			removeAniBottom = true;
		}
	}

	public void render(SpriteBatch batch, float delta) {
		shadow.setPosition(getX(), getY());
		shadow.render(batch, delta, 10);
		draw(batch);
	}
}
