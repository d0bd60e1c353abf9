package oracle.sysman.eml.webapp;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 * Performs a case insensitive comparison of two strings.
 * A delegate comparator may be specified to determine relative 
 * ordering of equal values.  Use of the delegate allows for
 * creation of compound comparators.
 */
public class StringComparator implements Comparator, Serializable 
{
  /**
   * Defaults to the empty key when no name is given.
   */
  private String name = "";
  private Comparator delegate;

  public StringComparator()
  {
  }

  /**
   * 
   * @param name  The property name used to extract the key
   *    used for comparison.
   * @param delegate  The delegate Comparator.  If this 
   *    Comparator can not determine relative ordering 
   *    (values are equal), the delegate is consulted.
   *    If the delegate is null, values remain equal 
   */
  public StringComparator(String name, Comparator delegate)
  {
    if(name != null) this.name = name;
    this.delegate = delegate;
  }


  /**
   *  Compares its two arguments for order. Uses the specified key
   *  to extract a String and performs a String comparison on those.
   *  Note: uses case insensitive string comparison.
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

    String name1 = (String) obj1.selectValue(null, name);
    String name2 = (String) obj2.selectValue(null, name);

    // If both values are null the delegate decides,
    // otherwise we assume the null must come first
    if(name1 == null && name2 == null) {
      // Nulls sort before any string. Two nulls, or strings equal apart from case, go to the
      // delegate, or compare equal if there is none.
      return delegate == null ? 0 : delegate.compare(o1, o2);
    } else if(name1 == null && name2 != null) {
      return -1;
    } else if(name1 != null && name2 == null) {
      return 1;
    }

    // "abc" and "ABC" compare equal here, so only the delegate can order them.
    int ret = String.CASE_INSENSITIVE_ORDER.compare(name1, name2);
    return ret == 0  ?   
          (delegate == null ? ret : delegate.compare(o1, o2))  :
          ret; 
  }

}
