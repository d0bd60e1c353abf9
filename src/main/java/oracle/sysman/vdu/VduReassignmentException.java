/*
 * CORBA user exception that carries an array of VduReassignmentFailure records in reason; the
 * no-argument constructor leaves it null.
 */
package oracle.sysman.vdu;

import org.omg.CORBA.UserException;

public final class VduReassignmentException 
	extends UserException
{
	public VduReassignmentFailure[] reason = null;

	public 				VduReassignmentException() 
	{

	}

	public 				VduReassignmentException(VduReassignmentFailure[] reason) 
	{
			this.reason = reason;
	}

	public 				VduReassignmentException(String s, VduReassignmentFailure[] reason) 
	{
			this.reason = reason;
	}

}
