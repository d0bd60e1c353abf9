/*
 * CORBA object reference type exposing the VdiManager operations.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.portable.IDLEntity;

public interface VdiManager extends VdiManagerOperations, org.omg.CORBA.Object, IDLEntity {}
