package oracle.sysman.vde;

import org.omg.CORBA.UserException;

/**
 * generated exception class for VdeNoSuchEventOrUserException
 * @see VdeNoSuchEventOrUserExceptionHelper
 */
public final class VdeNoSuchEventOrUserException extends UserException
{
  
    /**
     * Carries no fields, so only the exception type crosses the wire.
     */
    public VdeNoSuchEventOrUserException ()
    {
    }

    public VdeNoSuchEventOrUserException (String __id)
    {
    }

}
