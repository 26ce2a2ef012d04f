/*
 * Checks the first frames after start: the main menu in an 800x480 window, the intro music
 * looping, and a font that has a '$' glyph.
 */
package com.valnotra.capitalist;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest extends GameDriver {
	@Test
	public void launcherOpensTheMainMenuWithTheIntroLooping() {
		frames(5);
		assertEquals(GameState.States.menu, state.state);
		assertEquals(800, com.badlogic.gdx.Gdx.graphics.getWidth());
		assertEquals(480, com.badlogic.gdx.Gdx.graphics.getHeight());
		assertTrue(game.soundIntro.isLooping());
		assertTrue(game.soundIntro.isPlaying());
		assertNotNull(game.font.getData().getGlyph('$'));
		assertEquals(0, game.myMainMenu.menu);
	}
}
