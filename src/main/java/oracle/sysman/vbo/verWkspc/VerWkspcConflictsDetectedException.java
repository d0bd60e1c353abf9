/*
 * Exception reported when conflicts are detected, carrying one reason string that
 * VerWkspcConflictsDetectedExceptionHelper marshals.
 */
package oracle.sysman.vbo.verWkspc;

import org.omg.CORBA.UserException;

public final class VerWkspcConflictsDetectedException extends UserException
{
    /**
     * Stays null when the no-argument constructor is used.
     */
    public String reason = null;

    public VerWkspcConflictsDetectedException()
    {
    }

    public VerWkspcConflictsDetectedException(String _reason)
    {
        reason = _reason;
    }

    public VerWkspcConflictsDetectedException(String $reason, String _reason)
    {
        reason = _reason;
    }
}
