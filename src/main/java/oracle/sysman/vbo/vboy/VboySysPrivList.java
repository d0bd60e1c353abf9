/*
 * Keeps system privilege entries in a sorted list whose order and lookups come from
 * compareWithMask, with the name as the default key and the admin flag as an optional tie-breaker.
 * findByName probes with a name-only item, clone copies every entry into a fresh list, and print
 * dumps the contents to the trace.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv;
import oracle.sysman.vxx.VxxSortedList;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
  SysPriv list that enforces uniqueness, and is always sorted
 */
public class VboySysPrivList extends VxxSortedList implements Cloneable
{

  //comparison masks
  public static final int NAME_MASK = 0x01;
  public static final int ADMIN_MASK = 0x02;
  static final long serialVersionUID = 1698420508924009389L;


  public VboySysPrivList()
  {
    super(NAME_MASK); //default sort key
  }

  /**
   * Criteria run in a fixed order, name then admin flag, each only when its bit is in mask and all
   * earlier criteria tied. With mask 0, or when either argument is not a VboySysPriv, the result
   * is 0 and the cast failure is only traced.
   */
  public int compareWithMask(Object obj1, Object obj2, int mask)
  {
    int retVal = 0;
    try
    {
      VboySysPriv p1 = (VboySysPriv)obj1;
      VboySysPriv p2 = (VboySysPriv)obj2;
      if(retVal == 0 && (mask & NAME_MASK) > 0)
      {
        retVal = p1.name.compareTo(p2.name);
      }
      if(retVal == 0 && (mask & ADMIN_MASK) > 0)
      {
        retVal = compareBool(p1.isAdmin, p2.isAdmin);
      }
    }
    catch(ClassCastException e)
    {
      VxxtTRACE.out("VboySysPrivList.java: compareWithMask(): ClassCastException: " + e.getMessage());
      VxxtTRACE.stackTrace();
    }
    return retVal;
  }

  public void checkInstanceOf(Object obj) throws ClassCastException
  {
    // The cast is the whole check: a wrong type throws ClassCastException, while null passes
    // because casting null succeeds.
    VboySysPriv p = (VboySysPriv)obj;
  }

  public VboySysPriv findByName(String name)
  {
    // Only the name is set on the probe; a negative search result means no match and yields null.
    VboySysPriv wantItem = new VboySysPriv();
    wantItem.name = name;
    int loc = search(wantItem);
    if(loc < 0) return null;
    return (VboySysPriv)elementData[loc];
  }

  public Object clone()
  {
    // New VboySysPriv items are built rather than shared, so changing a flag on the copy leaves
    // this list untouched.
    VboySysPrivList sysPrivList = new VboySysPrivList();
    for (int i = 0; i < size(); i++)
    {
      VboySysPriv item = new VboySysPriv();
      VboySysPriv temp = (VboySysPriv)(elementAt(i));
      item.name = temp.name;
      item.isAdmin = temp.isAdmin;
      sysPrivList.addElement(item);
    }
    return sysPrivList;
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
        VboySysPriv p = (VboySysPriv)(elementData[i]);
        VxxtTRACE.out("\tname: " + p.name + "\tisAdmin: " + p.isAdmin);
      }
      catch(ClassCastException e)
      {
        VxxtTRACE.out("\tElement " + i + " is not a VboySysPriv");
        VxxtTRACE.out("VboySysPrivList.java: print(): ClassCastException: " + e.getMessage());
        VxxtTRACE.stackTrace();
      }
    }
  }
}
