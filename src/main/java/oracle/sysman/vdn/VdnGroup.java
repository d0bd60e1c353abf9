/*
 * Declares VdnGroup as its operations combined with VdiMasObjectWithACL and IDLEntity.
 */
package oracle.sysman.vdn;

public interface VdnGroup extends VdnGroupOperations, oracle.sysman.vdiBaseComps.VdiMasObjectWithACL, org.omg.CORBA.portable.IDLEntity
{
} // interface VdnGroup
