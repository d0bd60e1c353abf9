package oracle.sysman.vto;

import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.text.CollationKey;
import java.text.Collator;
import java.util.Vector;

import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.GridSelection;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.shuttle.ToMultiItemPicker;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxSortVector;

/**
* This class implements the <CODE>ToMultiItemPicker</CODE> interface so it can be used to 
* 'pick' objects with the ToMultiItemComponent widget. This <CODE>ToMultiItemPicker</CODE> 
* uses an EWT <CODE>Grid</CODE> with an <CODE>ArrayTwoDDataSource</CODE>.
*/
public class VtoGridPicker implements ToMultiItemPicker,GridRowSelectListener
{	
	/** 
	* DataFlavors supported by this class.
	*/
	private static final DataFlavor[]	sSupportedFlavors =new DataFlavor[]{
		VtoGridTransfer.arraySourceFlavor,
		DataFlavor.stringFlavor
	};

    private static MessageBundle m_msgBundle = new MessageBundle("Vto");

	/** 
	* The EWT <CODE>Grid</CODE> associated with this <CODE>ToMultiItemPicker</CODE>.
	*/
	protected Grid	 _grid = null;

    /**
    * The display component which will get returned as the component for this toMultiItem picker.
    */
    private Component _display = null;
	
    private ItemListener _itemListener;

	private boolean		 _sort = false;
	private boolean      _allowDuplicate = false;

    /**
    * Items dropped from the last insert because they were duplicates.
    */
    protected Vector _itemRemoved = new Vector();

    /**
    * An item that was not inserted, with its duplicate status.
    */
    protected class RemovedItem
    {
        RemovedItem(String name, int duplicateStatus)
        {
            m_name = name;
            m_duplicateStatus = duplicateStatus;
        }
        
        String m_name;
        int m_duplicateStatus;
    }

	protected static int DUPLICATE_OBJECT_EXISTS = 0;

    protected static int DUPLICATE_TABLE_EXISTS_FOR_PARTTION = 1;

    protected static int NOT_DUPLICATE = -1;

	
	private static Collator _coll = null; 	
	
	/**
	* Constructs a VtoGridPicker for the <CODE>Grid</CODE>.
	* @param grid the EWT <CODE>Grid</CODE> upon which to operate.
	*/
	public VtoGridPicker(Grid grid)
	{
		this(grid,null);
	}
	
	/**
	* Constructs a VtoGridPicker for the <CODE>Grid</CODE>.
	* @param grid the EWT <CODE>Grid</CODE> upon which to operate.
	* @param c The component which contains Grid.
	*/
	public VtoGridPicker(Grid grid,Component c)
	{
		_grid = grid;
		_display = c;
		
		if (getItemsSorted()) 
			sortItems();
	}
	
	/**
	* Constructs a VtoGridPicker for the <CODE>Grid</CODE>.
	* @param grid the EWT <CODE>Grid</CODE> upon which to operate.
	* @param c The component which contains Grid.
	* @param allowDuplicate True if items in the grid can be duplicate.
	*/
	public VtoGridPicker(Grid grid,Component c, boolean allowDuplicate)
	{
		this(grid, c);
		_allowDuplicate = allowDuplicate ;
	}
	
	/**
	* Returns true if the items in the picker <CODE>Grid</CODE> are sorted 
	* alphabetically otherwise returns false.
	* @return true if the items in the picker <CODE>Grid</CODE> are sorted.
	*/
	public boolean getItemsSorted() { return _sort; }
	
	/**
	* Sets the sortItems flag to true if the items in the picker <CODE>Grid</CODE>
	* are to be programatically sorted alphabetically otherwise sets it to false.
	* @param sort flag to indicate whether items in the picker <CODE>Grid</CODE> can be sorted.
	*/
	public void setSortItems(boolean sort) { _sort = sort; }
	
	/**
	* Give the picker <CODE>Grid</CODE> the focus.
	*/
	public void setFocus()
	{
		if(_grid != null) _grid.requestFocus();
	}

	/**
	* Sets value of allowDuplicate flag to passed value.
	*/
	public void setDuplicateAllowed(boolean allowDuplicate)
	{
		_allowDuplicate = allowDuplicate;
	}	
	
	/**
	*	A helper method that applies the default collator to sort
	* elements. We do not reorder the items, rather, the items are
  * reloaded into the available list in sorted order.
  */
  protected synchronized void sortItems()
  {
    Object obj;
    // The data source must be an ArrayTwoDDataSource; any other kind fails this cast with a
    // ClassCastException.
    ArrayTwoDDataSource pickerGridDSource = (ArrayTwoDDataSource)_grid.getDataSource();

    if (pickerGridDSource == null)
    {
      return;
    }

    int numRows = pickerGridDSource.getRowCount();
    int numCols = pickerGridDSource.getColumnCount();
    // Extract the data from the grid.

    if (numRows <= 0) return;

    // The rows are copied out first because the sorted result is written back into the same cells.
    Object[][] items = new Object[numRows][numCols];
    for (int i=0; i<numRows; i++)
    {
      for (int j=0; j<numCols; j++)
      {
        obj = pickerGridDSource.getData(j,i);
        items[i][j] = obj;
      }
    }

    Collator coll = getCollator();

    CollationKey[] sortKeys = new CollationKey[numRows];
    CollationKey nullCollKey = coll.getCollationKey("");

    // Rows are keyed on column 1, so every row must hold a String there. A non-String value fails
    // the cast. A null key is replaced with the key for "" so that such rows sort first.
    for (int i=0; i<numRows; i++)
    {
      sortKeys[i] = coll.getCollationKey((String)items[i][1]);
      if (sortKeys[i] == null)
      {
        sortKeys[i] = nullCollKey;
      }
    }
    // The keys and the rows are reordered together, so each row stays matched with its own key.
    VxxSortVector.quickSortItemsByCollKey(sortKeys, items);


    // Dump the sorted data back in to the Grid.
   for (int i=0; i<numRows; i++)
    {
      for (int j=0; j<numCols; j++)
      {
        obj = items[i][j];
        pickerGridDSource.setData(j,i,obj);
      }
    }
  }

	/**
	* Returns false; items in the picker <CODE>Grid</CODE> are not reordered when dropped.
	* @return true if the items in the target <CODE>Grid</CODE> are reordered when dropped.
	*/
	public boolean isReorderable()
	{
		return false;
	}
	
	/**
	* Indicate whether any selected items can be moved up in the <CODE>Grid</CODE>.
	* This method should return false for all <CODE>Grid</CODE>PickerS.
	* @return true if the selected items in the <CODE>Grid</CODE> can be moved up.	
	*/
	public boolean isSelectionUpwardlyMobile()
	{
		return false;
	}
	
	/**
	* Indicate whether any selected items can be moved down in the <CODE>Grid</CODE>.
	* This method should return false for all <CODE>Grid</CODE>PickerS.
	* @return true if the selected items in the <CODE>Grid</CODE> can be moved down.
	*/
	public boolean isSelectionDownwardlyMobile()
	{
		return false;
	}
	
	/**
	* The <CODE>VtoGridPicker</CODE> does not allow for reordering the list of items.
	* This function does nothing. 
	*/
	public void moveSelectionUp()
	{}
	/**
	* The <CODE>VtoGridPicker</CODE> does not allow for reordering the list of items.
	* This function does nothing. 
	*/
	public void moveSelectionDown()
	{}
	
	/**
	*	This method determines if the <CODE>DataFlavor</CODE> array contains a 
	* flavor supported by this <CODE>ToMultiItemPicker</CODE>.
	* @param flavors A <CODE>DataFlavor</CODE> array whose flavor is queried.
	* @return true if the <CODE>DataFlavor</CODE> array contains a supported flavor, false otherwise.
	*/
	public boolean canAcceptFlavors(DataFlavor[] flavors)
	{
		final DataFlavor[] sFlavors = sSupportedFlavors;
		final int flavorsLength = flavors.length;
		final int sFlavorsLength = sFlavors.length;
		
		for(int i=0;i<flavorsLength;i++)
		{
			for(int j=0;j<sFlavorsLength;j++)
			{
				if(flavors[i].equals(sFlavors[j]))
				{
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	* Return true if there is at least one selectable item in the <CODE>Grid</CODE>.
	* @return true if the <CODE>Grid</CODE> is not empty.
	*/
	public boolean isSelectableItemPresent ()
	{
		return (_grid.getRowCount() != 0);
	}
	
	/**
	* Return true if there is at least one item in the <CODE>Grid</CODE> that is selected.
	* @return true if an item in the <CODE>Grid</CODE> is selected.
	*/
	public boolean isItemSelected()
	{
		return _grid.getGridSelection().isSomethingSelected();
	}
	
	/**
	* Deselect any selected items in the <CODE>Grid</CODE>.
	*/
	public void deselectAll()
	{
		ArrayTwoDDataSource pickerGridDSource = (ArrayTwoDDataSource)_grid.getDataSource();
		_grid.getGridSelection().deselectAll();
	}
	
	/**
	* Add items to this <CODE>Grid</CODE>. This is called by the component that owns this 
	* class. The <CODE>Transferables</CODE> passed in must support either the 
	* <CODE>VtoGridTransfer</CODE> array flavor or <CODE>DataFlavor.stringFlavor</CODE>.
	* @param transferables Array of <CODE>Transferables</CODE> to insert into target <CODE>Grid</CODE>.  
	* @return true if the items were successfully added.
	*/
	public boolean addSelectedItems(Transferable[] transferables)
	{
		return _insertItems(transferables);
	}
	
	/**
	* Remove the selected items from the <CODE>Grid</CODE>.
	*/
	public void removeSelectedItems()
	{
		ArrayTwoDDataSource pickerGridDSource = (ArrayTwoDDataSource)_grid.getDataSource();
		if (pickerGridDSource == null) return;
		
		int[] selectedRowIndices = _grid.getGridSelection().getSelectedRows();
		int numSelectedRows = (selectedRowIndices == null) ? 0 : selectedRowIndices.length;
		if (numSelectedRows == 0) return;
		
		// remove the rows starting with the last selected row first
		for(int i = numSelectedRows-1;i>=0;i--)
		{
			pickerGridDSource.removeRows(selectedRowIndices[i],1);
		}
	}

	/**
	* Remove all of the items from this <CODE>Grid</CODE>.
	*/
	public void removeAllSelectableItems()
	{
		ArrayTwoDDataSource pickerGridDSource = (ArrayTwoDDataSource)_grid.getDataSource();
		if (pickerGridDSource == null) return;
		
		pickerGridDSource.removeRows(0,pickerGridDSource.getRowCount());
	}	
	
	/**
	* Return the selected items in the <CODE>Grid</CODE>. This is called when a drag 
	* operation begins on this PickerGrid. The returned selection is a 
	* <CODE>VtoGridTransfer</CODE>, which supports its array flavor and 
	* <CODE>DataFlavor.stringFlavor</CODE>.
	* @return the <CODE>Transferable[]</CODE> array of the selected objects.
	*/
	public Transferable[] getSelectedItems()
	{		
		ArrayTwoDDataSource pickerGridDSource = (ArrayTwoDDataSource)_grid.getDataSource();
		GridSelection  gridSelection = _grid.getGridSelection();
		
		if(pickerGridDSource == null || gridSelection == null)
			return null;
		
		
		int[] selectedRowIndices = gridSelection.getSelectedRows();
		int numSelectedRows = (selectedRowIndices == null) ? 0 : selectedRowIndices.length;
		if (numSelectedRows == 0) return null;
		
		// only the selected rows are copied
		int rowsCnt = numSelectedRows;
		int columnsCnt = _grid.getColumnCount();
		
		ArrayTwoDDataSource returnArray = new ArrayTwoDDataSource(columnsCnt,rowsCnt);
		
		int cnt=0;

		// The selected rows are packed into consecutive rows of the copy. For example, selected
		// rows 2 and 5 become rows 0 and 1.
		for(int sr=0; sr< numSelectedRows;sr++, cnt++)
		{
			int r = selectedRowIndices[sr];
			returnArray.setData(0,cnt,pickerGridDSource.getData(0,r));

			for(int c=1; c< columnsCnt;c++)
			{
				returnArray.setData(c,cnt,pickerGridDSource.getData(c,r));
			}
		}
		
		// Create a VtoGridTransfer
		VtoGridTransfer[] transferables = new VtoGridTransfer[1];
		transferables[0] = new VtoGridTransfer(returnArray);
		
		return transferables;				
	}
	
	/**
	* Returns the <CODE>Transferable[]</CODE> containing all of the items in this 
	* <CODE>Grid</CODE>. Each <CODE>Transferable</CODE> is a VtoGridTransfer contains
	* all of the items in this <CODE>Grid</CODE>.
	* @return the <CODE>Transferable[]</CODE> array containing all of the items in this <CODE>Grid</CODE>.
	*/
	public Transferable[] getAllSelectableItems()
	{
		ArrayTwoDDataSource pickerGridDSource = (ArrayTwoDDataSource)_grid.getDataSource();
		if (pickerGridDSource == null) return null;
		
		int rowsCnt = pickerGridDSource.getRowCount();
		int columnsCnt = pickerGridDSource.getColumnCount();
		ArrayTwoDDataSource returnArray = new ArrayTwoDDataSource(columnsCnt,rowsCnt);
		
		for(int r=0; r< rowsCnt;r++)
		{
			returnArray.setData(0,r,pickerGridDSource.getData(0,r));
			for(int c=1; c< columnsCnt;c++)
			{
				returnArray.setData(c,r,pickerGridDSource.getData(c,r));
			}
		}
		
		// Create a VtoGridTransfer
		VtoGridTransfer[] transferables = new VtoGridTransfer[1];
		transferables[0] = new VtoGridTransfer(returnArray);
		
		return transferables;				
	}
	
	/**
	* Returns the supported <CODE>DataFlavors</CODE> for this <CODE>VtoGridPicker</CODE>.
	* @return the supported <CODE>DataFlavor</CODE> array.
	*/
	public DataFlavor[] getSupportedDataFlavors()
	{
		return sSupportedFlavors;
	}
	
	/**
	* Returns the <CODE>Component</CODE> that is associated with this <CODE>VtoGridPicker</CODE>.
	* @return the <CODE>Component</CODE> associated with this <CODE>VtoGridPicker</CODE>.
	*/
	public Component getComponent ()
	{
		if (_display != null)
        return _display;
		else
				return _grid;
	}
	
	/**
	* notifies the ActionListener. <b>Not implemented.</b> No action event is generated, so this 
	* method has no effect on the <CODE>VtoGridPicker</CODE>.
	* @param listener the ActionListener to notify.
	*/
	public void addActionListener(ActionListener listener)
	{}
	
	/**
	* removes the notification of the ActionListener. <b>Not implemented.</b> No action 
	* event is generated, so this 
	* method has no effect on the <CODE>VtoGridPicker</CODE>.
	* @param listener the ActionListener to remove.
	*/
	public void removeActionListener(ActionListener listener)
	{}
	
	/**
	* Returns the selected objects. Needed for implementing <CODE>ToMultiItemPicker</CODE>.
	* @return the selected objects
	*/
	public Object[] getSelectedObjects()
	{
		return getSelectedItems ();
	}
	
	/**
	* Adds the item listener to receive notification when a row is selected 
	* or deselected by the user;  Needed for implementing <CODE>ToMultiItemPicker</CODE>.
	* @param listener the <CODE>ItemListener</CODE> to notify.
	*/
	public void addItemListener(ItemListener listener)
	{
    // The grid keeps this picker as its row listener. Adding several item listeners registers the
    // picker each time, but removing one does not unregister it.
    _grid.addRowSelectListener(this);
    _itemListener=AWTEventMulticaster.add(_itemListener,listener);
	}
	
	/**
	* removes the item listener.
	* @param listener the <CODE>ItemListener</CODE> to stop notifying.
	*/
	public void removeItemListener(ItemListener listener)
	{
    _itemListener=AWTEventMulticaster.remove(_itemListener,listener);
  }

  public void rowSelecting(GridEvent e)
  {
		return;
	}
  
  public void rowSelected(GridEvent e)
  {
    if (_itemListener != null)
      _itemListener.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, null, ItemEvent.SELECTED));
		return;
	}
  
  public void rowDeselecting(GridEvent e){
    return;
  }

  public void rowDeselected(GridEvent e)
  {
    if (_itemListener != null)
      _itemListener.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, null, ItemEvent.DESELECTED));
    return;
  }

  /**
   * Matching ignores case, so "Emp" and "EMP" count as duplicates. Cells that are not Strings
   * never match, and a null item is never a duplicate.
   */
  protected int isDuplicateItem(String item, int column)
  {
    if (item == null)
    {
      return NOT_DUPLICATE;
    }
    ArrayTwoDDataSource pickerGridDSource = (ArrayTwoDDataSource)_grid.getDataSource();
    int rowHigh = pickerGridDSource.getRowCount();

    for (int i=0; i< rowHigh; i++)
    {

      Object data = pickerGridDSource.getData(column, i);

      if (data instanceof String)
      {
        if (((String)data).equalsIgnoreCase(item))
        {
            return DUPLICATE_OBJECT_EXISTS;
        }
      } 

    }
    return NOT_DUPLICATE;
  }

  
  /**
   * This drops from the incoming source every row whose name in the given column already appears
   * in column 1 of this grid. It first clears the list left by the previous insert, so the list
   * covers only the current insert.
   */
  protected void processDuplicates(ArrayTwoDDataSource pickerGridDSource, int column)
  {
    if (_itemRemoved != null)
    {
      _itemRemoved.removeAllElements();
    }
    
   // The row count is read before the null check, so a null source throws here and never reaches
   // the check.
   int rowCount = pickerGridDSource.getRowCount();

    if (pickerGridDSource == null || rowCount == 0) {
      return;
    }

    ArrayTwoDDataSource mainDataSource = (ArrayTwoDDataSource)_grid.getDataSource();

    // When this grid is empty nothing can be a duplicate, and every incoming row is kept.
    if (mainDataSource.getRowCount() == 0)
      return;

    String errorStr = "";

    // The loop walks backwards so that removing row i does not shift rows it has not yet visited.
    for (int i=rowCount-1; i>=0; i--)
    {
      Object data = pickerGridDSource.getData(column, i);

      if (data instanceof String)
      {
         int duplicateStatus = isDuplicateItem((String)data, 1);
         if (duplicateStatus != NOT_DUPLICATE)
         {
           _itemRemoved.addElement(new RemovedItem((String)data, duplicateStatus));
           pickerGridDSource.removeRows(i,1);
          }
      }   
    }
     
  }

  private void showDuplicates()
  {
    int size = _itemRemoved.size();
 
    if (size > 0)
    {
      String errorStr = "";

      for (int i=0; i<size; i++)
      {
        // Each element is a RemovedItem, so its default string form is what appears in the
        // message, not the item name.
        errorStr = errorStr + "'" + _itemRemoved.elementAt(i) + "'";
        if (i!=(size-1))
        {
          errorStr = errorStr+",";
        }
        // A line break is added after every fourth name to keep the alert narrow.
        if ((i+1)%4 == 0)
           errorStr = errorStr + "\n";
      }

      Object[] objects = new Object[1];
      objects[0] = errorStr;
            
      String ourStr;

      if (size > 1)
        ourStr = m_msgBundle.getMessage("3705", false, objects);
      else
        ourStr = m_msgBundle.getMessage("3704", false, objects);
          
      BufferedFrame ourFrame = VtxWindowsUtil.getFrame(_grid);
      AppAlert alert = new AppAlert(ourFrame, 1, 1);
      alert.setMessage(ourStr);
      WindowUtils.centerWindow(alert, ourFrame);
      alert.runAlert();
    }
  }

  protected void showDuplicatePartitionWarning()
  {
    int size = _itemRemoved.size();
 
    if (size > 0)
    {
      String errorStr = "";

      for (int i=0; i<size; i++)
      {
        RemovedItem item = (RemovedItem)_itemRemoved.elementAt(i);
        // Only the entries marked DUPLICATE_TABLE_EXISTS_FOR_PARTTION are listed. The plain
        // duplicates found by isDuplicateItem are removed without any message here.
        if (item.m_duplicateStatus == DUPLICATE_TABLE_EXISTS_FOR_PARTTION)
        {
          errorStr = errorStr + item.m_name;
          errorStr = errorStr + "\n";
        }
      }

      // No alert is shown when no removed item has the partition status.
      if (errorStr.equals(""))
        return;

      String ourStr = m_msgBundle.getMessage("3706", false) + "\n";
      ourStr += m_msgBundle.getMessage("3707", false) + "\n" + errorStr;
         
      BufferedFrame ourFrame = VtxWindowsUtil.getFrame(_grid);
      AppAlert alert = new AppAlert(ourFrame, 1, 4);
      alert.setMessage(ourStr);
      WindowUtils.centerWindow(alert, ourFrame);
      alert.runAlert();
    }
  }
	
	///////////////////////////////////////////////
	// Private Methods
	///////////////////////////////////////////////
		
	/*
		Inserts into the grid the transferables passed in.

		Returns true if the items were successfully inserted, otherwise it returns false.
	*/
	private boolean _insertItems(Transferable[] transferables)
	{
		int numTransferables = (transferables == null) ? 0 : transferables.length;
		if(numTransferables == 0)
			return true;

		// Any transferable that offers no supported flavor rejects the whole batch before anything
		// is inserted.
		if(!_checkFlavorCompatibility(transferables))
			return false;

		
		BufferedDialog theDialog = getDialog(_grid);
		
		// Every return after this point must reset the cursor to default, or the dialog keeps the
		// wait cursor.
		VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR,theDialog);
    ArrayTwoDDataSource pickerGridDSource = (ArrayTwoDDataSource)_grid.getDataSource();
		
    // The selected rows are read here, but the transferables are inserted only once.
    int[] selectedRowIndices = _grid.getGridSelection().getSelectedRows();
    int numSelectedRows = (selectedRowIndices == null) ? 0 : selectedRowIndices.length;
    // With no selection, the transferables are inserted once, keyed to the last row. That index is
    // not used to position the insert, because rows always go in at insertRow.
    if (numSelectedRows == 0){
      numSelectedRows =1;
      selectedRowIndices = new int[numSelectedRows];
      selectedRowIndices[0]= _getLastVisibleIndex(pickerGridDSource);
    }

    // incoming items are inserted at the top of the grid
    int insertRow = 0;

  	// The outer loop runs the whole insert once, however many rows are selected, so every
  	// item is added once.
  	for(int s=0; s< 1;s++)
		{
			for(int i=0;i<numTransferables;i++)
			{
				Transferable transferable = transferables[i];
				
				try
				{
					if(transferable.isDataFlavorSupported(VtoGridTransfer.arraySourceFlavor))
					{
						// this is an incoming VtoGridTransfer
						ArrayTwoDDataSource incomingDS = (ArrayTwoDDataSource) transferable.getTransferData(VtoGridTransfer.arraySourceFlavor);  				

            if (!_allowDuplicate)
            {
              // Column 1 holds the names that are compared. The duplicate rows are removed from
              // the incoming data source itself.
              processDuplicates(incomingDS, 1);  // Remove the duplicate components  if any  Index 1 for Component Name column
            }
            
            int numRows = incomingDS.getRowCount();
            
						// Only the columns the two sources share are copied. For example, 4
						// incoming columns into a 3-column grid copies columns 0 to 2.
						int cols = incomingDS.getColumnCount() < pickerGridDSource.getColumnCount() ? incomingDS.getColumnCount() : pickerGridDSource.getColumnCount();

						// insert the incoming items at the top of the list
  					int startRow = 0;

            // New rows are opened at the top, so rows 0 to numRows-1 receive the incoming rows and
            // the existing rows shift down.
            pickerGridDSource.addRows(insertRow,numRows);

						for(int r=0;r<numRows;r++)
						{
          		pickerGridDSource.setData(0,r+startRow,incomingDS.getData(0, r));
  						for(int c=1;c<cols;c++)
  						{
								pickerGridDSource.setData(c,r+startRow,incomingDS.getData(c,r+startRow));
  						}
						}
					}
					else if(transferable.isDataFlavorSupported(DataFlavor.stringFlavor))
					{
						// incoming strings
						Object comps = null;
						String[] objectStrings = null;
						
						try
						{
							comps = transferable.getTransferData(DataFlavor.stringFlavor);
							objectStrings = (String[]) comps;
						}
						catch(ClassCastException e)
						{
							if(comps instanceof String)
							{
								objectStrings = new String[1];
								objectStrings[0] = (String) comps;
							}
							else
							{
								VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR,theDialog);
								return false;
							}
						}
						
						for(int k=0;k<objectStrings.length;k++)
						{
							String obj= objectStrings[k];
                          	// Each string goes into a new row 0, so the strings end up in reverse
                          	// order. Only column 1 is set.
                          	pickerGridDSource.addRows(insertRow,1);
                          	pickerGridDSource.setData(1,insertRow,obj);
						}
					}
					else
					{
						// unknown flavor
          } 
        }
      	catch(UnsupportedFlavorException e1)
      	{
        	VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR,theDialog);
        	return false;
      	}
      	catch(IOException e2)
      	{
        	VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR,theDialog);
        	return false;
      	}
      }
    }

	// Sorting runs after all inserts, so new rows first placed at the top end up in collation
	// order when sorting is enabled.
	if (getItemsSorted())
		sortItems();

    if (_itemRemoved.size() > 0)
    {
      showDuplicatePartitionWarning();
    }
	
	VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR,theDialog);
	return true;
  }	

	/**
	 * This gives the last row index, or 0 for an empty grid. For example, 5 rows gives 4.
	 */
	private int _getLastVisibleIndex(ArrayTwoDDataSource thePickerGridDS)
	{
		int rowCount = thePickerGridDS.getRowCount();
		rowCount--;
		rowCount = ( rowCount < 0) ? 0: rowCount;
		return rowCount;
	}
	
	private boolean _checkFlavorCompatibility(Transferable[] transferables)
	{
		// A null entry in the array is skipped, so it does not reject the batch.
		if (transferables == null)
			return false;

		// Check to make sure this DataFlavor is ok here
		int len = transferables.length;
		for(int i=0;i<len;i++)
		{
			Transferable transferable = transferables[i];
		
			if(transferable != null)
			{
				DataFlavor[] flavors = transferable.getTransferDataFlavors();
				if(!canAcceptFlavors(flavors))
				{
					return false;
				}
			}
		}
		return true;
	}

  protected void addItemToRemovedList(String s, int duplicateStatus)
  {
    _itemRemoved.addElement(new RemovedItem(s, duplicateStatus));
  }
			
		
	/**
	 * The collator is created lazily and shared by all pickers. It uses the default locale in
	 * effect at first use.
	 */
	private Collator getCollator()
	{
		if (_coll == null)
			_coll = Collator.getInstance();
		return _coll;
	}

  /**
   * This walks up from the component through its parents and returns the nearest BufferedDialog,
   * or null if there is none. A null component throws.
   */
  public static BufferedDialog getDialog(Component theComp)
  {
		Component currComp = theComp;
		if (currComp instanceof BufferedDialog)
		{
			return (BufferedDialog)currComp;
		}
		
		while ((currComp=currComp.getParent()) != null)
		{
			if (currComp instanceof BufferedDialog)
				return (BufferedDialog)currComp;
		}
		return null;
	}	
}
