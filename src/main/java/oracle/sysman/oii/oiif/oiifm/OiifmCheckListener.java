package oracle.sysman.oii.oiif.oiifm;

/**
 * Decides whether the check state of an item may change as the user asks.
 */
public interface OiifmCheckListener
{
   /** Whether the item may go to the new state (OiifmCheckTreeItem.NONE, OK ...). */
   public boolean onCheckStateChanging(OiifmCheckTreeItem item, int newState);
}
