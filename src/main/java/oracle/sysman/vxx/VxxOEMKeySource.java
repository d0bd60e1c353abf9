package oracle.sysman.vxx;

/**
 * Supplies the session key to code that needs one.
 */
public interface VxxOEMKeySource {
	/** Accessor. @return key */
	VxxOEMKey getOEMKey();
}
