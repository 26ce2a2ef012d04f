/*
 * Builds the desktop window settings and runs the game with an AdBanner as its ad handler;
 * GameDriver reuses config() to start the game the same way.
 */
package com.valnotra.capitalist.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.valnotra.capitalist.capitalist;

/**
 * Starts the game in an 800x480 window, the size of the camera's view.
 */
public class DesktopLauncher {
	public static Lwjgl3ApplicationConfiguration config() {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Capitalist");
		config.setWindowedMode(800, 480);
		// The fixed 800x480 size is what GameDriver.press() counts on when it turns view y into
		// screen y as 480 - y.
		config.setResizable(false);
		config.setForegroundFPS(60);
		return config;
	}

	public static void main(String[] arg) {
		new Lwjgl3Application(new capitalist(new AdBanner()), config());
	}
}
