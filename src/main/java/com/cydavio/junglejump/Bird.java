/*
 * A bird sprite that starts just off the left or right edge, picked at random, at a random height,
 * and crosses at a constant speed; moveBird sets removeBird once the sprite is wholly past either
 * edge, so its owner can drop it.
 */
package com.cydavio.junglejump;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.cydavio.junglejump.files.AssetsHelper;

/**
 * A bird that crosses the sky from one side, chosen at random, to the other.
 */
public class Bird {

	public boolean removeBird = false;

	private Sprite birdSprite;
	private float velX;

	public Bird() {
		birdSprite = AssetsHelper.allTexture.createSprite("bird");
		// Units per second, since moveBird multiplies by delta; at 480 wide, crossing takes about
		// 4.8 s at 100 and 8 s at 60, plus the sprite's own width.
		velX = AssetsHelper.convertWidth(MathUtils.random(60, 100));
		float y = AssetsHelper.convertHeight(MathUtils.random(200, 260));
		if (MathUtils.randomBoolean()) {
			// Starting at exactly -width is not past the strict test in moveBird, so the new bird
			// is not removed on its first move.
			birdSprite.setPosition(-birdSprite.getWidth(), y);
		} else {
			velX = -velX;
			// Mirrors the texture so the bird faces left while flying left.
			birdSprite.flip(true, false);
			birdSprite.setPosition(AssetsHelper.assumedWidth, y);
		}
	}

	public void moveBird(float delta) {
		birdSprite.setX(birdSprite.getX() + velX * delta);
		if (birdSprite.getX() < -birdSprite.getWidth() || birdSprite.getX() > AssetsHelper.assumedWidth)
			removeBird = true;
	}

	public void render(SpriteBatch batch, float delta) {
		birdSprite.draw(batch);
	}
}
