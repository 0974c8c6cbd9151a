/*
 * Draws integers as rows of digit sprites through the static renderer, which setRenderer must set
 * before any draw call. Each method writes the decimal string into GameData.message and moves the
 * start x left for align 1 or 2; any other align value draws from x. It then draws one sprite per
 * character and returns the x just past the last advance. The icon variants also shift for the
 * icon's width, draw the icon, then hand off to drawNumber or drawDigits with align 0 so the
 * digits are not shifted twice. drawIconNumber instead puts its icon after the digits.
 */
package stickman.zombie.shooterr;

import fighting.framework.gl.SpriteBatcher;

public class DigitRenderer {
    static SpriteBatcher renderer;

    static void setRenderer(SpriteBatcher r) {
        renderer = r;
    }

    /**
     * Small digits are 16-unit sprites drawn at tx0 + 8, so each glyph's left edge is tx0, with a
     * 13.3 advance. Example for 123: align 1 gives tx = x − (3 × 6.66 − 2.66) = x − 17.32, align 2
     * gives x − 37.24, and the return is tx + 39.9.
     */
    static float drawNumber(float x, float y, int number, int align, int style, boolean shadow) {
        float tx = x;
        // GameData.message and GameData.language are overwritten on every call, whatever
        // they held before.
        GameData.message = String.valueOf(number);
        switch (align) {
            case 1:
                tx = x - (((float) GameData.message.length()) * 6.66f - 2.66f);
                break;
            case 2:
                tx = x - (((float) GameData.message.length()) * 13.3f - 2.66f);
                break;
        }
        int i = 0;
        float tx0 = tx;
        // number must not be negative, since a '-' character would reach Integer.parseInt, which
        // throws NumberFormatException. shadow picks digitGridA, otherwise pairGridA.
        while (i < GameData.message.length()) {
            GameData.language = GameData.message.substring(i, i + 1);
            renderer.drawSprite(tx0 + 8.0f, y, 16.0f, 16.0f, shadow ? GameAssets.digitGridA[style][Integer.parseInt(GameData.language)] : GameAssets.pairGridA[style][Integer.parseInt(GameData.language)]);
            tx0 += 13.3f;
            i++;
        }
        return tx0;
    }

    /**
     * Large digits are 24-unit sprites with a 20 advance. For 45 with align 2 the start is x − (2
     * × 20 − 4) = x − 36 and the return is x + 4.
     */
    static float drawDigits(float x, float y, int number, int align, int style, boolean shadow) {
        float tx = x;
        GameData.message = String.valueOf(number);
        switch (align) {
            case 1:
                tx = x - ((float) ((GameData.message.length() * 10) - 4));
                break;
            case 2:
                tx = x - ((float) ((GameData.message.length() * 20) - 4));
                break;
        }
        int i = 0;
        float tx0 = tx;
        while (i < GameData.message.length()) {
            GameData.language = GameData.message.substring(i, i + 1);
            renderer.drawSprite(tx0 + 12.0f, y, 24.0f, 24.0f, shadow ? GameAssets.digitGridB[style][Integer.parseInt(GameData.language)] : GameAssets.pairGridB[style][Integer.parseInt(GameData.language)]);
            tx0 += 20.0f;
            i++;
        }
        return tx0;
    }

    /**
     * The extra 8 or 16 in the shift makes room for the 16-unit icon, whose left edge sits at tx;
     * the digits then start at tx + 16.
     */
    static float drawLabeledNumber(float x, float y, int number, int align, int style, boolean shadow) {
        float tx = x;
        GameData.message = String.valueOf(number);
        switch (align) {
            case 1:
                tx = x - (((((float) GameData.message.length()) * 6.66f) - 2.66f) + 8.0f);
                break;
            case 2:
                tx = x - (((((float) GameData.message.length()) * 13.3f) - 2.66f) + 16.0f);
                break;
        }
        renderer.drawSprite(tx + 8.0f, y, 16.0f, 16.0f, shadow ? GameAssets.otherPairsD[style] : GameAssets.otherPairsD[style]);
        return drawNumber(tx + 16.0f, y, number, 0, style, shadow);
    }

    static float drawIconDigits(float x, float y, int number, int align, int style, boolean shadow) {
        float tx = x;
        GameData.message = String.valueOf(number);
        switch (align) {
            case 1:
                tx = x - ((float) (((GameData.message.length() * 10) - 4) + 12));
                break;
            case 2:
                tx = x - ((float) (((GameData.message.length() * 20) - 4) + 24));
                break;
        }
        renderer.drawSprite(tx + 12.0f, y, 24.0f, 24.0f, shadow ? GameAssets.otherPairsF[style] : GameAssets.pairG[style]);
        return drawDigits(tx + 24.0f, y, number, 0, style, shadow);
    }

    static float drawWideIconDigits(float x, float y, int number, int align, int style, boolean shadow) {
        float tx = x;
        GameData.message = String.valueOf(number);
        switch (align) {
            case 1:
                tx = x - ((float) (((GameData.message.length() * 10) - 4) + 16));
                break;
            case 2:
                tx = x - ((float) (((GameData.message.length() * 20) - 4) + 32));
                break;
        }
        renderer.drawSprite(tx + 16.0f, y, 32.0f, 24.0f, shadow ? GameAssets.otherPairsB[style] : GameAssets.pairD[style]);
        return drawDigits(tx + 32.0f, y, number, 0, style, shadow);
    }

    /**
     * Unlike the other icon variants, the digits come first and the icon is drawn after the
     * returned x, so the result is 24 past the icon's left edge.
     */
    static float drawIconNumber(float x, float y, int number, int align, int style) {
        float tx = x;
        GameData.message = String.valueOf(number);
        switch (align) {
            case 1:
                tx = x - ((float) (((GameData.message.length() * 10) - 4) + 12));
                break;
            case 2:
                tx = x - ((float) (((GameData.message.length() * 20) - 4) + 24));
                break;
        }
        tx = drawDigits(tx, y, number, 0, style, false);
        renderer.drawSprite(tx + 12.0f, y, 24.0f, 24.0f, GameAssets.pairB[style]);
        return tx + 24.0f;
    }
}
