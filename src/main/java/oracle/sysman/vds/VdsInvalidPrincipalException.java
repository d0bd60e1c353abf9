package oracle.sysman.vds;

import oracle.sysman.vdu.VduOID;

import org.omg.CORBA.UserException;

/**
 * VdsInvalidPrincipalException is thrown by VDS Corba server side object
 * if client request for session with an invalid principal OID
 *
 * @see	oracle.sysman.vds.Vds
 * @see	oracle.sysman.vdu.VduOID
 */
public final class VdsInvalidPrincipalException extends UserException
{
    /* Public Instance Variable(s) */
    public String  reason = null;  // reason for the failure
    /**
     * Both fields are public. The no-argument constructor leaves them null, and the helper's
     * read() uses that constructor and then fills them in.
     */
    public VduOID oid = null;      // invalid principal oid
	  
    /* Constructor(s) */
   /**
    * Creates a new VdsInvalidPrincipalException.
    */
    public VdsInvalidPrincipalException()
         { super(); }

   /**
    * Creates a new VdsInvalidPrincipalException with parm r as reason.
    *
    * @param   r    The invalid principal exception reason.
    * @param   oid  The in error VduOID.
    */
    public VdsInvalidPrincipalException(String r, VduOID oid)
         { reason = r; this.oid = oid; }

   /**
    * Creates a new VdsInvalidPrincipalException with parm r as reason.
    *
    * @param   str  Not used.
    * @param   r    The invalid principal exception reason.
    * @param   oid  The in error VduOID.
    */
    public VdsInvalidPrincipalException(String str, String r, VduOID oid)
         { reason = r; this.oid = oid; }

} // end of class VdsInvalidPrincipalException
