package oracle.sysman.eml.app;

import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * Page bean that gives the About page its supported version lists and accessibility text, built
 * from the servlet context and request of one page.
 */
public class AboutApplication {

  private ServletContext m_context = null;
  private HttpServletRequest m_request = null;
  static Class sdkUiMsgClass;
  
  /**
   * Constructor for building VO object for About application content
   */
  public AboutApplication(PageInfo pageInfo) {
    m_context = pageInfo.getServletContext();
    m_request = pageInfo.getServletRequest();
  }

  /**
   * Block to build the supported version of database if application is about database
   * return the filled "DataObjectList"
   */
  public DataObjectList getSupportedDBList() {
    String _dbVersionText = null;

    GenDataObjectList list = new GenDataObjectList(false);
    // The first row is created up front and filled only inside a branch, so an unmatched mode adds
    // nothing.
    DictionaryData oneRow = new DictionaryData();

    if (EMServletUtil.isEnterpriseMode(m_context))
    {
      // there are multiple entries
      _dbVersionText = "10.1.0.x";

      oneRow.put("dbVersionText", _dbVersionText);
      // add the version to the data object list
      list.addItem(oneRow);

      // A fresh DictionaryData is needed for each row; reusing one would make every list entry the
      // same object holding the last version.
      oneRow = new DictionaryData();
      _dbVersionText = "9.2.0.4";

      oneRow.put("dbVersionText", _dbVersionText);
      // add the version to the data object list
      list.addItem(oneRow);

      oneRow = new DictionaryData();
      _dbVersionText = "9.0.1.4";

      oneRow.put("dbVersionText", _dbVersionText);
      // add the version to the data object list
      list.addItem(oneRow);

      oneRow = new DictionaryData();
      _dbVersionText = "8.1.7.4";

      oneRow.put("dbVersionText", _dbVersionText);
      // add the version to the data object list
      list.addItem(oneRow);
    }
    else if (EMServletUtil.isEmbeddedDBConsoleMode(m_context))
    {
      // there are multiple entries
      _dbVersionText = "8.1.7.4, 9.0.1.4, 9.2.0.4, 10.1.0.2, 10.1.0.3, 10.1.0.4";

      oneRow.put("dbVersionText", _dbVersionText);
      // add the version to the data object list
      list.addItem(oneRow);
    }
    else if (EMServletUtil.isDBStandaloneMode(m_context))
    {
      // there are multiple entries
      _dbVersionText = "8.1.7.4, 9.0.1.4, 9.2.0.4, 10.1.0.2, 10.1.0.3, 10.1.0.4";

      oneRow.put("dbVersionText", _dbVersionText);
      // add the version to the data object list
      list.addItem(oneRow);
    }

    return list;
  }

  /**
   * Return the flag whether a page is been served in multiple node environment
   */
  public boolean getIsEnterpriseMode()
  {
    return EMServletUtil.isEnterpriseMode(m_context);
  }

  /**
   * Return the supported version of IAS for EM application
   */
  public DataObjectList getSupportedIASList() {
    String _iasVersionText = null;

    GenDataObjectList list = new GenDataObjectList(false);
    DictionaryData oneRow = new DictionaryData();

    if (EMServletUtil.isEnterpriseMode(m_context))
    {
      // there are multiple entries
      _iasVersionText = "9.0.4.x";

      oneRow.put("iasVersionText", _iasVersionText);
      // add the version to the data object list
      list.addItem(oneRow);

      oneRow = new DictionaryData();
      _iasVersionText = "9.0.3.x";

      oneRow.put("iasVersionText", _iasVersionText);
      // add the version to the data object list
      list.addItem(oneRow);

      oneRow = new DictionaryData();
      _iasVersionText = "9.0.2.x";

      oneRow.put("iasVersionText", _iasVersionText);
      // add the version to the data object list
      list.addItem(oneRow);

      oneRow = new DictionaryData();
      _iasVersionText = "10.1.2.x";

      oneRow.put("iasVersionText", _iasVersionText);
      // add the version to the data object list
      list.addItem(oneRow);

    }
    else if (EMServletUtil.isSingleNodeMode(m_context))
    {
      _iasVersionText = "9.0.4.0";

      oneRow.put("iasVersionText", _iasVersionText);
      // add the version to the data object list
      list.addItem(oneRow);
    }

    return list;

  }

  /**
   * Returns the localized ENABLED or DISABLED text from the rendering configuration; a missing key
   * throws MissingResourceException.
   */
  public String AccessibilityMode(RenderingContext renderingContext)
  {
    Configuration config = renderingContext.getConfiguration();
    ResourceBundle sdkUiMsg = NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass) = classForName( "oracle.sysman.emSDK.eml.SDKUIMsg") : sdkUiMsgClass).getName(), m_request);

    if(AccessibilityMode.isInaccessibleMode(config))
      return sdkUiMsg.getString("DISABLED");
    else
      return sdkUiMsg.getString("ENABLED");
  }
  
  static Class classForName(String s)
  {
      try
      {
          return Class.forName(s);
      }
      catch(ClassNotFoundException classNotFoundException)
      {
          throw new NoClassDefFoundError(classNotFoundException.getMessage());
      }
  }
}
