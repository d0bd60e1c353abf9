package oracle.sysman.eml.admin.rep.blackout;

import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;

public class BlackoutData
{
  /**
   * Each key's position must match the ErrorData at the same index in getErrorDetails, so a new
   * key needs a matching entry at the same position in both arrays. Returns null for any page
   * other than blackoutConfig.
   */
  private static String[] getListOfErrors(Page page) {
    String name = page.getName();
    if (name.equals("admin/rep/blackout/blackoutConfig"))
    {
      return (new String[]
       {
        "blkNoNameErr", "blkInvNameLengthErr",
        "blkInvNameErr", "blkInvDescErr",
        "blkNoReasonErr", "blkNoNewReasonErr", "blkInvReasonErr",
        "blkDupReasonErr", "blkNoTgtsSelErr",
        "blkInvStartErr", "blkStartAfterEndErr", "blkInvDurationErr", "blkInvEndDateErr",
        "blkEndBeforeStartErr", "blkDupNameErr",
        "blkCacheExpiredErr", "blkNoTZSelErr", "blkInternalErr",
        "blkEndIsNotExtendedErr", "blkDurIsNotExtendedErr",
        "blkInvRepEndDateErr", "blkRepEndBeforeStartErr",
        "blkRepeatingDurInHrsAndMinErr", "blkInvRepIntervalDurationErr",
        "blkRepIntrvlLessThanDurationErr", "blkHrsMinInvRepIntervalDurationErr",
        "blkHrsMinRepIntrvlLessThanDurationErr",
        "blkRepDayOfWeekNotSelErr", "blkRepDayOfWeekSepLessThanDurErr",
        "blkRepDayOfMonthNotSelErr", "blkRepDayOfMonthSepLessThanDurErr",
        "blkNoDaysInYearErr",
        "blkDaysInYearSepLessThanDurErr", "blkDaysInYearNotBtwnStarAndEndErr",
        "blkDupDaysInYearErr"
      });
    }
    else
    {
      return null;
    }
  }
  /**
   * Returns null for any page other than blackoutConfig. Labels and messages come from three
   * bundles resolved for the request's locale: admin, blackout and SDK UI messages.
   */
  private static ErrorData[] getErrorDetails(Page page, HttpServletRequest req) {
    String name = page.getName();
    if (name.equals("admin/rep/blackout/blackoutConfig"))
    {
      ResourceBundle arb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);
      ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), req);
      ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), req);

      // Entries line up by index with the error keys from getListOfErrors
      ErrorData[] errorDataObj =
      {
        new ErrorData(false, rb.getString("BLKOUT_NAME"), rb.getString("EMPTY_BLKOUT_NAME"), "inputAnchor", "blkName", "inputInline", rb.getString("EMPTY_BLKOUT_NAME_PROMPT"), "inputMsgType"),
        new ErrorData(false, rb.getString("BLKOUT_NAME"), rb.getString("INVALID_BLKOUT_NAME"), "inputAnchor", "blkName", "inputInline", rb.getString("BLKOUT_NAME_LEN_PROMPT"), "inputMsgType"),
        new ErrorData(false, rb.getString("BLKOUT_NAME"), rb.getString("INVALID_BLKOUT_NAME"), "inputAnchor", "blkName", "inputInline", rb.getString("BLKOUT_NAME_ERR_PROMPT"), "inputMsgType"),
        new ErrorData(false, srb.getString("COMMENTS"), rb.getString("INVALID_COMMENTS"), "commentsAnchor", "blkComm", "commentsInline", rb.getString("BLKOUT_COMMENTS_LEN_PROMPT"), "commentsMsgType"),
        new ErrorData(false, rb.getString("REASON"), rb.getString("REASON_NOT_SELECTED"), "reasonAnchor", "blkReason", "reasonInline", rb.getString("REASON_SELECT_PROMPT"), "reasonMsgType"),
        new ErrorData(false, rb.getString("NEW_REASON"), rb.getString("EMPTY_NEW_REASON"), "newReasonAnchor", "purposeChkBox", "newReasonInline", rb.getString("NEW_REASON_PROMPT"), "newReasonMsgType"),
        new ErrorData(false, rb.getString("NEW_REASON"), rb.getString("INVALID_NEW_REASON"), "newReasonAnchor", "purposeChkBox", "newReasonInline", rb.getString("VALID_NEW_REASON_PROMPT"), "newReasonMsgType"),
        new ErrorData(false, rb.getString("NEW_REASON"), rb.getString("INVALID_NEW_REASON"), "newReasonAnchor", "purposeChkBox", "newReasonInline", rb.getString("REASON_ALREADY_EXISTS"), "newReasonMsgType"),
        new ErrorData(false, arb.getString("SELECTED_TARGETS"), arb.getString("SELECT_TARGETS_ERROR"), "targetsAnchor", "targets", "targetsInlineMsg", arb.getString("SELECT_TARGETS_PROMPT"), "targetsMsgType"),
        new ErrorData(false, srb.getString("START_DATE"), rb.getString("INVALID_START_DATE"), "sdateAnchor", "sDate", "sdateInlineMsg", rb.getString("START_DATE_ERR_PROMPT"), "sdateMsgType"),
        new ErrorData(false, srb.getString("START_DATE"), rb.getString("START_DATE_IN_PAST"), "sdateAnchor", "sDate", "sdateInlineMsg", rb.getString("START_DATE_PAST_ERR_PROMPT"), "sdateMsgType"),
        new ErrorData(false, srb.getString("DURATION"), rb.getString("INVALID_DURATION"), "durationAnchor", "duration", "durationInlineMsg", rb.getString("INVALID_DURATION_PROMPT"), "durationMsgType"),
        new ErrorData(false, srb.getString("END_DATE"), rb.getString("INVALID_END_DATE"), "edateAnchor", "eDate", "edateInlineMsg", rb.getString("INVALID_END_DATE_PROMPT"), "edateMsgType"),
        new ErrorData(false, srb.getString("END_DATE"), rb.getString("END_DATE_BEFORE_START"), "edateAnchor", "eDate", "edateInlineMsg", rb.getString("END_DATE_BEFORE_START_PROMPT"), "edateMsgType"),
        new ErrorData (false, rb.getString("BLKOUT_NAME"), rb.getString("BLKOUT_NAME_IN_USE"), "inputAnchor", "blkName", "inputInline", rb.getString("NAME_DESC"), "inputMsgType"),
        new ErrorData (false, rb.getString("CACHE_EXPIRED"), rb.getString("MISSING_CACHED_DATA"), "pageAnchor", "page", "pageInlineMsg", rb.getString("MISSING_CACHED_DATA_PROMPT"), "pageMsgType"),
        new ErrorData (false, srb.getString("TIME_ZONE"), rb.getString("NO_TIMEZONE"), "tzAnchor", "blkTimeZone", "tzInlineMsg", rb.getString("NO_TIMEZONE_PROMPT"), "tzMsgType"),
        new ErrorData (false, "Internal Error", "An internal error has occured.", "pageAnchor", "page", "pageInlineMsg", "Inform the system administrator.", "pageMsgType"),
        new ErrorData (false, srb.getString("END_TIME"), rb.getString("SHORTER_END_DATE"), "edateAnchor", "eDate", "edateInlineMsg", rb.getString("SHORTER_END_DATE_PROMPT"), "edateMsgType"),
        new ErrorData (false, srb.getString("DURATION"), rb.getString("SHORTER_DURATION"), "durationAnchor", "duration", "durationInlineMsg", rb.getString("SHORTER_DURATION_PROMPT"), "durationMsgType"),
        new ErrorData(false, rb.getString("REPEAT_INTERVAL_END_DATE"), rb.getString("INVALID_END_DATE"), "redateAnchor", "reDate", "redateInlineMsg", rb.getString("INVALID_END_DATE_PROMPT"), "redateMsgType"),
        new ErrorData(false, rb.getString("REPEAT_INTERVAL_END_DATE"), rb.getString("END_DATE_BEFORE_START"), "redateAnchor", "reDate", "redateInlineMsg", rb.getString("END_DATE_BEFORE_START_PROMPT"), "redateMsgType"),
        new ErrorData(false, srb.getString("DURATION"), rb.getString("DURATION_IN_HRS_MINUTES"), "durationAnchor", "duration", "durationInlineMsg", rb.getString("DURATION_IN_HRS_MINUTES_PROMPT"), "durationMsgType"),
        new ErrorData(false, srb.getString("FREQUENCY"), rb.getString("INVALID_FREQUENCY"), "riIntervalAnchor", "riInterval", "riIntervalInlineMsg", rb.getString("INVALID_FREQUENCY_PROMPT"), "riIntervalMsgType"),
        new ErrorData(false, srb.getString("FREQUENCY"), rb.getString("REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN"), "riIntervalAnchor", "riInterval", "riIntervalInlineMsg", rb.getString("REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN_PROMPT"), "riIntervalMsgType"),
        new ErrorData(false, srb.getString("FREQUENCY"), rb.getString("INVALID_FREQUENCY"), "riIntervalHrsAndMinAnchor", "riIntervalHrsAndMin", "riIntervalHrsAndMinInlineMsg", rb.getString("INVALID_FREQUENCY_PROMPT"), "riIntervalHrsAndMinMsgType"),
        new ErrorData(false, srb.getString("FREQUENCY"), rb.getString("REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN"), "riIntervalHrsAndMinAnchor", "riIntervalHrsAndMin", "riIntervalHrsAndMinInlineMsg", rb.getString("REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN_PROMPT"), "riIntervalHrsAndMinMsgType"),
        new ErrorData(false, srb.getString("DAYS_OF_WEEK"), rb.getString("NO_DAYS_OF_WEEK_SELECTED"), "riDaysOfWeekAnchor", "riDaysOfWeek", "riDaysOfWeekInlineMsg", rb.getString("DAYS_OF_WEEK_SEL_PROMPT"), "riDaysOfWeekMsgType"),
        new ErrorData(false, srb.getString("DAYS_OF_WEEK"), rb.getString("INVALID_FREQUENCY"), "riDaysOfWeekAnchor", "riDaysOfWeek", "riDaysOfWeekInlineMsg", rb.getString("DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_5MIN_PROMPT"), "riDaysOfWeekMsgType"),
        new ErrorData(false, srb.getString("DAYS_OF_MONTH"), rb.getString("NO_DAYS_OF_MONTH_SELECTED"), "riDaysOfMonthAnchor", "riDaysOfMonth", "riDaysOfMonthInlineMsg", rb.getString("DAYS_OF_MONTH_SEL_PROMPT"), "riDaysOfMonthMsgType"),
        new ErrorData(false, srb.getString("DAYS_OF_MONTH"), rb.getString("INVALID_FREQUENCY"), "riDaysOfMonthAnchor", "riDaysOfMonth", "riDaysOfMonthInlineMsg", rb.getString("DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_5MIN_PROMPT"), "riDaysOfMonthMsgType"),
        new ErrorData(false, srb.getString("DAYS_OF_YEAR"), rb.getString("NO_DAYS_IN_YEAR_SEL"), "riDayInYearAnchor", "riDayInYear", "riDayInYearInlineMsg", rb.getString("NO_DAYS_IN_YEAR_SEL_PROMPT"), "riDayInYearMsgType"),
        new ErrorData(false, srb.getString("DAYS_OF_YEAR"), rb.getString("INVALID_FREQUENCY"), "riDayInYearAnchor", "riDayInYear", "riDayInYearInlineMsg", rb.getString("DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_5MIN_PROMPT"), "riDayInYearMsgType"),
        new ErrorData(false, srb.getString("DAYS_OF_YEAR"), rb.getString("DAYS_IN_YEAR_NOT_BTWN_START_END_SEL"), "riDayInYearAnchor", "riDayInYear", "riDayInYearInlineMsg", rb.getString("DAYS_IN_YEAR_NOT_BTWN_START_END_PROMPT"), "riDayInYearMsgType"),
        new ErrorData(false, srb.getString("DAYS_OF_YEAR"), rb.getString("DUP_DAYS_IN_YEAR_SEL"), "riDayInYearAnchor", "riDayInYear", "riDayInYearInlineMsg", rb.getString("DUP_DAYS_IN_YEAR_SEL_PROMPT"), "riDayInYearMsgType")
      };
      return errorDataObj;
    }
    else
    {
      return null;
    }
  }
  /**
   * The cache name is built from the page's properties by getBlkCacheName, so each blackout, mode
   * and view gets its own session entry.
   */
  public static void setBlkCache(BajaContext context, Page page, DictionaryData cacheData,
                                 boolean keepAliveForSession) {
    HttpServletRequest request = context.getServletRequest();

    setCachedData(context, getBlkCacheName(request, page), cacheData,
                  keepAliveForSession);
  }
  /**
   * A null view falls back to "active", so the default view and an explicit "active" share one
   * entry. For example, null gives "blackoutsMainCache$selView=active".
   */
  static String getBlkMainCacheName(String selView) {
    if (selView == null)
      selView = "active";
    StringBuffer cacheName = new StringBuffer();
    cacheName.append("blackoutsMainCache");
    cacheName.append("$selView=" + selView);
    return cacheName.toString();
  }
  /**
   * A missing "selView" page property falls back to "active", matching getBlkMainCacheName.
   */
  static DictionaryData getBlkMainCache(BajaContext context, Page page) {
    String selView = page.getProperty("selView");
    if (selView == null)
      selView = "active";
    return getBlkMainCache(context, selView);
  }
  static DictionaryData getBlkMainCache(BajaContext context, String selView) {
    return (getCachedData(context, getBlkMainCacheName(selView)));
  }
  /**
   * A missing "selView" page property falls back to "active", matching getBlkMainCacheName. The
   * main list is always stored without the keep-alive lifetime.
   */
  static void setBlkMainCache(BajaContext context, Page page, DictionaryData cacheData) {
    String selView = page.getProperty("selView");
    if (selView == null)
      selView = "active";
    setBlkMainCache(context, selView, cacheData);
  }
  static void setBlkMainCache(BajaContext context, String selView, DictionaryData cacheData) {
    setCachedData(context, getBlkMainCacheName(selView), cacheData, false);
  }
  /**
   * getSession() creates a session if the request has none. A value stored under this name that is
   * not a DictionaryData throws ClassCastException here.
   */
  static DictionaryData getCachedData(BajaContext context, String cacheName) {
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = context.getServletRequest ().getSession ();
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
    return cacheData;
  }
  static void setCachedData(BajaContext context, String cacheName, DictionaryData cacheData,
                            boolean keepAliveForSession) {
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = context.getServletRequest ().getSession ();
    // Keep-alive entries pass Long.MAX_VALUE as the lifetime. Otherwise the cache manager's own
    // default lifetime applies.
    if (keepAliveForSession)
      cacheMgr.setCachedObject(session, cacheName, cacheData, Long.MAX_VALUE);
    else
      cacheMgr.setCachedObject(session, cacheName, cacheData);
  }
  /**
   * Properties that are absent are left out of the key rather than written as empty. For example,
   * blackoutView with mode "edit" and blkName "b1" gives
   * "blackout_cache-View-$mode=edit$blkName=b1". Any page property that changes here moves the
   * entry to a different key, and data under the old key is no longer found.
   */
  static String getBlkCacheName(HttpServletRequest request, Page page) {
    StringBuffer cacheName = new StringBuffer();

    cacheName.append("blackout_cache");

    // The view page gets its own key so that it does not share an entry with the config page for
    // the same blackout.
    if (page.getName().equals("admin/rep/blackout/blackoutView"))
      cacheName.append("-View-");

    String modeStr = page.getProperty("mode");
    if (modeStr != null)
      cacheName.append("$mode=" + modeStr);

    String blkName = page.getProperty("blkName");
    if (blkName != null)
      cacheName.append("$blkName=" + blkName);

    String blkCreator = page.getProperty("blkCreator");
    if (blkCreator != null)
      cacheName.append("$blkCreator=" + blkCreator);

    String blkCreatedThru = page.getProperty("createdThru");
    if (blkCreatedThru != null)
      cacheName.append("$blkCreatedThru=" + blkCreatedThru);

    return cacheName.toString();
  }

  /**
   * source must not be null. "M" reads the main blackout list. "O", "S", "D", "DT" and "P" are
   * sub-tables stored as entries inside the per-blackout cache. Any other code returns null.
   */
  static DictionaryData getTableDetailsCache(BajaContext context, Page page, String source) {
    if (source.equals("M"))
      return getBlkMainCache(context, page);
    if (source.equals("O") || source.equals("S") || source.equals("D") || source.equals("DT") || source.equals("P")) {
      DictionaryData cacheData = getBlkCache(context, page);
      // A null is returned when the per-blackout cache has not been set or has expired. Callers
      // must handle that.
      if (cacheData != null)
        return (DictionaryData)cacheData.selectValue(null, source);
    }
    return null;
  }
  /**
   * source must not be null. An unknown source code is ignored without error.
   */
  static void setTableDetailsCache(BajaContext context, Page page, String source, DictionaryData data) {
    if (source.equals("M")) {
      setBlkMainCache(context, page, data);
      return;
    }
    else
      if (source.equals("O") || source.equals("S") || source.equals("D") || source.equals("DT") || source.equals("P")) {
        DictionaryData cacheData = getBlkCache(context, page);

        // When the per-blackout cache is absent, the table data is dropped. It is never used to
        // create a new cache.
        if (cacheData != null) {
          cacheData.put(source, data);
          // The updated dictionary is stored again under the same name, so the new sub-table is
          // registered with the cache manager.
          setBlkCache(context, page, cacheData);
        }
        return;
      }
  }
}
