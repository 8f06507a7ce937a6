/*
 * Lets the Tween Engine read and write a FakeButton's position, choosing x, y or both by the tween
 * type constant.
 */
package com.cydavio.junglejump.files;

import aurelienribon.tweenengine.TweenAccessor;

public class FakeButtonAccessor implements TweenAccessor<FakeButton>{

	public static final int POSITION_X = 1;
	public static final int POSITION_Y = 2;
	public static final int POSITION_XY = 3;
	
	@Override
	public int getValues(FakeButton fakeButton, int tweenType, float[] returnValues) {
		// The return value tells the engine how many slots were filled: 1 for a single axis, 2 for
		// POSITION_XY.
		int retVal = 1;
		switch (tweenType) {
		case POSITION_X:
			returnValues[0] = fakeButton.getX();
			break;
		case POSITION_Y:
			returnValues[0] = fakeButton.getY();
			break;
		case POSITION_XY:
			returnValues[0] = fakeButton.getX();
			returnValues[1] = fakeButton.getY();
			retVal = 2;
			break;
		default:
			// An unknown type fails here only when assertions are enabled; otherwise -1 is
			// returned.
			assert false;
			retVal = -1;
			break;
		}

		return retVal;
	}

	@Override
	public void setValues(FakeButton fakeButton, int tweenType, float[] newValues) {
		switch (tweenType) {
		case POSITION_X:
			fakeButton.setX(newValues[0]);
			break;
		case POSITION_Y:
			fakeButton.setY(newValues[0]);
			break;
		case POSITION_XY:
			fakeButton.setX(newValues[0]);
			fakeButton.setY(newValues[1]);
			break;
		default:
			assert false;
			break;
		}
		
	}

}
