/*
 * Carries a numeric error category with its message and renders both into one prefixed string,
 * which callers can split back into code and text.
 */
package oracle.sysman.emdrep.dbjava.loader;

public class TargetDirectLoaderException extends Exception
{
	private static final String TARGET_DIRECT_LOADER_ERROR_HEADER 
			="TARGET_DIRECT_LOADER_ERROR_HEADER::";

	/**
	 * Categories grouped by stage: parsing, connection, duplicate, metadata lookup, credential
	 * lookup, other repository errors.
	 */
	public static final int XML_PARSE_ERROR = 100;
	public static final int DB_CONNECTION_FAILURE = 200;
	public static final int DUPLICATE_TARGET = 300;
	public static final int FAIL_GET_TYPE_META_VER = 400;
	public static final int FAIL_GET_CRED_SET_INFO = 500;              
	public static final int OTHER_REPO_ERROR = 900;

	private int errCode = 0;
	private String errMsg = null;

	TargetDirectLoaderException( int errorcode, String msg ) 
	{
		this.errCode = errorcode;
		this.errMsg = msg;
	}

	/**
	 * Example: code 300 and message "Duplicate target (db1, host)" give
	 * "TARGET_DIRECT_LOADER_ERROR_HEADER::300|Duplicate target (db1, host)".
	 */
	public String toString()
	{
	    return TARGET_DIRECT_LOADER_ERROR_HEADER + 
			errCode +'|'+errMsg;
	}

	/**
	 * Returns the prefixed form, so every logged or wrapped message carries the header and code.
	 */
	public String getMessage()
	{
	    return toString();
	}

	public int getErrorCode()
	{
		return this.errCode;
	}
}
