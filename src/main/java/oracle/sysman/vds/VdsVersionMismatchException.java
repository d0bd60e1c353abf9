package oracle.sysman.vds;

import org.omg.CORBA.UserException;

/**
 * VdsVersionMismatchException is thrown by VDS Corba server side object
 * if a client sends in a version number which is considered 'unacceptable'.
 * The VdsVersionMismatch indicates what the server expects the version
 * number to be (or what is the lowest acceptable version).
 *
 *
 * @see	 oracle.sysman.vds.Vds
 */

//no Oid

public final class VdsVersionMismatchException extends UserException
{
    /* Public Instance Variable(s) */
    public String  reason = null;  // reason for version failure
 
   /**
    * Creates a new VdsVersionMismatchException.
    */
    public VdsVersionMismatchException()
         { super(); }

   /**
    * Creates a new VdsVersionMismatchException with parm r as reason.
    *
    * @param   r    The version mismatch reason.
    */
    public VdsVersionMismatchException(String r)
         { reason = r;  }

   /**
    * Creates a new VdsVersionMismatchException with parm r as reason.
    *
    * @param   str  Not used.
    * @param   r    The version mismatch reason.
    */
    public VdsVersionMismatchException(String str, String r)
         { reason = r; }

} // end of class VdsVersionMismatchException
