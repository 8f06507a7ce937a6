/*
 * Builds arrays of animation frames whose names are a prefix plus a zero-padded index starting at
 * 1.
 */
package com.cydavio.junglejump.files;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ResourceManager {
	
	public static TextureRegion[] loadFrames(TextureAtlas atlas, String frameId, int padding, int totalFrames)
	{
		TextureRegion[] allFrames = new TextureRegion[totalFrames];
		
		// With frameId "run" and padding 3 the pattern is "run%03d", giving run001, run002 and so
		// on, and frame n lands at index n-1.
		String seq = frameId + "%0" + padding + "d";
		
		for(int i = 1; i <= totalFrames; i++)
		{
			allFrames[i - 1] = atlas.findRegion(String.format(seq, i));
		}
		return allFrames;
	}
	public static Sprite[] loadAnimSprites(String frameId, int padding, int totalFrames)
	{
		Sprite[] allFrames = new Sprite[totalFrames];
		String seq = frameId + "%0" + padding + "d";
		
		for(int i = 1; i <= totalFrames; i++)
		{
			// Reads from the shared AssetsHelper.allTexture atlas, which must be loaded before
			// this call.
			allFrames[i - 1] = AssetsHelper.allTexture.createSprite(String.format(seq, i));
		}
		return allFrames;
	}
	
}
