/*
 * A sorted list of consumer group privileges that are looked up by group name alone.
 * compareWithMask compares groupName and then, when asked, isGrantable. findByName builds a probe
 * that holds only the name and searches for it. findInitialConsumerGroup scans the list in its
 * stored order, and clone copies each element into a new object.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPriv;
import oracle.sysman.vxx.VxxSortedList;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Contains a list of ConsumerGroupPrivileges.
 * elements = VboyConsumerGroupPriv
 * Equality: <groupName>
 * 
 */
public class VboyConsumerGroupPrivList extends VxxSortedList implements Cloneable
{
  static final long serialVersionUID = 3103231034438089349L ;

  /**
   * Flags that can be OR-ed together; compareWithMask tests only NAME_MASK and GRANT_MASK.
   */
  public static final int NAME_MASK = 0x01;
  public static final int GRANT_MASK = 0x02;
  public static final int INITIAL_MASK = 0x04;
  
  public VboyConsumerGroupPrivList()
  {
    // The key is the name alone, so at most one entry per group name can match a search.
    super(NAME_MASK);
  }

  /**
   * isGrantable is compared only when the name is equal and GRANT_MASK is set. A
   * ClassCastException is traced and returns 0.
   */
  public int compareWithMask(Object object1,Object object2,int mask)
  {
    int compare=0;
    try {
      VboyConsumerGroupPriv consumerGroupPriv1 = (VboyConsumerGroupPriv)object1;
      VboyConsumerGroupPriv consumerGroupPriv2 = (VboyConsumerGroupPriv)object2;
      
      if ((compare == 0) && (( mask & NAME_MASK ) > 0))
      {
        compare = consumerGroupPriv1.groupName.compareTo(consumerGroupPriv2.groupName);
      }
      if ((compare == 0) && (( mask & GRANT_MASK ) > 0))
      {
        compare = compareBool(consumerGroupPriv1.isGrantable,consumerGroupPriv2.isGrantable);
      }      
    } catch (ClassCastException cc) { VxxtTRACE.out("VboyConsumerGroupPrivList.java: compareWithMask(): ClassCastException: "+cc.getMessage()); VxxtTRACE.stackTrace();}
    
    return compare;
  }

  /**
   * Throws ClassCastException if the object is not a VboyConsumerGroupPriv.
   * 
   */
  public void checkInstanceOf(Object object) throws ClassCastException {
    VboyConsumerGroupPriv consumerGroupPriv = (VboyConsumerGroupPriv)object;
  }


  public VboyConsumerGroupPriv findByName(String name)
  {
    VboyConsumerGroupPriv value = null;
    // Only groupName is filled in; that is enough because the default mask compares nothing else.
    value = new VboyConsumerGroupPriv();
    value.groupName = name;

    int index = search(value);
    if (index < 0)
      return null;

    return (VboyConsumerGroupPriv)(elementData[index]);
  }

  /**
   * Returns the first element whose isInitialGroup is set, and null when none is set or the list
   * is empty.
   */
  public VboyConsumerGroupPriv findInitialConsumerGroup()
  {
    int myListSize = this.size();
    for (int i=0; i< myListSize; i++)
    {
      VboyConsumerGroupPriv consumerGroup = (VboyConsumerGroupPriv) this.elementAt(i);
      if (consumerGroup.isInitialGroup)
        return consumerGroup;
    }
    
    return null;
  }

  /**
   * @see java.lang.Object#clone()
   */
  public Object clone()
  {
    VboyConsumerGroupPrivList cloned = new VboyConsumerGroupPrivList();
    for (int i=0; i<this.size(); i++)
    {
      // A fresh object per entry, so changes to a cloned entry's flags stay in the clone.
      VboyConsumerGroupPriv item = new VboyConsumerGroupPriv();
      VboyConsumerGroupPriv curItem = (VboyConsumerGroupPriv)(this.elementAt(i));
      item.groupName = curItem.groupName;
      item.isGrantable = curItem.isGrantable;
      item.isInitialGroup = curItem.isInitialGroup;
      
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
        VboyConsumerGroupPriv curItem = (VboyConsumerGroupPriv)(elementData[i]);
        VxxtTRACE.out("\tname: "+curItem.groupName
          +"\tisGrantable: "+curItem.isGrantable
          +"\tisInitialGroup: "+curItem.isInitialGroup);
      } catch (ClassCastException cc) 
      { 
        // The failing index is logged so the bad element can be found; the loop keeps going.
        VxxtTRACE.out("\tElement "+i+" is not a VboyConsumerGroupPriv"); 
        VxxtTRACE.out("VboyConsumerGroupPrivList.java: print(): ClassCastException: "+cc.getMessage());
        VxxtTRACE.stackTrace();
      }
    }
  }
  

}
