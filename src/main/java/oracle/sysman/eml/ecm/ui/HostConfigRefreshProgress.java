/*
 * Runs a host configuration refresh behind a processing page. The constructor reads the target
 * name and type from the page properties, resolves the host summary URL and the track message
 * bundle, and loads four localized strings up front. doWork passes all of that stored state, plus
 * the return URL held by the superclass, to SnapshotDesc.refreshHostConfig and returns its event
 * result. The four set*Msg and setTitle hooks only hand back the strings prepared in the
 * constructor, so they depend on construction having completed.
 */
package oracle.sysman.eml.ecm.ui;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.sysman.emSDK.eml.util.iAS.ProcessingBean;
import oracle.sysman.eml.ecm.track.SnapshotDesc;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.util.EcmUtil;

/** Processing page shown while a refresh host config request is handled.
 *  The messages are read from the TrackResourceBundle; the refresh itself is
 *  performed by SnapshotDesc.refreshHostConfig, which returns to the host
 *  summary page of the target given by the page properties "target" and
 *  "type".
 */

public class HostConfigRefreshProgress extends ProcessingBean
{

  //~ Instance fields --------------------------------------------------------------------------

  private Locale   m_locale           = null;
  /**
   * Both target and type come from page properties; they build the summary URL and are passed
   * again to the refresh call.
   */
  private String   m_target           = null; //   target
  private String   m_type             = null; //   target type

  /**
   * Page, event and context are kept only so doWork can pass them to the refresh.
   */
  private Page        m_page         = null;
  private PageEvent   m_event        = null;
  private BajaContext m_context      = null;
  /**
   * Computed once in the constructor and passed to the refresh as the host summary page.
   */
  private String      m_hostSummaryPage = "";


  /**
   * Title text, built from PROCESSING_TXT with the inventory cache link label as its one argument.
   */
  private String   m_title      = "";
  private String   m_boldWIP    = "";
  private String   m_nonboldWIP = "";
  private String   m_imageWIP   = "";


  /**
   * Message bundle taken from the current servlet request and handed to the refresh.
   */
  private ResourceBundle m_rb = null;


  //~ Methods ----------------------------------------------------------------------------------

  public HostConfigRefreshProgress(String returnURL, Locale locale,
                                   BajaContext context, Page page, PageEvent event)
  {

      super(returnURL, locale);

      m_locale = locale;
      m_target    =   page.getProperty("target");
      m_type      =   page.getProperty("type");

      m_context   = context;
      m_page      = page;
      m_event     = event;

      m_rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
      // Must follow the two property reads above, because it uses m_target and m_type.
      m_hostSummaryPage = SnapshotUrls.getSummaryPageURL(context, m_target, m_type, null ,null);

      // The link label is looked up first because it is substituted into the title message below.
      String msg = EcmUIUtil.getResourceString(context,
                            (trackResourceBundleClass == null ? (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) : trackResourceBundleClass).getName(),
                                               "UPDATE_INVENTORY_CACHE_LINK", null);

      String[] args = {msg};
      m_title      = EcmUIUtil.getResourceString(context,
                             (trackResourceBundleClass == null ? (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) : trackResourceBundleClass).getName(), "PROCESSING_TXT", args);
      m_boldWIP      =  EcmUIUtil.getResourceString(context,
                             (trackResourceBundleClass == null ? (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) : trackResourceBundleClass).getName(), "REFRESH_BOLD_WIP_TXT", null);
      m_nonboldWIP   =  EcmUIUtil.getResourceString(context,
                             (trackResourceBundleClass == null ? (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) : trackResourceBundleClass).getName(), "REFRESH_NONBOLD_WIP_TXT", null);
      m_imageWIP     =  EcmUIUtil.getResourceString(context,
                             (trackResourceBundleClass == null ? (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) : trackResourceBundleClass).getName(), "REFRESH_IMAGE_WIP_TXT", null);

  }


  protected EventResult doWork()
  {


      // Blocks until the refresh call returns, and its result is returned unchanged.
      EventResult eventResult = SnapshotDesc.refreshHostConfig(m_context, m_page, m_event, m_target, m_type,
                                                               m_hostSummaryPage, m_rb, getReturnURL(), m_locale);
      return eventResult;

  }

  protected String setTitle()
  {
    return m_title;
  }


  protected String setMainMsg()
  {
    return m_boldWIP;
  }


  protected String setSecondMsg()
  {
    return m_nonboldWIP;
  }


  protected String setStatusMsg()
  {
    return m_imageWIP;
  }


  /**
   * Lazily filled cache of the bundle class. The first lookup loads it and later lookups reuse it,
   * and only its name is passed to getResourceString.
   */
  static Class trackResourceBundleClass;

  /**
   * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError, so the
   * constructor's bundle lookups need no throws clause.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
