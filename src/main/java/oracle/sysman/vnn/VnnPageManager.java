package oracle.sysman.vnn;


/**
 * The paging server ("PagingServer" in the naming service).
 */
public interface VnnPageManager extends VnnPageManagerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface VnnPageManager
