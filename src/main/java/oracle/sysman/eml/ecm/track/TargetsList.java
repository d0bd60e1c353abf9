/*
 * Holds every table row in a vector and exposes to the table, as a DataObjectList, a window of at
 * most ten rows starting at a settable index. Item indexes passed in are relative to that start.
 * It also carries a total count set by the caller and a flag that Targets checks before moving the
 * view to a stored selection.
 */
package oracle.sysman.eml.ecm.track;

import java.util.Vector;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

public class TargetsList implements DataObjectList
{
        private final int  _defaultSize = 10;

        private Vector list;

        private int startIdx = 0;
        private int m_totalElements = 0;
		private boolean m_preSelectItem = true;
    /**
     * Constructor - Creates a new instance of TargetsList
     */
    public TargetsList()
    {
        startIdx    = 0;
        m_preSelectItem = true;
        list = new Vector();
    }
    public int getLength()
    {
        // Example: with 23 rows, start 20 gives 3, while start 0 is capped at 10.
        int len = list.size() - startIdx;

        if (len > _defaultSize)
            len = _defaultSize;
		
		return len;
    }

    public int getMax()
    {
        return list.size();
    }
    public int getBlockSize()
    {
        int listSize = list.size();

		return listSize;
    }
    public DataObject getItem(int index)
    {
        return (DataObject)list.elementAt(startIdx + index);
    }
    
    public void addItem(DataObject dataObject)
    {
        list.addElement(dataObject);
    }
    
    public int getStart()
    {
        return startIdx;
    }
    
    public void setStart(int index)
    {
        startIdx = index;
    }
    public int getDefaultSize()
    {
        return _defaultSize;
    }
	public void setTotalElements(int elements)
	{
		m_totalElements = elements;
	}
	public int getTotalElements()
	{
		return m_totalElements;
	}
	
	public void removeAllElements()
	{
		list.removeAllElements();
	}
	
	public void preSelectItem(boolean selectItem)
	{
		//Maintain state information
		m_preSelectItem = selectItem;
	}
	
	public boolean doPreSelectItem()
	{
		return m_preSelectItem;
	}
}
