/*
 * Checks what GameSettings keeps across play, the finish and a full restart of the application,
 * and on which screens the game shows the banner.
 */
package com.valnotra.capitalist;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

import com.valnotra.capitalist.GameSettings.SettingType;
import com.valnotra.capitalist.GameState.States;

/** Saved progress, the end screens and the banner. */
public class SettingsTest extends GameDriver {
	static GameSettings settings = GameSettings.GetInstance();

	@Test
	public void playResumesTheSavedLevelScoreAndHealth() {
		// Health 0 is saved, yet play starts with 1.
		play(2, 7, 0);
		assertEquals(States.game, state.state);
		assertEquals(2, state.currentLevel);
		assertEquals(7, hero.score);
		assertEquals("health under 1 is raised to 1", 1, hero.health);
		assertEquals("on the start tile", 2, hero.x);
		assertEquals(1, hero.y);
	}

	@Test
	public void theFinishWithTheKeySavesAndUnlocksTheNextLevelAndTheLastOneWins() {
		clearSave();
		play(0, 3, 3);
		// The key at column 13, row 3 must be taken first, or the finish at column 18 only adds
		// nokey.
		place(13, 3);
		place(18, 1);
		assertEquals(States.nextlevel, state.state);
		tap(400, 290);
		frames(5);
		assertEquals(States.game, state.state);
		assertEquals(1, state.currentLevel);
		assertEquals(1, settings.loadSetting(SettingType.level));
		assertEquals(1, settings.loadSetting(SettingType.maxlevel));
		assertEquals(3, settings.loadSetting(SettingType.score));

		// Level 15 is the last of the sixteen levels, so its finish shows win instead of
		// nextlevel.
		play(15, 3, 3);
		place(14, 4);
		place(18, 1);
		assertEquals(States.win, state.state);
		tap(400, 290);
		assertEquals(States.menu, state.state);
	}

	@Test
	public void aSecondStartResumesWhereTheFirstStopped() throws Exception {
		clearSave();
		play(4, 3, 2);
		key(KeyEvent.VK_ESCAPE);
		// stop() exits the application and joins its thread, so start() builds a new game that
		// must read level 4 back from the preferences.
		stop();
		// A handle of 0 means the wall texture was disposed on exit.
		assertEquals("the pictures are released", 0, game.wall.getTextureObjectHandle());
		start();

		tap(170, 70);
		frames(5);
		assertEquals(4, state.currentLevel);
		assertEquals(3, hero.score);
		assertEquals(2, hero.health);
		assertEquals(4, state.maxLevel);
	}

	@Test
	public void theBannerShowsOnTheLoseAndSuccessScreensOnly() {
		toMenu();
		assertFalse(banner.shown);
		play(3, 0, 3);
		assertFalse(banner.shown);
		place(7, 1);
		frames(30);
		assertTrue("lose screen", banner.shown);
		tap(400, 290);
		assertFalse(banner.shown);
		place(15, 1);
		place(18, 1);
		frames(2);
		assertTrue("SUCCESS!", banner.shown);
	}
}
