package oracle.sysman.vds;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Vds interface - defines an interface for all authentication services
 **/
public interface Vds extends VdsOperations, org.omg.CORBA.Object, IDLEntity {}
