package oracle.sysman.eml.ecm.patch;

/**
 * Error code defaults to ACCESS_DENIED (0) unless setErrorCode is called.
 */
public class ARUAuthException extends Exception {
	public static final int ACCESS_DENIED = 0;
	public static final int INVALID_URL = 1;
	public static final int NO_PROXY_SET = 2;
	public static final int UNKNOWN_HOST = 3;
	public static final int MALFORMED_URL = 4;
	
	private int errorCode = 0;
	
	//constructs an exception with no error message
    public ARUAuthException() {
    	super();
    }

    //constructs an exception with an error message
    public ARUAuthException(String s) {
        super(s);
    }
    
    //sets to one of the predefined ARU exception codes
    public void setErrorCode(int ec) {
    	// Any int is accepted; nothing limits it to the defined codes.
    	errorCode = ec;
    }
    
    //gets error code
    public int getErrorCode() {
    	return errorCode;
    }
}
