package com.valnotra.capitalist;

import java.util.EnumSet;

/**
 * The screen shown, the level played and the player states of the running game.
 */
public class GameState {
	private static GameState instance;
	public States state = States.menu;
	public int currentLevel = 0;
	public int maxLevel = 0;
	// An EnumSet iterator never throws on removal, so render() may remove underfire during its walk.
	public EnumSet<States> allPlayerStates = EnumSet.noneOf(States.class);

	public enum States {
		menu, levelselect, game, gameover, gameoverbackmenu, nextlevel, win,
		backkey, gamestart, nokey, underfire, stepright, stepleft, stepup, stepdown, stepuporjump, fly
	}

	public static GameState GetInstance() {
		if(instance == null)
			instance = new GameState();
		return instance;
	}

	public void addPlayerState(States s) {
		allPlayerStates.add(s);
	}

	public void removePlayerState(States s) {
		allPlayerStates.remove(s);
	}

	public boolean playerStateExist(States s) {
		return allPlayerStates.contains(s);
	}

	public void clearPlayerState() {
		allPlayerStates.clear();
	}
}
