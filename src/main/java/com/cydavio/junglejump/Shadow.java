/*
 * A sprite that places an animal's shadow at its own x, snaps the shadow's y to one of three
 * ground heights chosen by x band, then draws it.
 */
package com.cydavio.junglejump;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cydavio.junglejump.files.AssetsHelper;

public class Shadow extends Sprite {

	public Sprite shadowOfAnimalSprite;
	
	/*
	 * initializing the variables
	 */
	public Shadow() {
		shadowOfAnimalSprite =  AssetsHelper.allTexture.createSprite("shadow");
	}
		
	
	/**
	 * The y bands follow x in converted units: below 85 gives 130, 85 through 350 gives 70, and
	 * above 350 gives 100. The bands do not overlap, so exactly one setY applies. For example, x =
	 * convertWidth(200) gives y = convertHeight(70).
	 */
	public void render(SpriteBatch spriteBatch, float delta, int animalId) {
		shadowOfAnimalSprite.setPosition(this.getX(), this.getY());
		if( shadowOfAnimalSprite.getX() < AssetsHelper.convertWidth(85))
			shadowOfAnimalSprite.setY( AssetsHelper.convertHeight(130) );
		if( shadowOfAnimalSprite.getX() >= AssetsHelper.convertWidth(85) && shadowOfAnimalSprite.getX() <= AssetsHelper.convertWidth(350) )
			shadowOfAnimalSprite.setY( AssetsHelper.convertHeight(70) );
		if( shadowOfAnimalSprite.getX()>AssetsHelper.convertWidth(350) )
			shadowOfAnimalSprite.setY( AssetsHelper.convertHeight(100));
		// The shadow is only visible (alpha 0.7) when animalId is 10
		if (animalId != 10)
			shadowOfAnimalSprite.draw(spriteBatch, 0.0f);
		else
			shadowOfAnimalSprite.draw(spriteBatch, 0.7f);
	
	}	
}
