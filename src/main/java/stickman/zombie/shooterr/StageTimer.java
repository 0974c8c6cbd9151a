/*
 * Runs a full-screen transition overlay as a small stage machine. reset starts stage 1, a 0.2 s
 * opening that ends in idle stage 0. start begins stage 2, a 0.2 s closing, followed by stage 3, a
 * 1.5 s hold, only when an interstitial was requested and Ads.showInterstitial returns true, and
 * then stage 4, which switches screens. drawStage draws the matching 720×480 frame, timed by
 * stageTimer, and update returns false only in stage 0.
 */
package stickman.zombie.shooterr;

import fighting.framework.gl.Animation;
import fighting.framework.impl.GLGame;

public class StageTimer {
    public static int fightMode = 2;
    public static int stage;
    public static float stageTimer;
    /**
     * Cleared after stage 2, so one start call tries the interstitial at most once.
     */
    private static boolean hasPending;
    public static boolean pendingHit;

    public static void reset() {
        stage = 1;
        stageTimer = 0.0f;
    }

    /**
     * shakeOffset moves the overlay horizontally; stages 3 and 4 show the fixed frame
     * digitStrip[9].
     */
    public static void drawStage(GLGame game, float shakeOffset) {
        switch (stage) {
            case 0:
                break;
            case 1:
                game.batcher.drawSprite(360.0f + shakeOffset, 240.0f, 720.0f, 480.0f, GameAssets.digitAnim.getKeyFrame(stageTimer, Animation.NONLOOPING));
                break;
            case 2:
                game.batcher.drawSprite(360.0f + shakeOffset, 240.0f, 720.0f, 480.0f, GameAssets.digitAnimB.getKeyFrame(stageTimer, Animation.NONLOOPING));
                break;
            case 3:
            case 4:
                game.batcher.drawSprite(360.0f + shakeOffset, 240.0f, 720.0f, 480.0f, GameAssets.digitStrip[9]);
                break;
        }
    }

    /**
     * mode is stored as fightMode for the screen choice in stage 4.
     */
    public static void start(boolean pending, int mode) {
        hasPending = pending;
        stage = 2;
        stageTimer = 0.0f;
        fightMode = mode;
    }

    public static boolean update(float dt) {
        stageTimer += dt;
        switch (stage) {
            case 0:
                return false;
            case 1:
                if (stageTimer >= 0.2f) {
                    stageTimer = 0.0f;
                    stage = 0;
                    return true;
                }
                break;
            case 2:
                if (stageTimer >= 0.2f) {
                    stageTimer = 0.0f;
                    if (hasPending && Ads.showInterstitial()) {
                        stage = 3;
                    } else {
                        stage = 4;
                    }
                    hasPending = false;
                    return true;
                }
                break;
            case 3:
                if (stageTimer >= 1.5f) {
                    stageTimer = 0.0f;
                    stage = 4;
                    return true;
                }
                break;
            case 4:
                // A claimed reward goes to level select first. Otherwise fightMode picks the main
                // menu (0), the shop (1) or a new shooter screen (2), which takes pendingHit
                // before it is cleared.
                if (GameData.claimReward()) {
                    GameData.currentScene.setScreen(new LevelSelectScreen(GameData.currentScene));
                } else {
                    switch (fightMode) {
                        case 0:
                            GameData.currentScene.setScreen(new MainMenuScreen(GameData.currentScene));
                            break;
                        case 1:
                            GameData.currentScene.setScreen(new ShopScreen(GameData.currentScene, true));
                            break;
                        case 2:
                            GameData.currentScene.setScreen(new ShooterGameScreen(GameData.currentScene, true, pendingHit));
                            pendingHit = false;
                            return true;
                    }
                    return true;
                }
                return true;
        }
        return true;
    }
}
