/*
 * Runs one side-scrolling stage on top of the shared GameEngine held in LevelRules.game. Each
 * update reads touches and turns them into the engine's moveLeft, moveRight and autoFire flags or
 * into StageTimer and LevelRules calls, and it advances the engine only while state is 0. The
 * state field switches between play (0), a menu opened by the back box or by pause (1), and a menu
 * shown once engine.endState reaches 1 (2), with an opt-in dialog that can cover either menu.
 * present centers the world camera, then draws the world, the HUD and the StageTimer overlay in
 * one sprite batch, and engine events reach the screen only through buttonListener as sounds.
 */
package stickman.zombie.shooterr;

import fighting.framework.impl.GLGame;
import fighting.geometry.Box;
import fighting.geometry.Collision;
import fighting.geometry.Vector2;
import fighting.framework.gl.Camera2D;
import fighting.framework.gl.SpriteBatcher;
import fighting.framework.screen.Screen;
import fighting.framework.input.TouchEvent;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class ShooterGameScreen extends Screen {
   /**
    * These are the highlight ids for the three attack slots, indexed by slot. They must stay
    * distinct from 0 (none) and 3 (heal).
    */
   public static final int[] slotSelectIds = new int[]{4, 5, 6};
   /**
    * World camera. Its x follows the player, or stays at 360 in fast mode, and the HUD is also
    * drawn through it by adding offsetX.
    */
   Camera2D viewport;
   /**
    * Never moved after construction and used only to turn raw touches into the fixed 720x480
    * screen space, so every Box below is tested in screen coordinates.
    */
   Camera2D hudViewport;
   SpriteBatcher spriteBatch;
   Vector2 touchPoint;
   /**
    * Shared engine taken from LevelRules.game. The constructor overwrites its listener, so the
    * most recently built screen receives its events.
    */
   GameEngine stage;
   Box moveLeftRect;
   Box moveRightRect;
   Box healRect;
   /**
    * Attack slot boxes. Index i here matches stage.selectTarget(i) and slotSelectIds[i].
    */
   Box[] slotRects;
   /**
    * Outside fast mode these three boxes cover the same spot, 264 to 456, centered on the 720-wide
    * screen. In fast mode prev and next start 48 left of their target x.
    */
   Box prevRect;
   Box nextRect;
   Box playRect;
   /**
    * Top-right 64x64 corner, 656 to 720 by 416 to 480, under the icon drawHud draws at offsetX +
    * 688, 456.
    */
   Box backRect;
   /**
    * Menu grid of two rows of three, one on each icon drawn in drawHud for state 1. For example
    * modeRect1 spans 164 to 260 by 266 to 362 and is centered on the icon at 212, 314.
    */
   Box modeRect1;
   Box modeRect2;
   Box modeRect3;
   Box optionRect1;
   Box optionRect2;
   Box optionRect3;
   /**
    * Row of four boxes for the state 2 menu, centered on the icons drawn at 168, 296, 424 and 552
    * with y 130.
    */
   Box levelRect1;
   Box levelRect2;
   Box levelRect3;
   Box levelRect4;
   /**
    * Two halves of the dialog, 160 to 360 and 360 to 560. They hold the buttons drawn centered at
    * x 265 and 455.
    */
   Box confirmRect;
   Box cancelRect;
   /**
    * Menus and the dialog act only on a release that follows a press this screen has seen, so a
    * finger that was already down when a menu opened does not trigger a box.
    */
   boolean wasTouched;
   /**
    * These flags are set by a menu release and consumed at the top of the next update. If the show
    * call returns false, the dialog opens instead.
    */
   boolean pendingAchievements;
   boolean pendingLeaderboards;
   /**
    * While true, every touch goes to the confirm and cancel boxes and the state menus get none.
    */
   boolean dialogVisible;
   /**
    * Set by confirm so that sign-in runs at the start of the next update, which then returns
    * before anything else that frame.
    */
   boolean pendingSignIn;
   /**
    * Pointer that owns movement (Id1) and pointer that owns attack or heal (Id2). Both start at
    * -1, which matches no pointer.
    */
   int pendingTouchId1;
   int pendingTouchId2;
   /**
    * Left edge of the visible world, recomputed in every present. With the player at x 1000 and a
    * 720-wide frustum it is 1000 - 360 = 640, so a HUD sprite at offsetX + 20 lands 20 px from the
    * screen edge.
    */
   float offsetX;
   /**
    * 0 when no movement is held, 1 for left and 2 for right. drawHud lowers the matching move card
    * by 8 px.
    */
   int selectedSlot;
   float selectedScale;
   int selectedButton;
   float selectedTimer;
   /**
    * 0 means the engine runs. 1 and 2 are the menus handled in update and drawn in drawHud.
    */
   int state;
   /**
    * Maps engine events to sounds. onHit, onFire and onSpawn do nothing.
    */
   GameEngine.GameListener buttonListener = new GameEngine.GameListener() {
      @Override
      public void onStrike() {
         GameAssets.playIfEnabled(GameAssets.smashSoundA);
      }

      @Override
      public void onHit(int value) {
      }

      @Override
      public void onFire(int value) {
      }

      @Override
      public void onCharge(int unitId) {
         // The shot sound is picked by the level index GameData gives for the charging unit, so
         // that index must lie within shotSounds.
         GameAssets.playIfEnabled(GameAssets.shotSounds[GameData.getLevelIndex(unitId)]);
      }

      @Override
      public void onSpawn(int value) {
      }

      @Override
      public void onStart() {
         GameAssets.playIfEnabled(GameAssets.zombieBiteSound);
      }

      @Override
      public void onIdle() {
         GameAssets.playIfEnabled(GameAssets.smashSoundC);
      }

      @Override
      public void onEnd() {
         GameAssets.playIfEnabled(GameAssets.smashSoundB);
      }

      @Override
      public void onHeal() {
         GameAssets.playIfEnabled(GameAssets.crocSoundD);
      }

      @Override
      public void onFinish() {
         GameAssets.playIfEnabled(GameAssets.smashSoundD);
      }
   };

   public ShooterGameScreen(GLGame game, boolean resetTimer, boolean advanceRound) {
      super(game);
      // The listener is attached before LevelRules.advanceRound runs, so anything the engine
      // reports from then on goes to this screen.
      this.stage = LevelRules.game;
      this.stage.listener = this.buttonListener;
      LevelRules.advanceRound(advanceRound);
      // Both cameras use the same 720x480 frustum. Only the world camera is ever moved.
      this.viewport = new Camera2D(this.glGraphics, 720.0F, 480.0F);
      this.hudViewport = new Camera2D(this.glGraphics, 720.0F, 480.0F);
      // The batcher belongs to the game object, which is why dispose releases nothing.
      this.spriteBatch = this.game.batcher;
      this.touchPoint = new Vector2();
      // This is a bottom row of six 120-wide buttons, each 136 tall: left at x 0, right at 120,
      // heal at 240, and the attack slots at 360, 480 and 600.
      this.moveLeftRect = new Box(0.0F, 0.0F, 120.0F, 136.0F);
      this.moveRightRect = new Box(120.0F, 0.0F, 120.0F, 136.0F);
      this.healRect = new Box(240.0F, 0.0F, 120.0F, 136.0F);
      this.slotRects = new Box[3];

      for(int i = 0; i < 3; ++i) {
         this.slotRects[i] = new Box((float)(360 + i * 120), 0.0F, 120.0F, 136.0F);
      }

      // In fast mode the screen does not scroll, so the prev and next boxes are placed from the
      // target x values themselves.
      int rectX = LevelRules.fastMode ? LevelRules.getTargetLow() - 48 : 264;
      this.prevRect = new Box((float)rectX, 328.0F, 192.0F, 96.0F);
      rectX = LevelRules.fastMode ? LevelRules.getTargetHigh() - 48 : 264;
      this.nextRect = new Box((float)rectX, 328.0F, 192.0F, 96.0F);
      this.playRect = new Box(264.0F, 328.0F, 192.0F, 96.0F);
      this.backRect = new Box(656.0F, 416.0F, 64.0F, 64.0F);
      this.modeRect1 = new Box(164.0F, 266.0F, 96.0F, 96.0F);
      this.modeRect2 = new Box(312.0F, 266.0F, 96.0F, 96.0F);
      this.modeRect3 = new Box(460.0F, 266.0F, 96.0F, 96.0F);
      this.optionRect1 = new Box(164.0F, 118.0F, 96.0F, 96.0F);
      this.optionRect2 = new Box(312.0F, 118.0F, 96.0F, 96.0F);
      this.optionRect3 = new Box(460.0F, 118.0F, 96.0F, 96.0F);
      this.levelRect1 = new Box(120.0F, 82.0F, 96.0F, 96.0F);
      this.levelRect2 = new Box(248.0F, 82.0F, 96.0F, 96.0F);
      this.levelRect3 = new Box(376.0F, 82.0F, 96.0F, 96.0F);
      this.levelRect4 = new Box(504.0F, 82.0F, 96.0F, 96.0F);
      this.confirmRect = new Box(160.0F, 114.0F, 200.0F, 96.0F);
      this.cancelRect = new Box(360.0F, 114.0F, 200.0F, 96.0F);
      this.wasTouched = false;
      this.pendingAchievements = false;
      this.pendingLeaderboards = false;
      this.dialogVisible = false;
      this.pendingSignIn = false;
      this.selectedSlot = 0;
      this.selectedScale = 0.0F;
      this.selectedButton = 0;
      this.selectedTimer = 0.0F;
      this.state = 0;
      this.startMusic();
      Analytics.logEvent("GameScreen");
      this.pendingTouchId1 = -1;
      this.pendingTouchId2 = -1;
      this.offsetX = 0.0F;
      // Each time the screen is built, scores and achievements are submitted and
      // GameData.grantBonus runs.
      this.submitScores();
      GameData.grantBonus();
      // When resetTimer is false, StageTimer keeps whatever it was doing when the screen was
      // built.
      if (resetTimer) {
         StageTimer.reset();
      }

   }

   /**
    * Records the held movement direction. Passing 0 clears it.
    */
   private void setSelectedSlot(int slotIndex) {
      this.selectedSlot = slotIndex;
      this.selectedScale = slotIndex == 0 ? 0.0F : 0.05F;
   }

   /**
    * Draws the player as stacked sprites in call order, so later calls appear on top. State 0 uses
    * first frames only, state 1 animates just the ribbon, state 2 animates every layer on
    * stateTime, and state 3 draws one tall-card animation alone. A locked weapon uses the spin and
    * shot layers; an unlocked one uses the grid rows indexed by currentWeapon. GameData.coins
    * indexes cardStrip, so it must stay within that array. The health bar is added only while the
    * player is alive.
    */
   private void drawPlayer(Fighter player) {
      // This value picks the shot frames and bar strip for locked units, so it must be a valid
      // index into both arrays.
      int colorIndex = GameData.getUnitBonus(this.stage.currentWeapon);
      switch(player.state) {
      case 0:
         if (GameData.isLocked(this.stage.currentWeapon)) {
            this.spriteBatch.drawFacing(player.position.x, player.baseY, player.direction, GameAssets.spinA[0]);
            this.spriteBatch.drawFacing(player.position.x, player.baseY, player.direction, GameAssets.ribbons[0]);
            this.spriteBatch.drawAnimatedFacing(player.position.x, player.baseY, player.direction, 0.0F, GameAssets.shotFrames[colorIndex], GameAssets.bars256[colorIndex]);
            this.spriteBatch.drawFacing(player.position.x, player.baseY, player.direction, GameAssets.spinB[0]);
            this.spriteBatch.drawFacing(player.position.x, player.baseY + 64.0F, player.direction, GameAssets.cardStrip[GameData.coins]);
         } else {
            this.spriteBatch.drawFacing(player.position.x, player.baseY + 64.0F, player.direction, GameAssets.gridCells[this.stage.currentWeapon][0]);
            this.spriteBatch.drawFacing(player.position.x, player.baseY, player.direction, GameAssets.ribbons[0]);
            this.spriteBatch.drawFacing(player.position.x, player.baseY + 64.0F, player.direction, GameAssets.cardStrip[GameData.coins]);
            this.spriteBatch.drawFacing(player.position.x, player.baseY + 52.0F, player.direction, GameAssets.gridWide[this.stage.currentWeapon][0]);
            this.spriteBatch.drawFacing(player.position.x, player.baseY + 64.0F, player.direction, GameAssets.gridCellsAlt[this.stage.currentWeapon][0]);
         }
         break;
      case 1:
         if (GameData.isLocked(this.stage.currentWeapon)) {
            this.spriteBatch.drawFacing(player.position.x, player.baseY, player.direction, GameAssets.spinA[0]);
            this.spriteBatch.drawFacing(player.position.x, player.baseY, player.direction, GameAssets.animRibbon.getKeyFrame(player.stateTime, 0));
            this.spriteBatch.drawAnimatedFacing(player.position.x, player.baseY, player.direction, 0.0F, GameAssets.shotFrames[colorIndex], GameAssets.bars256[colorIndex]);
            this.spriteBatch.drawFacing(player.position.x, player.baseY, player.direction, GameAssets.spinB[0]);
            this.spriteBatch.drawFacing(player.position.x, player.baseY + 64.0F, player.direction, GameAssets.cardStrip[GameData.coins]);
         } else {
            this.spriteBatch.drawFacing(player.position.x, player.baseY + 64.0F, player.direction, GameAssets.gridCells[this.stage.currentWeapon][0]);
            this.spriteBatch.drawFacing(player.position.x, player.baseY, player.direction, GameAssets.animRibbon.getKeyFrame(player.stateTime, 0));
            this.spriteBatch.drawFacing(player.position.x, player.baseY + 64.0F, player.direction, GameAssets.cardStrip[GameData.coins]);
            this.spriteBatch.drawFacing(player.position.x, player.baseY + 52.0F, player.direction, GameAssets.gridWide[this.stage.currentWeapon][0]);
            this.spriteBatch.drawFacing(player.position.x, player.baseY + 64.0F, player.direction, GameAssets.gridCellsAlt[this.stage.currentWeapon][0]);
         }
         break;
      case 2:
         if (GameData.isLocked(this.stage.currentWeapon)) {
            this.spriteBatch.drawFacing(player.position.x, player.baseY, player.direction, GameAssets.animSpinA.getKeyFrame(player.stateTime, 1));
            this.spriteBatch.drawFacing(player.position.x, player.baseY, player.direction, GameAssets.ribbons[0]);
            this.spriteBatch.drawAnimatedFacing(player.position.x, player.baseY, player.direction, player.stateTime, GameAssets.shotFrames[colorIndex], GameAssets.bars256[colorIndex]);
            this.spriteBatch.drawFacing(player.position.x, player.baseY, player.direction, GameAssets.animSpinB.getKeyFrame(player.stateTime, 1));
            this.spriteBatch.drawFacing(player.position.x, player.baseY + 64.0F, player.direction, GameAssets.cardStrip[GameData.coins]);
         } else {
            this.spriteBatch.drawFacing(player.position.x, player.baseY + 64.0F, player.direction, GameAssets.animGrid[this.stage.currentWeapon].getKeyFrame(player.stateTime, 1));
            this.spriteBatch.drawFacing(player.position.x, player.baseY, player.direction, GameAssets.ribbons[0]);
            this.spriteBatch.drawFacing(player.position.x, player.baseY + 64.0F, player.direction, GameAssets.cardStrip[GameData.coins]);
            this.spriteBatch.drawFacing(player.position.x, player.baseY + 52.0F, player.direction, GameAssets.animGridWide[this.stage.currentWeapon].getKeyFrame(player.stateTime, 1));
            this.spriteBatch.drawFacing(player.position.x, player.baseY + 64.0F, player.direction, GameAssets.animGridAlt[this.stage.currentWeapon].getKeyFrame(player.stateTime, 1));
         }
         break;
      case 3:
         this.spriteBatch.drawFacing(player.position.x, player.baseY, player.direction, GameAssets.animTallCards.getKeyFrame(player.stateTime, 1));
      }

      if (player.isAlive()) {
         this.drawPlayerHealth(player);
      }

   }

   /**
    * Picks the enemy's sprite row by its variant and state. State 1 scales its frame time by
    * animRate, and states 0 to 3 are the only ones drawn.
    */
   private void drawUnit(Enemy zombie) {
      switch(zombie.state) {
      case 0:
         this.spriteBatch.drawFacing(zombie.position.x, zombie.baseY, zombie.direction, GameAssets.rowSprites[zombie.variant][0]);
         break;
      case 1:
         this.spriteBatch.drawFacing(zombie.position.x, zombie.baseY, zombie.direction, GameAssets.animRowA[zombie.variant].getScaledKeyFrame(zombie.stateTime, zombie.animRate, 0));
         break;
      case 2:
         this.spriteBatch.drawFacing(zombie.position.x, zombie.baseY, zombie.direction, GameAssets.animRowB[zombie.variant].getKeyFrame(zombie.stateTime, 1));
         break;
      case 3:
         // In state 3 the facing flag chooses between two animation rows. The bar below gets width
         // direction * 256, so its sign follows direction.
         if (zombie.facingLeft) {
            this.spriteBatch.drawFacing(zombie.position.x, zombie.baseY, zombie.direction, GameAssets.animRowD[zombie.variant].getKeyFrame(zombie.stateTime, 1));
         } else {
            this.spriteBatch.drawFacing(zombie.position.x, zombie.baseY, zombie.direction, GameAssets.animRowC[zombie.variant].getKeyFrame(zombie.stateTime, 1));
         }

         this.spriteBatch.drawSprite(zombie.position.x + (float)(zombie.direction * 10), zombie.baseY + zombie.lastDamage, (float)(zombie.direction * 256), 48.0F, GameAssets.animFourBars.getKeyFrame(zombie.stateTime, 1));
         break;
      default:
         break;
      }

      if (zombie.isAlive()) {
         // A live enemy's bar points against its knockback sign. Knockback 1 draws it at x - 10
         // with width -256, and the frame comes from idleTimer rather than stateTime.
         this.spriteBatch.drawSprite(zombie.position.x + (float)(zombie.knockback * 10 * -1), zombie.baseY + zombie.lastDamage, (float)(zombie.knockback * 256 * -1), 48.0F, GameAssets.animFourBars.getKeyFrame(zombie.idleTimer, 1));
         this.drawPlayerHealth(zombie);
      }

   }

   /**
    * Highlights one HUD card. Passing 0 clears it.
    */
   private void setHighlight(int buttonId) {
      this.selectedButton = buttonId;
      // 0 means no button, 3 is heal, and 4 to 6 are the three slots. Any nonzero id starts the
      // 0.05 s countdown in updateHoldTimer.
      this.selectedTimer = buttonId == 0 ? 0.0F : 0.05F;
   }

   /**
    * Shared by the player and enemies, at 8 px per health point. The fill starts at the left end
    * of the track. For maxHealth 10 and health 6, the backing is 84 wide, the track runs from x -
    * 40 to x + 40, and the 48-wide fill is centered at x - 40 + 24 = x - 16, so it ends at x + 8.
    * Both halvings divide a multiple of 8, so the integer division loses nothing.
    */
   private void drawPlayerHealth(Fighter player) {
      this.spriteBatch.drawSprite(player.position.x, player.barY + 40.0F, (float)(player.maxHealth * 8 + 4), 12.0F, GameAssets.digitTiles[9]);
      this.spriteBatch.drawSprite(player.position.x, player.barY + 40.0F, (float)(player.maxHealth * 8), 8.0F, GameAssets.tinyDotJ);
      this.spriteBatch.drawSprite(player.position.x - (float)(player.maxHealth * 8 / 2) + (float)(player.health * 8 / 2), player.barY + 40.0F, (float)(player.health * 8), 8.0F, GameAssets.tinyDotI);
   }

   /**
    * With a melee weapon the highlight is held until the touch ends. Otherwise it clears once the
    * 0.05 s set by setHighlight has been used up by delta.
    */
   private void updateHoldTimer(float delta) {
      if (this.selectedButton != 0) {
         if (GameData.isMeleeUnit(this.stage.currentWeapon)) {
            return;
         }

         this.selectedTimer -= delta;
         if (this.selectedTimer <= 0.0F) {
            this.selectedButton = 0;
         }
      }

   }

   /**
    * Called at construction, when the back box opens the menu, and when the stage ends.
    */
   private void submitScores() {
      PlayServices.submitScores();
      PlayServices.submitAchievements();
   }

   /**
    * Runs only from the play branch of update, which it leaves by setting state 2, so the music
    * pause, submission, analytics call and save happen once per ending.
    */
   private void updateTransition(float delta) {
      if (this.stage.endState == 1) {
         this.state = 2;
         this.pauseMusic();
         this.submitScores();
         Analytics.onPause();
         GameData.saveGame(this.game.getFileIO());
      }

   }

   private void startMusic() {
      GameAssets.playIfEnabled(GameAssets.silentSound);
   }

   /**
    * Background first, then units, then bullets, so bullets appear over fighters.
    */
   private void drawWorld(float delta) {
      this.drawBackground();
      this.drawUnits();
      this.drawBullets();
   }

   private void pauseMusic() {
      GameAssets.pauseMusic(GameAssets.silentSound);
   }

   private void resumeMusic() {
      GameAssets.resumeMusic(GameAssets.silentSound);
   }

   /**
    * Fast mode draws a fixed scene. The other branch tiles around the player, snapped to the tile
    * grid. For player x 1000, 1000 % 96 = 40, so startX = 480 and the 15 tiles cover 480 to 1920,
    * which includes the visible 640 to 1360. The 120-wide panels snap the same way. The edge
    * panels centered at -60 and 7260 sit just outside the world edges 0 and 7200.
    */
   private void drawBackground() {
      int i;
      int j;
      if (LevelRules.fastMode) {
         for(i = 0; i < 4; ++i) {
            for(j = 0; j < 8; ++j) {
               this.spriteBatch.drawSprite(48 + j * 96, 64 + i * 128, 96.0F, 128.0F, GameAssets.cardBackB);
            }
         }

         for(i = 0; i < 6; ++i) {
            this.spriteBatch.drawSprite(60 + i * 120, 80.0F, 120.0F, 160.0F, GameAssets.cardPanelC);
         }

         for(i = 0; i < 3; ++i) {
            this.spriteBatch.drawSprite(0.0F, 80 + i * 160, 120.0F, 160.0F, GameAssets.cardPanelD);
            this.spriteBatch.drawSprite(720.0F, 80 + i * 160, 120.0F, 160.0F, GameAssets.cardPanelD);
         }

         this.spriteBatch.drawFacing(360.0F, 160.0F, 1, GameAssets.footerBanner);
         if (GameData.level == 0) {
            this.spriteBatch.drawFacing((float)LevelRules.getTargetLow(), 160.0F, 1, GameAssets.wideTileA);
         } else {
            this.spriteBatch.drawFacing((float)LevelRules.getTargetLow(), 160.0F, 1, GameAssets.tallTileA);
            // In fast mode the low marker shows level and the high one level + 1. The scrolling
            // branch below shows level + 2 on the high marker.
            DigitRenderer.drawIconNumber((float)LevelRules.getTargetLow(), 282.0F, GameData.level, 1, 0);
         }

         this.spriteBatch.drawFacing((float)LevelRules.getTargetHigh(), 160.0F, 1, GameAssets.tallTileA);
         DigitRenderer.drawIconNumber((float)LevelRules.getTargetHigh(), 282.0F, GameData.level + 1, 1, 0);
      } else {
         // Subtracting the remainder aligns tiles to multiples of 96 in world space, so they move
         // with the world as the camera follows the player.
         float startX = this.stage.player.position.x - 480.0F - this.stage.player.position.x % 96.0F;

         for(i = 0; i < 4; ++i) {
            for(j = 0; j < 15; ++j) {
               this.spriteBatch.drawSprite(48.0F + ((float)(j * 96) + startX), (float)(64 + i * 128), 96.0F, 128.0F, GameAssets.cardBackA);
            }
         }

         float panelStartX = this.stage.player.position.x - 480.0F - this.stage.player.position.x % 120.0F;

         for(j = 0; j < 10; ++j) {
            this.spriteBatch.drawSprite(60.0F + ((float)(j * 120) + panelStartX), 80.0F, 120.0F, 160.0F, GameAssets.cardPanelA);
         }

         for(j = 0; j < 3; ++j) {
            this.spriteBatch.drawSprite(-60.0F, (float)(80 + j * 160), 120.0F, 160.0F, GameAssets.cardPanelB);
            this.spriteBatch.drawSprite(7260.0F, (float)(80 + j * 160), 120.0F, 160.0F, GameAssets.cardPanelB);
         }

         if (GameData.level == 0) {
            this.spriteBatch.drawFacing((float)LevelRules.getTargetLow(), 160.0F, 1, GameAssets.tallTileA);
            this.spriteBatch.drawFacing((float)LevelRules.getTargetLow(), 260.0F, 1, GameAssets.smallTabC);
         } else {
            this.spriteBatch.drawFacing((float)LevelRules.getTargetLow(), 160.0F, 1, GameAssets.tallTileA);
            DigitRenderer.drawIconNumber((float)LevelRules.getTargetLow(), 282.0F, GameData.level, 1, 0);
            this.spriteBatch.drawFacing((float)(LevelRules.getTargetLow() + 60 + 24), 250.0F, 1, GameAssets.squareIconB);
         }

         this.spriteBatch.drawFacing((float)LevelRules.getTargetHigh(), 160.0F, 1, GameAssets.tallTileA);
         DigitRenderer.drawIconNumber((float)LevelRules.getTargetHigh(), 282.0F, GameData.level + 2, 1, 0);
         this.spriteBatch.drawFacing((float)(LevelRules.getTargetHigh() + 60 + 24), 250.0F, 1, GameAssets.squareIconA);
      }

   }

   // Zombies in state 3 go behind everything; the player in state 2 or 3 goes behind the other zombies.
   private void drawUnits() {
      Enemy[] enemies = this.stage.enemies;
      int count = enemies.length;

      Enemy zombie;
      int index;
      for(index = 0; index < count; ++index) {
         zombie = enemies[index];
         if (zombie.state == 3) {
            this.drawUnit(zombie);
         }
      }

      // The player in state 2 or 3 is drawn between the two enemy passes, above enemies in state 3
      // and below the others.
      if (this.stage.player.state == 2 || this.stage.player.state == 3) {
         this.drawPlayer(this.stage.player);
      }

      for(index = 0; index < count; ++index) {
         zombie = enemies[index];
         if (zombie.state != 3) {
            this.drawUnit(zombie);
         }
      }

      if (this.stage.player.state != 2 && this.stage.player.state != 3) {
         this.drawPlayer(this.stage.player);
      }

   }

   private void drawBullets() {
      // Only bullets in state 0 are drawn, each as a line direction * 80 long using the thinLines
      // entry at typeIndex.
      for (Bullet bullet : this.stage.bullets) {
         if (bullet.state == 0) {
            this.spriteBatch.drawSprite(bullet.position.x, bullet.position.y, (float)(bullet.direction * 80), 8.0F, GameAssets.thinLines[bullet.typeIndex]);
         }
      }

   }

   /**
    * The HUD is drawn through the world camera, so every x adds offsetX to stay fixed on screen. A
    * pressed card is drawn 8 px lower. In state 0 the slot cards are 116 apart, starting at
    * offsetX + 418.
    */
   private void drawHud() {
      int groupIndex;
      int textureId;
      switch(this.state) {
      case 0:
         this.drawTopBar();
         this.spriteBatch.drawSprite(this.offsetX + 720.0F - 32.0F, 456.0F, 24.0F, 24.0F, GameAssets.pairA[1]);
         if (!LevelRules.fastMode) {
            this.drawProgressBar();
         }

         // Only one target marker shows at a time: the low one first, then the high one, then, in
         // fast mode, the center play marker. The low marker is hidden in fast mode at level 0,
         // where its box does nothing either.
         if (LevelRules.isAtLowTarget()) {
            if (GameData.level != 0 || !LevelRules.fastMode) {
               this.spriteBatch.drawSprite((float)LevelRules.getTargetLow(), 376.0F, 96.0F, 96.0F, GameAssets.cardG);
            }
         } else if (LevelRules.isAtHighTarget()) {
            this.spriteBatch.drawSprite((float)LevelRules.getTargetHigh(), 376.0F, 96.0F, 96.0F, GameAssets.cardG);
         } else if (LevelRules.fastMode && LevelRules.isNearCenter()) {
            this.spriteBatch.drawSprite(360.0F, 376.0F, 96.0F, 96.0F, GameAssets.cardF);
         }

         this.spriteBatch.drawSprite(this.offsetX + 22.0F + 48.0F, (float)(68 - (this.selectedSlot == 1 ? 8 : 0)), 96.0F, 96.0F, GameAssets.cardA);
         this.spriteBatch.drawSprite(this.offsetX + 138.0F + 48.0F, (float)(68 - (this.selectedSlot == 2 ? 8 : 0)), 96.0F, 96.0F, GameAssets.cardB);
         this.spriteBatch.drawSprite(this.offsetX + 254.0F + 48.0F, (float)(68 - (this.selectedButton == 3 ? 8 : 0)), 96.0F, 96.0F, GameAssets.cardC);
         // The heal card shows the stock of item 8, and cardE covers it when hasItem(8) is false.
         DigitRenderer.drawNumber(this.offsetX + 254.0F + 96.0F - 14.0F, (float)(42 - (this.selectedButton == 3 ? 8 : 0)), GameData.itemCounts[8], 2, 0, false);
         if (!GameData.hasItem(8)) {
            this.spriteBatch.drawSprite(this.offsetX + 254.0F + 48.0F, (float)(68 - (this.selectedButton == 3 ? 8 : 0)), 96.0F, 96.0F, GameAssets.cardE);
         }

         for(groupIndex = 0; groupIndex < 3; ++groupIndex) {
            // The value read from skillLevels is used both as the sprite index into cardStripB and
            // as the item index for counts and the empty cover. Locked entries show no count.
            textureId = GameData.skillLevels[groupIndex];
            this.spriteBatch.drawSprite(this.offsetX + 370.0F + (float)(groupIndex * 116) + 48.0F, (float)(68 - (this.selectedButton == slotSelectIds[groupIndex] ? 8 : 0)), 96.0F, 96.0F, GameAssets.cardD);
            this.spriteBatch.drawSprite(this.offsetX + 370.0F + (float)(groupIndex * 116) + 48.0F, (float)(68 - (this.selectedButton == slotSelectIds[groupIndex] ? 8 : 0)), 96.0F, 96.0F, GameAssets.cardStripB[textureId]);
            if (!GameData.isLocked(textureId)) {
               DigitRenderer.drawNumber(this.offsetX + 370.0F + (float)(groupIndex * 116) + 96.0F - 14.0F, (float)(42 - (this.selectedButton == slotSelectIds[groupIndex] ? 8 : 0)), GameData.itemCounts[textureId], 2, 0, false);
               if (!GameData.hasItem(textureId)) {
                  this.spriteBatch.drawSprite(this.offsetX + 370.0F + (float)(groupIndex * 116) + 48.0F, (float)(68 - (this.selectedButton == slotSelectIds[groupIndex] ? 8 : 0)), 96.0F, 96.0F, GameAssets.cardE);
               }
            }
         }

         return;
      case 1:
         this.drawTopBar();
         this.spriteBatch.drawSprite(this.offsetX + 360.0F, 216.0F, 720.0F, 432.0F, GameAssets.digitTiles[4]);
         // The sign-in label is picked by PlayServices.signInState, which must be a valid index
         // into menuLabels.
         this.spriteBatch.drawSprite(this.offsetX + 720.0F - 88.0F, 12.0F, 176.0F, 24.0F, GameAssets.menuLabels[PlayServices.signInState]);
         // The dialog layer is drawn over the menu. Its two buttons, 185 to 345 and 375 to 535
         // wide, sit inside confirmRect and cancelRect.
         if (this.dialogVisible) {
            this.spriteBatch.drawSprite(this.offsetX + 360.0F, 240.0F, 720.0F, 480.0F, GameAssets.digitTiles[4]);
            this.spriteBatch.drawSprite(this.offsetX + 360.0F, 240.0F, 480.0F, 352.0F, GameAssets.tinyDotH);
            this.spriteBatch.drawSprite(this.offsetX + 360.0F, 240.0F, 440.0F, 312.0F, GameAssets.tallStrip);
            this.spriteBatch.drawSprite(this.offsetX + 360.0F, 284.0F, 360.0F, 128.0F, GameAssets.wideBannerC);
            this.spriteBatch.drawSprite(this.offsetX + 185.0F + 80.0F, 146.0F, 160.0F, 64.0F, GameAssets.buttonSmallA);
            this.spriteBatch.drawSprite(this.offsetX + 185.0F + 80.0F, 146.0F, 112.0F, 24.0F, GameAssets.smallLabelA);
            this.spriteBatch.drawSprite(this.offsetX + 375.0F + 80.0F, 146.0F, 160.0F, 64.0F, GameAssets.buttonSmallA);
            this.spriteBatch.drawSprite(this.offsetX + 375.0F + 80.0F, 146.0F, 112.0F, 24.0F, GameAssets.smallLabelB);
         } else {
            this.spriteBatch.drawSprite(this.offsetX + 164.0F + 48.0F, 314.0F, 96.0F, 96.0F, GameAssets.gridIconA);
            this.spriteBatch.drawSprite(this.offsetX + 312.0F + 48.0F, 314.0F, 96.0F, 96.0F, GameAssets.gridIconB);
            // This icon shows the current sound setting and changes as soon as modeRect3 flips it.
            this.spriteBatch.drawSprite(this.offsetX + 460.0F + 48.0F, 314.0F, 96.0F, 96.0F, GameData.soundEnabled ? GameAssets.gridIconC : GameAssets.gridIconD);
            this.spriteBatch.drawSprite(this.offsetX + 164.0F + 48.0F, 166.0F, 96.0F, 96.0F, GameAssets.gridIconG);
            this.spriteBatch.drawSprite(this.offsetX + 312.0F + 48.0F, 166.0F, 96.0F, 96.0F, GameAssets.gridIconH);
            this.spriteBatch.drawSprite(this.offsetX + 460.0F + 48.0F, 166.0F, 96.0F, 96.0F, GameAssets.gridIconE);
         }

         return;
      case 2:
         this.drawTopBar();
         this.spriteBatch.drawSprite(this.offsetX + 360.0F, 240.0F, 720.0F, 480.0F, GameAssets.tinyDotO);
         this.spriteBatch.drawSprite(this.offsetX + 720.0F - 88.0F, 12.0F, 176.0F, 24.0F, GameAssets.menuLabels[PlayServices.signInState]);
         if (this.dialogVisible) {
            this.spriteBatch.drawSprite(this.offsetX + 360.0F, 240.0F, 720.0F, 480.0F, GameAssets.digitTiles[4]);
            this.spriteBatch.drawSprite(this.offsetX + 360.0F, 240.0F, 480.0F, 352.0F, GameAssets.tinyDotH);
            this.spriteBatch.drawSprite(this.offsetX + 360.0F, 240.0F, 440.0F, 312.0F, GameAssets.tallStrip);
            this.spriteBatch.drawSprite(this.offsetX + 360.0F, 284.0F, 360.0F, 128.0F, GameAssets.wideBannerC);
            this.spriteBatch.drawSprite(this.offsetX + 185.0F + 80.0F, 146.0F, 160.0F, 64.0F, GameAssets.buttonSmallA);
            this.spriteBatch.drawSprite(this.offsetX + 185.0F + 80.0F, 146.0F, 112.0F, 24.0F, GameAssets.smallLabelA);
            this.spriteBatch.drawSprite(this.offsetX + 375.0F + 80.0F, 146.0F, 160.0F, 64.0F, GameAssets.buttonSmallA);
            this.spriteBatch.drawSprite(this.offsetX + 375.0F + 80.0F, 146.0F, 112.0F, 24.0F, GameAssets.smallLabelB);
         } else {
            this.spriteBatch.drawSprite(this.offsetX + 360.0F, 320.0F, 480.0F, 80.0F, GameAssets.wideStrip);
            // The four icons repeat those of modeRect2, optionRect1, optionRect2 and optionRect3.
            // Their boxes do the same thing, except that levelRect1 always starts the timer even
            // in fast mode.
            this.spriteBatch.drawSprite(this.offsetX + 120.0F + 48.0F, 130.0F, 96.0F, 96.0F, GameAssets.gridIconB);
            this.spriteBatch.drawSprite(this.offsetX + 248.0F + 48.0F, 130.0F, 96.0F, 96.0F, GameAssets.gridIconG);
            this.spriteBatch.drawSprite(this.offsetX + 376.0F + 48.0F, 130.0F, 96.0F, 96.0F, GameAssets.gridIconH);
            this.spriteBatch.drawSprite(this.offsetX + 504.0F + 48.0F, 130.0F, 96.0F, 96.0F, GameAssets.gridIconE);
         }

         return;
      default:
      }
   }

   /**
    * Shows level + 1 at the left, total kills in the middle and total score at the right.
    */
   private void drawTopBar() {
      this.spriteBatch.drawSprite(this.offsetX + 360.0F, 456.0F, 720.0F, 48.0F, GameAssets.topBar);
      DigitRenderer.drawIconNumber(this.offsetX + 24.0F, 456.0F, GameData.level + 1, 0, 1);
      DigitRenderer.drawWideIconDigits(this.offsetX + 240.0F, 456.0F, GameData.totalKills, 1, 1, false);
      DigitRenderer.drawIconDigits(this.offsetX + 480.0F, 456.0F, GameData.totalScore, 1, 1, false);
   }

   /**
    * This maps the 7200-wide world onto a 240-pixel bar at 30 world units per pixel, so a player
    * at x = 3600 sits at 20 + 120. When level equals maxLevel, the parts left of stage.minX
    * and right of stage.maxX are covered.
    */
   private void drawProgressBar() {
      this.spriteBatch.drawSprite(this.offsetX + 20.0F + 120.0F, 400.0F, 248.0F, 16.0F, GameAssets.digitTiles[9]);
      this.spriteBatch.drawSprite(this.offsetX + 20.0F + 120.0F, 400.0F, 240.0F, 8.0F, GameAssets.barWideA);
      // Markers use the same 1:30 scale. A target at x 1800 puts its dot at offsetX + 20 + 60.
      this.spriteBatch.drawSprite(this.offsetX + 20.0F + (float)(LevelRules.getTargetLow() / 30), 400.0F, 8.0F, 8.0F, GameAssets.tinyDotK);
      this.spriteBatch.drawSprite(this.offsetX + 20.0F + (float)(LevelRules.getTargetHigh() / 30), 400.0F, 8.0F, 8.0F, GameAssets.tinyDotL);
      this.spriteBatch.drawSprite(this.offsetX + 20.0F + this.stage.player.position.x / 30.0F, 400.0F, 8.0F, 8.0F, GameAssets.tinyDotM);
      if (GameData.level == GameData.maxLevel) {
         // With minX 1200 the left cover is 40 px wide, centered at 20 + 20, so it spans 20 to 60.
         // With maxX 6000 the right cover is (7200 - 6000) / 30 = 40 wide and spans 220 to 260.
         float leftBlocked = this.stage.minX / 30.0F;
         float rightBlocked = (7200.0F - this.stage.maxX) / 30.0F;
         if (leftBlocked > 0.0F) {
            this.spriteBatch.drawSprite(this.offsetX + 20.0F + leftBlocked / 2.0F, 400.0F, leftBlocked, 8.0F, GameAssets.digitTiles[9]);
         }

         if (rightBlocked > 0.0F) {
            this.spriteBatch.drawSprite(this.offsetX + 20.0F + 240.0F - rightBlocked / 2.0F, 400.0F, rightBlocked, 8.0F, GameAssets.digitTiles[9]);
         }
      }

   }

   @Override
   public void resume() {
      // Music restarts only during play. From a menu it stays paused until modeRect1 resumes and
      // calls resumeMusic.
      if (this.state == 0) {
         this.startMusic();
      }

   }

   @Override
   public void update(float delta) {
      // Key events are fetched but not acted on. Touches are fetched before the timer check and
      // are dropped on any frame that returns early.
      this.game.getInput().getKeyEvents();
      List<TouchEvent> touches = this.game.getInput().getTouchEvents();
      // While StageTimer reports true, the frame stops here: no hold timer, no input and no engine
      // step.
      if (StageTimer.update(delta)) {
         return;
      }

      this.updateHoldTimer(delta);
      // Sign-in gets a frame of its own right after confirm, and the menus handle no touches on
      // that frame.
      if (this.pendingSignIn) {
         this.pendingSignIn = false;
         PlayServices.signIn();
         return;
      }

      // PlayServices.update is called only while a menu is showing.
      if (this.state != 0) {
         PlayServices.update(delta);
      }

      // Requests from the previous frame run before this frame's touches. A failed show opens the
      // dialog, which then takes the touches below.
      if (this.pendingAchievements) {
         this.pendingAchievements = false;
         if (!PlayServices.showAchievements()) {
            this.dialogVisible = true;
         }
      }

      if (this.pendingLeaderboards) {
         this.pendingLeaderboards = false;
         if (!PlayServices.showLeaderboards()) {
            this.dialogVisible = true;
         }
      }

      // Each touch is mapped to 720x480 screen space first. Type 0 is a press, 1 a release and 2 a
      // drag, as the code below uses them.
      for (TouchEvent touch : touches) {
         this.touchPoint.set((float)touch.x, (float)touch.y);
         this.hudViewport.touchToWorld(this.touchPoint);
         if (this.dialogVisible) {
            if (touch.type == 0) {
               this.wasTouched = true;
            } else if (touch.type == 1 && this.wasTouched) {
               // Confirm enables Play Services and saves. The sign-in waits for the next frame,
               // and the return skips the other touches and the engine step for this frame.
               if (Collision.containsPoint(this.confirmRect, this.touchPoint)) {
                  GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                  this.dialogVisible = false;
                  GameData.playServicesEnabled = true;
                  GameData.saveGame(this.game.getFileIO());
                  this.pendingSignIn = true;
                  return;
               }

               if (Collision.containsPoint(this.cancelRect, this.touchPoint)) {
                  GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                  this.dialogVisible = false;
                  GameData.playServicesEnabled = false;
                  GameData.saveGame(this.game.getFileIO());
                  return;
               }
            }
            // While the dialog is showing, touches never reach the state switch, even when they
            // miss both buttons.
            continue;
         }

         switch(this.state) {
         case 0:
            // The back box acts on press, not on release. Like pause, it drops movement, attack
            // and highlights before the menu opens.
            if (Collision.containsPoint(this.backRect, this.touchPoint) && touch.type == 0) {
               GameAssets.playIfEnabled(GameAssets.keyPressedSound);
               this.state = 1;
               this.stage.moveLeft = false;
               this.stage.moveRight = false;
               this.setSelectedSlot(0);
               this.stage.autoFire = false;
               this.setHighlight(0);
               this.pauseMusic();
               this.submitScores();
               return;
            }

            int i;
            switch(touch.type) {
            case 0:
               boolean slotTouched = false;

               // Every slot is tested without breaking out. The slot boxes sit side by side, so at
               // most one matches.
               for(i = 0; i < 3; ++i) {
                  if (Collision.containsPoint(this.slotRects[i], this.touchPoint)) {
                     if (this.stage.selectTarget(i)) {
                        // Movement and attack keep separate pointer ids, so one finger can walk
                        // while another holds an attack or heal. A release or drag affects only
                        // the control its own pointer started.
                        this.pendingTouchId2 = touch.pointer;
                        this.setHighlight(slotSelectIds[i]);
                        this.stage.autoFire = true;
                     }

                     // A press on a slot counts as handled even when selectTarget refuses it, so
                     // it never falls through to the heal or movement buttons.
                     slotTouched = true;
                  }
               }

               if (!slotTouched) {
                  if (Collision.containsPoint(this.healRect, this.touchPoint)) {
                     // The heal highlight is set only when tryHeal succeeds. It then fades after
                     // 0.05 s unless the weapon is melee.
                     if (this.stage.tryHeal()) {
                        this.pendingTouchId2 = touch.pointer;
                        this.setHighlight(3);
                     }
                  } else if (Collision.containsPoint(this.moveLeftRect, this.touchPoint)) {
                     this.pendingTouchId1 = touch.pointer;
                     this.stage.moveLeft = true;
                     this.stage.moveRight = false;
                     this.setSelectedSlot(1);
                  } else if (Collision.containsPoint(this.moveRightRect, this.touchPoint)) {
                     this.pendingTouchId1 = touch.pointer;
                     this.stage.moveLeft = false;
                     this.stage.moveRight = true;
                     this.setSelectedSlot(2);
                  } else if (LevelRules.isAtLowTarget() && Collision.containsPoint(this.prevRect, this.touchPoint)) {
                     // In fast mode the low-target button stays inactive at level 0,
                     // which matches drawHud hiding its marker in that case.
                     if ((GameData.level != 0 || !LevelRules.fastMode) && this.stage.player.isAlive()) {
                        // Both target boxes need a living player, and they return at once so that
                        // the engine does not step this frame.
                        LevelRules.prepareNextPhase();
                        StageTimer.start(!LevelRules.fastMode, 2);
                        return;
                     }
                  } else if (LevelRules.isAtHighTarget() && Collision.containsPoint(this.nextRect, this.touchPoint)) {
                     if (this.stage.player.isAlive()) {
                        LevelRules.queueAdvance();
                        StageTimer.start(!LevelRules.fastMode, 2);
                        return;
                     }
                  } else if (LevelRules.fastMode && LevelRules.isNearCenter() && Collision.containsPoint(this.playRect, this.touchPoint)) {
                     // The center play box exists only in fast mode, and only while
                     // LevelRules.isNearCenter is true.
                     StageTimer.start(false, 1);
                     return;
                  }
               }
               break;
            case 1:
               // A release ends only the control its pointer owns. The stored ids are not cleared,
               // so a later press from the same pointer id replaces them.
               if (touch.pointer == this.pendingTouchId1) {
                  this.stage.moveLeft = false;
                  this.stage.moveRight = false;
                  this.setSelectedSlot(0);
               }

               if (touch.pointer == this.pendingTouchId2) {
                  this.stage.autoFire = false;
                  this.setHighlight(0);
               }
               break;
            case 2:
               // Sliding the movement finger from left to right turns the player without lifting.
               // Sliding off both boxes stops movement.
               if (touch.pointer == this.pendingTouchId1) {
                  if (Collision.containsPoint(this.moveLeftRect, this.touchPoint)) {
                     this.pendingTouchId1 = touch.pointer;
                     this.stage.moveLeft = true;
                     this.stage.moveRight = false;
                     this.setSelectedSlot(1);
                  } else if (Collision.containsPoint(this.moveRightRect, this.touchPoint)) {
                     this.pendingTouchId1 = touch.pointer;
                     this.stage.moveLeft = false;
                     this.stage.moveRight = true;
                     this.setSelectedSlot(2);
                  } else {
                     this.stage.moveLeft = false;
                     this.stage.moveRight = false;
                     this.setSelectedSlot(0);
                  }
               }

               // Dragging the attack finger onto another slot keeps firing at the target chosen on
               // press, because selectTarget is not called again. Dragging off all three slots
               // stops firing.
               if (touch.pointer == this.pendingTouchId2) {
                  boolean stillOnSlot = false;

                  for(i = 0; i < 3; ++i) {
                     if (Collision.containsPoint(this.slotRects[i], this.touchPoint)) {
                        stillOnSlot = true;
                     }
                  }

                  if (!stillOnSlot) {
                     this.stage.autoFire = false;
                     this.setHighlight(0);
                  }
               }
            }
            break;
         case 1:
            // Menu boxes act on release after a press. wasTouched is cleared first, so each press
            // triggers at most one box.
            if (touch.type == 0) {
               this.wasTouched = true;
            } else if (touch.type == 1 && this.wasTouched) {
               this.wasTouched = false;
               if (Collision.containsPoint(this.modeRect1, this.touchPoint)) {
                  GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                  this.state = 0;
                  // Returning to play resumes the music that the back box or pause stopped.
                  this.resumeMusic();
                  return;
               }

               if (Collision.containsPoint(this.modeRect2, this.touchPoint)) {
                  GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                  // In fast mode this box only returns to play. Otherwise it makes the same
                  // StageTimer call as levelRect1.
                  if (LevelRules.fastMode) {
                     this.state = 0;
                     this.resumeMusic();
                  } else {
                     StageTimer.start(!LevelRules.fastMode, 2);
                  }

                  return;
               }

               if (Collision.containsPoint(this.modeRect3, this.touchPoint)) {
                  // The setting flips before the click sound is requested. It is not saved here;
                  // saving happens in pause and at the end of the stage.
                  GameData.soundEnabled = !GameData.soundEnabled;
                  GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                  return;
               }

               if (Collision.containsPoint(this.optionRect1, this.touchPoint)) {
                  GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                  // The actual call waits for the next update, where a false result opens the
                  // dialog.
                  this.pendingAchievements = true;
                  return;
               }

               if (Collision.containsPoint(this.optionRect2, this.touchPoint)) {
                  GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                  this.pendingLeaderboards = true;
                  return;
               }

               if (Collision.containsPoint(this.optionRect3, this.touchPoint)) {
                  GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                  // Same call as levelRect4 on the state 2 menu.
                  StageTimer.start(!LevelRules.fastMode, 0);
                  return;
               }
            }
            break;
         case 2:
            if (touch.type == 0) {
               this.wasTouched = true;
            } else if (touch.type == 1 && this.wasTouched) {
               this.wasTouched = false;
               if (Collision.containsPoint(this.levelRect1, this.touchPoint)) {
                  GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                  StageTimer.start(!LevelRules.fastMode, 2);
                  return;
               }

               if (Collision.containsPoint(this.levelRect2, this.touchPoint)) {
                  GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                  this.pendingAchievements = true;
                  return;
               }

               if (Collision.containsPoint(this.levelRect3, this.touchPoint)) {
                  GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                  this.pendingLeaderboards = true;
                  return;
               }

               if (Collision.containsPoint(this.levelRect4, this.touchPoint)) {
                  GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                  StageTimer.start(!LevelRules.fastMode, 0);
                  return;
               }
            }
            break;
         default:
            break;
         }
      }

      // The engine steps only during play, and only on frames where nothing above returned early.
      // updateTransition runs after the step, so an end reported by this step is handled in the
      // same frame.
      if (this.state == 0) {
         this.stage.update(delta);
         SessionStats.playTime += delta;
         this.updateTransition(delta);
      }
   }

   @Override
   public void pause() {
      // Going to the background always opens the pause menu and saves, so returning never drops
      // straight back into play. Like the back box, it lets go of movement and attack.
      if (this.state == 0) {
         this.state = 1;
         this.stage.moveLeft = false;
         this.stage.moveRight = false;
         this.setSelectedSlot(0);
         this.stage.autoFire = false;
         this.setHighlight(0);
      }

      // The save and the music pause happen even when a menu was already open.
      GameData.saveGame(this.game.getFileIO());
      this.pauseMusic();
   }

   @Override
   public void present(float delta) {
      GL10 gl = this.glGraphics.getGL();
      // Fast mode pins the camera to the screen center, 360, so world and screen x match.
      // Otherwise the camera follows the player.
      this.viewport.position.x = LevelRules.fastMode ? 360.0F : this.stage.player.position.x;
      this.offsetX = this.viewport.position.x - this.viewport.frustumWidth / 2.0F;
      // The matrices must be set before drawing, because drawHud and StageTimer rely on offsetX
      // matching this camera.
      this.viewport.setViewportAndMatrices();
      // The world is drawn first, then the HUD, then the stage timer overlay on top.
      gl.glEnable(GL10.GL_TEXTURE_2D);
      // World, HUD and timer overlay all go into this one batch on gameAtlas, and endBatch flushes
      // them.
      this.spriteBatch.beginBatch(GameAssets.gameAtlas);
      // Alpha blending lets sprite transparency show the layers below, such as enemies in state 3
      // behind the others.
      gl.glEnable(GL10.GL_BLEND);
      gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
      this.drawWorld(delta);
      this.drawHud();
      StageTimer.drawStage(this.game, this.offsetX);
      this.spriteBatch.endBatch();
      gl.glDisable(GL10.GL_BLEND);
      gl.glDisable(GL10.GL_TEXTURE_2D);
   }

   /**
    * Nothing is released here, because the screen creates no GL resources and the batcher belongs
    * to the game object.
    */
   @Override
   public void dispose() {
   }
}
