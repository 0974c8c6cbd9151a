/*
 * Runs the main menu: a row of four boxes whose actions switch between two sets when selectMode
 * flips, and a yes or no dialog that decides whether Play Services sign-in is enabled. Play
 * Services calls chosen by a tap are queued in pending flags and made on a later update, while
 * StageTimer and Slider motion each block input. The dialog choices, and the exit box in its
 * alternate set, write the sign-in flags to GameData and save at once. present draws the row at
 * Slider.value, so the row moves as the slider runs.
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

public class MainMenuScreen extends Screen {
	SpriteBatcher sprites = game.batcher;
	Camera2D viewport;
	Vector2 touchPoint;
	Box startButton;
	Box shopButton;
	Box upgradeButton;
	Box exitButton;
	Box yesButton;	
	Box noButton;
	
	boolean confirmDialogShown;
	/**
	 * Chooses which action set the four boxes run; it flips only when Slider.update returns true.
	 */
	boolean selectMode;
	boolean pendingSignIn;
	boolean pendingAchievements;
	boolean pendingLeaderboards;
	
	public MainMenuScreen(GLGame game) {
		super(game);		
		viewport = new Camera2D(glGraphics, 720, 480);		
		touchPoint = new Vector2(); 
		// Four 96-wide boxes 128 apart, starting at 120; present centers their icons at 168, 296,
		// 424 and 552, which is each box start plus 48.
		startButton = new Box( 120, 82, 96, 96 );
		shopButton = new Box( 248, 82, 96, 96 );
		upgradeButton = new Box( 376, 82, 96, 96 );
		exitButton = new Box( 504, 82, 96,  96 );
		// Dialog buttons, 200 wide and side by side from 160 to 560; they are tested only while
		// confirmDialogShown is true.
		yesButton = new Box( 160, 114, 200, 96 );	
		noButton = new Box( 360, 114, 200, 96 );
		confirmDialogShown = false;
		selectMode = false;
		pendingSignIn = false;
		pendingAchievements = false;
		pendingLeaderboards = false;
		initLayout();
		Analytics.onPause();
		game.inMainMenu=true; 
		// Automatic sign-in happens only on the first menu built while signInOnStart is still
		// true, and only when Play Services is enabled.
		if( GameData.playServicesEnabled && GameData.signInOnStart ) {
			PlayServices.signIn();
		}			
		StageTimer.reset();
		// present reads Slider.value as the row's y.
		Slider.setRange( 130, -96 );
		// Must stay after the check above, which reads signInOnStart before it is cleared here.
		GameData.signInOnStart = false;				
	}
	@Override
	public void resume() {
		initLayout();
	}
	@Override
	public void update( float deltaTime ) {
		game.getInput().getKeyEvents();
		List<TouchEvent> touchEvents  = game.getInput().getTouchEvents();	
		// PlayServices.update runs before the timer check, so it advances on every update even
		// while input is blocked.
		PlayServices.update(deltaTime);	
		if( StageTimer.update(deltaTime) ) { return; } 		
		// on autorise à cliquer uniquement si pas en train de glisser
		if( Slider.update(deltaTime) ) { selectMode = !selectMode; }
		// Covers frames where the row is moving; touches fetched in those frames are dropped.
		if( Slider.isRunning() ) { return; }		
		// A sign-in request set by a touch runs one update later, and that update handles no touches.
		if( pendingSignIn ) { pendingSignIn = false; PlayServices.signIn(); return; }
		// Unlike sign-in, these run and the touches of the same update are still handled.
		if( pendingAchievements ) { pendingAchievements = false; PlayServices.showAchievements(); } 
		if( pendingLeaderboards ) { pendingLeaderboards = false; PlayServices.showLeaderboards(); }		
		for( TouchEvent event : touchEvents ) {				
			touchPoint.set( event.x, event.y );
			viewport.touchToWorld( touchPoint ); 
			// Only type 1 events act; type 0 events and any others are skipped.
			if( event.type != 1 ) { continue; }
			if( !confirmDialogShown ) {				
				if( Collision.containsPoint( startButton, touchPoint ) ) {
					if( selectMode ) {						
						GameAssets.playIfEnabled( GameAssets.whipSound );					
						// Starting the slide is how selectMode changes: when Slider.update later
						// returns true, the flag flips and the other action set appears.
						Slider.startShrink();
						return;
					}
					GameAssets.playIfEnabled( GameAssets.keyPressedSound );
					if( GameData.askSignIn ) {
						// Since askSignIn is cleared here and by both dialog buttons, later
						// taps skip the dialog and start the stage timer until the flag is set
						// again.
						GameData.askSignIn = false;
						confirmDialogShown = true;
						return;
					} else {
						// Reached only with askSignIn false; while it is true, the tap shows the
						// dialog instead and the timer does not start.
						StageTimer.start( false, 2 );
						return;
					}
				} else if( Collision.containsPoint( shopButton, touchPoint ) ) {	
					if( selectMode ) {
						GameAssets.playIfEnabled( GameAssets.keyPressedSound );
						// When signed in, achievements open on the next update; otherwise the
						// sign-in dialog is shown instead.
						if( PlayServices.isSignedIn() ){
							pendingAchievements = true; return;
						}
						confirmDialogShown = true;
						return;
					} else { 
						// Sound is toggled before playIfEnabled, so the click is heard only when
						// sound is being turned on.
						GameData.soundEnabled = !GameData.soundEnabled;	
						toggleRepeat();
						GameAssets.playIfEnabled( GameAssets.keyPressedSound );
					}
				} else if( Collision.containsPoint( upgradeButton, touchPoint ) ) {	
					if( selectMode ) {
						GameAssets.playIfEnabled( GameAssets.keyPressedSound );
						if(  PlayServices.isSignedIn() ){
							pendingLeaderboards = true; return;
						}
						confirmDialogShown = true;
						return;
					} else {						
						GameAssets.playIfEnabled( GameAssets.whipSound );					
						Slider.startShrink();
						return;
					}
				} else if( Collision.containsPoint( exitButton, touchPoint ) ) {	
					GameAssets.playIfEnabled( GameAssets.keyPressedSound );
					if( selectMode ) {
						// When connected, this has the same result as the yes button. Otherwise
						// the flags are saved with playServicesEnabled false and there is no return, so
						// later events in the list are still handled.
						if( PlayServices.isSignedOut() ){
							GameData.askSignIn = false;
							GameData.playServicesEnabled = true;
							GameData.saveGame(game.getFileIO());
							pendingSignIn = true;
							return;
						}
						GameData.askSignIn = false;
						GameData.playServicesEnabled = false;
						GameData.saveGame(game.getFileIO());
						PlayServices.signOut();
					} else { // Exit
						// onBackPressed is posted to the UI thread through runOnUiThread instead
						// of being called from update.
						game.runOnUiThread(new Runnable() { @Override public void run() { game.onBackPressed(); } });						
						return;
					}
				} 
			} else {
				if( Collision.containsPoint( yesButton, touchPoint) ) {
					GameAssets.playIfEnabled( GameAssets.keyPressedSound );
					confirmDialogShown = false;
					GameData.askSignIn = false;
					GameData.playServicesEnabled = true;
					GameData.saveGame(game.getFileIO());
					pendingSignIn = true;
					return;
				} else 	if( Collision.containsPoint( noButton, touchPoint) ) {
					GameAssets.playIfEnabled( GameAssets.keyPressedSound );
					confirmDialogShown = false;
					GameData.askSignIn = false;
					GameData.playServicesEnabled = false;
					GameData.saveGame(game.getFileIO());
					// break stops the loop, so later events in this update are ignored; taps
					// outside both buttons do nothing and keep the dialog open.
					break;
				}
			}			
		}
	}
	private void initLayout(){}
	@Override
	public void pause() { releaseResources(); }
	private void releaseResources(){
		
	}
	private void toggleRepeat() {
	
	}
	@Override
	public void present( float deltaTime ) {		
		GL10 gl = glGraphics.getGL();
		viewport.setViewportAndMatrices();
		gl.glEnable( GL10.GL_TEXTURE_2D );
		gl.glEnable( GL10.GL_BLEND );
		gl.glBlendFunc( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA );
        sprites.beginBatch( GameAssets.otherAtlas );
        for( int ynb=0; ynb<4; ynb++) {
        	for( int xnb=0; xnb<8; xnb++) {
        		sprites.drawSprite( 48 + 96*xnb, 64 + 128*ynb, 96, 128, GameAssets.panelSmallA );
        	}
        }
		sprites.drawSprite( 360, 328, 400, 232, GameAssets.panelBig );
		// signInState is used directly as an index, so it must lie within sliderParts.
		sprites.drawSprite( 632, 12,176, 24, GameAssets.sliderParts[PlayServices.signInState]);
        if( confirmDialogShown ) {
        	// Drawn over the whole 720 by 480 view before the dialog frame, so it covers the menu
        	// behind.
        	sprites.drawSprite( 360, 240, 720,  480, GameAssets.digitStrip[4] );
			sprites.drawSprite( 360, 240, 480, 352, GameAssets.otherFrameA );
			sprites.drawSprite( 360, 240, 440, 312, GameAssets.otherFrameB );
			sprites.drawSprite(  360, 284, 360, 128, GameAssets.panelBottom );
			sprites.drawSprite( 265, 146, 160, 64, GameAssets.otherPanelA );
			sprites.drawSprite( 265, 146, 112, 24, GameAssets.barWideA ); // oui
			sprites.drawSprite( 455, 146, 160, 64, GameAssets.otherPanelA );
			sprites.drawSprite( 455, 146, 112, 24, GameAssets.bannerRight ); // non			
        } else {
        	// All four icons share this y, so the row moves as one while the slider runs.
        	float y = Slider.value;
        	if( selectMode ) {
	        	sprites.drawSprite( 168, y, 96, 96, GameAssets.iconCellJ );
	        	sprites.drawSprite( 296, y, 96, 96, GameAssets.iconCellE );
	        	sprites.drawSprite( 424, y, 96, 96, GameAssets.iconCellF );			
	        	// Uses the same isSignedOut test as the exit box action in this set.
	        	sprites.drawSprite( 552, y, 96, 96, PlayServices.isSignedOut()? GameAssets.iconCellH : GameAssets.iconCellI );
        	}  else {
	        	sprites.drawSprite( 168, y, 96, 96, GameAssets.iconCellA );
	        	// The sound icon follows soundEnabled, which the shop box toggles in this set.
	        	sprites.drawSprite( 296, y, 96, 96, GameData.soundEnabled? GameAssets.iconCellB : GameAssets.iconCellC );
	        	sprites.drawSprite( 424, y, 96, 96, GameAssets.iconCellG );	        	
	        	sprites.drawSprite( 552, y, 96, 96, GameAssets.iconCellD );
        	}
        }
        StageTimer.drawStage( game, 0.0f );
		sprites.endBatch();
		gl.glDisable( GL10.GL_BLEND );		
		gl.glDisable( GL10.GL_TEXTURE_2D );
	}	
	@Override
	public void dispose() { } 
}
