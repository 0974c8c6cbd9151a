/*
 * Plays the game through the hub, the levels and the menus with scripted touches, then checks the
 * engine, the player and GameData after each step. The engine and player fields read
 * LevelRules.game once, so every screen change in a test must keep using that same object for the
 * checks to hold. setUp gives GameData the values the tests count on, including a seeded Random.
 * GameRun's helpers and toLevel carry each test to its starting screen. Touches are taps, presses,
 * drags and releases, some with a pointer index, and each wait advances game time by the given
 * seconds.
 */
package stickman.zombie.shooterr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Random;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /**
     * Read when the test object is built. Later assertions only work if the screens keep using
     * this same game object.
     */
    final GameEngine engine = LevelRules.game;
    final Fighter player = LevelRules.game.player;

    @Before
    public void setUp() {
        // The fixed seed makes the game's random draws repeat from one run to the next.
        GameData.random = new Random(7);
        GameData.level = 0;
        GameData.maxLevel = 0;
        GameData.rewardAvailable = false;
        // The player's health comes from baseCost: the healing test sets 1 and finds health 1, and
        // the shop test finds 27 after raising baseCost to 27.
        GameData.baseCost = 3;
        GameData.soundEnabled = true;
    }

    /**
     * Counts bullets in state 0. The firing test treats that state as in flight, since a single
     * shot yields unitRange[1] of them.
     */
    int flyingBullets() {
        int flying = 0;
        for (Bullet bullet : engine.bullets) {
            flying += bullet.state == 0 ? 1 : 0;
        }
        return flying;
    }

    /** From the hub, through its right door, into the level that GameData.level picks. */
    Phone toLevel() {
        Phone phone = GameRun.toHub();
        // Standing at the high target first makes the door tap lead into the level, and fastMode
        // is then off.
        player.position.x = LevelRules.getTargetHigh();
        phone.run("tap 572 370");
        phone.run("wait 0.5");
        assertFalse(LevelRules.fastMode);
        return phone;
    }

    @Test
    public void playFadesIntoTheHubWithThePlayerAtTheLeftDoor() {
        Phone phone = GameRun.toMainMenu();
        // Play starts a fade: StageTimer.stage is 2 and the menu is still the current screen right
        // after the tap.
        phone.run("tap 168 130");
        assertEquals(2, StageTimer.stage);
        assertTrue(phone.activity.getCurrentScreen() instanceof MainMenuScreen);
        // After 0.3 seconds the hub is current, in fastMode, with the player at 148, the left
        // door.
        phone.run("wait 0.3");
        assertTrue(phone.activity.getCurrentScreen() instanceof ShooterGameScreen);
        assertTrue(LevelRules.fastMode);
        assertEquals(148.0f, player.position.x, 0.0f);
    }

    @Test
    public void theArrowsWalkTurnAndStopWithinTheLimits() {
        Phone phone = GameRun.toHub();
        // Holding the right arrow at x 180 walks right. Half a second from 148 takes the player
        // past 220.
        phone.run("press 180 60");
        phone.run("wait 0.5");
        assertEquals(1, player.direction);
        assertTrue(player.position.x > 220.0f);
        // Dragging the same finger onto the left arrow turns the player. Two seconds walk it to
        // the left limit of 76, where it stops exactly.
        phone.run("drag 60 60");
        phone.run("wait 2");
        assertEquals(-1, player.direction);
        assertEquals(76.0f, player.position.x, 0.0f);
        // Dragging off the arrows stops the walk (state 0), back onto an arrow walks again (state
        // 1), and release stops.
        phone.run("drag 300 300");
        assertEquals(0, player.state);
        phone.run("drag 180 60");
        phone.run("wait 0.2");
        assertEquals(1, player.state);
        phone.run("release");
        assertEquals(0, player.state);
    }

    @Test
    public void oneFingerWalksWhileAnotherShoots() {
        // With item 0 stocked and slot 2 empty, the press at 660 fires and spends one item 0.
        GameData.itemCounts[0] = 300;
        GameData.skillLevels[2] = 0;
        GameData.equippedSkills[2] = 0;
        Phone phone = GameRun.toHub();
        // The trailing numbers are pointer indices, so the walking finger and the shooting finger
        // are tracked apart.
        phone.run("press 180 60 0");
        phone.run("press 660 60 1");
        assertEquals(2, player.state);
        assertEquals(299, GameData.itemCounts[0]);
        // Lifting only the shooting finger leaves the player walking, with moveRight still set.
        phone.run("release 1");
        phone.run("wait 0.5");
        assertEquals(1, player.state);
        assertTrue(engine.moveRight);
        phone.run("release 0");
        assertEquals(0, player.state);
    }

    @Test
    public void aSlotFiresItsWeaponUsingStockAndTheAutomaticOnesKeepFiring() {
        // The slots at 420, 540 and 660 fire the weapon held in equippedSkills[0], [1] and [2],
        // and each draws on itemCounts of that weapon. Here weapon 1 has 20, weapon 2 has none and
        // weapon 3 has 50.
        GameData.skillLevels[0] = 1;
        GameData.equippedSkills[0] = 1;
        GameData.itemCounts[1] = 20;
        GameData.skillLevels[1] = 2;
        GameData.equippedSkills[1] = 2;
        GameData.itemCounts[2] = 0;
        GameData.skillLevels[2] = 3;
        GameData.equippedSkills[2] = 3;
        GameData.itemCounts[3] = 50;
        Phone phone = GameRun.toHub();
        GameRun.Heard shot = new GameRun.Heard();
        GameAssets.shotSounds[1] = shot;
        phone.run("press 420 60");
        // One press of weapon 1 fires unitRange[1] bullets at once, uses one unit and plays its
        // sound once.
        assertEquals(GameData.unitRange[1], flyingBullets());
        assertEquals(19, GameData.itemCounts[1]);
        assertEquals(1, shot.plays);
        // Holding weapon 1 for a second uses no more stock, so it does not repeat.
        phone.run("wait 1");
        phone.run("release");
        assertEquals(19, GameData.itemCounts[1]);
        // With no stock, weapon 2 fires nothing.
        phone.run("tap 540 60");
        assertEquals(0, GameData.itemCounts[2]);
        assertEquals(0, flyingBullets());
        phone.run("press 660 60");
        phone.run("wait 1");
        phone.run("release");
        // Weapon 3 keeps firing while held, using more than 3 in a second. The count is unchanged
        // half a second after release, so the firing stops with the finger.
        int used = 50 - GameData.itemCounts[3];
        assertTrue("used " + used, used > 3);
        phone.run("wait 0.5");
        assertEquals(50 - used, GameData.itemCounts[3]);
    }

    @Test
    public void enemiesComeFromBothSidesStrikeAndDieOfShots() {
        GameData.level = 4;
        GameData.totalScore = 0;
        GameData.totalKills = 0;
        GameData.itemCounts[0] = 300;
        // A baseCost of 30 keeps the player alive through the forty shots below, and health under
        // 30 afterwards shows that enemies struck.
        GameData.baseCost = 30;
        Phone phone = toLevel();
        phone.run("wait 2");
        boolean left = false;
        boolean right = false;
        for (Enemy enemy : engine.enemies) {
            // A living enemy more than 360 away on each side shows that spawns come from both
            // directions.
            left |= enemy.isAlive() && enemy.position.x < player.position.x - 360.0f;
            right |= enemy.isAlive() && enemy.position.x > player.position.x + 360.0f;
        }
        assertTrue(left && right);
        // One that comes within 40 of the standing player is pushed back to 40, on its own side.
        for (Enemy enemy : engine.enemies) {
            if (enemy.isAlive()) {
                enemy.position.x = player.position.x - 20.0f;
                // Only the first living enemy is moved. One 0.02-second frame is enough to push it
                // back.
                phone.run("wait 0.02");
                assertEquals(player.position.x - 40.0f, enemy.position.x, 0.0f);
                break;
            }
        }
        // Forty shots a tenth of a second apart, at the slot holding the base weapon.
        for (int i = 0; i < 40; i++) {
            phone.run("tap 660 60");
            phone.run("wait 0.1");
        }
        assertTrue(player.health < 30);
        assertTrue(engine.kills > 0);
        // The totals started at 0, so they equal the run's kills and score only if each kill and
        // point was added to them.
        assertEquals(engine.kills, GameData.totalKills);
        assertEquals(engine.score, GameData.totalScore);
        boolean knockedBack = false;
        for (Enemy enemy : engine.enemies) {
            knockedBack |= enemy.knockback != 0;
        }
        assertTrue(knockedBack);
    }

    @Test
    public void theThirdButtonHealsWithItem8UpToTheMaximum() {
        // With baseCost 1 the player starts at 1 health.
        GameData.baseCost = 1;
        GameData.itemCounts[8] = 1;
        Phone phone = GameRun.toHub();
        assertEquals(1, player.health);
        // One item 8 takes health from 1 to 3 and is used up.
        phone.run("tap 300 60");
        assertEquals(3, player.health);
        assertEquals(0, GameData.itemCounts[8]);
        player.health = 2;
        // With no item 8 left, the button leaves health at 2.
        phone.run("tap 300 60");
        assertEquals(2, player.health);
        GameData.itemCounts[8] = 4;
        player.health = 3;
        // At 3 health no item is spent, so 3 is the maximum here.
        phone.run("tap 300 60");
        assertEquals(4, GameData.itemCounts[8]);
    }

    @Test
    public void deathShowsTheEndMenuAndSavesAndItsBoxesWork() {
        GameData.baseCost = 1;
        Phone phone = toLevel();
        ShooterGameScreen game = GameRun.game(phone);
        // With one health, eight seconds in the level are enough to die. Player state 3 and game
        // state 2 show the end menu.
        phone.run("wait 8");
        assertEquals(3, player.state);
        assertEquals(2, game.state);
        // The save holds the health left: none.
        assertEquals("0", GameRun.save(phone).get(8));
        ShadowLog.clear();
        // The end menu's second and third boxes open dialogs, each closed by the box at 460 160.
        // Both log that the player is not signed in.
        phone.run("tap 296 130");
        assertTrue(game.dialogVisible);
        phone.run("tap 460 160");
        phone.run("tap 424 130");
        phone.run("tap 460 160");
        assertEquals(2, ShadowLog.getLogsForTag("PlayServices").stream().filter(log -> log.msg.endsWith("boards: not signed in") || log.msg.startsWith("achievements: not")).count());
        // The first box returns to the hub with a living player.
        phone.run("tap 168 130");
        phone.run("wait 0.5");
        assertTrue(LevelRules.fastMode);
        assertTrue(player.isAlive());
        // Forcing the dying state with stateTime 2 brings the end menu back, and its last box
        // leads to the main menu.
        player.state = 3;
        player.stateTime = 2;
        phone.run("wait 0.1");
        phone.run("tap 552 130");
        phone.run("wait 0.5");
        assertTrue(phone.activity.getCurrentScreen() instanceof MainMenuScreen);
    }

    @Test
    public void doorsLeadBetweenTheHubAndTheLevels() {
        GameData.level = 1;
        Phone phone = toLevel();
        // Entering level 1 through the door puts the player at the low target for that level's
        // entry in targetSequence.
        assertEquals(LevelRules.lowTargets[LevelRules.targetSequence[1]], player.position.x, 0.0f);
        ShadowLog.clear();
        player.position.x = LevelRules.getTargetHigh();
        // From the high target, the door at 360 completes the level. One ad is logged, level and
        // maxLevel rise to 2, and the player lands at the hub's left door at 148.
        phone.run("tap 360 370");
        phone.run("wait 0.5");
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        assertTrue(LevelRules.fastMode);
        assertEquals(2, GameData.level);
        assertEquals(2, GameData.maxLevel);
        assertEquals(148.0f, player.position.x, 0.0f);
        // The hub's left door goes back to the level before.
        phone.run("tap 148 370");
        phone.run("wait 0.5");
        assertFalse(LevelRules.fastMode);
        assertEquals(1, GameData.level);
        // Re-entering level 1 from the hub puts the player at the high target instead of the low
        // one.
        assertEquals(LevelRules.highTargets[LevelRules.targetSequence[1]], player.position.x, 0.0f);
        // Its near door returns without completing it.
        player.position.x = LevelRules.getTargetLow();
        phone.run("tap 360 370");
        phone.run("wait 0.5");
        assertTrue(LevelRules.fastMode);
        assertEquals(1, GameData.level);
        // The player comes back at 572, the hub's right door, and the level stays 1.
        assertEquals(572.0f, player.position.x, 0.0f);
    }

    @Test
    public void theCornerButtonPausesTheWorldAndThePauseMenuWorks() {
        Phone phone = toLevel();
        ShooterGameScreen game = GameRun.game(phone);
        phone.run("wait 1");
        // The corner button sets game state 1, the pause.
        phone.run("tap 688 448");
        assertEquals(1, game.state);
        // Positions of all 50 enemies are recorded to show that a second of waiting moves none of
        // them.
        float[] before = new float[50];
        for (int i = 0; i < 50; i++) {
            before[i] = engine.enemies[i].position.x;
        }
        phone.run("wait 1");
        for (int i = 0; i < 50; i++) {
            assertEquals(before[i], engine.enemies[i].position.x, 0.0f);
        }
        // In the pause menu, 508 314 turns the sound off. The boxes at 212 166 and 360 166 open
        // dialogs closed by 460 160, and 212 314 resumes play (state 0).
        phone.run("tap 508 314");
        assertFalse(GameData.soundEnabled);
        phone.run("tap 212 166");
        assertTrue(game.dialogVisible);
        phone.run("tap 460 160");
        phone.run("tap 360 166");
        assertTrue(game.dialogVisible);
        phone.run("tap 460 160");
        phone.run("tap 212 314");
        assertEquals(0, game.state);
        // Pausing the phone pauses the game and saves it, so the score set just before is on the
        // save's sixth line.
        GameData.totalScore = 4321;
        phone.pause();
        assertEquals(1, game.state);
        assertEquals("4321", GameRun.save(phone).get(5));
        phone.resume();
        // After the phone resumes, the box at 360 314 goes back to the hub.
        phone.run("tap 360 314");
        phone.run("wait 0.5");
        assertTrue(LevelRules.fastMode);
        // The current screen is read again after the change of screen.
        game = GameRun.game(phone);
        phone.run("tap 688 448");
        // The pause menu's box at 508 166 leads to the main menu.
        phone.run("tap 508 166");
        phone.run("wait 0.5");
        assertTrue(phone.activity.getCurrentScreen() instanceof MainMenuScreen);
    }

    @Test
    public void theRatingPromptComesOnceAndFourStarsOpenTheStorePage() {
        for (int stars : new int[]{3, 4}) {
            Phone phone = GameRun.toMainMenu();
            GameData.level = 4;
            // With level 4 and rewardAvailable set, play opens LevelSelectScreen instead of the
            // hub.
            GameData.rewardAvailable = true;
            phone.run("tap 168 130");
            phone.run("wait 0.5");
            assertTrue(phone.activity.getCurrentScreen() instanceof LevelSelectScreen);
            // Star n is tapped at x 180 + 74(n-1) + 32, so the third star is at 360 and the fourth
            // at 434, both at height 232.
            phone.run("tap " + (180 + 74 * (stars - 1) + 32) + " 232");
            phone.run("tap 360 122");
            // Only the four-star pass starts an activity: a view of the game's store page. The
            // three-star pass starts none.
            Intent store = shadowOf(phone.activity).getNextStartedActivity();
            if (stars == 4) {
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                assertEquals("market://details?id=stickman.zombie.shooterr", store.getDataString());
            } else {
                assertNull(store);
            }
            // The box at 360 300 goes on to the hub in fastMode. Each pass then enters a level,
            // and the next pass starts over from GameRun.toMainMenu.
            phone.run("tap 360 300");
            phone.run("wait 0.5");
            assertTrue(phone.activity.getCurrentScreen() instanceof ShooterGameScreen);
            assertTrue(LevelRules.fastMode);
            player.position.x = LevelRules.getTargetHigh();
            phone.run("tap 572 370");
            phone.run("wait 0.5");
            assertFalse(LevelRules.fastMode);
        }
    }
}
