package fighting.framework.gl;

/**
 * Moves one region of the given size through key frames, each an offset (x, y) from the drawing
 * point and, when rotating, an angle in degrees.
 */
public class SpriteAnimation {
    final float frameDuration;
    final int[][] frames;
    int frameCount;
    final float width;
    final float height;
    final boolean looping;
    final boolean rotating;

    public SpriteAnimation(float frameDuration, int frames, float width, float height, boolean looping, boolean rotating) {
        this.frameDuration = frameDuration;
        this.frames = new int[frames][];
        this.width = width;
        this.height = height;
        this.looping = looping;
        this.rotating = rotating;
    }

    public SpriteAnimation addFrame(int x, int y, int angle) {
        frames[frameCount++] = new int[]{x, y, rotating ? angle : 0};
        return this;
    }

    int[] getFrame(float stateTime) {
        int frame = (int) (stateTime / frameDuration);
        return frames[looping ? frame % frameCount : Math.min(frame, frameCount - 1)];
    }
}
