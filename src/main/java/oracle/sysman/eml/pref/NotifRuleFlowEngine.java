/*
 * Supplies data for the seven-step notification rule wizard. getFlowData builds the step list with
 * localized labels and marks the step of the current page. getNewPage maps a step index to its
 * page, and getReturnUrl gives the destination of the pref/configNotifRules page, which
 * HeaderLinkFactory's rule breadcrumbs also recognize. The steps are defined by two parallel
 * static arrays that are indexed together.
 */
package oracle.sysman.eml.pref;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

public class NotifRuleFlowEngine implements Constants
{
  /**
   * Parallel arrays: entry i of s_pageLabels is the NotifMsg key for the page at entry i of
   * s_pageNames, so both arrays must keep the same length and order.
   */
  private static String[] s_pageLabels = {"PROPERTIES", "TARGETS", "AVAILABILITY_STATES", "METRICS", "INDEXES", "METHODS", "REVIEW"};
  private static String[] s_pageNames = {"pref/notifRuleInfo", "pref/notifRuleTargets", "pref/notifRuleAvail",
    "pref/notifRuleMetrics", "pref/notifRuleIndexes", "pref/notifRuleActions", "pref/notifRuleReview"};



	  /**
	   * Logging facility
	   */
	  private static final Category m_log = Category.getInstance(NotifRuleFlowEngine.notifRuleFlowEngineClass == null
	      ? (NotifRuleFlowEngine.notifRuleFlowEngineClass = classForName("oracle.sysman.eml.pref.NotifRuleFlowEngine"))
	      : NotifRuleFlowEngine.notifRuleFlowEngineClass);

    /**
     * Filled lazily by classForName. There is no initializer, so the value set while m_log is
     * initialized stays.
     */
    static Class notifRuleFlowEngineClass;
    static Class notifMsgClass;

  public static DataObject getFlowData(RenderingContext context, String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    String pageName = page.getName();

    ResourceBundle nrb = NLSUtil.getBundle((notifMsgClass == null
        ? (notifMsgClass = classForName("oracle.sysman.resources.NotifMsg"))
      : notifMsgClass)
       .getName(), request);
    GenDataObjectList trainList = new GenDataObjectList(false);
    int selectedIndex = 0;

    // A page name that is not in the list leaves selectedIndex at 0, which selects the first step.
    for(int i = 0; i < s_pageNames.length; i++)
    {
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("text", nrb.getString(s_pageLabels[i]));
      oneRow.put("destination", s_pageNames[i]);
      trainList.addItem(oneRow);
      if(pageName.equals(s_pageNames[i])) selectedIndex = i;
    }

    DictionaryData data = new DictionaryData();
    data.put("pages", trainList);
    // Both values are stored as strings, and selectedStep is one-based. For example, on
    // pref/notifRuleMetrics selectedIndex is "3" and selectedStep is "4".
    data.put("selectedIndex", selectedIndex + "");
    data.put("selectedStep", (selectedIndex + 1) + "");
    return data;
  }

  public static Page getNewPage(Page sourcePage, int index)
  {
    // An index outside 0 to 6 throws ArrayIndexOutOfBoundsException.
    return new Page(s_pageNames[index]);
  }

  public static DataObject getReturnUrl(RenderingContext context, String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
        m_log.debug("NotifRuleFlowEngine.getReturnUrl(): IN");

    DictionaryData data = new DictionaryData();

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    
    String pageName = BajaUtil.getServletContextPath(bajaContext,
                                                   "pref/configNotifRules");

    // No query parameters are added to the destination.
    String retUrl = PageUtil.getDestination(pageName, null, null);
    if (m_log.isDebugEnabled()) m_log.debug("returnUrl: " + retUrl);

    data.put("returnUrl", retUrl);

    if (m_log.isDebugEnabled())
        m_log.debug("NotifRuleFlowEngine.getReturnUrl(): OUT");

    return data;
  }



  /**
   * classForName
   * @param className String
   * @return Class
   */
  static Class classForName( String className )
  {
    // Wraps ClassNotFoundException in NoClassDefFoundError, so the lookup can run inside the m_log
    // static initializer.
    Class ret;

    try
    {
      ret = Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw  new NoClassDefFoundError(e.getMessage());
    }

    return ret;
  }
}
