/*
 * Declares one call that returns a VdiMasServer for a connection type.
 */
package oracle.sysman.vdiBaseComps;

public interface VdiManagerOperations
{
	public VdiMasServer getMasObjectServer(String connectTo);
}
