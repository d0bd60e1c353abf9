package oracle.sysman.eml.webapp;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 * Orders data objects by the numeric value of a FormattedNumber stored under one key.
 */
class FormattedNumberComparator implements Comparator, Serializable 
{
  private String key = null;

  public FormattedNumberComparator(String k)  
  {
    key = k;
  }

  
  /**
   *  Compares its two arguments for order.  Uses the specified key  
   *  to extract a FormattedNumber and then extracts the double values
   *  from those.  The doubles are then subtracted.
   *
   * @param o1 the first object to be compared.
   * @param o2 the second object to be compared.
   * 
   */
  public int compare(Object o1, Object o2) 
  {
    // Null checks apply to the objects themselves; a missing value under the key still throws
    // NullPointerException below.
    if(o1 == null && o2 == null) {
      return 0;
    } else if(o1 == null && o2 != null) {
      return -1;
    } else if(o1 != null && o2 == null) {
      return 1;
    }
    
    FormattedNumber val1 = (FormattedNumber) ((DataObject) o1).selectValue(null, key);
    FormattedNumber val2 = (FormattedNumber) ((DataObject) o2).selectValue(null, key);

    double num1 = val1.getNumber();
    double num2 = val2.getNumber();
    
    // The subtraction is reduced to its sign, so large differences cannot overflow an int. NaN on
    // either side yields -1.
    double res = num1 - num2;
    if(res == 0)
      return 0;
    else if(res > 0) 
      return 1;
    else
      return -1;
   }

}
