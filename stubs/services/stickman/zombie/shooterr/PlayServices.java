// Stand-in for the sign-in, achievements and leaderboards service, which can't be had here. It
// never signs in: every request is logged and refused.
package stickman.zombie.shooterr;

import android.util.Log;

public class PlayServices {
    static final String TAG = "PlayServices";
    /** 0 signed out, 1 signing in, 2 signed in: always 0 here. */
    public static int signInState;

    public static boolean isSignedIn() {
        return signInState == 2;
    }

    public static boolean isSignedOut() {
        return signInState != 2;
    }

    public static void signIn() {
        Log.i(TAG, "sign in: refused");
    }

    public static void signOut() {
        Log.i(TAG, "sign out");
    }

    public static void update(float deltaTime) {
    }

    /** Returns whether the achievements could be shown. */
    public static boolean showAchievements() {
        Log.i(TAG, "achievements: not signed in");
        return false;
    }

    /** Returns whether the leaderboards could be shown. */
    public static boolean showLeaderboards() {
        Log.i(TAG, "leaderboards: not signed in");
        return false;
    }

    public static void submitScores() {
        Log.i(TAG, "scores: not signed in");
    }

    public static void submitAchievements() {
        Log.i(TAG, "achievements submitted: not signed in");
    }

    public static void syncAchievements() {
        Log.i(TAG, "achievements synced: not signed in");
    }
}
