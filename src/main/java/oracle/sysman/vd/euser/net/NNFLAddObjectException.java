/*
 * Checked exception for NNFL add-object operations, pairing a numeric hint code with the message.
 * m_hint stays OWMT_UNKNOWN (-1) unless the two-argument constructor sets it, and the no-argument
 * constructor leaves m_reason null. For code 3 and message "bad dn", toString yields
 * "NNFLAddObjectException: GUI Data Exception", a newline, then "[ Code: 3] bad dn".
 */
package oracle.sysman.vd.euser.net;

public class NNFLAddObjectException extends java.lang.Exception
{

	public static int OWMT_SUCCESS = 0;
	public static int OWMT_UNKNOWN = -1;
	public static int OWMT_SERVER_ERROR = 1;
	public static int OWMT_GUI_MGMT_ERROR = 2;
	public static int OWMT_DATA_ERROR = 3;

	public int m_hint = OWMT_UNKNOWN;
	public String m_reason = null;

	public NNFLAddObjectException()
	{
	};

	public NNFLAddObjectException(String msg)
	{
		super(msg);
		m_hint = OWMT_UNKNOWN;
		m_reason = msg;
	};

	public NNFLAddObjectException(String msg, int code)
	{
		super(msg);
		m_hint = code;
		m_reason = msg;
	};

	public String toString()
	{
		String s = "NNFLAddObjectException";
		s += ": GUI Data Exception" + "\n[ Code: " + m_hint + "] " + m_reason;
		return s;
	}

}
