package oracle.sysman.eml.mntr.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;

/**
 * A simple implementation of <code>DataObjectList</code> that stores a list
 * of <code>DataObject</code>s.
 * 
 */
public class GenDataObjectList implements DataObjectList
{
  /**
   * Default rows per block when the caller gives no block size; setBlockSize also falls back to it
   * for a negative size or one above getMax().
   */
  public final static int DEFAULT_BLOCK_SIZE = 25;
  public final static int DEF_WIZ_BLOCK_SIZE = 10;
  /**
   * Holds every item; startIdx and minIdx only choose which window of it is exposed as the current
   * block.
   */
  private ArrayList list;		// array of objects
  /**
   * Absolute index of the first item in the current block. Block-relative index i maps to list
   * index startIdx - minIdx + i.
   */
  private int startIdx;			// current starting block index
  /**
   * Absolute index that maps to list position 0. Example: minIdx 1 and startIdx 26 make the block
   * begin at list index 25.
   */
  private	int minIdx;				// minimum starting block index
  private	int blockSize;				// number of items returned per block
	private boolean pieceMeal = true;	// whether or not to return information piecemeal
	private boolean showAll = false;	// whether to return ALL the rows
	private ColumnInfo[] columnInfo = null; // information about columns
	private int sortedColumnIndex = -1; // columnInfo[sortedColumnIndex].label is the displayable label of the sorted column
	private boolean ascending = true;    // whether the sorted column is in ascending order

	/**
	* Constructor.
	*/
  public GenDataObjectList()
	{
		// Delegates with piecemeal on, so a bare instance pages in DEFAULT_BLOCK_SIZE chunks.
		this(true);	// default to showing piece meal
	}

	/**
	* Constructor.
	*
	* @param   pieceM  				whether to return info piecemeal
	*/
	public GenDataObjectList(boolean pieceM)
	{
		this(pieceM, DEFAULT_BLOCK_SIZE);
	}

	/**
	* Constructor.
	*
	* @param   pieceM  				whether to return info piecemeal
	* @param   bSize   				desired block size
	*/
	public GenDataObjectList(boolean pieceM, int bSize)
	{
		/**
		* Start with a minimum index of zero.
		*/
		minIdx = 0;

		/**
		* Initialize to start item.
		*/
		startIdx = minIdx;

		/**
		* Remember whether we will be returning info piecemeal.
		*/
		pieceMeal = pieceM;

		/**
		* Remember the block size.
		*/
		blockSize = bSize;

		/**
		* Initialize list to store data.
		*/
		list = new ArrayList();

		/**
		* Piecemeal mode never shows all rows.
		*/
		if (pieceMeal)
		{
			showAll = false;
		}
	}

	/**
	 * Set whether iterator should operate in "piecemeal" mode.
   * 
   * Piecemeal mode means to return items in blockSize chunks,
   * based on calls to setStart.
   * 
	 *
	 * @param   piece			whether iterator should operate in "piecemeal" mode
	 */
	public void setPieceMeal(boolean piece)
	{
			/**
			* Remember flag.
			*/
			pieceMeal = piece;

			/**
			* Piecemeal mode never shows all rows.
			*/
			if (pieceMeal)
			{
					showAll = false;
			}
	}

	/**
	 * Set whether we should show all rows.
	 *
	 * @param   showA			whether to show all rows
	 */
	public void setShowAll(boolean showA)
	{
			/**
			* Set start item to min item since all rows displayed.
			*/
			startIdx = minIdx;

			/**
			* Remember new flag.
			*/
			showAll = showA;

			/**
			* If we're showing all rows, then we're not piecemeal
			*/
			pieceMeal = !showAll;
	}

	/**
	 * Indicate whether all rows are being shown.
	 *
	 * @return  <code>true</code>     iff all rows are being shown
	 */
	public boolean getShowAll()
	{
			/**
			* Return whether we're showing all rows.
			*/
			return showAll;
	}

	/**
	 * @param columnIndex index of the column that this list (and its columns) has been sorted on
	 * @param ascending true if sorted in ascending order, false if sorted in descending order
	 **/
	public void setSortState(int columnIndex, boolean ascending)
	{
			/**
	     * save the index for later use in sort
			 */
			sortedColumnIndex = columnIndex;
			// Records only the state; nothing is re-sorted here. A later sort on the same column
			// relies on this to decide between doing nothing and reversing.
			this.ascending = ascending;
	}

	/**
	* Sort on the specified column, using the sort direction stored in its ColumnInfo.
	 * @param columnIndex the index of the to-be-sorted field
	 */
	public void sort(int columnIndex)
	{
		/**
		 * Require that ColumnInfo exists to determine sort order
		 */
			if((columnInfo == null) || (columnIndex < 0) || (columnIndex >= columnInfo.length))
			{
			  return;
			}
		// Uses the direction preset in the column's ColumnInfo, not the current ascending flag.
		sort(columnIndex, columnInfo[columnIndex].ascending);
	}

	public int getSortedColumnIndex() { return sortedColumnIndex; }

	public boolean isSorted()
	{
			return (0 <= sortedColumnIndex);
	}

	public boolean isSortedColumnAscending() { return ascending; }


	/**
	* Sort on the specified column, if not already sorted.
	* Use specified sort order.
	 * @param columnIndex the index of the to-be-sorted field. If it's the same as the currently sorted column, the list is only reversed when the sort direction changes.
	 */
	public void sort(int columnIndex, boolean ascending)
	{
		/**
		 * Ignore column indexes that are out of range
		 */
			if((0 <= columnIndex) && ((columnInfo == null) || (columnIndex < columnInfo.length)))
			{
			  // same column: nothing to do for the same order, otherwise just reverse
			  if(columnIndex == sortedColumnIndex)
				{
						// Same column, same direction: the list is already in order, so it is left
						// untouched.
						if(this.ascending == ascending)
								return;
						// Reversing is only correct because the list is still sorted on this
						// column; items appended since then with addItem are not re-sorted by this
						// path.
						Collections.reverse(list);
						setSortState(columnIndex, ascending);
				}
				else
				{
			    // A column without a comparator is treated as unsortable, and the sort state stays
			    // as it was. If columnInfo is null, nothing is sorted either.
			    if((columnInfo != null) && (columnInfo[columnIndex].comparator != null))
					{
				    // A descending order is produced by sorting ascending and then reversing.
				    Collections.sort(list, columnInfo[columnIndex].comparator);
						if(!ascending)
				      Collections.reverse(list);
						setSortState(columnIndex, ascending);
					}
				}
			}
	}

	/**
	* Replace the current sort (e.g. a new item and/or altered fields)
	*/
	public void resort()
	{
		// Needs columnInfo set and a comparator on the sorted column; sortedColumnIndex only
		// becomes non-negative through setSortState, which sort calls only after such a comparator
		// was used.
		if(isSorted())
		{
	    Collections.sort(list, columnInfo[sortedColumnIndex].comparator);
			if(!ascending)
	      Collections.reverse(list);
		}
	}

	/**
   * Returns the index of the specified column or -1, if not found.
   * 
   * @param   columnName    The column name or label
   */
	public int getColumnIndex(String columnName)
	{
			if(columnInfo != null)
			{
					for(int i=0; i<columnInfo.length; i++)
					{
							// Matches the canonical name before the label, so a column whose name
							// equals another column's label is found first by its name. A null
							// columnName throws NullPointerException.
							if(columnName.equals(columnInfo[i].name))
							{
									return i;
							}
							else if(columnName.equals(columnInfo[i].label))
							{
									return i;
							}
					}
			}
			return -1;
	}

	/**
	* Return the original, "canonical" name of the specified column or null, if not found.
	* 
	* @param   columnIndex    The column index
	*/
	public String getColumnName(int columnIndex)
	{
		if(columnInfo != null && columnIndex >= 0 && columnIndex < columnInfo.length)
			return columnInfo[columnIndex].name;
		else
			return null;
	}

	/**
	* Return the Comparator used to sort this column.  May be null if the column does not support sorting.
	* @param index index of the column in question
	*/
	protected Comparator getColumnComparator(int index)
	{
		return columnInfo[index].comparator;
	}

	/**
	* Get the ColumnInfo describing all columns.
	*/
	public ColumnInfo[] getColumnInfo()
	{
		return columnInfo;
	}

	/**
	* Set the column info for all columns.
	* @param    columnInfo   should not be modified after it's passed in here
	*/
	public void setColumnInfo(ColumnInfo[] columnInfo)
	{
			this.columnInfo = columnInfo;
	}

	/**
	* Returns a list with one entry per column, holding the column label and
	* its sort state (yes/no/ascending/descending).
	*
	* If there isn't any ColumnInfo, then there is no data to
	* represent -- in which case, null is returned.
	 */
	public DataObjectList getColumnData()
	{
	  if(columnInfo == null)
		{
		  //no data
			return null;
		}
	  DictionaryData colData = new DictionaryData();
		// Built with piecemeal off, so getLength reports every column, not one block.
		GenDataObjectList colDataObjects = new GenDataObjectList(false);
		String dataKeys[] = { UIConstants.TEXT_ATTR.getAttributeName(), 
												  UIConstants.SORTABLE_ATTR.getAttributeName() };
		for(int i=0; i<columnInfo.length; i++)
		{
		  // Stores the two keys TEXT_ATTR and SORTABLE_ATTR: the label, and the sort state "no",
		  // "yes", "ascending" or "descending".
		  ArrayMap oneCol = new ArrayMap(dataKeys.length, dataKeys.length);
			oneCol.put(dataKeys[0], columnInfo[i].label);
			String sortState = "no";
			if(columnInfo[i].comparator != null)
			{
			  sortState = "yes";
				// Only a sortable column can show a direction; a sorted column without a
				// comparator shows "no".
				if(i == sortedColumnIndex)
				{
			    sortState = (ascending ? "ascending" : "descending");
				}
		  }
			oneCol.put(dataKeys[1], sortState);
			colData = new DictionaryData(oneCol);
			colDataObjects.addItem(colData);
		}
		return colDataObjects;
	}

	/**
	* What is the size of this set of information?
	*
	* @return   <code>int</code>     number of values in set
	*/
	public int getLength()
	{
			/**
			* If we're showing all rows, simply return total list size.
			*/
			if(!pieceMeal)
			{
					return list.size();
			}

			// Counts the items from the block start to the end, capped at blockSize. Example: 60
			// items, startIdx 50, minIdx 0 and blockSize 25 give 10.
			int len = (list.size() - (startIdx - minIdx));

			if(len > blockSize)
					len = blockSize;

			return len;
	}

	/**
	* What is the maximum size of this set of information?
	* Might be used to determine what the user entered is valid or not.
	*
	* @return   <code>int</code>     max number of values in set
	*/
	public int getMax() { return list.size(); }

	/**
	* What is the block size of this set of information?
	*
	* @return   <code>int</code>     number of values per block
	*/
	public int getBlockSize()
	{
			int tmpSize = list.size();

			/**
			* Return the total list size only when neither piecemeal nor showing all rows.
			*/
			if(pieceMeal == true || showAll == true)
			{
					return blockSize;
			}

			return tmpSize;
	}

	/**
	* Set the block size.
	*
	* @param  size  <code>int</code>     number of values to return
	*/
	public void setBlockSize(int size)
	{
			/**
			* Set to default block size if we're supplied nonsense.
			*/
			if(size < 0 || size > getMax())
			{
					size = DEFAULT_BLOCK_SIZE;
			}

		 	blockSize = size;
	}

	/**
	* Retrieves a single item from the list.
	*
	* @param   index           <code>int</code>     index into block
	* @return  itemData        the item at this position of the block
	* @exception IndexOutOfBoundsException
	*/
	public DataObject getItem(int index)
	{
			// Index is relative to the current block; see startIdx for the mapping.
			DataObject data = (DataObject)list.get(startIdx - minIdx + index);

			return data;
	}

	/**
	* Retrieves a single item from the list.
	*
	* @param   index           <code>int</code>     index into actual list
	* @return  itemData        the item at this position of the list
	* @exception IndexOutOfBoundsException
	*/
	public DataObject getActualItem(int index)
	{
			return (DataObject)list.get(index);
	}

	/**
	* Return underlying list iterator
	*
	*/
	protected Iterator iterator()
	{
			return list.iterator();
	}

	/**
	* Append an item to the list.
	*
	* @param  obj           <DataObject>     the object to append
	*/
	public void addItem(DataObject obj)
	{
			list.add(obj);
	}

	/**
	* Adds an entire collection of objects to the end of this list.
	*
	* @param  c    Collection     set of objects to append to list
	* @return 		<code>boolean</code> true if/only if at least one item was added
	*/
	public boolean addMultipleItems(Collection c)
	{
			boolean additions = list.addAll(c);
			// Unlike addItem, bulk adds re-apply the current sort so the list stays ordered.
			resort();
			return additions;
	}

	/**
	* Removes all items from the list
	*
	*/
	public void clear()
	{
			list.clear();
	}

	/**
	* Remove the specified item in the actual list.
	*
	* @param   index           <code>int</code>     index into actual list
   	*  @exception IndexOutOfBoundsException
	*/
	public void removeActualItem(int index)
	{
			list.remove(index);
	}

	/**
	* Remove the specified item in the block.
	*
	* @param   index           <code>int</code>     index into block
   	*  @exception IndexOutOfBoundsException
	*/
	public void removeItem(int index)
	{
			list.remove(startIdx - minIdx + index);
	}

	/**
	 * Remove the specified items within the block.
	 * <p>
	 * The indices must be in strictly ascending order; each removal shifts the
	 * following items down, which is compensated for while removing.
	 */
	public void removeItems(int[] index)
	{
		/**
		* Remove them individually.  Check alignment as we go.
		*/
		int prev = -1;
		for(int i=0; i<index.length; i++)
		{
			if(i > 0)
			{
				// Indices must strictly increase; otherwise the shift compensation below would
				// remove the wrong items. Removals done before the throw are not undone.
				if(index[i-1] >= index[i])
				{
					throw new IllegalArgumentException("index[" + (i-1) + "]=" + index[i-1] +
																							" >= index[" + i + "]=" + index[i]);
				}
			}
			// Each earlier removal shifts the later items down one place. Example: block indices
			// {2,5} remove block positions 2 and then 4.
			removeItem(index[i] - i);	// don't forget block processing!
		}
	}

	/**
	* Inserts a single item into the list.
	*
	* @param   obj            <code>DataObject</code>
	* @param   index          <code>int</code>     index into actual list
	*
 	* @exception IndexOutOfBoundsException
	*/
	public void insertActualItem(DataObject obj, int index)
	{
			list.add(index, obj);
	}

	/**
	* Inserts a single item into the list.
	*
	* @param   obj             <code>DataObject</code>
	* @param   index           <code>int</code>     index into block
	*
 	* @exception IndexOutOfBoundsException
	*/
	public void insertItem(DataObject obj, int index)
	{
			list.add((startIdx - minIdx + index), obj);
	}

	/**
	* Change/set the specified item in the actual list to the given value.
	*
	* @param   obj            <code>DataObject</code>
	* @param   index          <code>int</code>     index into actual list
	*
 	* @exception IndexOutOfBoundsException
	*/
	public void setItem(DataObject obj, int index) 
	{
			list.set(index, obj);
	}

	/**
	 * Get the current absolute start index.
	 *
   * @return absolute start index
	 */
	public int getStart() { return startIdx;}

	/**
	 * Set the min index.
	 *
   * @param minIdx - min start index
	 */
	public void setMin(int minIdx)
	{
			this.minIdx = minIdx;

			// Keeps the invariant startIdx >= minIdx when the minimum is raised.
			if(startIdx < minIdx)
			{
					startIdx = minIdx;
			}
	}

	/**
	 * Get the minimum possible start index.
	 *
   * @return minimum possible start index
	 */
	public int getMin() { return minIdx;}

	/**
	 * Set the absolute start index.
	 *
   * @param startIdx - absolute start index
	 */
	public void setStart(int startIdx)
	{
			// Assigned before the check, so after the exception the list is left holding the
			// invalid start.
			this.startIdx = startIdx;

			/**
			* Sanity check
			*/
			if(startIdx < minIdx)
			{
					throw new IllegalStateException("startIdx=" + startIdx + " < minIdx=" + minIdx);
			}

	}

}
