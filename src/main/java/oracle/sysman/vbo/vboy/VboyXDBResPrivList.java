/*
 * Keeps XDB resource privilege entries in a sorted list whose default key is privilege then
 * resource name, with owner and granted flag available as further criteria. getName builds a
 * display key from one entry, findByName probes by privilege, clone copies each entry into a fresh
 * list, and print dumps all four fields to the trace.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv;
import oracle.sysman.vxx.VxxSortedList;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
  XDB resource priv list that enforces uniqueness, and is always sorted
 */
public class VboyXDBResPrivList extends VxxSortedList implements Cloneable
{

  //comparison masks
  public static final int GRANTED_MASK = 0x01;
  public static final int PRIVILEGE_MASK = 0x02;
  public static final int OWNER_MASK = 0x04;
  public static final int RESOURCENAME_MASK = 0x08;
  static final long serialVersionUID = 118828294002471006L;


  public VboyXDBResPrivList()
  {
    // Combining the two bits makes entries with the same privilege on different resources sort as
    // distinct items.
    super(PRIVILEGE_MASK | RESOURCENAME_MASK); //default sort key
  }

  /**
   * Criteria run in a fixed order, privilege, resource name, owner, granted flag, whatever the bit
   * values, so GRANTED_MASK is the last tie-breaker even though it is the lowest bit. A criterion
   * runs only if its bit is set and all earlier ones tied; a wrong element type is traced and
   * reported as equal.
   */
  public int compareWithMask(Object obj1, Object obj2, int mask)
  {
    int retVal = 0;
    try
    {
      VboyXDBResPriv p1 = (VboyXDBResPriv)obj1;
      VboyXDBResPriv p2 = (VboyXDBResPriv)obj2;
      if( retVal == 0 && (mask & PRIVILEGE_MASK) > 0 )
      {
        retVal = p1.privilege.compareTo(p2.privilege);
      }
      if( retVal == 0 && (mask & RESOURCENAME_MASK) > 0 )
      {
        retVal = p1.resourceName.compareTo(p2.resourceName);
      }
      if( retVal == 0 && (mask & OWNER_MASK) > 0 )
      {
        retVal = p1.owner.compareTo(p2.owner);
      }
      if( retVal == 0 && (mask & GRANTED_MASK) > 0 )
      {
        retVal = compareBool( p1.isGranted, p2.isGranted );
      }
    }
    catch(ClassCastException e)
    {
      VxxtTRACE.out("VboyXDBResPrivList.java: compareWithMask(): ClassCastException: " + e.getMessage());
      VxxtTRACE.stackTrace();
    }
    return retVal;
  }

  public void checkInstanceOf(Object obj) throws ClassCastException
  {
    VboyXDBResPriv p = (VboyXDBResPriv)obj;
  }


  private static String ON = " ON ";

  /**
   * The two strings are joined with nothing between them, so privilege "READ" on resource "/home"
   * yields "READ/home".
   */
  public static String getName(VboyXDBResPriv p)
  {
    StringBuffer buff = new StringBuffer();
    buff.append(p.privilege);
    buff.append(p.resourceName);

    return buff.toString();
  }

  public VboyXDBResPriv findByName(String name)
  {
    VboyXDBResPriv wantItem = new VboyXDBResPriv();
    // Only the privilege is set on the probe; a negative search result yields null.
    wantItem.privilege = name;
    int loc = search(wantItem);
    if(loc < 0) return null;
    return (VboyXDBResPriv)elementData[loc];
  }

  public Object clone()
  {
    // Each entry is rebuilt from its four fields, so the copy and this list share no
    // VboyXDBResPriv objects.
    VboyXDBResPrivList xdbResPrivList = new VboyXDBResPrivList();
    for (int i = 0; i < size(); i++)
    {
      VboyXDBResPriv item = new VboyXDBResPriv();
      VboyXDBResPriv temp = (VboyXDBResPriv)(elementAt(i));

      item.isGranted = temp.isGranted;
      item.privilege = temp.privilege;
      item.owner = temp.owner;
      item.resourceName = temp.resourceName;

      xdbResPrivList.addElement(item);
    }
    return xdbResPrivList;
  }

  public void print()
  {
    VxxtTRACE.out("elementCount = " + elementCount);
    for(int i = 0; i < elementCount; i++)
    {
      try
      {
        // The catch sits inside the loop, so one element of the wrong type is reported and the
        // rest are still printed.
        VboyXDBResPriv p = (VboyXDBResPriv)(elementData[i]);
        VxxtTRACE.out("\tprivilege: " + p.privilege + "\tresourceName: " + p.resourceName + "\towner: " + p.owner + "\tisGranted: " + p.isGranted);
      }
      catch(ClassCastException e)
      {
        VxxtTRACE.out("\tElement " + i + " is not a VboyXDBResPriv");
        VxxtTRACE.out("VboyXDBResPrivList.java: print(): ClassCastException: " + e.getMessage());
        VxxtTRACE.stackTrace();
      }
    }
  }
}
