package fighting.framework.impl;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.SystemClock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import fighting.framework.Audio;
import fighting.framework.FileStorage;
import fighting.framework.gl.SpriteBatcher;
import fighting.framework.input.Input;
import fighting.framework.screen.Screen;

/**
 * An activity that shows one screen at a time on a GLSurfaceView and runs it from the renderer:
 * the screen's update and present each frame, its pause and resume with the activity's.
 */
public abstract class GLGame extends Activity implements GLSurfaceView.Renderer {
    GLSurfaceView glView;
    final GLGraphics glGraphics = new GLGraphics();
    Audio audio;
    Input input;
    FileStorage fileIO;
    Screen screen;
    long startTime;
    /** The batcher that all screens share. */
    public SpriteBatcher batcher;
    public boolean inMainMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        glView = new GLSurfaceView(this);
        glView.setRenderer(this);
        setContentView(glView);
        audio = new Audio(this);
        input = new Input(glView);
        fileIO = new FileStorage(this);
    }

    public abstract Screen getStartScreen();

    /** Opens the game's page in the store, where the player can rate it. */
    public abstract void openStorePage();

    /**
     * Called on the first start and again whenever the surface comes back after a pause, with a
     * new GL context.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        synchronized (this) {
            glGraphics.gl = gl;
            if (screen == null) {
                screen = getStartScreen();
            } else {
                screen.resume();
            }
            startTime = SystemClock.elapsedRealtimeNanos();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        glGraphics.width = width;
        glGraphics.height = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (this) {
            long now = SystemClock.elapsedRealtimeNanos();
            float deltaTime = (now - startTime) / 1e9f;
            startTime = now;
            screen.update(deltaTime);
            screen.present(deltaTime);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        glView.onResume();
    }

    @Override
    protected void onPause() {
        synchronized (this) {
            if (screen != null) {
                screen.pause();
                if (isFinishing()) {
                    screen.dispose();
                }
            }
        }
        glView.onPause();
        super.onPause();
    }

    public void setScreen(Screen screen) {
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        this.screen = screen;
    }

    public Screen getCurrentScreen() {
        return screen;
    }

    public GLGraphics getGLGraphics() {
        return glGraphics;
    }

    public Input getInput() {
        return input;
    }

    public FileStorage getFileIO() {
        return fileIO;
    }

    public Audio getAudio() {
        return audio;
    }
}
