/*
 * Orders UIX data objects by the value stored under one key. The type code selects one of three
 * comparisons: case-insensitive string, numeric string, or FormattedNumber. Any other code makes
 * all objects compare equal.
 */
package oracle.sysman.eml.webapp;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

class WebappComparator implements Comparator, Serializable 
{
  public final static int COMP_STRING = 0;
  public final static int COMP_NUMBER = 1;
  public final static int COMP_FMTNUM = 2;

  private String key = null;
  private boolean string = true;
  /**
   * Defaults to COMP_STRING. The boolean constructor maps true to COMP_STRING and false to
   * COMP_NUMBER, while the int constructor stores any code unchecked.
   */
  private int type = 0;

  public WebappComparator(String k, int t) 
  {
    key = k;
    type = t;
  }

  public WebappComparator(String k, boolean str)  
  {
    key = k;
    string = str;
    if(string) 
    {
      type = COMP_STRING;
    } else {
      type = COMP_NUMBER;
    }
  }

  /**
   * Use of this method requires casting to a DataObject.
   */
  public int compare(Object o1, Object o2) 
  {
    if(type == COMP_STRING) 
    {
      String val1 = (String) ((DataObject) o1).selectValue(null, key);
      String val2 = (String) ((DataObject) o2).selectValue(null, key);
      return compareString(val1, val2);
    } 
    else if(type == COMP_NUMBER) 
    {
      // Numeric values arrive as strings and are parsed in compareNumber.
      String val1 = (String) ((DataObject) o1).selectValue(null, key);
      String val2 = (String) ((DataObject) o2).selectValue(null, key);
      return compareNumber(val1, val2);
    }
    else if(type == COMP_FMTNUM)
    {
      FormattedNumber val1 = (FormattedNumber)((DataObject)o1).selectValue(null,key);
      FormattedNumber val2 = (FormattedNumber)((DataObject)o2).selectValue(null,key);
      return compareFormattedNumber(val1, val2);
    }
    else
      return 0;
  }

  /**
   * Compares the numeric values of two strings; unparsable values count as -1.
   */
  private static int compareNumber(String val1, String val2) 
  {
    // Each value is parsed on its own; a value that fails to parse stays -1.
    double num1 = -1;
    // A null value also ends up as -1, because the NullPointerException from parseDouble is
    // caught. Example: "abc" and "-1" both become -1 and compare equal; "abc" against "0.5" gives
    // -1 - 0.5 < 0, so the result is -1.
    double num2 = -1;
    try 
    {
      num1 = Double.parseDouble(val1);
    } 
    catch(Exception e) 
    { 
    // ignore exception
    }
    try 
    {
      num2 = Double.parseDouble(val2);
    } 
    catch(Exception e) 
    { 
    // ignore exception
    }
    // Only the sign of the difference is returned, so a gap of 0.2 still yields 1 instead of being
    // truncated to 0.
    double res = (num1 - num2);
    if(res == 0) {
      return 0;
    } else if(res > 0) {
      return 1;
    } else {
      return -1;
    }
  }
  
  private static int compareFormattedNumber(FormattedNumber val1, FormattedNumber val2) 
  {
    double num1 = val1.getNumber();
    double num2 = val2.getNumber();
    double res = (num1 - num2);
    if (res == 0)
      return 0;
    else if (res > 0)
      return 1;
    else 
      return -1;
  }
  
  /**
   * Case insensitive comparison; nulls come first.
   */
  private static int compareString(String val1, String val2) 
  {
    // Two nulls are equal, and a single null sorts before any string.
    if(val1 == null && val2 == null) {
      return 0;
    } else if(val1 == null && val2 != null) {
      return -1;
    } else if(val1 != null && val2 == null) {
      return 1;
    }

    return String.CASE_INSENSITIVE_ORDER.compare(val1, val2);

  }
}
