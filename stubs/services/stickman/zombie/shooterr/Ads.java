// Stand-in for the ad service, which can't be had here: no ad is ever shown.
package stickman.zombie.shooterr;

import android.util.Log;

public class Ads {
    /**
     * Returns whether an interstitial ad was shown: never.
     */
    public static boolean showInterstitial() {
        Log.i("Ads", "showInterstitial: no ad");
        return false;
    }
}
