/*
 * A CORBA user exception carrying a numeric error code, a reason text and an array of strings, all
 * in public fields that default to 0, null and null.
 */
package oracle.sysman.vbo;

public final class VboValidateException
    extends org.omg.CORBA.UserException {
    public int errorCode = 0;
    public String reason = null;
    public String[] data = null;

    public VboValidateException () {}

    public VboValidateException (
        int _errorCode,
        String _reason,
        String[] _data) {
        super ();

        this.errorCode = _errorCode;
        this.reason = _reason;
        this.data = _data;
    }

    /**
     * The first String argument is not stored; the reason field takes __reason.
     */
    public VboValidateException (
        String reason,
        int _errorCode,
        String __reason,
        String[] _data) {
        super ();

        this.errorCode = _errorCode;
        this.reason = __reason;
        this.data = _data;
    }
} // class VboValidateException
