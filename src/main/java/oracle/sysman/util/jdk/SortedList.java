package oracle.sysman.util.jdk;

import java.util.Enumeration;
import java.util.Vector;

import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.Search;
import oracle.bali.share.sort.Sort;

/**
* This abstract class provides functionality most commonly used for a
* sorted lists of elements. The baliSort algorithms are used for all
* sorting, since they use and delegate comparison to the Comparator interface
* defining a compare() method, which is implemented by sub-classes.
* <p>
* SortedList uses a compare integer 'mask' to allow different types
* of comparisons to occur (see the compareWithMask abstract method).
* Masks can be used to define key-based comparison, whole element
* comparison, partial element comparison, and so on.
* In addition, SortedList has a keyMask integer that defines
* default sort key functionality, providing the insertElement method
* with the capability to only insert, if the key is not already
* in the list, otherwise replace.
*/
public
abstract class SortedList
	extends Vector
	implements Comparator
{
	/**
	* Constructor with keyMask parameter.
	* @param keyMask The keyMask is used to set which members of the
	*                Db row are the keys - for the insert method.
	*/
	public SortedList(int keyMask)
	{
		// Starts with compareMask equal to keyMask, so a new list counts as sorted by key.
		super();
		this.keyMask=keyMask;
		this.compareMask = keyMask;
	}

	/**
	* Abstract method to be implemented by the subclass, used for comparisons.
	* For example, sub-classes may define these integer "mask" return values:
	* <br>ALL_MASK - compare all sub items.
	* <br>KEY_MASK - compare on key sub items.
	* <br>NO_MASK - do a very fast comparison.
	* @param item1 An Object.
	* @param item2 An Object.
	* @param mask An int, whose bits are used to select which columns the compare uses.
	* @return Returns -1,0,+1 for item1 &lt; , == , &gt; item2
	*/
	public abstract int compareWithMask(Object item1, Object item2, int mask);

	/**
	  * Abstract Method to be implemented by the subclass, used for dynamic type-checking.
	  * When an object is inserted in to the list, this method is called. A subclass can implement
	  * this method to check that the object passed is a valid instance of the class/subclass. If not then
	  * a ClassCastException should be thrown.
	  * @param obj Object to be inserted in to the list.
	  * @exception ClassCastException Thrown by a subclass in the appropriate circumstance.
	  */
	public abstract void checkInstanceOf(Object obj)
		throws ClassCastException;

	/**
	* Get the current compareMask.
	* See getKeyMask.
	* @return An int.
	*/
	public final int getMask()
	{
		return compareMask;
	}

	/**
	* Get the current key mask.
	* This is a fast method.
	* See getMask().
	* @return An int.
	*/
	public final int getKeyMask()
	{
		return keyMask;
	}

	/**
	* Tell whether the list is sorted by its key.
	* This is a fast (and safe) check; safer than call isSorted().
	* @return A boolean whether the list is sorted (ascending) by key mask.
	*/
	public final boolean isSortedByKey()
	{
		// Compares masks only and does not inspect the data. A list filled through plain Vector
		// methods can report true while being unsorted.
		return keyMask == compareMask;
	}

	/**
	* Tell whether the list is sorted by the compareMask (ascending).
	* This may be slow.
	* @return A boolean whether the list is sorted by compareMask.
	*/
	public boolean isSorted()
	{
		return this.isSorted(this.compareMask);
	}

	/**
	* Tell whether the list is sorted by the mask (ascending).
	* This may be slow.
	* @param _mask An int.
	* @return A boolean whether the list is sorted by mask.
	*/
	public boolean isSorted(int _mask)
	{
		// A descending pair (comparison > 0) means unsorted. Empty and single-element lists are
		// always sorted.
		for (int i=1; i<elementCount; i++)
		{
			if ((this.compareWithMask(elementData[i-1],elementData[i],_mask)) > 0)
			{
				return false;
			}
		}
		return true;
	}

	/**
	* Implements Comparator interface.
	* @param item1 An Object.
	* @param item2 An Object.
	* @return Returns -1,0,+1 for item1 &lt; , == , &gt; item2
	*/
	public final int compare(Object item1,Object item2)
	{
		return compareWithMask(item1, item2,this.compareMask);
	}

	/**
	* Performs search of sorted elements for the Object that is to be searched for.
	* The search, by bSearch uses a comparison via the Comparator interface,
	* which is compared (and equal) on the compareMask.
	* <p>
	* A sub-class can use this for fast searching.
	* Remember, to find item if sortMask is different than compareMask,
	* you must sortWithMask(compareMask).
	* It is recommended that searchByKey be used instead,
	* if a fast search is good enough.
	* @param searchObject An Object.
	* @return An int.
	*/
	public final synchronized int search(Object searchObject)
	{
		// Binary search with compareMask. The result is only meaningful when the data is actually
		// ordered by that mask.
		return Search.bSearch(searchObject,elementData,elementCount,this);
	}

	/**
	* Performs search by key.
	* searchByKey is a more reliable (albeit slower, if not keyMasked sorted) search than search,
	* since it will find an item even when the list is sorted differently (than keyMask).
	* If the list is sorted by key a bSearch is performed,
	* otherwise the list is scanned comparing on keyMask.
	* @param key An Object (the key to search for).
	* @return An int (the index of the key in the list, or -1 if not found).
	*/
	public final synchronized int searchByKey(Object key)
	{
		// Uses bSearch with the current compareMask, which equals keyMask in this branch.
		// Otherwise it scans linearly in O(n).
		if (this.isSortedByKey())
		{
			return Search.bSearch(key,elementData,elementCount,this);
		}
		else
		{
			// List not sorted by key, scan for it.
			for (int i=0; i<elementCount; i++)
			{
				if (this.compareWithMask(elementData[i],key,keyMask)==0)
				{
					return i;
				}
			}
			return -1;
		}
	}

	/**
	 * Performs a Quick Sort,
	 * entry point with the compare mask.
	 */
	public final synchronized void sort()
	{
		// Sorts with the current compareMask; unlike sortWithMask this also runs when the mask is
		// 0.
		Sort.qSort(elementData,elementCount,this);
	}

	/**
	 * Alter the compare mask,
	 * then sort the list using the new mask.
	 * @param m An int (the compare mask used to sort the list).
	 */
	public final synchronized void sortWithMask(int m)
	{
		// The mask is stored even when no sort happens. With a mask of 0 the list is marked with
		// the new mask but left unsorted.
		compareMask = m;

		if (elementCount>0 && compareMask!=0 )
		{
			Sort.qSort(elementData,elementCount,this);

		}

	}

	/**
	 * Performs a type safe insert.
	 * If the sorted list is not sorted by its key, then the insert
	 * has to scan the list and is slower.
	 * @param obj The object to be inserted in to the list.
	 * @return An int (the position of the object that was inserted).
	 * @exception ClassCastException The subclass threw a ClassCastException for an invalid object.
	 */
	public final synchronized int insertElement(Object obj)
		throws ClassCastException
	{
		checkInstanceOf(obj);
		// Reserves room because bSearchAndInsert writes into elementData directly and elementCount
		// is bumped by hand afterwards.
		ensureCapacity(elementCount + 1);
		int index = -1;
		if (!isSortedByKey())
		{
			// List not sorted by key, must scan for it.
			for (int i=0; i<elementCount; i++)
			{
				if (this.compareWithMask(obj,elementData[i],keyMask)==0)
				{
					index = i;
					elementData[index]=obj;
					break;
				}
			}
			if (index==-1)
			{
				//Key not found, so search on the compare mask.
				index = Search.bSearch(obj,elementData,elementCount,this);

				if (index==-1)
				{	//not found, so insert
					index = Search.bSearchAndInsert(obj,elementData,elementCount,this);
					elementCount++;
				}
				else
				{	//found, so insert at that position
					this.insertElementAt(obj,index);
			}
			}
		}
		else
		{
			// List is sorted by key, so can do fast search.
			int oldMask = compareMask;
			compareMask = keyMask;
			index = Search.bSearch(obj,elementData,elementCount,this);
			compareMask = oldMask;
			if (index==-1)
			{	//not found, so insert
				index = Search.bSearchAndInsert(obj,elementData,elementCount,this);
				elementCount++;
			}
			else
			{	//found, so replace
				elementData[index]=obj;
			}
		}
		return index;
	}

	/**
	 * Remove element from list, given key of element.
	 * Compares on keyMask.
	 * @param key The Object, the (key) header of the row to remove.
	 * @return An Object (the object removed, otherwise null).
	 */
	public final synchronized Object removeKey(Object key)
	{
		Object removedObj = null;

		if (!isSortedByKey())
		{
			// List not sorted by key, must scan for it.
			for (int i=0; i<elementCount; i++)
			{
				if (this.compareWithMask(key,elementData[i],keyMask)==0)
				{
					removedObj = elementData[i];
					removeElementAt(i);
					break;
				}
			}
		}
		else
		{
			// List sorted by key, so can do fast search.
			int oldMask = compareMask;
			compareMask = keyMask;
			int index = Search.bSearch(key,elementData,elementCount,this);
			compareMask = oldMask;
			if (index!=-1)
			{	//found, so remove
				removedObj = elementData[index];
				removeElementAt(index);
			}
		}
		return removedObj;
	}

	/**
	 * Performs a diff of this list(ascending by compareMask)
	 * against the oldList(ascending by current compareMask),
	 * building the difflist of elements removed from oldList.
	 * @param list The SortedList, the new list (ascending by compareMask).
	 * @param diffList The SortedList, the list to build of removed elements, for example.
	 */
	public final void diff(SortedList list, SortedList diffList)
	{
		SortedList otherList = (SortedList)list.clone();
		otherList.sortWithMask(compareMask);

		Enumeration thisEnum = elements();
		Enumeration otherEnum = otherList.elements();

		while (((thisEnum.hasMoreElements())&&(otherEnum.hasMoreElements())))
		{
			Object thisItem = thisEnum.nextElement();
			Object otherItem = otherEnum.nextElement();

			// Merge walk: while the current items differ, advance whichever side is smaller.
			// Smaller items from this list are recorded as missing from the other.
			while (compare(thisItem,otherItem) !=0 )
			{
				if (compare(thisItem,otherItem) > 0)
				{
					if (otherEnum.hasMoreElements())
					{
						otherItem = otherEnum.nextElement();
					}
					else
					{
						diffList.insertElement(thisItem);
						break;
					}
				}
				else
				{
					diffList.insertElement(thisItem);
					if (thisEnum.hasMoreElements())
					{
						thisItem = thisEnum.nextElement();
					}
					else
					{
						break;
					}
				}
			}
		}
		while (thisEnum.hasMoreElements())
		{
			diffList.insertElement(thisEnum.nextElement());
		}
		// Only reassigns the local parameter, so the caller's diffList is the one already filled
		// above.
		diffList = (SortedList)diffList.clone();
	}

	/**
	 * Performs a diff of this list against the oldList, sorted by
     * the mask passed as a parameter to the method retains members
	 * that are in this list that do not match what is expected in
     * the old list
	 * building the difflist of elements removed from oldlist.
	 * @param list The SortedList.
	 * @param diffList The SortedList.
	 * @param mask The mask to sort this list by before the diff.
     */
	public final void diffWithMask(SortedList list, SortedList diffList, int mask)
	{
		// sort a copy so that this list itself is left unchanged
		SortedList thisList = (SortedList)this.clone();
		thisList.sortWithMask(mask);

		thisList.diff(list,diffList);
	}

	/**
	 * Performs a diff of oldList against new list
	 * building the lists of elements added, deleted and where the key exists in both lists but other data differs.
	 * @param oldList The SortedList, the old list (potentially unordered with respect to mask).
	 * @param newList The SortedList, the new list(potentially unordered with respect to mask).
	 * @param deletedElements The SortedList to insert deleted elements into
	 * @param addedElements The SortedList to insert added elements into
	 * @param oldValueElements The SortedList to insert old elements values into
	 * @param newValueElements The SortedList to insert new elements values into
	 * @param mask The comparison mask
	 */
	public final static void diff(SortedList oldList, SortedList newList, SortedList deletedElements, SortedList addedElements, SortedList oldValueElements, SortedList newValueElements, int mask)
	{
		SortedList tempList1 = (SortedList)oldList.clone();
		SortedList tempList2 = (SortedList)newList.clone();

		if (deletedElements != null)
			deletedElements.removeAllElements();
		if (addedElements != null)
			addedElements.removeAllElements();
		if (oldValueElements != null)
			oldValueElements.removeAllElements();
		if (newValueElements != null)
			newValueElements.removeAllElements();

		//sort the old and new lists by keyMask
		int keyMask = tempList1.getKeyMask();
		tempList1.sortWithMask(keyMask);
		tempList2.sortWithMask(keyMask);
		if (deletedElements != null)
			deletedElements.sortWithMask(keyMask);
		if (addedElements != null)
			addedElements.sortWithMask(keyMask);
		if (oldValueElements != null)
			oldValueElements.sortWithMask(keyMask);
		if (newValueElements != null)
			newValueElements.sortWithMask(keyMask);

		// Widens the comparison to key bits plus the requested data bits. With keyMask 0x1 and
		// mask 0x6, the value is 0x7.
		int superKeyMask = keyMask | mask;

		Enumeration enum1 = tempList1.elements();
		Enumeration enum2 = tempList2.elements();

		while (((enum1.hasMoreElements())&&(enum2.hasMoreElements())))
		{
			Object item1 = enum1.nextElement();
			Object item2 = enum2.nextElement();

			//advance whichever list is behind until the keys match
			while (tempList1.compare(item1,item2) !=0 )
			{
				if (tempList1.compare(item1,item2) > 0)
				{
				        //item1 comes after item2 in sorted order
				        if (addedElements != null)
						addedElements.insertElement(item2);

					//move to estabilish if this diff can be found later
					//in the list
					if (enum2.hasMoreElements())
					{
				    		item2 = enum2.nextElement();
						//loop again to see if it is the same
						continue;
					}
					else if (deletedElements != null)
					{
					        //there were no possible items in
					        //tempList2 that can catch up the
					        //rowset being compared
						deletedElements.insertElement(item1);
						break;
				}
			        else
			                //there were no possible items in
				        //tempList2 that can catch up the
				        //rowset being compared
					break;
				}
				else
				{
				        //item1 comes before item2 in sorted order
				        if (deletedElements != null)
						deletedElements.insertElement(item1);

					//move to estabilish if this diff can be found later
					//in the list
						if (enum1.hasMoreElements())
						{
				    		item1 = enum1.nextElement();
						//loop again to see if it is the same
						continue;
					}
					else if (addedElements != null)
				{
				        //there were no possible items in
				        //tempList1 that can catch up the
				        //rowset being compared
						addedElements.insertElement(item2);
						break;
					}
					else
						//there were no possible items in
						//tempList1 that can catch up the
						//rowset being compared
						break;
				}
			}
			// Also reached after a break that exhausted one side without a match, in which case
			// the keys differ and nothing is recorded.
			if (tempList1.compare(item1,item2) ==0 )
			{
			        //item1 and item2 are at same point in the list
			        if (tempList1.compareWithMask(item1,item2,superKeyMask) !=0 )
				{
				        //item1 and item2 have the same key,
				        //but differ in the other masked data
				        if (oldValueElements != null)
				    		oldValueElements.insertElement(item1);
				        if (newValueElements != null)
				    		newValueElements.insertElement(item2);
				}
			}
		}
		// Leftovers on either side have no counterpart and are recorded wholesale.
		while (enum1.hasMoreElements() && deletedElements != null)
		{
			deletedElements.insertElement(enum1.nextElement());
		}
		while (enum2.hasMoreElements() && addedElements != null)
		{
			addedElements.insertElement(enum2.nextElement());
		}
	}

	/**
	 * A method to help compare boolean values, since the Boolean class does not have a compareTo method.
     * @param bool1 a boolean
     * @param bool2 a boolean
     * @return int 0 for equal, -1 for first param &lt; 2nd, +1 for first param &gt; 2nd
	 */
	public int compareBool (boolean bool1, boolean bool2)
	{
		int retVal = 0;

        if (bool1 != bool2)
        {
            if (bool1)
            {
                // bool1 is 'true', bool2 is 'false'
                // this is considered greater by some
                retVal = 1;
            }
            else
            {
                // bool1 is 'false', bool2 is 'true'
                // less in some eyes
                retVal = -1;
            }
		}

        return retVal;
	}

	protected void debug(String s)
	{
	}

	protected int compareMask=0;
	protected int keyMask     = 0;
	static final long serialVersionUID = 1613063033080804554L;

	/** Constant signifying that test mask is all bits set. */
	public static final int ALL_MASK = 0xffffffff;
	static final boolean DEBUG_OUT = false;
}
