/*
 * CORBA user exception carrying a text reason and a numeric database error code, which
 * VdbLostConnectionExceptionHelper marshals as a wide string followed by a long.
 */
package oracle.sysman.vdb;

public final class VdbLostConnectionException extends org.omg.CORBA.UserException
{
	public String reason;
	public int oracleError;

	/* constructors */
	public VdbLostConnectionException()
	{
		reason = null;
		oracleError = 0;
	}

	public VdbLostConnectionException(String __reason, int __oracleError)
	{
		reason = __reason;
		oracleError = __oracleError;
	}

	public VdbLostConnectionException(String reason, String __reason, int __oracleError)
	{
		this.reason = __reason;
		oracleError = __oracleError;
	}
}
