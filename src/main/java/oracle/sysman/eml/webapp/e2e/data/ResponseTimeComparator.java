/*
 * Orders DataObject rows by a numeric value read under one key, "totalServRespKey" unless another
 * key is given. compare parses each row's value as a long and returns only the sign of the
 * difference.
 */
package oracle.sysman.eml.webapp.e2e.data;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

import org.apache.log4j.Category;

public class ResponseTimeComparator implements Comparator ,Serializable 
{
  private static final Category m_log = Category.getInstance("console.csm.target");
  private String key=null;  

  public ResponseTimeComparator(String inKey)
  {
    if ( inKey == null) 
    {
      key ="totalServRespKey";
    }
    else
    {
      key =inKey;
    }
  }

  public String getKey()
  {
    return key;
  }
   
  public int compare(Object o1, Object o2)
  {
    DataObject obj1 = (DataObject) o1;
    DataObject obj2 = (DataObject) o2;

    long value1=-1L;
    long value2=-1L;

    // A missing, non-string or non-numeric value is left at -1, so such rows sort before any row
    // with a value of 0 or more.
    try 
    {
      String str= (String) obj1.selectValue(null,key);
      value1 = Long.parseLong(str);
    }
    catch (Exception e)
    {
    }

    try
    {
      String str= (String) obj2.selectValue(null,key);
      value2 = Long.parseLong(str);

    }
    catch (Exception e)
    {
    }
    // Returning -1, 0 or 1 avoids narrowing a long difference to int, e.g. a gap of 5,000,000,000
    // would be wrong if it were cast.
    long res = value1 - value2;
    if ( res == 0 )
    {
      return 0;
    }
    else if ( res > 0)
    {
      return 1;
    }
    else
    {
      return -1;
    }
  }
}
