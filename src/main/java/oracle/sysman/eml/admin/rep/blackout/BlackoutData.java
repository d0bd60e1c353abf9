package oracle.sysman.eml.admin.rep.blackout;

import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

/**
 * Holds only static constants and static helpers for the blackout pages and wizard.
 */
public class BlackoutData {
    private static final Category m_log = Category.getInstance(BlackoutData.class);

  private static final int ACTIVE_BLACKOUTS_OP = 0;    // when Active is selected in the blackout nav tree
  private static final int OLD_BLACKOUTS_OP    = 1;    // when History is selected in the blackout nav tree
  private static final int ALL_BLACKOUTS_OP    = 2;    // when a row in the main blackout table is selected

  static final String ACTIVE_BLACKOUTS = "active";
  static final String OLD_BLACKOUTS    = "history";
  static final String ALL_BLACKOUTS    = "all";

  static final String TABLE_NAV_START    = "tableNavStart";
  static final String TABLE_NAV_SHOW_ALL = "tableNavShowAll";
  static final String ACTUAL_DATA        = "actualData";
  static final String TABLE_DATA         = "tableData";
  static final String HAS_DATA           = "hasData";

  static final String MAIN_BLKOUT_TABLE_DATA  = "M";
  static final String SEL_TARGET_TABLE_DATA   = "S";
  static final String DEP_TARGET_TABLE_DATA   = "D";
  static final String PREV_MEMBER_TABLE_DATA  = "P";
  static final String OCC_TABLE_DATA          = "O";
  static final String DIFF_TARGET_TABLE_DATA  = "DT";

  static final int OCC_TABLE_ROW_LIMIT             = 200;

  // wizard
  static final String CONFIRM_MSG = "confirmMsg";

  static final String ORIGINAL    = "Original";

  // separator character
  public static final char SEP = '|';

  // target type that indicates all targets
  public static final String ALL_TARGET_TYPES = "all_types";

  public static final String TYPE_LABELS       = "typeLabels";
  public static final String TARGET_LABELS     = "targetLabels";

  public static final String AVAIL_TYPES       = "typeName";

  public static final String SELECTED_TARGETS  = "selTargets";

  // string of target time zones identifiers in effect for the blackout
  public static final String TARGET_TZ_LIST         = "targetTZList";

  // knowledge tables: flattened list of codes and corresponding display strings
  public static final String FLAT_BLK_STATUS_LIST = "flatBlackoutStatusList";
  public static final String FLAT_JOB_STATUS_LIST = "flatJobStatusList";
  public static final String FLAT_JOB_ERRMSG_LIST = "flatJobErrorList";


  // wizard-related
  public static final int PROPERTIES = 1;
  public static final int COMPOSITES = 2;
  public static final int HOSTS      = 3;
  public static final int SCHEDULE   = 4;
  public static final int SUMMARY    = 5;

  public static final String FULL_PROP = "yes";
  public static final String NO_PROP   = "no";
  public static final String PROP_NA   = "na";

  // tree node kinds
  static final String TOP_LEVEL_NODE     = "top";
  static final String CHILD_NODE         = "child";
  static final String REPEATED_NODE      = "repeat";
  static final String ORIG_SELECTED_NODE = "main";
  static final String AGENT_NODE         = "agent";

  static final String ALL_CURRENT_TARGETS   = "curTargets";
  /**
   * Holds the same string as SELECTED_TARGETS, so either constant resolves the same key.
   */
  static final String ONLY_SELECTED_TARGETS = "selTargets";
  static final String CASCADED_TARGETS      = "propTargets";

  /**
   * Builds the wizard train, one entry per step, each with localized text and a string id. The
   * labels come from two different bundles.
   */
  public static GenDataObjectList getTrainList(HttpServletRequest req) {
    GenDataObjectList trainList = new GenDataObjectList(false);
    DictionaryData elementData = new DictionaryData();
    ResourceBundle srb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);
    ResourceBundle brb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), req);
    ResourceBundle erb = NLSUtil.getBundle(SDKUIMsg.class.getName(), req);
    // Ids "1" to "5" match PROPERTIES through SUMMARY. Entries must stay in this order because the
    // selected index counts into this list.
    elementData.put("text", erb.getString("PROPERTIES"));
    elementData.put("id", "1");
    trainList.addItem(elementData);
    elementData = new DictionaryData();
    elementData.put("text", brb.getString("DEPENDENCIES"));
    elementData.put("id", "2");
    trainList.addItem(elementData);
    elementData = new DictionaryData();
    elementData.put("text", brb.getString("HOSTS"));
    elementData.put("id", "3");
    trainList.addItem(elementData);
    elementData = new DictionaryData();
    elementData.put("text", brb.getString("SCHEDULE"));
    elementData.put("id", "4");
    trainList.addItem(elementData);
    elementData = new DictionaryData();
    elementData.put("text", erb.getString("REVIEW"));
    elementData.put("id", "5");
    trainList.addItem(elementData);

    return trainList;
  }

  /**
   * Builds the train state for the wizard page from the request's "step" attribute: the step list,
   * its count, the selected step and index, and a final-step flag.
   */
  public static DataObject getStepData(RenderingContext rc, String pageId, String componentName) {
    BajaContext bc = BajaRenderingContext.getBajaContext(rc);
    BajaRenderingContext.getPage(rc);
    DictionaryData data = new DictionaryData(); // to be returned
    HttpServletRequest req = bc.getServletRequest();
    String selectedStep = (String) req.getAttribute("step");
    // A missing or blank step attribute falls back to the first step.
    if (selectedStep == null || selectedStep.trim().length() == 0) 
      selectedStep = "1";
    // Step numbers are one-based and the index is zero-based, so step "3" gives index 2. A
    // non-numeric step makes parseInt throw NumberFormatException.
    int selectedIndex = Integer.parseInt(selectedStep) - 1;
    data.put("selectedIndex", selectedIndex + "");
    data.put("selectedStep", selectedStep);
    
    // numSteps is read from the train list, which has five entries, so it always matches
    // getTrainList.
    GenDataObjectList list = getTrainList(bc.getServletRequest());
    int numSteps = list.getLength();
    data.put("row", list);
    data.put("numSteps", numSteps + "");
    // Only the step equal to SUMMARY, that is "5", is flagged as the final one.
    if (SUMMARY == selectedIndex+1)
       data.put("finalStep", "true");

    if(m_log.isDebugEnabled())
      m_log.debug( "selectedStep: " + selectedStep);

    return data;
  }

}
