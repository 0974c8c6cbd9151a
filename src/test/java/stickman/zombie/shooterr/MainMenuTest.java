/*
 * Drives the main menu with scripted taps and waits on a Phone, then checks the shared static
 * state in GameData, Slider and the save file. Each test starts from GameRun.toMainMenu or
 * Phone.start and sets the static flags it needs, such as soundEnabled or askSignIn, at a point
 * where the menu will read them. The menu's row of boxes is tapped at height 130. The sign-in
 * question's two answers sit at x 260 and 460, both at height 160.
 */
package stickman.zombie.shooterr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Casts the current screen, so a call made while another screen is showing throws
     * ClassCastException and fails the test.
     */
    static MainMenuScreen menu(Phone phone) {
        return (MainMenuScreen) phone.activity.getCurrentScreen();
    }

    @Test
    public void theSecondBoxSwitchesTheSoundAndNothingPlaysWhileItIsOff() {
        // Sound starts on, so the first tap on the second box turns it off.
        GameData.soundEnabled = true;
        Phone phone = GameRun.toMainMenu();
        GameRun.Heard key = new GameRun.Heard();
        // The counting sound goes in after start, so it counts only the two toggle taps: switching
        // off plays nothing, and switching back on plays once.
        GameAssets.keyPressedSound = key;
        phone.run("tap 296 130");
        assertFalse(GameData.soundEnabled);
        assertEquals(0, key.plays);
        phone.run("tap 296 130");
        assertTrue(GameData.soundEnabled);
        assertEquals(1, key.plays);
    }

    @Test
    public void theThirdBoxSlidesToTheSecondSetAndItsFirstBoxBack() {
        GameData.soundEnabled = true;
        Phone phone = GameRun.toMainMenu();
        // Right after the tap the slide is under way and selectMode has not flipped yet.
        phone.run("tap 424 130");
        assertTrue(Slider.isRunning());
        assertFalse(menu(phone).selectMode);
        // A touch while the row slides is not acted on.
        phone.run("tap 296 130");
        assertTrue(GameData.soundEnabled);
        // Half a second lets the slide finish, leaving selectMode set and Slider.value at 130.
        phone.run("wait 0.5");
        assertFalse(Slider.isRunning());
        assertTrue(menu(phone).selectMode);
        assertEquals(130.0f, Slider.value, 0.0f);
        // In the second set the first box slides back, which clears selectMode again.
        phone.run("tap 168 130");
        phone.run("wait 0.5");
        assertFalse(menu(phone).selectMode);
    }

    @Test
    public void theSignInQuestionSavesEitherAnswerThenPlayStartsTheGame() {
        // Each pass presets playServicesEnabled to the opposite of the answer, so the assertion
        // shows that the answer itself wrote the value.
        for (boolean yes : new boolean[]{true, false}) {
            GameData.playServicesEnabled = !yes;
            Phone phone = Phone.start();
            // Set after Phone.start because the start loads the save, and the first pass has saved
            // askSignIn as false.
            GameData.askSignIn = true;
            phone.run("wait 1.2");
            phone.run("tap 168 130");
            assertTrue(menu(phone).confirmDialogShown);
            // The yes box is at 260 and the no box at 460.
            phone.run(yes ? "tap 260 160" : "tap 460 160");
            assertFalse(menu(phone).confirmDialogShown);
            assertEquals(yes, GameData.playServicesEnabled);
            // Whichever answer is given, the save's first line becomes false, so the question is
            // not asked again, and the second line holds the answer.
            assertEquals(List.of("false", Boolean.toString(yes)), GameRun.save(phone).subList(0, 2));
        }
    }

    @Test
    public void theSecondSetAsksTheSignInQuestionBeforeItsPanelsAndItsLastBoxSignsIn() {
        Phone phone = GameRun.toMainMenu();
        phone.run("tap 424 130");
        phone.run("wait 0.5");
        // Cleared once the second set is reached, so only the sign-in attempts made below are
        // counted.
        ShadowLog.clear();
        // The question shows here even though toMainMenu cleared askSignIn.
        phone.run("tap 296 130");
        assertTrue(menu(phone).confirmDialogShown);
        phone.run("tap 260 160");
        assertEquals("true", GameRun.save(phone).get(1));
        phone.run("tap 424 130");
        assertTrue(menu(phone).confirmDialogShown);
        phone.run("tap 460 160");
        assertEquals("false", GameRun.save(phone).get(1));
        // The last box writes true to the save's second line without opening the dialog.
        phone.run("tap 552 130");
        assertEquals("true", GameRun.save(phone).get(1));
        // Over the three answers, exactly two refused sign-in attempts reach the PlayServices log.
        List<String> asked = ShadowLog.getLogsForTag("PlayServices").stream().map(log -> log.msg).collect(Collectors.toList());
        assertEquals(List.of("sign in: refused", "sign in: refused"), asked);
    }
}
