package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 * This class is an implementation of <code>Comparator</code> which is used to
 * compare <code>DataObject</code> elements for sorting and ordering Integer objects
 * contained by them. Each <code>DataObject</code> element contains a <code>Integer</code>
 * object under a given name, and this comparator orders the elements
 * by this value. Null values are ordered first.
 * 
 *
 */
public class NamedIntValueComparator implements Comparator, Serializable
{
  private String name="";

  /**
   * Constructor of this class.
   */
  public NamedIntValueComparator()
  {
  }

  /**
   * Constructor of this class.
   * @param newName the name of the Integer value which is used by this Comparator
   */
  public NamedIntValueComparator(String newName)
  {
    this.name = newName;
    if(name == null) name = "";
  }

  /**
   * Method for comparing two objects.
   */
  public int compare(Object o1, Object o2)
  {
    // Cast to DataObject
    DataObject obj1 = (DataObject) o1;
    DataObject obj2 = (DataObject) o2;

    // Use selectValue to extract the value from specific attrName
    Integer value1 = (Integer)obj1.selectValue(null, name);
    Integer value2 = (Integer)obj2.selectValue(null, name);
    if(value1 != null && value2 != null)
    {
      // Subtraction can overflow for values of opposite sign and large magnitude, giving the wrong
      // sign.
      int result = value1.intValue() - value2.intValue();
      return result;
    }
    else if(value1 == null && value2 == null)
      return 0;
    else if(value1 == null)
      return -1;
    else
      return 1;
  }
}
