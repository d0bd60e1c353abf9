/*
 * Checked exception with only a message; storage methods put a caught failure's text into it and
 * throw it.
 */
package oracle.sysman.vdiPOS;

public class VdiMasStorageException extends Exception {

	public VdiMasStorageException() {
		super();
	}
	
	public VdiMasStorageException(String sMessage) {
		super(sMessage);
	}
}
