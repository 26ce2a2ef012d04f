package com.valnotra.capitalist;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The saved progress: level, score, health and the highest level reached, kept in the
 * "capitalist" Preferences so that it lasts between runs.
 */
public class GameSettings {
	private static GameSettings instance;
	/**
	 * Health of a game that was never saved.
	 */
	public static final int startHealth = 3;

	public enum SettingType { level, score, health, maxlevel }

	public static GameSettings GetInstance() {
		if(instance == null)
			instance = new GameSettings();
		return instance;
	}

	public void saveSettings(int level, int score, int health) {
		Preferences preferences = Gdx.app.getPreferences("capitalist");
		preferences.putInteger(SettingType.level.name(), level);
		preferences.putInteger(SettingType.score.name(), score);
		preferences.putInteger(SettingType.health.name(), health);
		if(level > loadSetting(SettingType.maxlevel))
			preferences.putInteger(SettingType.maxlevel.name(), level);
		preferences.flush();
	}

	public int loadSetting(SettingType type) {
		return Gdx.app.getPreferences("capitalist").getInteger(type.name(), type == SettingType.health ? startHealth : 0);
	}
}
