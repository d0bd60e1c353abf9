/*
 * Exception reporting that a method failed, with one reason string marshalled by
 * VerWkspcMethodFailedExceptionHelper.
 */
package oracle.sysman.vbo.verWkspc;

import org.omg.CORBA.UserException;

public final class VerWkspcMethodFailedException extends UserException
{
    /**
     * Left null by the no-argument constructor.
     */
    public String reason = null;

    public VerWkspcMethodFailedException()
    {
    }

    public VerWkspcMethodFailedException(String _reason)
    {
        reason = _reason;
    }

    public VerWkspcMethodFailedException(String $reason, String _reason)
    {
        reason = _reason;
    }
}
