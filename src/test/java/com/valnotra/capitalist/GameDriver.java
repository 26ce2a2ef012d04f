package com.valnotra.capitalist;

import java.awt.Robot;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Graphics;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.valnotra.capitalist.desktop.AdBanner;
import com.valnotra.capitalist.desktop.DesktopLauncher;

/**
 * Starts the game as the desktop launcher does and plays it through the X server: the mouse is
 * the finger, Esc the back key. Positions are in the 800x480 view, y up.
 */
public abstract class GameDriver {
	static GameState state = GameState.GetInstance();
	static Hero hero = Hero.GetInstance();
	static capitalist game;
	static AdBanner banner;
	static Thread loop;
	static Robot robot;

	@BeforeClass
	public static void start() throws Exception {
		if(loop != null && loop.isAlive())
			return;
		if(robot == null)
			robot = new Robot();
		banner = new AdBanner();
		game = new capitalist(banner);
		loop = new Thread(() -> new Lwjgl3Application(game, DesktopLauncher.config()));
		loop.start();
		long end = System.currentTimeMillis() + 20000;
		while(game.font == null && loop.isAlive() && System.currentTimeMillis() < end)
			Thread.sleep(50);
		if(game.font == null)
			throw new IllegalStateException("the game did not start");
		frames(10);
	}

	static void stop() throws Exception {
		run(() -> Gdx.app.exit());
		loop.join(20000);
	}

	/** Runs r on the game's thread, between two frames. */
	static void run(Runnable r) {
		CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> { try { r.run(); } finally { done.countDown(); } });
		try {
			if(!done.await(10, TimeUnit.SECONDS) || !loop.isAlive())
				throw new IllegalStateException("the game stopped");
		} catch(InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	static void frames(int n) {
		for(int i=0;i<n;i++)
			run(() -> {});
	}

	static void press(int x, int y) {
		int[] origin = new int[2];
		run(() -> {
			Lwjgl3Window window = ((Lwjgl3Graphics)Gdx.graphics).getWindow();
			origin[0] = window.getPositionX();
			origin[1] = window.getPositionY();
		});
		robot.mouseMove(origin[0] + x, origin[1] + 480 - y);
		robot.mousePress(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
		frames(4);
	}

	static void release() {
		robot.mouseRelease(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
		frames(4);
	}

	static void tap(int x, int y) {
		press(x, y);
		release();
	}

	static void key(int awtKey) {
		robot.keyPress(awtKey);
		robot.keyRelease(awtKey);
		frames(4);
	}

	/** Shows the main menu with the cursor on PLAY, as a new start does. */
	static void toMenu() {
		run(() -> {
			GameState.GetInstance().state = GameState.States.menu;
			GameState.GetInstance().clearPlayerState();
			game.myMainMenu.menu = 0;
			game.myLevelMenu.menu = 0;
		});
		frames(2);
	}

	/** Forgets the saved progress, as on a machine where the game never ran. */
	static void clearSave() {
		run(() -> {
			Gdx.app.getPreferences("capitalist").clear();
			Gdx.app.getPreferences("capitalist").flush();
		});
	}

	/** Saves level, score and health, restores the level's items and taps PLAY. */
	static void play(int level, int score, int health) {
		toMenu();
		run(() -> {
			GameSettings.GetInstance().saveSettings(level, score, health);
			game.levels.initLevels(game.levels.level, game.originalLevels.level, level);
		});
		tap(170, 70);
		for(int i=0;i<100 && game.myHero.worldX == -1;i++)
			frames(1);
	}

	/** Puts the hero at a tile of the level being played. */
	static void place(int column, int row) {
		run(() -> {
			game.myHero.worldX = column*40;
			game.myHero.worldY = row*40;
			game.myHero.speedX = 0;
			game.myHero.speedY = 0;
		});
		frames(2);
	}
}
