package com.valnotra.capitalist;

import java.util.HashMap;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;

/**
 * Keeps the state of pointers 0 to 3 for render(): touches holds what is pressed now, untouches
 * what was released and is not yet read. The back key (Esc on the desktop) adds backkey.
 */
public class MyGestureListener extends InputAdapter {
	public HashMap<Integer, TouchInfo> touches = new HashMap<Integer, TouchInfo>();
	public HashMap<Integer, TouchInfo> untouches = new HashMap<Integer, TouchInfo>();

	public static class TouchInfo {
		public float touchX = 0;
		public float touchY = 0;
		public boolean touched = false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		TouchInfo info = touches.get(pointer);
		if(info == null)
			return false;
		info.touchX = screenX;
		info.touchY = screenY;
		info.touched = true;
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		TouchInfo info = touches.get(pointer);
		if(info == null)
			return false;
		info.touchX = screenX;
		info.touchY = screenY;
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		TouchInfo info = touches.get(pointer);
		TouchInfo released = untouches.get(pointer);
		if(info == null || released == null)
			return false;
		info.touched = false;
		released.touchX = screenX;
		released.touchY = screenY;
		released.touched = true;
		return true;
	}

	@Override
	public boolean keyDown(int keycode) {
		if(keycode == Keys.BACK || keycode == Keys.ESCAPE){
			GameState.GetInstance().addPlayerState(GameState.States.backkey);
			return true;
		}
		return false;
	}
}
