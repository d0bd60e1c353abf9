/*
 * CORBA user exception that carries a reason string and a VduOID; the no-argument constructor
 * leaves both fields null.
 */
package oracle.sysman.vdu;

import org.omg.CORBA.UserException;

public final class VduUnAuthorizedAccessException 
	extends UserException
{
	public String reason = null;
	public	VduOID				oid 		= null;

	public 				VduUnAuthorizedAccessException() 
	{

	}

	public 				VduUnAuthorizedAccessException(String reason, VduOID oid) 
	{
			this.reason = reason;
			this.oid = oid;
	}

	public 				VduUnAuthorizedAccessException(String s, String reason, VduOID oid) 
	{
			this.reason = reason;
			this.oid = oid;
	}

}
