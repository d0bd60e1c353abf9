package oracle.sysman.vbo.vboy;

import org.omg.CORBA.portable.IDLEntity;

/**
 * VboyPrivilegeSysPriv contains the methods that are available for the System Privileges
 * 
 */
public interface VboyPrivilegeSysPriv extends VboyPrivilegeSysPrivOperations, VboyPrivilege,
IDLEntity
{
}
