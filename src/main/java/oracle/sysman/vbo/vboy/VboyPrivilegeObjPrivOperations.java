package oracle.sysman.vbo.vboy;

/**
 * Contains the list of operations that are available for table level objects
 * 
 */
public interface VboyPrivilegeObjPrivOperations extends VboyPrivilegeOperations
{
}
