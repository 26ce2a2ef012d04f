/*
 * Taps the on-screen buttons in the main menu and the level select, then checks Menu's cursor and
 * the state each pick leads to.
 */
package com.valnotra.capitalist;

import static org.junit.Assert.*;

import org.junit.Test;

import com.valnotra.capitalist.GameState.States;

/** The main menu and the level select, with the down (750, 70), up (750, 190) and right (170, 70) buttons. */
public class MenuTest extends GameDriver {
	@Test
	public void downAndUpMoveTheCursorAndRightPicksTheItem() {
		toMenu();
		// Main menu item 0 starts the game, and item 1 opens the level select.
		tap(750, 70);
		assertEquals(1, game.myMainMenu.menu);
		tap(750, 190);
		assertEquals(0, game.myMainMenu.menu);
		tap(170, 70);
		assertEquals(States.game, state.state);

		toMenu();
		tap(750, 70);
		tap(170, 70);
		assertEquals(States.levelselect, state.state);
	}

	@Test
	public void theCursorStopsAtTheFirstAndTheLastItem() {
		toMenu();
		tap(750, 190);
		assertEquals(0, game.myMainMenu.menu);
		tap(750, 70);
		// The second down is ignored because the main menu has two items, so the cursor stays at
		// 1.
		tap(750, 70);
		assertEquals(1, game.myMainMenu.menu);
	}

	@Test
	public void levelSelectStartsOnlyUnlockedLevelsAfreshWithTheSavedScoreAndHealth() {
		clearSave();
		run(() -> {
			GameSettings.GetInstance().saveSettings(2, 4, 2);
			// Saving level 2 and then level 0 leaves level 0 current while maxlevel stays 2, since
			// saveSettings only ever raises maxlevel.
			GameSettings.GetInstance().saveSettings(0, 4, 2);
			// Clears the jewel at level 2, row 2, column 6, so the test can show that starting the
			// level restores it.
			game.levels.level[2][2][6] = 0;
		});
		toMenu();
		tap(750, 70);
		tap(170, 70);
		assertEquals(2, state.maxLevel);
		// Three downs put the cursor on level 3, past maxLevel 2.
		for(int i=0;i<3;i++)
			tap(750, 70);
		tap(170, 70);
		assertEquals("a locked level does not start", States.levelselect, state.state);

		tap(750, 190);
		tap(170, 70);
		assertEquals(States.game, state.state);
		assertEquals(2, state.currentLevel);
		assertEquals(4, game.myHero.score);
		assertEquals(2, game.myHero.health);
		assertEquals("the level's jewel is back", 7, game.levels.level[2][2][6]);
	}
}
