/*
 * Joins the manager operations, base manager and IDL entity interfaces into one type.
 */
package oracle.sysman.vdm;

import oracle.sysman.vdiBaseComps.VdiManager;

import org.omg.CORBA.portable.IDLEntity;

public interface VdmManager extends VdmManagerOperations, VdiManager, IDLEntity
{
}
