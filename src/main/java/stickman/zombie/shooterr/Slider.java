package stickman.zombie.shooterr;

/**
 * Slides the main menu's button row: value goes from the shown y to the hidden y, where update
 * reports the switch once, and back.
 */
public class Slider {
    static final float speed = 1200.0f;
    public static float value;
    static float shownValue;
    static float hiddenValue;
    /** 0 at rest, 1 hiding, 2 coming back. */
    static int phase;

    static void setRange(float shown, float hidden) {
        shownValue = shown;
        hiddenValue = hidden;
        value = shown;
        phase = 0;
    }

    static void startShrink() {
        phase = 1;
    }

    static boolean isRunning() {
        return phase != 0;
    }

    /**
     * Returns true on the frame the row is fully hidden.
     */
    static boolean update(float deltaTime) {
        float target = phase == 1 ? hiddenValue : shownValue;
        float step = speed * deltaTime;
        if (phase == 0) {
            return false;
        }
        if (Math.abs(target - value) > step) {
            value += target > value ? step : -step;
            return false;
        }
        value = target;
        phase = phase == 1 ? 2 : 0;
        return phase == 2;
    }
}
