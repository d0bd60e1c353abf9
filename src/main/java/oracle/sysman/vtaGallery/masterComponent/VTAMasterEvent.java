package oracle.sysman.vtaGallery.masterComponent;

import java.awt.AWTEvent;

/**
 * Event IDs start at 2000, so SELECTION_CHANGING is 2000 and SELECTION_CHANGED is 2001; they are
 * not listed as AWT event types.
 */
public class VTAMasterEvent extends AWTEvent
{

	/**
	 * The base event ID.
	 */
	private static final int _VTAMASTER_BASE_EVENT = 2000;

	/**
	 * The selection is about to change.
	 */
	public static final int SELECTION_CHANGING = _VTAMASTER_BASE_EVENT + 0;

	/**
	 * The selection has changed.
	 */
	public static final int SELECTION_CHANGED = _VTAMASTER_BASE_EVENT + 1;

	/**
	 * The item used for the selection.
	 */
	private Object _item;

	/**
	 * Constructs an <code>VTAMasterEvent</code> from the specified object with the specified ID.
	 * 
	 * @param source
	 *            The object where the event originated.
	 * @param id
	 *            The ID.
	 * @param item
	 *            The selected item.
	 */
	public VTAMasterEvent(Object source, int id, Object item)
	{
		super(source, id);
		// The item may be null; the constructor stores whatever it is given.
		_item = item;
	}

	/**
	 * Gets the item used for the selection.
	 * 
	 * @return returns the associated item for the selection.
	 */
	public Object getItem()
	{
		return _item;
	}

}
