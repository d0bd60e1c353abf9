/*
 * A Vector of ticker items with typed add and get helpers. getTickerItemAt returns null for any
 * element that is not a VtaTickerItem, because plain Vector methods can store other objects.
 */
package oracle.sysman.vtaGallery.ticker;

import java.util.Vector;

public class VtaTickerItemList extends Vector {

    public VtaTickerItemList(){
	super();
    }

    public VtaTickerItemList(int initialCapacity){
	super(initialCapacity);
    }

    public VtaTickerItemList(int initialCapacity, int capacityIncrement){
	super(initialCapacity, capacityIncrement);
    }

    public void addTickerItem(VtaTickerItem item)
    {
	addElement(item);
    }

    public VtaTickerItem getTickerItemAt(int i)
    {
	Object o = elementAt(i);
	if(o instanceof VtaTickerItem)
	    return (VtaTickerItem)o;
	else
	    return null;
    }                  
}
