/*
 * Keeps the game's shared progress, settings and per-unit tables in static fields, with small
 * helpers that read or change them. saveGame writes the persisted values to ".save" one per line,
 * and loadGame reads them back in the same order with no labels, so a field added to one must be
 * added at the same place in the other. consumeItem reaches the running player through
 * LevelRules.game, so it needs a game in progress. Save and load failures are only logged, never
 * thrown.
 */
package stickman.zombie.shooterr;

import android.util.Log;

import fighting.framework.FileStorage;
import fighting.framework.impl.GLGame;
import fighting.framework.screen.Screen;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Random;

public class GameData {
	/**
	 * Persisted right after coins in the save file; nothing else in this file reads it.
	 */
	public static int savedSetting = 16;
	public static String message;
	/**
	 * Not persisted, so it is true again each time the class loads; the main menu constructor
	 * clears it after its first sign-in check.
	 */
	public static boolean signInOnStart = true;
	public static boolean askSignIn = true;
	public static boolean playServicesEnabled;
	public static boolean rewardAvailable = true;
	public static boolean soundEnabled = true;
	public static Screen current;
	public static GLGame currentScene;
	public static String language;
	public static int totalKills;
	public static int coins;
	public static int totalScore;
	public static int level;
	public static int maxLevel;
	public static Random random = new Random();
	
	/**
	 * Parallel per-unit tables, eight entries each, all indexed by the same unit number 0 to 7.
	 */
	public static final int unitTier[] = { 1, 1, 2, 1, 2, 2, 2, 3 };
	public static final int unitCost[] = { 100, 600, 300, 100, 100, 100, 600, 100 };
	public static final float unitCooldown[] = { 0.1f, 0.1f, 0.1f, 0.1f, 0.08f, 0.05f, 0.1f, 0.03f };
	public static final float unitDamage[] = { 0.1f, 0.2f, 0.1f, 0.12f, 0.08f, 0.05f, 0.2f, 0.03f };
	public static final int unitRange[] = { 1, 3, 1, 3, 2, 2, 7, 2 };
	public static final int unitHealth[] = { 114, 107, 112, 116, 92, 93, 96, 75 };
	public static final int unitPrice[] = { 4000, 4000, 4000, 4000, 4000, 4000, 4000, 4000 };
	/**
	 * Caps for upgradeLevels: index 0 is the weapon level and index 1 the armor level, as read by
	 * getWeaponLevel and getArmorLevel.
	 */
	public static final int maxUpgrades[] = { 8, 4  };
	public static int[] upgradeLevels = { 0, 0 };
	/**
	 * Nine counts, unlike the eight-entry unit tables: index 8 is the item that consumeItem treats
	 * as a heal, and grantBonus ignores it.
	 */
	public static int[] itemCounts = { 300, 20, 20, 0, 0, 0, 0, 0, 10 };
	public static boolean[] unlockedUnits = { true, false, false, false, false, false, false, false, };
	public static boolean[] completedLevels = { true, true,  true, false, false, false, false, false };
	/**
	 * Evaluated once at class initialization, after upgradeLevels above, so it starts at (0 + 1) *
	 * 3 = 3; in this file it changes afterwards only through loadGame.
	 */
	public static int baseCost = ( getWeaponLevel() + 1 ) * 3;
	public static int[] skillLevels = { 1, 2, 0 };
	public static int[] equippedSkills = { 1, 2, 0 };

	/**
	 * Succeeds at most once while rewardAvailable stays false, and since that flag is saved, a
	 * claimed reward stays claimed across a save and load. Example: level 3 returns false and
	 * keeps the reward, while level 4 returns true and spends it.
	 */
	public static boolean claimReward() {
		if(( rewardAvailable ) && ( level >= 4 )) 	{
			rewardAvailable = false;
			return true;
		}		
		return false;
	} 	
	/**
	 * True when the count is above zero, so a negative count reads as none; index must be 0 to 8.
	 */
	public static boolean hasItem( int index ) { return itemCounts[ index ] > 0; } 
	// +100 de l'objet 0 si aucun objet ne dépasse 10 et si le score est inférieur à 10 x le prix de la première unité
	public static void grantBonus() {
		// Only items 0 to 7 are checked, so item 8 never blocks the bonus. With the initial
		// counts, item 0 holds 300, which is above 10, so the method returns at once.
		for( int nb=0; nb<8; nb++ ) {
			if( itemCounts[ nb ] > 10 ) { return; }
		}
		if(  totalScore < UnitStore.units[ 0 ].price * 10 ) { itemCounts[ 0 ] += 100; }
	}
	public static int getWeaponLevel() { return upgradeLevels[ 0 ]; }
	public static int getArmorLevel() { return upgradeLevels[ 1 ]; }	
	public static void logError( String msg ) {		
		Log.e( "GameData", msg );
	}
	
	public static int getUnitBonus( int unit ) {
		switch( unit ) {
			case 0: {  } break;			
			case 1: {  } break;					
			case 2: {  } break;
			case 3: {  } break;
			case 4: {  } break;
			case 5: {  } break;
			case 6: {  } break;
			case 7: {  } break;
			case 8: {  } break;		
		}
		return 0;
	}
	/**
	 * Maps 0 to 7 to themselves and any other value, such as 9 or -1, to 0.
	 */
	public static int getLevelIndex( int level ) {
		switch( level ) {
			case 0: return 0;
			case 1: return 1;
			case 2: return 2;
			case 3: return 3;
			case 4: return 4;
			case 5: return 5;
			case 6: return 6;
			case 7: return 7;
		}
		return 0;
	}
	
	public static boolean isLocked( int unit ) {
		switch( unit ) {
			case 0: {  } break;			
			case 1: {  } break;					
			case 2: {  } break;
			case 3: {  } break;
			case 4: {  } break;
			case 5: {  } break;
			case 6: {  } break;
			case 7: {  } break;
			case 8: {  } break;		
		}
		return false;
	}
	/**
	 * True only for units 3, 4, 5 and 7; every other value, in range or not, gives false.
	 */
	public static boolean isMeleeUnit( int unit ) {
		switch( unit ) {
			case 0: return false;
			case 1: return false;
			case 2: return false;
			case 3: return true;
			case 4: return true;
			case 5: return true;
			case 6: return false;
			case 7: return true;
		}
		return false;
	}
	/**
	 * Heal amount used by consumeItem for item 8, growing with armor level: armor 0 gives 3 and
	 * armor 4 gives 15.
	 */
	public static int getCost() { return ( getArmorLevel() + 1 ) * 3; }
	/**
	 * True only when both upgrade levels equal their caps in maxUpgrades, 8 and 4; a level below
	 * or above its cap gives false.
	 */
	public static boolean isDefaultUpgrades() {
		for( int nb=0; nb<2; nb++ ) {
			if( upgradeLevels[ nb ] != maxUpgrades[ nb ]) return false;
		}
		return true;
	}
	public static boolean allUnitsUnlocked() {
		for( int nb=0; nb<8; nb++ ) {
			if( !unlockedUnits[ nb ] ) return false;
		}
		return true;
	}
	public static boolean allLevelsCompleted() {
		for( int nb=0; nb<8; nb++ ) {
			if( !completedLevels[ nb ] ) return false;
		}
		return true;
	}	
	/**
	 * For indexes other than 8, the count is decremented and true is returned without looking at
	 * the current count, so a count of 0 becomes -1.
	 */
	public static boolean consumeItem( int index ) {
		// l'objet 8 remplit l'énergie sans dépasser le maximum
		if( index == 8 ) {
			// At full health item 8 is not used up and false is returned.
			if(  LevelRules.game.player.health < LevelRules.game.player.maxHealth ) {				
				// Example with armor level 0: health 50 becomes 53.
				LevelRules.game.player.health += getCost();
				// Caps at maxHealth: with health 95, max 100 and cost 9, health becomes 100, not
				// 104.
				if( LevelRules.game.player.health > LevelRules.game.player.maxHealth ) { LevelRules.game.player.health = LevelRules.game.player.maxHealth; }
				itemCounts[ index ] -= 1; return true;
			}
			return false;
		}
		itemCounts[ index ] -= 1; return true;
	}
	
	/**
	 * Writes 44 lines: four flags, five counters, 2 upgrade levels, 9 item counts, 8 unlock flags,
	 * 8 completion flags, coins, savedSetting, then 3 skill levels and 3 equipped skills.
	 */
	public static void saveGame( FileStorage fileIO ) {
		BufferedWriter writer = null;		
		try {
			writer = new BufferedWriter(new OutputStreamWriter(fileIO.writeFile(".save")));
			writer.write( Boolean.toString( askSignIn ) + "\n" );
			writer.write( Boolean.toString( playServicesEnabled ) + "\n" );
			writer.write( Boolean.toString( rewardAvailable ) + "\n");
			writer.write( Boolean.toString( soundEnabled ) + "\n");
			writer.write( Integer.toString( totalKills ) + "\n" );
			writer.write( Integer.toString( totalScore ) + "\n" );
			writer.write( Integer.toString( level ) + "\n" );
			writer.write( Integer.toString( maxLevel ) + "\n" );
			writer.write( Integer.toString( baseCost ) + "\n" ); 			
			// The loop bounds 2, 9, 8 and 8 must match the array sizes and the matching loops in
			// loadGame.
			for( int nb=0; nb<2; nb++ ) {
				writer.write( Integer.toString( upgradeLevels[ nb ] ) + "\n" );
			}
			for( int nb=0; nb<9; nb++ ) {
				writer.write( Integer.toString( itemCounts[ nb ] ) + "\n" );
			}
			for( int nb=0; nb<8; nb++ ) {
				writer.write( Boolean.toString( unlockedUnits[ nb ] ) + "\n" );
			}
			for( int nb=0; nb<8; nb++ ) {
				writer.write( Boolean.toString( completedLevels[ nb ] ) + "\n" );
			}	
			writer.write( Integer.toString( coins ) + "\n" );
			writer.write( Integer.toString( savedSetting ) + "\n" );			
			writer.write( Integer.toString( skillLevels[ 0 ]  ) + "\n" );
			writer.write( Integer.toString( skillLevels[ 1 ]  ) + "\n" );
			writer.write( Integer.toString( skillLevels[ 2 ]  ) + "\n" );
			
			writer.write( Integer.toString( equippedSkills[ 0 ]  ) + "\n" );
			writer.write( Integer.toString( equippedSkills[ 1 ]  ) + "\n" );
			writer.write( Integer.toString( equippedSkills[ 2 ]  ) + "\n" );
		} catch (IOException e) {
			logError("Save error: IOException"); 
		} catch ( NumberFormatException e ) {
			logError("Save error: NumberFormatException"); 
		} finally {
			try {
				// Closing in finally flushes the BufferedWriter's buffered lines and releases the
				// stream whether or not a write failed.
				if( writer != null ) { writer.close();	}
			} catch (IOException e) {
				logError("Save closingFile error: IOException"); 
			}
		}
	}
	/**
	 * Reads the 44 lines in the order saveGame writes them. A failure partway leaves the fields
	 * already read updated and the rest as they were.
	 */
	public static void loadGame( FileStorage fileIO ) {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(fileIO.readFile(".save")));			
			// Boolean.parseBoolean gives true only for "true", ignoring case; any other text, or
			// null past the end of the file, gives false without an error.
			askSignIn = Boolean.parseBoolean(reader.readLine());
			playServicesEnabled = Boolean.parseBoolean(reader.readLine());
			rewardAvailable = Boolean.parseBoolean(reader.readLine());
			soundEnabled = Boolean.parseBoolean(reader.readLine());
			// Integer.parseInt throws NumberFormatException on null or non-numeric text, which
			// ends the load at that line and is only logged.
			totalKills = Integer.parseInt(reader.readLine());
			totalScore = Integer.parseInt(reader.readLine());			
			level = Integer.parseInt(reader.readLine());
			maxLevel = Integer.parseInt(reader.readLine());
			baseCost = Integer.parseInt(reader.readLine());
			for( int nb=0; nb<2; nb++ ) {
				upgradeLevels[ nb ] = Integer.parseInt(reader.readLine());
			}
			for( int nb=0; nb<9; nb++ ) {
				itemCounts[ nb ] = Integer.parseInt(reader.readLine());
			}
			for( int nb=0; nb<8; nb++ ) {
				unlockedUnits[ nb ] = Boolean.parseBoolean(reader.readLine());
			}
			for( int nb=0; nb<8; nb++ ) {
				completedLevels[ nb ] = Boolean.parseBoolean(reader.readLine());
			}			
			coins = Integer.parseInt(reader.readLine());
			savedSetting = Integer.parseInt(reader.readLine());			
			skillLevels[ 0 ] = Integer.parseInt(reader.readLine()) ;
			skillLevels[ 1 ] = Integer.parseInt(reader.readLine()) ;
			skillLevels[ 2 ] = Integer.parseInt(reader.readLine()) ;
			equippedSkills[ 0 ] = Integer.parseInt(reader.readLine()) ;
			equippedSkills[ 1 ] = Integer.parseInt(reader.readLine()) ;
			equippedSkills[ 2 ] = Integer.parseInt(reader.readLine()) ;			
		} catch (IOException e) {
			logError("Load error: IOException"); 
		} catch ( NumberFormatException e ) {
			logError("Load error: NumberFormatException"); 
		} finally {
			try {
				if( reader != null ) {reader.close(); }
			} catch (IOException e) {
				logError("Load closingFile error: IOException");
			}
		}
	}
}
