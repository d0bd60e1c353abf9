package oracle.sysman.vbo.vboe.repmgr;

import java.util.Locale;

import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;

public abstract class RepositoryValidationException extends RepositoryActionException
{
    /**
     * Constructor.
     */
    public RepositoryValidationException()
    {
        super();
    }

    /**
     * Constructor.
     * @param message Parameter exception message.
     */
    public RepositoryValidationException(String message)
    {
        super(message);
    }

    public String getUserMessage()
    {
        // Uses the default locale of the JVM.
        return getUserMessage(Locale.getDefault());
    }

    public abstract String getUserMessage(Locale l);
    
    /**
     * String representation of exception.
     * @return message containing the exception string and the user message.
     */
    public String toString()
    {
        String str = super.toString();
        // getUserMessage is abstract, so this output depends on the subclass.
        return str + ": " + getUserMessage();
    }
}
