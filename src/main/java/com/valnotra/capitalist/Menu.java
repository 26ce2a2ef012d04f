package com.valnotra.capitalist;

/**
 * A menu cursor over menuItemsCount items; it stops at the first and the last.
 */
public class Menu {
	public int menu = 0;
	public int menuItemsCount;

	public Menu(int count) {
		menuItemsCount = count;
	}

	public void nexMenu() {
		if(menu < menuItemsCount - 1)
			menu++;
	}

	public void previousMenu() {
		if(menu > 0)
			menu--;
	}
}
