/*
 * Joins VdnOperations and VdiManager into one IDL entity type, adding no members.
 */
package oracle.sysman.vdn;

public interface Vdn extends VdnOperations, oracle.sysman.vdiBaseComps.VdiManager, org.omg.CORBA.portable.IDLEntity
{
} // interface Vdn
