package oracle.sysman.eml.app;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.VersionUtil;

public class AboutApplicationController extends PageHandler
{

	/**
	 * Shown as productLabel only in enterprise mode; unlike the default branch's label it is a
	 * fixed string, not read from a bundle.
	 */
	private static final String CORE_LABEL = "Oracle Enterprise Manager 10g Grid Control Release";
	private static final String ABOUT_DB_APPLICATION = "Oracle Enterprise Manager Database Control";

	private static final String OTN_PRODUCT_LABEL = "Oracle Enterprise Manager Grid Control";

  private static final Boolean PRODUCTION_LEVEL = Boolean.TRUE;
  static Class sdkUiMsgClass;

  /**
	 * Set the data needed by the About Application to be displayed.
   */
	protected PageForward prepareData(PageInfo pageInfo)
    throws ServletException, IOException
  {

    ServletContext servletContext = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    // The bundle class is looked up once and cached in sdkUiMsgClass; every label below comes from
    // this bundle, so each key must exist or getString throws MissingResourceException.
    ResourceBundle sdkUiMsg = NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass) = classForName( "oracle.sysman.emSDK.eml.SDKUIMsg") : sdkUiMsgClass).getName(), request);
	
	// if  em2go app, add pdaOracle.gif to the request.
	if (EMServletUtil.isEm2goApp(request))
	{
		// Prefixing the context path keeps the image link valid wherever the application is
		// mounted: a context path of /em gives /em/images/em2go/pdaOracle.gif.
		String imgOracleLogo =  request.getContextPath() + "/images/em2go/pdaOracle.gif";
		request.setAttribute("oraclelogo", imgOracleLogo);
	}
	
    // The bean keeps this page's context and request so the page can read its version lists.
    request.setAttribute("aboutApplication", new AboutApplication(pageInfo));
    request.setAttribute("accessLabel", sdkUiMsg.getString("ACCESS_MODE"));
    if (EMServletUtil.isEnterpriseMode(servletContext))
    {
      // this determines the core product component
      request.setAttribute("productVersionText",VersionUtil.getVersion("oracle.sysman.eml.app"));
      request.setAttribute("productLabel", CORE_LABEL);

      // Supported Databases Label
      request.setAttribute("dbLabel",sdkUiMsg.getString("SUPPORTED_DB_LABEL"));
      // Supported Application Server Label
      request.setAttribute("iasLabel",sdkUiMsg.getString("SUPPORTED_IAS_LABEL"));
      request.setAttribute("rendered", Boolean.FALSE); // by default, set to false
    }
    else if (EMServletUtil.isEmbeddedDBConsoleMode(servletContext))
    {
      try
      {
        Class.forName("oracle.sysman.db.bsln.BaselineController");
        request.setAttribute("productVersionText", "10.2.0.1");
      }
      catch(Exception _ex)
      {
        request.setAttribute("productVersionText", "10.1.0.4");
      }
      request.setAttribute("productLabel", ABOUT_DB_APPLICATION);
      // Supported Databases Label
      request.setAttribute("dbLabel",sdkUiMsg.getString("SUPPORTED_DB_LABEL"));

    }
    else if (EMServletUtil.isDBStandaloneMode(servletContext))
    {
      
      request.setAttribute("productVersionText", "10.1.0.4");
      request.setAttribute("productLabel",ABOUT_DB_APPLICATION);

      // Supported Databases Label
      request.setAttribute("dbLabel",sdkUiMsg.getString("SUPPORTED_DB_LABEL"));
    }
    else
    {
    	//default attributes

      request.setAttribute("productVersionText","9.0.4.0");

      // Grab the product label from resource bundles
      request.setAttribute("productLabel", sdkUiMsg.getString("ABOUT_IAS_APPLICATION"));
      // The default branch sets iasLabel but no dbLabel, the reverse of the two database branches.
      request.setAttribute("iasLabel",sdkUiMsg.getString("SUPPORTED_IAS_LABEL"));

    }

    // Copyright text label
    String fullCopyright = sdkUiMsg.getString("COPYRIGHT") + " " + sdkUiMsg.getString("TRADEMARK_MSG");
    request.setAttribute("copyrightText",fullCopyright);
    // OTN text label
    String otnText = sdkUiMsg.getString("OEM_ON_OTN1");
    // MessageFormat replaces the {0} placeholder in the bundle text with OTN_PRODUCT_LABEL; single
    // quotes in that text follow MessageFormat quoting rules.
    request.setAttribute("otnText",MessageFormat.format(otnText, OTN_PRODUCT_LABEL));
    // OTN url
    request.setAttribute("otnUrlText",sdkUiMsg.getString("OEM_ON_OTN_URL"));
    // Warning Message
    request.setAttribute("warningText",sdkUiMsg.getString("WARNING_MSG"));

    // Called last, so every attribute above is in place before the base handler runs.
    return super.prepareData(pageInfo);
  }

  /**
   * Use utility to determine the header and set the header.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    String header = null;
    ServletContext servletContext = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    // get the label
    header = LinkUtil.getAboutApplication(servletContext, request).getText();
    // set the header as attribute so the framework can display correctly
    request.setAttribute("header", header);
    return header;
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
