package stickman.zombie.shooterr;

/**
 * One of the engine's 50 enemy slots. A spawned enemy walks to the player and stops within 40
 * units, where the engine makes it strike; a strike lasts a second. Once killed it falls for a
 * second and is gone (state 4) until the slot spawns again.
 */
public class Enemy extends Fighter {
    boolean started;
    int variant;
    int attackPower;
    float animRate;
    /** Which way the killing hit threw it. */
    boolean facingLeft;
    /** Height of the last hit above baseY. */
    float lastDamage;
    /** Direction of the last hit, 0 before any. */
    int knockback;
    /** Seconds since the last hit. */
    float idleTimer;
    Fighter target;

    public Enemy(int slot) {
        animRate = 0.8f + (slot % 5) * 0.1f;
        speed = 60.0f * animRate;
        recovery = 1.0f;
        reset();
    }

    /**
     * Its kind and strength are rolled from how far the player has come (LevelRules).
     */
    Enemy spawn(float x, float y, Fighter player) {
        target = player;
        position.set(x, y);
        variant = LevelRules.rollSpawnCount();
        maxHealth = 1 + LevelRules.rollMaxLevel() / 4;
        health = maxHealth;
        attackPower = 1;
        knockback = 0;
        face(player.position.x < x ? -1 : 1);
        walk();
        updateBounds();
        return this;
    }

    void reset() {
        state = 4;
        started = false;
        knockback = 0;
    }

    boolean isDead() {
        return !isAlive();
    }

    int getScore() {
        return 10 * maxHealth;
    }

    /**
     * Pushes the enemy impact / 20 units the hit's way. Returns true when the hit kills.
     */
    boolean applyHit(int weapon, int damage, int direction, int impact) {
        knockback = direction;
        idleTimer = 0.0f;
        position.x += direction * impact / 20.0f;
        updateBounds();
        if (!takeDamage(damage, direction)) {
            return false;
        }
        facingLeft = direction < 0;
        return true;
    }

    @Override
    void update(float deltaTime) {
        if (state == 4) {
            return;
        }
        idleTimer += deltaTime;
        if (state < 2) {
            float dx = target.position.x - position.x;
            face(dx < 0.0f ? -1 : 1);
            if (Math.abs(dx) > 40.0f) {
                if (state == 0) {
                    walk();
                }
            } else if (state == 1) {
                stopWalking();
            }
        }
        super.update(deltaTime);
        if (state == 3 && stateTime > 1.0f) {
            state = 4;
        }
    }
}
