// Stand-in for the analytics service, which can't be had here: events only go to the log.
package stickman.zombie.shooterr;

import android.util.Log;

public class Analytics {
    public static void logEvent(String name) {
        Log.i("Analytics", "event " + name);
    }

    public static void onPause() {
        Log.i("Analytics", "session paused");
    }
}
