package oracle.sysman.eml.chronos.admin;

/**
 * Represents Meta Data Exceptions.
 * 
 */
public class MetaDataException extends Exception {
	// Error codes
	public static final int NO_ERROR_CODE = 0;

	/**
	 * Codes 0 to 7 are positive and distinct, so callers can tell the failure apart from the code
	 * alone.
	 */
	public static final int ITEM_NOT_AVAILABLE = 1;

	public static final int INVALID_DATA = 2;

	public static final int STORAGE_ERROR = 3;

	public static final int DUPLICATE_ITEM = 4;

	public static final int INVALID_TARGET_CONTEXT = 5;

	public static final int INSUFFICIENT_PRIV = 6;

	public static final int DUPLICATE_REGION_MEM = 7;

	private int mErrCode;

	/**
	 * Creates a new meta data exception.
	 */
	public MetaDataException() {
		// Without a code, an exception reports NO_ERROR_CODE (0).
		mErrCode = NO_ERROR_CODE;
	}

	/**
	 * Creates a new meta data exception with the given error code,
	 */
	public MetaDataException(int errCode) {
		// The code is stored unchecked, so values outside the listed constants are kept as given.
		mErrCode = errCode;
	}

	/**
	 * Creates a new meta data exception with the given detailed description.
	 * 
	 * @param errMessage
	 *            <code>String</code>.
	 */
	public MetaDataException(String errMessage) {
		super(errMessage);
		// A message alone also yields code 0, so the cause has to be read from the text.
		mErrCode = NO_ERROR_CODE;
	}

	/**
	 * Creates a new meta data exception with the given detailed description and
	 * error code.
	 * 
	 * @param errMessage
	 *            <code>String</code>.
	 * @param errCode
	 *            <code>int</code>.
	 */
	public MetaDataException(String errMessage, int errCode) {
		super(errMessage);
		mErrCode = errCode;
	}

	/**
	 * @return the error code as an <code>int</code>.
	 */
	public int getErrorCode() {
		// Lets callers branch on the failure kind, for example DUPLICATE_ITEM (4) compared with
		// STORAGE_ERROR (3).
		return mErrCode;
	}
}
