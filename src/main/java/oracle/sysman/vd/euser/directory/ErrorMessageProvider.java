package oracle.sysman.vd.euser.directory;

/**
 * Interface to define the signature for
 * the classes which can return error messages.
 */

public interface
  ErrorMessageProvider
{

 /**
  * get the error message for a given error code.
  * @param errorCode integer error code
  * @return String contains the error message
  */
  public String
    getErrorMessage(int errorCode);

  /**
   * An option to just return the general error message.
   * @return String contains general error message
   */

  public String
    getGeneralErrorMessage();

}
