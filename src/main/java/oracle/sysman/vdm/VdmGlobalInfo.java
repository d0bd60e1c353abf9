package oracle.sysman.vdm;


/**
 * The global notification settings of the OMS (mail and paging).
 */
public interface VdmGlobalInfo extends VdmGlobalInfoOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface VdmGlobalInfo
