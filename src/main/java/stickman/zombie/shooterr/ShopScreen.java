/*
 * Runs a three-state shop screen in a 720×480 camera space: state 0 shows a tabbed grid of eight
 * items per category, state 1 shows a detail panel for one item, and state 2 assigns that item to
 * one of three slots. update drains input each frame and acts only on a touch-up that follows a
 * touch-down, while present redraws the layout for the current state. A catalog tap calls
 * UnitStore.selectUnit before state 1 is entered, and the panel drawing and action handling then
 * read that shared static selection. StageTimer can swallow a frame's input and draws its overlay
 * last.
 */
package stickman.zombie.shooterr;

import fighting.framework.impl.GLGame;
import fighting.geometry.Box;
import fighting.geometry.Collision;
import fighting.geometry.Vector2;
import fighting.framework.gl.Camera2D;
import fighting.framework.gl.SpriteBatcher;
import fighting.framework.input.TouchEvent;
import fighting.framework.screen.Screen;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class ShopScreen extends Screen 
{
	// drawing resources
	SpriteBatcher renderer;
	/**
	 * Touches are converted into this 720×480 world before any hit test, so every Box and sprite
	 * position in this class uses the same coordinates.
	 */
	Camera2D viewport;
 
	// pre-allocated vectors and rectangles
	Vector2 touchPoint;
  
	/**
	 * The catalog uses this box to leave the shop, and the slot screen uses it to go back to the
	 * detail panel.
	 */
	Box exitButton;
	/**
	 * This 164-pixel square tap area is centred on the 64-pixel circle that drawPanel draws at
	 * 156, 376, so it reaches well beyond the sprite.
	 */
	Box backButton;
	
	/**
	 * Each 160-wide box lines up with an otherPanelA sprite that drawPanel centres at x 258, 360
	 * or 462. stockButton and upgradeButton overlap between x 280 and 340, so getActionButton
	 * chooses only one of them for each item.
	 */
	Box stockButton;
	Box upgradeButton;
	Box purchaseButton;
	
	Box[] categoryButtons;
  Box[] unitButtons;
	Box[] slotButtons;

	/**
	 * Set on touch-down and cleared when a touch-up is handled, so a touch-up with no earlier
	 * touch-down does nothing.
	 */
	boolean pendingTouch;
	/**
	 * While a flag is set, drawPanel draws the matching button 8 pixels lower, giving a press
	 * effect for 0.05 seconds.
	 */
	boolean buyFlashing;
	boolean upgradeFlashing;
	float buyFlashTimer;
  float upgradeFlashTimer;
  
  
	/**
	 * state: 0 is the catalog, 1 the detail panel, 2 slot selection. category is the selected tab
	 * (0 to 2). button is the cell index (0 to 23) of the item shown in the panel.
	 */
	int state;
	int category;
	int button;
	

	public ShopScreen (GLGame game,boolean doTransition)
	{
		super(game);
		renderer = game.batcher;
		viewport = new Camera2D (glGraphics, 720,480);

		// setup pre-allocated vectors and rectangles
		touchPoint = new Vector2();
    exitButton = new Box (0,400,184,80);
		backButton = new Box(74,294,164, 164);
 
		stockButton = new Box(180, 46, 160,64);
		upgradeButton = new Box(280, 46, 160,64);
		purchaseButton = new Box(380, 46, 160,64);
	 
		// Tabs are 216 wide and start at x 36, so together they cover 36 to 684; tab 1, for
		// example, spans 252 to 468 at height 324 to 396.
		categoryButtons = new Box[3];
		for (int i = 0; i < 3; i++)
			categoryButtons[i] = new Box((i * 216) + 36, 324, 216, 72);
		
		
		// Cell 4*i+j places row 0 at y 187 and row 1 at y 49, with columns 138 apart starting at x
		// 99; for example cell 6 (i=1, j=2) has its box at 375, 49.
		unitButtons = new Box[8];
	  for ( int i = 0; i < 2; i++)
		for ( int j = 0; j < 4; j++)
		 unitButtons[4*i+j] = new Box( 99+138*j,187+(-1)*138*(i),108.0F, 108.0F);

	  // Slot boxes start at x 370, 486 and 602; adding half of 96 gives the frame centres 418, 534
	  // and 650 that present draws in state 2.
	  slotButtons = new Box[3];
	  for ( int i = 0; i < 3; i++)
			 slotButtons[i] = new Box( 370+116*i,20,96,96);
 


		// setup flags
		buyFlashing = false;
		upgradeFlashing = false;
		buyFlashTimer = 0;
		upgradeFlashTimer = 0;
		pendingTouch = false;
 

		state = 0;
		category = 0;
		button = 0;

		// reset stage timer
		if (doTransition)
			StageTimer.reset();
	}

	private void enter()
	{
	}

	@Override
	public void resume() { 
		enter(); 
		}

	private void exit()
	{ 
	}

	@Override
	public void pause() { 
		exit();
		}

	/**
	 * Passing true starts a 0.05-second flash of the left or centre button; passing false stops it
	 * at once.
	 */
	private void flashBuy( boolean isReset)
	{
		buyFlashing = isReset;
		buyFlashTimer = isReset ? 0.05F : 0f;
	}

	/**
	 * Works like flashBuy, but for the right-hand stock button and for the centred button of cell
	 * 8.
	 */
	private void flashUpgrade( boolean isReset)
	{
		upgradeFlashing = isReset;
		upgradeFlashTimer = isReset ? 0.05F : 0f;
	}

	/**
	 * Each flash counts down by frame time. At 60 frames a second (delta about 0.0167) the flash
	 * lasts three frames.
	 */
	private void updateFlash( float delta)
	{
		// update buy button flash time
		if (buyFlashing)
		{
			buyFlashTimer -= delta;
			if (buyFlashTimer <= 0f)
				buyFlashing = false;
		}

		// update upgrade button flash time
		if (upgradeFlashing)
		{
			upgradeFlashTimer -= delta;
			if (upgradeFlashTimer <= 0f)
				upgradeFlashing = false;
		}
	}
	/**
	 * Select proper action button for task
	 * 
	 * @return action button for the selected item
	 */
	private Box getActionButton()
	{
		// Stocked items that are not cell 8 put buy or upgrade on the left button and leave
		// purchaseButton for extra stock; every other item, including cell 8, uses the centred
		// upgradeButton.
		if (UnitStore.isSelectedStocked() && !UnitStore.isSelectedSpecial()) return stockButton;
		else return upgradeButton;
	}
	
	private void updateFrame(float delta)
	{
		game.getInput().getKeyEvents();
		// Key events are read and thrown away. Touches are fetched before the StageTimer check, so
		// a frame the timer swallows still drains them and they are never replayed.
		List<TouchEvent> touches = game.getInput().getTouchEvents();
    
		// service active stage timer
		if (StageTimer.update(delta))
			return;

		// update flash timers
		updateFlash(delta);

		// process pending touches
		int len = touches.size();
		for (int i = 0; i < len; i++)
		{
			TouchEvent event = touches.get(i);
			touchPoint.set(event.x, event.y);
			viewport.touchToWorld(touchPoint);

			// Type 0 is treated as touch-down and type 1 as touch-up; any other type is ignored.
			if (event.type == 0)
			{
				pendingTouch = true;
			}
			else if (event.type == 1 && pendingTouch)
			{
				pendingTouch = false;
        // Inside this switch, continue moves on to the next touch, skipping both the break and the
        // error sound at the end of case 1.
        switch (state)
				{

				  // card catalog
					case 0:
					{
						// Leaving sets StageTimer.pendingHit and starts the timer, then returns,
						// so any touches still queued this frame are dropped.
						if (Collision.containsPoint(exitButton, touchPoint))
         {
			    	GameAssets.playIfEnabled(GameAssets.keyPressedSound);
						StageTimer.pendingHit = true;
						StageTimer.start(false, 2);
						return;
         }
						else
						{
							for (int j = 0; j < 3; j++)
							{
								// Picking a tab returns at once; drawUnitGrid shows the new
								// category on the next present.
								if (Collision.containsPoint(categoryButtons[j], touchPoint))
								{
				  	    	GameAssets.playIfEnabled(GameAssets.keyPressedSound);
									category = j;
									return;
								}
							}		
						}
						// select an item to show its details
						for (int j = 0; j < 8; j++)
						{
							if (Collision.containsPoint(unitButtons[j], touchPoint))
							{
							   // In category 1, position 5 opens cell 13. selectUnit returns false
							   // for enabled items, so those stay in state 0. The break stops the
							   // search after the first box hit.
							   if ( UnitStore.selectUnit(category*8+j)) 
							   {
				  	     	GameAssets.playIfEnabled(GameAssets.keyPressedSound);
									button = category*8+j;
									state = 1;
							   }
								 break;
							}
						}
					};break;
					
					// card details
					case 1:
					{
						// buy, upgrade, or unlock the selected item
						if (Collision.containsPoint(getActionButton(), touchPoint))
						{
						 	// Cell 8 skips to purchaseStock. For other items, a ready item goes to
						 	// unlock handling and an unready one to purchaseUpgrade. Any outcome
						 	// that does not continue falls through to the error sound.
						 	if (!UnitStore.isSelectedSpecial())
						 	{
						 		if (UnitStore.isSelectedReady())
						 		{
									// item is allowed to unlock
									if (UnitStore.isSelectedUnlockable())
									{
										if (!UnitStore.isSelectedFlagType())
										{ 
											// Within this branch a non-flag item is a group 0 item
											// other than cell 8, which isPlainType also accepts,
											// so a tap here opens slot selection.
											if ( UnitStore.isSelectedPlain())
			  	      	{
							    	  GameAssets.playIfEnabled(GameAssets.keyPressedSound);
						    	    state = 2;
			  	      	} 
											continue;
										} 
										// A flag item that is not yet available is activated. One
										// that is already available falls through to the error
										// sound.
										if (!UnitStore.isSelectedAvailable())
										{
			  	      		UnitStore.activate();
						    	  GameAssets.playIfEnabled(GameAssets.crocSoundB);
                flashBuy(true);
											continue;
										}
									}
								} else
								if ( UnitStore.purchaseUpgrade() )
					  	    {	     
            	 // Reached only for an unready item once purchaseUpgrade has subtracted the cost
            	 // and applied it; an unaffordable item gets the error sound instead.
            	 GameAssets.playIfEnabled(GameAssets.plinSound);
                flashBuy(true);
									continue;
					  	    }
						 	}
  	     	  else
	      	 if ( UnitStore.purchaseStock() )
			   	    {	     
	            	 // Only cell 8 gets here: its stock purchase flashes the centred button, which
	            	 // drawPanel draws using upgradeVertical.
	            	 GameAssets.playIfEnabled(GameAssets.crocSound);
                flashUpgrade(true);
								continue;
			   	    }
						}
						// buy more stock
						else
							if (UnitStore.isSelectedStocked() && !UnitStore.isSelectedSpecial() && Collision.containsPoint(purchaseButton, touchPoint))
							{
							 // Extra stock can be bought only once the item is ready. Otherwise,
							 // or if the score is too low, the tap falls through to the error
							 // sound.
							 if ( UnitStore.isSelectedReady() && UnitStore.purchaseStock() )
							 {
		            GameAssets.playIfEnabled(GameAssets.crocSound);
                flashUpgrade(true);
								continue;
							 }
							}
							else
							{
					 // return to card catalog	
							if (Collision.containsPoint(backButton, touchPoint))
							{
					    GameAssets.playIfEnabled(GameAssets.keyPressedSound);
							state = 0;
							}
							// A tap that missed the action and stock buttons ends here without a
							// sound, whether or not it hit the back button.
							continue;
							}
				       // Plays when an action or stock button was hit but no purchase, unlock or
				       // state change happened.
				       GameAssets.playIfEnabled(GameAssets.errorSound);
					}; break;
					
					// slot selection
					case 2:
					{
						for (int j = 0; j < 3; j++)
						{
							if (Collision.containsPoint(slotButtons[j], touchPoint))
							{
			  	    	GameAssets.playIfEnabled(GameAssets.crocSoundB);
							  // UnitStore.deploy fills slot j, swapping if the item already sits
							  // in another slot. The screen stays in state 2 so more slots can be
							  // set.
							  UnitStore.deploy(j);
							  break;
							}
						}
						
						// The exit box (y 400 to 480) cannot overlap the slot boxes (y 20 to 116),
						// so at most one of these checks acts on a tap.
						if (Collision.containsPoint(exitButton, touchPoint))
            { 
        	    GameAssets.playIfEnabled(GameAssets.keyPressedSound);
							state = 1;
            }  
					}; break;
				}
			}
		}
	}

	/**
	 * Draws the current category's eight tiles with count or level digits and a status overlay. A
	 * cell's draw centre is its Box origin plus 54, half the 108-pixel size.
	 */
	private void drawUnitGrid()
	{
		// draw title button and grid background
		renderer.drawSprite(360, 438, 168, 48, GameAssets.wideButton);

		renderer.drawSprite(360, 196, 648, 352, GameAssets.tinyDotA);
		
		// draw category tabs, covering the unselected ones
		for (int i = 0; i < 3; i++)
		{
			// Every tab is drawn first, and then each unselected tab is covered by
			// menuButtonLarge.
			renderer.drawSprite((i * 216) + 36 + 108,360,216,72,GameAssets.menuButtons[i]);
	    if ( category!=i )
	     renderer.drawSprite((i * 216) + 36 + 108,360,216,72,GameAssets.menuButtonLarge);
		}

		// draw item grid
		for (int i = 0; i < 2; i++)
   for (int j = 0; j < 4; j++)
       {
    
    	    // k is the same cell index the touch handler uses; category 2, row 1, column 3 gives
    	    // 16+4+3 = 23.
    	    int k = category*8+4*i+j;
    	 renderer.drawSprite(99+54+138*j,187+(-1)*138*(i)+54,108,108, GameAssets.tileGrid[k]);
 
    	   // A stocked cell shows its count only when ready or when it is cell 8. A leveled cell
    	   // shows getLevel+1 when maxed and getLevel+2 otherwise, so a stored level of 3 shows 4
    	   // at the maximum and 5 below it.
    	   if (UnitStore.isStocked(k))
    	   {
         if ( UnitStore.isReady(k) || UnitStore.isSpecialSlot(k)) 
    	   DigitRenderer.drawNumber( 99+54+54-15+138*j,187+(-1)*138*(i)+15+8
    	                             ,GameData.itemCounts[UnitStore.units[k].index],2,0, true);
    	   } else
    	   if (UnitStore.isLeveled(k))
    		  DigitRenderer.drawNumber( 99+89+138*j,187+(-1)*138*(i)+78+8
    				                     ,UnitStore.isReady(k) ? UnitStore.getLevel(k)+1
    				                    		  :UnitStore.getLevel(k)+2,2,0, true);
    	   else
    	   if (UnitStore.isFlagType(k))
      		renderer.drawSprite( 99+54+138*j,187+(-1)*138*(i)+54,96,96,GameAssets.digitButtons[UnitStore.units[k].subtype] );
	
    	   // Overlay order: an enabled cell gets D. Otherwise, an available cell or a maxed
    	   // leveled cell gets B (flag), C (leveled) or A. Otherwise, an unlockable cell that is
    	   // not ready gets E. Java binds each else to the nearest open if, which gives this
    	   // order.
    	   if (UnitStore.units[k].enabled) 
         renderer.drawSprite( 99+54+138*j,187+(-1)*138*(i)+54,108,108,GameAssets.pieceTileD);
    	   else
    	   if (UnitStore.isAvailable(k) || (UnitStore.isLeveled(k) && UnitStore.isReady(k)) )
    		 if ( UnitStore.isFlagType(k))
         renderer.drawSprite( 99+54+138*j,187+(-1)*138*(i)+54,108,108,GameAssets.pieceTileB);
    	   else
    	   if ( UnitStore.isLeveled(k))
    		 renderer.drawSprite( 99+54+138*j,187+(-1)*138*(i)+54,108,108,GameAssets.pieceTileC);	 
    	   else
         renderer.drawSprite( 99+54+138*j,187+(-1)*138*(i)+54,108,108,GameAssets.pieceTileA);
    	   else
    	   if (UnitStore.isUnlockable(k) && !UnitStore.isReady(k))
           renderer.drawSprite( 99+54+138*j,187+(-1)*138*(i)+54,108,108,GameAssets.pieceTileE);	 
       }
	}

	/**
	 * Picks one of three layouts: cell 8 gets a single stock panel, other stocked items get a
	 * buy/upgrade panel on the left and a stock panel on the right, and the rest get one centred
	 * upgrade or unlock panel.
	 */
	private void drawPanel()
	{
		// Flashing buttons are drawn 8 pixels lower, and each layout uses the offset that matches
		// the flash set by the touch handler.
		int buyVertical = buyFlashing ? 8 : 0;
		int upgradeVertical = upgradeFlashing ? 8 : 0;

		// draw main panel
		renderer.drawSprite(360, 208, 436, 376, GameAssets.tinyDotA);

		// draw long information banner
		renderer.drawSprite(360, 344, 396, 72, GameAssets.tinyDotC);
		
    // The banner sprite is chosen by cell index, so rowBars needs an entry for each of the 24
    // cells.
    renderer.drawSprite(360, 344, 384, 40, GameAssets.rowBars[button]);
		
		// draw back button
		renderer.drawSprite(156, 376, 64, 64, GameAssets.circleButton);
		
		// Cell 8 layout: the price is getSelectedValue, and the lock overlay uses canAffordStock,
		// the same check purchaseStock makes.
		if ( UnitStore.isSelectedSpecial()) 
		{	// draw middle panel
	 
			renderer.drawSprite(360, 168, 192, 256, GameAssets.tinyDotD);

			// draw item tile and stock count
			renderer.drawSprite(360, 222, 108, 108, GameAssets.tileGrid[button]);
 
			 
       DigitRenderer.drawNumber(383+16, 188, UnitStore.getSelectedCount(), 2, 0, true);				 

			renderer.drawSprite(360, 82 - upgradeVertical, 160, 64, GameAssets.otherPanelA);

			// draw price text
			DigitRenderer.drawIconDigits(360, 141, UnitStore.getSelectedValue(), 1, 0, true);
			renderer.drawSprite(360, 82 - upgradeVertical, 120, 24, GameAssets.barA);

			// draw lock overlay if not enough money
			if (!UnitStore.canAffordStock())
				renderer.drawSprite(360, 82 - upgradeVertical, 160, 64, GameAssets.otherPanelB);
 
		} else
		if ( UnitStore.isSelectedStocked()) 
		{	// draw left panel
	 
			// Left panel of a stocked item. Its centre, 258, is 102 left of screen centre and
			// matches stockButton.
			renderer.drawSprite(360 -  102, 168, 192, 256, GameAssets.tinyDotD);

			// draw item tile and stock count
			renderer.drawSprite(360 -  102, 222, 108, 108, GameAssets.tileGrid[button]);
			if ( UnitStore.isSelectedReady() || UnitStore.isSelectedSpecial()) 
      {
        DigitRenderer.drawNumber( 360 -  60, 188, UnitStore.getSelectedCount(), 2, 0, true);				 
      }
			 

			renderer.drawSprite(360 -  102, 82 - buyVertical, 160, 64, GameAssets.otherPanelA);

			// A ready item shows barB, plus tile A when it is available. An unready item shows its
			// upgrade cost, with a lock overlay if canAffordUpgrade fails.
			if ( UnitStore.isSelectedReady())
			 {
			  renderer.drawSprite(360 -  102, 82 - buyVertical, 120, 24, GameAssets.barB);
			  if ( UnitStore.isSelectedAvailable())
	     renderer.drawSprite(360 -  102, 222, 108, 108, GameAssets.pieceTileA); 		 
			 } else
			 {
			   // draw price text
			   DigitRenderer.drawIconDigits(360 -  102, 141, UnitStore.getSelectedCost(), 1, 0, true);
				 renderer.drawSprite(360 -  102, 82 - buyVertical, 120, 24, GameAssets.barA);

				 // draw lock overlay if not enough money
			   if (!UnitStore.canAffordUpgrade()) 
				   renderer.drawSprite(360 -  102, 82 - buyVertical, 160, 64, GameAssets.otherPanelB);
			 }
			
			
			// draw right panel
			renderer.drawSprite(360 + 102, 168, 192, 256, GameAssets.tinyDotD);

			// draw stock icon and pack size
			renderer.drawSprite(360 + 102, 222, 108, 108, GameAssets.pieceIcons[UnitStore.selected.index]);

			// Shows selected.value, the amount purchaseStock adds to the item's count.
			DigitRenderer.drawLabeledNumber( 360 + 141, 188, UnitStore.selected.value, 2,0, true);

			// draw price text
			DigitRenderer.drawIconDigits(360 + 102, 141, UnitStore.getSelectedValue(), 1, 0, true);
			renderer.drawSprite(360 + 102, 82 - upgradeVertical, 160, 64, GameAssets.otherPanelA);
      renderer.drawSprite(360 + 102, 82 - upgradeVertical, 120, 24, GameAssets.barA);

			// draw lock overlay if not enough money
			if (!UnitStore.isSelectedReady() || !UnitStore.canAffordStock())
				renderer.drawSprite(360 + 102, 82 - upgradeVertical, 160, 64, GameAssets.otherPanelB);
 
		} 
		else
		{
  
		  	// draw middle panel
			renderer.drawSprite(360 , 168, 192, 256, GameAssets.tinyDotD);

			// draw item tile and level
			renderer.drawSprite(360 , 222, 108, 108, GameAssets.tileGrid[button]);
			// The level digits follow the same rule as the grid: level+1 when maxed, level+2
			// otherwise.
			if ( UnitStore.isSelectedLeveled())
      	DigitRenderer.drawNumber( 360+23, 256,  
      			UnitStore.isSelectedReady() ? UnitStore.getSelectedLevel()+1
      					: UnitStore.getSelectedLevel()+2
      			,0, 0, true);				 
			 

			renderer.drawSprite(360 , 82 - buyVertical, 160, 64, GameAssets.otherPanelA);

			// Every ready branch returns early. Ready items that are not unlockable (maxed leveled
			// ones) get barA, a lock overlay and tile C.
			if ( UnitStore.isSelectedReady() )
			{
				
			  if ( !UnitStore.isSelectedUnlockable())
			  {
  	    renderer.drawSprite(360 , 82 - buyVertical, 120, 24, GameAssets.barA);
	      renderer.drawSprite(360 , 82 - buyVertical, 160, 64, GameAssets.otherPanelB);
	      renderer.drawSprite(360 , 222, 108, 108, GameAssets.pieceTileC);
				  return;
				}
 	      renderer.drawSprite(360 , 82 - buyVertical, 120, 24, GameAssets.barB);
	      // Tile B or A appears only when the item is available; otherwise only barB is drawn.
	      if ( !UnitStore.isSelectedAvailable())
	       return;
	      if ( UnitStore.isSelectedFlagType())
	       renderer.drawSprite(360 , 222, 108, 108, GameAssets.pieceTileB);
	      else 
	       renderer.drawSprite(360 , 222, 108, 108, GameAssets.pieceTileA);
	      return; 
			}
			else
			{
	    // draw price text
	    DigitRenderer.drawIconDigits(360 , 141, UnitStore.getSelectedCost(), 1, 0, true);
	    renderer.drawSprite(360 , 82 - buyVertical, 120, 24, GameAssets.barA);
	    // draw lock overlay if not enough money
 	    if (!UnitStore.canAffordUpgrade())
 		   renderer.drawSprite(360 , 82 - buyVertical, 160, 64, GameAssets.otherPanelB);
			}
  	}
	}
 
	@Override
	public void update( float delta)
	{
		updateFrame(delta);
	}

	@Override
	public void present( float delta)
	{
		// Draws in the order background, state layout, StageTimer overlay, all inside one batch on
		// otherAtlas, with alpha blending on.
		GL10 gl = glGraphics.getGL();

		// set up viewport
		viewport.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// draw background grid
		renderer.beginBatch(GameAssets.otherAtlas);
		// 8 by 4 tiles of 96×128 cover 768×512, more than the 720×480 view.
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 8; j++) 
    renderer.drawSprite(48+96*j, 64+128*i, 96,128,GameAssets.panelSideB);    	

		switch(state)
		{
  			case 0:   
        {
    		 drawUnitGrid();
    		 renderer.drawSprite(56, 438, 72, 48, GameAssets.otherPanelC);
	       // draw money counter
	  	   DigitRenderer.drawIconDigits(684, 438, GameData.totalScore, 2, 0, true);
        }; break;
  	    
  			case 1: 
  			{
    		 drawUnitGrid();
    		 // A full-screen sprite is drawn over the grid and under the panel, so the grid stays
    		 // behind the details.
    		 renderer.drawSprite(360,240, 720,480, GameAssets.digitStrip[4]); 
	       // draw money counter
	  	   DigitRenderer.drawIconDigits(684, 438, GameData.totalScore, 2, 1, true);
	    	 drawPanel();
  			} ; break;
  			
  			case 2: 
  			{
     		 renderer.drawSprite(  70,   68, 96, 96, GameAssets.frameA);
    	 	 renderer.drawSprite( 186,   68, 96, 96, GameAssets.frameB);
    		 renderer.drawSprite( 302,   68, 96, 96, GameAssets.frameC);
    		 
    	    DigitRenderer.drawNumber( 336, 42, GameData.itemCounts[8], 2, 0, true);
    		 
    	    renderer.drawSprite(360,240, 720,480, GameAssets.digitStrip[4]); 
    		 renderer.drawSprite(56, 438, 72, 48, GameAssets.otherPanelC);
    		 
    	  for (int i = 0; i < 3; i++)
    	   renderer.drawSprite((i * 116) + 386 + 32, 186, 64, 72, GameAssets.smallPanel);

     		 renderer.drawSprite( 360,268, 640, 96, GameAssets.tinyDotA); 
     		 renderer.drawSprite( 360,268, 608, 64, GameAssets.tinyDotE); 
     		 renderer.drawSprite( 360,268, 544, 40, GameAssets.wideBanner); 
    	
   		 renderer.drawSprite(418,   68, 96, 96, GameAssets.frameD);
   		 // Each slot icon is indexed by the subtype stored in skillLevels, and its count is hidden
   		 // when GameData.isLocked is true for that subtype.
   		 renderer.drawSprite(418,   68, 96, 96, GameAssets.hudIcons[GameData.skillLevels[0]]);
   		 if ( !GameData.isLocked(GameData.skillLevels[0]))
    	  DigitRenderer.drawNumber( 452, 42, GameData.itemCounts[GameData.skillLevels[0]], 2, 0, true);

   		 
   		 renderer.drawSprite(534,   68, 96, 96, GameAssets.frameD);
   		 renderer.drawSprite(534,   68, 96, 96, GameAssets.hudIcons[GameData.skillLevels[1]]);
   		 if ( !GameData.isLocked(GameData.skillLevels[1]))
    	   DigitRenderer.drawNumber( 568, 42, GameData.itemCounts[GameData.skillLevels[1]], 2, 0, true);

   		 
   		 renderer.drawSprite(650,   68, 96, 96, GameAssets.frameD);
   		 renderer.drawSprite(650,   68, 96, 96, GameAssets.hudIcons[GameData.skillLevels[2]]);
   		 
   		 if ( !GameData.isLocked(GameData.skillLevels[2]))
    	   DigitRenderer.drawNumber( 684, 42, GameData.itemCounts[GameData.skillLevels[2]], 2, 0, true);
    		 
  			};break;  			
		
		}

		// draw stage timer overlay
		StageTimer.drawStage( game, 0.0F);		
    // endBatch comes after StageTimer.drawStage, which is called while the batch begun above is
    // still open.
    renderer.endBatch();
    gl.glDisable(GL10.GL_BLEND);
    gl.glDisable(GL10.GL_TEXTURE_2D);

	}

	@Override
	public void dispose() { }
}
