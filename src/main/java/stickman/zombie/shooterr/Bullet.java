package stickman.zombie.shooterr;

import fighting.geometry.Box;
import fighting.geometry.Vector2;

/**
 * A shot in flight (state 0) or free for the next one (state 2). power and typeIndex are the
 * weapon that fired it, which gives its damage (GameData.unitTier) and impact (GameData.unitCost).
 */
public class Bullet {
    static final float speed = 1200.0f;
    final Vector2 position = new Vector2();
    final Box bounds = new Box(0.0f, 0.0f, 20.0f, 8.0f);
    int state = 2;
    int direction;
    int power;
    int typeIndex;

    void fire(float x, float y, int direction, int weapon) {
        position.set(x, y);
        this.direction = direction;
        power = weapon;
        typeIndex = weapon;
        state = 0;
        updateBounds();
    }

    void update(float deltaTime) {
        if (state == 0) {
            position.x += direction * speed * deltaTime;
            updateBounds();
        }
    }

    void hit(Enemy enemy) {
        enemy.lastDamage = position.y - enemy.baseY;
        expire();
    }

    void expire() {
        state = 2;
    }

    int getDamage() {
        return GameData.unitTier[power];
    }

    int getImpact() {
        return GameData.unitCost[power];
    }

    private void updateBounds() {
        bounds.lowerLeft.set(position.x - bounds.width / 2, position.y - bounds.height / 2);
    }
}
