package oracle.sysman.eml.ecm.track;

import oracle.sysman.comm.ecm.trk.BaseBug;

/**
 * This class represents a bug fixed by a one-off patch, in the component of the Oracle Home that
 * the fix applies to (none when the patch names no component).
 */
public class Bug extends BaseBug
{
	/**
	 * Constructor.
	 *
	 * @param   oOneOff     the one-off patch that fixes the bug
	 * @param   sBugId      the bug id
	 * @param   oComponent  the component the fix applies to, or null
	 */
	public Bug(OneOffPatch oOneOff, String sBugId, InventoryComponent oComponent)
	{
		// oComponent may be null when the patch names no component.
		super(oOneOff, sBugId, oComponent);
	}

	/**
	 * Returns the component the fix applies to, or null.
	 */
	public InventoryComponent getComponent()
	{
		// Casting null gives null. Otherwise the cast holds while the base returns the component
		// given to the constructor, which only takes an InventoryComponent.
		return (InventoryComponent)super.getBaseComponent();
	}
}
