package oracle.sysman.vbo.vboy;

/**
 * Contains the list of operations that are available for the Role Management utility
 * 
 */
public interface VboyPrivilegeRoleOperations extends VboyPrivilegeOperations
{
}
