package stickman.zombie.shooterr;

import fighting.framework.impl.GLGame;
import fighting.framework.gl.Camera2D;
import fighting.framework.gl.SpriteBatcher;
import fighting.framework.screen.Screen;

import javax.microedition.khronos.opengles.GL10;

public class SplashScreen extends Screen  
{ 
	boolean firstFrame = true;// the first frame only shows the logo
	boolean transitionPending = false;// the second frame loads the assets
	
	SpriteBatcher renderer;
	Camera2D viewport; 

	float elapsed;

	public SplashScreen (GLGame game)
	{
 	 super(game);
  	renderer = 
  			new SpriteBatcher (
  			 glGraphics, 5
       );
  		
	 viewport = new Camera2D ( glGraphics, 720, 480);
	 elapsed = 0f;
	}

	@Override
	public void resume(){}

	@Override
	public void pause(){}

	private void updateFrame( float delta)
	{   game.getInput().getTouchEvents();
	 game.getInput().getKeyEvents();

	 // elapsed includes the loading frame, so the one-second wait may already be over once loading
	 // ends.
	 elapsed += delta;
		//first paint. Nothing to do. Use to paint a logo first.
	 if (firstFrame) 
	 {
	  firstFrame = false;
	  transitionPending = true;
 		return;
	 }
		//second paint. Use to load assets.
	 else if (transitionPending) 
	 {
   // Assets load on the second update, after the first frame has been presented.
   GameAssets.loadAllAssets(game);
   transitionPending = false;
  }
	 else
	 if (elapsed > 1) 
	 {
	   // The switch to the menu happens only after assets are loaded and more than one second has
	   // passed since construction.
	   Screen nextScreen = new MainMenuScreen(game);
	   game.setScreen(nextScreen); 
	 }  
 
	}

	@Override
	public void present( float delta)
	{
		GL10 gl = glGraphics.getGL();

		// clear viewport and bind splash texture

		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
    viewport.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
    renderer.beginBatch ( GameAssets.splashAtlas);
    renderer.drawSprite ( 360, 240, 720, 480, GameAssets.splashBg);
    renderer.endBatch ();
		gl.glDisable(GL10.GL_TEXTURE_2D);
	
 	}

	@Override
	public void dispose() { }
 
	@Override
	public void update( float delta) { updateFrame(delta); }

}
