package stickman.zombie.shooterr;

import java.util.Arrays;

import fighting.geometry.Box;
import fighting.geometry.Vector2;

/**
 * A stickman on the ground: the player, and the base of every enemy. state 0 is idle, 1 walking,
 * 2 attacking (subState 1 until the engine resolves the strike, then 2), 3 dying and 4 gone.
 * direction is the facing, -1 left or 1 right.
 */
public class Fighter {
    static final float bodyWidth = 48.0f;
    static final float bodyHeight = 112.0f;
    final Vector2 position = new Vector2();
    final Box bounds = new Box(0.0f, 0.0f, bodyWidth, bodyHeight);
    int state;
    int subState;
    float stateTime;
    int direction = 1;
    int health;
    int maxHealth;
    /** Set by kills, by the colour of the weapon that made them (GameData.getUnitBonus). */
    final boolean[] hitEffects = new boolean[3];
    /** Where the body, the health bar and the shots are drawn. */
    float baseY;
    float barY;
    float shotY;
    float speed = 200.0f;
    /** Seconds every attack of this fighter lasts beyond the times startHitFlash is given. */
    float recovery;
    float attackTime;

    /**
     * Places the player for a new round, with the health kept in GameData.baseCost and the maximum
     * that upgrade 9 gives.
     */
    void resetAt(float x, float y) {
        position.set(x, y);
        state = 0;
        stateTime = 0.0f;
        direction = 1;
        maxHealth = (GameData.getWeaponLevel() + 1) * 3;
        health = GameData.baseCost;
        Arrays.fill(hitEffects, false);
        updateBounds();
    }

    void updateBounds() {
        bounds.lowerLeft.set(position.x - bodyWidth / 2, position.y - bodyHeight / 2);
        baseY = position.y + 8.0f;
        barY = position.y + 64.0f;
        shotY = position.y + 28.0f;
    }

    boolean isAlive() {
        return state < 3;
    }

    void update(float deltaTime) {
        stateTime += deltaTime;
        if (state == 1) {
            position.x += direction * speed * deltaTime;
            updateBounds();
        } else if (state == 2 && stateTime > attackTime) {
            state = 0;
            stateTime = 0.0f;
        }
    }

    void face(int direction) {
        this.direction = direction;
    }

    void walk() {
        state = 1;
        stateTime = 0.0f;
    }

    void stopWalking() {
        state = 0;
        stateTime = 0.0f;
    }

    /**
     * Starts an attack that lasts cooldown + delay + recovery seconds. Refused, with false, while
     * dying or already attacking.
     */
    boolean startHitFlash(float cooldown, float delay) {
        if (!isAlive() || state == 2) {
            return false;
        }
        state = 2;
        subState = 1;
        stateTime = 0.0f;
        attackTime = cooldown + delay + recovery;
        return true;
    }

    /**
     * Returns true when the blow kills: health reaches 0 and the fighter starts dying.
     */
    boolean takeDamage(int power, int direction) {
        health -= power;
        if (health > 0) {
            return false;
        }
        health = 0;
        state = 3;
        stateTime = 0.0f;
        return true;
    }
}
