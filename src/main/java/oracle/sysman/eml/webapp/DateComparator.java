package oracle.sysman.eml.webapp;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

import oracle.cabo.ui.data.DataObject;

/**
 * Orders data objects by the Date stored under one key, with nulls first and ties passed to an
 * optional delegate.
 */
public class DateComparator
  implements Comparator, Serializable 
{
  private String name = "";
  private Comparator delegate;
  
  public DateComparator()
  {
  }


  /**
   * 
   * @param  name
   * @param  delegate
   *    If dates are equal, the delegate is consulted to determine relative
   *    ordering.  If delegate is null, we return a zero, i.e., all objects
   *    in the subgroup compare equal.
   */
  public DateComparator(String name, Comparator delegate)
  {
    if(name != null) this.name = name;
    this.delegate = delegate;
  }


  /**
   *  Compares its two arguments for order. Uses the specified key
   *  to extract a Date and performs a Date comparison on those.
   *
   *  This method is only suited for use on objects that are essentially
   *  one level deep in the data hierarchy.  It is not meant to be used
   *  on rows.
   *
   * @param o1 the first object to be compared.
   * @param o2 the second object to be compared.
   *
   */
  public int compare(Object o1, Object o2) 
  {
    DataObject obj1 = (DataObject) o1;
    DataObject obj2 = (DataObject) o2;

    // A value under the key that is not a Date throws ClassCastException; an object that is not a
    // DataObject fails above.
    Date date1 = (Date) obj1.selectValue(null, name);
    Date date2 = (Date) obj2.selectValue(null, name);

    // If both dates are null the delegate decides,
    // otherwise we assume the null must come first
    if(date1 == null && date2 == null) {
      return delegate == null ? 0 : delegate.compare(o1, o2);
    } else if(date1 == null && date2 != null) {
      return -1;
    } else if(date1 != null && date2 == null) {
      return 1;
    }

    // Both dates are non-null here, so compareTo cannot throw.
    int ret = date1.compareTo(date2);
    return ret == 0  ?   
          (delegate == null ? ret : delegate.compare(o1, o2))  :
          ret; 
  }
}
