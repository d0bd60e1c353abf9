/*
 * A sorted list of grantee items keyed on name. compareWithMask compares the name and then, when
 * asked, the admin and default flags. findByName searches with a probe that holds only the name.
 * clone copies each element into a new object.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem;
import oracle.sysman.vxx.VxxSortedList;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Contains a list of grantee items.
 * elements = VboyGranteeItem
 * Equality: <name>
 * 
 */
public class VboyGranteeItemList extends VxxSortedList implements Cloneable
{
  /**
   * Flags that can be OR-ed together; compareWithMask tests them in the order name, admin,
   * default.
   */
  public static final int NAME_MASK = 0x01;
  public static final int ADMIN_MASK = 0x02;
  public static final int DEFAULT_MASK = 0x04;

  public VboyGranteeItemList()
  {
    // The key is the name alone, so items that differ only in the isAdmin or isDefault flags
    // compare as equal.
    super(NAME_MASK);
  }

  /**
   * Unlike the other privilege lists, this method also catches NullPointerException. A null name
   * fails before compare is assigned, so it still returns 0 and counts as equal. For example, two
   * items with null names compare as equal.
   */
  public int compareWithMask(Object object1,Object object2,int mask)
  {
    int compare = 0;
    
    try
    {  
      VboyGranteeItem granteeItem1 = (VboyGranteeItem)object1;
      VboyGranteeItem granteeItem2 = (VboyGranteeItem)object2;
          
      if ((compare == 0) && (( mask & NAME_MASK ) > 0))
      {
        compare = granteeItem1.name.compareTo(granteeItem2.name);
      }
      if ((compare == 0) && (( mask & ADMIN_MASK ) > 0))
      {
        compare = compareBool(granteeItem1.isAdmin,granteeItem2.isAdmin);
      }
      if ((compare == 0) && (( mask & DEFAULT_MASK ) > 0))
      {
        compare = compareBool(granteeItem1.isDefault,granteeItem2.isDefault);
      }
    } catch (ClassCastException cc) { VxxtTRACE.out("VboyGranteeItemList.java: compareWithMask(): ClassCastException: "+cc.getMessage()); VxxtTRACE.stackTrace();}
    catch (NullPointerException npe) { VxxtTRACE.out("VboyGranteeItemList.java: compareWithMask(): NullPointerException: "+npe.getMessage()); VxxtTRACE.stackTrace();}
    
    return compare;
  }

  /**
   * Throws ClassCastException if the object is not a VboyGranteeItem.
   * 
   */
  public void checkInstanceOf(Object object) throws ClassCastException {
    VboyGranteeItem granteeItem = (VboyGranteeItem)object;
  }

  public VboyGranteeItem findByName(String name)
  {
    VboyGranteeItem granteeItem = new VboyGranteeItem();
    granteeItem.name = name;
    
    int index = search(granteeItem);
    // The upper bound is checked as well as a negative index before elementData is read.
    if ((index < 0) || (index >= this.size()))
      return null;
    
    return ((VboyGranteeItem) (elementData[index]));
  }

  /**
   * @see java.lang.Object#clone()
   */
  public Object clone()
  {
    VboyGranteeItemList cloned = new VboyGranteeItemList();
    for (int i=0; i<this.size(); i++) 
    {
      // A fresh item per entry, so the flags of the clone and the original change independently.
      VboyGranteeItem item = new VboyGranteeItem();
      VboyGranteeItem curItem = (VboyGranteeItem)(this.elementAt(i));
      item.name = curItem.name;
      item.isDefault = curItem.isDefault;
      item.isAdmin = curItem.isAdmin;
      
      cloned.addElement(item);
    }
    
    return cloned;
  }

  /**
   * Writes the list contents to the trace, for debugging.
   */
  public void print() 
  {
    VxxtTRACE.out("elementCount = "+elementCount);
    for (int i=0; i<elementCount; i++) 
    {
      try 
      {
        VboyGranteeItem curItem = (VboyGranteeItem)(elementData[i]);
        VxxtTRACE.out("\tname: "+curItem.name
          +"\tisAdmin: "+curItem.isAdmin
          +"\tisDefault: "+curItem.isDefault);
      } catch (ClassCastException cc) 
      { 
        // Logs which index failed and continues with the rest.
        VxxtTRACE.out("\tElement "+i+" is not a VboyGranteeItem"); 
        VxxtTRACE.out("VboyGranteeItemList.java: print(): ClassCastException: "+cc.getMessage());
        VxxtTRACE.stackTrace();
      }
    }
  }

}
