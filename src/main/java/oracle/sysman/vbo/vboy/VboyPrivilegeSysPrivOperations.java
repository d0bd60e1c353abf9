package oracle.sysman.vbo.vboy;

/**
 * Operations of an Oracle database system privilege.  Adds nothing to VboyPrivilegeOperations.
 */
public interface VboyPrivilegeSysPrivOperations extends VboyPrivilegeOperations
{
}  // interface VboyPrivilegeSysPrivOperations
