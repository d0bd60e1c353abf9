package oracle.sysman.vbo.vboy;

import org.omg.CORBA.portable.IDLEntity;

/**
 *  This is interface of object privilege. 
 */
public interface VboyPrivilegeObjPriv 
  extends VboyPrivilegeObjPrivOperations,
          VboyPrivilege,
          IDLEntity
{
}
