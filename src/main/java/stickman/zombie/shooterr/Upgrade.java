package stickman.zombie.shooterr;

/**
 * One of the shop's 24 items, made from its index (type). group 0 is bought once, the weapons 0 to
 * 7 (owned in GameData.completedLevels), or only stocked, item 8; group 1 levels up, items 9 and
 * 10 (GameData.upgradeLevels); group 2 is unlocked (GameData.unlockedUnits) and then worn, the hats
 * 16 to 23. Items 11 to 15 are not for sale yet (enabled).
 */
public class Upgrade {
    /** Price and size of a stock pack of items 0 to 8. */
    static final int[] packCosts = {100, 200, 200, 300, 300, 300, 500, 300, 200};
    static final int[] packSizes = {100, 10, 10, 50, 50, 50, 10, 100, 5};
    static final int levelPrice = 1000;
    static final int hatPrice = 2000;
    int type;
    int group;
    int subtype;
    int index;
    boolean repeatable;
    boolean enabled;
    /** The price, or for group 1 the price of reaching each level. */
    int[] values;
    int cost;
    int value;
    int price;

    public Upgrade(int type) {
        this.type = type;
        if (type <= 8) {
            subtype = type;
            index = type;
            repeatable = true;
            cost = packCosts[type];
            value = packSizes[type];
            price = type < 8 ? GameData.unitPrice[type] : 0;
        } else if (type <= 10) {
            group = 1;
            subtype = type - 9;
            values = new int[GameData.maxUpgrades[subtype] + 1];
            for (int level = 1; level < values.length; level++) {
                values[level] = level * levelPrice;
            }
            return;
        } else if (type < 16) {
            enabled = true;
        } else {
            group = 2;
            subtype = type - 16;
            price = hatPrice;
        }
        values = new int[]{price};
    }
}
