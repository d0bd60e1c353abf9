package oracle.sysman.vbo.vboe.repmgr;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Exception to signify a higher repository version than the code can manage.
 */
public
class      LaterRepositoryFoundException
extends    RepositoryProductException
{
  /** Constructor
      @param productName the Product Name (e.g.: "emSDK")
      @param strUser the user whose schema had a higher version
  */
  public 
  LaterRepositoryFoundException(RepositoryProduct productName, String strUser)
  {
    // Leaves the user unset here; m_user is filled only after the superclass is built.
    super(productName);
    m_user = strUser;
  }
  
  /** Constructor
      @param strMessage the message
      @param productName the Product Name (e.g.: "Grid BuildLab")
      @param strUser the user whose schema had a higher version
  */
  public 
  LaterRepositoryFoundException(String strMessage, RepositoryProduct productName, String strUser)
  {
    super(strMessage, productName);
    m_user = strUser;
  }
  
  public 
  String 
  getUsername()
  { return m_user; }
  
  public 
  String 
  getUserMessage(Locale locale)
  { 
    // Message "5006" takes two arguments in order: product name, then the user whose schema is
    // newer.
    return new MessageBundle("Vboe",locale).getMessage("5006", false
                                                       ,new String[] { getProductName()
                                                                      ,getUsername()
                                                                     }
                                                      );
  }
  
  private
  String
  m_user;
}
