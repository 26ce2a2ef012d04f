package com.valnotra.capitalist;

/**
 * What the game asks of the program that starts it: to show or hide the ad banner.
 */
public interface IActivityRequestHandler {
	void showAds(boolean show);
}
