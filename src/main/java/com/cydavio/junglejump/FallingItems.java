package com.cydavio.junglejump;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydavio.junglejump.files.AssetsHelper;
import com.cydavio.junglejump.files.ResourceManager;

/**
 * An item falling into the water: 1 heart, 2-4 good fruit, 5-6 bad fruit, 7 freeze, 8 spring,
 * 10 the bonus item (region "item", index = type). Fruit of the bonus level falls faster.
 */
public class FallingItems {

	public int type;
	public int state = 1; // falling
	public Sprite fallingItemSprite;
	public boolean isCapturedByLog = false;
	public boolean inWater = false;
	public boolean isEffeAnimPlaying = false;
	public boolean removeFallingHeart = false;

	private float speed;
	private Animation<TextureRegion> effectAnim;
	private float effeTime, effeX, effeY;

	public FallingItems(int type, boolean bonusLevel) {
		this.type = type;
		fallingItemSprite = AssetsHelper.allTexture.createSprite("item", type);
		// Speed is in units per second: 90 takes an item from the top of a 320-high screen to the
		// bottom in about 3.6 s, and bonus fruit does it in half that time.
		speed = AssetsHelper.convertHeight(bonusLevel ? 180 : 90);
		// The effect is played unlooped at 0.06 s a frame, so isAnimationFinished ends it.
		effectAnim = new Animation<TextureRegion>(0.06f, ResourceManager.loadFrames(AssetsHelper.allTexture, "itemeffect", 4, 5));
	}

	public void setX(float x) {
		fallingItemSprite.setX(x);
	}

	public void setY(float y) {
		fallingItemSprite.setY(y);
	}

	public float getX() {
		return fallingItemSprite.getX();
	}

	public float getY() {
		return fallingItemSprite.getY();
	}

	/**
	 * Starts the catch effect at x, y.
	 */
	public void setAnimPlayPos(float x, float y) {
		effeX = x;
		effeY = y;
		// The time is reset, so a second call restarts the effect from its first frame.
		effeTime = 0;
		isEffeAnimPlaying = true;
	}

	public void playEffeAnim(SpriteBatch batch, float delta) {
		if (!isEffeAnimPlaying)
			return;
		effeTime += delta;
		batch.draw(effectAnim.getKeyFrame(effeTime, false), effeX, effeY);
		if (effectAnim.isAnimationFinished(effeTime)) {
			isEffeAnimPlaying = false;
			removeFallingHeart = true;
		}
	}

	/**
	 * Falls and draws the item until the log catches it; once it is gone below the screen it is
	 * marked for removal.
	 */
	public void update(SpriteBatch batch, float delta) {
		// A caught item no longer falls and is not drawn here; only its effect is drawn, by
		// playEffeAnim.
		if (isCapturedByLog)
			return;
		setY(getY() - speed * delta);
		fallingItemSprite.draw(batch);
		// The item is removed only once it is wholly below the bottom edge.
		if (getY() < -fallingItemSprite.getHeight())
			removeFallingHeart = true;
	}
}
