/*
 * CORBA user exception that holds an int type code and a reason string, both public fields set by
 * the constructors.
 */
package oracle.sysman.vxx;

public final class VxxCryptoException extends org.omg.CORBA.UserException {
	public int type = 0;
	public String reason = null;

    public VxxCryptoException() {
	}

    public VxxCryptoException(int _type, String _reason) {
	type = _type;
	reason = _reason;
    }

	public VxxCryptoException(String s, int _type, String _reason) {
		type = _type;
		reason = _reason;
	}
}
