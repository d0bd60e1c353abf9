/*
 * CORBA user exception with no data members, marshalled by VdbNotEnoughPrivilegeExceptionHelper.
 */
package oracle.sysman.vdb;

public final class VdbNotEnoughPrivilegeException extends org.omg.CORBA.UserException
{
	public VdbNotEnoughPrivilegeException()
	{
	}

	public VdbNotEnoughPrivilegeException(String reason)
	{
	}
}
