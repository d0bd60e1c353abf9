package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 * This class is an implementation of <code>Comparator</code> which is used to
 * compare <code>DataObject</code> elements for sorting and ordering String objects
 * contained by them. Each <code>DataObject</code> element contains a <code>String</code>
 * value associated with a key (attribute name) obtained 
 * as a parameter in constructor; each string is parsed into an int value
 * (-1 if it can't be parsed) and the elements are ordered by this value.
 * 
 *
 */
public class NamedValueComparator implements Comparator, Serializable
{
  private String name="";
  private TargetNameComparator m_nameComparator;
  /**
   * Constructor of this class.
   */
  public NamedValueComparator()
  {
   m_nameComparator = new TargetNameComparator();
  }

  /**
   * Constructor of this class.
   * @param newName the name of the String value which is used by this Comparator.
   */
  public NamedValueComparator(String newName)
  {
   this.name = newName;
   if(name == null) name = "";
   m_nameComparator = new TargetNameComparator();

  }
  /**
   * Method for comparing two objects.
   * 
   */
  public int compare(Object o1, Object o2)
  {
    //Cast to DataObject
    DataObject obj1 = (DataObject) o1;
    DataObject obj2 = (DataObject) o2;

    //Use selectValue to extract the value from specific attrName
    int value1 = -1, value2 = -1;
    try
    {
      // A null value throws NumberFormatException from parseInt, so it also maps to -1.
      value1 = Integer.parseInt((String)obj1.selectValue(null, name));
    }catch(NumberFormatException nfe)
    {
      value1 = -1;
    }
    try
   { 
    value2 = Integer.parseInt((String)obj2.selectValue(null, name));
    }catch(NumberFormatException nfe)
    {
      value2 = -1;
    }
    
    // There is no tie-break on the target name, even though m_nameComparator is built.
    return (value1 - value2);
  }

}
