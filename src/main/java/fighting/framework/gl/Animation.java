package fighting.framework.gl;

public class Animation {
    public static final int LOOPING = 0;
    public static final int NONLOOPING = 1;
    final TextureRegion[] keyFrames;
    final float frameDuration;

    public Animation(float frameDuration, TextureRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    /**
     * mode LOOPING starts over after the last frame; NONLOOPING stays on it.
     */
    public TextureRegion getKeyFrame(float stateTime, int mode) {
        int frame = (int) (stateTime / frameDuration);
        return keyFrames[mode == LOOPING ? frame % keyFrames.length : Math.min(frame, keyFrames.length - 1)];
    }

    /**
     * The animation run rate times as fast.
     */
    public TextureRegion getScaledKeyFrame(float stateTime, float rate, int mode) {
        return getKeyFrame(stateTime * rate, mode);
    }
}
