/*
 * Declares one method that registers a fault handler by class name.
 */
package oracle.sysman.vdf;

public interface VdfMASFailOver {

	public void registerMASFaultHandler(String className);

}
