package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 * This class is an implementation of <code>Comparator</code> which is used to
 * compare <code>DataObject</code> elements for sorting and ordering String objects
 * contained by them. This comparator looks up 2 values: the severity, stored
 * under name + "severity", and the current value, stored under
 * name + "currentValue", where name is the one provided in the constructor.
 * If the severities are equal then the comparison will be done on the
 * current value, parsed as a double. If those are equal too, the target
 * names are compared.
 * 
 *
 */
public class NamedValueAndSevComparator implements Comparator, Serializable
{
  private String name="";
  private TargetNameComparator m_nameComparator;
  /**
   * Constructor of this class.
   */
  public NamedValueAndSevComparator()
  {
   m_nameComparator = new TargetNameComparator();
  }


  /**
   * Constructor of this class.
   * @param newName the name prefix of the values which are used by this Comparator.
   */
  public NamedValueAndSevComparator(String newName)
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

    //First see if the severity attributes are equal
    //Use selectValue to extract the value from specific attrName 
    int currStatus1 = -1;
    // An absent or non-integer severity becomes -1 and sorts below every parsed severity of 0 or
    // more.
    String currStatusStr1 = (String) obj1.selectValue(null, name + "severity");
    if (currStatusStr1 != null)
    {
      try
      {
        currStatus1 = Integer.parseInt(currStatusStr1);
      } catch (NumberFormatException nfe)
      {
        currStatus1 = -1;
      }
    }
    int currStatus2 = -1;
    String currStatusStr2 = (String) obj2.selectValue(null, name + "severity");
    if (currStatusStr2 != null)
    {
      try
      {
        currStatus2 = Integer.parseInt(currStatusStr2);
      } catch (NumberFormatException nfe)
      {
        currStatus2 = -1;
      }
    }
    if (currStatus1 != currStatus2)
    {
      // Ordered by the numeric severity code itself, not a ranking.
      return (currStatus1 - currStatus2);
    }
    
    /**
     * At this point the severity codes are equal so now compare the values.
     */
    //Use selectValue to extract the value from specific attrName 
    String avail1Str =
      ((String) obj1.selectValue(null, name + "currentValue"));
    String avail2Str =
      ((String) obj2.selectValue(null, name + "currentValue"));
    // An absent or non-numeric current value becomes -1.0.
    double avail1 = 0.0, avail2 = 0.0;
    try
    {
      if (avail1Str == null)
        avail1 = -1.0;
      else
        avail1 = Double.parseDouble(avail1Str);
    } catch (NumberFormatException nfe)
    {
      avail1 = -1.0;
    }
    try
    {
      if (avail2Str == null)
        avail2 = -1.0;
      else
        avail2 = Double.parseDouble(avail2Str);
    } catch (NumberFormatException nfe)
    {
      avail2 = -1.0;
    }

    double retValDbl = avail1 - avail2;

    if (retValDbl > 0)
        return (1);
    else if (retValDbl < 0)
        return (-1);
      else
      {
        //All else fails compare targetnames and exit.
        return ( m_nameComparator.compare(o1, o2)); 
     }
  }
}
