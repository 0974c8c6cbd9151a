/*
 * Holds the 24 shop entries, one per catalog cell, plus a static selection that ShopScreen sets
 * through selectUnit before calling the isSelected, getSelected, purchase, deploy and activate
 * methods. Each selected wrapper passes selected.type back into the per-index queries. An entry's
 * group decides which GameData field holds its state: group 0 uses completedLevels (stock for cell
 * 8), group 1 compares upgradeLevels with maxUpgrades, and group 2 uses unlockedUnits. Purchases
 * subtract from GameData.totalScore and write their result back to GameData.
 */
package stickman.zombie.shooterr;

public class UnitStore  
{
 
 
	/**
	 * Cell k here is the same index ShopScreen computes as category*8 plus the grid position.
	 */
	public static final Upgrade[] units = new Upgrade[24];
  /**
   * Stays null until selectUnit runs, and every selected method dereferences it.
   */
  static Upgrade selected;
	static {
		units[0] = new Upgrade(0);
		units[1] = new Upgrade(1);
		units[2] = new Upgrade(2);
		units[3] = new Upgrade(3);
		units[4] = new Upgrade(4);
		units[5] = new Upgrade(5);
		units[6] = new Upgrade(6);
		units[7] = new Upgrade(7);
		units[8] = new Upgrade(8);
		units[9] = new Upgrade(9);
		units[10] = new Upgrade(10);
		units[11] = new Upgrade(11);
		units[12] = new Upgrade(12);
		units[13] = new Upgrade(13);
		units[14] = new Upgrade(14);
    units[15] = new Upgrade(15);
    units[16] = new Upgrade(16);
		units[17] = new Upgrade(17);
		units[18] = new Upgrade(18);
		units[19] = new Upgrade(19);
		units[20] = new Upgrade(20);
		units[21] = new Upgrade(21);
		units[22] = new Upgrade(22);
		units[23] = new Upgrade(23);
	}

	/**
	 * Whether the item is already bought (group 0), fully upgraded (group 1)
	 * or unlocked (group 2); item 8 counts as ready while it has stock.
	 */
	 public static boolean isReady(int index)
	 {
	  switch (units[index].group)
	  {
	   case 0: return (index == 8) ? GameData.itemCounts[ units[index].index] > 0
	    : GameData.completedLevels[units[index].subtype];

	   // A group 1 item counts as ready only when its level equals the maximum, so purchaseUpgrade
	   // raises it until then.
	   case 1: return GameData.upgradeLevels[ units[index].subtype] == GameData.maxUpgrades[ units[index].subtype];
	   case 2: return GameData.unlockedUnits[ units[index].subtype];
	   default: return false;
	  }
	 }

	public static boolean isActive(int index)
	{
		// savedSetting holds a single value, so at most one item is active at a time.
		return GameData.savedSetting == index;
	}

	public static boolean isAvailable(int index)
	{
		// A group 2 item is available when it is the active setting. A group 0 item other than
		// cell 8 is available when it sits in any slot.
		return (isFlagType(index) && isActive(index)) || 
		      (isPlainType(index) && isDeployed(index));
	}

	public static boolean isDeployed(int index)
	{
		for (int i = 0; i < 3; i++)
		{
			if (GameData.skillLevels[i] == units[index].subtype)
				return true;
		}  
		return false;
	}

	public static boolean isUnlockable(int index)
	{
		return units[index].group == 2
				|| (units[index].group  == 0 
				     &&  index != 8);
	}

	public static boolean isFlagType(int index)
	{
		return units[index].group == 2;
	}


	public static boolean isPlainType(int index)
	{
		return units[index].group == 0 && index != 8;
	}

	public static boolean isSpecialSlot(int index)
	{
		return index == 8;
	}

	public static boolean isStocked(int index)
	{
		return units[index].repeatable;
	}


	public static boolean isLeveled(int index)
	{
		return units[index].group == 1;
	}

	public static int getCost(int index)
	{
	  // A non-leveled item always costs values[0]. A leveled item at level 2 costs values[3], and
	  // purchaseUpgrade reads this cost before raising the level.
	  int i = !isLeveled(index) ? 0 :getLevel(index)+1;  
		return units[index].values[i];
	}

	public static int getStock( int index)
	{
		if (units[index].repeatable)
			return GameData.itemCounts[units[index].index];
		return 0;
	}

	public static int getLevel(int index)
	{
		return GameData.upgradeLevels[units[index].subtype];
	}

	public static int getValue(int index)
	{
		// Returns the cost field, the stock price that canAffordStock and purchaseStock use, while
		// getCost reads the values table.
		return units[index].cost;
	}

	public static boolean hasStock( int index)
	{

		return units[index].repeatable && GameData.itemCounts[units[index].index] > 0;
	}

	public static boolean isSelectedReady()
	{
		return isReady(selected.type);
	}

	public static boolean isSelectedPlain()
	{
		return isPlainType(selected.type);
	}

	public static boolean isSelectedLeveled()
	{
		return isLeveled(selected.type);
	}

	public static boolean isSelectedFlagType()
	{
		return isFlagType(selected.type);
	}

	public static boolean isSelectedUnlockable()
	{
		return isUnlockable(selected.type);
	}

	public static boolean isSelectedAvailable()
	{
		return isAvailable(selected.type);
	}

	public static boolean isSelectedSpecial()
	{
		return isSpecialSlot(selected.type);
	}

	public static boolean isSelectedStocked()
	{
		return isStocked(selected.type);
	}

	public static boolean isSelectedActive()
	{
		return isActive(selected.type);
	}
  
	public static boolean isSelectedDeployed()
	{
		return isDeployed(selected.type);
	}

	public static int getSelectedLevel()
	{
		return getLevel(selected.type);
	}

	public static int getSelectedCost()
	{
		return getCost(selected.type);
	}

	public static int getSelectedValue()
	{
		return getValue(selected.type);
	}

	public static int getSelectedCount()
	{
		return getStock(selected.type);
	}

	public static boolean canAffordUpgrade()
	{
		return GameData.totalScore >= getSelectedCost();
	}

	public static boolean canAffordStock()
	{
		return GameData.totalScore >= getSelectedValue();
	}

	public static int findSlot()
	{
		for (int i = 0; i < 3; i++)
		{
			if (GameData.skillLevels[i] == selected.subtype)
				return i;
		}
		// Returns 0 when no slot holds the subtype; deploy calls this only after
		// isSelectedDeployed has confirmed a match.
		return 0;
	}

	/**
	 * If the item sits in slot 0 and slot 2 holds X, deploy(2) moves X to slot 0 and puts the item
	 * in slot 2. Choosing the slot it already occupies changes nothing.
	 */
	public static void deploy(int i)
	{
		if (isSelectedDeployed())	  
		{
  		int s = findSlot();
  		if (s == i) return;
  		GameData.skillLevels[s] = GameData.skillLevels[i];
  		GameData.equippedSkills[s] = GameData.equippedSkills[i];
		}  
    GameData.skillLevels[i] = selected.subtype;
    GameData.equippedSkills[i] = selected.type;  
	}

	public static boolean activate()
	{
	  if (!isSelectedActive())
	  {
	   // Records both the cell and its subtype, and returns false without changes if the item is
	   // already active.
	   GameData.savedSetting = selected.type;
	   GameData.coins = selected.subtype;
	   return true;	
	  }
		return false;
	}

	/**
	 * Pays the selected item's cost and buys, levels up or unlocks it.
	 * 
	 * @return false if the score is not enough
	 */
	public static boolean purchaseUpgrade()
	{
	  if ( canAffordUpgrade())
	  {
	    // The cost is subtracted before the switch, so getSelectedCost still uses the level from
	    // before the increment.
	    GameData.totalScore -= getSelectedCost();
	    switch (selected.group)
	    {
	     case 0: GameData.completedLevels[selected.subtype] = true; break;
	     case 1: 
	     {
           GameData.upgradeLevels[selected.subtype]++;
           // Upgrading cell type 9 also recomputes GameData.baseCost from the new weapon level.
           if ( selected.type == 9)
          	GameData.baseCost = (GameData.getWeaponLevel()+1)*3;	       
	     }; break;
	     case 2: GameData.unlockedUnits[selected.subtype] = true; break;
	    }
	    PlayServices.syncAchievements();
	    return true;
	  }
    return false;  
	}

	/**
	 * Pays the selected item's value and adds to its stock.
	 * 
	 * @return false if the score is not enough
	 */
	public static boolean purchaseStock()
	{
		if (canAffordStock())
		{
			GameData.totalScore -= getSelectedValue();
			// Adds the pack size, selected.value, to the shared count slot named by
			// selected.index.
			GameData.itemCounts[selected.index] += selected.value;
			return true;
		}
		return false;
	}

	public static boolean selectUnit ( int cell)
	{
		// The selection changes even when false is returned for an enabled item.
		selected = units[cell];
		return !selected.enabled;
	}
}
