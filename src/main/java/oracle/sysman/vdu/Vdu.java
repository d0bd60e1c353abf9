package oracle.sysman.vdu;

/**
 * The security service ("vdu") of the management server: administrators and their rights.
 */
public interface Vdu extends VduOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface Vdu
