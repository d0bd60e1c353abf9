/*
 * Orders report rows by one column chosen at construction: the item-name column compares as text,
 * the sample-count column as an integer, and every other key as a double. Values that cannot be
 * read fall back to "" or -1 instead of failing the sort.
 */
package oracle.sysman.eml.webapp.eum.data;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

import org.apache.log4j.Category;

public class AnalyzeReportsDataComparator implements Comparator, Serializable
{

  private static final Category m_log = Category.getInstance("console.apm.eum");
  private String key = null;
  private int objType = STRING_TYPE;

  private static final int STRING_TYPE = 1;
  private static final int INT_TYPE = 2;
  private static final int FLOAT_TYPE = 3;

  public AnalyzeReportsDataComparator(String inKey)
  {
    key = inKey;
    // The value type is fixed once from the key, so it has to match what EUMAnalyzeData stores: an
    // Integer under the samples key and a Double under every other numeric key.
    if (key.equals(EUMConstants.COL_ITEMNAME))
    {
      objType = STRING_TYPE;
    }
    else
    {
      if (key.equals(EUMConstants.COL_NUMSAMPLES))
        objType = INT_TYPE;
      else
        objType = FLOAT_TYPE;
    }
  }

  public String getKey()
  {
    return key;
  }

  public int compare(Object o1, Object o2)
  {
    if (key == null)
    {
      return 0;
    }

    DataObject obj1 = (DataObject)o1;
    DataObject obj2 = (DataObject)o2;

    int retValue = 0;

    if (objType == STRING_TYPE)
    {
      String str1 = null;
      String str2 = null;
      // If the first lookup throws, the second never runs, so both values stay null and the two
      // rows compare equal.
      try
      {
        str1 = (String)obj1.selectValue(null,key);
        str2 = (String)obj2.selectValue(null,key);
      }
      catch (Exception e)
      { }
      // If either lookup failed or returned null, that value is compared as an empty string, so
      // such rows sort before rows with any name.
      if (str1 == null) str1 = "";
      if (str2 == null) str2 = "";
      retValue = str1.compareTo(str2);
    }
    else if (objType == INT_TYPE)
    {
      int val1 = -1;
      int val2 = -1;
      
      try
      {
        val1 = ((Integer)obj1.selectValue(null,key)).intValue();
        val2 = ((Integer)obj2.selectValue(null,key)).intValue();
      }
      catch (Exception e)
      { }
      // Returns the raw difference, e.g. 120 and 80 samples give 40, which places the first row
      // after the second in ascending order. A failed first lookup leaves both values at -1, so
      // the result is 0.
      retValue = val1 - val2;
    }
    else
    {
      double val1 = -1;
      double val2 = -1;
      try
      {
        val1 = ((Double)obj1.selectValue(null,key)).doubleValue();
        val2 = ((Double)obj2.selectValue(null,key)).doubleValue();
      }
      catch (Exception e)
      {  }

      // Maps the difference to -1, 0 or 1, e.g. 2.5 and 2.4 give 0.1 and so 1. If either value is
      // NaN, none of the three tests holds and the result stays 0.
      double res = val1 - val2;
      if (res == 0)
      {
        retValue = 0;
      }
      if (res > 0)
      {
        retValue = 1;
      }
      if (res < 0)
      {
        retValue = -1;
      }
    }
    return retValue;
  }


}
