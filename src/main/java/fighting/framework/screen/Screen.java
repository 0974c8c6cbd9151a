package fighting.framework.screen;

import fighting.framework.impl.GLGame;
import fighting.framework.impl.GLGraphics;

/**
 * One screen of the game. The activity calls update and present once a frame, with the seconds
 * since the last frame, and pause and resume with its own.
 */
public abstract class Screen {
    protected final GLGame game;
    protected final GLGraphics glGraphics;

    public Screen(GLGame game) {
        this.game = game;
        this.glGraphics = game.getGLGraphics();
    }

    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();
}
