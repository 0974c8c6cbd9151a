/*
 * Runs the fight one frame at a time. update caps the step at 0.02 s, spawns enemies and wave
 * events, applies movement input, and resolves the selected weapon when the player's attack
 * reaches its trigger frame. It then updates every enemy and bullet and reports outcomes through
 * GameListener, which must be assigned before update because it is called without a null check.
 * Enemies (50) and bullets (400) are preallocated pools reused by slot. spawnEnemy and recordKill
 * keep enemyCount, the side counts, kills and score in step. reset prepares a round, and level
 * bounds and spawn thresholds come from LevelRules.
 */
package stickman.zombie.shooterr;

import fighting.geometry.Collision;

public class GameEngine {
    /**
     * Fixed pool filled by the constructor; nextEnemySlot's loop and its wrap at 50 assume exactly
     * 50 slots.
     */
    Enemy[] enemies = new Enemy[50];
    Bullet[] bullets;
    Fighter player = new Fighter();
    int score;
    int kills;
    int selectedSlot;
    int currentWeapon;
    boolean moveLeft;
    boolean moveRight;
    boolean autoFire;
    int enemyCount;
    /**
     * 0 while playing; update sets 1 once the player has been in state 3 for over a second, and
     * reset clears it.
     */
    int endState;
    /**
     * Left edge of a 720-unit view centred on the player (player x − 360), recomputed at the start
     * of each update; enemies spawn 64 units outside either edge.
     */
    float viewLeft;
    /**
     * minX and maxX only widen: clampPlayerBounds pushes them out to cover 360 units either side
     * of each position the player reaches after advanceRound sets them.
     */
    float minX;
    float maxX;
    float waveTimer;
    float spawnTimer;
    /**
     * Enemies counted per spawn side. recordKill decrements rightCount for an enemy with direction
     * −1 and leftCount otherwise, never going below 0.
     */
    int leftCount;
    int rightCount;
    int nextSlot;
    /**
     * Kill totals indexed by weapon or bullet power, so those values must lie in 0..7.
     */
    int[] killsByWeapon = new int[8];
    /**
     * Melee reach per weapon for tryAttackNearby. Weapons 0 to 4 have 0, so they only reach an
     * enemy at exactly the player's x.
     */
    public static final int[] attackRanges = new int[]{0, 0, 0, 0, 0, 130, 130, 130};
    int waveIndex;
    /**
     * 50 wave event ids in 0..6, filled by reset and played in order by updateWaveTimer.
     */
    int[] waveSequence = new int[50];
    GameListener listener;

    /**
     * Absolute difference truncated toward zero; for example, 10.0 and 3.7 give 6.
     */
    private int distanceInt(float x1, float x2) {
        float dist = x1 - x2;
        return (int) (dist < 0.0f ? dist * -1.0f : dist);
    }

    /**
     * Only living fighters are clamped, and updateBounds follows each move so the collision box
     * matches the new x.
     */
    private void clampToBounds(Fighter f) {
        if (f.isAlive()) {
            if (f.position.x < LevelRules.getMinX()) {
                f.position.x = LevelRules.getMinX();
                f.updateBounds();
            } else if (f.position.x > LevelRules.getMaxX()) {
                f.position.x = LevelRules.getMaxX();
                f.updateBounds();
            }
        }
    }

    /**
     * Runs once per enemy attack. The player takes damage only when alive, on the side the enemy
     * faces and within 90 units. takeDamage returning true reports onEnd, otherwise onStrike.
     */
    private void engageEnemy(Enemy enemy) {
        float dist;
        if (this.player.isAlive() && ((enemy.direction == -1 && this.player.position.x < enemy.position.x) || (enemy.direction == 1 && this.player.position.x > enemy.position.x))) {
            dist = enemy.position.x - this.player.position.x;
            if ((dist < 0.0f ? dist * -1.0f : dist) <= 90.0f) {
                if (this.player.takeDamage(enemy.attackPower, enemy.direction)) {
                    this.listener.onEnd();
                } else {
                    this.listener.onStrike();
                }
            }
        }
    }

    /**
     * Updates the round and lifetime tallies together; category must be 0..7 for killsByWeapon.
     * The enemy count and one side count each drop by one.
     */
    private void recordKill(Enemy enemy, int category) {
        this.kills++;
        this.score += enemy.getScore();
        GameData.totalScore += enemy.getScore();
        GameData.totalKills++;
        this.killsByWeapon[category]++;
        this.enemyCount--;
        if (enemy.direction == -1) {
            this.rightCount--;
            this.rightCount = this.rightCount >= 0 ? this.rightCount : 0;
            return;
        }
        this.leftCount--;
        this.leftCount = this.leftCount >= 0 ? this.leftCount : 0;
    }

    /**
     * Among living enemies whose bounds overlap the bullet, picks the one nearest the player, not
     * the bullet. 720 is the no-hit sentinel, so an overlapping enemy 720 or more from the player
     * is ignored. Returns true when an enemy was hit.
     */
    private boolean tryHitBullet(Bullet p) {
        float dist;
        float closestDist = 720.0f;
        int closestIndex = 0;
        for (int i = 0; i < this.enemies.length; i++) {
            Enemy en = this.enemies[i];
            if (en.isAlive() && Collision.overlaps(p.bounds, en.bounds)) {
                dist = distanceToEnemy(en);
                if (dist < closestDist) {
                    closestIndex = i;
                    closestDist = dist;
                }
            }
        }
        if (closestDist < 720.0f) {
            Enemy nearest = this.enemies[closestIndex];
            p.hit(nearest);
            // Knockback goes opposite to the enemy's facing.
            nearest.applyHit(p.power, p.getDamage(), nearest.direction * -1, p.getImpact());
            if (nearest.isDead()) {
                this.listener.onFinish();
                recordKill(nearest, p.power);
            } else {
                this.listener.onIdle();
            }
            return true;
        }
        return false;
    }

    private float distanceToEnemy(Enemy enemy) {
        float dist = enemy.position.x - this.player.position.x;
        return dist < 0.0f ? dist * -1.0f : dist;
    }

    /**
     * Fires once the timer passes 2 s. reset starts it at 1.5, so the first event comes after
     * about 0.5 s, and waveIndex wraps from 50 back to 0.
     */
    private boolean updateWaveTimer(float deltaTime) {
        this.waveTimer += deltaTime;
        if (this.waveTimer > 2.0f) {
            this.waveTimer = 0.0f;
            this.listener.onSpawn(this.waveSequence[this.waveIndex]);
            this.waveIndex++;
            this.waveIndex = this.waveIndex < 50 ? this.waveIndex : 0;
            return true;
        }
        return false;
    }

    /**
     * True when the bullet has left the level bounds or travelled more than 720 units past the
     * player in its direction. For example, with the player at 1000, a right-moving bullet expires
     * beyond 1720.
     */
    private boolean isBulletOffscreen(Bullet p) {
        if (p.position.x < LevelRules.getMinX() || p.position.x > LevelRules.getMaxX()) {
            return true;
        }
        if (p.direction == -1 && p.position.x < this.player.position.x - 720.0f) {
            return true;
        }
        if (p.direction != 1 || p.position.x <= this.player.position.x + 720.0f) {
            return false;
        }
        return true;
    }

    /**
     * Once a living enemy comes within 40 units, both branches leave the player 40 units on the
     * side the enemy faces. A walking player (state 1) is the one moved; otherwise the enemy is
     * pushed.
     */
    private void pullEnemy(Enemy en) {
        if (distanceToEnemy(en) <= 40.0f) {
            if (this.player.state == 1) {
                this.player.position.x = en.position.x + ((float) (en.direction * 40));
                this.player.updateBounds();
            } else {
                en.position.x = this.player.position.x - ((float) (en.direction * 40));
                en.updateBounds();
            }
            en.startHitFlash(0.0f, 0.0f);
        }
    }

    /**
     * Below currentSpawnCount, one enemy spawns every frame. Between that and currentBurstCount,
     * one spawns every 0.5 s; at or above the burst count, none do. Example: level 0 fills to
     * 2 at once, then grows to 7.
     */
    private boolean updateSpawnTimer(float deltaTime) {
        if (this.enemyCount >= LevelRules.currentSpawnCount()) {
            if (this.enemyCount >= LevelRules.currentBurstCount()) {
                return false;
            }
            this.spawnTimer += deltaTime;
            if (!(this.spawnTimer > 0.5f)) {
                return false;
            }
        }
        // Resetting here also restarts the 0.5 s interval after an immediate below-threshold
        // spawn.
        this.spawnTimer = 0.0f;
        spawnEnemy();
        return true;
    }

    /**
     * Only extends minX and maxX so that, after the call, they reach 360 units past the player's
     * current x.
     */
    private void clampPlayerBounds() {
        if (this.minX > this.player.position.x - 360.0f) {
            this.minX = this.player.position.x - 360.0f;
        }
        if (this.maxX < this.player.position.x + 360.0f) {
            this.maxX = this.player.position.x + 360.0f;
        }
    }

    /**
     * Comparisons are strict: an enemy at the player's exact x, or any player facing other than
     * ±1, counts as not ahead.
     */
    private boolean isEnemyAhead(Enemy en) {
        if (this.player.direction == -1 && this.player.position.x > en.position.x) {
            return true;
        }
        if (this.player.direction == 1 && this.player.position.x < en.position.x) {
            return true;
        }
        return false;
    }

    /**
     * When unitRange exceeds 1, every living enemy ahead within attackRanges is struck; otherwise
     * only the nearest one is. A hit that kills marks the bonus effect and records the kill.
     * Returns whether any enemy was struck, killed or not.
     */
    private boolean tryAttackNearby() {
        boolean hit = true;
        boolean useRaycast = GameData.unitRange[this.currentWeapon] > 1;
        float closestDist = 720.0f;
        int closestIndex = 0;
        boolean anyHit = false;
        for (int i = 0; i < this.enemies.length; i++) {
            Enemy en = this.enemies[i];
            if (en.isAlive() && isEnemyAhead(en)) {
                float dist = distanceToEnemy(en);
                if (dist <= ((float) attackRanges[this.currentWeapon])) {
                    if (useRaycast) {
                        if (en.applyHit(this.currentWeapon, GameData.unitTier[this.currentWeapon], this.player.direction, GameData.unitCost[this.currentWeapon])) {
                            this.player.hitEffects[GameData.getUnitBonus(this.currentWeapon)] = true;
                            recordKill(en, this.currentWeapon);
                        }
                        anyHit = true;
                    } else if (dist < closestDist) {
                        closestIndex = i;
                        closestDist = dist;
                    }
                }
            }
        }
        if (!useRaycast && closestDist < 720.0f) {
            Enemy nearest = this.enemies[closestIndex];
            if (nearest.applyHit(this.currentWeapon, GameData.unitTier[this.currentWeapon], this.player.direction, GameData.unitCost[this.currentWeapon])) {
                this.player.hitEffects[GameData.getUnitBonus(this.currentWeapon)] = true;
                recordKill(nearest, this.currentWeapon);
                return hit;
            }
        } else {
            hit = anyHit;
        }
        return hit;
    }

    /**
     * Bullets with state 2 are free for reuse; returns null when none of the 400 is.
     */
    private Bullet findFreeBullet() {
        for (Bullet p : this.bullets) {
            if (p.state == 2) {
                return p;
            }
        }
        return null;
    }

    private void spawnEnemy() {
        // Spawn on the side with fewer enemies, unless the level edge blocks it
        boolean spawnLeft = false;
        // Example: viewLeft 0 puts the left spawn point at −64, below 25, so the enemy spawns at
        // 784 on the right. Equal counts spawn on the side the player faces.
        if (this.viewLeft - 64.0f < 25.0f) {
            spawnLeft = false;
        } else if (this.viewLeft + 720.0f + 64.0f > 7100.0f) {
            spawnLeft = true;
        } else if (this.leftCount < this.rightCount) {
            spawnLeft = true;
        } else if (this.leftCount <= this.rightCount) {
            spawnLeft = this.player.direction == -1;
        }
        this.enemyCount++;
        nextEnemySlot().spawn(spawnLeft ? this.viewLeft - 64.0f : this.viewLeft + 720.0f + 64.0f, 208.0f, this.player).started = true;
        if (spawnLeft) {
            this.leftCount++;
        } else {
            this.rightCount++;
        }
    }

    /**
     * Scans round-robin from nextSlot and returns the first dead enemy, leaving nextSlot just
     * after it. If all 50 are alive, the scan wraps back to start and that living enemy's slot is
     * reused.
     */
    private Enemy nextEnemySlot() {
        int start = this.nextSlot;
        for (int i = 0; i < 50; i++) {
            Enemy en = this.enemies[this.nextSlot];
            this.nextSlot++;
            this.nextSlot = this.nextSlot >= 50 ? 0 : this.nextSlot;
            if (!en.isAlive()) {
                return en;
            }
        }
        return this.enemies[start];
    }

    /**
     * 424 = 360 half-view + 64 spawn margin, the same distance from the player at which spawnEnemy
     * places enemies.
     */
    private int getSpawnOffset() {
        return 424;
    }

    public void reset() {
        // The player returns to x 360, so viewLeft becomes 0 below; advanceRound repositions the
        // player afterwards.
        this.player.resetAt(360.0f, 208.0f);
        this.kills = 0;
        this.score = 0;
        this.endState = 0;
        for (Enemy en : this.enemies) {
            en.reset();
        }
        for (Bullet p : this.bullets) {
            p.expire();
        }
        for (int i = 0; i < 8; i++) {
            this.killsByWeapon[i] = 0;
        }
        this.enemyCount = 0;
        this.moveLeft = false;
        this.moveRight = false;
        this.autoFire = false;
        this.selectedSlot = 0;
        // The starting weapon is the unit in skill slot 2, while selectedSlot is 0.
        this.currentWeapon = GameData.skillLevels[2];
        this.viewLeft = this.player.position.x - 360.0f;
        this.spawnTimer = 0.0f;
        this.leftCount = 0;
        this.rightCount = 0;
        this.nextSlot = 0;
        for (int i = 0; i < 50; i++) {
            this.waveSequence[i] = GameData.random.nextInt(7);
            // Avoid the same value twice in a row
            if (i > 0 && this.waveSequence[i] == this.waveSequence[i - 1]) {
                // Example: 3 after 3 becomes 2, and 0 after 0 becomes 1, so values stay in 0..6. A
                // value may still match the one two places back.
                this.waveSequence[i] = this.waveSequence[i] != 0 ? this.waveSequence[i] - 1 : 1;
            }
        }
        this.waveIndex = 0;
        this.waveTimer = 1.5f;
    }

    public void update(float deltaTime) {
        // Capping the step keeps a long frame from moving timers and fighters in one big jump: a
        // 0.1 s frame advances only 0.02 s.
        if (deltaTime > 0.02f) {
            deltaTime = 0.02f;
        }
        this.viewLeft = this.player.position.x - 360.0f;
        if (!LevelRules.fastMode) {
            updateSpawnTimer(deltaTime);
            updateWaveTimer(deltaTime);
        }
        if (this.moveLeft) {
            moveDirection(-1);
        } else if (this.moveRight) {
            moveDirection(1);
        } else {
            stopMoving();
        }
        // Auto-fire for melee units repeats the selected slot's unit whenever the player can start
        // a new attack and that item is in stock, spending one item each time.
        if (this.autoFire && GameData.isMeleeUnit(this.currentWeapon) && this.player.isAlive()) {
            int unit = GameData.skillLevels[this.selectedSlot];
            int item = GameData.equippedSkills[this.selectedSlot];
            if (UnitStore.hasStock(item) && this.player.startHitFlash(GameData.unitCooldown[unit], GameData.unitDamage[unit])) {
                GameData.consumeItem(UnitStore.units[item].index);
                this.currentWeapon = unit;
            }
        }
        this.player.update(deltaTime);
        clampToBounds(this.player);
        // State 2 with subState 1 marks an attack's trigger frame, and setting subState 2 makes it
        // act once. Locked weapons strike directly; others fire unitRange bullets from 40 units
        // ahead at shotY, each tested for a hit at once. State 4 returns early, skipping enemies,
        // bullets and the health copy.
        switch (this.player.state) {
            case 2:
                if (this.player.subState == 1) {
                    this.player.subState = 2;
                    if (GameData.isLocked(this.currentWeapon)) {
                        if (tryAttackNearby()) {
                            this.listener.onFire(this.currentWeapon);
                            break;
                        } else {
                            this.listener.onHit(this.currentWeapon);
                            break;
                        }
                    }
                    for (int i = 0; i < GameData.unitRange[this.currentWeapon]; i++) {
                        Bullet b = findFreeBullet();
                        b.fire(this.player.position.x + ((float) (this.player.direction * 40)), this.player.shotY, this.player.direction, this.currentWeapon);
                        tryHitBullet(b);
                    }
                    this.listener.onCharge(this.currentWeapon);
                    break;
                }
                break;
            case 3:
                if (this.player.stateTime > 1.0f) {
                    this.endState = 1;
                    break;
                }
                break;
            case 4:
                return;
        }
        if (!LevelRules.fastMode) {
            clampPlayerBounds();
        }
        for (Enemy en : this.enemies) {
            en.update(deltaTime);
            clampToBounds(en);
            // Enemies in state 1 that stray more than 424 units away are pulled back to 424 on
            // their side: with the player at 1000, an enemy at 1500 moves to 1424.
            if (en.state == 1 && distanceInt(en.position.x, this.player.position.x) > getSpawnOffset()) {
                if (en.position.x > this.player.position.x) {
                    en.position.x = this.player.position.x + ((float) getSpawnOffset());
                    en.updateBounds();
                } else if (en.position.x < this.player.position.x) {
                    en.position.x = this.player.position.x - ((float) getSpawnOffset());
                    en.updateBounds();
                }
            }
            // subState 1 is the enemy's attack frame; moving it to 2 applies engageEnemy once per
            // attack.
            if (en.state == 2 && en.subState == 1) {
                en.subState = 2;
                engageEnemy(en);
            }
            if (en.isAlive() && this.player.isAlive()) {
                pullEnemy(en);
            }
        }
        for (Bullet p : this.bullets) {
            p.update(deltaTime);
            // State 0 means in flight. A bullet is expired only if this frame's hit test found no
            // enemy and it is off screen.
            if (p.state == 0 && !tryHitBullet(p) && isBulletOffscreen(p)) {
                p.expire();
            }
        }
        GameData.baseCost = this.player.health;
    }

    /**
     * Turns and starts walking from state 0, or reverses a walk. Walking the same way, or any
     * other state, is left alone.
     */
    public void moveDirection(int direction) {
        if (this.player.state == 0 || (this.player.state == 1 && this.player.direction != direction)) {
            this.player.face(direction);
            this.player.walk();
        }
    }

    public boolean tryHeal() {
        // A heal needs a living player, stock of item 8 and a successful consumeItem; the listener
        // is told only then.
        if (!this.player.isAlive() || !UnitStore.hasStock(8) || !GameData.consumeItem(8)) {
            return false;
        }
        this.listener.onHeal();
        return true;
    }

    /**
     * selectedSlot changes even when the call fails. Locked units need no stock and spend nothing,
     * while others need the slot's item in stock and spend one. Both require startHitFlash to
     * accept the unit's cooldown and damage.
     */
    public boolean selectTarget(int skillIndex) {
        if (!this.player.isAlive()) {
            return false;
        }
        int unitIndex = GameData.skillLevels[skillIndex];
        int itemIndex = GameData.equippedSkills[skillIndex];
        this.selectedSlot = skillIndex;
        if (GameData.isLocked(unitIndex)) {
            if (!this.player.startHitFlash(GameData.unitCooldown[unitIndex], GameData.unitDamage[unitIndex])) {
                return false;
            }
            this.currentWeapon = unitIndex;
            return true;
        } else if (!UnitStore.hasStock(itemIndex) || !this.player.startHitFlash(GameData.unitCooldown[unitIndex], GameData.unitDamage[unitIndex])) {
            return false;
        } else {
            GameData.consumeItem(UnitStore.units[itemIndex].index);
            this.currentWeapon = unitIndex;
            return true;
        }
    }

    public void stopMoving() {
        if (this.player.state == 1) {
            this.player.stopWalking();
        }
    }

    public GameEngine() {
        for (int i = 0; i < 50; i++) {
            this.enemies[i] = new Enemy(i);
        }
        this.bullets = new Bullet[400];
        for (int i2 = 0; i2 < 400; i2++) {
            this.bullets[i2] = new Bullet();
        }
    }

    /**
     * Callbacks made synchronously from update and the action methods as events happen.
     */
    public interface GameListener {
        void onStart();

        void onSpawn(int index);

        void onStrike();

        void onHit(int weapon);

        void onEnd();

        void onFire(int weapon);

        void onHeal();

        void onCharge(int weapon);

        void onIdle();

        void onFinish();
    }
}
