package oracle.sysman.emSDK.conf;

/**
 * This Exception is thrown when a target deletion fails
 * due to any of a set of reasons.
 */
public class TargetDeletionException extends Exception
{

	public static final int NO_EMLOC=1;
	public static final int NO_TGTS_FILE=2;
	public static final int TGT_PARSE_ERR=3;
	public static final int TGT_ABSENT=4;
	public static final int TGT_SAVE_ERR=5;
	public static final int CMDEXEC_FAILED=6;

	/**
	 * 0 means no reason was given, via the single-argument constructor.
	 */
	private int reason=0;

	public TargetDeletionException (String s)
	{
		super(s);
	}

	public TargetDeletionException (int reason, String s)
	{
		super(s);
		this.reason = reason;
	}

	public int getExceptionReason()
	{
		return(reason);
	}
}
