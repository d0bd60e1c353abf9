package oracle.sysman.vdv;


/**
 * The user manager of the OMS ("vdv").
 */
public interface VdvUserManager extends VdvUserManagerOperations, oracle.sysman.vbo.VboSimpleServer, org.omg.CORBA.portable.IDLEntity
{
} // interface VdvUserManager
