/*
 * Routes the events of three policy pages (a violations rollup, a per-rule drilldown and a policy
 * library) to handlers that fill, sort or page session-held beans, then picks the page to render.
 * handleEvent handles apply, revert and sort itself and passes every other event to onEvent. Most
 * handlers first copy request parameters onto the current page's bean through onSubmitForm, then
 * act on that bean. One bean per page lives in the HTTP session and is created on first access;
 * the pageName request parameter decides which one is current. After dispatch,
 * setRequestAttributes exposes the bean, navigation URLs and resource bundles to the page, and
 * getNavigatorPath builds its breadcrumb links.
 */
package oracle.sysman.eml.ecm.policy;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyUtil;
import oracle.sysman.eml.ecm.ui.EcmUIConstants;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Handles the events received by the ECM "Policy" page handler.
 */

public class PolicyController extends PageHandler
{
  /**
   * Shared log4j category; logException writes full stack traces to it at error level.
   */
  private static Category logger = Category.getInstance("em.ecm.policy.controller");
  /**
   * Filled by loadClass the first time setRequestAttributes or getNavigatorPath needs it, then
   * reused; the Class is only used for its name, which serves as a bundle base name.
   */
  static Class policyMsgClass;
  /**
   * Cached the same way as policyMsgClass and read only by setRequestAttributes.
   */
  static Class ecmEnglishMessagesClass;
  /**
   * Cached the same way as policyMsgClass and read only by setRequestAttributes.
   */
  static Class mntrResourceBundleClass;


  /**
   * Renders the whole stack trace, including causes, into one string so it is logged as a single
   * error entry.
   */
  protected static void logException(Throwable t)
  {
    // 1000 is only an initial capacity; the writer grows for longer traces.
    StringWriter s = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(s));
    logger.error(s.toString());
  }

  /**
   * This path is compared against the pageName request parameter and session attribute, passed to
   * setFileName and used as the fallback page by getNewPage and handleChoiceGo. A subclass can
   * override it.
   */
  protected String getRollupPage()
  {
    return "/ecm/policy/rollup";
  }

  private String getRuleDrilldownPage()
  {
    return "/ecm/policy/ruleDrilldown";
  }

  private String getLibraryPage()
  {
    return "/ecm/policy/library";
  }

  /**
   * Registers the help topic for this request before the base class prepares the page.
   */
  protected PageForward prepareData(PageInfo pageInfo)
    throws IOException, ServletException
  {
    setHelpTopic(pageInfo);

    return super.prepareData(pageInfo);
  }

  protected void setHelpTopic(PageInfo pageInfo)
  {
    String helpTopic = getHelpTopic(pageInfo);

    Help.setHelpTopic(pageInfo.getServletRequest(), helpTopic);
  }

  /**
   * Reads pageName from the session, where handleEvent records the page it chose, not from the
   * request. Returns null when nothing is recorded or the page is not a policy page. Example: a
   * session pageName of /ecm/policy/library gives invpolicy_library_page.
   */
  protected String getHelpTopic(PageInfo pageInfo)
  {
    String helpTopic = null;

    HttpServletRequest request = pageInfo.getServletRequest();
    // getSession(true) creates a session if none exists, so on a first request pageName is simply
    // null.
    HttpSession session = request.getSession(true);
    String pageName = (String) session.getAttribute("pageName");

    if (pageName != null)
    {
      if (getRollupPage().equals(pageName))
        helpTopic = "invpolicy_violations_page";
      else if (getRuleDrilldownPage().equals(pageName))
        helpTopic = "invpolicy_violations_detail_page";
      else if (getLibraryPage().equals(pageName))
        helpTopic = "invpolicy_library_page";
    }

    return helpTopic;
  }

  /**
   * Unlike getHelpTopic, this uses the pageName request parameter. It returns an empty string when
   * the parameter is absent or names another page. Reading a title also creates and caches that
   * page's bean if it is not cached yet.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    String pageHeader = "";

    if (pageName == null)
      return pageHeader;

    if (pageName.equals(getRollupPage()))
      pageHeader = getRollupBean(pageInfo).getTitle();
    else if (pageName.equals(getRuleDrilldownPage()))
      pageHeader = getRuleDrilldownBean(pageInfo).getTitle();
    else if (pageName.equals(getLibraryPage()))
      pageHeader = getLibraryBean(pageInfo).getTitle();

    return pageHeader;
  }

  /**
   * Handles every event except apply, revert and sort. A null result makes handleEvent fall back
   * to getNewPage. A non-empty event that matches no name and comes with a pageName also yields
   * null, but it leaves the cached beans untouched.
   */
  protected String onEvent(String event, PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    HttpSession session = request.getSession(true);
    String pageName = request.getParameter("pageName");
    String destination = null;

    // A null event, or an empty event with no page, clears all cached beans, so the next bean
    // access builds fresh ones.
    if ((event == null) || ((event.length() == 0) && (pageName == null)))
    {
      resetBean(pageInfo);
      destination = null;
    }
    else if ((event.length() == 0) && (pageName != null))
      destination = handleTab(pageName, pageInfo);
    else if (event.equals("rollup"))
      destination = handleRollup(pageInfo);
    else if (event.equals("ruleDrilldown"))
      destination = handleRuleDrilldown(pageInfo);
    else if (event.equals("library"))
      destination = handleLibrary(pageInfo);
    else if (event.equals("go"))
      destination = handleChoiceGo(pageInfo);
    else if (event.equals("goto"))
      destination = handleGoto(pageInfo);
    else if (pageName == null)
    {
      // An unrecognized event without a page also resets the beans; the destination stays null.
      resetBean(pageInfo);
      destination = pageName;
    }

    return destination;
  }

  /**
   * Copies request parameters onto the bean of the page named by pageName. The rollup page uses
   * plain BeanUtil binding; the two table pages pass their checkbox names and UTF-8 to the
   * PolicyUtil binder. The returned table is never null and is empty when binding succeeded or
   * pageName is absent or unknown. The errors are not stored on the request here; callers such as
   * handleTab do that.
   */
  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    String pageName = request.getParameter("pageName");
    Hashtable errors = new Hashtable();

    if ((pageName != null) && pageName.equals(getRollupPage()))
    {
      RollupBean rollupBean = getRollupBean(pageInfo);
      BeanUtil.setPropertiesFromRequest((Object)rollupBean, request, errors);
      // Runs after binding, in the same order onRollup uses after setViolationsShownSetting, so
      // the bean derives its show-ignored state from the values just bound.
      rollupBean.syncShowIgnored();
    }
    else if ((pageName != null) && pageName.equals(getRuleDrilldownPage()))
    {
      RuleDrilldownBean ruleDrilldownBean = getRuleDrilldownBean(pageInfo);
      // The bean supplies the names of its table checkboxes so the binder can map them onto the
      // bean.
      Vector checkboxNames = ruleDrilldownBean.getCheckboxNames();
      PolicyUtil.setUixTablePropertiesFromRequest((Object)ruleDrilldownBean, request, errors, checkboxNames, "UTF-8");
      ruleDrilldownBean.syncShowIgnored();
    }
    else if ((pageName != null) && pageName.equals(getLibraryPage()))
    {
      LibraryBean libraryBean = getLibraryBean(pageInfo);
      Vector checkboxNames = libraryBean.getCheckboxNames();
      PolicyUtil.setUixTablePropertiesFromRequest((Object)libraryBean, request, errors, checkboxNames, "UTF-8");
    }

    if ((errors != null) && (!errors.isEmpty()))
      return errors;

    return errors;
  }

  /**
   * Handles an empty event that names a page. On binding errors, the errors go on the request and
   * the page reloads. Otherwise the destination passed in is returned. Both come from the same
   * pageName parameter, so the result is that page either way, and handleEvent then checks it with
   * isPolicyPage.
   */
  private String handleTab(String destination, PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    Hashtable errors = onSubmitForm(pageInfo);

    if ((errors != null) && (!errors.isEmpty()))
    {
      request.setAttribute("errors", errors);
      destination = pageName;
    }

    return destination;
  }

  /**
   * A missing pageName counts as the rollup page. Any other unknown page gives null, which
   * onApply, onRevert, onChoiceGo and getSourceObject check for. Calling it creates and caches the
   * chosen bean.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    Object bean = null;

    if ((pageName == null) || pageName.equals(getRollupPage()))
      bean = getRollupBean(pageInfo);
    else if (pageName.equals(getRuleDrilldownPage()))
      bean = getRuleDrilldownBean(pageInfo);
    else if (pageName.equals(getLibraryPage()))
      bean = getLibraryBean(pageInfo);

    return bean;
  }

  /**
   * Never returns null: a missing session entry is replaced by a new bean built for the client
   * locale.
   */
  private RollupBean getRollupBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    RollupBean rollupBean = (RollupBean) getCachedObject(pageInfo, "rollupBean");

    if (rollupBean == null)
      rollupBean = new RollupBean(NLSUtil.getClientLocale(request));

    // Stores the bean back on every call, so a newly created bean persists for later requests in
    // the same session.
    setCachedObject(pageInfo, "rollupBean", rollupBean);

    return rollupBean;
  }

  /**
   * Same session caching as getRollupBean, under the key ruleDrilldownBean.
   */
  private RuleDrilldownBean getRuleDrilldownBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    RuleDrilldownBean ruleDrilldownBean = (RuleDrilldownBean) getCachedObject(pageInfo, "ruleDrilldownBean");

    if (ruleDrilldownBean == null)
      ruleDrilldownBean = new RuleDrilldownBean(NLSUtil.getClientLocale(request));

    setCachedObject(pageInfo, "ruleDrilldownBean", ruleDrilldownBean);

    return ruleDrilldownBean;
  }

  /**
   * Same session caching as getRollupBean, under the key libraryBean.
   */
  private LibraryBean getLibraryBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    LibraryBean libraryBean = (LibraryBean) getCachedObject(pageInfo, "libraryBean");

    if (libraryBean == null)
      libraryBean = new LibraryBean(NLSUtil.getClientLocale(request));

    setCachedObject(pageInfo, "libraryBean", libraryBean);

    return libraryBean;
  }

  /**
   * Binds the form first so the sort works on the user's current inputs, then reloads the page
   * named by pageName.
   */
  protected String handleSort(PageInfo pageInfo)
    throws ServletException, IOException
  {
    onSubmitForm(pageInfo);

    onSort(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    /* The page gets reloaded after the onSort method */
    String destinationPage = request.getParameter("pageName");

    return destinationPage;
  }

  /**
   * The source parameter picks the table, value gives the column index and state gives the current
   * order. The second argument to the sort methods is true for any state other than ascending.
   * Example: value 2 with state ascending calls sortPolicyList(2, false); value 2 with state
   * descending calls sortPolicyList(2, true).
   */
  protected void onSort(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    try
    {
      String whatToSort = request.getParameter("source");
      // A missing or empty source means no table was clicked, so nothing is sorted.
      if ((whatToSort == null) || whatToSort.equals(""))
        return;

      String colToSort = request.getParameter("value");
      String order = "";
      int sortColumn = 0;

      if ((colToSort == null) || colToSort.equals(""))
      {
        // When this page is first loaded colToSort is null
      }
      else
      {
        // A non-numeric value throws NumberFormatException here, which the catch below logs and
        // rethrows.
        sortColumn = Integer.parseInt(colToSort);
        order = request.getParameter("state");
      }


      if (whatToSort.equals("rollupTable"))
      {
        RollupBean rbean = getRollupBean(pageInfo);
        // With no value, order stays empty and sortColumn stays 0, so the first load sorts column
        // 0 with false.
        if ((order == null) || order.trim().equals(""))
          rbean.sortPolicyList(sortColumn, false);
        else
        {
          boolean defaultOrder = false;

          if (order.equals("ascending"))
            defaultOrder = true;

          rbean.sortPolicyList(sortColumn, !defaultOrder);
        }
      }
      else if (whatToSort.equals("ruleDrilldownTable"))
      {
        RuleDrilldownBean ruleDrilldownBean = getRuleDrilldownBean(pageInfo);
        if ((order == null) || order.trim().equals(""))
          ruleDrilldownBean.sortPolicyList(sortColumn, false);
        else
        {
          boolean defaultOrder = false;

          if (order.equals("ascending"))
            defaultOrder = true;

          ruleDrilldownBean.sortPolicyList(sortColumn, !defaultOrder);
        }
      }
      else if (whatToSort.equals("libraryTable"))
      {
        LibraryBean lbean = getLibraryBean(pageInfo);
        // The library bean uses sortLibraryList but follows the same column and flag convention.
        if ((order == null) || order.trim().equals(""))
          lbean.sortLibraryList(sortColumn, false);
        else
        {
          boolean defaultOrder = false;

          if (order.equals("ascending"))
            defaultOrder = true;

          lbean.sortLibraryList(sortColumn, !defaultOrder);
        }
      }
    }
    catch (Exception e)
    {
      // Any failure, including one from a bean's sort, is logged with its full trace and then
      // rethrown as a ServletException that carries only the exception's toString text.
      logException(e);
      throw new ServletException(e.toString());
    }
  }

  /**
   * Reads the named property from the current page's bean through BeanUtil. Returns null when
   * pageName is unknown; introspection and access failures propagate to the caller.
   */
  protected Object getSourceObject(PageInfo pageInfo, String source)
    throws IntrospectionException, InvocationTargetException, IllegalAccessException
  {
    Object bean = getBean(pageInfo);

    if (bean == null)
      return null;

    return BeanUtil.readBeanProperty(bean, source);
  }

  /**
   * Dispatches on the event parameter (none resets the beans, see onEvent). Whatever the
   * handler returns, the page actually shown is always one of the three policy pages, with the
   * rollup page as fallback. The chosen page is recorded in the session as pageName, which
   * getHelpTopic reads later. The method always returns null; the page is selected through
   * setFileName.
   */
  protected PageForward handleEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    String newPage = null;

    // All three of these events end by returning the pageName parameter, so the submitting page is
    // redisplayed.
    if ("apply".equals(event))
      newPage = handleApply(pageInfo);
    else if ("revert".equals(event))
      newPage = handleRevert(pageInfo);
    else if ("sort".equals(event))
      newPage = handleSort(pageInfo);
    else
      newPage = onEvent(event, pageInfo);

    PageForward pageFwd = getPageForward(pageInfo);

    // Example: an empty event with pageName /ecm/other gives that string from handleTab; it fails
    // isPolicyPage and becomes /ecm/policy/rollup.
    if ((newPage == null) || !isPolicyPage(newPage))
      newPage = getNewPage(pageInfo);

    HttpSession session = request.getSession(true);

    session.setAttribute("pageName", newPage);

    pageInfo.setFileName(newPage);

    // This chooses its bean from the pageName request parameter, not from newPage, so after a
    // library event sent from the rollup page the attributes describe the rollup bean.
    setRequestAttributes(pageInfo);

    return null;
  }


  /**
   * Fallback page for handleEvent; a subclass can override it.
   */
  protected String getNewPage(PageInfo pageInfo)
  {
    return getRollupPage();
  }

  /**
   * Safe for a null page, because equals is called on the constant paths.
   */
  private boolean isPolicyPage(String page)
  {
    return getRollupPage().equals(page) ||
           getRuleDrilldownPage().equals(page) ||
           getLibraryPage().equals(page);
  }


  /**
   * Returns the request attribute fwdRqd written by setPageForward, or null if it was never set
   * for this request.
   */
  private PageForward getPageForward(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    PageForward pageFwd = (PageForward) request.getAttribute("fwdRqd");

    return pageFwd;
  }

  protected void setPageForward(PageInfo pageInfo, PageForward pageFwd)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    request.setAttribute("fwdRqd", pageFwd);
  }

  /**
   * The bean is exposed under the same name as its session key. The rollup and drilldown pages
   * also get the library and violations URLs; the library page gets only the violations URL. For
   * an unknown page no bean is exposed, but target, type and the bundles still are.
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    String target = request.getParameter("target");
    String type = request.getParameter("type");

    Object bean = getBean(pageInfo);

    /**
     * Determine which page we are on and extract its bean.
     */
    if (bean instanceof RollupBean)
    {
      RollupBean rollupBean = (RollupBean) bean;

      request.setAttribute("rollupBean", rollupBean);
      request.setAttribute("libraryDest", getLibraryPageURL(request));
      request.setAttribute("violationsDest", getManagePolicyViolationsURL(request));
    }
    else if (bean instanceof RuleDrilldownBean)
    {
      // The location is copied from the request as is; the drilldown bean holds its own copy set
      // by onRuleDrilldown.
      String oracleHomeLocation = request.getParameter("location");
      RuleDrilldownBean ruleDrilldownBean = (RuleDrilldownBean) bean;

      request.setAttribute("ruleDrilldownBean", ruleDrilldownBean);
      request.setAttribute("location", oracleHomeLocation);
      request.setAttribute("libraryDest", getLibraryPageURL(request));
      request.setAttribute("violationsDest", getManagePolicyViolationsURL(request));
    }
    else if (bean instanceof LibraryBean)
    {
      LibraryBean libraryBean = (LibraryBean) bean;

      request.setAttribute("libraryBean", libraryBean);
      request.setAttribute("violationsDest", getManagePolicyViolationsURL(request));
    }

    request.setAttribute("target", target);
    request.setAttribute("type", type);

    /**
     * Resource bundles used by the pages.
     */
    request.setAttribute("policyBundle", new BundleDataObject(NLSUtil.getBundle((policyMsgClass==null?(policyMsgClass = loadClass("oracle.sysman.eml.ecm.policy.util.PolicyMsg")):policyMsgClass).getName(), request)));
    // Like policyBundle, each bundle is found through NLSUtil by class name and this request,
    // wrapped for the page, and its Class is cached in the static field on first use.
    request.setAttribute("englishBundle", new BundleDataObject(NLSUtil.getBundle((ecmEnglishMessagesClass==null?(ecmEnglishMessagesClass = loadClass("oracle.sysman.eml.ecm.EcmEnglishMessages")):ecmEnglishMessagesClass).getName(), request)));
    request.setAttribute("mntrBundle", new BundleDataObject(NLSUtil.getBundle((mntrResourceBundleClass==null?(mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")):mntrResourceBundleClass).getName(), request)));
  }

  /**
   * Saves the table edits: ignore flags on the drilldown page and disable flags on the library
   * page. The rollup page has nothing to apply. This always returns null; handleApply reads an
   * errors request attribute instead.
   */
  protected Hashtable onApply(PageInfo pageInfo)
    throws ServletException, IOException
  {
    Hashtable errors = null;

    Object bean = getBean(pageInfo);

    if (bean == null)
      return errors;

    if (bean instanceof RuleDrilldownBean)
    {
      RuleDrilldownBean ruleDrilldownBean = (RuleDrilldownBean) bean;

      ruleDrilldownBean.updateViolationIgnoreState(pageInfo);
    }
    else if (bean instanceof LibraryBean)
    {
      LibraryBean libraryBean = (LibraryBean) bean;

      libraryBean.updateDisableState(pageInfo);
    }

    return errors;
  }

  /**
   * Binds first so the checkbox values from the form are what onApply saves, then reloads the
   * submitting page.
   */
  protected String handleApply(PageInfo pageInfo)
    throws ServletException, IOException
  {
    onSubmitForm(pageInfo);

    onApply(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    String dest = request.getParameter("pageName");
    /* Get the error hash table from the request object */
    Hashtable errors = (Hashtable) request.getAttribute("errors");

    /* If there are errors, let the page reload so they are shown */
    if ((errors != null) && (!errors.isEmpty()))
    {
      /* For a sql error, keep its text in the session */
      String title = (String) errors.get("titleText");

      // Only an error titled exactly SQL Error keeps its mainText in the session under sqlError.
      // Other errors leave any earlier sqlError in place.
      if (title.equals("SQL Error"))
        setCachedObject(pageInfo, "sqlError", errors.get("mainText"));

      return dest;
    }

    // A successful apply removes sqlError so a message from an earlier failure does not stay in
    // the session.
    setCachedObject(pageInfo, "sqlError", null);
    Hashtable info = (Hashtable) request.getAttribute("info");

    return dest;
  }

  /**
   * Re-runs initialize on the drilldown or library bean, the same call used when those pages are
   * opened. The rollup bean is not touched.
   */
  protected Hashtable onRevert(PageInfo pageInfo)
    throws ServletException, IOException
  {
    Hashtable errors = null;

    Object bean = getBean(pageInfo);

    if (bean == null)
      return errors;

    if (bean instanceof RuleDrilldownBean)
    {
      RuleDrilldownBean ruleDrilldownBean = (RuleDrilldownBean) bean;

      ruleDrilldownBean.initialize(pageInfo);
    }
    else if (bean instanceof LibraryBean)
    {
      LibraryBean libraryBean = (LibraryBean) bean;

      libraryBean.initialize(pageInfo);
    }

    return errors;
  }

  /**
   * Follows the same bind, act and error steps as handleApply, with onRevert as the action.
   */
  protected String handleRevert(PageInfo pageInfo)
    throws ServletException, IOException
  {
    onSubmitForm(pageInfo);

    onRevert(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    String dest = request.getParameter("pageName");
    /* Get the error hash table from the request object */
    Hashtable errors = (Hashtable) request.getAttribute("errors");

    /* If there are errors, let the page reload so they are shown */
    if ((errors != null) && (!errors.isEmpty()))
    {
      /* For a sql error, keep its text in the session */
      String title = (String) errors.get("titleText");

      if (title.equals("SQL Error"))
        setCachedObject(pageInfo, "sqlError", errors.get("mainText"));

      return dest;
    }

    setCachedObject(pageInfo, "sqlError", null);
    Hashtable info = (Hashtable) request.getAttribute("info");

    return dest;
  }


  /**
   * returns the NavigatorPath to be displayed
   *
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpServletResponse response = pageInfo.getServletResponse();
    String pageName = request.getParameter("pageName");

    Vector vect = new Vector();

    // Get appropriate bean; the library page has no path.
    Object bean = getBean(pageInfo);
    // The library page gets an empty array, not null.
    if (bean instanceof LibraryBean)
    {
      Link[] path = new Link[0];
      return path;
    }

    // The first three links carry only a name, with no destination or text.
    Link tmpLink = new Link();
    tmpLink.setName("/");
    vect.addElement(tmpLink);

    tmpLink = new Link();
    tmpLink.setName("targets");
    vect.addElement(tmpLink);

    tmpLink = new Link();
    tmpLink.setName("db");
    vect.addElement(tmpLink);

    // These defaults remain only when getBean returned null, that is for an unknown pageName; that
    // case gets the UNKNOWN title.
    String target = "";
    String type = "";
    String currentPage = null;
    String location = null;
    String category = null;

    /**
     * Determine which page we are on and extract its bean.
     */
    if (bean instanceof RollupBean)
    {
      RollupBean rollupBean = (RollupBean) bean;

      target = rollupBean.getTargetName();
      type = rollupBean.getTargetType();

      currentPage = EcmUIUtil.getResourceString(request,
        (policyMsgClass==null?(policyMsgClass = loadClass("oracle.sysman.eml.ecm.policy.util.PolicyMsg")):policyMsgClass).getName(), "POLICY_VIOLATIONS_TITLE", null);
    }
    else if (bean instanceof RuleDrilldownBean)
    {
      RuleDrilldownBean ruleDrilldownBean = (RuleDrilldownBean) bean;

      target = ruleDrilldownBean.getTargetName();
      type = ruleDrilldownBean.getTargetType();
      location = ruleDrilldownBean.getOracleHomeLocation();
      category = ruleDrilldownBean.getCategory();
      String[] args = new String[1];
      args[0] = ruleDrilldownBean.getRuleName();

      currentPage = EcmUIUtil.getResourceString(request,
        (policyMsgClass==null?(policyMsgClass = loadClass("oracle.sysman.eml.ecm.policy.util.PolicyMsg")):policyMsgClass).getName(), "POLICY_RULEDRILLOWN_TITLE", args);
    }
    else
      currentPage = EcmUIUtil.getResourceString(request,
        (policyMsgClass==null?(policyMsgClass = loadClass("oracle.sysman.eml.ecm.policy.util.PolicyMsg")):policyMsgClass).getName(), "UNKNOWN", null);

    // Target and type key the target's home page URL from IntegrationManager.
    HashMap props = new HashMap();

    props.put("target", target);
    props.put("type", type);

    String url = IntegrationManager.getTargetHomepageURL(context, request, type, props);
    // Example: if TargetUtil returns type name T for target db1, the label is "T: db1".
    String msg = TargetUtil.getTypeName(context, request, target, type)
            + ": " + target;

    tmpLink = new Link();
    tmpLink.setName(msg);
    tmpLink.setDestination(url);
    tmpLink.setText(msg);
    vect.addElement(tmpLink);

    // Put the oracle home
    if (location != null)
    {
      // The home link is added only for a drilldown bean with a location; the doLoad event makes
      // that page load on arrival.
      String hPage = "track/view/oracleHome";

      props = new HashMap();
      props.put("target", target);
      props.put("type", type);
      props.put("location", location);
      props.put("event", "doLoad"); /* after forward load the page */

      String oracleHomeUrl = URLUtil.getUixURL(request, response, context, hPage, props, null);

      String[] args = new String[1];
      args[0] = location;
      msg = EcmUIUtil.getResourceString(request,
        (policyMsgClass==null?(policyMsgClass = loadClass("oracle.sysman.eml.ecm.policy.util.PolicyMsg")):policyMsgClass).getName(), "OH_HOMEPAGE_HEADER", args);

      tmpLink = new Link();
      tmpLink.setName(msg);
      tmpLink.setDestination(oracleHomeUrl);
      tmpLink.setText(msg);
      vect.addElement(tmpLink);
    }

    // Decided by the pageName parameter. A drilldown without a home location links back to the
    // rollup page instead.
    if (((getRuleDrilldownPage().equals(pageName)) && (location == null)) ||
        (getLibraryPage().equals(pageName)))
    {
      // Built as context path, then /console/, then the PolicyUtil rollup URL. The category is
      // passed along and is null when the bean is not a drilldown.
      String rollupUrl = new StringBuffer().
        append(request.getContextPath()).
        append("/console/").
        append(PolicyUtil.getRollupURL(target, type, category)).
        toString();

      String rollupPage = EcmUIUtil.getResourceString(request,
        (policyMsgClass==null?(policyMsgClass = loadClass("oracle.sysman.eml.ecm.policy.util.PolicyMsg")):policyMsgClass).getName(), "POLICY_VIOLATIONS_TITLE", null);

      tmpLink = new Link();
      tmpLink.setName(rollupPage);
      tmpLink.setDestination(rollupUrl);
      tmpLink.setText(rollupPage);
      vect.addElement(tmpLink);
    }

    // The current page is last and has an empty destination.
    tmpLink = new Link();
    tmpLink.setName(currentPage);
    tmpLink.setDestination("");
    tmpLink.setText(currentPage);
    vect.addElement(tmpLink);

    // Links keep insertion order. Examples: the rollup page gives 5 links (/, targets, db, target,
    // current); a drilldown gives 6, with either the home link or the rollup link before the
    // current one.
    Link[] path = new Link[vect.size()];
    vect.copyInto(path);

    return path;
  }

  /**
   * Setting a session attribute to null removes it, so the next bean getter builds a fresh bean
   * and getHelpTopic finds no page recorded.
   */
  protected void resetBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);

    setCachedObject(pageInfo, "pageName", null);
    setCachedObject(pageInfo, "rollupBean", null);
    setCachedObject(pageInfo, "ruleDrilldownBean", null);
    setCachedObject(pageInfo, "libraryBean", null);
  }

  /**
   * On binding errors, the submitting page reloads with them; otherwise onRollup loads the rollup
   * for the requested target.
   */
  private String handleRollup(PageInfo pageInfo)
    throws ServletException, IOException
  {
    Hashtable errors = onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String dest = request.getParameter("pageName");

    if ((errors != null) && (!errors.isEmpty()))
      request.setAttribute("errors", errors);
    else
      dest = onRollup(pageInfo);

    return dest;
  }

  /**
   * Needs the target and type parameters; without either it returns null, so handleEvent falls
   * back to getNewPage and the bean keeps its old contents. An ignored parameter of exactly Y
   * selects showIgnored; anything else selects default.
   */
  private String onRollup(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    RollupBean rollupBean = getRollupBean(pageInfo);

    if (rollupBean == null)
      return null;

    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    String category = request.getParameter("category");
    String ignoredFlag = request.getParameter("ignored");

    if ((targetName == null) || (targetType == null))
      return null;

    rollupBean.setTargetName(targetName);
    rollupBean.setTargetType(targetType);
    rollupBean.setCategory(category);

    String ignoredSetting = "default";

    if ((ignoredFlag != null) && ignoredFlag.equals("Y"))
      ignoredSetting = "showIgnored";

    rollupBean.setViolationsShownSetting(ignoredSetting);
    rollupBean.syncShowIgnored();

    // Runs last so loading uses the target, category and ignored setting just set.
    rollupBean.initialize(pageInfo);

    return getRollupPage();
  }

  private String handleRuleDrilldown(PageInfo pageInfo)
    throws ServletException, IOException
  {
    Hashtable errors = onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String dest = request.getParameter("pageName");

    if ((errors != null) && (!errors.isEmpty()))
      request.setAttribute("errors", errors);
    else
      dest = onRuleDrilldown(pageInfo);

    return dest;
  }

  /**
   * Same steps as onRollup, but the rule parameter is also required. Location and category are
   * optional and may be set to null.
   */
  private String onRuleDrilldown(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    RuleDrilldownBean ruleDrilldownBean = getRuleDrilldownBean(pageInfo);

    if (ruleDrilldownBean == null)
      return null;

    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    String ruleName = request.getParameter("rule");
    String ignoredFlag = request.getParameter("ignored");
    String oracleHomeLocation = request.getParameter("location");
    String category = request.getParameter("category");

    if ((targetName == null) || (targetType == null) ||
        (ruleName == null))
      return null;

    ruleDrilldownBean.setTargetName(targetName);
    ruleDrilldownBean.setTargetType(targetType);
    ruleDrilldownBean.setRuleName(ruleName);
    ruleDrilldownBean.setOracleHomeLocation(oracleHomeLocation);
    ruleDrilldownBean.setCategory(category);

    String ignoredSetting = "default";

    if ((ignoredFlag != null) && ignoredFlag.equals("Y"))
      ignoredSetting = "showIgnored";

    ruleDrilldownBean.setViolationsShownSetting(ignoredSetting);
    ruleDrilldownBean.syncShowIgnored();

    ruleDrilldownBean.initialize(pageInfo);

    return getRuleDrilldownPage();
  }

  private String handleLibrary(PageInfo pageInfo)
    throws ServletException, IOException
  {
    Hashtable errors = onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String dest = request.getParameter("pageName");

    if ((errors != null) && (!errors.isEmpty()))
      request.setAttribute("errors", errors);
    else
      dest = onLibrary(pageInfo);

    return dest;
  }

  /**
   * The library page takes no parameters; its bean is initialized on every library event.
   */
  private String onLibrary(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    LibraryBean libraryBean = getLibraryBean(pageInfo);

    if (libraryBean == null)
      return null;

    libraryBean.initialize(pageInfo);

    return getLibraryPage();
  }

  /**
   * Always returns the pageName parameter, so paging redisplays the same page.
   */
  protected String handleGoto(PageInfo pageInfo)
    throws ServletException, IOException
  {
    Hashtable errors = onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String dest = request.getParameter("pageName");

    if ((errors != null) && (!errors.isEmpty()))
      request.setAttribute("errors", errors);
    else
      onGoto(pageInfo);

    return dest;
  }

  /**
   * value is either a start index or all. Example: all fails parseInt, so i stays 1 and the call
   * is setStartIndex(1, true); 21 gives setStartIndex(21, false); a missing value becomes 1,
   * giving setStartIndex(1, false).
   */
  protected void onGoto(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String whatToGoto = request.getParameter("source");
    if ((whatToGoto == null) || whatToGoto.equals(""))
      return;

    String destIndex = request.getParameter("value");
    if (destIndex == null)
      destIndex = "1";

    boolean all = destIndex.equals("all");

    int i = 1;

    try
    {
      i = Integer.parseInt(destIndex);
    }
    catch (NumberFormatException nfe)
    {
    }

    if (whatToGoto.equals("rollupTable"))
    {
      getRollupBean(pageInfo).setStartIndex(i, all);
    }
    else if (whatToGoto.equals("ruleDrilldownTable"))
    {
      getRuleDrilldownBean(pageInfo).setStartIndex(i, all);
    }
    else if (whatToGoto.equals("libraryTable"))
    {
      getLibraryBean(pageInfo).setStartIndex(i, all);
    }
  }

  /**
   * Binds the form, then re-initializes the bean so it reloads with the values just bound. A
   * missing pageName defaults to the rollup page when there are no errors.
   */
  protected String handleChoiceGo(PageInfo pageInfo)
    throws ServletException, IOException
  {
    onSubmitForm(pageInfo);

    onChoiceGo(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    /* reload the page */
    String dest = request.getParameter("pageName");

    /* Get the error hash table from the request object */
    Hashtable errors = (Hashtable) request.getAttribute("errors");

    /* If there are errors, let the page reload so they are shown */
    if ((errors != null) && (!errors.isEmpty()))
      request.setAttribute("errors", errors);
    else if (dest == null)
      dest = getRollupPage();

    return dest;
  }

  /**
   * Only the rollup and drilldown beans are re-initialized; the library bean is left as is. This
   * always returns null.
   */
  protected Hashtable onChoiceGo(PageInfo pageInfo)
    throws ServletException, IOException
  {
    Hashtable errors = null;

    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    String destPage = request.getParameter("pageName");

    Object bean = getBean(pageInfo);

    if (bean == null)
      return errors;

    if (bean instanceof RollupBean)
    {
      RollupBean rollupBean = (RollupBean) bean;

      rollupBean.initialize(pageInfo);
    }
    else if (bean instanceof RuleDrilldownBean)
    {
      RuleDrilldownBean ruleDrilldownBean = (RuleDrilldownBean) bean;

      ruleDrilldownBean.initialize(pageInfo);
    }

    return errors;
  }

  /**
   * Binds the form and, when binding succeeds, switches to the printable variant of the current
   * page.
   */
  private String handlePrintablePage(PageInfo pageInfo)
    throws ServletException, IOException
  {
    Hashtable errors = onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String dest = request.getParameter("pageName");

    if ((errors != null) && (!errors.isEmpty()))
      request.setAttribute("errors", errors);
    else
      dest = onPrintablePage(pageInfo);

    return dest;
  }

  /**
   * Example: pageName /ecm/policy/rollup gives /ecm/policy/rollupPrintable, and cancelURL points
   * back to the rollup page.
   */
  private String onPrintablePage(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    setOnCancelAttribute(pageInfo);

    String url = new StringBuffer().
      append(pageName).
      append("Printable").
      toString();

    return url;
  }
  

  /**
   * A missing pageName defaults to the rollup page, so the cancel link always names a page.
   */
  private void setOnCancelAttribute(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String pageName = request.getParameter("pageName");

    if (pageName == null)
      pageName = getRollupPage();

    String cancelURL = getCancelURL(pageInfo, pageName);

    request.setAttribute("cancelURL", cancelURL);
  }

  /**
   * The page path is the URL base; target, type and pageName are passed to URLUtil.getURL as
   * parameters.
   */
  private String getCancelURL(PageInfo pageInfo, String pageName)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String cancelURL = pageName;
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    HashMap props = new HashMap();
    props.put("target", target);
    props.put("type", type);
    props.put("pageName", pageName);
    cancelURL = URLUtil.getURL(cancelURL, null, props);

    return cancelURL;
  }

  /**
   * Backs all page state with the session; getSession(true) creates the session if needed.
   */
  private void setCachedObject(PageInfo pageInfo, String name, Object data)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    HttpSession session = request.getSession(true);
    session.setAttribute(name, data);
  }

  private Object getCachedObject(PageInfo pageInfo, String name)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    HttpSession session = request.getSession(true);
    return session.getAttribute(name);
  }

  /**
   * URL of the library page
   */
  public static String getLibraryPageURL(HttpServletRequest request)
  {
    HashMap props = new HashMap();
    props.put("pageName", "/ecm/policy/library");
    props.put("event", "library");

    return URLUtil.getURL(new StringBuffer().
                          append(request.getContextPath()).
                          append("/console/ecm/policy").
                          toString(), null, props);
  }

  /**
   * URL of the manage policy violations page
   */
  public static String getManagePolicyViolationsURL(HttpServletRequest request)
  {
    HashMap props = new HashMap();
    props.put("event", EcmUIConstants.DOLOAD_EVENT);
    String url = ServletUtil.getServletContextPath(request, "ecm/search/managePolicyViolations");
    return URLUtil.getURL(url, null, props);
  }
  /**
   * Turns the checked ClassNotFoundException into an error, so the call can sit inside the
   * expressions that fill the static class fields.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
