package oracle.sysman.vds;

import org.omg.CORBA.UserException;

/**
 * VdsValidationFailedException is thrown by VDS Corba server side object
 * if a client sends in a version number which is considered 'unacceptable'.
 *
 * @see	 oracle.sysman.vds.Vds
 */

//no Oid

public final class VdsValidationFailedException extends UserException
{
    /* Public Instance Variable(s) */
    public String  reason = null;  // reason for Validation failure
 
   /**
    * Creates a new VdsValidationFailedException.
    */
    public VdsValidationFailedException()
         { super(); }

   /**
    * Creates a new VdsValidationFailedException with parm r as reason.
    *
    * @param   r    The validation failure reason.
    */
    public VdsValidationFailedException(String r)
         { reason = r;  }

   /**
    * Creates a new VdsValidationFailedException with parm r as reason.
    *
    * @param   str  Not used.
    * @param   r    The validation failure reason.
    */
    public VdsValidationFailedException(String str, String r)
         { reason = r; }

}
// end of class VdsValidationFailedException
