package oracle.sysman.eml.pref;

import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
  This class controls notification rules related actions.
*/
public class NotifRulesPref
  implements Constants
{
  /**
   * The order of these names matters. shouldRenderAvailCheckBox and getAvailTextNamesHints both
   * refer to the states by index into this array.
   */
  protected static String[] m_availNames         =
  {
    "Up",
    "Down",
    "UnreachableStart",
    "UnreachableEnd",
    "MetricErrorStart",
    "MetricErrorEnd",
    "BlackoutStarted",
    "BlackoutEnded"
  };


  /**
   * This field caches the NotifMsg Class so the lookup inside the class$ call runs at most once.
   * Every bundle lookup below reads and fills it.
   */
  static Class class$oracle$sysman$resources$NotifMsg;


  private static void getNotifRuleInfoErrorData(RenderingContext context, DictionaryData finalData)
  {
    if ((context == null) || (finalData == null))
      return;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);

    // The key order must match errorDataObj index for index, because ErrorUtil.getErrorData pairs
    // each key with the ErrorData at the same position.
    String [] errorPropertyKeyArray = new String[3];
    errorPropertyKeyArray[0] = "showEmptyRuleNameError";
    errorPropertyKeyArray[1] = "showDuplicateRuleNameError";
    errorPropertyKeyArray[2] = "showEmptyTargetTypeError";

    // Return if an error didn't occur.
    if (!pageErrorOccurred(request, errorPropertyKeyArray))
      return;

    ErrorData []errorDataObj = new ErrorData[3];

    String msg1 = nrb.getString("RULE_NAME");
    String msg2 = nrb.getString("RULE_NAME_EMPTY_ERR");
    String msg3 = nrb.getString("RULE_NAME_EMPTY_ERR_ACTION");
    // Both rule-name errors share the same anchor and message ids, so they point at the same field
    // on the page.
    errorDataObj[0] = new ErrorData(false, msg1, msg2, "ruleNameAnchor", "username", "ruleNameInlineMsg", msg3, "ruleNameMsgType");

    msg1 = nrb.getString("RULE_NAME");
    msg2 = nrb.getString("RULE_NAME_DUPLICATE_ERR");
    msg3 = nrb.getString("RULE_NAME_DUPLICATE_ERR_ACTION");
    errorDataObj[1] = new ErrorData(false, msg1, msg2, "ruleNameAnchor", "username", "ruleNameInlineMsg", msg3, "ruleNameMsgType");

    msg1 = nrb.getString("TARGET_TYPE");
    msg2 = nrb.getString("TARGET_TYPE_EMPTY_ERR");
    msg3 = nrb.getString("TARGET_TYPE_EMPTY_ERR_ACTION");
    errorDataObj[2] = new ErrorData(false, msg1, msg2, "targetTypeAnchor", "targettype", "targetTypeInlineMsg", msg3, "targetTypeMsgType");

    ErrorUtil.getErrorData(finalData, request, errorPropertyKeyArray, errorDataObj, "errorData", "errorOccurred");
  }


  private static void getTargetsErrorData(RenderingContext context, DictionaryData finalData)
  {
    if ((context == null) || (finalData == null))
      return;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);

    String [] errorPropertyKeyArray = new String[1];
    errorPropertyKeyArray[0] = "showEmptyTargetsError";

    // Return if an error didn't occur.
    if (!pageErrorOccurred(request, errorPropertyKeyArray))
      return;

    ErrorData []errorDataObj = new ErrorData[1];

    String msg1 = nrb.getString("TARGETS");
    String msg2 = nrb.getString("TARGETS_EMPTY_ERR");
    String msg3 = nrb.getString("TARGETS_EMPTY_ERR_ACTION");
    errorDataObj[0] = new ErrorData(false, msg1, msg2, "targetsAnchor", "targets", "targetsInlineMsg", msg3, "targetsMsgType");

    ErrorUtil.getErrorData(finalData, request, errorPropertyKeyArray, errorDataObj, "errorData", "errorOccurred");
  }


  private static void getMetricsErrorData(RenderingContext context, DictionaryData finalData)
  {
    if ((context == null) || (finalData == null))
      return;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);

    String [] errorPropertyKeyArray = new String[2];
    errorPropertyKeyArray[0] = "showEmptyStatusConditionsError";
    errorPropertyKeyArray[1] = "showEmptyMetricsError";

    // Return if an error didn't occur.
    if (!pageErrorOccurred(request, errorPropertyKeyArray))
      return;

    String cacheName = "notifRuleCache";
    DictionaryData cachedInfo = (DictionaryData)getCachedObject(bajaContext, cacheName);
    // When the rule cache is absent, no metrics error data is produced, even if an error was
    // flagged.
    if (cachedInfo == null)
      return;

    String availRender = (String)cachedInfo.selectValue(null, "availRenderMode");

    boolean noAvailSelected = false;
    boolean longMessage = false;

    // A null render mode is treated the same as "1", meaning no availability state is selected.
    if ((availRender == null) || (availRender.equals("1")))
      noAvailSelected = true;

    if (noAvailSelected)
    {
      Boolean emptyStatus = (Boolean)request.getAttribute(errorPropertyKeyArray[0]);
      Boolean emptyMetric = (Boolean)request.getAttribute(errorPropertyKeyArray[1]);

      // The long message variants are used only when no availability state is selected and both
      // the status-conditions and metrics errors are flagged. Attributes that are missing count as
      // false.
      if ((emptyStatus != null) && (emptyStatus) && (emptyMetric != null) && (emptyMetric))
        longMessage = true;
    }

    ErrorData []errorDataObj = new ErrorData[2];

    String msg1 = nrb.getString("SEVERITY_STATES");
    String msg2 = nrb.getString((longMessage ? "STATUS_CONDITIONS_EMPTY_ERR_LONG" : "STATUS_CONDITIONS_EMPTY_ERR"));
    String msg3 = nrb.getString("STATUS_CONDITIONS_EMPTY_ERR_ACTION");
    errorDataObj[0] = new ErrorData(false, msg1, msg2, "alertsAnchor", "alerts", "alertsInlineMsg", msg3, "alertsMsgType");

    msg1 = nrb.getString("METRICS");
    msg2 = nrb.getString((longMessage ? "METRICS_EMPTY_ERR_LONG" : "METRICS_EMPTY_ERR"));
    msg3 = nrb.getString("METRICS_EMPTY_ERR_ACTION");
    errorDataObj[1] = new ErrorData(false, msg1, msg2, "metricsAnchor", "metrics", "metricsInlineMsg", msg3, "metricsMsgType");

    ErrorUtil.getErrorData(finalData, request, errorPropertyKeyArray, errorDataObj, "errorData", "errorOccurred");
  }


  private static void getIndexesErrorData(RenderingContext context, DictionaryData finalData)
  {
    if ((context == null) || (finalData == null))
      return;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);

    String [] errorPropertyKeyArray = new String[1];
    errorPropertyKeyArray[0] = "showEmptyIndexesError";

    // Return if an error didn't occur.
    if (!pageErrorOccurred(request, errorPropertyKeyArray))
      return;

    ErrorData []errorDataObj = new ErrorData[1];

    String msg1 = nrb.getString("INDEXES");
    String msg2 = nrb.getString("INDEXES_EMPTY_ERR");
    String msg3 = nrb.getString("INDEXES_EMPTY_ERR_ACTION");
    errorDataObj[0] = new ErrorData(false, msg1, msg2, "indexesAnchor", "indexes", "indexesInlineMsg", msg3, "indexesMsgType");

    ErrorUtil.getErrorData(finalData, request, errorPropertyKeyArray, errorDataObj, "errorData", "errorOccurred");
  }


  private static void getActionsErrorData(RenderingContext context, DictionaryData finalData)
  {
    if ((context == null) || (finalData == null))
      return;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);

    String [] errorPropertyKeyArray = new String[1];
    errorPropertyKeyArray[0] = "showEmptyEmailAddressError";

    // Return if an error didn't occur.
    if (!pageErrorOccurred(request, errorPropertyKeyArray))
      return;

    ErrorData []errorDataObj = new ErrorData[1];

    String msg1 = nrb.getString("EMAIL");
    String msg2 = nrb.getString("EMAIL_ADDRESS_EMPTY_ERR");
    String msg3 = nrb.getString("EMAIL_ADDRESS_EMPTY_ERR_ACTION");
    errorDataObj[0] = new ErrorData(false, msg1, msg2, "emailAnchor", "emails", "emailInlineMsg", msg3, "emailMsgType");

    ErrorUtil.getErrorData(finalData, request, errorPropertyKeyArray, errorDataObj, "errorData", "errorOccurred");
  }


  private static void getConfigDevicesErrorData(RenderingContext context, DictionaryData finalData)
  {
    if ((context == null) || (finalData == null))
      return;

    // Same errors as the actions page
    getActionsErrorData(context, finalData);
  }


  private static void getUserPreferencesErrorData(RenderingContext context, DictionaryData finalData)
  {
    if ((context == null) || (finalData == null))
      return;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);

    // There are five keys paired with the five ErrorData entries below. The three password errors
    // share the "userpwd" field ids.
    String [] errorPropertyKeyArray = new String[5];
    errorPropertyKeyArray[0] = "showEmptyPwdError";
    errorPropertyKeyArray[1] = "showInvalidPwdError";
    errorPropertyKeyArray[2] = "showPwdTooLongError";
    errorPropertyKeyArray[3] = "showPwdMismatchError";
    errorPropertyKeyArray[4] = "invalidEmailAddressError";

    // Return if an error didn't occur.
    if (!pageErrorOccurred(request, errorPropertyKeyArray))
      return;

    ErrorData []errorDataObj = new ErrorData[5];

    String msg1 = nrb.getString("PASSWORD");
    String msg2 = nrb.getString("PASSWORD_EMPTY_ERR");
    String msg3 = nrb.getString("PASSWORD_EMPTY_ERR_ACTION");
    errorDataObj[0] = new ErrorData(false, msg1, msg2, "pwdAnchor", "userpwd", "pwdInlineMsg", msg3, "pwdMsgType");

    msg1 = nrb.getString("PASSWORD");
    msg2 = nrb.getString("PASSWORD_INVALID_ERR");
    msg3 = nrb.getString("PASSWORD_INVALID_ERR_ACTION");
    errorDataObj[1] = new ErrorData(false, msg1, msg2, "pwdAnchor", "userpwd", "pwdInlineMsg", msg3, "pwdMsgType");

    msg1 = nrb.getString("PASSWORD");
    msg2 = nrb.getString("PASSWORD_TOO_LONG_ERR");
    msg3 = nrb.getString("PASSWORD_TOO_LONG_ERR_ACTION");
    errorDataObj[2] = new ErrorData(false, msg1, msg2, "pwdAnchor", "userpwd", "pwdInlineMsg", msg3, "pwdMsgType");

    msg1 = nrb.getString("CONFIRM_PASSWORD");
    msg2 = nrb.getString("CONFIRM_PASSWORD_ERR");
    msg3 = nrb.getString("CONFIRM_PASSWORD_ERR_ACTION");
    errorDataObj[3] = new ErrorData(false, msg1, msg2, "confirmPwdAnchor", "confirmpwd", "confirmPwdInlineMsg", msg3, "confirmPwdMsgType");

    msg1 = nrb.getString("EMAIL_ADDRESS");
    msg2 = nrb.getString("EMAIL_ADDRESS_ERR");
    msg3 = nrb.getString("EMAIL_ADDRESS_ERR_ACTION");
    errorDataObj[4] = new ErrorData(false, msg1, msg2, "emailAddressPwdAnchor", "emailaddress", "emailAddressInlineMsg", msg3, "emailAddressMsgType");

    ErrorUtil.getErrorData(finalData, request, errorPropertyKeyArray, errorDataObj, "errorData", "errorOccurred");
  }


  /**
   * This returns "" rather than null whenever the cache, the name map or the entry for the type is
   * missing, so callers can always use the result directly.
   */
  private static String getTargetTypeDisplayName(BajaContext bajaContext, String targetType)
  {
    if ((bajaContext == null) || (targetType == null))
      return "";

    String cacheName = "notifRuleCache";
    DictionaryData data = (DictionaryData)getCachedObject(bajaContext, cacheName);
    if (data == null)
      return "";

    HashMap targetTypeNameMap = (HashMap)data.selectValue(null, "targetTypeNameMap");
    if (targetTypeNameMap == null)
      return "";

    String targetTypeDisplayName = (String)targetTypeNameMap.get(targetType);
    if (targetTypeDisplayName == null)
      return "";

    return targetTypeDisplayName;
  }


  /**
   * The names come back in the order critical, warning, clear, and callers index into the array by
   * that position. A null context gives an empty array.
   */
  private static String [] getSevTextNames(BajaContext bajaContext)
  {
    if (bajaContext == null)
      return (new String[0]);

    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);

    String criticalMsg = nrb.getString("CRITICAL");
    String warningMsg = nrb.getString("WARNING");
    String clearMsg = nrb.getString("CLEAR");

    String [] sevTextNamesArray =
    {
      criticalMsg,
      warningMsg,
      clearMsg
    };

    return sevTextNamesArray;
  }


  protected static String[][] getAvailTextNamesHints(BajaContext bajaContext)
  {
    if (bajaContext == null)
      return (new String[0][]);

    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);

    // Row 0 holds the short messages, row 1 the full messages, and row 2 a "true"/"false" hint
    // string for each state. Each row has eight entries in the same order as m_availNames, so the
    // three stay aligned by index.
    String[][] sevTextNamesHints =
    {
      {
        nrb.getString("TARGET_UP_SHRT_MSG"),
        nrb.getString("TARGET_DOWN_SHRT_MSG"),
        nrb.getString("TARGET_UNREACHABLE_START_SHRT_MSG"),
        nrb.getString("TARGET_UNREACHABLE_END_SHRT_MSG"),
        nrb.getString("TARGET_METRIC_ERROR_START_SHRT_MSG"),
        nrb.getString("TARGET_METRIC_ERROR_END_SHRT_MSG"),
        nrb.getString("TARGET_BLACKOUT_STARTED_SHRT_MSG"),
        nrb.getString("TARGET_BLACKOUT_ENDED_SHRT_MSG")
      },
      {
        nrb.getString("TARGET_UP"),
        nrb.getString("TARGET_DOWN"),
        nrb.getString("TARGET_UNREACHABLE_START"),
        nrb.getString("TARGET_UNREACHABLE_END"),
        nrb.getString("TARGET_METRIC_ERROR_START"),
        nrb.getString("TARGET_METRIC_ERROR_END"),
        nrb.getString("TARGET_BLACKOUT_STARTED"),
        nrb.getString("TARGET_BLACKOUT_ENDED")
      },
      {
        "false",
        "false",
        "true",
        "true",
        "true",
        "true",
        "false",
        "false"
      }
    };

    return sevTextNamesHints;
  }


  private static String extractDeviceName(String item)
  {
    if (item == null)
      return "";

    // The name is everything before the last "|". For "mail|email" this gives "mail". An item with
    // no "|" gives "".
    int begin = 0;
    int end = item.lastIndexOf("|");
    if (end == -1)
      return "";

    return item.substring(begin, end);
  }


  private static String extractDeviceType(String item)
  {
    if (item == null)
      return "";

    // The type is everything after the first "|". With a single separator it mirrors
    // extractDeviceName, so for "mail|email" it gives "email". If the item holds more than one
    // "|", the two methods split at different places.
    int begin = item.indexOf("|");
    if (begin == -1)
      return "";

    return item.substring(begin + 1);
  }


  /**
   * This updates the "assign" value and "rowId" of a single child node in the cached tree. The
   * root holds parent nodes grouped by rule or by device, and each parent holds child nodes keyed
   * by rule name, owner, device name and device type. The method returns without changes if any
   * argument is null or blank.
   */
  private static void updateCheckBoxValue(String ruleName, String ruleOwner, String deviceName, String deviceType, String newCheckBoxValue, DictionaryData cacheData, int viewMode)
  {
    if (m_log.isDebugEnabled()) m_log.debug("NotifRulesPref.updateCheckBoxValue(): IN");

    // check for null data or empty data
    if ((cacheData == null) ||
        (ruleName == null) || (ruleName.trim().length() == 0) ||
        (ruleOwner == null) || (ruleOwner.trim().length() == 0) ||
        (deviceName == null) || (deviceName.trim().length() == 0) ||
        (deviceType == null) || (deviceType.trim().length() == 0) ||
        (newCheckBoxValue == null) || (newCheckBoxValue.trim().length() == 0))
    {
      if (m_log.isDebugEnabled()) m_log.debug("empty/invalid data, so returning ... ");
      return;
    }

    // This assumes the cache holds a "nodes" entry with its own "nodes" list. If either is
    // missing, the method throws a NullPointerException.
    DictionaryData rootNode = (DictionaryData)cacheData.selectValue(null, "nodes"); // "nodes" node of root node
    GenDataObjectList childNodesForRootNode = (GenDataObjectList)rootNode.selectValue(null, "nodes");
    DictionaryData parentNode = new DictionaryData();
    // view mode 1 groups by rule, view mode 2 groups by device
    for (int i = 0, size = childNodesForRootNode.getLength(); i < size; i++)
    {
      parentNode = (DictionaryData)childNodesForRootNode.getItem(i);
      if (viewMode == 1)
      {
        String rName = (String)parentNode.selectValue(null, "ruleName");
        String rOwner = (String)parentNode.selectValue(null, "ruleOwner");

        if (ruleName.equals(rName) && (ruleOwner.equals(rOwner)))
        {
          if (m_log.isDebugEnabled()) m_log.debug("parent node found at index: " + i);
          break;
        }
      }
      else if (viewMode == 2)
      {
        String dName = (String)parentNode.selectValue(null, "deviceName");
        String dType = (String)parentNode.selectValue(null, "deviceType");

        if (deviceName.equals(dName) && (deviceType.equals(dType)))
        {
          if (m_log.isDebugEnabled()) m_log.debug("parent node found at index: " + i);
          break;
        }
      }
    }

    GenDataObjectList childNodesForParentNode = (GenDataObjectList)parentNode.selectValue(null, "nodes");
    DictionaryData childNode = new DictionaryData();
    for (int i = 0, size = childNodesForParentNode.getLength(); i < size; i++)
    {
      childNode = (DictionaryData)childNodesForParentNode.getItem(i);
      String rName = (String)childNode.selectValue(null, "ruleName");
      String rOwner = (String)childNode.selectValue(null, "ruleOwner");
      String dName = (String)childNode.selectValue(null, "deviceName");
      String dType = (String)childNode.selectValue(null, "deviceType");

      // Only a node matching all four fields is updated. If nothing matches, the loop ends on the
      // last child, and that last child is the one updated.
      if (ruleName.equals(rName) && (ruleOwner.equals(rOwner)) &&
         (deviceName.equals(dName)) && (deviceType.equals(dType)))
      {
        if (m_log.isDebugEnabled()) m_log.debug("child node found at index: " + i);
        break;
      }
    }

    // The row id keeps the five-field layout that getRowIdValue parses. For rule "r1", owner
    // "sys", device "mail" and type "email" with value "true", the id is "r1|sys|mail|email|true".
    // A "|" inside any field would give more than five tokens, and getRowIdValue would then reject
    // the id.
    String id = ruleName + "|" + ruleOwner + "|" + deviceName + "|" + deviceType + "|" + newCheckBoxValue;
    childNode.put("assign", newCheckBoxValue);
    childNode.put("rowId", id);

    if (m_log.isDebugEnabled()) m_log.debug("NotifRulesPref.updateCheckBoxValue(): OUT");
  }


  protected static boolean shouldRenderAvailCheckBox(String targetType, String availName)
  {
    // availName will be : "Up" or "Down" or "UnreachableStart" or "UnreachableEnd" or "MetricErrorStart" or "MetricErrorEnd" or "BlackoutStarted" or "BlackoutEnded"

    if ((targetType == null) || (availName == null))
      return false;

    // For "host", only the unreachable and blackout states get a checkbox. For "oracle_emd", only
    // the unreachable states do. For "oracle_emrep", none do. Every other target type gets all
    // eight.
    if (targetType.equals("host"))
    {
      if ((availName.equals(m_availNames[2])) || // UnreachableStart
          (availName.equals(m_availNames[3])) || // UnreachableEnd
          (availName.equals(m_availNames[6])) || // BlackoutStarted
          (availName.equals(m_availNames[7])))   // BlackoutEnded
      {
        return true;
      }
      else
      {
        return false;
      }
    }

    if (targetType.equals("oracle_emd"))
    {
      if ((availName.equals(m_availNames[2])) || // UnreachableStart
          (availName.equals(m_availNames[3])))   // UnreachableEnd
      {
        return true;
      }
      else
      {
        return false;
      }
    }

    if (targetType.equals("oracle_emrep"))
      return false;

    return true;
  }


  // Returns the type-th field (1 to 5) of a "|"-separated row id
  private static String getRowIdValue(String cbValue, int type)
  {
    if ((cbValue == null) || (cbValue.trim().length() == 0))
    {
      if (m_log.isDebugEnabled()) m_log.debug("empty data, so returning ... ");
      return "";
    }

    StringTokenizer tokens = new StringTokenizer(cbValue, "|");
    String value;

    int numTokens = tokens.countTokens();
    // StringTokenizer skips empty tokens. "a||c|d|e" counts as four tokens, so an id with an empty
    // field is rejected here.
    if (numTokens != 5) // rule name, rule owner, device name, device type, assign
    {
      if (m_log.isDebugEnabled()) m_log.debug("invalid data, so returning ... ");
      return "";
    }

    try
    {
      value = tokens.nextToken();
    }
    catch (NoSuchElementException nsee)
    {
       if (m_log.isDebugEnabled()) m_log.debug("NoSuchElementException exception for rule name value ");
      return "";
    }

    // Each step reads one more token and returns when type matches. The five tokens are counted
    // above, so the catches should not fire. A type outside 1 to 5 reads all five tokens and falls
    // through to "".
    if (type == 1)
      return value;
    else
    {
      try
      {
        value = tokens.nextToken();
      }
      catch (NoSuchElementException nsee)
      {
         if (m_log.isDebugEnabled()) m_log.debug("NoSuchElementException exception for rule owner value ");
        return "";
      }
    }

    if (type == 2)
      return value;
    else
    {
      try
      {
        value = tokens.nextToken();
      }
      catch (NoSuchElementException nsee)
      {
         if (m_log.isDebugEnabled()) m_log.debug("NoSuchElementException exception for device name value ");
        return "";
      }
    }

    if (type == 3)
      return value;
    else
    {
      try
      {
        value = tokens.nextToken();
      }
      catch (NoSuchElementException nsee)
      {
         if (m_log.isDebugEnabled()) m_log.debug("NoSuchElementException exception for device type value ");
        return "";
      }
    }

    if (type == 4)
      return value;
    else
    {
      try
      {
        value = tokens.nextToken();
      }
      catch (NoSuchElementException nsee)
      {
         if (m_log.isDebugEnabled()) m_log.debug("NoSuchElementException exception for assign value ");
        return "";
      }
    }

    if (type == 5)
      return value;

    return "";
  }

}
