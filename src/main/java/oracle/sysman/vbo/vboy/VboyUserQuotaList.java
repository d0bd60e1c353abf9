/*
 * Keeps a user's tablespace quotas in a sorted list ordered by tablespace name by default, with
 * quota size as an optional second criterion that ranks unlimited above any finite amount.
 * sizeString formats one quota for display, findByName looks up a tablespace's entry, and print
 * dumps the list to the trace.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuota;
import oracle.sysman.vxx.VxxSortedList;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
  User quota list that enforces uniqueness and is always sorted
 */
public class VboyUserQuotaList extends VxxSortedList
{

  //comparison masks
  public static final int TABLESPACE = 0x01;
  public static final int QUOTA = 0x02;
  static final long serialVersionUID = 5405227447006325883L;
  /**
   * Size value marking an unlimited quota; compareWithMask tests for exactly this value, while
   * sizeString treats any negative size as unlimited.
   */
  public static final int UNLIMITED = -1;

  public VboyUserQuotaList()
  {
    super(TABLESPACE); //default sort key
  }

  /**
   * Tablespace name is compared first; size is compared only when QUOTA is in mask and the names
   * tied. A wrong element type is traced and reported as equal.
   */
  public int compareWithMask(Object obj1, Object obj2, int mask)
  {
    int retVal = 0;
    try
    {
      VboyUserQuota q1 = (VboyUserQuota)obj1;
      VboyUserQuota q2 = (VboyUserQuota)obj2;
      if( retVal == 0 && (mask & TABLESPACE) > 0 )
      {
        retVal = q1.tablespace.compareTo(q2.tablespace);
      }
      if( retVal == 0 && (mask & QUOTA) > 0 )
      {
        // check for equality
        if ( q1.size == q2.size && q1.sizeUnit == q2.sizeUnit )
        {
            retVal = 0;
        }
        // check for both unlimited
        else if ( q1.size == -1 && q2.size == -1 )
        {
            retVal = 0;
        }
        // check for one unlimited
        else if ( q1.size == -1 && q2.size != -1)
        {
            retVal = 1;
        }
        else if ( q1.size != -1  && q2.size == -1)
        {
            retVal = -1;
        }
        else
        {
            // Sizes are scaled before comparing: unit 2 multiplies by 1024, unit 4 by 1024*1024,
            // and any other unit is left as is. For example 512 in unit 2 becomes 524288 and 1 in
            // unit 4 becomes 1048576, so the result is -1.
            int s1 = q1.size;
            if (q1.sizeUnit == 2)
            {
                s1 *= 1024;
            }
            else if (q1.sizeUnit == 4)
            {
                s1 *= (1024*1024);
            }
            int s2 = q2.size;
            if (q2.sizeUnit == 2)
            {
                s2 *= 1024;
            }
            else if (q2.sizeUnit == 4)
            {
                s2 *= (1024*1024);
            }
            retVal = ( s1 < s2 ) ? -1 : 1;
        }
      }
    }
    catch(ClassCastException e)
    {
      VxxtTRACE.out("VboyUserQuotaList.java: compareWithMask(): ClassCastException: " + e.getMessage());
      VxxtTRACE.stackTrace();
    }
    return retVal;
  }

  public void checkInstanceOf(Object obj) throws ClassCastException
  {
    VboyUserQuota q = (VboyUserQuota)obj;
  }

  public static String sizeString(VboyUserQuota q)
  {
    // Size 10 in unit 4 gives "10 M", in unit 2 gives "10 K", in any other unit just "10", and -1
    // gives "UNLIMITED".
    String retVal = "";
    if ( q.size < 0 )
    {

        retVal = "UNLIMITED";
    }
    else
    {
        retVal += q.size;
        if ( q.sizeUnit == 2 )
        {
            retVal += " K";
        }
        else if ( q.sizeUnit == 4 )
        {
            retVal += " M";
        }
    }
    return retVal;
  }

  public VboyUserQuota findByName(String name)
  {
    VboyUserQuota wantItem = new VboyUserQuota();
    // The probe carries only the tablespace name, the field the constructor's default key
    // compares; a negative search result yields null.
    wantItem.tablespace = name;
    int loc = search(wantItem);
    if(loc < 0) return null;
    return (VboyUserQuota)elementData[loc];
  }

  public void print()
  {
    VxxtTRACE.out("elementCount = " + elementCount);
    for(int i = 0; i < elementCount; i++)
    {
      try
      {
        // The catch sits inside the loop, so one element of the wrong type is reported and the
        // remaining quotas are still printed.
        VboyUserQuota q = (VboyUserQuota)(elementData[i]);
        VxxtTRACE.out("\ttablespace: " + q.tablespace + "\tsize: " + q.size);
      }
      catch(ClassCastException e)
      {
        VxxtTRACE.out("\tElement " + i + " is not a VboyUserQuota");
        VxxtTRACE.out("VboyUserQuotaList.java: print(): ClassCastException: " + e.getMessage());
        VxxtTRACE.stackTrace();
      }
    }
  }
}
