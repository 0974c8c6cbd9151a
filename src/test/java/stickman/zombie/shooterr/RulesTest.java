/*
 * Checks single game rules directly on the objects, mostly without driving the screens: fighter
 * attack and dying, enemy walking, stopping, hits and removal, a save that ends early, weapon slot
 * swapping in UnitStore, and animation frame choice. The fighter and enemy tests build objects
 * with new and step them with fixed update times. The animation test needs loaded assets, so it
 * starts a Phone and runs two frames first.
 */
package stickman.zombie.shooterr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import fighting.framework.FileStorage;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void anAttackIsRefusedWhileAnotherLastsOrWhileDying() {
        // baseCost 2 gives the fighter two health, so the second hit of 1 kills it.
        GameData.baseCost = 2;
        Fighter fighter = new Fighter();
        fighter.resetAt(300.0f, 208.0f);
        // A flash starts only when none is running. Its two parts add to 0.2 seconds: state 2
        // holds at 0.15 and has returned to 0 by 0.25.
        assertTrue(fighter.startHitFlash(0.1f, 0.1f));
        assertFalse(fighter.startHitFlash(0.1f, 0.1f));
        fighter.update(0.15f);
        assertEquals(2, fighter.state);
        fighter.update(0.1f);
        assertEquals(0, fighter.state);
        // takeDamage returns true only when the hit kills. The death puts the fighter in state 3,
        // where a new flash is refused.
        assertFalse(fighter.takeDamage(1, -1));
        assertTrue(fighter.takeDamage(1, -1));
        assertEquals(3, fighter.state);
        assertFalse(fighter.startHitFlash(0.1f, 0.1f));
    }

    @Test
    public void enemiesWalkToTheirTargetStopInReachAndAreGoneASecondAfterDying() {
        Fighter player = new Fighter();
        player.resetAt(500.0f, 208.0f);
        Enemy enemy = new Enemy(0).spawn(900.0f, 208.0f, player);
        // Spawned to the player's right, enemy 0 faces left (-1).
        assertEquals(-1, enemy.direction);
        // At most 600 steps of 0.02 seconds, ending once it stops walking. It stands within 40 of
        // the player.
        for (int i = 0; i < 600 && enemy.state == 1; i++) {
            enemy.update(0.02f);
        }
        assertEquals(0, enemy.state);
        assertTrue(enemy.position.x - 500.0f <= 40.0f);
        // With the player moved behind it, one update turns it and sets it walking again.
        player.position.x = 1000.0f;
        enemy.update(0.02f);
        assertEquals(1, enemy.direction);
        assertEquals(1, enemy.state);
        float x = enemy.position.x;
        enemy.health = 2;
        // A hit that does not kill returns false and moves it 5 toward x smaller. The second hit,
        // at health 2, kills it.
        assertFalse(enemy.applyHit(0, 1, -1, 100));
        assertEquals(x - 5.0f, enemy.position.x, 0.001f);
        assertTrue(enemy.applyHit(0, 1, -1, 100));
        assertTrue(enemy.isDead());
        // 0.9 seconds after dying it is in state 3. Past one second it is in state 4.
        enemy.update(0.9f);
        assertEquals(3, enemy.state);
        enemy.update(0.2f);
        assertEquals(4, enemy.state);
    }

    @Test
    public void aSaveCutShortKeepsWhatWasReadAndTheRestAsItWas() throws IOException {
        FileStorage files = new FileStorage(RuntimeEnvironment.getApplication());
        try (OutputStream out = files.writeFile(".save")) {
            // The seventh line is not a number. The lines before it are kept, so askSignIn becomes
            // false and totalScore becomes 3456 from the sixth line, while level keeps its 9.
            out.write("false\ntrue\nfalse\nfalse\n12\n3456\nnot a number\n".getBytes(StandardCharsets.UTF_8));
        }
        GameData.askSignIn = true;
        GameData.totalScore = 0;
        GameData.level = 9;
        GameData.loadGame(files);
        assertFalse(GameData.askSignIn);
        assertEquals(3456, GameData.totalScore);
        assertEquals(9, GameData.level);
    }

    @Test
    public void aWeaponPutIntoAnotherSlotSwapsWithWhatWasThere() {
        // Slot 0 holds weapon 1, slot 1 holds weapon 2, and slot 2 is empty.
        GameData.skillLevels[0] = 1;
        GameData.skillLevels[1] = 2;
        GameData.skillLevels[2] = 0;
        GameData.equippedSkills[0] = 1;
        GameData.equippedSkills[1] = 2;
        GameData.equippedSkills[2] = 0;
        UnitStore.selectUnit(0);
        // Weapon 1 moves from slot 0 to slot 2, and slot 0 takes slot 2's nothing.
        UnitStore.deploy(0);
        assertEquals(0, GameData.skillLevels[0]);
        assertEquals(1, GameData.skillLevels[2]);
        assertEquals(1, GameData.equippedSkills[2]);
        // A second deploy(0) leaves slots 0 and 1 as they are.
        UnitStore.deploy(0);
        assertEquals(0, GameData.skillLevels[0]);
        assertEquals(2, GameData.skillLevels[1]);
    }

    @Test
    public void animationsLoopOrStayOnTheirLastFrame() {
        Phone phone = Phone.start();
        // Two frames load the assets, as StartTest shows.
        phone.frame();
        phone.frame();
        // In mode 1 the digit animation gives strip frame 7 at 0.05 seconds and frame 0 at 5
        // seconds. In mode 0 the ribbon gives frame 2 at 0.36 seconds, and time 0.08 scaled by 2
        // gives frame 3.
        assertSame(GameAssets.digitStrip[7], GameAssets.digitAnim.getKeyFrame(0.05f, 1));
        assertSame(GameAssets.digitStrip[0], GameAssets.digitAnim.getKeyFrame(5.0f, 1));
        assertSame(GameAssets.ribbons[2], GameAssets.animRibbon.getKeyFrame(0.36f, 0));
        assertSame(GameAssets.ribbons[3], GameAssets.animRibbon.getScaledKeyFrame(0.08f, 2.0f, 0));
    }
}
