/*
 * Keeps role grant items (name, admin flag, default flag) in a list sorted by name.
 * `compareWithMask` orders items by whichever fields the mask bits select, and `findByName` relies
 * on that name order for its search. `clone` builds a copy with fresh items, and `print` dumps the
 * contents to the trace.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem;
import oracle.sysman.vxx.VxxSortedList;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VboyRoleItemList extends VxxSortedList implements Cloneable
{
  static final long serialVersionUID = 5370477796921285447L;
  /**
   * The masks are bits that combine: 3 (NAME_MASK|ADMIN_MASK) compares names first, then the admin
   * flag.
   */
  public static final int NAME_MASK = 1;
  public static final int ADMIN_MASK = 2;
  public static final int DEFAULT_MASK = 4;

  public VboyRoleItemList()
  {
    super(NAME_MASK);
  }

  public int compareWithMask(Object first, Object second, int mask)
  {
    // Returns the first non-zero result in the order name, admin, default; a `ClassCastException`
    // is traced and yields 0, so items of the wrong type compare as equal.
    int result = 0;
    try
    {
      VboyRoleItem item = (VboyRoleItem) first;
      VboyRoleItem other = (VboyRoleItem) second;
      if (result == 0 && (mask & NAME_MASK) > 0)
      {
        result = item.name.compareTo(other.name);
        if (result != 0)
          return result;
      }
      if (result == 0 && (mask & ADMIN_MASK) > 0)
      {
        result = compareBool(item.isAdmin, other.isAdmin);
        if (result != 0)
          return result;
      }
      if (result == 0 && (mask & DEFAULT_MASK) > 0)
        result = compareBool(item.isDefault, other.isDefault);
    }
    catch (ClassCastException e)
    {
      VxxtTRACE.out("VboyRoleItemList.java: compareWithMask(): " + "ClassCastException " + e.getMessage());
      VxxtTRACE.stackTrace();
    }
    return result;
  }

  public void checkInstanceOf(Object object)
    throws ClassCastException
  {
    // The cast exists only to throw `ClassCastException` for objects that are not `VboyRoleItem`.
    VboyRoleItem item = (VboyRoleItem) object;
  }

  public VboyRoleItem findByName(String name)
  {
    // A key with only the name set is enough because the list is sorted by NAME_MASK; a negative
    // search index means no match.
    VboyRoleItem key = new VboyRoleItem();
    key.name = name;
    int index = search((Object) key);
    if (index < 0)
      return null;
    return (VboyRoleItem) elementData[index];
  }

  public Object clone()
  {
    VboyRoleItemList copy = new VboyRoleItemList();
    for (int i = 0; i < size(); i++)
    {
      // Fresh items are copied field by field, so editing an item in the copy does not change the
      // original list.
      VboyRoleItem item = new VboyRoleItem();
      VboyRoleItem source = (VboyRoleItem) elementAt(i);
      item.name = source.name;
      item.isDefault = source.isDefault;
      item.isAdmin = source.isAdmin;
      copy.addElement(item);
    }
    return (Object) copy;
  }

  public void print()
  {
    VxxtTRACE.out("elementCount = " + elementCount);
    for (int i = 0; i < elementCount; i++)
    {
      try
      {
        VboyRoleItem item = (VboyRoleItem) elementData[i];
        VxxtTRACE.out("\tname: " + item.name + "\tisAdmin: " + item.isAdmin + "\tisDefault: " + item.isDefault);
      }
      catch (ClassCastException e)
      {
        VxxtTRACE.out("\tElement " + i + " is not " + "a VboyRoleItem");
        VxxtTRACE.out("VboyRoleItemList.java: print(): " + "ClassCastException " + e.getMessage());
        VxxtTRACE.stackTrace();
      }
    }
  }

}
