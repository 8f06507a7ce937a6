/*
 * Sprite button holding a normal and an over region; draw picks a texture by the touched flag,
 * switchTexture flips that flag and the region together, and switchTextureOnly flips the region by
 * normalApplied and clears touched.
 */
package com.cydavio.junglejump.files;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class FakeButton extends Sprite
{
	public boolean touched = false;

	private Rectangle bounds;
	private TextureRegion normalTextureRegion;
	private TextureRegion overTextureRegion;
	private Texture normalTexture;
	private Texture overTexture;

	public boolean normalApplied;
	
	public FakeButton(TextureRegion nregion, TextureRegion oregion) 
	{
		super(nregion);
		normalTextureRegion = nregion;
		overTextureRegion = oregion;

		normalTexture = nregion.getTexture();
		overTexture = oregion.getTexture();
		
		normalApplied = true;
	}
	
	public FakeButton(TextureRegion nregion) {
		// With one region both states look the same, so switching changes only the flags.
		this(nregion, nregion);
	}

	
	public void draw(SpriteBatch spriteBatch) 
	{
		
		if (!touched)
		{
			// The 20 floats are the sprite's four vertices at five values each, so the texture
			// coordinates come from whichever region setRegion last applied.
			spriteBatch.draw(normalTexture, getVertices(), 0, 20);
		}
		else 
		{
			spriteBatch.draw(overTexture, getVertices(), 0, 20);
		}

	}
	public void switchTexture()
	{
		if(touched){
			setRegion(normalTextureRegion);
			touched = false;
		}
		else 
		{
			setRegion(overTextureRegion);
			touched = true;
		}
	}
	public void switchTextureOnly()
	{
		if (!normalApplied)
			setRegion(normalTextureRegion);
		else
			setRegion(overTextureRegion);

		normalApplied = !normalApplied;
		touched = false;
	}

	public Rectangle getBounds() 
	{
		// Built once from the position and size at the first call; later moves do not update it.
		if (bounds == null) 
		{
			bounds = new Rectangle(getX(), getY(), getWidth(), getHeight());
		}
		return bounds;
	}

}
