/*
 * Enters the shop from the hub's centre and checks buying, upgrading, unlocking and equipping
 * against GameData and UnitStore. toShop replaces the error and purchase sounds with fresh
 * counters once the shop is open, so each test counts only its own refusals and purchases. open
 * turns an item number into a tab tap and a grid-cell tap, and the constants name the shop's fixed
 * boxes. setUp clears the score and both upgrade levels and sets baseCost to 3 before each test.
 */
package stickman.zombie.shooterr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /** The action box: buys, upgrades, unlocks, wears, or for weapons picks the slot. */
    static final String ACTION = "tap 360 78";
    /**
     * For a weapon not yet bought this buys it. Once it is owned, the same box opens the slot
     * choice, shop state 2.
     */
    static final String WEAPON_ACTION = "tap 220 78";
    /**
     * Buys a pack of stock for the open item.
     */
    static final String BUY_STOCK = "tap 500 78";
    /**
     * Closes the item view back to the grid, state 0.
     */
    static final String BACK = "tap 156 376";
    /**
     * From the grid, leaves the shop for the hub's centre.
     */
    static final String EXIT = "tap 92 440";
    /**
     * Counters put in by toShop in place of the error and purchase sounds.
     */
    GameRun.Heard error;
    GameRun.Heard bought;

    @Before
    public void setUp() {
        GameData.totalScore = 0;
        GameData.upgradeLevels[0] = 0;
        GameData.upgradeLevels[1] = 0;
        GameData.baseCost = 3;
    }

    /** From the hub's centre, through its centre button. */
    Phone toShop() {
        Phone phone = GameRun.toHub();
        // A second's walk to the right first moves the player toward the centre, where the tap at
        // 360 370 opens the shop.
        phone.run("press 180 60");
        phone.run("wait 1");
        phone.run("release");
        phone.run("tap 360 370");
        phone.run("wait 0.5");
        assertTrue(phone.activity.getCurrentScreen() instanceof ShopScreen);
        error = new GameRun.Heard();
        GameAssets.errorSound = error;
        bought = new GameRun.Heard();
        GameAssets.plinSound = bought;
        return phone;
    }

    static ShopScreen shop(Phone phone) {
        return (ShopScreen) phone.activity.getCurrentScreen();
    }

    /** Taps the tab, then the item's cell in the grid. */
    static void open(Phone phone, int item) {
        // Items run eight to a tab. The tab is item / 8, tapped at x 144 + 216 per tab. Inside it,
        // item % 4 picks the column at 153 + 138 per column, and item % 8 / 4 picks the row, at
        // height 241 or 103. For example, item 18 taps the tab at 576, then the cell at 429, 241.
        phone.run("tap " + (144 + 216 * (item / 8)) + " 360");
        phone.run("tap " + (153 + 138 * (item % 4)) + " " + (241 - 138 * (item % 8 / 4)));
    }

    @Test
    public void theHubsCentreButtonOpensTheShopAndItsExitReturnsToTheCentre() {
        Phone phone = toShop();
        phone.run(EXIT);
        phone.run("wait 0.5");
        assertTrue(phone.activity.getCurrentScreen() instanceof ShooterGameScreen);
        assertTrue(LevelRules.fastMode);
        assertEquals(360.0f, LevelRules.game.player.position.x, 0.0f);
    }

    @Test
    public void theTabsShowTheirItemsAndOnlyThoseForSaleOpen() {
        Phone phone = toShop();
        for (int item = 0; item < 24; item++) {
            open(phone, item);
            assertEquals(item / 8, shop(phone).category);
            // Items 11 to 15 do not open. Every other item opens in state 1 with button set to its
            // number, and BACK returns to state 0.
            boolean forSale = item < 11 || item > 15;
            assertEquals("item " + item, forSale ? 1 : 0, shop(phone).state);
            if (forSale) {
                assertEquals(item, shop(phone).button);
                phone.run(BACK);
                assertEquals(0, shop(phone).state);
            }
        }
    }

    @Test
    public void weaponsAreBoughtWithScoreAndPutIntoASlotTheGameFiresFrom() {
        // completedLevels is what marks a weapon as bought here, so both weapons start unbought.
        GameData.completedLevels[3] = false;
        GameData.completedLevels[4] = false;
        Phone phone = toShop();
        // With 100 points, item 4 is refused: the error sound plays and neither the owned mark nor
        // the score changes.
        GameData.totalScore = 100;
        open(phone, 4);
        phone.run(WEAPON_ACTION);
        assertEquals(1, error.plays);
        assertFalse(GameData.completedLevels[4]);
        assertEquals(100, GameData.totalScore);
        phone.run(BACK);
        // With 4100 points, item 3 is bought and 100 is left, so it cost 4000.
        GameData.totalScore = 4100;
        open(phone, 3);
        phone.run(WEAPON_ACTION);
        assertTrue(GameData.completedLevels[3]);
        assertEquals(100, GameData.totalScore);
        assertEquals(1, bought.plays);
        phone.run(WEAPON_ACTION);
        assertEquals(2, shop(phone).state);
        // The tap at 534 68 puts the weapon into slot 1, now holding weapon 3 at level 3.
        phone.run("tap 534 68");
        assertEquals(3, GameData.skillLevels[1]);
        assertEquals(3, GameData.equippedSkills[1]);
        phone.run(EXIT);
        phone.run(BACK);
        phone.run(EXIT);
        phone.run("wait 0.5");
        GameData.itemCounts[3] = 10;
        // Back in the hub, the slot at 540 fires weapon 3 and spends its stock.
        phone.run("tap 540 60");
        assertEquals(3, LevelRules.game.currentWeapon);
        assertTrue(GameData.itemCounts[3] < 10);
    }

    @Test
    public void ammunitionAndItem8AreBoughtInPacks() {
        GameData.itemCounts[0] = 0;
        GameData.itemCounts[8] = 0;
        GameData.completedLevels[5] = false;
        Phone phone = toShop();
        GameData.totalScore = 1000;
        open(phone, 0);
        // Stock for item 0 adds units[0].value and costs units[0].cost.
        phone.run(BUY_STOCK);
        assertEquals(UnitStore.units[0].value, GameData.itemCounts[0]);
        assertEquals(1000 - UnitStore.units[0].cost, GameData.totalScore);
        phone.run(BACK);
        open(phone, 5);
        // With completedLevels[5] false, stock for item 5 is refused with the error sound.
        phone.run(BUY_STOCK);
        assertEquals(0, GameData.itemCounts[5]);
        assertEquals(1, error.plays);
        phone.run(BACK);
        open(phone, 8);
        // For item 8 the action box buys its pack at units[8].cost.
        phone.run(ACTION);
        assertEquals(UnitStore.units[8].value, GameData.itemCounts[8]);
        assertEquals(1000 - UnitStore.units[0].cost - UnitStore.units[8].cost, GameData.totalScore);
    }

    @Test
    public void upgradesLevelUpToTheirMaximumEachAtItsPrice() {
        Phone phone = toShop();
        GameData.totalScore = 100000;
        open(phone, 9);
        int paid = 0;
        for (int level = 1; level <= 8; level++) {
            paid += UnitStore.units[9].values[level];
            // Each level costs values[level] and sets baseCost to 3 × (level + 1), for example 27
            // at level 8.
            phone.run(ACTION);
            assertEquals(level, GameData.upgradeLevels[0]);
            assertEquals((level + 1) * 3, GameData.baseCost);
        }
        assertEquals(100000 - paid, GameData.totalScore);
        // Level 8 is the maximum, so a ninth try only plays the error sound.
        phone.run(ACTION);
        assertEquals(8, GameData.upgradeLevels[0]);
        assertEquals(1, error.plays);
        phone.run(BACK);
        open(phone, 10);
        // One level of upgrade 1 brings getCost to 6.
        phone.run(ACTION);
        assertEquals(1, GameData.upgradeLevels[1]);
        assertEquals(6, GameData.getCost());
        assertEquals(100000 - paid - UnitStore.units[10].values[1], GameData.totalScore);
        phone.run(BACK);
        phone.run(EXIT);
        phone.run("wait 0.5");
        // Back in the hub, the player's maximum and current health are both 27, the baseCost at
        // upgrade level 8.
        assertEquals(27, LevelRules.game.player.maxHealth);
        assertEquals(27, LevelRules.game.player.health);
    }

    @Test
    public void hatsUnlockThenOneIsWornAndTheChoiceIsSaved() {
        // Only unit 0 is unlocked, and hat 16 is worn.
        Arrays.fill(GameData.unlockedUnits, false);
        GameData.unlockedUnits[0] = true;
        GameData.savedSetting = 16;
        GameData.coins = 0;
        Phone phone = toShop();
        GameData.totalScore = 10000;
        open(phone, 18);
        // The first action unlocks item 18 as unlockedUnits[2] for its price, while hat 16 is
        // still worn.
        phone.run(ACTION);
        assertTrue(GameData.unlockedUnits[2]);
        assertEquals(10000 - UnitStore.units[18].price, GameData.totalScore);
        assertEquals(16, GameData.savedSetting);
        // The second action wears it, setting savedSetting to 18 and coins to 2. A third action
        // only plays the error sound.
        phone.run(ACTION);
        assertEquals(18, GameData.savedSetting);
        assertEquals(2, GameData.coins);
        assertTrue(UnitStore.isActive(18));
        assertFalse(UnitStore.isActive(16));
        phone.run(ACTION);
        assertEquals(1, error.plays);
        phone.run(BACK);
        phone.run(EXIT);
        phone.run("wait 0.5");
        // Pausing saves. The save's 37th and 38th lines hold coins and savedSetting.
        phone.pause();
        assertEquals(Arrays.asList("2", "18"), GameRun.save(phone).subList(36, 38));
    }
}
