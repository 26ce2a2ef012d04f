package com.valnotra.capitalist;

/**
 * The player: tile cell, position in pixels, speed, health, score and keys.
 */
public class Hero {
	private static Hero instance;
	public int x = 0, y = 0;
	public int worldX = -1, worldY = -1;
	public int health = 0, score = 0, keys = 0, underfireStartTime = 0;
	public float speedX = 0, speedY = 0;
	public float accelerationX = 0;
	// Gravity, in pixels per frame per frame: a jump at speed 7 rises about two tiles.
	public float accelerationY = -0.3f;
	public boolean isjumping = false;
	public AnimationStates animationState = AnimationStates.stay;
	public AnimationSides animationSide = AnimationSides.right;

	public enum AnimationStates { stay, run, jump }

	public enum AnimationSides { left, right }

	public static Hero GetInstance() {
		if(instance == null)
			instance = new Hero();
		return instance;
	}
}
