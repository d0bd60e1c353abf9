package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 * This class is an implementation of <code>Comparator</code> which is used to
 * compare <code>DataObject</code> elements for sorting and ordering Numeric objects
 * contained by them. Each <code>DataObject</code> element contains a <code>String</code>
 * value under a given name; each string is parsed into a double value
 * (-1.0 if it can't be parsed) and the elements are ordered by this value.
 * 
 *
 */
public class NamedNumericComparator implements Comparator, Serializable
{
  private String name="";


  /**
   * Constructor of this class.
   */
  public NamedNumericComparator()
  {
  }


  /**
   * Constructor of this class.
   * @param newName the name of the String value which is used by this Comparator
   */
  public NamedNumericComparator(String newName)
  {
    this.name = newName;
    if(name == null) name = "";
  }


  /**
   * Method for comparing two objects.
   */
  public int compare(Object o1, Object o2)
  {
    //Cast to DataObject
    DataObject obj1 = (DataObject) o1;
    DataObject obj2 = (DataObject) o2;

    //Use selectValue to extract the value from specific attrName
    double  value1 = -1.0, value2 = -1.0;
    try
    {
    // A missing value (NullPointerException) or a non-numeric one becomes -1.0, so these sort
    // together with real -1 values.
    value1 = Double.parseDouble((String)obj1.selectValue(null, name));
    }catch(NumberFormatException | NullPointerException nfe)
    {
      value1 = -1.0;
    }
    try
   {
    value2 = Double.parseDouble((String)obj2.selectValue(null, name));
    }catch(NumberFormatException | NullPointerException nfe)
    {
      value2 = -1.0;
    }

    // Reduced to its sign rather than cast to int, so fractional differences such as 0.3 are not
    // truncated to 0.
    double retValDbl = (value1 - value2);

    if( retValDbl > 0)
      return (1);
    else if ( retValDbl < 0)
      return (-1);
    else
      return (0);
  }
}
