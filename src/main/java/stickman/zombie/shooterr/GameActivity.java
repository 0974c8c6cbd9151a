package stickman.zombie.shooterr;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import fighting.framework.gl.SpriteBatcher;
import fighting.framework.impl.GLGame;
import fighting.framework.screen.Screen;

/**
 * The game's activity. It loads the save, shares one sprite batcher between the screens, and
 * starts with the splash screen.
 */
public class GameActivity extends GLGame {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameData.currentScene = this;
        batcher = new SpriteBatcher(getGLGraphics(), 1500);
        DigitRenderer.setRenderer(batcher);
        GameData.loadGame(getFileIO());
    }

    @Override
    public Screen getStartScreen() {
        return new SplashScreen(this);
    }

    /**
     * The atlases live in the GL context, which is new each time: the splash atlas is loaded
     * before the first frame, the others again if the splash screen has loaded them before.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        GameAssets.loadSplash(this);
        if (GameAssets.otherAtlas != null) {
            GameAssets.loadAtlases(this);
        }
    }

    /**
     * Frees the atlases, and when the game ends the sounds too, once the splash screen has loaded
     * them.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (GameAssets.otherAtlas == null) {
            return;
        }
        if (isFinishing()) {
            GameAssets.releaseSounds();
            GameAssets.otherAtlas = null;
        } else {
            GameAssets.unloadAtlases();
        }
    }

    /**
     * Opens the game's page in the store, where the player can rate it.
     */
    @Override
    public void openStorePage() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }
}
