/*
 * Keeps static round state for the GameEngine held in game: which mode is active, where the player
 * starts and must go, and how many enemies a level allows. fastMode selects a short arena (x 76 to
 * 644, targets 148 and 572) or the long level (16 to 7184, targets from the tables via
 * tableIndex). queueAdvance and prepareNextPhase only set phase; advanceRound then applies it,
 * resets game and places the player. Spawn limits grow by one every three levels of
 * GameData.level.
 */
package stickman.zombie.shooterr;

public class LevelRules {
    /**
     * Each column pairs a start and a target out of 200, 3600 and 7000; the six columns cover
     * every ordered pair of two different values.
     */
    public static final int[] lowTargets = new int[] { 200, 200, 3600, 3600, 7000, 7000 };
    public static final int[] highTargets = new int[] { 3600, 7000, 200, 7000, 200, 3600 };
    public static GameEngine game = new GameEngine();
    public static final int[] targetSequence = new int[] { 1, 1, 4, 0, 3, 4, 2, 1, 5, 2, 4, 0, 5, 3, 1, 2, 4, 3, 0, 5 };
    public static int tableIndex;
    public static boolean fastMode;
    public static boolean advancePending;
    public static int phase;
    /**
     * Indexed by level / 3; each levelCounts entry is 5 more than the matching spawnCounts entry.
     */
    public static final int[] spawnCounts = new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    public static final int[] levelCounts = new int[]{7, 8, 9, 10, 11, 12, 13, 14, 15, 16};

    public static float absDiff(float a, float b) {
        float d = a - b;
        return d < 0.0f ? d * -1.0f : d;
    }

    /**
     * level 0 to 2 gives 2 and 3 to 5 gives 3. From level 27 on the index is capped at 9,
     * giving 11.
     */
    public static int currentSpawnCount() {
        int idx = GameData.level / 3;
        if (idx > 9) {
            idx = 9;
        }
        return spawnCounts[idx];
    }

    /**
     * phase picks fastMode and the start side. Cases 1 to 3 leave phase at 1. A pending advance in
     * case 0 is applied once, and maxLevel keeps the highest level reached.
     */
    public static void advanceRound(boolean resetPos) {
        // true picks the low target and, in fastMode, the left start at 148.
        boolean direction = false;
        switch (phase) {
            case 0:
                fastMode = true;
                if (advancePending) {
                    advancePending = false;
                    GameData.level++;
                    GameData.maxLevel = GameData.level > GameData.maxLevel ? GameData.level : GameData.maxLevel;
                }
                direction = true;
                break;
            case 1:
                fastMode = true;
                phase = 1;
                break;
            case 2:
                fastMode = false;
                phase = 1;
                direction = true;
                break;
            case 3:
                fastMode = false;
                phase = 1;
                GameData.level--;
                break;
            default:
                direction = true;
                break;
        }
        // reset puts the player at 360, so the position is set after it, and the bounds, minX and
        // maxX are rebuilt from the new x.
        game.reset();
        if (fastMode) {
            if (resetPos) {
                game.player.position.x = 360.0f;
            } else if (direction) {
                game.player.position.x = 148.0f;
            } else {
                game.player.position.x = 572.0f;
            }
        } else {
            // The sequence repeats every 20 levels. For example, level 21 gives 21 % 20 = 1, so
            // tableIndex = targetSequence[1] = 1.
            tableIndex = targetSequence[GameData.level % 20];
            if (direction) {
                game.player.position.x = lowTargets[tableIndex];
            } else {
                game.player.position.x = highTargets[tableIndex];
            }
        }
        game.player.updateBounds();
        game.minX = game.player.position.x - 360.0f;
        game.maxX = game.player.position.x + 360.0f;
        // Ensures the player starts the new round alive.
        if (game.player.health <= 0) {
            game.player.health = 1;
        }
    }

    /**
     * Level / 10 capped at 4; for example, level 25 gives 2.
     */
    public static int baseSpawnCount() {
        int idx = GameData.level / 10;
        return idx < 4 ? idx : 4;
    }

    public static int currentBurstCount() {
        int idx = GameData.level / 3;
        if (idx > 9) {
            idx = 9;
        }
        return levelCounts[idx];
    }

    /**
     * From fastMode, phase 3 leaves it and lowers the level; otherwise phase 1 enters fastMode.
     */
    public static void prepareNextPhase() {
        phase = fastMode ? 3 : 1;
    }

    /**
     * From fastMode, phase 2 enters the long level heading for the low target; otherwise phase 0
     * returns to fastMode and raises the level once.
     */
    public static void queueAdvance() {
        if (fastMode) {
            phase = 2;
        } else {
            phase = 0;
            advancePending = true;
        }
    }

    public static int getMinX() {
        return fastMode ? 76 : 16;
    }

    public static int getMaxX() {
        return fastMode ? 644 : 7184;
    }

    public static int getTargetLow() {
        return fastMode ? 148 : lowTargets[tableIndex];
    }

    public static int getTargetHigh() {
        return fastMode ? 572 : highTargets[tableIndex];
    }

    /**
     * A target counts as reached within 48 units; the centre check uses 144.
     */
    public static boolean isAtLowTarget() {
        return absDiff(getTargetLow(), game.player.position.x) < 48.0f;
    }

    public static boolean isAtHighTarget() {
        return absDiff(getTargetHigh(), game.player.position.x) < 48.0f;
    }

    public static boolean isNearCenter() {
        return absDiff(360.0f, game.player.position.x) < 144.0f;
    }

    /**
     * A roll of 0 to 9 adds 4 and 81 to 99 adds 2. Example: level 17 with roll 5 gives 21,
     * capped to 19.
     */
    public static int rollMaxLevel() {
        int r = GameData.level;
        int roll = GameData.random.nextInt(100);
        if (roll < 10) {
            r += 4;
        }
        if (roll > 80) {
            r += 2;
        }
        return r < 19 ? r : 19;
    }

    /**
     * Example: level 35 with roll 95 gives 3 + 1 = 4. A roll under 5 adds 2, and the result is
     * capped at 4.
     */
    public static int rollSpawnCount() {
        int r = GameData.level / 10;
        int roll = GameData.random.nextInt(100);
        if (roll < 5) {
            r += 2;
        }
        if (roll > 90) {
            r++;
        }
        return r < 4 ? r : 4;
    }
}
