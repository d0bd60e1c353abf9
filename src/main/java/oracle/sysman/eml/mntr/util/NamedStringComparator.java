package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 * This class is an implementation of <code>Comparator</code> which is used to
 * compare <code>DataObject</code> elements for sorting and ordering String objects
 * contained by them. Each <code>DataObject</code> element contains a <code>String</code>
 * value associated with a key (attribute name) obtained 
 * as a parameter in constructor. <code>NamedStringComparator</code> orders
 * the elements case-insensitively by the string represented by "keyName"
 * 
 *
 */
public class NamedStringComparator implements Comparator, Serializable
{
  private String keyName = ""; 	// the name of the key in the DataObject (that refers to the String 
																// that's used for the "value") that's used to hold
																// the primary value to sort on
	/**
	* Constructor of this class.
	*
	* @param name the name of the key in the DataObject (that refers to a String)
	* that's used for the primary sort.
	*/
	public NamedStringComparator(String name)
	{
		// A null name keeps the default empty key.
		if (name != null)
			keyName = name;//set the member of this class to the value of 'name'
	}

  /**
   * Method for comparing two objects.
   * Null values are considered less than non-null values.
   *
   */
  public int compare(Object o1, Object o2)
  {
    //Cast to DataObject
    DataObject obj1 = (DataObject) o1;
    DataObject obj2 = (DataObject) o2;

    //Use selectValue to extract the value from specific attrName
    String val1 = (String) obj1.selectValue(null, keyName);
    String val2 = (String) obj2.selectValue(null, keyName);
    if(val1 == null && val2 == null)
		{
			return 0;
		}
		else if(val1 == null && val2 != null)
		{
			return -1;
		}
		else if(val1 != null && val2 == null)
		{
			return 1;
		}
		else 		// both obj's to compare are Strings (case-insensitive)
		{
      // Case-insensitive, so values differing only in case compare equal and keep their input
      // order in Collections.sort.
      return String.CASE_INSENSITIVE_ORDER.compare(val1, val2);
	  }
  }
}
