package oracle.sysman.vds;

import oracle.sysman.vdu.VduEMOID;

/**
 * VdsNoActiveSessionException is thrown by VDS Corba client side object
 * if client request for a session is invalid and there is no active
 * session for this principal Oid.
 *
 * @see	oracle.sysman.vds.Vds
 * @see	oracle.sysman.vdu.VduEMOID
 */
public final class VdsNoActiveSessionException extends java.lang.Throwable
{
    /* Public Instance Variable(s) */
   /**
    * The reason for the failure.
    */
    public String reason;
   /**
    * The problematic VduEMOID.
    */
    public VduEMOID principalOID;

    /* Constructor(s) */
   /**
    * Creates a new VdsNoActiveSessionException.
    *
    * @param   r              The no active session exception reason.
    * @param   problematic    The VduEMOID that could not be found
    */
    public VdsNoActiveSessionException(String r, VduEMOID problematic)
         { reason = r; principalOID = problematic; }

} // end VdsNoActiveSessionException
