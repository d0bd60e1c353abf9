/*
 * Keeps help parameters in a sorted list, passing NAME_MASK to the base class so names are the
 * sort key. compareWithMask compares names ignoring case, then values with case, each only when
 * its mask bit is set and the earlier result tied. findParameter scans in order for a
 * case-insensitive name match and returns its index or -1.
 */
package oracle.sysman.vto.vtoi;

import oracle.sysman.vxx.VxxSortedList;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtoiHelpParamList extends VxxSortedList
{
  public static final int NAME_MASK          = 1;
  public static final int VALUE_MASK         = 2;

  public VtoiHelpParamList()
    { super(VtoiHelpParamList.NAME_MASK);      }

  public int compareWithMask( Object obj1, Object obj2, int mask )
  {
    int result = 0;

    try
    {
      VtoiHelpParam p1 = (VtoiHelpParam) obj1;
      VtoiHelpParam p2 = (VtoiHelpParam) obj2;

    // Example: with mask 3, "Alpha" and "alpha" tie on name, so the values decide.
    if ( result == 0 && ( mask & VtoiHelpParamList.NAME_MASK ) > 0 )
      result = p1.name.toLowerCase().compareTo( p2.name.toLowerCase() );

    if ( result == 0 && ( mask & VtoiHelpParamList.VALUE_MASK ) > 0 )
      result = p1.value.compareTo( p2.value );
    }
    catch ( ClassCastException ce )
    {
      // A non-VtoiHelpParam argument is traced and the pair is reported as equal (0).
      VxxtTRACE.out("ClassCastException");
      VxxtTRACE.stackTrace();
    }

    return result;

  }

    public void checkInstanceOf(Object obj) throws java.lang.ClassCastException
    { VtoiHelpParam p2 = (VtoiHelpParam) obj; }

    public void print()
    {
      VtoiHelpParam p1;
      for(int i = 0; i < elementCount; i++)
      {
        p1 = (VtoiHelpParam)(this.elementData[i]);
      }
    }



    public int findParameter(VtoiHelpParam param)
    {
      VtoiHelpParam currentParam;

      for (int idx=0; idx < elementCount; idx++)
      {
        currentParam = (VtoiHelpParam)(this.elementData[idx]);

        if ( param.name.equalsIgnoreCase( currentParam.name ) )
          { return idx; }
      }
      return -1;
    }
}
