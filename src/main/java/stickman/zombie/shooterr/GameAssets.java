/*
 * Builds and holds every texture region, animation, sound and music object the game draws or
 * plays, all as static fields shared across the program. Three atlas textures are loaded from
 * image files, and each region is cut from one of them by fixed numbers, often in loops that step
 * through evenly spaced rows and columns of cells. Animations are then built from those regions,
 * so they only work once the regions exist. loadAllAssets fills everything except the splash
 * atlas, which loadSplash fills on its own. Sound playback checks GameData.soundEnabled, while the
 * stop helpers always act. releaseSounds and unloadAtlases free the loaded objects and expect the
 * matching load methods to have run first.
 */
package stickman.zombie.shooterr;

import fighting.framework.Music;
import fighting.framework.Sound;
import fighting.framework.gl.Animation;
import fighting.framework.gl.SpriteAnimation;
import fighting.framework.gl.Texture;
import fighting.framework.gl.TextureRegion;
import fighting.framework.impl.GLGame;

/**
 * All members are static and there are no instance fields, so every screen reads and writes the
 * same assets. Every field stays null until loadSplash, loadAtlases or loadSounds assigns it, and
 * any use before then throws NullPointerException.
 */
public class GameAssets {
    public static TextureRegion bannerRight;
    public static TextureRegion[] sliderParts;
    public static TextureRegion iconCellA;
    public static TextureRegion iconCellB;
    public static TextureRegion iconCellC;
    public static TextureRegion iconCellD;
    public static TextureRegion iconCellE;
    public static TextureRegion iconCellF;
    public static TextureRegion iconCellG;
    public static TextureRegion iconCellH;
    public static TextureRegion iconCellI;
    public static TextureRegion iconCellJ;
    public static TextureRegion panelSideA;
    public static TextureRegion bottomBar;
    public static TextureRegion panelMain;
    public static TextureRegion panelWide;
    public static TextureRegion labelStrip;
    public static TextureRegion wideLabel;
    public static TextureRegion roundButtonA;
    public static TextureRegion roundButtonB;
    public static TextureRegion smallTabA;
    public static TextureRegion labelStripB;
    public static TextureRegion smallTabB;
    public static TextureRegion panelSideB;
    public static TextureRegion[] digitButtons;
    public static TextureRegion frameA;
    public static TextureRegion frameB;
    public static TextureRegion frameC;
    public static TextureRegion frameD;
    public static TextureRegion frameE;
    public static TextureRegion[] hudIcons;
    public static TextureRegion wideButton;
    public static TextureRegion barA;
    public static TextureRegion barB;
    public static TextureRegion barC;
    public static TextureRegion tinyDotA;
    public static TextureRegion tinyDotB;
    public static TextureRegion tinyDotC;
    public static TextureRegion tinyDotD;
    public static TextureRegion circleButton;
    public static TextureRegion bigTabSmall;
    public static TextureRegion[] menuButtons;
    public static TextureRegion menuButtonLarge;
    public static TextureRegion[] tileGrid;
    public static TextureRegion[] rowBars;
    public static TextureRegion[] pieceIcons;
    public static TextureRegion pieceTileA;
    public static TextureRegion pieceTileB;
    public static TextureRegion pieceTileC;
    public static TextureRegion pieceTileD;
    public static TextureRegion pieceTileE;
    public static TextureRegion smallPanel;
    public static Texture splashAtlas;
    public static Texture otherAtlas;
    public static Texture gameAtlas;
    public static TextureRegion tinyDotE;
    public static TextureRegion wideBanner;
    public static TextureRegion cardBackA;
    public static TextureRegion cardPanelA;
    public static TextureRegion cardPanelB;
    public static TextureRegion cardBackB;
    public static TextureRegion cardPanelC;
    public static TextureRegion cardPanelD;
    public static TextureRegion tallTileA;
    public static TextureRegion wideTileA;
    public static TextureRegion smallTabC;
    public static TextureRegion squareIconA;
    public static TextureRegion squareIconB;
    public static TextureRegion footerBanner;
    public static TextureRegion[] cardStrip;
    public static TextureRegion[] ribbons;
    /**
     * Indexed [row][column] with 8 rows and 3 columns, filled in loadAtlases. gridCellsAlt and
     * gridWide use the same shape.
     */
    public static TextureRegion[][] gridCells;
    public static TextureRegion[][] gridCellsAlt;
    public static TextureRegion[][] gridWide;
    public static TextureRegion[] spinA;
    public static TextureRegion[] spinB;
    public static TextureRegion[] bars256;
    public static TextureRegion[] tallCards;
    public static TextureRegion[] thinBars;
    public static Animation animRibbon;
    public static Animation[] animGrid;
    public static Animation[] animGridAlt;
    public static Animation[] animGridWide;
    public static Animation animSpinA;
    public static Animation animSpinB;
    /**
     * Three entries, each built with the same constructor arguments and chained addFrame calls.
     * Only the last number in the third addFrame call differs between them.
     */
    public static SpriteAnimation[] shotFrames;
    public static Animation animTallCards;
    public static Animation animThinBars;
    /**
     * Indexed [row][column] with 6 rows and 5 columns. rowSprites3 has the same 6 rows but only 3
     * columns.
     */
    public static TextureRegion[][] rowSprites;
    public static TextureRegion[][] rowSprites3;
    public static TextureRegion[][] rowWide;
    public static TextureRegion[][] rowTall;
    public static Animation[] animRowA;
    public static Animation[] animRowB;
    public static Animation[] animRowC;
    public static Animation[] animRowD;
    public static TextureRegion tinyDotF;
    public static TextureRegion[] fiveTiles;
    public static Animation animFiveTiles;
    public static TextureRegion[] fourBars;
    public static Animation animFourBars;
    public static TextureRegion[] thinLines;
    public static TextureRegion tinyDotG;
    public static TextureRegion tinyDotH;
    public static TextureRegion tallStrip;
    public static TextureRegion buttonSmallA;
    public static TextureRegion buttonSmallB;
    public static TextureRegion buttonSmallC;
    public static TextureRegion wideBannerC;
    public static TextureRegion smallLabelA;
    public static TextureRegion smallLabelB;
    public static TextureRegion[] menuLabels;
    public static TextureRegion gridIconA;
    public static TextureRegion gridIconB;
    public static TextureRegion gridIconC;
    public static TextureRegion gridIconD;
    public static TextureRegion gridIconE;
    public static TextureRegion gridIconF;
    public static TextureRegion gridIconG;
    public static TextureRegion gridIconH;
    public static TextureRegion gridIconI;
    public static TextureRegion gridIconJ;
    public static TextureRegion gridIconK;
    public static TextureRegion gridIconL;
    public static TextureRegion wideStrip;
    public static TextureRegion[] pairA;
    public static TextureRegion[] pairB;
    public static TextureRegion[] pairC;
    public static TextureRegion[] pairD;
    public static TextureRegion[] pairE;
    public static TextureRegion[] pairF;
    public static TextureRegion[] pairG;
    public static TextureRegion[][] pairGridA;
    public static TextureRegion[][] pairGridB;
    public static TextureRegion[][] pairGridC;
    public static TextureRegion cardA;
    public static TextureRegion cardB;
    public static TextureRegion cardC;
    public static TextureRegion cardD;
    public static TextureRegion cardE;
    public static TextureRegion cardF;
    public static TextureRegion cardG;
    public static TextureRegion[] cardStripB;
    public static TextureRegion tinyDotI;
    public static TextureRegion tinyDotJ;
    public static TextureRegion tinyDotK;
    public static TextureRegion tinyDotL;
    public static TextureRegion tinyDotM;
    public static TextureRegion tinyDotN;
    public static TextureRegion[] digitTiles;
    public static Animation animDigits;
    public static Animation animDigitsB;
    public static TextureRegion tinyDotO;
    public static TextureRegion topBar;
    /**
     * Loaded as Music rather than Sound, and set to loop at full volume in loadSounds. stopMusic
     * stops this object.
     */
    public static Music silentSound;
    public static Sound keyPressedSound;
    public static Sound whipSound;
    public static Sound errorSound;
    public static Sound crocSound;
    public static Sound plinSound;
    public static Sound crocSoundB;
    public static Sound crocSoundC;
    public static Sound plinSoundB;
    /**
     * Seven entries. releaseSounds disposes exactly seven of them and then sets the array to null.
     */
    public static Sound[] zombieNullSounds;
    public static Sound zombieBiteSound;
    public static Sound smashSoundA;
    public static Sound smashSoundB;
    /**
     * Eight entries. releaseSounds disposes indices 0 through 7 one by one and then sets the array
     * to null.
     */
    public static Sound[] shotSounds;
    public static Sound smashSoundC;
    public static Sound smashSoundD;
    public static Sound crocSoundD;
    public static TextureRegion splashBg;
    public static TextureRegion otherFrameA;
    public static TextureRegion otherFrameB;
    public static TextureRegion otherPanelA;
    public static TextureRegion otherPanelB;
    public static TextureRegion otherPanelC;
    public static TextureRegion[] otherPairs;
    public static TextureRegion[] otherPairsB;
    public static TextureRegion[] otherPairsC;
    public static TextureRegion[] otherPairsD;
    public static TextureRegion[] otherPairsE;
    public static TextureRegion[] otherPairsF;
    /**
     * Indexed [row][column] with 2 rows and 10 columns, and built in the same nested loop as
     * digitGridB and digitGridC.
     */
    public static TextureRegion[][] digitGridA;
    public static TextureRegion[][] digitGridB;
    public static TextureRegion[][] digitGridC;
    public static TextureRegion[] digitStrip;
    public static Animation digitAnim;
    public static Animation digitAnimB;
    public static TextureRegion tinyDotP;
    public static TextureRegion panelSmallA;
    public static TextureRegion panelBig;
    public static TextureRegion panelBottom;
    public static TextureRegion barWideA;

    /**
     * Disposes all three atlases, so splashAtlas must have been set by loadSplash and the other
     * two by loadAtlases, or the call throws NullPointerException. The regions cut from these
     * textures are not set to null, so they still point at the disposed textures.
     */
    public static void unloadAtlases() {
        otherAtlas.dispose();
        gameAtlas.dispose();
        splashAtlas.dispose();
    }

    /**
     * Loads the splash atlas apart from the others, so a splash screen can draw before
     * loadAllAssets runs. The single region starts at 0, 0 with size 800 by 480.
     */
    public static void loadSplash(GLGame gVar) {
        splashAtlas = new Texture(gVar, "atlasSplashSOG.png");
        splashBg = new TextureRegion(splashAtlas, 0.0f, 0.0f, 800.0f, 480.0f);
    }

    /**
     * Plays the given music at volume 1.0 only while GameData.soundEnabled is true. Otherwise the
     * call does nothing, and the flag is read again on each call.
     */
    public static void resumeMusic(Music gVar) {
        if (GameData.soundEnabled) {
            gVar.play(1.0f);
        }
    }

    /**
     * Plays at full volume only while GameData.soundEnabled is true. Otherwise the call does nothing.
     */
    public static void playIfEnabled(Sound music) {
        if (GameData.soundEnabled) {
            music.play(1.0f);
        }
    }

    /**
     * Stops the looping silentSound regardless of GameData.soundEnabled. loadSounds must have run
     * first, or silentSound is null.
     */
    public static void stopMusic() {
        silentSound.stop();
    }

    /**
     * Atlases load before sounds. The splash atlas is not part of this call, so loadSplash must
     * also run before unloadAtlases or releaseSounds, since both dispose splashAtlas.
     */
    public static void loadAllAssets(GLGame gVar) {
        loadAtlases(gVar);
        loadSounds(gVar);
    }

    /**
     * Stops the given music whatever GameData.soundEnabled holds, with the same effect as
     * pauseMusic.
     */
    public static void flushTarget(Music gVar) {
        gVar.stop();
    }

    /**
     * Frees the three atlases and every sound and music object that loadSounds created. It must
     * follow loadAllAssets and loadSplash, because every field it touches is dereferenced without
     * a null check.
     */
    public static void releaseSounds() {
        otherAtlas.dispose();
        gameAtlas.dispose();
        splashAtlas.dispose();
        silentSound.dispose();
        keyPressedSound.dispose();
        whipSound.dispose();
        errorSound.dispose();
        crocSound.dispose();
        plinSound.dispose();
        crocSoundB.dispose();
        crocSoundC.dispose();
        plinSoundB.dispose();
        // The bound of 7 matches the length of the array created in loadSounds.
        for (int i = 0; i < 7; i++) {
            zombieNullSounds[i].dispose();
        }
        // Only the two arrays are set to null here. The single Sound fields keep their references
        // to objects that have already been disposed.
        zombieNullSounds = null;
        zombieBiteSound.dispose();
        smashSoundA.dispose();
        smashSoundB.dispose();
        // Eight separate calls cover indices 0 to 7, which is every slot filled in loadSounds.
        shotSounds[0].dispose();
        shotSounds[1].dispose();
        shotSounds[2].dispose();
        shotSounds[3].dispose();
        shotSounds[4].dispose();
        shotSounds[5].dispose();
        shotSounds[6].dispose();
        shotSounds[7].dispose();
        shotSounds = null;
        smashSoundC.dispose();
        smashSoundD.dispose();
        crocSoundD.dispose();
    }

    /**
     * Loads the two main atlases, then cuts every region from them and builds the animations.
     * Regions must be assigned before the animation constructors near the end, because those
     * constructors take the regions and arrays as arguments. Most regions come from gameAtlas or
     * otherAtlas, chosen per line.
     */
    public static void loadAtlases(GLGame gVar) {
        otherAtlas = new Texture(gVar, "atlasOtherScrSOG.png");
        gameAtlas = new Texture(gVar, "atlasGameScrSOG.png");
        otherFrameA = new TextureRegion(otherAtlas, 781.0f, 268.0f, 8.0f, 8.0f);
        otherFrameB = new TextureRegion(otherAtlas, 1941.0f, 1.0f, 8.0f, 312.0f);
        otherPanelA = new TextureRegion(otherAtlas, 1179.0f, 291.0f, 160.0f, 64.0f);
        otherPanelB = new TextureRegion(otherAtlas, 1179.0f, 486.0f, 160.0f, 64.0f);
        otherPanelC = new TextureRegion(otherAtlas, 983.0f, 223.0f, 72.0f, 48.0f);
        // The six pair arrays hold two cells each and the digit grids hold 2 by 10. The outer loop
        // below fills row i of all of them in a single pass.
        otherPairs = new TextureRegion[2];
        otherPairsB = new TextureRegion[2];
        otherPairsC = new TextureRegion[2];
        otherPairsD = new TextureRegion[2];
        otherPairsE = new TextureRegion[2];
        otherPairsF = new TextureRegion[2];
        digitGridA = new TextureRegion[2][10];
        digitGridB = new TextureRegion[2][10];
        digitGridC = new TextureRegion[2][10];
        // For each of the two rows, the second offset moves down by the cell size plus one. For
        // example, otherPairs uses 233 for row 0 and 250 for row 1.
        for (int i = 0; i < 2; i++) {
            otherPairs[i] = new TextureRegion(otherAtlas, 852.0f, (i * 17) + 233, 16.0f, 16.0f);
            otherPairsB[i] = new TextureRegion(otherAtlas, 1589.0f, (i * 25) + 0, 32.0f, 24.0f);
            otherPairsC[i] = new TextureRegion(otherAtlas, 1473.0f, (i * 49) + 50, 64.0f, 48.0f);
            otherPairsD[i] = new TextureRegion(otherAtlas, 769.0f, (i * 17) + 233, 16.0f, 16.0f);
            otherPairsE[i] = new TextureRegion(otherAtlas, 752.0f, (i * 17) + 233, 16.0f, 16.0f);
            otherPairsF[i] = new TextureRegion(otherAtlas, 1435.0f, (i * 25) + 0, 24.0f, 24.0f);
            for (int i2 = 0; i2 < 10; i2++) {
                // The first offset steps by 17 for 16-wide cells, leaving a gap of one between
                // neighbours. For example, digitGridA[1][3] starts at 3*17+582 = 633 and 1*17+233
                // = 250.
                digitGridA[i][i2] = new TextureRegion(otherAtlas, (i2 * 17) + 582, (i * 17) + 233, 16.0f, 16.0f);
                // The step is 25 for 24-wide cells. For example, digitGridB[0][9] starts at
                // 9*25+983 = 1208 and 0.
                digitGridB[i][i2] = new TextureRegion(otherAtlas, (i2 * 25) + 983, (i * 25) + 0, 24.0f, 24.0f);
                // The step is 49 for 48-wide cells. For example, digitGridC[1][2] starts at
                // 2*49+983 = 1081 and 49+50 = 99.
                digitGridC[i][i2] = new TextureRegion(otherAtlas, (i2 * 49) + 983, (i * 49) + 50, 48.0f, 48.0f);
            }
        }
        digitStrip = new TextureRegion[10];
        for (int i3 = 0; i3 < 10; i3++) {
            // Ten 8-wide cells placed 11 apart on one row. For example, index 9 starts at 9*11+583
            // = 682.
            digitStrip[i3] = new TextureRegion(otherAtlas, (i3 * 11) + 583, 268.0f, 8.0f, 8.0f);
        }
        // Plays digitStrip in ascending order 0 to 9. The array is passed directly, so it must be
        // fully filled before this line.
        digitAnimB = new Animation(0.02f, digitStrip);
        // Same frames in reverse order
        digitAnim = new Animation(0.02f, digitStrip[9], digitStrip[8], digitStrip[7], digitStrip[6], digitStrip[5], digitStrip[4], digitStrip[3], digitStrip[2], digitStrip[1], digitStrip[0]);
        tinyDotP = new TextureRegion(otherAtlas, 693.0f, 268.0f, 8.0f, 8.0f);
        panelSmallA = new TextureRegion(otherAtlas, 1161.0f, 149.0f, 96.0f, 128.0f);
        panelBig = new TextureRegion(otherAtlas, 582.0f, 0.0f, 400.0f, 232.0f);
        panelBottom = new TextureRegion(otherAtlas, 0.0f, 544.0f, 360.0f, 128.0f);
        barWideA = new TextureRegion(otherAtlas, 369.0f, 511.0f, 112.0f, 24.0f);
        bannerRight = new TextureRegion(otherAtlas, 482.0f, 511.0f, 112.0f, 24.0f);
        sliderParts = new TextureRegion[3];
        for (int i4 = 0; i4 < 3; i4++) {
            // Three cells stacked in one column, 25 apart for a height of 24. The offsets are 148,
            // 173 and 198.
            sliderParts[i4] = new TextureRegion(otherAtlas, 983.0f, (i4 * 25) + 148, 176.0f, 24.0f);
        }
        iconCellA = new TextureRegion(otherAtlas, 0.0f, 0.0f, 96.0f, 96.0f);
        iconCellB = new TextureRegion(otherAtlas, 194.0f, 0.0f, 96.0f, 96.0f);
        iconCellC = new TextureRegion(otherAtlas, 291.0f, 0.0f, 96.0f, 96.0f);
        iconCellD = new TextureRegion(otherAtlas, 485.0f, 0.0f, 96.0f, 96.0f);
        iconCellE = new TextureRegion(otherAtlas, 0.0f, 97.0f, 96.0f, 96.0f);
        iconCellF = new TextureRegion(otherAtlas, 97.0f, 97.0f, 96.0f, 96.0f);
        iconCellG = new TextureRegion(otherAtlas, 194.0f, 97.0f, 96.0f, 96.0f);
        iconCellH = new TextureRegion(otherAtlas, 291.0f, 97.0f, 96.0f, 96.0f);
        iconCellI = new TextureRegion(otherAtlas, 388.0f, 97.0f, 96.0f, 96.0f);
        iconCellJ = new TextureRegion(otherAtlas, 485.0f, 97.0f, 96.0f, 96.0f);
        panelSideA = new TextureRegion(otherAtlas, 1359.0f, 149.0f, 96.0f, 128.0f);
        bottomBar = new TextureRegion(otherAtlas, 0.0f, 673.0f, 720.0f, 64.0f);
        panelMain = new TextureRegion(otherAtlas, 665.0f, 291.0f, 296.0f, 376.0f);
        panelWide = new TextureRegion(otherAtlas, 0.0f, 291.0f, 664.0f, 128.0f);
        labelStrip = new TextureRegion(otherAtlas, 0.0f, 420.0f, 600.0f, 32.0f);
        wideLabel = new TextureRegion(otherAtlas, 0.0f, 511.0f, 368.0f, 32.0f);
        roundButtonA = new TextureRegion(otherAtlas, 369.0f, 536.0f, 64.0f, 64.0f);
        roundButtonB = new TextureRegion(otherAtlas, 434.0f, 536.0f, 64.0f, 64.0f);
        smallTabA = new TextureRegion(otherAtlas, 353.0f, 486.0f, 80.0f, 24.0f);
        labelStripB = new TextureRegion(otherAtlas, 0.0f, 453.0f, 600.0f, 32.0f);
        smallTabB = new TextureRegion(otherAtlas, 434.0f, 486.0f, 80.0f, 24.0f);
        panelSideB = new TextureRegion(otherAtlas, 1260.0f, 149.0f, 96.0f, 128.0f);
        digitButtons = new TextureRegion[8];
        for (int i5 = 0; i5 < 8; i5++) {
            // Eight 96-sized cells stacked in one column, 97 apart. The last one, at index 7,
            // starts at 679.
            digitButtons[i5] = new TextureRegion(otherAtlas, 1951.0f, (i5 * 97) + 0, 96.0f, 96.0f);
        }
        frameA = new TextureRegion(otherAtlas, 0.0f, 194.0f, 96.0f, 96.0f);
        frameB = new TextureRegion(otherAtlas, 97.0f, 194.0f, 96.0f, 96.0f);
        frameC = new TextureRegion(otherAtlas, 194.0f, 194.0f, 96.0f, 96.0f);
        frameD = new TextureRegion(otherAtlas, 291.0f, 194.0f, 96.0f, 96.0f);
        frameE = new TextureRegion(otherAtlas, 485.0f, 194.0f, 96.0f, 96.0f);
        hudIcons = new TextureRegion[8];
        for (int i6 = 0; i6 < 8; i6++) {
            // Eight cells side by side on one row, 97 apart. For example, index 7 starts at
            // 7*97+981 = 1660.
            hudIcons[i6] = new TextureRegion(otherAtlas, (i6 * 97) + 981, 1455.0f, 96.0f, 96.0f);
        }
        wideButton = new TextureRegion(otherAtlas, 434.0f, 624.0f, 168.0f, 48.0f);
        barA = new TextureRegion(otherAtlas, 499.0f, 536.0f, 120.0f, 24.0f);
        barB = new TextureRegion(otherAtlas, 499.0f, 561.0f, 120.0f, 24.0f);
        barC = new TextureRegion(otherAtlas, 499.0f, 586.0f, 120.0f, 24.0f);
        tinyDotA = new TextureRegion(otherAtlas, 737.0f, 268.0f, 8.0f, 8.0f);
        tinyDotB = new TextureRegion(otherAtlas, 781.0f, 268.0f, 8.0f, 8.0f);
        tinyDotC = new TextureRegion(otherAtlas, 748.0f, 268.0f, 8.0f, 8.0f);
        tinyDotD = new TextureRegion(otherAtlas, 759.0f, 268.0f, 8.0f, 8.0f);
        circleButton = new TextureRegion(otherAtlas, 361.0f, 601.0f, 64.0f, 64.0f);
        bigTabSmall = new TextureRegion(otherAtlas, 1129.0f, 223.0f, 72.0f, 48.0f);
        menuButtons = new TextureRegion[3];
        for (int i7 = 0; i7 < 3; i7++) {
            // Three cells stacked 73 apart for a height of 72. They start at 291, 364 and 437, and
            // menuButtonLarge follows in the same column at 510.
            menuButtons[i7] = new TextureRegion(otherAtlas, 962.0f, (i7 * 73) + 291, 216.0f, 72.0f);
        }
        menuButtonLarge = new TextureRegion(otherAtlas, 962.0f, 510.0f, 216.0f, 72.0f);
        tileGrid = new TextureRegion[24];
        rowBars = new TextureRegion[24];
        // Both 24-entry arrays are filled in one pass over 3 groups of 8. The flat index i10 =
        // i8*8 + i9 runs from 0 to 23 without gaps.
        for (int i8 = 0; i8 < 3; i8++) {
            for (int i9 = 0; i9 < 8; i9++) {
                int i10 = (i8 * 8) + i9;
                // tileGrid advances the first offset by column i9 and the second by group i8. For
                // example, i10 = 21 (i8 = 2, i9 = 5) gives 545 and 1552.
                tileGrid[i10] = new TextureRegion(otherAtlas, (i9 * 109) + 0, (i8 * 109) + 1334, 108.0f, 108.0f);
                // rowBars swaps the roles of the two loop indices: the group i8 picks the column,
                // 385 apart, and i9 picks the row, 41 apart. For the same i10 = 21 this gives 770
                // and 5*41+948 = 1153.
                rowBars[i10] = new TextureRegion(otherAtlas, (i8 * 385) + 0, (i9 * 41) + 948, 384.0f, 40.0f);
            }
        }
        pieceIcons = new TextureRegion[9];
        for (int i11 = 0; i11 < 9; i11++) {
            // Nine cells on one row, 109 apart. For example, index 8 starts at 8*109+981 = 1853.
            pieceIcons[i11] = new TextureRegion(otherAtlas, (i11 * 109) + 981, 1552.0f, 108.0f, 108.0f);
        }
        pieceTileA = new TextureRegion(otherAtlas, 872.0f, 1334.0f, 108.0f, 108.0f);
        pieceTileB = new TextureRegion(otherAtlas, 981.0f, 1334.0f, 108.0f, 108.0f);
        pieceTileC = new TextureRegion(otherAtlas, 1090.0f, 1334.0f, 108.0f, 108.0f);
        pieceTileD = new TextureRegion(otherAtlas, 872.0f, 1443.0f, 108.0f, 108.0f);
        pieceTileE = new TextureRegion(otherAtlas, 872.0f, 1552.0f, 108.0f, 108.0f);
        smallPanel = new TextureRegion(otherAtlas, 1340.0f, 454.0f, 64.0f, 72.0f);
        tinyDotE = new TextureRegion(otherAtlas, 814.0f, 268.0f, 8.0f, 8.0f);
        wideBanner = new TextureRegion(otherAtlas, 0.0f, 1276.0f, 544.0f, 40.0f);
        // From here most regions come from gameAtlas, so loadAtlases must create gameAtlas before
        // these lines, as it does at the top.
        cardBackA = new TextureRegion(gameAtlas, 1149.0f, 952.0f, 96.0f, 128.0f);
        cardPanelA = new TextureRegion(gameAtlas, 1188.0f, 272.0f, 120.0f, 160.0f);
        cardPanelB = new TextureRegion(gameAtlas, 1680.0f, 272.0f, 120.0f, 160.0f);
        cardBackB = new TextureRegion(gameAtlas, 1050.0f, 952.0f, 96.0f, 128.0f);
        cardPanelC = new TextureRegion(gameAtlas, 1065.0f, 272.0f, 120.0f, 160.0f);
        cardPanelD = new TextureRegion(gameAtlas, 1557.0f, 272.0f, 120.0f, 160.0f);
        tallTileA = new TextureRegion(gameAtlas, 969.0f, 713.0f, 96.0f, 160.0f);
        wideTileA = new TextureRegion(gameAtlas, 1066.0f, 713.0f, 144.0f, 160.0f);
        smallTabC = new TextureRegion(gameAtlas, 1211.0f, 713.0f, 72.0f, 40.0f);
        squareIconA = new TextureRegion(gameAtlas, 1211.0f, 754.0f, 48.0f, 48.0f);
        squareIconB = new TextureRegion(gameAtlas, 1260.0f, 754.0f, 48.0f, 48.0f);
        // Cut from otherAtlas, while the regions just before and after it come from gameAtlas.
        footerBanner = new TextureRegion(otherAtlas, 630.0f, 792.0f, 288.0f, 160.0f);
        cardStrip = new TextureRegion[8];
        for (int i12 = 0; i12 < 8; i12++) {
            // Eight cells on one row, 97 apart, from gameAtlas. Index 7 starts at 679.
            cardStrip[i12] = new TextureRegion(gameAtlas, (i12 * 97) + 0, 974.0f, 96.0f, 96.0f);
        }
        ribbons = new TextureRegion[5];
        for (int i13 = 0; i13 < 5; i13++) {
            // Five cells, 73 apart. For example, index 4 starts at 4*73+1251 = 1543.
            ribbons[i13] = new TextureRegion(gameAtlas, (i13 * 73) + 1251, 148.0f, 72.0f, 112.0f);
        }
        // The three grids share one nested loop. Row i14 and column i15 place gridCells and
        // gridCellsAlt in two blocks side by side, and gridWide in a separate block with larger
        // cells.
        gridCells = new TextureRegion[8][3];
        gridCellsAlt = new TextureRegion[8][3];
        gridWide = new TextureRegion[8][3];
        for (int i14 = 0; i14 < 8; i14++) {
            for (int i15 = 0; i15 < 3; i15++) {
                // Cells are 104 by 56, stepped 105 and 57. For example, gridCells[2][1] starts at
                // 105 and 2*57+518 = 632.
                gridCells[i14][i15] = new TextureRegion(gameAtlas, (i15 * 105) + 0, (i14 * 57) + 518, 104.0f, 56.0f);
                // The same layout as gridCells, shifted right by 315, which is exactly three cell
                // steps of 105.
                gridCellsAlt[i14][i15] = new TextureRegion(gameAtlas, (i15 * 105) + 315, (i14 * 57) + 518, 104.0f, 56.0f);
                // 200 by 80 cells stepped 201 and 81. For example, gridWide[7][2] starts at
                // 2*201+1445 = 1847 and 7*81+434 = 1001.
                gridWide[i14][i15] = new TextureRegion(gameAtlas, (i15 * 201) + 1445, (i14 * 81) + 434, 200.0f, 80.0f);
            }
        }
        spinA = new TextureRegion[3];
        spinB = new TextureRegion[3];
        for (int i16 = 0; i16 < 3; i16++) {
            // spinA and spinB share the same first offsets, 630, 743 and 856. Their second
            // offsets, 518 and 655, differ by 137, which is the height 136 plus one.
            spinA[i16] = new TextureRegion(gameAtlas, (i16 * 113) + 630, 518.0f, 112.0f, 136.0f);
            spinB[i16] = new TextureRegion(gameAtlas, (i16 * 113) + 630, 655.0f, 112.0f, 136.0f);
        }
        bars256 = new TextureRegion[3];
        for (int i17 = 0; i17 < 3; i17++) {
            // Three bars stacked 65 apart for a height of 64, at 518, 583 and 648.
            bars256[i17] = new TextureRegion(gameAtlas, 969.0f, (i17 * 65) + 518, 256.0f, 64.0f);
        }
        tallCards = new TextureRegion[3];
        for (int i18 = 0; i18 < 3; i18++) {
            // Three cells on one row, 97 apart, starting at 1757.
            tallCards[i18] = new TextureRegion(gameAtlas, (i18 * 97) + 1757, 0.0f, 96.0f, 144.0f);
        }
        thinBars = new TextureRegion[3];
        for (int i19 = 0; i19 < 3; i19++) {
            // Three strips, 17 apart for a height of 16, at 148, 165 and 182.
            thinBars[i19] = new TextureRegion(gameAtlas, 1160.0f, (i19 * 17) + 148, 88.0f, 16.0f);
        }
        // Uses only ribbons[1] through ribbons[4]. ribbons[0] is not part of this animation.
        animRibbon = new Animation(0.07f, ribbons[1], ribbons[2], ribbons[3], ribbons[4]);
        animGrid = new Animation[8];
        animGridAlt = new Animation[8];
        animGridWide = new Animation[8];
        for (int i20 = 0; i20 < 8; i20++) {
            // Each of the 8 rows becomes a two-frame animation from columns 1 and 2. Column 0 of
            // each grid is only reachable through the arrays.
            animGrid[i20] = new Animation(0.07f, gridCells[i20][1], gridCells[i20][2]);
            animGridAlt[i20] = new Animation(0.07f, gridCellsAlt[i20][1], gridCellsAlt[i20][2]);
            animGridWide[i20] = new Animation(0.07f, gridWide[i20][1], gridWide[i20][2]);
        }
        // Each whole array is passed, so all three frames are used in index order.
        animSpinA = new Animation(0.03f, spinA);
        animSpinB = new Animation(0.03f, spinB);
        shotFrames = new SpriteAnimation[3];
        // The three SpriteAnimation objects share every constructor argument. addFrame returns an
        // object that accepts the next addFrame, which lets three frames be chained on one line.
        shotFrames[0] = new SpriteAnimation(0.03f, 3, 256, 64, false, true);
        shotFrames[0].addFrame(21, 122, -155).addFrame(52, 87, 112).addFrame(0, 48, -6);
        shotFrames[1] = new SpriteAnimation(0.03f, 3, 256, 64, false, true);
        shotFrames[1].addFrame(21, 122, -155).addFrame(52, 87, 112).addFrame(0, 48, -4);
        shotFrames[2] = new SpriteAnimation(0.03f, 3, 256, 64, false, true);
        // The only difference from shotFrames[0] and shotFrames[1] is the last number of the third
        // frame: -6, -4 and -2.
        shotFrames[2].addFrame(21, 122, -155).addFrame(52, 87, 112).addFrame(0, 48, -2);
        animTallCards = new Animation(0.07f, tallCards);
        animThinBars = new Animation(0.07f, thinBars);
        rowSprites = new TextureRegion[6][5];
        rowSprites3 = new TextureRegion[6][3];
        rowWide = new TextureRegion[6][5];
        rowTall = new TextureRegion[6][5];
        for (int i21 = 0; i21 < 6; i21++) {
            // rowTall uses five fixed first offsets rather than a computed step, so its columns
            // are not evenly spaced: the gaps are 186, 193, 191 and 201. Rows are 161 apart.
            rowTall[i21][0] = new TextureRegion(gameAtlas, 663.0f, (i21 * 161) + 1082, 160.0f, 160.0f);
            rowTall[i21][1] = new TextureRegion(gameAtlas, 849.0f, (i21 * 161) + 1082, 160.0f, 160.0f);
            rowTall[i21][2] = new TextureRegion(gameAtlas, 1042.0f, (i21 * 161) + 1082, 160.0f, 160.0f);
            rowTall[i21][3] = new TextureRegion(gameAtlas, 1233.0f, (i21 * 161) + 1082, 160.0f, 160.0f);
            rowTall[i21][4] = new TextureRegion(gameAtlas, 1434.0f, (i21 * 161) + 1082, 160.0f, 160.0f);
            for (int i22 = 0; i22 < 5; i22++) {
                // For example, rowSprites[3][4] starts at 4*129 = 516 and 3*161+1082 = 1565, with
                // size 128 by 160.
                rowSprites[i21][i22] = new TextureRegion(gameAtlas, (i22 * 129) + 0, (i21 * 161) + 1082, 128.0f, 160.0f);
                // rowWide steps 201 per column from 645. For example, column 4 starts at 1449.
                rowWide[i21][i22] = new TextureRegion(gameAtlas, (i22 * 201) + 645, (i21 * 161) + 1082, 200.0f, 160.0f);
                // rowSprites3 has only 3 columns, so just the first three iterations fill it. Its
                // cells start at 1650, 1779 and 1908.
                if (i22 < 3) {
                    rowSprites3[i21][i22] = new TextureRegion(gameAtlas, (i22 * 129) + 1650, (i21 * 161) + 1082, 128.0f, 160.0f);
                }
            }
        }
        animRowA = new Animation[6];
        animRowB = new Animation[6];
        animRowC = new Animation[6];
        animRowD = new Animation[6];
        for (int i23 = 0; i23 < 6; i23++) {
            // Frames come from columns 1 to 4, leaving column 0 out, the same pattern as animGrid.
            animRowA[i23] = new Animation(0.07f, rowSprites[i23][1], rowSprites[i23][2], rowSprites[i23][3], rowSprites[i23][4]);
            // Passes the whole 3-column row array, so every frame is used. The first argument is
            // 0.1f, where the neighbouring animations use 0.07f or 0.06f.
            animRowB[i23] = new Animation(0.1f, rowSprites3[i23]);
            animRowC[i23] = new Animation(0.06f, rowWide[i23]);
            animRowD[i23] = new Animation(0.06f, rowTall[i23]);
        }
        // Assigned before animFiveTiles and animFourBars, because both take tinyDotF as their last
        // frame. Moving those lines above this one would pass null.
        tinyDotF = new TextureRegion(gameAtlas, 704.0f, 268.0f, 8.0f, 8.0f);
        fiveTiles = new TextureRegion[5];
        for (int i24 = 0; i24 < 5; i24++) {
            // Five cells, 161 apart for a width of 160. Index 4 starts at 644.
            fiveTiles[i24] = new TextureRegion(gameAtlas, (i24 * 161) + 0, 518.0f, 160.0f, 160.0f);
        }
        fourBars = new TextureRegion[4];
        for (int i25 = 0; i25 < 4; i25++) {
            // Four bars, 257 apart for a width of 256. Index 3 starts at 771.
            fourBars[i25] = new TextureRegion(gameAtlas, (i25 * 257) + 0, 469.0f, 256.0f, 48.0f);
        }
        // Six frames in all: the five tiles, then tinyDotF as the last frame.
        animFiveTiles = new Animation(0.05f, fiveTiles[0], fiveTiles[1], fiveTiles[2], fiveTiles[3], fiveTiles[4], tinyDotF);
        // Five frames in all: the four bars, then tinyDotF, the same closing frame as
        // animFiveTiles.
        animFourBars = new Animation(0.05f, fourBars[0], fourBars[1], fourBars[2], fourBars[3], tinyDotF);
        thinLines = new TextureRegion[8];
        for (int i26 = 0; i26 < 8; i26++) {
            // Eight strips, 9 apart for a height of 8. Index 7 starts at 7*9+199 = 262.
            thinLines[i26] = new TextureRegion(gameAtlas, 1160.0f, (i26 * 9) + 199, 80.0f, 8.0f);
        }
        tinyDotG = new TextureRegion(gameAtlas, 792.0f, 268.0f, 8.0f, 8.0f);
        tinyDotH = new TextureRegion(gameAtlas, 781.0f, 268.0f, 8.0f, 8.0f);
        tallStrip = new TextureRegion(gameAtlas, 1435.0f, 474.0f, 8.0f, 312.0f);
        buttonSmallA = new TextureRegion(gameAtlas, 1226.0f, 518.0f, 160.0f, 64.0f);
        buttonSmallB = new TextureRegion(gameAtlas, 1226.0f, 583.0f, 160.0f, 64.0f);
        buttonSmallC = new TextureRegion(gameAtlas, 1226.0f, 648.0f, 160.0f, 64.0f);
        wideBannerC = new TextureRegion(gameAtlas, 485.0f, 0.0f, 360.0f, 128.0f);
        smallLabelA = new TextureRegion(gameAtlas, 485.0f, 129.0f, 112.0f, 24.0f);
        smallLabelB = new TextureRegion(gameAtlas, 598.0f, 129.0f, 112.0f, 24.0f);
        menuLabels = new TextureRegion[3];
        for (int i27 = 0; i27 < 3; i27++) {
            // Three cells stacked 25 apart, with the same numbers as sliderParts but cut from
            // gameAtlas.
            menuLabels[i27] = new TextureRegion(gameAtlas, 983.0f, (i27 * 25) + 148, 176.0f, 24.0f);
        }
        gridIconA = new TextureRegion(gameAtlas, 0.0f, 0.0f, 96.0f, 96.0f);
        gridIconB = new TextureRegion(gameAtlas, 97.0f, 0.0f, 96.0f, 96.0f);
        gridIconC = new TextureRegion(gameAtlas, 194.0f, 0.0f, 96.0f, 96.0f);
        gridIconD = new TextureRegion(gameAtlas, 291.0f, 0.0f, 96.0f, 96.0f);
        gridIconE = new TextureRegion(gameAtlas, 388.0f, 0.0f, 96.0f, 96.0f);
        gridIconF = new TextureRegion(gameAtlas, 485.0f, 0.0f, 96.0f, 96.0f);
        gridIconG = new TextureRegion(gameAtlas, 0.0f, 97.0f, 96.0f, 96.0f);
        gridIconH = new TextureRegion(gameAtlas, 97.0f, 97.0f, 96.0f, 96.0f);
        gridIconI = new TextureRegion(gameAtlas, 194.0f, 97.0f, 96.0f, 96.0f);
        gridIconJ = new TextureRegion(gameAtlas, 291.0f, 97.0f, 96.0f, 96.0f);
        gridIconK = new TextureRegion(gameAtlas, 388.0f, 97.0f, 96.0f, 96.0f);
        gridIconL = new TextureRegion(gameAtlas, 485.0f, 97.0f, 96.0f, 96.0f);
        wideStrip = new TextureRegion(gameAtlas, 0.0f, 388.0f, 480.0f, 80.0f);
        pairA = new TextureRegion[2];
        pairB = new TextureRegion[2];
        pairC = new TextureRegion[2];
        pairD = new TextureRegion[2];
        pairE = new TextureRegion[2];
        pairF = new TextureRegion[2];
        pairG = new TextureRegion[2];
        pairGridA = new TextureRegion[2][10];
        pairGridB = new TextureRegion[2][10];
        pairGridC = new TextureRegion[2][10];
        for (int i28 = 0; i28 < 2; i28++) {
            pairA[i28] = new TextureRegion(gameAtlas, 1622.0f, (i28 * 25) + 0, 24.0f, 24.0f);
            pairB[i28] = new TextureRegion(gameAtlas, 1647.0f, (i28 * 25) + 0, 24.0f, 24.0f);
            // pairC is cut from otherAtlas inside a loop that otherwise uses gameAtlas. Its
            // numbers match otherPairs.
            pairC[i28] = new TextureRegion(otherAtlas, 852.0f, (i28 * 17) + 233, 16.0f, 16.0f);
            pairD[i28] = new TextureRegion(gameAtlas, 1589.0f, (i28 * 25) + 0, 32.0f, 24.0f);
            // pairE is also cut from otherAtlas, with the same numbers as otherPairsC.
            pairE[i28] = new TextureRegion(otherAtlas, 1473.0f, (i28 * 49) + 50, 64.0f, 48.0f);
            pairF[i28] = new TextureRegion(gameAtlas, 752.0f, (i28 * 17) + 233, 16.0f, 16.0f);
            pairG[i28] = new TextureRegion(gameAtlas, 1435.0f, (i28 * 25) + 0, 24.0f, 24.0f);
            for (int i29 = 0; i29 < 10; i29++) {
                // The same grid layout as digitGridA, cut from gameAtlas. For example,
                // pairGridA[0][9] starts at 735 and 233.
                pairGridA[i28][i29] = new TextureRegion(gameAtlas, (i29 * 17) + 582, (i28 * 17) + 233, 16.0f, 16.0f);
                pairGridB[i28][i29] = new TextureRegion(gameAtlas, (i29 * 25) + 983, (i28 * 25) + 0, 24.0f, 24.0f);
                // The 49 step fits 48-sized cells. For example, pairGridC[1][9] starts at 9*49+983
                // = 1424 and 99.
                pairGridC[i28][i29] = new TextureRegion(gameAtlas, (i29 * 49) + 983, (i28 * 49) + 50, 48.0f, 48.0f);
            }
        }
        cardA = new TextureRegion(gameAtlas, 0.0f, 194.0f, 96.0f, 96.0f);
        cardB = new TextureRegion(gameAtlas, 97.0f, 194.0f, 96.0f, 96.0f);
        cardC = new TextureRegion(gameAtlas, 194.0f, 194.0f, 96.0f, 96.0f);
        cardD = new TextureRegion(gameAtlas, 291.0f, 194.0f, 96.0f, 96.0f);
        cardE = new TextureRegion(gameAtlas, 485.0f, 194.0f, 96.0f, 96.0f);
        // cardF takes its second offset, 97, from the row above. It has the same numbers as
        // gridIconI.
        cardF = new TextureRegion(gameAtlas, 194.0f, 97.0f, 96.0f, 96.0f);
        cardG = new TextureRegion(gameAtlas, 388.0f, 194.0f, 96.0f, 96.0f);
        cardStripB = new TextureRegion[8];
        for (int i30 = 0; i30 < 8; i30++) {
            // Eight cells on one row, 97 apart, with the second offset at 291.
            cardStripB[i30] = new TextureRegion(gameAtlas, (i30 * 97) + 0, 291.0f, 96.0f, 96.0f);
        }
        tinyDotI = new TextureRegion(gameAtlas, 715.0f, 268.0f, 8.0f, 8.0f);
        tinyDotJ = new TextureRegion(gameAtlas, 726.0f, 268.0f, 8.0f, 8.0f);
        tinyDotK = new TextureRegion(gameAtlas, 759.0f, 268.0f, 8.0f, 8.0f);
        tinyDotL = new TextureRegion(gameAtlas, 748.0f, 268.0f, 8.0f, 8.0f);
        tinyDotM = new TextureRegion(gameAtlas, 737.0f, 268.0f, 8.0f, 8.0f);
        // The only small region here whose second offset is 278. Its neighbours use 268.
        tinyDotN = new TextureRegion(gameAtlas, 582.0f, 278.0f, 8.0f, 8.0f);
        digitTiles = new TextureRegion[10];
        for (int i31 = 0; i31 < 10; i31++) {
            // The same step of 11 for 8-wide cells as digitStrip, but cut from gameAtlas.
            digitTiles[i31] = new TextureRegion(gameAtlas, (i31 * 11) + 583, 268.0f, 8.0f, 8.0f);
        }
        // Plays the ten digit tiles in ascending order. The array must be filled by the loop above
        // first.
        animDigitsB = new Animation(0.02f, digitTiles);
        // Same frames in reverse order
        animDigits = new Animation(0.02f, digitTiles[9], digitTiles[8], digitTiles[7], digitTiles[6], digitTiles[5], digitTiles[4], digitTiles[3], digitTiles[2], digitTiles[1], digitTiles[0]);
        tinyDotO = new TextureRegion(gameAtlas, 693.0f, 268.0f, 8.0f, 8.0f);
        // A 720 by 48 region whose second offset is 2000, the largest of any region cut here.
        topBar = new TextureRegion(gameAtlas, 1328.0f, 2000.0f, 720.0f, 48.0f);
    }

    /**
     * Stops the given music without checking GameData.soundEnabled. Pausing and stopping are
     * handled the same way here.
     */
    public static void pauseMusic(Music gVar) {
        gVar.stop();
    }

    /**
     * Each newSound call creates a separate object, even when it repeats a file. For example,
     * crocSOG.ogg is loaded four times into crocSound through crocSoundD, so each must be disposed
     * on its own.
     */
    public static void loadSounds(GLGame gVar) {
        silentSound = gVar.getAudio().newMusic("nullSOG.ogg");
        // Looping is set once at load time, so each play of silentSound repeats until stopMusic or
        // another stop call.
        silentSound.setLooping(true);
        silentSound.setVolume(1.0f);
        keyPressedSound = gVar.getAudio().newSound("keyPressedSOG.ogg");
        whipSound = gVar.getAudio().newSound("whipFast1SOG.ogg");
        errorSound = gVar.getAudio().newSound("error2SOG.ogg");
        crocSound = gVar.getAudio().newSound("crocSOG.ogg");
        plinSound = gVar.getAudio().newSound("plin1SOG.ogg");
        crocSoundB = gVar.getAudio().newSound("crocSOG.ogg");
        crocSoundC = gVar.getAudio().newSound("crocSOG.ogg");
        plinSoundB = gVar.getAudio().newSound("plin1SOG.ogg");
        // Seven slots, each loaded from the same file in its own newSound call.
        zombieNullSounds = new Sound[7];
        zombieNullSounds[0] = gVar.getAudio().newSound("nullSOG.ogg");
        zombieNullSounds[1] = gVar.getAudio().newSound("nullSOG.ogg");
        zombieNullSounds[2] = gVar.getAudio().newSound("nullSOG.ogg");
        zombieNullSounds[3] = gVar.getAudio().newSound("nullSOG.ogg");
        zombieNullSounds[4] = gVar.getAudio().newSound("nullSOG.ogg");
        zombieNullSounds[5] = gVar.getAudio().newSound("nullSOG.ogg");
        zombieNullSounds[6] = gVar.getAudio().newSound("nullSOG.ogg");
        zombieBiteSound = gVar.getAudio().newSound("zombieBite1SOG.ogg");
        smashSoundA = gVar.getAudio().newSound("smash2SOG.ogg");
        smashSoundB = gVar.getAudio().newSound("smash1SOG.ogg");
        // Of the eight slots, indices 1 and 6 load shotShotgun2SOG.ogg and the other six load
        // shotHandgun1SOG.ogg.
        shotSounds = new Sound[8];
        shotSounds[0] = gVar.getAudio().newSound("shotHandgun1SOG.ogg");
        shotSounds[1] = gVar.getAudio().newSound("shotShotgun2SOG.ogg");
        shotSounds[2] = gVar.getAudio().newSound("shotHandgun1SOG.ogg");
        shotSounds[3] = gVar.getAudio().newSound("shotHandgun1SOG.ogg");
        shotSounds[4] = gVar.getAudio().newSound("shotHandgun1SOG.ogg");
        shotSounds[5] = gVar.getAudio().newSound("shotHandgun1SOG.ogg");
        shotSounds[6] = gVar.getAudio().newSound("shotShotgun2SOG.ogg");
        shotSounds[7] = gVar.getAudio().newSound("shotHandgun1SOG.ogg");
        smashSoundC = gVar.getAudio().newSound("smash2SOG.ogg");
        smashSoundD = gVar.getAudio().newSound("smash1SOG.ogg");
        // The last load here. releaseSounds disposes this field last as well.
        crocSoundD = gVar.getAudio().newSound("crocSOG.ogg");
    }
}
