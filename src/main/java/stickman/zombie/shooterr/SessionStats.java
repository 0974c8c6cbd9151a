package stickman.zombie.shooterr;

public class SessionStats {
    /** Seconds played in this session. */
    public static float playTime;
}
