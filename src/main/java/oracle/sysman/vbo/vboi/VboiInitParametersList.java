package oracle.sysman.vbo.vboi;

import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter;
import oracle.sysman.vxx.VxxSortedList;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * List of parameters for the database.  All parameters are
 * contained in this list.  Can be sorted and searched by name,
 * sid, value, default, dynamic and category.
 *
 * Supported Mask:
 *
 *	NAME_MASK	0x0001
 *	VALUE_MASK	0x0002
 *	DYN_MASK	0x0004
 *	DEF_MASK	0x0008
 *	CATEGORY_MASK	0x0010
 *      SID_MASK        0x0020
**/

public class VboiInitParametersList extends VxxSortedList {
  public static final int NAME_MASK     = 0x0001;
  public static final int VALUE_MASK    = 0x0002;
  public static final int DYN_MASK      = 0x0004;
  public static final int DEF_MASK      = 0x0008;
  public static final int CATEGORY_MASK = 0x0010;
  public static final int SID_MASK      = 0x0020;
  /**
   * -1 marks use of the no-argument constructor (key mask NAME_MASK), so clone() can rebuild the
   * list with the same constructor.
   */
  private int mask_supplied = -1;
  private boolean ascending = true;

  public VboiInitParametersList() {
    super(NAME_MASK);
  }

  public VboiInitParametersList(int mask) {
    super(mask);
    mask_supplied = mask;
  }


  public void setAscending(boolean val) {
    ascending = val;
  }

  /**
   * Keys are compared in a fixed order: name, sid, value, default, dynamic, category. The first
   * non-zero result wins, and a key counts only if its bit is set in mask.
   */
  public int compareWithMask(Object o1, Object o2, int mask) {
    int result = 0;
    try {
      VboiParameter p1, p2;
      // When descending, the operands are swapped rather than the result negated, which reverses
      // every key at once.
      if (ascending) {
        p1 = (VboiParameter) o1;
        p2 = (VboiParameter) o2;
      } else  {
        p2 = (VboiParameter) o1;
        p1 = (VboiParameter) o2;
      }


      // Compare by name first, then by sid:
      // a parameter can have several rows that differ only in sid
      if(result == 0 && (mask & NAME_MASK) > 0)
        result = p1.name.compareTo(p2.name);
      if(result != 0)
        return result;

      if(result == 0 && (mask & SID_MASK) > 0)
        result = p1.sid.compareTo(p2.sid);
      if(result != 0)
        return result;

      if ((mask & VALUE_MASK) > 0)
        result = p1.value.compareTo(p2.value);
      if (result != 0)
        return result;

      // Default parameters sort before non-default ones.
      if ((mask & DEF_MASK) > 0)
        if (p1.isDefault == p2.isDefault)
          result = 0;
        else if (p2.isDefault && !p1.isDefault)
          result = 1;
        else
          result = -1;
      if (result != 0)
        return result;

      if ((mask & DYN_MASK) > 0)
        // Special case:  true > false, so invert return value
        result = p2.isDynamic - p1.isDynamic;
      if (result != 0)
        return result;

      if ((mask & CATEGORY_MASK) > 0)
        result = p1.category.compareTo(p2.category);

    } catch (ClassCastException ace) {
      // A non-VboiParameter operand is traced and compares as equal (0), because the cast fails
      // before any key is read.
      VxxtTRACE.out("ClassCastException");
      VxxtTRACE.stackTrace();
    }

    return result;
  }

  /**
   * Throws ClassCastException unless anObject is a VboiParameter.
   */
  public void checkInstanceOf(Object anObject) throws ClassCastException {
    VboiParameter p = (VboiParameter) anObject;
  }

  public void print() {
    for (int i = 0; i < elementCount; ++i) {
      VboiParameter p = (VboiParameter) elementData[i];
    }
  }

  /**
    * Finds for a VboiParameter Object the corresponding Element (based on Name and SID) within the List.
    * A null sid, of the given parameter or of a list element, is replaced by an empty string.
    * This is not using binarysearch() because the list is sorted by the current key mask
    * which may not be name.
    *
    * @return Number of the element with the equal name (-1 if not found or list is empty)
    *
  **/

  public int findParameter(VboiParameter param) {
    // Null sids are replaced in the fields themselves. Afterwards the argument, and every element
    // scanned up to the match, hold "" instead of null.
    String po_sid = param.sid;
    String p_sid = null;
    param.sid = (po_sid != null ? po_sid : "");

    for (int i = 0; i < elementCount; i++) {
      p_sid = ((VboiParameter)elementData[i]).sid;
      ((VboiParameter)elementData[i]).sid = (p_sid != null ? p_sid : "");

      // Returns the first match only. Name and sid are both compared ignoring case.
      if ( param.name.equalsIgnoreCase(((VboiParameter)elementData[i]).name) &&
           param.sid.equalsIgnoreCase(((VboiParameter)elementData[i]).sid))
         {
           return i;
         }
    }

    return -1;
  }

  /**
    *
    * Finds the first element within the List whose name equals the given
    * name, ignoring case.
    *
    * @param moreCompleteName the parameter name to search for
    * @return Number of the element with the equal name (-1 if not found or list is empty)
  */


  public int findParameter(String moreCompleteName) {
    int idx=0;

    // Linear scan that compares the full name, with no ordinality stripping. "abc-2" does not
    // match "abc".
    for (idx = 0; idx < elementCount; idx++)
      if ( moreCompleteName.equalsIgnoreCase((((VboiParameter)elementData[idx]).name)) )
        return idx;
    return -1;
  }



  /**
    * <p><b>NOTE:  This method should only be called from methods synchronized
    *          on the list.</b></p>
    *
    * Searches linearly for an Object within the List at a certain position.
    *
    * @param obj The Object to be searched.
    * @param pos Position within the List where to begin searching
    *
    * @return Number of the element with the equal name (-1 if not found or list is empty)
    *
  **/
  public final synchronized int searchFrom(Object obj, int pos) {
    int index = pos;
    int result;

    // Assumes the list is sorted ascending by keyMask through compareWithMask. Once an element
    // sorts after obj, no later element can equal it, so the scan stops early.
    while (index < elementCount) {
      result = compareWithMask(elementData[index], obj, keyMask);
      if (result == 0)
        return index;
      else if (result > 0)
        return -1;
      ++index;
    }
    // couldn't find item
    return -1;
  }

  /**
    * Finds the type of the parameter with the given name, ignoring any
    * ordinality number.
    *
    *
    * @return String with the type of the parameter (null if not found)
    *
  */
  public String findParameterType(String snm) {
    String nm = snm;

    // strip off ordinality number
    int p = nm.indexOf("-");
    // Only the text before the first '-' is compared. For example, "abc-2" and "abc-10" both match
    // "abc", and the type of the first such element is returned.
    if (p != -1)
      nm = nm.substring(0, p);

    for(int i = 0; i < elementCount; ++i) {
      String s = ((VboiParameter)elementData[i]).name;

      // strip off ordinality number
      int q = s.indexOf("-");
      if (q != -1)
        s = s.substring(0, q);

      if (nm.equalsIgnoreCase(s))
        return (((VboiParameter)elementData[i]).type);
    }
    return null;
  }


  /**
     * <p><b>NOTE:  This method should only be called from methods synchronized
     *		on the list.</b></p>
     *
     * Finds the next element within the List which has a name which
     * matches the name of the given VboiParameter, searching forward
     * from a certain position.
     *
     * @param obj A VboiParameter Object used in the search.
     * @param pos Position within the List where to begin searching
     *
     * @return Number of the element with the equal name (-1 if not found or list is empty)
     *
   **/
  public final synchronized int findMatchingNameFragment( Object obj, int pos ) {

    // Get the name fragment we want to search on
    String name = ((VboiParameter)obj).name;

    // Check every element in the list:
    for (int idx = pos; idx < elementCount; idx++)
    {
      // Get the name in the list we're checking
      String listName = ((VboiParameter)elementData[idx]).name;

      // check listName to see if it has an ordinality number, if so, strip
      // it off
      int p = listName.indexOf( "-" );
      // Only the list name is stripped. The given name is compared as is, so a search name
      // containing '-' never equals a stripped name.
      if (p != -1)
        listName = listName.substring( 0,p );

      // if we have a match then return it
      if ( name.equalsIgnoreCase(listName) )
        return idx;
    }
    return -1;
  }

  public Object clone()
  {
    // The new list starts in ascending order whatever setAscending was set to here. Each parameter
    // is a new object, but its strings are shared with this list.
    VboiInitParametersList x = (mask_supplied == -1 ? new VboiInitParametersList() : new VboiInitParametersList(mask_supplied));

    if (x != null)
    {
      for (int i = 0; i < this.size(); i++)
      {
        VboiParameter oldParam = (VboiParameter)this.elementAt(i);
        VboiParameter newParam = new VboiParameter();
        newParam.name =oldParam.name;
        newParam.sid = oldParam.sid;
        newParam.value = oldParam.value;
        newParam.type = oldParam.type;
        newParam.category = oldParam.category;
        newParam.isDefault = oldParam.isDefault;
        newParam.isQuoted = oldParam.isQuoted;
        newParam.isDynamic = oldParam.isDynamic;
        newParam.category = oldParam.category;
        // Description is not carried over. Every cloned parameter gets an empty one.
        newParam.description ="";
        x.addElement(newParam);
      }
    }
    return x;
  }
  static final long serialVersionUID = -4850789537088192526L;
}
