// Stand-in for the phone's ad banner: the desktop has no ad service, so this only keeps whether
// the banner would be shown and logs each change.
package com.valnotra.capitalist.desktop;

import com.badlogic.gdx.Gdx;
import com.valnotra.capitalist.IActivityRequestHandler;

public class AdBanner implements IActivityRequestHandler {
	public boolean shown = false;

	@Override
	public void showAds(boolean show) {
		if(show != shown){
			shown = show;
			Gdx.app.log("AdBanner", show ? "banner shown" : "banner hidden");
		}
	}
}
