/*
 * Checks the raw level tables, then plays levels 0, 1, 3 and 10, moving the hero with place() onto
 * items, enemies and gaps and checking health, score and the end screens.
 */
package com.valnotra.capitalist;

import static org.junit.Assert.*;

import org.junit.Test;

import com.valnotra.capitalist.GameState.States;

/** Items, enemies and falls, played on levels 0, 1 and 3. */
public class LevelsTest extends GameDriver {
	@Test
	public void everyLevelHasThirteenEvenRowsAStartAKeyAFinishAndABackground() {
		// A fresh Levels is read, not game.levels, which other tests change (MenuTest clears a
		// jewel).
		int[][][] level = new Levels().level;
		assertEquals(16, level.length);
		for(int n=0;n<level.length;n++){
			assertEquals(13, level[n].length);
			int[] count = new int[10];
			// Rows 0 to 11 are tiles; row 12 holds settings, where element 0 is the background,
			// from 0 to 2.
			for(int j=0;j<12;j++){
				assertEquals("level " + n + " row " + j, level[n][0].length, level[n][j].length);
				// Only codes under 10 are counted: 2 is the start, 8 the key, 9 the finish.
				for(int tile : level[n][j])
					if(tile < 10)
						count[tile]++;
			}
			assertEquals("start of level " + n, 1, count[2]);
			assertEquals("key of level " + n, 1, count[8]);
			assertEquals("finish of level " + n, 1, count[9]);
			assertTrue("background of level " + n, level[n][12][0] >= 0 && level[n][12][0] <= 2);
		}
	}

	@Test
	public void jewelsHeartsTheKeyAndTheFinish() {
		play(0, 0, 3);
		place(4, 1);
		assertEquals(1, hero.score);
		// Taking the jewel at column 4, row 1 turns its tile into 0 and raises the score from 0 to
		// 1.
		assertEquals(0, game.levels.level[0][1][4]);
		place(6, 1);
		assertEquals(4, hero.health);

		place(18, 1);
		frames(10);
		// Without the key the finish leaves the state at game and adds nokey.
		assertEquals("no finish without the key", States.game, state.state);
		assertTrue(state.playerStateExist(States.nokey));

		place(13, 3);
		assertEquals(1, hero.keys);
		assertFalse(state.playerStateExist(States.nokey));
	}

	@Test
	public void aHitCostsOneHealthThenNothingHurtsForTwoSecondsAndTheLastHealthEndsThePlay() {
		play(1, 0, 2);
		place(14, 1);
		// Waits up to 400 frames, stopping as soon as a fireball takes health from 2.
		for(int i=0;i<400 && hero.health == 2;i++)
			frames(1);
		assertEquals("the enemy's fireball hits", 1, hero.health);
		assertTrue(state.playerStateExist(States.underfire));
		place(18, 1);
		frames(30);
		assertEquals("touching the enemy in the flash does not hurt", 1, hero.health);
		// The loop ends when the enemy's touch after the flash ends the play.
		for(int i=0;i<200 && state.state == States.game;i++)
			frames(1);
		frames(2);
		assertEquals("after the flash the enemy takes the last health", 0, hero.health);
		assertEquals(States.gameoverbackmenu, state.state);
	}

	@Test
	public void aButtonHeldWhenTheLastHealthGoesHighUpDoesNotSkipGameOver() {
		play(10, 0, 1);
		press(170, 100);
		for(int i=0;i<400 && state.state == States.game;i++)
			run(() -> { hero.worldX = 280; hero.worldY = 400; hero.speedX = 0; hero.speedY = 0; });
		frames(5);
		release();
		assertEquals(0, hero.health);
		assertEquals(States.gameoverbackmenu, state.state);
	}

	@Test
	public void aFallCostsOneHealthAndTheLoseScreenRestartsTheLevelWithItsItems() {
		play(3, 5, 2);
		// Column 6 of level 3 holds a jewel: 5 + 1 = 6.
		place(6, 1);
		assertEquals(6, hero.score);
		// Column 7 is a fall: after 30 frames the state is gameover, health is 2 - 1 = 1, and the
		// jewel taken is back as tile 7.
		place(7, 1);
		frames(30);
		assertEquals(States.gameover, state.state);
		assertEquals(1, hero.health);
		assertEquals("the jewel is back", 7, game.levels.level[3][1][6]);

		// 400, 290 is the end screen's button; after gameover it restarts the level on start
		// column 2 and keeps the score.
		tap(400, 290);
		frames(5);
		assertEquals(States.game, state.state);
		assertEquals("the score is kept", 6, hero.score);
		assertEquals(2, hero.x);

		place(7, 1);
		frames(30);
		// With health 1 the second fall gives gameoverbackmenu, whose tap goes to the menu and
		// saves health 0.
		assertEquals(States.gameoverbackmenu, state.state);
		tap(400, 290);
		assertEquals(States.menu, state.state);
		assertEquals(0, GameSettings.GetInstance().loadSetting(GameSettings.SettingType.health));
	}
}
