package oracle.sysman.vd.euser.directory;

import oracle.sysman.vt.euser.util.AdminTRACE;

/**
 * An exception from a client library.
 *
 */
public class ClientException extends Exception
{
  /**
   * Stays 0 unless the error-code constructor was used.
   */
  private int m_error = 0;
  /**
   * Stays null for the no-argument and plain-message constructors; the plain message is then only
   * in getMessage.
   */
  private String m_errorMessage = null;

  /**
   * Constructor used when no particular error was generated.
   *
   */
  public ClientException()
  {
  }


  public ClientException(String message)
  {
      super(message);
  }


  /**
   * Constructor used to create a new exception when one is returned
   * when accessing an directory.
   *
   * @param error error code
   * @see #getErrorMessage
   */
  public ClientException(int error, ErrorMessageProvider eDirectory )
  {
    m_error = error;
    // Resolved once here from the provider, which must not be null.
    m_errorMessage = eDirectory.getErrorMessage( error );
    // Only error-code failures are traced.
    debug( "ClientException: [" + m_errorMessage + "]" );
  }


  /**
   * Constructor used to create a new exception when one is generated
   * locally, i.e. not related to an IAS Error
   *
   * @param errorMessage error message
   */
  public ClientException(String errorMessage, ErrorMessageProvider eDirectory )
  {
    // No error code is set, so getError returns 0; the text is prefixed with the provider's
    // general error message.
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
    AdminTRACE.out( "ClientException: " + msg );
  }

}
