package oracle.sysman.vdv;


/**
 * An OMS user with its preferences, permissions and notification settings.
 */
public interface VdvUser extends VdvUserOperations, oracle.sysman.vbo.VboObject, org.omg.CORBA.portable.IDLEntity
{
} // interface VdvUser
