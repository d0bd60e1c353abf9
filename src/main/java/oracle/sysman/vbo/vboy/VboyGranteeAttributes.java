/*
 * Holds a grantee's granted roles and privileges as six sorted lists, one per kind. The
 * constructor fills every list with an empty one. Deserialization does the same before it reads
 * the stream. clone gives the copy its own copy of each list.
 */
package oracle.sysman.vbo.vboy;

import java.io.IOException;
import java.io.ObjectInputStream;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Abstract attributes of a grantee: its granted roles and privileges.
 */
public abstract class VboyGranteeAttributes extends VboAttributesObject implements Cloneable
{
  static final long serialVersionUID = 3257037069324880689L ;
  
  // --------------------------------------------
  //  granted roles and privileges
  // --------------------------------------------
  VboyRoleItemList roleList;

  /**
   * Fields with package access, so classes in the same package read and replace them directly.
   */
  VboySysPrivList sysPrivList;

  VboyObjPrivList objPrivList;

  VboyColumnPrivList columnPrivList;

  VboyConsumerGroupPrivList consumerGroupPrivList;
  
  VboyXDBResPrivList xdbResPrivList;
  
  public VboyGranteeAttributes()
  {
    setDefault();
  }
  
  private void setDefault()
  {
    roleList = new VboyRoleItemList();
    sysPrivList = new VboySysPrivList();
    objPrivList = new VboyObjPrivList();
    columnPrivList = new VboyColumnPrivList();
    consumerGroupPrivList = new VboyConsumerGroupPrivList();
    xdbResPrivList = new VboyXDBResPrivList();
  }
    
  /**
   * setDefault runs first, so any list that is absent from the stream stays an empty list rather
   * than null. Fields that are present in the stream then overwrite these defaults.
   */
  private void readObject(ObjectInputStream in)
    throws ClassNotFoundException , IOException
  {
    setDefault();
    in.defaultReadObject();
  } 

  /**
   * @see java.lang.Object#clone()
   */
  public Object clone()
  {
    VboyGranteeAttributes cloned = null;
    
    try 
    {
      // super.clone copies only references; each line after it replaces a shared list with a
      // cloned one.
      cloned = (VboyGranteeAttributes)(super.clone());
      cloned.roleList = (VboyRoleItemList)(roleList.clone());
      cloned.sysPrivList = (VboySysPrivList)(sysPrivList.clone());
      cloned.objPrivList = (VboyObjPrivList)(objPrivList.clone());
      cloned.columnPrivList = (VboyColumnPrivList)(columnPrivList.clone());
      cloned.consumerGroupPrivList = (VboyConsumerGroupPrivList)(consumerGroupPrivList.clone());
      cloned.xdbResPrivList = (VboyXDBResPrivList)(xdbResPrivList.clone());      
    } catch (CloneNotSupportedException cns) { VxxtTRACE.out("VboyGranteeAttributes.java: clone(): CloneNotSupportedException: "+cns.getMessage()); VxxtTRACE.stackTrace();}
    
    // Null if super.clone threw CloneNotSupportedException; that case is traced.
    return cloned;
  }

}
