package oracle.sysman.vd.euser.directory;

import oracle.sysman.vt.euser.util.AdminTRACE;

public class AdministratorException extends ClientException
{
    /**
     * Stays 0 unless built from an error code or set with setError.
     */
    private int m_error = 0;
    /**
     * Stays null for the no-argument and plain-message constructors, so toString then prints
     * "0-null".
     */
    private String m_errorMessage = null;

    public AdministratorException() {}

    public AdministratorException(String message)
    {
        super(message);
    }


    /**
     * Constructor used to create a new exception from an error code.
     *
     * @param error error code
     * @see #getErrorMessage
     */
    public AdministratorException(int error, ErrorMessageProvider eDirectory )
    {
        m_error = error;
        // The message comes from the provider at construction time, so later changes in the
        // provider do not affect it.
        m_errorMessage = eDirectory.getErrorMessage( error );
        // Only error-code failures are traced; locally generated ones are not.
        debug( "AdministratorException: [" + m_errorMessage + "]" );
    }


    /**
     * Constructor used to create a new exception when one is generated
     * locally, i.e. not related to an ESM Error
     *
     * @param errorMessage error message
     */
    public AdministratorException(String errorMessage, ErrorMessageProvider eDirectory )
    {
        // No error code is set, so getError returns 0 for this kind.
        m_errorMessage = eDirectory.getGeneralErrorMessage() + " : " + errorMessage;
    }

    /**
     * Retrieves the error code that occured.
     *
     * @return the error code that occured.
     * @see #getErrorMessage
     */
    public int getError()
    {
        return m_error;
    }

    /**
     * set the error code that occured.
     *
     * @param error - the error code that occured.
     * @see #getErrorMessage
     */
    public void setError(int error)
    {
        m_error = error;
    }


    /**
     * Retrieves the error message for the exception
     *
     * @return the error message.
     */
    public String getErrorMessage()
    {
        return m_errorMessage;
    }


    /**
     * Writes a message to the admin trace.
     */
    private void debug( String msg )
    {
        AdminTRACE.out( "AdministratorException: " + msg );
    }


    /**
     * This prints a formatted exception
     */
    public String toString()
    {
        // For example, error 28 with message "bad login" prints as "28-bad login".
        return "" + m_error + "-" + m_errorMessage;
    }
}
