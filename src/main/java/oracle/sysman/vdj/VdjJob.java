package oracle.sysman.vdj;


/**
 * A job: a task list run against targets through the agents.
 */
public interface VdjJob extends VdjJobOperations, oracle.sysman.vdiBaseComps.VdiMasAgentObject, org.omg.CORBA.portable.IDLEntity
{
} // interface VdjJob
