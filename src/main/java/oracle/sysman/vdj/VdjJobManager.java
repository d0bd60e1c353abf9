/*
 * Joins the job manager operations and the base manager operations into one CORBA object type.
 */
package oracle.sysman.vdj;

public interface VdjJobManager extends VdjJobManagerOperations, oracle.sysman.vdiBaseComps.VdiManager, org.omg.CORBA.portable.IDLEntity
{
} // interface VdjJobManager
