package ads;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the ad network's banner view, which is not to be had here: it shows a plain "Ad"
 * banner and counts the fresh ads asked of it, and loads nothing from any network.
 */
public class AdView extends TextView {

	public int adsRequested = 0;

	public AdView(Context context) {
		super(context);
		setText("Ad");
	}

	/** Asks for a fresh ad. */
	public void loadAd() {
		adsRequested++;
	}
}
