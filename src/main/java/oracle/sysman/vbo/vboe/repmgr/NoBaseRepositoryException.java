package oracle.sysman.vbo.vboe.repmgr;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Exception which indicates that a repository had no base schema data.
 */
public
class      NoBaseRepositoryException
extends    RepositoryValidationException
{
  public 
  NoBaseRepositoryException()
  { super(); }
  
  public 
  NoBaseRepositoryException(String strMessage)
  { super(strMessage); }

  /**
   * Message "5008" takes no arguments; any detail message passed to the constructor is not shown
   * to the user.
   */
  public String getUserMessage(Locale loc) {
    return new MessageBundle("Vboe",loc).getMessage("5008",false);
  }
}
