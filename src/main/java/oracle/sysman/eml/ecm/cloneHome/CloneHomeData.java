/*
 * Supplies the data that the clone-home wizard pages bind to: train position, titles, the return
 * URL, the source-home search table, source settings, customizable parameters, the destination
 * table, schedule defaults and the review summary. Most providers read the wizard's session state
 * through CloneHomeObject.getHandle and its CloneFromObject, read page properties and the current
 * event result, and return a dictionary of values. When the handle is invalid, or on most other
 * throwables, they return the object built by EcmSessionUtil.createErrorMessage instead. Several
 * providers also write back into the session object, such as the return URL, clone variables,
 * parameter types and the source and destination tables, so later pages rely on earlier ones
 * having run. For example, the first destination row is built from the source table that
 * populateSrcTable stored. Table pages show blocks of ten rows and use a one-based rowNum page
 * property.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.DateTimePageHandler;
import oracle.sysman.eml.ecm.cloneHome.repaccess.CloneHomeSql;
import oracle.sysman.eml.ecm.cloneHome.util.CloneHomeResourceBundle;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.eml.ecm.util.VectorDOL;

/**
 * This class provides mechanism for populating dataObjects
 * used in Clone Home pageFlows
 *
 */
public class CloneHomeData
{
  /**
   * Single sort-state provider shared by every request. For a column key it returns the current
   * event's "state" property only when the event's "value" property equals that key, and null
   * otherwise, so only the column named in the event reports a sort state.
   */
  private static final DataObject _SORT_COLUMN_HEADER = new DataObject() {
    public Object selectValue(RenderingContext rc, Object key)
    {
      BajaContext bc = BajaRenderingContext.getBajaContext(rc);
      EventResult er = EventResult.getEventResult(bc);
      if ((er != null) && (er.getProperty("value") != null))
      {
        if ((key.equals(er.getProperty("value"))))
        {
          return er.getProperty("state");
        }
      }
      return null;
    }
  };

  /**
   * Places the current page on the wizard train. max is 5 for the working-directory flow and 6 for
   * the source-home flow, and each page's zero-based train index and one-based step number are
   * offsets from max. Pages not matched here publish -1 for both indexes.
   */
  public static DataObject getWizardStep(RenderingContext rc, String namespaceURI, String name)
  {
    final String S_TRAIN_INDEX = "trainIndex";
    final String S_STEPOF_INDEX = "stepOfIndex";
    final String S_MAXVAL_INDEX = "maxValue";
    final String S_FINALSTEP = "finalStep";
    final String S_SKIPVALIDATE = "skipValidate";

    DictionaryData data = new DictionaryData();
    Page page = BajaRenderingContext.getPage(rc);
    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest());

    int max = -1;
    int trainIdx = -1;
    int stepIdx = -1;
    // Source home, source settings, working directory and schedule publish skipValidate false;
    // destination, customize parameters and review publish true.
    Boolean skipValidate = Boolean.TRUE;
    try {
      CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);
      boolean wDirFirst = cho.isCloneFromWorkingDir();
      if (wDirFirst) {
        max = 5;
      }
      else {
        max = 6;
      }
      String pageOn = page.getName();

      // This page only appears in the source-home flow, where max is 6, giving train index 0 and
      // step 1 of 6.
      if (pageOn.equals("ecm/cloneHome/cloneWiz_SourceHome")) {
        trainIdx = max - 6;
        stepIdx = max - 5;
        skipValidate = Boolean.FALSE;
      } else if (pageOn.equals("ecm/cloneHome/cloneWiz_SourceSettings")) {
        // Source settings shares its offsets with the working-directory page: with max 6 it gets
        // train index 1 and step 2, while the working-directory page with max 5 gets train index 0
        // and step 1. Both flows then line up from the destination step on.
        trainIdx = max - 5;
        stepIdx = max - 4;
        skipValidate = Boolean.FALSE;
      }
      else if (pageOn.equals("ecm/cloneHome/cloneWiz_WorkingDir")) {
        trainIdx = max - 5;
        stepIdx = max - 4;
        skipValidate = Boolean.FALSE;
      }
      else if (pageOn.equals("ecm/cloneHome/cloneWiz_SelectDestination")) {
        trainIdx = max - 4;
        stepIdx = max - 3;
      } else if (pageOn.equals("ecm/cloneHome/cloneWiz_CustomizeParams")) {
        trainIdx = max - 3;
        stepIdx = max - 2;
      } else if (pageOn.equals("ecm/cloneHome/cloneWiz_Schedule")) {
        trainIdx = max - 2;
        stepIdx = max - 1;
        skipValidate = Boolean.FALSE;
      } else if (pageOn.equals("ecm/cloneHome/cloneWiz_Review")) {
        // Review is always the last step, so its step number equals max, and finalStep is
        // published only here.
        trainIdx = max - 1;
        stepIdx = max;
        data.put(S_FINALSTEP, "true");
      }
      data.put(S_SKIPVALIDATE, skipValidate);
      data.put(S_TRAIN_INDEX, Integer.toString(trainIdx));
      data.put(S_STEPOF_INDEX, Integer.toString(stepIdx));
      data.put(S_MAXVAL_INDEX, Integer.toString(max));
    } catch (InvalidHandleException e) {
      // data is then replaced by the object createErrorMessage returns, and that object is what
      // the caller receives.
      data.put("status", "failure");
      data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"), rb.getString("ERRMSG_INVALIDSESSION"), e);
    } catch (Throwable t) {
      data.put("status", "failure");
      data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_RETURNCALLER"), rb.getString("ERRMSG_RETURNCALLER"), t);
    }
    return data;
  }

  /**
   * Publishes the URL the wizard should return to. The URL is captured from the previous page only
   * while the session object holds none, then stored, so later wizard pages keep returning the
   * first caller instead of the preceding wizard page.
   */
  public static DataObject returnCaller(RenderingContext rc, String namespaceURI, String name)
  {
    final String S_CALLEDFROM = "calledFrom";
    DictionaryData data = new DictionaryData();

    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest());

    try
    {
      CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);
      if (cho.getReturnURL() == null)
      {
        String calledFromURL = EcmSessionUtil.getPreviousPage(rc);
        cho.setReturnURL(calledFromURL);
        data.put(S_CALLEDFROM, calledFromURL);
      } else {
        data.put(S_CALLEDFROM, cho.getReturnURL());
      }
    } catch (InvalidHandleException e) {
      data.put("status", "failure");
      data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"), rb.getString("ERRMSG_INVALIDSESSION"), e);
    } catch (Throwable t) {
      data.put("status", "failure");
      data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_RETURNCALLER"), rb.getString("ERRMSG_RETURNCALLER"), t);
    }
    return data;
  }

  /**
   * Header variant of the title, without the full OEM page-title wrapping.
   */
  public static DataObject getHeaderTitle(RenderingContext rc, String namespaceURI, String name)
  {
    return getTitle(rc, false);
  }

  /**
   * Browser-title variant. When the page's init property is exactly "srcFirst", the session's
   * clone-home state is cleared before getTitle looks up the handle, so the wizard starts from
   * empty state; any other value, or none, keeps the existing state.
   */
  public static DataObject getPageTitle(RenderingContext rc, String namespaceURI, String name)
  {
    BajaRenderingContext.getBajaContext(rc);
    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    
    Page page = BajaRenderingContext.getPage(rc);
    final String S_INIT = "init";

    String initVal = (String)page.getProperty(S_INIT);
    if ( (initVal != null) && (initVal.equals("srcFirst"))){
      CloneHomeObject.cleanup(httpSess);
    }

    return getTitle(rc, true);
  }


  /**
   * This method retrieves the page title that will be displayed.
   * @param rc
   * @param fullTitle whether to expand the title to the full OEM page title
   * @return DictionaryData holding the page title
   */
  public static DictionaryData getTitle(RenderingContext rc, boolean fullTitle){
    final String S_PAGETITLE = "pageTitle";

    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest());

    DictionaryData data = new DictionaryData();
    Page page = BajaRenderingContext.getPage(rc);
    String pageOn = page.getName();
    
    try{
      // The handle is fetched only for its check: an invalid session throws and yields the
      // invalid-session error instead of a title.
      CloneHomeObject.getHandle(httpSess);
      String pageName = rb.getString("PAGE_HDR_CLONEWIZARD") + ": ";
 
      // Pages not listed here, including the working-directory page, get the wizard header
      // followed by ": " with no step name.
      if (pageOn.equals("ecm/cloneHome/cloneWiz_SourceHome")){
        pageName = pageName + rb.getString("STEP_PAGE_SOURCEHOME");
      } else if (pageOn.equals("ecm/cloneHome/cloneWiz_SourceSettings")){
        pageName = pageName + rb.getString("STEP_PAGE_SOURCESETTINGS");
      } 
      else if (pageOn.equals("ecm/cloneHome/cloneWiz_SelectDestination")){
        pageName = pageName + rb.getString("STEP_PAGE_DESTINATION");
      } else if (pageOn.equals("ecm/cloneHome/cloneWiz_CustomizeParams")){
        pageName = pageName + rb.getString("STEP_PAGE_CUSTOMIZEPARAMS");
      } else if (pageOn.equals("ecm/cloneHome/cloneWiz_Schedule")){
        pageName = pageName + rb.getString("STEP_PAGE_SCHEDULE");
      } else if (pageOn.equals("ecm/cloneHome/cloneWiz_Review")){
        pageName = pageName + rb.getString("STEP_PAGE_REVIEW");
      } 
      if (fullTitle){
        pageName = EcmSessionUtil.getFullOEMPageTitle(rc, pageName);
      }
      data.put(S_PAGETITLE, pageName);
    } catch (InvalidHandleException e) {
      data.put("status", "failure");
      data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"), rb.getString("ERRMSG_INVALIDSESSION"), e);
    } catch (Throwable t) {
      data.put("status", "failure");
      data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_GETTITLE"), rb.getString("ERRMSG_GETTITLE"), t);
    }
    return data;
  }

  /**
   * Builds the ordered train labels: one leading working-directory step or two source steps,
   * followed by destination, customize parameters, schedule and review. That gives five or six
   * entries, matching the max used in getWizardStep. Only InvalidHandleException is caught here;
   * any other exception reaches the caller.
   */
  public static DataObject populateTrainLabels(RenderingContext rc, String namespaceURI, String name)
  {
    final String S_STEP = "step";
    final String S_TRAINSTEPS = "trainSteps";
    final String S_DISABLED = "disabled";

    DictionaryData data = new DictionaryData();
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    VectorDOL stepList = new VectorDOL();

    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    DictionaryData step = new DictionaryData();
    ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest());
    try {
      CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);
      boolean wDirFirst = cho.isCloneFromWorkingDir();
      if (wDirFirst) {
        step = new DictionaryData();
        step.put(S_STEP, rb.getString("STEP_PAGE_WORKINGDIRECTORY"));
        stepList.addItem(step);
      }
      else {
        step = new DictionaryData();
        step.put(S_STEP, rb.getString("STEP_PAGE_SOURCEHOME"));
        stepList.addItem(step);
        step = new DictionaryData();
        step.put(S_STEP, rb.getString("STEP_PAGE_SOURCESETTINGS"));
        stepList.addItem(step);
      }

      step = new DictionaryData();
      step.put(S_STEP, rb.getString("STEP_PAGE_DESTINATION"));
      stepList.addItem(step);
      step = new DictionaryData();
      step.put(S_STEP, rb.getString("STEP_PAGE_CUSTOMIZEPARAMS"));
      step.put(S_DISABLED, "false");
      // The customize-parameters step's disabled flag ends up as the session's
      // getParamStepDisabled value, which replaces the "false" put just before.
      step.put(S_DISABLED, cho.getParamStepDisabled());
      stepList.addItem(step);
      step = new DictionaryData();
      step.put(S_STEP, rb.getString("STEP_PAGE_SCHEDULE"));
      stepList.addItem(step);
      step = new DictionaryData();
      step.put(S_STEP, rb.getString("STEP_PAGE_REVIEW"));
      stepList.addItem(step);
      data.put(S_TRAINSTEPS, stepList);
    } catch (InvalidHandleException e) {
      data.put("status", "failure");
      data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"), rb.getString("ERRMSG_INVALIDSESSION"), e);
    }
    return data;
  }

  /**
   * Returns a list whose first element is a numeric exit-code string. When the session already
   * holds a non-empty variable list, it returns just "0" without contacting the source. Otherwise
   * SourceEnvironment.getCloneParams is called with the source agent URL, platform, location,
   * credentials and locale. Its result holds exit code, severity and message, and on exit code 0
   * the variable list at index 3, which is cached in the session so later calls take the short
   * path.
   */
  private static ArrayList getCloneParamList(CloneHomeObject cho, BajaContext context) {
    CloneVariableList cloneVarList = cho.getCloneVariables();
    if ((cloneVarList != null) && (cloneVarList.size() > 0)) {
      ArrayList results = new ArrayList();
      results.add("0");
      return results;
    }

    CloneFromObject cfo = cho.getCloneFrom();
    String tgtName = cfo.getHost();
    String loc = cfo.getLocation();
    String uname = cfo.getUsername();
    String pw = cfo.getPassword();
    String workdir = cfo.getWorkingDir();
    String exFiles = cfo.getExcludeFiles();
    String emdURL = cfo.getEmdURL();
    String SourcePlatform = cfo.getPlatform();
    Locale locale = context.getLocaleContext().getLocale();
    ArrayList results = SourceEnvironment.getCloneParams(emdURL, SourcePlatform, loc, uname, pw, locale);
    String exitVal = (String)results.get(0);
    String severity = (String)results.get(1);
    String rbMsg = (String)results.get(2);
    // A non-numeric exit value throws NumberFormatException, which reaches the caller's generic
    // catch.
    int errcode = Integer.parseInt(exitVal);
    if (errcode == 0) {
      CloneVariableList cloneVars = (CloneVariableList)results.get(3);
      cho.setCloneVariables(cloneVars);
    }
    return results;
  }

  /**
   * Fetches the clone variables through getCloneParamList and turns them into table rows. A
   * nonzero exit code returns failure at once, with the result's severity as errType and its
   * message in place of the default errMsg. An empty result list is treated as success.
   */
  public static DataObject getCustomizeParams(RenderingContext rc, String namespaceURI, String name)
  {
    final String S_ERRHDR = "errHdr";
    final String S_ERRMSG = "errMsg";
    final String S_ERRTYPE ="errType";
    final String S_ROWS = "rows";

    DictionaryData data = new DictionaryData();
    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest());
    ResourceBundle patch_rb = NLSUtil.getBundle(PatchResourceBundle.class.getName(), context.getServletRequest());

    String errHdr = rb.getString("ERRHDR_GETCUSTOMIZEPARAMS");
    String errMsg = rb.getString("ERRMSG_GETCUSTOMIZEPARAMS");
    String errMore = "";
    try
    {
      CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);
      String msgType = "warning";

      ArrayList results = getCloneParamList(cho, context);
      int errcode = 0;
      if (!results.isEmpty()) {
        String exitVal = (String)results.get(0);
        errcode = Integer.parseInt(exitVal);
        // Example: a result of ["1", "error", text] returns status failure, errType "error" and
        // errMsg text, without building rows.
        if (errcode != 0) {
          msgType = (String)results.get(1);
          errMsg = (String)results.get(2);
          data.put("status", "failure");
          data.put(S_ERRHDR, errHdr);
          data.put(S_ERRMSG, errMsg);
          data.put(S_ERRTYPE, msgType);
          return data;
        }
      }

      data.put("status", "success");
      TableDOL list = getAllParams(rb, cho);
      data.put(S_ROWS, list);
    } catch (InvalidHandleException e) {
      data.put("status", "failure");
      data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"), rb.getString("ERRMSG_INVALIDSESSION"), e);
    } catch (Throwable t) {
      data.put("status", "failure");
      // errMsg here is still the bundle default, since the result message is only assigned on the
      // early-return path.
      data = EcmSessionUtil.createErrorMessage(errHdr, errMsg, t);
    }
    return data;
  }

  /**
   * Builds one row per clone variable, in the session list's order, and records each variable's
   * final type under its name with setCustParamTypes for use after the page is submitted. Type 1
   * rows use the three-argument CustomParam constructor; all other types also pass the bundle,
   * type and secret flag.
   */
  private static TableDOL getAllParams(ResourceBundle clone_rb, CloneHomeObject cho)
    throws GetParamsException
  {
    TableDOL list = new TableDOL();
    HashMap params = new HashMap();
    CloneVariableList cloneVars = cho.getCloneVariables();
    boolean isRacHome = cho.getIsRacHome();
    HashMap values = cho.getCustParamValues();
    for (int j = 0; j < cloneVars.size(); j++) {
      CloneVariable cv = (CloneVariable)cloneVars.get(j);
      String name = cv.getName();
      String prompt = cv.getDescription();
      String value = cv.getValue();
      int type = cv.getType();
      boolean secret = cv.isSecure();

      // For a RAC home, any variable whose fully qualified name contains CLUSTER_NODES takes the
      // host of the first destination row as its value and is forced to type 0. This requires
      // populateDestTable to have stored the destination table first.
      if ((isRacHome) && (cv.getFullyQualifiedName().indexOf("CLUSTER_NODES") != -1))
      {
        TableDOL destTableDOL = cho.getCloneDestTableDOL();
        DataObject dO = destTableDOL.getItem(0);
        if (dO != null) {
          String dHost = (String)dO.selectValue(null, "host");
          value = dHost;

          type = 0;
        }
      }
      // Values the user already entered, held in getCustParamValues by variable name, override the
      // default. A secret variable with an entered value is shown as ten asterisks instead of the
      // value.
      if (!values.isEmpty()) {
        String pVal = (String)values.get(name);
        if (pVal != null) {
          if (secret) {
            value = "**********";
          } else {
            value = pVal;
          }
        }
      }
      // The type recorded is the one after the CLUSTER_NODES override, so such a variable is
      // stored as type 0.
      params.put(name, Integer.toString(type));

      if (type == 1)
      {
        list.addItem(new CustomParam(name, prompt, value).getCustomParam());
      }
      else {
        list.addItem(new CustomParam(clone_rb, name, prompt, value, type, secret).getCustomParam());
      }
    }
    cho.setCustParamTypes(params);
 
    return list;
  }
  /**
   * Returns the shared provider, so all sortable headers share the same lookup.
   */
  public static DataObject getSortColumnHeader(RenderingContext rc, String namespaceURI, String name)
  {
    return _SORT_COLUMN_HEADER;
  }

  /**
   * Loads the stored host credentials for the source host, location and logged-in repository user
   * through TargetsSql. It copies the user name and the password into the CloneFromObject
   * separately, each only when non-null and non-empty, so a blank stored value never clears one
   * already set. The returned array must have at least two elements; SQLException reaches the
   * caller.
   */
  public static void getSourceHostCredentials(RenderingContext rc, CloneHomeObject cho) throws SQLException
  {
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    Connection conn = EcmSessionUtil.getConnection(rc, context);
    CloneFromObject cfo = cho.getCloneFrom();
    String home = cfo.getHome(true);
    String loc = cfo.getLocation();
    String host = cfo.getHost();
    String repUser = LoginUtil.getUserName(context);
    String[] cred = null;

    cred = TargetsSql.getTargetCredentials(conn, host, "host", repUser, loc);
    if ((cred[0] != null) && (cred[0].length() > 0))
    {
      cfo.setUsername(cred[0]);
    }
    if ((cred[1] != null) && (cred[1].length() > 0))
    {
      cfo.setPassword(cred[1]);
    }
  }

  /**
   * Fills the source-settings page from the CloneFromObject. The working directory falls back to
   * the session default, and each field is published only when non-null, so the page shows its own
   * defaults otherwise.
   */
  public static DataObject populateSrcSettings(RenderingContext rc, String namespaceURI, String name)
  {
    DictionaryData data = new DictionaryData();

    Vector depotData = null;
    BajaContext context = BajaRenderingContext.getBajaContext(rc);

    EventResult er = EventResult.getEventResult(context);
    Page page = BajaRenderingContext.getPage(rc);

    Connection conn = EcmSessionUtil.getConnection(rc, context);
    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest());

    try
    {
      CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);

      CloneFromObject cfo = cho.getCloneFrom();
      String workingDir = cfo.getWorkingDir();
      if (workingDir == null) {
        workingDir = cho.getDefWorkingDir();
      }
      String exFiles = cfo.getExcludeFiles();
      String uname = cfo.getUsername();
      String pw = cfo.getPassword();
      String host = cfo.getHost();
      String loc = cfo.getLocation();
      boolean selectOpt = cfo.getRetainWorkingDir();

      if (host != null)
        data.put("srcHost", host);
      if (loc != null)
        data.put("srcLoc", loc);
      if (workingDir != null)
        data.put("workingDir", workingDir);
      if (exFiles != null)
        data.put("exFiles", exFiles);
      // Repository credentials are fetched only when both user name and password are unset; if
      // either is present, nothing is looked up.
      if ((uname == null) && (pw == null))
      {
        getSourceHostCredentials(rc, cho);

        uname = cfo.getUsername();
        pw = cfo.getPassword();
      }
      if (uname != null)
        data.put("username", uname);
      // The password itself is never published; a non-empty one appears as ten asterisks, while
      // null or empty leaves the field out.
      if ((pw != null) && (pw.length() > 0)) {
        data.put("password", "**********");
      }

      selectOpt = false;
      // On every call the pair is published as retainSelect "false" and deleteSelect "true".
      data.put("retainSelect", new Boolean(selectOpt).toString());
      data.put("deleteSelect", new Boolean(!selectOpt).toString());

      // INSTR_WORKINGDIR is a MessageFormat pattern whose {0} receives the MSG_EXISTS_WORKINGDIR
      // text.
      Object[] arg = { rb.getString("MSG_EXISTS_WORKINGDIR") };
      String instr = rb.getString("INSTR_WORKINGDIR");
      data.put("wdirInstr", MessageFormat.format(instr, arg));
    }
    catch (InvalidHandleException e) {
      data.put("status", "failure");
      data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"), rb.getString("ERRMSG_INVALIDSESSION"), e);
    } catch (Throwable t) {
      data.put("status", "failure");
      data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATESOURCESETTINGS"), rb.getString("ERRMSG_POPULATESOURCESETTINGS"), t);
    }
    return data;
  }


  /**
   * Finds the first row whose trimmed host and directory exactly equal hostName and location, and
   * returns its zero-based ROWINDEX within its block of ten and the one-based BLOCKSTART of that
   * block. Each row needs non-null locHome, directory and host values, since they are trimmed.
   * Example: a match at i = 23 gives j = 2, ROWINDEX 3 and BLOCKSTART 21; a match at i = 3 gives
   * ROWINDEX 3 and BLOCKSTART 1.
   */
  public static HashMap setSelectedHome(TableDOL currTableDOL, String hostName, String location)
  {
    int bstart = 0;
    int max = currTableDOL.getMax();
    int bsize = 10;
    int i = 0; int j = 0; int idx = 0;

    for (i = 0; i < max; i++) {
      DataObject dO = currTableDOL.getItem(i);
      String home = ((String)dO.selectValue(null, "locHome")).trim();
      String loc = ((String)dO.selectValue(null, "directory")).trim();
      String host = ((String)dO.selectValue(null, "host")).trim();
      if ((hostName.equals(host)) && (location.equals(loc))) {
        // A match within the first ten rows uses the index as it stands and the first block.
        if (i < bsize) {
          idx = i;
          bstart = 0;
          break;
        }

        // Rows are paged in blocks of 10, as populateSrcTable shows them. For a match at i = 30
        // with max 60, bcount is 6 and the loop stops at the first block j where
        // i < (j + 1) * 10 holds, so bstart is the containing block.
        int bcount = max / bsize;
        for (j = 0; j <= bcount; j++) {
          if (i < (j + 1) * bsize) {
            int diff = i - bsize * j;
            // The row index within the block is zero-based, as it is inside the first block.
            idx = diff;
            bstart = j;
            break;
          }
        }
        break;
      }
    }
    HashMap hp = new HashMap();
    hp.put("ROWINDEX", Integer.toString(idx));
    // BLOCKSTART is the block's first row, one-based; with no match both indexes stay at their
    // defaults, giving row 0 and block start 1.
    hp.put("BLOCKSTART", Integer.toString(bstart * bsize + 1));
    return hp;
  }

  /**
   * Runs in two modes. With init "srcFirst" or "true" it runs the search, locates any preselected
   * home and stores the table and search terms in the session. Otherwise it serves paging or
   * sorting from the stored table and restores the stored selection. Both modes then read the
   * search terms back from the session and show ten rows from the one-based rowNum.
   */
  public static DataObject populateSrcTable(RenderingContext rc, String namespaceURI, String name)
  {
    final String S_BLOCKSTART = "blockStart";
    final String S_TABLEDATA = "tableData";
    final String S_INIT = "init";
    final String S_SEARCHTYPE = "searchType";
    final String S_SEARCHVALUE = "searchValue";

    DictionaryData data = new DictionaryData();

    Vector depotData = null;
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
    EventResult er = EventResult.getEventResult(bajaContext);
    Page page = BajaRenderingContext.getPage(rc);

    Connection conn = EcmSessionUtil.getConnection(rc, bajaContext);
    ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), bajaContext.getServletRequest());
 
    String selIdx = "0";
    int blockStart = -1;
    String currSelIdx = "0";

    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);

    TableDOL currTableDOL = new TableDOL();
    String valueParam = "1";
    try
    {
      CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);
      CloneFromObject cfo = cho.getCloneFrom();

      String init = (String)page.getProperty(S_INIT);
      String searchBy = (String)page.getProperty(S_SEARCHTYPE);
      String searchVal = (String)page.getProperty(S_SEARCHVALUE);

      if (init == null) {
        init = "false";
      }

      if ((init.equals("srcFirst")) || (init.equals("true")))
      {
        currTableDOL = CloneHomeSql.getClonableHomes(conn, bajaContext, searchBy, searchVal);

        String hostName = (String)page.getProperty("hostName");
        if (hostName != null) {
          // The search value doubles as the location matched against each row's directory, so a
          // preselection is found only when the search was by that location.
          HashMap hp = setSelectedHome(currTableDOL, hostName, searchVal);
          selIdx = (String)hp.get("ROWINDEX");
          valueParam = (String)hp.get("BLOCKSTART");
        }

        if (currTableDOL.getMax() > 0)
        {
          currTableDOL.setBlockSize(currTableDOL.getMax());
        }

        cho.setCloneSrcTableDOL(currTableDOL);
        cho.setSearchBy(searchBy);
        cho.setSearchVal(searchVal);
      }
      else {
        // A missing rowNum means the first block, "1".
        valueParam = (page.getProperty("rowNum") != null) ? (String)page.getProperty("rowNum") : "1";
        if (cfo != null)
        {
          currSelIdx = cfo.getSelectedIdx();
          blockStart = cfo.getBlockStart();
          
          int rowNum = 0;
          String rowNumStr = (String)page.getProperty("rowNum");
          if (rowNumStr != null){
            rowNum = Integer.parseInt(rowNumStr);
          }

          // The stored selection is restored only on the block where it was made. Example: stored
          // block start 11 with rowNum 11 restores it, while rowNum 1 or a missing rowNum leaves
          // selIdx "0".
          if (rowNum == blockStart){
             selIdx = currSelIdx;
          }
        }
      }
      searchBy = cho.getSearchBy(); searchVal = cho.getSearchVal();
      if ((searchBy != null) && (searchBy.length() > 0))
        data.put(S_SEARCHTYPE, searchBy);
      if ((searchVal != null) && (searchVal.length() > 0)) {
        data.put(S_SEARCHVALUE, searchVal);
      }

      // When the session holds no table, the data returns with only the search terms and no status
      // entry.
      currTableDOL = cho.getCloneSrcTableDOL(); if (currTableDOL == null) {
        return data;
      }

      currTableDOL.setBlockSize(currTableDOL.getMax());
      Object state = null;
      Object key = null;
      // When the event carries both state and value, the session's table object is sorted. When it
      // does not, the page's value and state properties are echoed back as SORT_<key> so the
      // header keeps showing the earlier sort. With no event at all, the table is queried again
      // from the repository with the session's search terms, and that fresh table is not stored.
      if (er != null) {
        state = er.getProperty("state");
        key = er.getProperty("value");
        if ((state != null) && (key != null))
        {
          currTableDOL.sort(rc);
        } else {
          String sortKey = (String)page.getProperty("value");
          if (sortKey != null) {
            String sortBy = "SORT_" + sortKey;
            state = (String)page.getProperty("state");
            if (state != null) {
              data.put(sortBy, state);
            }
          }
        }
      }
      else {
        currTableDOL = CloneHomeSql.getClonableHomes(conn, bajaContext, searchBy, searchVal);
      }

      DataObjectList tableData = null;

      // rowNum is one-based while PagedDataObjectList takes a zero-based start: rowNum 11 gives
      // start 10, the second block of ten. A non-numeric rowNum throws and is reported as the
      // generic failure.
      int value = Integer.parseInt(valueParam) - 1;
      data.put(S_BLOCKSTART, valueParam);
      tableData = new PagedDataObjectList(currTableDOL, 10, value);
      if (tableData != null) {
        data.put(S_TABLEDATA, tableData);
        data.put("selected", selIdx);
      }

      data.put(UIConstants.VALUE_ATTR.getAttributeName(), valueParam);
      data.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), "10");
      data.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), Integer.toString(currTableDOL.getMax()));
      data.put("status", "success");
    } catch (InvalidHandleException e) {
      data.put("status", "failure");
      data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"), rb.getString("ERRMSG_INVALIDSESSION"), e);
    } catch (Throwable t) {
      data.put("status", "failure");
      data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATECLONESRCTABLE"), rb.getString("ERRMSG_POPULATECLONESRCTABLE"), t);
    }
     return data;
  }


  /**
   * Builds the editable destination table. On the first visit (stored row count 0) it makes one
   * row prefilled from the source, plus four blank rows unless the home is RAC. Later visits copy
   * the stored rows, add one blank row when addDestRow is "true", and top non-RAC tables up to
   * five rows. The result, blanks included, is stored back in the session on every successful
   * call.
   */
  public static DataObject populateDestTable(RenderingContext rc, String namespaceURI, String name)
  {

    final String S_TABLEDATA = "tableData";
    final String S_ADDDESTROW = "addDestRow";

    DictionaryData sumData = new DictionaryData();
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    EventResult er = EventResult.getEventResult(context);
    Page page = BajaRenderingContext.getPage(rc);
    Connection conn = EcmSessionUtil.getConnection(rc, context);
    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    DictionaryData data = new DictionaryData();
    TableDOL tableDOL = new TableDOL(10);
    ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest());

    int blockSize = 10;
    boolean addRow = false;
    int addMore = 0;

    int currListSize = 0;
    ArrayList pageRows = new ArrayList();

    int cntList = 0;
    String isAddRow = (String)page.getProperty("addDestRow");

    if ((isAddRow != null) && (isAddRow.equals("true")))
      addRow = true;
    int mx;
    try
    {
      CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);
      cntList = cho.getCloneDestRowCount();

      // First visit: a RAC home starts with just the prefilled row, any other home with five rows.
      if (cntList == 0) {
        if (cho.getIsRacHome())
        {
          addMore = 0;
        }
        else {
          addMore = 4;
        }
        tableDOL = new TableDOL(addMore + 1);
        initFirstRow(tableDOL, cho);
      }
      else
      {
        if (addRow) {
          addMore = 1;
        }
        tableDOL = new TableDOL();
        TableDOL currTableDOL = cho.getCloneDestTableDOL();
        for (int i = 0; i < currTableDOL.getMax(); i++) {
          tableDOL.addItem(currTableDOL.getItem(i));
        }
        // The top-up replaces the single added row when the table is short. Example: three stored
        // rows with addDestRow true give addMore 2 and five rows; six stored rows with addDestRow
        // true give addMore 1 and seven rows.
        if (!cho.getIsRacHome())
        {
          if (tableDOL.getMax() < 5)
            addMore = 5 - tableDOL.getMax();
        }
      }
      if (addMore > 0){
        addBlankLines(tableDOL, addMore);
      }

      if (er != null){
        Object state = er.getProperty("state");
        er.getProperty("value");

        // For an ascending sort, blank rows are taken out first and the same number re-appended
        // afterwards, so they stay at the bottom. Other states sort the table with the blank rows
        // included.
        if (state != null) {
          if ("ascending".equals(state))
          {
            int cntBlanks = removeBlankLines(tableDOL);
            tableDOL.sort(rc);
            addBlankLines(tableDOL, cntBlanks);
          } else {
              tableDOL.sort(rc);
            }
        }
        else {
          // Without an event state, the page's sort key and state are echoed as SORT_<key> for the
          // header.
          String sortKey = (String)page.getProperty("value");
          state = (String)page.getProperty("state");

          if (sortKey != null) {
            String sortBy = "SORT_" + sortKey;
            sumData.put(sortBy, state);
          }
        }
      }
      // now process the rowNum parameter
      String valueParam = (page.getProperty("rowNum") != null) ? (String)page.getProperty("rowNum") : "1";
      int value = Integer.parseInt(valueParam);
      mx = tableDOL.getMax();
      sumData.put("blockStart", valueParam);
      // The session keeps the padded table. populateReviewData skips rows with an empty directory,
      // home or host, so the blanks do not reach the review.
      cho.setCloneDestTableDOL(tableDOL);
      DataObjectList tableData = new PagedDataObjectList(tableDOL, 10, value - 1);
      // Put the tableData in the dictionary
      // and the value/block-size/maximum as well.
      sumData.put(S_TABLEDATA, tableData);
      sumData.put(UIConstants.VALUE_ATTR.getAttributeName(),Integer.toString(value));
      sumData.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(),"10");
      sumData.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), Integer.toString(mx));
      CloneFromObject cfo = cho.getCloneFrom();
      // status "success" is published only when a CloneFromObject exists; otherwise the data
      // carries no status entry.
      if (cfo != null){
        sumData.put("srcHost", cfo.getHost());
        sumData.put("srcLoc", cfo.getLocHome());
        sumData.put("status", "success");
      }
      if (cho.getIsRacHome()) {
        sumData.put("isRacHome", "true");
      } else {
        sumData.put("isRacHome", "false");
      }
      // TIP_WORKINGDIR is formatted with the MSG_EXISTS_WORKINGDIR text as {0}, the same argument
      // the source-settings instruction uses.
      Object[] arg = { rb.getString("MSG_EXISTS_WORKINGDIR") };
      String tip = rb.getString("TIP_WORKINGDIR");
      sumData.put("tip", MessageFormat.format(tip, arg));

    } catch (InvalidHandleException e) {
      sumData.put("status", "failure");
      sumData =  EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"), rb.getString("ERRMSG_INVALIDSESSION"), e); 
    } catch (Throwable t) {
      sumData.put("status", "failure");
      sumData = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATECLONEDESTTABLE"), rb.getString("ERRMSG_POPULATECLONEDESTTABLE"), t);
    }
    return sumData;
  }

  /**
   * Reuses the stored job name and description only when both are set. Otherwise it builds
   * defaults: NAME_HOMEONHOST formatted with location, home and host describes the source,
   * NAME_JOBNAME receives the current locale date-time, and NAME_JOBDESC combines the source text
   * with getDestList. The defaults are only published here, not stored in the session.
   */
  public static DataObject populateScheduleData(RenderingContext rc, String namespaceURI, String name)
  {
    DictionaryData data = new DictionaryData();
    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    ResourceBundle rb =  NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest());
    

    String jobName = "";
    String jobDesc = "";
    try
    {
      CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);
      if ((cho.getJobDesc() != null) && (cho.getJobName() != null)) {
        jobName = cho.getJobName();
        jobDesc = cho.getJobDesc();
      }
      else {
        String ccatSourceHost = "";
        String ccatDate = "";
        String ccatDestHosts = "";

        CloneFromObject cfo = cho.getCloneFrom();
        String home = cfo.getHome(true);
        String loc = cfo.getLocation();
        String host = cfo.getHost();
        Object[] args = { loc, home, host };
        String msg = rb.getString("NAME_HOMEONHOST");
        ccatSourceHost = MessageFormat.format(msg, args);
        ccatDestHosts = cho.getDestList();

        Object[] j_args = { Formatter.getLocaleDateTime(rc) };
        msg = rb.getString("NAME_JOBNAME");
        jobName = MessageFormat.format(msg, j_args);

        Object[] d_args = { ccatSourceHost, ccatDestHosts };
        msg = rb.getString("NAME_JOBDESC");
        jobDesc = MessageFormat.format(msg, d_args);
      }
      data.put("jobName", jobName);
      data.put("jobDesc", jobDesc);
      data.put("status", "success");
    } catch (InvalidHandleException e) {
      data.put("status", "failure");
      data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"), rb.getString("ERRMSG_INVALIDSESSION"), e);
    } catch (Throwable t) {
      data.put("status", "failure");
      data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATESCHEDULEDATA"), rb.getString("ERRMSG_POPULATESCHEDULEDATA"), t);
    }
    return data;
  }

  /**
   * Walks from the last row to the first, so removing a row never shifts rows still to be checked.
   * A row counts as blank only when directory, home, host, username, password and workingDir are
   * all empty strings; the columns must be non-null. Returns how many were removed: five rows with
   * the last three blank leave two rows and return 3.
   */
  public static int removeBlankLines(TableDOL tableDOL){
    int cntRmv = 0;
    int size = tableDOL.getMax();

    while (size != 0){
      size--;
      DataObject dO = tableDOL.getItem(size);
      String loc = (String)dO.selectValue(null, "directory");
      String home = (String)dO.selectValue(null, "home");
      String host = (String)dO.selectValue(null, "host");
      String uname = (String)dO.selectValue(null, "username");
      String pw = (String)dO.selectValue(null, "password");
      String wdir = (String)dO.selectValue(null, "workingDir");

      if (loc.equals("") && home.equals("") && host.equals("") &&
          uname.equals("") && pw.equals("") && wdir.equals("")){
        tableDOL.removeItem(size);
        cntRmv++;
      }
    }
    return cntRmv;
  }

  /**
   * Returns true as soon as a row's trimmed host differs from the first row's. A single row, or
   * rows all on one host, gives false. The table must have at least one row, because row 0 is
   * always read.
   */
  private static boolean moreThanOneHostIsClonable(TableDOL tableDOL) {
    DataObject dO = tableDOL.getItem(0);
    String cmprhost = ((String)dO.selectValue(null, "host")).trim();
    for (int i = 1; i < tableDOL.getMax(); i++) {
      dO = tableDOL.getItem(i);
      String host = ((String)dO.selectValue(null, "host")).trim();
      if (!cmprhost.equals(host)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Prefills the first destination row with the source's credentials and working directory. When
   * every clonable home in the stored source table is on one host, the row targets that host and
   * "_1" is appended to location and home name, e.g. /u01/db becomes /u01/db_1. Otherwise the host
   * is left empty and location and home are copied unchanged. The space and message columns start
   * empty.
   */
  private static void initFirstRow(TableDOL tableDOL, CloneHomeObject cho) {
    CloneFromObject cfo = cho.getCloneFrom();

    String hostName = "";
    String location = cfo.getLocation();
    String home = cfo.getHome(true);

    boolean moreThanOneHostIsClonable = moreThanOneHostIsClonable(cho.getCloneSrcTableDOL());
    if (!moreThanOneHostIsClonable) {
      hostName = cfo.getHost();
      location = location + "_1";
      home = home + "_1";
    }

    DictionaryData firstRow = new DictionaryData();
    firstRow.put("directory", location);
    firstRow.put("home", home);
    firstRow.put("host", hostName);
    firstRow.put("username", cfo.getUsername());
    firstRow.put("password", cfo.getPassword());
    firstRow.put("workingDir", cfo.getWorkingDir());
    firstRow.put("spaceHome", "");
    firstRow.put("spaceWorkDir", "");
    firstRow.put("messages", "");
    firstRow.put("hiddenpassword", "");

    tableDOL.addItem(firstRow);
  }

  /**
   * Appends cntAdd rows with all ten columns as empty strings, the shape removeBlankLines
   * recognises; zero or a negative count adds nothing.
   */
  public static void addBlankLines(TableDOL tableDOL, int cntAdd){
    for (int i = 0; i < cntAdd; i++){   
      DictionaryData emptyRow = new DictionaryData();
      emptyRow.put("directory", "");
      emptyRow.put("home", "");
      emptyRow.put("host", "");
      emptyRow.put("username", "");
      emptyRow.put("password", "");
      emptyRow.put("workingDir", "");
      emptyRow.put("spaceHome", "");
      emptyRow.put("spaceWorkDir", "");
      emptyRow.put("messages", "");
      emptyRow.put("hiddenpassword", "");
      tableDOL.addItem(emptyRow);
    }
  }

  /**
   * Replaces row modRowNum with a copy of dO whose spaceHome, spaceWorkDir and messages take the
   * given values; the other seven columns are copied as they are. populateReviewData parses
   * spaceHome and spaceWorkDir with Long.parseLong, so they must be numeric strings by the time
   * the review page renders.
   */
  static void setSpaceData(TableDOL tableDOL, DataObject dO, int modRowNum, String home, String workdir, String msgs){
    DictionaryData modRow = new DictionaryData();
    modRow.put("directory", dO.selectValue(null, "directory"));
    modRow.put("home", dO.selectValue(null, "home"));
    modRow.put("host", dO.selectValue(null, "host"));
    modRow.put("username", dO.selectValue(null, "username"));
    modRow.put("password", dO.selectValue(null, "password"));
    modRow.put("workingDir", dO.selectValue(null, "workingDir"));
    modRow.put("spaceHome", home);
    modRow.put("spaceWorkDir", workdir);
    modRow.put("messages", msgs);
    modRow.put("hiddenpassword", dO.selectValue(null, "hiddenpassword"));

    tableDOL.setItem(modRow, modRowNum);
  }

  /**
   * Returns the ok image only when available space is strictly greater than needed; equal or less
   * gives the warning image. Example: needed 100 and available 100 give warning.
   */
  private static String getStatusImg(long l_spaceNeeded, long l_spaceAvail)
  {
    String statusImg = "/ecm/images/warningind_status.gif";

    if (l_spaceAvail > l_spaceNeeded) {
      statusImg = "/ecm/images/okind_status.gif";
    }
    return statusImg;
  }

  /**
   * Re-runs the source prerequisite check only when the source already carries stored messages.
   * Returns the ERRMSGS entry of the new result, or null when there were no earlier messages or
   * the new result is empty.
   */
  private static String reCheckSourcePrereq(Connection conn, BajaContext context, CloneHomeObject cho, CloneFromObject cfo) {
    String update_sMessages = null;

    HashMap preReqMsgs = null;

    String sMessages = cfo.getMessages();

    if ((sMessages != null) && (sMessages.length() > 0)) {
      preReqMsgs = CloneHomeHandler.checkSrcPrereq(cho, context);

      if ((preReqMsgs != null) && (preReqMsgs.size() > 0)) {
        update_sMessages = (String)preReqMsgs.get("ERRMSGS");
      }
    }
    return update_sMessages;
  }

  /**
   * Same re-check for destination row idx, run only when that row already has messages. Any
   * exception from the check, including one from reading a null result map, leaves the result
   * null, so the row shows no warnings.
   */
  private static String reCheckDestPrereq(Connection conn, BajaContext context, CloneHomeObject cho, TableDOL destTableDOL, int idx) {
    String update_dMessages = null;

    HashMap preReqMsgs = null;

    DataObject dO = destTableDOL.getItem(idx);
    String dMessages = (String)dO.selectValue(null, "messages");

    if ((dMessages != null) && (dMessages.length() > 0)) {
      try {
        preReqMsgs = CloneHomeHandler.checkDestPrereq(cho, context, dO, conn, destTableDOL, idx);

        update_dMessages = (String)preReqMsgs.get("ERRMSGS");
      }
      catch (Exception e)
      {
      }
    }
    return update_dMessages;
  }

  /**
   * Builds the review page: a one-row source table, overall space figures, schedule and job
   * details, and a destination table of the filled-in rows. Each row has severity images comparing
   * space available with space needed. Space figures are rounded up after dividing by 1024.
   */
  public static DataObject populateReviewData(RenderingContext rc, String namespaceURI, String name)
  {
    final String S_TABLEDATA = "tableData";
    final String S_SRCTABLEDATA = "srctableData";
    final String S_INSTR = "instr";
    final String S_SPACENEEDED = "spaceNeeded";
    final String S_ARCHSPACENEEDED = "archSpaceNeeded";
    final String S_DATE = "schedDate";
    final String S_PLATFORM = "platform";
    final String S_JOBDESC = "jobDesc";
    final String S_JOBNAME = "jobName";
    final String S_SPACE = "space";
    final String S_WDIRSPACE = "wdirspace";
    final String S_WARNINGS = "warnings";
    final String S_AVAILSPACE = "availSpace";
    final String S_SEVIMAGE = "severityImage";

    final String S_WDIRAVAILSPACE = "wdiravailSpace";
    final String S_WDIRSEVIMAGE = "wdirseverityImage";
    final String S_WDIRSPACENEEDED = "wdirSpaceNeeded";
    final String S_WDIRSPACEAVAIL = "wdirSpaceAvail";

    DictionaryData data = new DictionaryData();
    Vector depotData = null;
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    EventResult er = EventResult.getEventResult(context);
    Page page = BajaRenderingContext.getPage(rc);

    Connection conn = EcmSessionUtil.getConnection(rc, context);
    ResourceBundle rb = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), context.getServletRequest());
    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    try
    {
      CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);
      CloneFromObject cfo = cho.getCloneFrom();
      String locHome = cfo.getLocHome();
      String host = cfo.getHost();
      cfo.getBitLength();

      Object[] args = { locHome, host };
      String msg = rb.getString("INSTR_REV");
      String instr = MessageFormat.format(msg, args);

      // Adding 1023 before dividing rounds up: 2049 becomes 3, while 0 stays 0.
      long l_srcSpaceAvail = (cho.getCloneSourceWorkDirAvailable() + 1023L) / 1024L;

      String srcSpaceAvail = new Long(l_srcSpaceAvail).toString();

      long l_spaceReq = (cho.getCloneHomeSpaceReq() + 1023L) / 1024L;
      String spaceReq = new Long(l_spaceReq).toString();

      Object[] sargs = { spaceReq };

      long l_srcArchSpaceReq = 0L;

      boolean diffHost = cfo.getCloneToDiffHostFlag();
      // Archive space counts on the source only when cloning to a different host; otherwise the
      // source need is 0.
      if (diffHost)
        l_srcArchSpaceReq = (cho.getCloneArchiveSpaceReq() + 1023L) / 1024L;
      // The destination working-directory need adds the staging space to the source archive need.
      // Example: archive 2048 gives 2 and stage 1025 gives 2, so the destination need is 4.
      long l_destArchSpaceReq = l_srcArchSpaceReq + (cho.getCloneDestClonerStageSpaceReq() + 1023L) / 1024L;

      String src_spaceReq = new Long(l_srcArchSpaceReq).toString();
      String dest_spaceReq = new Long(l_destArchSpaceReq).toString();

      Object[] src_asargs = { src_spaceReq };
      Object[] dest_asargs = { dest_spaceReq };

      msg = rb.getString("LBL_INMEG");
      String spaceMsg = MessageFormat.format(msg, sargs);
      String srcArchSpaceMsg = MessageFormat.format(msg, src_asargs);
      String destArchSpaceMsg = MessageFormat.format(msg, dest_asargs);

      data.put("instr", instr);

      data.put("wdirSpaceNeeded", srcArchSpaceMsg);
      data.put("wdirSpaceAvail", src_spaceReq);

      DictionaryData oneRow = new DictionaryData();

      oneRow.put("host", cfo.getHost());
      oneRow.put("locHome", cfo.getLocHome());

      // The source row compares the source archive need with the source working directory's
      // available space. With a need of 0, any available space above 0 shows ok.
      String srcImg = getStatusImg(l_srcArchSpaceReq, l_srcSpaceAvail);

      oneRow.put("wdirseverityImage", EcmSessionUtil.getImageContextPath(rc, srcImg));
      oneRow.put("wdirspace", srcSpaceAvail);

      String sMessages = reCheckSourcePrereq(conn, context, cho, cfo);
      if (sMessages != null) {
        oneRow.put("warnings", sMessages);
      }
      TableDOL srctableData = new TableDOL();
      srctableData.addItem(oneRow);
      data.put(S_SRCTABLEDATA, srctableData);
      
      data.put(S_SPACENEEDED, spaceMsg);
      data.put(S_ARCHSPACENEEDED, destArchSpaceMsg);
      data.put(S_DATE, DateTimePageHandler.getExecuteDisplayTime(context, "ecm/cloneHome/cloneWiz_Schedule"));
      data.put(S_PLATFORM, cfo.getPlatform());
      data.put(S_JOBDESC, cho.getJobDesc());
      data.put(S_JOBNAME, cho.getJobName());

      TableDOL tableDOL = new TableDOL();
      TableDOL destTableDOL = cho.getCloneDestTableDOL();
      for (int i = 0; i < destTableDOL.getMax(); i++) {
        DataObject dO = destTableDOL.getItem(i);
        String dLoc = (String)dO.selectValue(null, "directory");
        String dHome = (String)dO.selectValue(null, "home");
        String dHost = (String)dO.selectValue(null, "host");
        String dUname = (String)dO.selectValue(null, "username");
        String dPw = (String)dO.selectValue(null, "hiddenpassword");
        String dWorkingDir = (String)dO.selectValue(null, "workingDir");
        String dSpaceHome = (String)dO.selectValue(null, "spaceHome");
        String dSpaceWorkdir = (String)dO.selectValue(null, "spaceWorkDir");
        long l_spaceHome = 0L; long l_spaceWorkdir = 0L;

        // Rows missing a directory, home or host are left out, which drops the blank padding rows
        // from populateDestTable.
        if ((!dLoc.equals("")) && (!dHome.equals("")) && (!dHost.equals("")))
        {
          DictionaryData newRow = new DictionaryData();
          String dLocHome = dLoc + " (" + dHome + ")";

          newRow.put("host", dHost);
          newRow.put("locHome", dLocHome);

          String destAvailImg = ""; String destAvailSpace = "";
          String wdiravailImg = ""; String workDirSpace = "";

          // spaceHome must be numeric; the empty string from a row that setSpaceData never updated
          // throws here and the whole page reports the generic review failure.
          l_spaceHome = (Long.parseLong(dSpaceHome) + 1023L) / 1024L;

          destAvailSpace = new Long(l_spaceHome).toString();

          destAvailImg = getStatusImg(l_spaceReq, l_spaceHome);

          if (destAvailImg.equals("/ecm/images/criticalind_status.gif")) {
            destAvailSpace = rb.getString("MSG_UNKNOWN");
          }
          l_spaceWorkdir = (Long.parseLong(dSpaceWorkdir) + 1023L) / 1024L;
          workDirSpace = new Long(l_spaceWorkdir).toString();

          // The working-directory image compares the destination need, archive plus staging, with
          // the row's working-directory space.
          wdiravailImg = getStatusImg(l_destArchSpaceReq, l_spaceWorkdir);

          if (wdiravailImg.equals("/ecm/images/criticalind_status.gif")) {
        	workDirSpace = rb.getString("MSG_UNKNOWN");
          }
          newRow.put("severityImage", EcmSessionUtil.getImageContextPath(rc, destAvailImg));
          newRow.put("space", destAvailSpace);

          newRow.put("wdirseverityImage", EcmSessionUtil.getImageContextPath(rc, wdiravailImg));
          newRow.put("wdirspace", workDirSpace);

          String dMessages = reCheckDestPrereq(conn, context, cho, destTableDOL, i);
          if (dMessages != null) {
            newRow.put("warnings", dMessages);
          }
          tableDOL.addItem(newRow);
        }
      }
      Object state = null;
      Object key = null;
      if (er != null)
      {
        state = er.getProperty("state");
        key = er.getProperty("value");
        // Here an event state alone triggers the sort, while populateSrcTable also requires the
        // event value.
        if (state != null)
        {
          tableDOL.sort(rc);
        }
        else {
          String sortKey = (String)page.getProperty("value");
          state = (String)page.getProperty("state");

          if (sortKey != null) {
            String sortBy = "SORT_" + sortKey;
            data.put(sortBy, state);
          }
        }
      }
      String valueParam
        =  (page.getProperty("rowNum") != null) ? (String)page.getProperty("rowNum") : "1";
        // Converts the one-based rowNum to the zero-based start used for paging; the value
        // attribute below adds one back.
        int value = Integer.parseInt(valueParam) - 1;

      DataObjectList tableData = null;
      if (tableDOL != null)
      {
        tableData = new PagedDataObjectList(tableDOL, 10, value);
      }

      if (tableData != null) {
        data.put(S_TABLEDATA, tableData);
      }

      data.put(UIConstants.VALUE_ATTR.getAttributeName(), Integer.toString(value + 1));

      data.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), Integer.toString(10));
      if (tableDOL != null)
        data.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), Integer.toString(tableDOL.getMax()));
      data.put("status", "success");
    } catch (InvalidHandleException e) {
      data.put("status", "failure");
      data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_INVALIDSESSION"), rb.getString("ERRMSG_INVALIDSESSION"), e);
    } catch (Throwable t) {
      data.put("status", "failure");
      data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATEREVIEWDATA"), rb.getString("ERRMSG_POPULATEREVIEWDATA"), t);
    }
    return data;
  }
}
