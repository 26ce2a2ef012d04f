/*
 * Holds the fireballs of the level's enemies in ten reusable slots, and a slot is free while its
 * fireballStartX is -1. addBall fills the first free slot, and ballExist matches a ball by its
 * start coordinates only.
 */
package com.valnotra.capitalist;

/**
 * The enemies' fireballs: one slot for each enemy of the level, empty while fireballStartX is -1.
 */
public class FireBall {
	public ball[] array = new ball[10];

	public enum Type { left, right, up, down }

	public static class ball {
		public int fireballStartX = -1, fireballStartY = -1;
		public int fireballWorldX = 0, fireballWorldY = 0;
		public int fireballX = 0, fireballY = 0;
		public boolean fireballvisible = false;
		public Type fireballType = Type.left;
	}

	public FireBall() {
		init();
	}

	/**
	 * Replaces every slot with a new empty ball, so any fireball in flight is dropped.
	 */
	public void init() {
		for(int i=0;i<array.length;i++)
			array[i] = new ball();
	}

	public boolean ballExist(ball b) {
		for(int i=0;i<array.length;i++){
			// A fresh slot holds -1, -1, so a ball whose start is -1, -1 matches any empty slot
			// and gives true.
			if(array[i].fireballStartX == b.fireballStartX && array[i].fireballStartY == b.fireballStartY)
				return true;
		}
		return false;
	}

	public void addBall(ball b) {
		for(int i=0;i<array.length;i++){
			// When no slot is free, b is not added and nothing reports it.
			if(array[i].fireballStartX == -1){
				array[i] = b;
				return;
			}
		}
	}
}
