/*
 * Checks the launch and the restart: the splash screen, asset loading on the second frame, the
 * timed move to the main menu, leaving the game, and loading a save on the next start. top reads a
 * TextureRegion's private v1 by reflection, so the atlas layout can be compared. A test that
 * restarts calls Phone.start again, which loads what the earlier run saved. With no save, the
 * start leaves GameData as it was.
 */
package stickman.zombie.shooterr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import fighting.framework.gl.Texture;
import fighting.framework.gl.TextureRegion;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** A region's top edge, as a fraction of its atlas' height. */
    static float top(TextureRegion region) throws ReflectiveOperationException {
        // v1 is private, so it is read by reflection. If the field were renamed, these tests would
        // fail with NoSuchFieldException.
        Field v1 = TextureRegion.class.getDeclaredField("v1");
        v1.setAccessible(true);
        return v1.getFloat(region);
    }

    @Test
    public void launchShowsTheSplashLoadsOnTheNextFrameThenTheMainMenu() throws ReflectiveOperationException {
        Phone phone = Phone.start();
        assertTrue(phone.activity.getCurrentScreen() instanceof SplashScreen);
        // The atlas is compared by identity: the first frame keeps the old one, and the second
        // loads a new one.
        Texture before = GameAssets.gameAtlas;
        phone.frame();
        assertSame(before, GameAssets.gameAtlas);
        phone.frame();
        assertNotSame(before, GameAssets.gameAtlas);
        // A second row sits below the first, and the middle button between the other two.
        assertEquals(top(GameAssets.otherPairsC[1]), top(GameAssets.digitGridC[1][0]), 0.0f);
        assertEquals((top(GameAssets.buttonSmallA) + top(GameAssets.buttonSmallC)) / 2, top(GameAssets.buttonSmallB), 0.0001f);
        // The menu replaces the splash between 0.9 and 1.1 seconds after loading.
        phone.run("wait 0.9");
        assertTrue(phone.activity.getCurrentScreen() instanceof SplashScreen);
        phone.run("wait 0.2");
        assertTrue(phone.activity.getCurrentScreen() instanceof MainMenuScreen);
    }

    @Test
    public void theMainMenusFourthBoxLeavesTheGame() {
        Phone phone = GameRun.toMainMenu();
        // The fourth box finishes the activity, and the phone's report ends with finished.
        phone.run("tap 552 130");
        assertTrue(phone.activity.isFinishing());
        assertTrue(phone.report().endsWith("finished"));
    }

    @Test
    public void progressSavedIsLoadedWhenTheGameStartsAgain() {
        GameData.totalScore = 1234;
        GameData.itemCounts[8] = 7;
        GameData.askSignIn = true;
        Phone phone = Phone.start();
        phone.run("wait 1.2");
        // The sign-in question's no box saves.
        phone.run("tap 168 130");
        phone.run("tap 460 160");
        // back ends this run before the values are cleared and the game is started again.
        phone.run("back");
        GameData.totalScore = 0;
        GameData.itemCounts[8] = 0;
        GameData.askSignIn = true;
        Phone.start();
        // The new start loads the score, the item count and the saved answer that the no box
        // wrote.
        assertEquals(1234, GameData.totalScore);
        assertEquals(7, GameData.itemCounts[8]);
        assertFalse(GameData.askSignIn);
    }

    @Test
    public void withNoSaveTheValuesStay() {
        GameData.totalScore = 55;
        GameData.skillLevels[0] = 4;
        // No save exists here, so start leaves these values as set.
        Phone.start();
        assertEquals(55, GameData.totalScore);
        assertEquals(4, GameData.skillLevels[0]);
    }
}
