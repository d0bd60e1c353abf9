package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem;
import oracle.sysman.vxx.VxxSortedList;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The client's point of view of the list of proxy users.
 */
public class VboyProxyUsersItemList extends VxxSortedList implements Cloneable
{
  static final long serialVersionUID = -2175035187579535865L;

  // list of valid VxxSortedList sort mask values
  /** Sort by name */
  public static final int NAME_MASK   = 1;

  /**
   * Construct an empty list sorted by name.
   */
  public  VboyProxyUsersItemList()
  {
    // Name is the only sort key this list supports.
    super(NAME_MASK);
  }

  /**
   * Returns a negative integer, zero, or a positive integer
   * as object1 is less than, equal to, or greater than object2,
   * according to the given mask.
   * @param   obj1   Object to be compared.
   * @param   obj2   Object to be compared with.
   * @param   mask   Mask of fields to take into consideration.
   * @return  Negative, zero, positive.
   */
  public int compareWithMask (Object obj1, Object obj2, int mask)
  {
    int result = 0;

    try
    {
      VboyProxyUsersItem item1 = (VboyProxyUsersItem) obj1;
      VboyProxyUsersItem item2 = (VboyProxyUsersItem) obj2;

      // Items with a null name throw NullPointerException here; it is not caught, unlike a wrong
      // item type.
      if ( result==0 && (mask & NAME_MASK) > 0 )
      {
        result = item1.name.compareTo (item2.name);
      }
    }   // try
    catch (ClassCastException e)
    {
      // Mixed item types are traced and compare as equal (0) rather than failing the sort.
      VxxtTRACE.out("VboyProxyUsersItemList.java: compareWithMask(): ClassCastException " + e.getMessage());
      VxxtTRACE.stackTrace();
    }   // catch

    return result;
  }   // compareWithMask(Object, Object, int)

  /**
   * Check to see if the object is the appropriate implementation to be put in
   * the list.
   * @param   obj   The object to check.
   * @exception   ClassCastException   The object is not a valid implementation.
   */
  public void checkInstanceOf ( Object obj ) throws ClassCastException
  {
    // The cast alone does the check; a wrong type throws ClassCastException and the result is
    // unused.
    VboyProxyUsersItem item = (VboyProxyUsersItem) obj;
  }   // checkInstanceOf(Object)

  /**
   * Quickly locates an exact object match in an ordered list.
   * @param  name Name of element to search
   * @return VboyProxyUsersItem matching name, or null if no match found.
   */
  public VboyProxyUsersItem findByName(String name)
  {
    // create a dummy to search the list for
    VboyProxyUsersItem searchItem = new VboyProxyUsersItem();

    // make the sortedKey the same as this sortedKey
    searchItem.name = name;

    // search to find where this item is in the table
    int index = search(searchItem);

    // return null if it could not be found, otherwise return the found item.
    if (index < 0) return null;
    // search gives a negative index when no item with that name exists.
    return (VboyProxyUsersItem) elementData[index];
  }  // findByName(String)

  /**
   * Determines if the parameter compares equal to this list.
   * Equal is defined as having the same number of elements and those elements
   * are equal using the same algorithm for deciding if they are equal.
   * @param   obj     List to compare against this list for equality.
   * @return  True if equal.
   */
  public boolean equals ( VboyProxyUsersItemList obj)
  {
    boolean equal = true;
    // A null list or one of different length is never equal; equal lists must match item by item
    // in sorted order, so two empty lists are equal.
    if ( obj != null && size() == obj.size() )
    {
      for ( int i = 0; i < size(); i++ )
      {
        // Items are compared with the list's sort mask, so only names count.
        if ( compare ( elementAt(i), obj.elementAt(i) ) != 0 )
        {
          equal = false;
          break;
        }   // not equal
      }   // for
    }   // if    
    else  equal = false;

    return equal;
  }   // equals(VboyProxyUsersItemList)

  /**
   * This method is from java.lang.Cloneable,
   * @return A new VboyProxyUsersItemList, which is sorted in the same order.
   */
  public Object clone()
  {
    // The clone is built fresh with the name mask, so it keeps name order.
    VboyProxyUsersItemList list = new VboyProxyUsersItemList();

    for ( int i = 0; i < size(); i++ )
    {
      // Only the name is copied into new items, so the clone shares no items with this list.
      VboyProxyUsersItem copy = new VboyProxyUsersItem();
      copy.name = ((VboyProxyUsersItem) elementAt(i)).name;
      list.addElement ( copy );
    }   // for

    return list;
  }   // clone()

}  // VboyProxyUsersItemList
