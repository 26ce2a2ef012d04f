/*
 * Plays level 0 through real mouse presses and checks the hero both in pixels (worldX, worldY, 40
 * per tile) and in tile cells (x, y).
 */
package com.valnotra.capitalist;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

import com.valnotra.capitalist.GameState.States;

/** Moving on level 0 with the left (50, 70), right (170, 70), up (750, 190) and down (750, 70) buttons, and the back key. */
public class HeroTest extends GameDriver {
	@Test
	public void theHeroRunsJumpsClimbsAndIsStoppedByWalls() {
		play(0, 0, 3);
		// The start tile is column 2, so 2*40 = 80 pixels.
		assertEquals(80, hero.worldX);
		press(170, 70);
		// Holding right for 150 frames is enough to reach column 14, the last one before the wall.
		frames(150);
		assertEquals("the wall in column 15 stops the run", 14*40, hero.worldX);
		assertEquals("the camera follows", hero.worldX, (int)game.camera.position.x);
		release();
		frames(30);
		assertEquals(0, (int)hero.speedX);

		place(16, 1);
		press(750, 190);
		release();
		int top = 0;
		// Tracks the highest worldY over 60 frames, because the jump rises and lands within them;
		// top > 80 means more than a tile above the floor at 40.
		for(int i=0;i<60;i++){
			frames(1);
			top = Math.max(top, hero.worldY);
		}
		assertTrue("the jump rises over a tile: " + top, top > 80);
		assertEquals("and lands on the floor", 40, hero.worldY);
		assertFalse(hero.isjumping);

		place(9, 1);
		press(750, 190);
		// Holding up for 22 frames climbs the stairs at column 9, and after release the hero rests
		// on row 3.
		frames(22);
		release();
		frames(20);
		assertEquals("the stairs hold the hero up", 3, hero.y);
		press(750, 70);
		frames(40);
		release();
		assertEquals("down the stairs to the floor", 40, hero.worldY);
	}

	@Test
	public void escapeSavesAndReturnsToTheMenuFromPlayAndFromLevelSelect() {
		play(3, 2, 3);
		// The score is set on the game's thread, so Esc saves 6, not the 2 given to play().
		run(() -> hero.score = 6);
		key(KeyEvent.VK_ESCAPE);
		assertEquals(States.menu, state.state);
		assertEquals(3, GameSettings.GetInstance().loadSetting(GameSettings.SettingType.level));
		assertEquals(6, GameSettings.GetInstance().loadSetting(GameSettings.SettingType.score));

		tap(750, 70);
		tap(170, 70);
		assertEquals(States.levelselect, state.state);
		key(KeyEvent.VK_ESCAPE);
		assertEquals(States.menu, state.state);

		// A second Esc in the menu must not stay pending, or the tap into the level select would
		// bounce straight back to the menu.
		key(KeyEvent.VK_ESCAPE);
		tap(170, 70);
		frames(5);
		assertEquals("Esc in the menu is not kept for the level select", States.levelselect, state.state);
	}
}
