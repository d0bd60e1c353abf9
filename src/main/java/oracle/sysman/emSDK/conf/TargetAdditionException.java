package oracle.sysman.emSDK.conf;

/**
 * This Exception is thrown when a target addition fails
 * due to any of a set of reasons.
 */
public class TargetAdditionException extends Exception
{

	public static final int NO_EMLOC=1;
	public static final int NO_TGTS_FILE=2;
	public static final int TGT_PARSE_ERR=3;
	public static final int DUP_TGT=4;
	public static final int TGT_SAVE_ERR=5;
	public static final int NO_TARGET=6;
	public static final int CMDEXEC_FAILED=7;
	public static final int CTLAGTS_GET_FAIL=8;
	public static final int EM_AGENT_STATE_ERR=9;

	/**
	 * 0 means no reason was given, which matches none of the codes above.
	 */
	private int reason=0;

	public TargetAdditionException (String s)
	{
		super(s);
	}
	public TargetAdditionException (int reason, String s)
	{
		super(s);
		this.reason=reason;
	}

	public int getExceptionReason()
	{
		return(reason);
	}
}
