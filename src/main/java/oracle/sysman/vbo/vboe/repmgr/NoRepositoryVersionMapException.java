package oracle.sysman.vbo.vboe.repmgr;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Exception to signify that a repository existed without ability to determine the
 * repository version.
 */
public
class      NoRepositoryVersionMapException
extends    RepositoryProductException
{
  
  /** Constructor
      @param productName the Product Name (e.g.: "Grid BuildLab")
  */
  public 
  NoRepositoryVersionMapException(RepositoryProduct productName, int i_iInternalVersion)
  { 
    super(productName);
    m_version = i_iInternalVersion;
  }
  
  /** Constructor
      @param productName the Product Name (e.g.: "Grid BuildLab")
  */
  public 
  NoRepositoryVersionMapException(RepositoryProduct productName)
  { 
    // -1 marks an unknown internal version; getUserMessage then uses the message without a
    // version.
    this(productName, -1);
  }
  
  /** Constructor
      @param strMessage the message
      @param productName the Product Name (e.g.: "Grid BuildLab")
      @param i_iInternalVersion the version number internal to a particular product
  */
  public 
  NoRepositoryVersionMapException(String strMessage, RepositoryProduct productName, int i_iInternalVersion)
  { 
    super(strMessage, productName);
    m_version = i_iInternalVersion;
  }
  
  /** Constructor
      @param strMessage the message
      @param productName the Product Name (e.g.: "emSDK")
  */
  public 
  NoRepositoryVersionMapException(String strMessage, RepositoryProduct productName)
  { 
    this(strMessage, productName, -1);
  }
  
  public
  int
  getVersion()
  { return m_version; }
  
  public
  String
  toString()
  { 
    String s = super.toString();
    
    return s + " version: " + getVersion();
  }
  
  /**
   * A known version selects "5009" with the version, then the product name. -1 selects "5029" with
   * the product name only. A real internal version of -1 would take the second path.
   */
  public String getUserMessage(Locale loc) {
    MessageBundle bundle = new MessageBundle("Vboe",loc);
    String messageAlias=null;
    Object[] messageArgs=null;
    if (getVersion() != -1)
      {
	messageAlias="5009";
	messageArgs=new Object[]{new Integer(getVersion()), 
				 getProductName()};    
      }
    else
      {
	messageAlias="5029";
	messageArgs=new Object[]{getProductName()};
      }    

    return bundle.getMessage(messageAlias, false, messageArgs);
  }
  
  private
  int
  m_version;
}
