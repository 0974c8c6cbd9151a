/*
 * Runs a two-phase screen on a 720 by 480 camera. In the first phase, taps set a star choice from
 * 1 to 5 and the back box ends the phase; after that, any tap starts StageTimer in fight mode. A
 * tap counts only as a type 0 event followed by a type 1 event, tracked through pendingLoad. While
 * StageTimer.update returns true the screen ignores input, and a requested store page opens on a
 * later update rather than inside the touch loop. present draws from introPhase and stars, so it
 * matches the state that update left.
 */
package stickman.zombie.shooterr;

import fighting.framework.impl.GLGame;
import fighting.framework.gl.SpriteBatcher;
import fighting.framework.gl.Camera2D;
import fighting.framework.screen.Screen;
import fighting.framework.input.TouchEvent;
import fighting.geometry.Box;
import fighting.geometry.Collision;
import fighting.geometry.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Asks the player to rate the game. The first phase chooses 1 to 5 stars and confirms with the back
 * box. The second phase starts the stage timer on any armed tap.
 */
public class LevelSelectScreen extends Screen {
	SpriteBatcher sprites = game.batcher;
	Camera2D viewport;
	Vector2 touchPoint;
	Box [] starButtons;
	Box backButton;
	/**
	 * Chosen star count, 1 to 5; it starts at 1, so the first phase shows one filled button.
	 */
	int stars;
	boolean introPhase;
	boolean pendingStorePage;
	/**
	 * Set by any type 0 event and cleared by the next type 1 event, which is the only event that
	 * acts.
	 */
	boolean pendingLoad;

	public LevelSelectScreen(GLGame game) {
		super(game);		
		viewport = new Camera2D(glGraphics, 720, 480);		
		touchPoint = new Vector2(); 
		starButtons = new Box[5];
		int width = 64;
		int height = 64;
		int space = 10;   // marge de 10 entre chaque niveau.
		int step = width + space;
		// Five 64-wide boxes with 10-unit gaps span 4 * 74 + 64 = 360 units, so left = (720 - 360)
		// / 2 = 180 and the boxes start at 180, 254, 328, 402 and 476.
		int left = ( 720 - (step * 4 + width ) ) / 2;
		for( int nb=0; nb<5; nb++) {
			starButtons[ nb ] = new Box( left + step*nb, 200,  width, height ); // x, y, width, height
		}
		width = 160;
		height = 64;
		// Centered: 720 / 2 - 160 / 2 = 280.
		backButton = new Box( 720 / 2 - width / 2, 90, width, height );
		stars = 1;
		introPhase = true;
		pendingStorePage = false;		
		pendingLoad = false;		
		initLayout();
		StageTimer.reset();
	}
	@Override
	public void resume() {
		initLayout();
	}
	@Override
	public void update( float deltaTime ) {
		game.getInput().getKeyEvents();
		List<TouchEvent> touchEvents  = game.getInput().getTouchEvents();	
		// Touches were already fetched above, so those of a frame spent in the timer are dropped,
		// not kept for later.
		if( StageTimer.update(deltaTime) ) { return; } 
		if( pendingStorePage ) {
			// openStorePage runs on the update after the confirming tap, and only once the stage timer
			// returns false.
			game.openStorePage();
			pendingStorePage = false;
		}
		for( TouchEvent event : touchEvents ) {				
			touchPoint.set( event.x, event.y );
			viewport.touchToWorld( touchPoint ); 
			if( event.type == 0 ) {
				pendingLoad = true;
			} else if( event.type == 1 ) {	
				if( pendingLoad ) {
					pendingLoad = false;
					if( introPhase ) {
						for( int nb=0; nb<5; nb++) {
							// Only the first star box that contains the point is taken.
							if( Collision.containsPoint( starButtons[ nb ], touchPoint) ) {
								GameAssets.playIfEnabled( GameAssets.crocSoundC );
								stars = 1 + nb;
								break;
							} 
						}
						// Tested after the star loop, so it confirms whatever stars holds at that
						// moment.
						if( Collision.containsPoint( backButton, touchPoint) ) {
							GameAssets.playIfEnabled( GameAssets.plinSoundB );
							// Only 4 and 5 stars open the store page; introPhase ends for every
							// level.
							if( stars >= 4 ) { pendingStorePage = true; }
							introPhase = false;
						}					
					} else {
						GameAssets.playIfEnabled( GameAssets.keyPressedSound );
						// In the second phase, any armed tap anywhere starts the timer; no boxes
						// are tested.
						StageTimer.start( false, StageTimer.fightMode );
					}
				}
			}			
		}
	}
	private void initLayout(){} 
	@Override
	public void pause() { releaseResources(); }
	private void releaseResources(){}
	@Override
	public void present( float deltaTime ) {		
		GL10 gl = glGraphics.getGL();
		viewport.setViewportAndMatrices();
		gl.glEnable( GL10.GL_TEXTURE_2D );
		gl.glEnable( GL10.GL_BLEND );
		gl.glBlendFunc( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA );
        sprites.beginBatch( GameAssets.otherAtlas );

        // Background of 8 by 4 tiles, stepping 96 across and 128 up, drawn first so the frames lie
        // on top.
        for( int ynb=0; ynb<4; ynb++) {
        	for( int xnb=0; xnb<8; xnb++) {
        		sprites.drawSprite( 48 + 96*xnb, 64 + 128*ynb, 96, 128, GameAssets.panelSideA );
        	}
        }
        sprites.drawSprite( 360, 412, 664, 64, GameAssets.otherFrameA );
        sprites.drawSprite( 360, 412, 656, 56, GameAssets.otherFrameB );
        if( introPhase ) {
        	sprites.drawSprite( 360, 412, 600, 32, GameAssets.labelStrip );
        	sprites.drawSprite( 360, 204, 440, 280, GameAssets.otherFrameA );
        	sprites.drawSprite( 360, 204, 416, 256, GameAssets.otherFrameB );
       		sprites.drawSprite( 360, 292, 368,  32, GameAssets.wideLabel );
        	for(  int nb=0; nb<5; nb++ ) {
        		// Buttons below stars use the A image: stars 3 shows three A and
        		// two B.
        		sprites.drawSprite( 180 + nb * 74 + 32, 216, 64, 64, ( stars > nb ? GameAssets.roundButtonA : GameAssets.roundButtonB ) );        		
        	}        		
           	sprites.drawSprite( 360, 122, 160, 64, GameAssets.otherPanelA );
           	sprites.drawSprite( 360, 125,  80, 24, GameAssets.smallTabA );
        } else {
           	sprites.drawSprite( 360, 412, 600, 32, GameAssets.labelStripB );
        	sprites.drawSprite( 360, 216, 440, 144, GameAssets.otherFrameA );
        	sprites.drawSprite( 360, 216, 416, 120, GameAssets.otherFrameB );
        	for(  int nb=0; nb<5; nb++ ) {
        		// Repeats the chosen star row, but no back panel is drawn, matching update, where
        		// only the first phase tests the boxes.
        		sprites.drawSprite( 180 + nb * 74 + 32, 216, 64, 64, ( stars > nb ? GameAssets.roundButtonA : GameAssets.roundButtonB ) );
        	}
        }
		// Called before endBatch, so whatever it adds goes into the same batch.
		StageTimer.drawStage( game, 0.0f );
		sprites.endBatch();
		gl.glDisable( GL10.GL_BLEND );		
		gl.glDisable( GL10.GL_TEXTURE_2D );
	}
	@Override
	public void dispose() { }
}
