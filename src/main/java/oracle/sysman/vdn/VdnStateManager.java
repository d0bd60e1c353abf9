package oracle.sysman.vdn;

/**
* Target Discovery Server uses a persistent repository in the OEM system database
* to store information about targets. A State Manager should also be 
* available to provide information about target operating states and
* events (state changes). This information is needed but is 
* not included in the dynamic discovery and initialization 
* mechanism used by an Agent to inform EGM about its managed targets.
* The State Manager is an EGM component used by other SDK system
* targets.
*/
public interface VdnStateManager
	extends VdnStateManagerOperations,
		oracle.sysman.vdiBaseComps.VdiManager,
		org.omg.CORBA.portable.IDLEntity
{
}
