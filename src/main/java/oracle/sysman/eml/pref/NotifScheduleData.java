/*
 * Backs the notification schedule pages. Static data providers build the DictionaryData for each
 * page, and static event handlers move the user through a wizard that edits a multi-week hourly
 * grid of email addresses and saves it through PL/SQL calls. A schedule is held as a
 * String[week][day][hour] grid, with up to eight weeks, Monday as day 0 and each cell a
 * comma-separated address list. getScheduleDefination loads the grid from the database, and
 * setSchedule writes it back as one 'Y'/'N' string per address. Between requests the wizard state
 * lives in the cached object named notifScheduleCache: doEdit seeds it, doContinue, doBatchFillin,
 * doGoto and doBack update it, and doFinish or handleInvalidEmails save it and clear it. Handlers
 * hand the shown user, error flags and loaded data to the renderers of the same request through
 * request attributes, and most of them end by calling doNull for the page to show.
 */
package oracle.sysman.eml.pref;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class contains the data methods for Notification Schedule Page.
 */

public class NotifScheduleData implements Constants
{
  private static final Category m_log = Category.getInstance(NotifScheduleData.class);

  /**
   * Upper bound on schedule length in weeks. It sizes the first dimension of every schedule grid
   * this class creates, caps the duration choices offered on the time period page, and bounds the
   * week indexes accepted from requests in doContinue, doGoto and getAvailableEmails.
   */
  private static final int MAX_DURATION_WEEKS = 8;

  /**
   * Number of slot columns per row on the invalid email page. When an address was used in more
   * slots than this, the last column turns into a "+N others" summary instead of a slot
   * description.
   */
  private static final int MAX_SLOTS_SHOWN = 3;

  /**
   * Cache key for the schedule length. The value is kept as a decimal String, not an Integer, so
   * every reader parses it with Integer.parseInt before doing arithmetic with it.
   */
  private static final String DURATION_WEEKS = "durationWeeks";

  /**
   * Cache key for the schedule start Date. The week offset arithmetic counts whole days from it,
   * so it is compared against dates that have been normalised to local midnight.
   */
  private static final String START_DATE = "startDate";

  /**
   * Cache flag that doContinue sets to "true" when Replace Schedule is chosen. getScheduleInfo
   * reads it to preselect the replace option when the user comes back to the time period page.
   */
  private static final String REPLACING = "replacing";

  /**
   * Zero-based index of the week shown on the details page, kept in the cache as a String. On the
   * schedule page the same key carries the one-based week number of the displayed Sunday, or the
   * text for none.
   */
  private static final String CURRENT_WEEK = "currentWeek";

  /**
   * Cache key for the user's known addresses: an ArrayList of Object[] {address String, type
   * Integer}, in the shape that getScheduleDefination builds.
   */
  private static final String EMAIL_ADDRESSES = "emailAddresses";

  /**
   * Cache key for the HashMap from each lower-cased known address to its StringBuffer of 'Y'/'N'
   * hour cells. doFinish builds it and handleInvalidEmails extends it; setSchedule reads it.
   */
  private static final String SCHEDULE_EMAILS_MAP = "scheduleEmailsMap";

  /**
   * Cache key for the HashMap from each lower-cased unknown address to an Object[] holding a
   * StringBuffer schedule and a Vector of int[] {week, day, hour} slots.
   */
  private static final String INVALID_EMAILS_MAP = "invalidEmailsMap";

  /**
   * UPDATED_BY and UPDATED_TIME carry who last saved the schedule and when. They serve as cache
   * keys and as data keys for the read-only view page.
   */
  private static final String UPDATED_BY = "updatedBy";

  private static final String UPDATED_TIME = "updatedTime";

  /**
   * START_TIME and END_TIME hold the batch fill-in hours in 24-hour form as Strings. An end hour
   * of midnight is stored as "0", not "24".
   */
  private static final String START_TIME = "startTime";

  private static final String END_TIME = "endTime";

  /**
   * DAYS_VALUE and WEEKS_VALUE hold the checked day and week boxes as bitmasks built from VALUES,
   * stored as decimal Strings.
   */
  private static final String DAYS_VALUE = "daysValue";

  private static final String WEEKS_VALUE = "weeksValue";

  /**
   * The address list last submitted in the batch fill-in field. While the cache holds no value for
   * it, getScheduleDetails prefills the field with every known address instead.
   */
  private static final String BATCH_EMAILS = "batchEmails";

  /**
   * Cache key for the String[week][day][hour] grid of comma-separated address lists that the
   * wizard is editing.
   */
  private static final String SCHEDULE_EMAILS = "scheduleEmails";

  /**
   * Cache key for the Date[2] pair {suspension start, suspension end}. Either element may be null.
   */
  private static final String SUSPENDED_DATES = "suspendedDates";

  /**
   * The names from here through SUSPENDED_END_DATE are request attributes. Event handlers use them
   * to pass error flags and entered values to the page renderers that run in the same request.
   */
  private static final String BATCH_FILLIN_ERR = "batchFillinErr";

  private static final String NO_EMAIL_ERR = "noEmailAddrErr";

  private static final String NOT_DEFINED_ERR = "notDefinedErr";

  private static final String INVALID_USER_ERR = "invalidUserErr";

  private static final String INVALID_USER = "invalidUser";

  private static final String SUSPENDED_NOTIF_ERR = "suspendedNotifErr";

  private static final String SUSPENDED_START_DATE = "suspendedStartDate";

  private static final String SUSPENDED_END_DATE = "suspendedEndDate";

  /**
   * Half-day markers compared only inside getScheduleDetails. The form itself posts "0" for am and
   * "1" for pm, which doBatchFillin reads.
   */
  private static final String TIME_AM = "am";

  private static final String TIME_PM = "pm";

  /**
   * Page property names that carry a grid cell position: a week index, a date and an hour from 0
   * to 23. The date is an offset in days from today on links from the schedule page, but a
   * Monday-first day index in the email picker script.
   */
  private static final String WEEK_PROPERTY = "week";

  private static final String DATE_PROPERTY = "date";

  private static final String TIME_PROPERTY = "time";

  /**
   * One name serves as request attribute, page property, event parameter and data key for the user
   * whose schedule is displayed.
   */
  private static final String USER_SHOWN = "userShown";

  /**
   * Formatted date, in MEDIUM style for the client locale, that selects the week shown on the
   * schedule page. doChangeDate passes it to getScheduleData as a request attribute.
   */
  private static final String DATE_SHOWN = "dateShown";

  /**
   * Request attribute naming the handler that doChangeUser resumes once the new user is accepted:
   * "doEdit", "doView" or "doChangeDate".
   */
  private static final String NEXT_ACTION = "nextAction";

  /**
   * Marks a scheduled hour in the per-address schedule strings. When those strings are parsed, any
   * other character counts as not scheduled.
   */
  private static final char SCHEDULE_YES = 'Y';

  /**
   * Cell lists are joined with this separator plus a space, but split on the separator alone. That
   * is why every token is trimmed after splitting.
   */
  private static final String EMAIL_ADDR_SEP = ",";

  /**
   * Passed as the schedule name to all three schedule procedures called here: the one that reads,
   * the one that creates and the one that suspends.
   */
  private static final String DEFAULT_SCHEDULE_NAME = " ";

  /**
   * One week of unscheduled hours. doFinish repeats it once per week of the duration and indexes
   * it as week*168 + day*24 + hour, which relies on it holding one character per hour of a week.
   */
  private static final String DEFAULT_EMAIL_SCHEDULE =
    "NNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNN";

  // style for schedule cells outside the disabling period
  private static final String HAS_EMAILS_STYLE = "OraBGAccentMedium";

  // style for schedule cells within the disabling period
  private static final String SUSPENDED_EMAIL_STYLE = "OraBGAccentVeryDark";

  // style for schedule cells with no email
  private static final String NO_BG_COLOR_STYLE = "OraBGAccentLight";

  /**
   * Monday-first prefixes for row keys and form field names. A name's index is the day index of
   * the grid and lines up with DAY_OF_WEEK_VALUES.
   */
  private static final String[] LOV_WEEKDAY_NAMES =
    {"lovMon", "lovTue", "lovWed", "lovThu", "lovFri", "lovSat", "lovSun"};

  /**
   * Bit values for the day and week checkboxes: index i is the bit of day i or of week i. Days use
   * the first seven entries and weeks the first MAX_DURATION_WEEKS. For example, Monday and
   * Wednesday checked give the mask 1 | 4 = 5.
   */
  private static final int[] VALUES = {1, 2, 4, 8, 16, 32, 64, 128, 512, 1024};

  /**
   * Maps the Monday-first day index to Calendar.DAY_OF_WEEK. The search loops scan it in the other
   * direction to turn a Calendar value into an index, so a Calendar Sunday becomes index 6.
   */
  private static final int[] DAY_OF_WEEK_VALUES = {Calendar.MONDAY, Calendar.TUESDAY,
    Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};

  /**
   * Milliseconds in a 24-hour day, 24*60*60*1000. Day differences divide by it and round to the
   * nearest whole day.
   */
  private static final long MS_PER_DAY = 86400000;

  /**
   * Fixed timestamp that is formatted in the client's locale only to show the user the expected
   * date format.
   */
  private static final Timestamp S_SAMPLE_DATE = Timestamp.valueOf("2002-10-31 00:00:00.00");

  /**
   * This method will be called once the Notification Schedule Page is rendered.
   * Set the help message for the current page.
   *
   */
  public static EventResult doNull(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doNull: IN");

    String curPageName = page.getName();
    HttpServletRequest request = (HttpServletRequest) context.getServletRequest();

    if (m_log.isDebugEnabled())
      m_log.debug("setting help for page: " + curPageName);
    // Chooses the help topic from the page name. Most handlers here render their target page by
    // calling this method, so this is where each page's help topic gets set.
    if ("pref/schedule".equals(curPageName))
      Help.setHelpTopic(context, "oem_admin_cs_notification_schedule");
    else if ("pref/scheduleEmails".equals(curPageName))
      Help.setHelpTopic(context,
                        "oem_admin_cs_notification_schedule_defn_email_address");
    else if ("pref/scheduleInfo".equals(curPageName))
      Help.setHelpTopic(context,
                        "oem_admin_cs_notification_edit_schedule_defn_time");
    else if ("pref/scheduleDetails".equals(curPageName))
      Help.setHelpTopic(context,
                        "oem_admin_cs_notification_schedule_defn_email");
    else if ("pref/scheduleView".equals(curPageName))
      Help.setHelpTopic(context,
                        "oem_admin_cs_notification_view_schedule_defn");
    else if ("pref/scheduleEx".equals(curPageName))
      Help.setHelpTopic(context, "oem_admin_cs_notification_suspend");
    else if ("pref/invalidEmails".equals(curPageName))
      Help.setHelpTopic(context,
                        "oem_admin_cs_notification_schedule_invalid_email");
    // Set user Choice of selectUser page
    else if ("pref/selectUsers".equals(curPageName))
    {
      // The select users page reuses the submitted user choice as its search prefix; getUsersData
      // reads it back from this page property.
      String userChoice = event.getParameter("userChoice");
      page.setProperty("search", userChoice);
    }

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doNull: OUT");

    return new EventResult(page);
  }

  /**
   * Returns a sample formatted date to be used as an example for specifying date field in the UI.
   *
   */
  public static DataObject getSampleDate(RenderingContext context, String namespaceURI,
                                         String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = (HttpServletRequest) bajaContext.getServletRequest();

    String dateFormat = null;
    // MEDIUM style in the client locale is the same format that every date field in this class is
    // parsed with, so the example matches what the parsers accept.
    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM,
                                               NLSUtil.getClientLocale(request));
    String startDateStr = df.format(S_SAMPLE_DATE);
    Object[] args = new Object[1];
    args[0] = startDateStr + "";
    ResourceBundle nrb = NLSUtil.getBundle((NotifMsg.class).getName(), request);
    dateFormat = MessageFormat.format(nrb.getString("EXAMPLE_DATE"), args);

    DictionaryData data = new DictionaryData();
    data.put("sample", dateFormat);

    return data;
  }

  /**
   * Returns the view of the Notification Schedule Page.
   * This one shows the current week schedule configured for the logged in user.
   *
   */
  public static DataObject getScheduleData(RenderingContext context, String namespaceURI,
                                           String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.getScheduleData(): IN");

    String dateStr = null;
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = (HttpServletRequest) bajaContext.getServletRequest();
    // default is null
    dateStr = (String) request.getAttribute(DATE_SHOWN);

    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    String userShown = getUserShown(context);
    if (m_log.isDebugEnabled())
      m_log.debug("dateStr=" + dateStr + " " + USER_SHOWN + "=" + userShown
                  + " currentOwner=" + currentOwner);

    // An empty or missing userShown, or a login without privilege, falls back to the login user.
    // This way a non-privileged login is always shown its own schedule here, whatever value for
    // userShown arrives.
    if (userShown == null || userShown.trim().length() == 0
        || !LoginUtil.isUserPrivileged(bajaContext))
    {
      userShown = currentOwner;
    }

    ResourceBundle crb = NLSUtil.getBundle((CommonResourceBundle.class).getName(),
                                           request);
    ResourceBundle nrb = NLSUtil.getBundle((NotifMsg.class).getName(), request);

    DictionaryData data = new DictionaryData();

    data.put("loginUser", currentOwner);

    data.put(USER_SHOWN, userShown);

    String header = nrb.getString("NOTIFICATION_SCHEDULE");
    // The user name is appended to the header only when someone else's schedule is shown. The
    // comparison ignores case because getUserShown upper-cases names while currentOwner may not
    // be.
    if (!userShown.equalsIgnoreCase(currentOwner))
      header = header + " - " + userShown;
    data.put("header", header);
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));

    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM,
                                               NLSUtil.getClientLocale(request));

    Date dateShown = null;
    // A DATE_SHOWN that cannot be parsed is logged and leaves dateShown null, so the check below
    // falls back to today.
    if (dateStr != null && dateStr.trim().length() > 0)
    {
      try
      {
        dateShown = df.parse(dateStr);
      }
      catch (Exception e)
      {
        m_log.error(e);
      }
    }

    if (m_log.isDebugEnabled())
      m_log.debug("dateShown=" + dateShown + " dateStr=" + dateStr);

    // Formatting today and parsing it back drops the time of day and leaves local midnight. The
    // day arithmetic and the comparisons with the start and suspension dates below then work on
    // whole days.
    if (dateShown == null)
    {
      dateShown = new Date();
      dateStr = df.format(dateShown);
      try
      {
        dateShown = df.parse(dateStr);
      }
      catch (Exception e)
      {
        m_log.error(e);
      }
      dateStr = df.format(dateShown);
    }

    Boolean noEmailErr = (Boolean) request.getAttribute(NO_EMAIL_ERR);
    if (m_log.isDebugEnabled())
      m_log.debug("noEmailErr=" + noEmailErr);
    // doEdit sets NO_EMAIL_ERR when the shown user has no email addresses. The error links to the
    // login's own preferences page, or to the user editor in edit mode when another user is shown.
    if (noEmailErr != null && noEmailErr.booleanValue())
    {
      data.put("noEmailErr", "true");
      Object[] arg = new Object[1];
      arg[0] = userShown;
      data.put("noEmailErrMsg", MessageFormat.format(nrb.getString("NO_EMAIL_ERROR"),
                                                     arg));
      String pageName = BajaUtil.getServletContextPath(bajaContext,
                                                "pref/userPreferences");
      String pageDest = PageUtil.getDestination(pageName, null, /* no page prefs */
      null);
      if (!userShown.equalsIgnoreCase(currentOwner))
      {
        pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/editUser");
        ArrayMap propMap = new ArrayMap(3);
        propMap.put("operation", "edit");
        propMap.put("userName", userShown);
        pageDest = PageUtil.getDestination(pageName, propMap, /* no page prefs */
        null);
      }
      if (m_log.isDebugEnabled())
        m_log.debug("userPrefDest pageDest=" + pageDest);
      data.put("userPrefDest", pageDest);
    }

    Boolean notDefinedErr = (Boolean) request.getAttribute(NOT_DEFINED_ERR);
    if (m_log.isDebugEnabled())
      m_log.debug("notDefinedErr=" + notDefinedErr);
    // doView sets NOT_DEFINED_ERR when it finds no saved schedule to view.
    if (notDefinedErr != null && notDefinedErr.booleanValue())
    {
      data.put("notDefinedErr", "true");
    }

    Boolean invalidUserErr = (Boolean) request.getAttribute(INVALID_USER_ERR);
    if (m_log.isDebugEnabled())
      m_log.debug("invalidUserErr=" + invalidUserErr);
    // doChangeUser sets INVALID_USER_ERR and stores the rejected name, which is upper-cased, under
    // INVALID_USER.
    if (invalidUserErr != null && invalidUserErr.booleanValue())
    {
      data.put("invalidUserErr", "true");
      String invalidUser = (String) request.getAttribute(INVALID_USER);
      if (invalidUser == null)
        invalidUser = "";
      Object[] userArgs = new Object[1];
      userArgs[0] = invalidUser;
      data.put("invalidUserMsg", MessageFormat.format(nrb.getString("INVALID_USER_MSG"),
                                                      userArgs));
    }

    int duration = 1;
    String[][][] scheduleEmails = null;
    Date startDate = null;
    Date disableStart = null;
    Date disableEnd = null;
    // The array layout is built in getScheduleDefination. A null start date at index 1 is how each
    // caller in this class tells that no schedule has been saved.
    Object[] scheduleDef = getScheduleDefination(bajaContext, userShown);

    if (scheduleDef[1] == null)
    {
      // Schedule is not defined yet
      data.put("scheduleDefined", "false");
      data.put("showNotDefinedErr", "true");
      data.put("editLabel", nrb.getString("DEFINE_NOTIFICATION_SCHEDULE"));
      data.put("scheduleText", nrb.getString("SCHEDULE_NOT_DEFINED_MSG"));

      // With no schedule, one week starting today at midnight is assumed, so the grid below still
      // gets its dates and links.
      duration = 1;
      startDate = new Date();
      String startDateStr = df.format(startDate);
      try
      {
        startDate = df.parse(startDateStr);
      }
      catch (Exception e)
      {
        m_log.error(e);
      }
    }
    else
    {
      data.put("scheduleDefined", "true");
      data.put("showNotDefinedErr", "false");
      data.put("editLabel", nrb.getString("EDIT_NOTIFICATION_SCHEDULE"));
      data.put("scheduleText", nrb.getString("SCHEDULE_TEXT"));

      duration = ((Integer) scheduleDef[0]).intValue();
      startDate = (Date) scheduleDef[1];
      scheduleEmails = (String[][][]) scheduleDef[2];
      Date[] disDates = (Date[]) scheduleDef[4];
      disableStart = disDates[0];
      disableEnd = disDates[1];

      // Index 4 is always a two-element Date array, so both ends can be read even when neither is
      // set.
      if (duration == 1)
      {
        data.put("duration", nrb.getString("LABEL_1_WEEK"));
      }
      else
      {
        Object[] args = new Object[1];
        args[0] = duration + "";
        data.put("duration", MessageFormat.format(nrb.getString("LABEL_N_WEEKS"),
                                                  args));
      }
    }

    if (m_log.isDebugEnabled())
      m_log.debug("duration=" + duration + " startDate=" + startDate);

    // The suspension is shown only when both ends are set. doApplyDisablingPeriod stores either
    // both dates or neither.
    if (disableStart != null && disableEnd != null)
    {
      data.put("hasDisPeriod", "true");
      Object[] dateArgs = new Object[2];
      dateArgs[0] = df.format(disableStart) + "";
      dateArgs[1] = df.format(disableEnd) + "";
      data.put("disablePeriod", MessageFormat.format(nrb
        .getString("DATE1_THROUGH_DATE2"), dateArgs));
    }
    else
    {
      data.put("hasDisPeriod", "false");
      data.put("disablePeriod", nrb.getString("NONE"));
    }

    // today is normalised to midnight the same way, so that firstDateDiff comes out as a whole
    // number of days.
    Date today = new Date();
    String todayStr = df.format(today);
    try
    {
      today = df.parse(todayStr);
    }
    catch (Exception e)
    {
      m_log.error(e);
    }

    Calendar calendar = new GregorianCalendar();
    calendar.setTime(dateShown);
    if (m_log.isDebugEnabled())
      m_log.debug("day of week: " + calendar.get(Calendar.DAY_OF_WEEK));
    // day and startDateDay are Calendar constants; the loop below turns both into Monday-first
    // indexes.
    int day = calendar.get(Calendar.DAY_OF_WEEK);

    calendar.setTime(startDate);
    if (m_log.isDebugEnabled())
      m_log.debug("day of week: " + calendar.get(Calendar.DAY_OF_WEEK));
    int startDateDay = calendar.get(Calendar.DAY_OF_WEEK);

    int dateShownIndex = 0;
    int startDateIndex = 0;
    for (int i = 0; i < DAY_OF_WEEK_VALUES.length; i++)
    {
      if (day == DAY_OF_WEEK_VALUES[i])
        dateShownIndex = i;
      if (startDateDay == DAY_OF_WEEK_VALUES[i])
        startDateIndex = i;
    }

    if (m_log.isDebugEnabled())
      m_log.debug("dateShownIndex=" + dateShownIndex + " startDateIndex="
                  + startDateIndex);
    // firstDateShown is the Monday of the displayed week, and firstDateDiff is its distance from
    // today in days. Each cell link sends j + firstDateDiff. Example: today is a Wednesday and is
    // the date shown, so dateShownIndex is 2 and firstDateDiff is -2; the Friday cell (j = 4) then
    // sends 2, and getScheduleEmails adds 2 days to today.
    Date firstDateShown = new Date(dateShown.getTime() - dateShownIndex * MS_PER_DAY);
    int firstDateDiff = (int) Math.round((double) (firstDateShown.getTime() - today.getTime())
                                         / MS_PER_DAY);
    if (m_log.isDebugEnabled())
      m_log.debug("firstDateShown=" + firstDateShown + " firstDateDiff="
                  + firstDateDiff);

    String pageName = BajaUtil.getServletContextPath(bajaContext,
                                                     "pref/scheduleEmails");
    GenDataObjectList list = new GenDataObjectList(false);

    // Holds one state per column. -2 means the column's schedule week has not been worked out yet,
    // -1 means the day falls before the start date and shows no addresses, and 0 or more is the
    // grid's week index. Each column is worked out once, on the first hour row, because the week
    // depends only on the day.
    int[] offset =
      {-2, -2, -2, -2, -2, -2, -2};
    for (int i = 0; i < 24; i++)
    {
      DictionaryData oneRow = new DictionaryData();
      for (int j = 0; j < LOV_WEEKDAY_NAMES.length; j++)
      {
        if (scheduleEmails == null)
        {
          oneRow.put(LOV_WEEKDAY_NAMES[j] + "EmailsDisplay", "");
          oneRow.put(LOV_WEEKDAY_NAMES[j] + "Emails", "");
        }
        else
        {
          String emails = "";
          String emailsDisplay = "";
          // oneDay is the date of column j, reached by stepping whole days from dateShown.
          Date oneDay = new Date(dateShown.getTime() + (j - dateShownIndex)
                                                       * MS_PER_DAY);
          if (offset[j] == -2)
          {
            if (oneDay.before(startDate))
            {
              offset[j] = -1;
            }
            else
            {
              // Rounding to the nearest whole day, rather than truncating, absorbs the one-hour
              // difference of a day that crosses a daylight-saving change.
              int diffDays = (int) Math.round((double) (oneDay.getTime() - startDate.getTime())
                                              / MS_PER_DAY);
              // The schedule repeats every duration*7 days. Grid weeks begin on Monday, so the
              // start day's index is added before dividing by 7, and a sum that runs past the
              // cycle wraps back. Example with a Tuesday start (index 1) and two weeks: a Thursday
              // 9 days later gives offsetDays 10 and week 1, while a Monday 13 days later gives
              // 14, which wraps to 0 and gives week 0.
              int numDays = diffDays % (duration * 7);

              if (m_log.isDebugEnabled())
                m_log.debug("diffDays=" + diffDays + " numDays=" + numDays);

              int offsetDays = startDateIndex + numDays;
              if (offsetDays >= duration * 7)
                offsetDays = offsetDays - duration * 7;
              offset[j] = offsetDays / 7;

              if (m_log.isDebugEnabled())
                m_log.debug("offsetDays=" + offsetDays + " offset[" + j + "]="
                            + offset[j]);
            }
          }
          // Columns before the start date keep empty strings, but still get the link and style set
          // below.
          if (offset[j] >= 0)
          {
            emails = scheduleEmails[offset[j]][j][i];
            if (emails == null)
              emails = "";
            emailsDisplay = emails;
            if (emailsDisplay.length() > 15)
            {
              // truncate long address lists for display
              emailsDisplay = emailsDisplay.substring(0, 14) + "...";
            }
          }

          ArrayMap propMap = new ArrayMap(3);
          // The link date is a day offset from today, not a weekday index; the hour is the row
          // number from 0 to 23.
          propMap.put(DATE_PROPERTY, (j + firstDateDiff) + "");
          propMap.put(TIME_PROPERTY, i + "");
          if (!userShown.equalsIgnoreCase(currentOwner))
            propMap.put(USER_SHOWN, userShown);

          oneRow.put(LOV_WEEKDAY_NAMES[j] + "EmailsDisplay", emailsDisplay);
          oneRow.put(LOV_WEEKDAY_NAMES[j] + "Emails", emails);
          oneRow.put(LOV_WEEKDAY_NAMES[j] + "Dest", PageUtil.getDestination(pageName, propMap,
                                                                            /* no page prefs */
                                                                            null));
          oneRow.put(LOV_WEEKDAY_NAMES[j] + "ShowLink", "true");

          // Both bounds of the suspension are inclusive and compared at midnight. A suspended cell
          // with no addresses also loses its link.
          if (disableStart != null && disableEnd != null
              && ((oneDay.compareTo(disableStart) >= 0) && (oneDay.compareTo(disableEnd) <= 0)))
          {
            // within disabling period, no email will be sent
            oneRow.put(LOV_WEEKDAY_NAMES[j] + "Style", SUSPENDED_EMAIL_STYLE);
            if (emails.trim().length() == 0)
            {
              // just an empty cell
              oneRow.put(LOV_WEEKDAY_NAMES[j] + "ShowLink", "false");
            }
          }
          else
          {
            // outside the disabling period
            oneRow.put(LOV_WEEKDAY_NAMES[j] + "Style", HAS_EMAILS_STYLE);
          }
        }
      }
      list.addItem(oneRow);
    }
    data.put("row", list);

    // The Sunday column decides the week number that is shown, plus one to make it one-based. A
    // value of -1 means Sunday, and so every earlier day of the displayed week, falls before the
    // start date.
    int endOffset = offset[offset.length - 1];
    if (endOffset == -1)
    {
      data.put(CURRENT_WEEK, nrb.getString("NONE"));
    }
    else
    {
      data.put(CURRENT_WEEK, (endOffset + 1) + "");
    }

    String[] weekDayLabels =
      {nrb.getString("MONDAY"), nrb.getString("TUESDAY"),
       nrb.getString("WEDNESDAY"), nrb.getString("THURSDAY"),
       nrb.getString("FRIDAY"), nrb.getString("SATURDAY"),
       nrb.getString("SUNDAY")};

    list = new GenDataObjectList(false);
    for (int i = 0; i < DAY_OF_WEEK_VALUES.length; i++)
    {
      Date oneDay = new Date(dateShown.getTime() + (i - dateShownIndex) * MS_PER_DAY);
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("colLabel", df.format(oneDay) + " " + weekDayLabels[i]);
      if (m_log.isDebugEnabled())
        m_log.debug("i=" + i + " " + df.format(oneDay) + " " + weekDayLabels[i]);
      list.addItem(oneRow);
    }
    data.put("colLabels", list);
    list = new GenDataObjectList(false);
    String[] timeLabels =
      {nrb.getString("TIME_12_AM"), nrb.getString("TIME_1_AM"),
       nrb.getString("TIME_2_AM"), nrb.getString("TIME_3_AM"),
       nrb.getString("TIME_4_AM"), nrb.getString("TIME_5_AM"),
       nrb.getString("TIME_6_AM"), nrb.getString("TIME_7_AM"),
       nrb.getString("TIME_8_AM"), nrb.getString("TIME_9_AM"),
       nrb.getString("TIME_10_AM"), nrb.getString("TIME_11_AM"),
       nrb.getString("TIME_12_PM"), nrb.getString("TIME_1_PM"),
       nrb.getString("TIME_2_PM"), nrb.getString("TIME_3_PM"),
       nrb.getString("TIME_4_PM"), nrb.getString("TIME_5_PM"),
       nrb.getString("TIME_6_PM"), nrb.getString("TIME_7_PM"),
       nrb.getString("TIME_8_PM"), nrb.getString("TIME_9_PM"),
       nrb.getString("TIME_10_PM"), nrb.getString("TIME_11_PM")};

    for (int i = 0; i < timeLabels.length; i++)
    {
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("header", timeLabels[i]);
      list.addItem(oneRow);
    }
    data.put("rowHeader", list);

    data.put(DATE_SHOWN, dateStr);

    data.put("hasEmailAddr", HAS_EMAILS_STYLE);
    data.put("noEmailAddr", NO_BG_COLOR_STYLE);
    data.put("disabledAddr", SUSPENDED_EMAIL_STYLE);
    // Only a privileged login gets the control for picking another user.
    if (LoginUtil.isUserPrivileged(bajaContext))
    {
      data.put("showAllUsers", "true");
      data.put("showLoginUser", "false");
    }

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.getScheduleData(): OUT");

    return data;
  }

  /**
   * Returns list of available users in Enterprise Manager.
   * This list is displayed on selectUser page.
   *
   */
  public static DataObject getUsersData(RenderingContext context, String namespaceURI,
                                        String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.getUsersData(): IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    ServletContext svltCtx = (ServletContext) bajaContext
      .getService(ServletContext.class, null);
    HttpServletRequest request = (HttpServletRequest) bajaContext.getServletRequest();

    // doNull or doSearchUser stores the search prefix as a page property. An empty prefix lists
    // every user.
    String search = (String) page.getProperty("search");
    if (search == null || search.trim().length() == 0)
      search = "";

    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    String userShown = getUserShown(context);
    if (userShown == null || userShown.trim().length() == 0
        || !LoginUtil.isUserPrivileged(bajaContext))
    {
      userShown = currentOwner;
    }

    if (m_log.isDebugEnabled())
      m_log.debug("search=" + search + " " + USER_SHOWN + "=" + userShown);

    ResourceBundle crb = NLSUtil.getBundle((CommonResourceBundle.class).getName(),
                                           request);
    ResourceBundle nrb = NLSUtil.getBundle((NotifMsg.class).getName(), request);

    DictionaryData data = new DictionaryData();

    String header = nrb.getString("SEARCH_AND_SELECT_USER");
    data.put("header", header);
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));

    GenDataObjectList usersList = new GenDataObjectList(false);
    String[] userNames = getAvailableUsers(bajaContext);
    int k = 0;
    // Matching is a case-insensitive prefix test. selIndex counts only the rows that match, so it
    // is the shown user's position in the filtered list. Example: users ADMIN, BOB and BOBBY,
    // search "bo" and BOBBY shown give the rows BOB and BOBBY, with selIndex 1.
    for (int i = 0; i < userNames.length; i++)
    {
      if (userNames[i].toUpperCase().startsWith(search.toUpperCase()))
      {
        DictionaryData oneRow = new DictionaryData();
        oneRow.put("username", userNames[i]);
        if (userShown.equalsIgnoreCase(userNames[i]))
          oneRow.put("selIndex", k + "");
        usersList.addItem(oneRow);
        k++;
      }
    }

    data.put("row", usersList);

    data.put("search", search);
    data.put(USER_SHOWN, userShown);

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.getUsersData(): OUT");

    return data;
  }

  /**
   * Creates the Email Addresses page from the schedule defined for individual Email Addresses.
   *
   */
  public static DataObject getScheduleEmails(RenderingContext context, String namespaceURI,
                                             String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.getScheduleEmails(): IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = (HttpServletRequest) bajaContext.getServletRequest();

    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    String userShown = getUserShown(context);
    if (m_log.isDebugEnabled())
      m_log.debug(USER_SHOWN + "=" + userShown);
    if (userShown == null || userShown.trim().length() == 0
        || !LoginUtil.isUserPrivileged(bajaContext))
    {
      userShown = currentOwner;
    }
    if (m_log.isDebugEnabled())
      m_log.debug("currentOwner=" + currentOwner);

    ResourceBundle crb = NLSUtil.getBundle((CommonResourceBundle.class).getName(),
                                           request);
    ResourceBundle nrb = NLSUtil.getBundle((NotifMsg.class).getName(), request);

    DictionaryData data = new DictionaryData();

    String header = nrb.getString("EMAIL_ADDRESSES");
    if (!userShown.equalsIgnoreCase(currentOwner))
      header = header + " - " + userShown;

    data.put("header", header);
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));
    data.put(USER_SHOWN, userShown);

    Page page = BajaRenderingContext.getPage(context);
    // The date is a day offset from today and the time an hour from 0 to 23, both taken from the
    // cell link built in getScheduleData. Missing values default to 0, which means today at
    // midnight.
    String dateStr = (String) page.getProperty(DATE_PROPERTY);
    String timeStr = (String) page.getProperty(TIME_PROPERTY);
    if (m_log.isDebugEnabled())
      m_log.debug("dateStr=" + dateStr + " timeStr=" + timeStr);
    if (dateStr == null || dateStr.trim().length() == 0)
      dateStr = "0";
    if (timeStr == null || timeStr.trim().length() == 0)
      timeStr = "0";

    // The definition is read again from the database, not from the cache, so this page shows the
    // saved schedule rather than unsaved wizard edits.
    Object[] scheduleDef = getScheduleDefination(bajaContext, userShown);
    int duration = ((Integer) scheduleDef[0]).intValue();
    Date startDate = (Date) scheduleDef[1];
    String[][][] scheduleEmails = (String[][][]) scheduleDef[2];

    ArrayMap propMap = new ArrayMap(1);
    if (!userShown.equalsIgnoreCase(currentOwner))
      propMap.put(USER_SHOWN, userShown);

    String pageName = BajaUtil.getServletContextPath(bajaContext, "pref/schedule");

    String pageDest = PageUtil.getDestination(pageName, propMap, null);
    data.put("OKDest", pageDest);

    data.put("owner", userShown);
    data.put(USER_SHOWN, userShown);

    int dateInt = Integer.parseInt(dateStr);
    int timeInt = Integer.parseInt(timeStr);

    // This list has 25 labels and ends with the midnight label again, so hour 23 can read
    // timeLabels[24] as the end of its slot.
    String[] timeLabels =
      {nrb.getString("TIME_12_AM"), nrb.getString("TIME_1_AM"),
       nrb.getString("TIME_2_AM"), nrb.getString("TIME_3_AM"),
       nrb.getString("TIME_4_AM"), nrb.getString("TIME_5_AM"),
       nrb.getString("TIME_6_AM"), nrb.getString("TIME_7_AM"),
       nrb.getString("TIME_8_AM"), nrb.getString("TIME_9_AM"),
       nrb.getString("TIME_10_AM"), nrb.getString("TIME_11_AM"),
       nrb.getString("TIME_12_PM"), nrb.getString("TIME_1_PM"),
       nrb.getString("TIME_2_PM"), nrb.getString("TIME_3_PM"),
       nrb.getString("TIME_4_PM"), nrb.getString("TIME_5_PM"),
       nrb.getString("TIME_6_PM"), nrb.getString("TIME_7_PM"),
       nrb.getString("TIME_8_PM"), nrb.getString("TIME_9_PM"),
       nrb.getString("TIME_10_PM"), nrb.getString("TIME_11_PM"),
       nrb.getString("TIME_12_AM")};

    // An hour outside 0 to 23 is treated as midnight, which keeps both label lookups in range.
    if (timeInt < 0 || timeInt > 23)
      timeInt = 0;
    Object[] timeArgs = new Object[2];
    timeArgs[0] = timeLabels[timeInt];
    timeArgs[1] = timeLabels[timeInt + 1];
    data.put("time", MessageFormat.format(nrb.getString("TIME1_TO_TIME2"),
                                          timeArgs));

    Calendar calendar = new GregorianCalendar();

    Date today = new Date();
    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM,
                                               NLSUtil.getClientLocale(request));
    String todayStr = df.format(today);
    try
    {
      today = df.parse(todayStr);
    }
    catch (Exception e)
    {
      m_log.error(e);
    }
    // only hour, minute and second are zero
    Date thatDate = new Date(today.getTime() + dateInt * MS_PER_DAY);

    calendar.setTime(thatDate);
    int thatDateDay = calendar.get(Calendar.DAY_OF_WEEK);
    calendar.setTime(startDate);
    int startDateDay = calendar.get(Calendar.DAY_OF_WEEK);
    int thatDateIndex = 0;
    int startDateIndex = 0;
    // Turns both Calendar day values into Monday-first indexes, as getScheduleData does.
    for (int i = 0; i < DAY_OF_WEEK_VALUES.length; i++)
    {
      if (thatDateDay == DAY_OF_WEEK_VALUES[i])
        thatDateIndex = i;
      if (startDateDay == DAY_OF_WEEK_VALUES[i])
        startDateIndex = i;
    }
    if (m_log.isDebugEnabled())
      m_log.debug("thatDateIndex=" + thatDateIndex + " startDateIndex="
                  + startDateIndex);
    String[] weekDayLabels =
      {nrb.getString("MONDAY"), nrb.getString("TUESDAY"),
       nrb.getString("WEDNESDAY"), nrb.getString("THURSDAY"),
       nrb.getString("FRIDAY"), nrb.getString("SATURDAY"),
       nrb.getString("SUNDAY")};

    data.put("date", df.format(thatDate));
    data.put("day", weekDayLabels[thatDateIndex]);
    // A date before the start has no addresses. Otherwise the week comes from the same cycle
    // arithmetic as getScheduleData, so this page and the grid cell that linked here agree.
    if (thatDate.before(startDate))
    {
      data.put("emails", "");
    }
    else
    {
      int diffDays = (int) Math.round((double) (thatDate.getTime() - startDate.getTime())
                                      / MS_PER_DAY);
      int numDays = diffDays % (duration * 7);
      if (m_log.isDebugEnabled())
        m_log.debug("diffDays=" + diffDays + " numDays=" + numDays);
      int offsetDays = startDateIndex + numDays;
      if (offsetDays >= duration * 7)
        offsetDays = offsetDays - duration * 7;
      int offsetWeeks = offsetDays / 7;
      if (m_log.isDebugEnabled())
        m_log.debug("offsetDays=" + offsetDays + " offsetWeeks=" + offsetWeeks);
      String emails = scheduleEmails[offsetWeeks][thatDateIndex][timeInt];
      // the cell may have no emails
      if (emails == null)
        emails = "";
      data.put("emails", emails);
    }

    // if in disabling period, set inDisablingPeriod to "Yes", otherwise
    // set inDisablingPeriod to "No"
    Date[] disDates = (Date[]) scheduleDef[4];
    Date disableStart = disDates[0];
    Date disableEnd = disDates[1];
    // Both suspension bounds are inclusive, matching the cell styling on the schedule page.
    if (disableStart != null && disableEnd != null)
    {
      // thatDate can be before disableStart or after disableEnd;
      // thatDate is already of format 00:00:00.00
      if ((thatDate.compareTo(disableStart) >= 0)
          && (thatDate.compareTo(disableEnd) <= 0))
      {
        data.put("inDisablingPeriod", crb.getString("YES"));
      }
      else
      {
        data.put("inDisablingPeriod", crb.getString("NO"));
      }
    }
    else
    {
      data.put("inDisablingPeriod", crb.getString("NO"));
    }

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.getScheduleEmails(): OUT");

    return data;
  }

  /**
   * Creates the Schedule Time Period Page.
   *
   */
  public static DataObject getScheduleInfo(RenderingContext context, String namespaceURI,
                                           String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.getScheduleInfo(): IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    ServletContext svltCtx = (ServletContext) bajaContext
      .getService(ServletContext.class, null);
    HttpServletRequest request = (HttpServletRequest) bajaContext.getServletRequest();

    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    String userShown = getUserShown(context);
    if (userShown == null || userShown.trim().length() == 0
        || !LoginUtil.isUserPrivileged(bajaContext))
    {
      userShown = currentOwner;
    }

    ResourceBundle crb = NLSUtil.getBundle((CommonResourceBundle.class).getName(),
                                           request);
    ResourceBundle nrb = NLSUtil.getBundle((NotifMsg.class).getName(), request);

    DictionaryData data = new DictionaryData();

    String header = nrb.getString("EDIT_SCHEDULE_TIME_PERIOD");
    if (!userShown.equalsIgnoreCase(currentOwner))
      header = header + " - " + userShown;

    data.put("header", header);
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));
    data.put(USER_SHOWN, userShown);

    // doEdit puts the cache in place. When it is gone, the data is handed to
    // NotifRulesPref.handleCachedDataLoss with the schedule page destination and returned without
    // the page contents.
    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(bajaContext,
                                                                               "notifScheduleCache");
    if (cacheData == null)
    {
      NotifRulesPref.handleCachedDataLoss(bajaContext, data, getSchedulePageDest(context));
      return data;
    }
    data.put("showContents", "true");

    String duration = (String) cacheData.selectValue(null, DURATION_WEEKS);
    Date startDate = (Date) cacheData.selectValue(null, START_DATE);
    if (m_log.isDebugEnabled())
      m_log.debug("duration=" + duration + " startDate=" + startDate);
    // Without a cached duration, one week is offered as the default.
    if (duration == null || duration.trim().length() == 0)
      duration = "1";
    String replacing = (String) cacheData.selectValue(null, REPLACING);
    if (replacing != null && replacing.equals("true"))
    {
      data.put("replaceSelected", "true");
      data.put("editSelected", "false");
    }
    else
    {
      data.put("replaceSelected", "false");
      data.put("editSelected", "true");
    }

    String replaceStartDate = null;
    // SCHEDULE_NOT_DEFINED is set by doEdit, and carried forward by doContinue, doBack and
    // doBatchFillin from the notDefined parameter. With no saved schedule there is nothing to edit
    // or replace, so only the simple page is shown.
    Boolean notDefined = (Boolean) request.getAttribute("SCHEDULE_NOT_DEFINED");
    if (notDefined != null && notDefined.booleanValue())
    {
      data.put("hasOldSchedule", "false");
      data.put("showSimplePage", "true");
      data.put("notDefined", "true");
    }
    else
    {
      data.put("hasOldSchedule", "true");
      data.put("showSimplePage", "false");
      data.put("notDefined", "false");
      // doContinue sets START_DATE_EMPTY when Replace Schedule was submitted without a start date.
      // The duration typed on that attempt comes back through DURATION_ON_REPLACE, and one week is
      // used if it is blank.
      Boolean emptyStartDate = (Boolean) request.getAttribute("START_DATE_EMPTY");
      if (emptyStartDate != null && emptyStartDate.booleanValue())
      {
        data.put("replaceSelected", "true");
        data.put("editSelected", "false");
        // Replace Schedule was selected without a Start Date; keep the
        // duration entered before
        data.put("startDateEmpty", "true");
        replaceStartDate = "";
        duration = (String) request.getAttribute("DURATION_ON_REPLACE");
        if (duration == null || duration.trim().length() == 0)
          duration = "1";
      }
    }

    GenDataObjectList list = new GenDataObjectList(false);
    // Offers 1 to MAX_DURATION_WEEKS weeks. The row whose value equals duration as text is
    // preselected, so a cached value outside that range selects no row.
    for (int i = 1; i <= MAX_DURATION_WEEKS; i++)
    {
      DictionaryData oneRow = new DictionaryData();
      if (i == 1)
      {
        oneRow.put("label", nrb.getString("LABEL_1_WEEK"));
      }
      else
      {
        Object[] weekArgs = new Object[1];
        weekArgs[0] = i + "";
        oneRow.put("label", MessageFormat.format(nrb.getString("LABEL_N_WEEKS"),
                                                 weekArgs));
      }
      oneRow.put("value", i + "");
      if (duration.equals(i + ""))
      {
        oneRow.put("selected", "true");
      }
      else
      {
        oneRow.put("selected", "false");
      }
      list.addItem(oneRow);
    }
    data.put("durationData", list);

    // With no cached start, today is offered; the MEDIUM format below shows only the date part.
    if (startDate == null)
    {
      startDate = new Date();
    }

    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM,
                                               NLSUtil.getClientLocale(request));
    String startDateStr = df.format(startDate);
    if (m_log.isDebugEnabled())
      m_log.debug("startDateStr=" + startDateStr);

    // replaceStartDate is not null only when Replace Schedule is selected
    // but Start Date is not set
    if (replaceStartDate == null)
      replaceStartDate = startDateStr;

    // Both date fields get the same formatted start, unless the empty-start branch above left
    // replaceStartDate empty.
    data.put("startDate", startDateStr);
    data.put("replaceStartDate", replaceStartDate);

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.getScheduleInfo(): OUT");

    return data;
  }

  /**
   * Create the Schedule Detail Page.
   *
   */
  public static DataObject getScheduleDetails(RenderingContext context, String namespaceURI,
                                              String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.getScheduleDetails(): IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = (HttpServletRequest) bajaContext.getServletRequest();

    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    String userShown = getUserShown(context);

    if (userShown == null || userShown.trim().length() == 0
        || !LoginUtil.isUserPrivileged(context))
    {
      userShown = currentOwner;
    }

    DictionaryData data = new DictionaryData();

    Page page = BajaRenderingContext.getPage(context);

    ResourceBundle crb = NLSUtil.getBundle((CommonResourceBundle.class).getName(),
                                           request);
    ResourceBundle nrb = NLSUtil.getBundle((NotifMsg.class).getName(), request);

    String header = nrb.getString("EDIT_SCHEDULE_EMAIL_ADDR");
    if (!userShown.equalsIgnoreCase(currentOwner))
      header = header + " - " + userShown;

    data.put("header", header);
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));
    data.put(USER_SHOWN, userShown);

    // The cache is seeded by doEdit and updated by doContinue, doBatchFillin, doGoto and doBack.
    // Without it the page contents are not built.
    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(bajaContext,
                                                                               "notifScheduleCache");

    if (cacheData == null)
    {
      // Cached data is lost. Send the user back to Notification Schedule Page.
      NotifRulesPref.handleCachedDataLoss(bajaContext, data, getSchedulePageDest(context));
      return data;
    }
    data.put("showContents", "true");

    Boolean notDefined = (Boolean) request.getAttribute("SCHEDULE_NOT_DEFINED");
    if (notDefined != null && notDefined.booleanValue())
      data.put("notDefined", "true");
    else
      data.put("notDefined", "false");

    String[] weekDaysLabel =
      {nrb.getString("MONDAY"), nrb.getString("TUESDAY"),
       nrb.getString("WEDNESDAY"), nrb.getString("THURSDAY"),
       nrb.getString("FRIDAY"), nrb.getString("SATURDAY"),
       nrb.getString("SUNDAY")};
    String duration = (String) cacheData.selectValue(null, DURATION_WEEKS);
    Date startDate = (Date) cacheData.selectValue(null, START_DATE);
    String currentWeekStr = (String) cacheData.selectValue(null, CURRENT_WEEK);
    String startTimeStr = (String) cacheData.selectValue(null, START_TIME);
    String endTimeStr = (String) cacheData.selectValue(null, END_TIME);
    String batchEmails = (String) cacheData.selectValue(null, BATCH_EMAILS);
    String daysValueStr = (String) cacheData.selectValue(null, DAYS_VALUE);
    String weeksValueStr = (String) cacheData.selectValue(null, WEEKS_VALUE);
    String[][][] scheduleEmails = (String[][][]) cacheData.selectValue(null, SCHEDULE_EMAILS);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("duration=" + duration + " startDate=" + startDate + " currentWeekStr="
                  + currentWeekStr);
      m_log.debug("startTimeStr=" + startTimeStr + " endTimeStr=" + endTimeStr
                  + " batchEmails=" + batchEmails);
      m_log.debug("daysValueStr=" + daysValueStr + " weeksValueStr=" + weeksValueStr
                  + " scheduleEmails=" + scheduleEmails + " " + USER_SHOWN + "="
                  + userShown);
    }

    data.put("header", header);
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));

    // doBatchFillin sets BATCH_FILLIN_ERR to its newline-separated validation messages when the
    // fill-in input is rejected.
    String batchFillinErr = (String) request.getAttribute(BATCH_FILLIN_ERR);
    if (batchFillinErr != null && batchFillinErr.trim().length() > 0)
    {
      data.put("batchErrOccurred", "true");
      data.put("batchFillinErr", batchFillinErr);
    }
    // The duration and start date are set by doEdit and doContinue. Without them no grid can be
    // laid out, so the page is handled like a lost cache.
    if (duration == null || duration.trim().length() == 0 || startDate == null)
    {
      // cached schedule is incomplete
      NotifRulesPref.handleCachedDataLoss(bajaContext, data, getSchedulePageDest(context));
      return data;
    }

    if (duration.equals("1"))
    {
      data.put("duration", nrb.getString("LABEL_1_WEEK"));
      data.put("showWeeks", "false");
    }
    else
    {
      Object[] weekArgs = new Object[1];
      weekArgs[0] = duration + "";
      data.put("duration", MessageFormat.format(nrb
        .getString("LABEL_N_WEEKS"), weekArgs));
      data.put("showWeeks", "true");
    }
    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM,
                                               NLSUtil.getClientLocale(request));
    String startDateStr = df.format(startDate);
    if (m_log.isDebugEnabled())
      m_log.debug("startDateStr=" + startDateStr);
    data.put("startDate", startDateStr);

    // The batch fill-in hours default to 9 and 17 until a fill-in has been submitted and cached.
    if (startTimeStr == null || startTimeStr.trim().length() == 0)
      startTimeStr = "9";
    if (endTimeStr == null || endTimeStr.trim().length() == 0)
      endTimeStr = "17";

    int startTime = Integer.parseInt(startTimeStr);
    int endTime = Integer.parseInt(endTimeStr);

    String startAMPM = TIME_AM;
    String endAMPM = TIME_AM;
    // Converts the cached 24-hour values to the form's 12-hour values: 0 becomes 12 am, 12 stays
    // 12 pm, and 13 to 23 drop 12 and become pm. Example: the default end of 17 shows as 5 pm.
    // doBatchFillin reverses this conversion.
    if (startTime == 0)
    {
      startTime = 12;
    }
    else if (startTime == 12)
    {
      startAMPM = TIME_PM;
    }
    else if (startTime > 12)
    {
      startTime -= 12;
      startAMPM = TIME_PM;
    }
    if (endTime == 0)
    {
      endTime = 12;
    }
    else if (endTime == 12)
    {
      endAMPM = TIME_PM;
    }
    else if (endTime > 12)
    {
      endTime -= 12;
      endAMPM = TIME_PM;
    }

    if (startAMPM.equals(TIME_AM))
    {
      data.put("startAM", "true");
      data.put("startPM", "false");
    }
    else
    {
      data.put("startAM", "false");
      data.put("startPM", "true");
    }

    if (endAMPM.equals(TIME_AM))
    {
      data.put("endAM", "true");
      data.put("endPM", "false");
    }
    else
    {
      data.put("endAM", "false");
      data.put("endPM", "true");
    }

    GenDataObjectList startTimeList = new GenDataObjectList(false);
    GenDataObjectList endTimeList = new GenDataObjectList(false);
    // Both drop-downs list 1:00 to 12:00, and the hour converted above is preselected.
    for (int i = 1; i <= 12; i++)
    {
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("label", i + ":00");
      oneRow.put("value", i + "");
      oneRow.put("selected", (i == startTime) ? "true" : "false");
      startTimeList.addItem(oneRow);

      oneRow = new DictionaryData();
      oneRow.put("label", i + ":00");
      oneRow.put("value", i + "");
      oneRow.put("selected", (i == endTime) ? "true" : "false");
      endTimeList.addItem(oneRow);
    }
    data.put("startTime", startTimeList);
    data.put("endTime", endTimeList);

    // The first visit has no batch field value, so it is prefilled with every known address joined
    // by ", ", or left empty when there are none.
    if (batchEmails == null)
    {
      ArrayList emailAddresses = (ArrayList) cacheData.selectValue(null,
                                                                   EMAIL_ADDRESSES);
      if (emailAddresses != null)
      {
        for (int i = 0; i < emailAddresses.size(); i++)
        {
          Object[] emailAddrFormat = (Object[]) emailAddresses.get(i);
          String emailAddr = (String) emailAddrFormat[0];
          if (batchEmails == null)
          {
            batchEmails = emailAddr;
          }
          else
          {
            batchEmails = batchEmails + ", " + emailAddr;
          }
        }
      }
      if (batchEmails == null)
        batchEmails = "";
    }
    data.put("batchEmails", batchEmails);
    // userShown passes through escapeScript because it is placed inside a single-quoted string in
    // the handler script.
    data.put("batchScript", "window.myData = 'batchEmail'; openWindow(window, '"
                            + "selectEmail$userName=" + escapeScript(userShown)
                            + "', 'lovWindow', {width:500, height:430}"
                            + ", true, 'dialog', myCallBack); return false;");
    // Each day box is checked when its bit is set in the cached mask. Example: a mask of 17 checks
    // Monday (1) and Friday (16).
    if (daysValueStr == null)
      daysValueStr = "0";
    int daysValue = Integer.parseInt(daysValueStr);
    GenDataObjectList daysList = new GenDataObjectList(false);
    // note that weekDaysLabel is reusing the weekDaysLabel defined in the beginning of the method
    for (int i = 0; i < weekDaysLabel.length; i++)
    {
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("name", "day" + i);
      oneRow.put("text", weekDaysLabel[i]);
      oneRow.put("value", VALUES[i] + "");
      oneRow.put("checked", ((VALUES[i] & daysValue) != 0) ? "true" : "false");
      daysList.addItem(oneRow);
    }
    data.put("days", daysList);

    if (weeksValueStr == null)
      weeksValueStr = "0";
    if (currentWeekStr == null)
      currentWeekStr = "0";
    int numWeeks = Integer.parseInt(duration);
    int weeksValue = Integer.parseInt(weeksValueStr);
    int currentWeek = Integer.parseInt(currentWeekStr);
    GenDataObjectList weeksList = new GenDataObjectList(false);
    GenDataObjectList viewWeeks = new GenDataObjectList(false);
    // Each week gets a checkbox whose value is its bit in VALUES, and an entry in the week
    // selector whose value is its index. The selector preselects the week currently on screen.
    for (int i = 0; i < numWeeks; i++)
    {
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("name", "week" + i);
      Object[] weekArgs = new Object[1];
      weekArgs[0] = (i + 1) + "";
      oneRow.put("text", MessageFormat.format(nrb.getString("LABEL_WEEK_N"),
                                              weekArgs));
      oneRow.put("value", VALUES[i] + "");
      oneRow.put("checked", ((VALUES[i] & weeksValue) != 0) ? "true" : "false");
      weeksList.addItem(oneRow);

      // entry for the week selector
      oneRow = new DictionaryData();
      oneRow.put("name", "week" + i);
      oneRow.put("text", MessageFormat.format(nrb.getString("LABEL_WEEK_N"),
                                              weekArgs));
      oneRow.put("value", "" + i);
      oneRow.put("selected", (i == currentWeek) ? "true" : "false");
      viewWeeks.addItem(oneRow);
    }
    data.put("weeks", weeksList);
    data.put("viewWeeks", viewWeeks);

    GenDataObjectList list = new GenDataObjectList(false);
    // Only the current week's grid is rendered. Each cell's script passes the week, the
    // Monday-first day index and the hour to the email picker, and myData names the form field
    // "scheduleTable:<day>:<hour>" that setCurrentWeekEmails later reads back.
    for (int i = 0; i < 24; i++)
    {
      DictionaryData oneRow = new DictionaryData();
      for (int j = 0; j < LOV_WEEKDAY_NAMES.length; j++)
      {
        // pass in the week, date, time context
        oneRow.put(LOV_WEEKDAY_NAMES[j] + "Script",
                   "window.myData = 'scheduleTable:" + LOV_WEEKDAY_NAMES[j] + ":" + i
                     + "'; openWindow(window, '" + "selectEmail$userName=" + escapeScript(userShown) + "$"
                     + WEEK_PROPERTY + "=" + currentWeek
                     + "$" + DATE_PROPERTY + "=" + j
                     + "$" + TIME_PROPERTY + "=" + i
                     + "', 'lovWindow', {width:450, height:400}"
                     + ", true, 'dialog', myCallBack); return false;");
        String emails = scheduleEmails[currentWeek][j][i];
        if (emails == null)
        {
          emails = "";
        }
        oneRow.put(LOV_WEEKDAY_NAMES[j] + "Emails", emails);
      }
      list.addItem(oneRow);
    }
    data.put("row", list);

    list = new GenDataObjectList(false);
    String[] timeLabels =
      {nrb.getString("TIME_12_AM"), nrb.getString("TIME_1_AM"),
       nrb.getString("TIME_2_AM"), nrb.getString("TIME_3_AM"),
       nrb.getString("TIME_4_AM"), nrb.getString("TIME_5_AM"),
       nrb.getString("TIME_6_AM"), nrb.getString("TIME_7_AM"),
       nrb.getString("TIME_8_AM"), nrb.getString("TIME_9_AM"),
       nrb.getString("TIME_10_AM"), nrb.getString("TIME_11_AM"),
       nrb.getString("TIME_12_PM"), nrb.getString("TIME_1_PM"),
       nrb.getString("TIME_2_PM"), nrb.getString("TIME_3_PM"),
       nrb.getString("TIME_4_PM"), nrb.getString("TIME_5_PM"),
       nrb.getString("TIME_6_PM"), nrb.getString("TIME_7_PM"),
       nrb.getString("TIME_8_PM"), nrb.getString("TIME_9_PM"),
       nrb.getString("TIME_10_PM"), nrb.getString("TIME_11_PM")};

    for (int i = 0; i < timeLabels.length; i++)
    {
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("header", timeLabels[i]);
      list.addItem(oneRow);
    }
    data.put("rowHeader", list);

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.getScheduleDetails(): OUT");

    return data;
  }

  /**
   * Creates the select Email Address popup window when clicking on the Select Button
   * on Schedule Details Page.
   *
   */
  public static DataObject getAvailableEmails(RenderingContext context, String namespaceURI,
                                              String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifRulesPref.getAvailableEmails(): IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = (HttpServletRequest) bajaContext.getServletRequest();

    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    String userShown = getUserShown(context);
    if (userShown == null || userShown.trim().length() == 0
        || !LoginUtil.isUserPrivileged(bajaContext))
    {
      userShown = currentOwner;
    }

    ResourceBundle crb = NLSUtil.getBundle((CommonResourceBundle.class).getName(),
                                           request);
    ResourceBundle nrb = NLSUtil.getBundle((NotifMsg.class).getName(), request);

    DictionaryData data = new DictionaryData();

    String header = nrb.getString("SELECT_EMAIL_ADDRESS");
    data.put("header", header);
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));
    data.put(USER_SHOWN, userShown);

    DictionaryData cachedInfo = (DictionaryData) NotifRulesPref.getCachedObject(bajaContext,
                                                                                "notifScheduleCache");
    if (cachedInfo == null)
    {
      NotifRulesPref.handleCachedDataLoss(bajaContext, data, getSchedulePageDest(context));
      return data;
    }

    // Email addresses configured for userShown: an ArrayList of Object[], each
    // holding the email address (String) and its type (Integer), where 5 means
    // "Short Format" and any other value "Long Format".
    ArrayList emailAddresses = (ArrayList) cachedInfo.selectValue(null, EMAIL_ADDRESSES);
    // The address list is put in the cache by doEdit. Without it there is nothing to choose from,
    // so the page is handled like a lost cache.
    if (emailAddresses == null)
    {
      // ideally, user should not get here
      NotifRulesPref.handleCachedDataLoss(bajaContext, data, getSchedulePageDest(context));
      return data;
    }

    if (m_log.isDebugEnabled())
      m_log.debug(EMAIL_ADDRESSES + "=" + emailAddresses);

    // pick up week, date, and time parameters; they may be missing
    Page page = BajaRenderingContext.getPage(context);
    int week = -1;
    int date = -1;
    int time = -1;

    // The three values are parsed in order. A missing or non-numeric value stops the parsing,
    // leaving it and any later values at -1, which the range check below treats as no cell given.
    try
    {
      week = Integer.parseInt((String) page.getProperty(WEEK_PROPERTY));
      date = Integer.parseInt((String) page.getProperty(DATE_PROPERTY));
      time = Integer.parseInt((String) page.getProperty(TIME_PROPERTY));
    }
    catch (Exception e)
    {
    }

    if (m_log.isDebugEnabled())
      m_log.debug("week=" + week + " date=" + date + " time=" + time);

    HashMap selectedEmailsMap = new HashMap();
    boolean allSelected = false;
    // These bounds match the size of every grid built in this class, so an index taken from the
    // request stays inside the array.
    if (week >= 0 && week < MAX_DURATION_WEEKS && date >= 0 && date < 7
        && time >= 0 && time < 24)
    {
      // using -1 as an indicator that the week, date and time
      // are not passed in
      String[][][] scheduleEmails = (String[][][]) cachedInfo.selectValue(null,
                                                                          SCHEDULE_EMAILS);
      if (m_log.isDebugEnabled())
        m_log.debug("scheduleEmails=" + scheduleEmails);
      if (scheduleEmails != null)
      {
        String selectedEmails = scheduleEmails[week][date][time];
        if (selectedEmails == null)
          selectedEmails = "";

        if (m_log.isDebugEnabled())
          m_log.debug("selectedEmails=" + selectedEmails);

        // selectedEmails has format email1, email2, ..., en.
        StringTokenizer seToken = new StringTokenizer(selectedEmails, EMAIL_ADDR_SEP);
        // Tokens are trimmed, but the lookup further down is exact, so an address stored in a
        // different case from the one in the cell is not preselected.
        while (seToken != null && seToken.hasMoreTokens())
        {
          String addr = seToken.nextToken().trim();
          selectedEmailsMap.put(addr, "true");
        }
      }

      // An empty cell, or no cell at all, preselects every address.
      if (selectedEmailsMap.size() == 0)
        allSelected = true;
    }
    else
    {
      allSelected = true;
    }

    if (m_log.isDebugEnabled())
      m_log.debug("selectedEmailsMap.size()=" + selectedEmailsMap.size());

    GenDataObjectList selectedList = new GenDataObjectList(false);
    for (int i = 0; i < emailAddresses.size(); i++)
    {
      Object[] emailAddrFormat = (Object[]) emailAddresses.get(i);
      String emailFormat = nrb.getString("LONG_FORMAT");
      Integer emailType = (Integer) emailAddrFormat[1];
      // Address type 5 is shown as short format and every other type as long; handleInvalidEmails
      // uses the same value 5 for short.
      if (emailType.intValue() == 5)
        emailFormat = nrb.getString("SHORT_FORMAT");

      DictionaryData rowData = new DictionaryData();
      rowData.put("email", (String) emailAddrFormat[0]);
      rowData.put("format", emailFormat);
      if (allSelected || selectedEmailsMap.containsKey(((String) emailAddrFormat[0])))
      {
        rowData.put("isSelected", "true");
      }
      else
      {
        rowData.put("isSelected", "false");
      }
      selectedList.addItem(rowData);
    }

    data.put("emails", selectedList);

    if (m_log.isDebugEnabled())
      m_log.debug("NotifRulesPref.getAvailableEmails(): OUT");

    return data;
  }

  /**
   * Creates the Edit Suspended Email Notification Page.
   *
   */
  public static DataObject getDisablingPeriodInfo(RenderingContext context,
                                                  String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.getDisablingPeriodInfo(): IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext svltCtx = (ServletContext) bajaContext
      .getService(ServletContext.class, null);
    HttpServletRequest request = (HttpServletRequest) bajaContext.getServletRequest();
    DictionaryData data = new DictionaryData();

    ResourceBundle crb = NLSUtil.getBundle((CommonResourceBundle.class).getName(),
                                           request);
    ResourceBundle nrb = NLSUtil.getBundle((NotifMsg.class).getName(), request);

    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    String userShown = getUserShown(context);
    if (userShown == null || userShown.trim().length() == 0
        || !LoginUtil.isUserPrivileged(bajaContext))
    {
      userShown = currentOwner;
    }
    if (m_log.isDebugEnabled())
      m_log.debug("currentOwner=" + currentOwner);

    // The dates arrive as request attributes, either from doView with the saved suspension or from
    // doApplyDisablingPeriod with the dates just entered. When neither is present the fields are
    // left empty.
    Date startDate = (Date) request.getAttribute(SUSPENDED_START_DATE);
    Date endDate = (Date) request.getAttribute(SUSPENDED_END_DATE);
    if (m_log.isDebugEnabled())
      m_log.debug("startDate=" + startDate + " endDate=" + endDate + " "
                  + USER_SHOWN + "=" + userShown);

    String header = nrb.getString("EDIT_SUSPENDED_NOTIF");
    if (!userShown.equalsIgnoreCase(currentOwner))
      header = header + " - " + userShown;

    data.put("header", header);
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));
    data.put(USER_SHOWN, userShown);

    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM,
                                               NLSUtil.getClientLocale(request));

    if (startDate != null)
    {
      data.put("startDate", df.format(startDate));
    }
    else
    {
      data.put("startDate", "");
    }
    if (endDate != null)
    {
      data.put("endDate", df.format(endDate));
    }
    else
    {
      data.put("endDate", "");
    }

    Boolean disablePeriodErr = (Boolean) request.getAttribute(SUSPENDED_NOTIF_ERR);
    if (m_log.isDebugEnabled())
      m_log.debug("disablePeriodErr=" + disablePeriodErr);
    // doApplyDisablingPeriod sets this flag when one date is missing, a date cannot be parsed, or
    // the start is after the end.
    if (disablePeriodErr != null && disablePeriodErr.booleanValue())
    {
      data.put("disablePeriodErr", "true");
    }

    // Cancel goes back to Notification Schedule Page
    data.put("cancelDest", getSchedulePageDest(context));

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.getDisablingPeriodInfo(): OUT");

    return data;
  }

  /**
   * Creates the contents of Schedule View (Current or "week N") Page.
   * This page has the same UI as Schedule Details Page, but the UI elements
   * are read only. No user input is permitted.
   *
   */
  public static DataObject getScheduleViewData(RenderingContext context,
                                               String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.getScheduleViewData(): IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    HttpServletRequest request = (HttpServletRequest) bajaContext.getServletRequest();

    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);

    ResourceBundle crb = NLSUtil.getBundle((CommonResourceBundle.class).getName(),
                                           request);
    ResourceBundle nrb = NLSUtil.getBundle((NotifMsg.class).getName(), request);

    DictionaryData data = new DictionaryData();

    String header = nrb.getString("VIEW_NOTIFICATION_SCHEDULE");

    String userShown = getUserShown(context);
    if (userShown == null || userShown.trim().length() == 0
        || !LoginUtil.isUserPrivileged(bajaContext))
    {
      userShown = currentOwner;
    }
    if (!userShown.equalsIgnoreCase(currentOwner))
      header = header + " - " + userShown;

    data.put("header", header);
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));
    data.put(USER_SHOWN, userShown);

    Object[] scheduleDef = null;
    int duration = 1;
    String[][][] scheduleEmails = null;
    Date startDate = null;
    String updatedBy = null;
    Date updatedTime = null;
    DictionaryData cacheData = null;
    // A week property means the request came from doGotoForView, so the schedule is read from the
    // cache. Otherwise doView has put the freshly loaded definition in the request, and week 0 is
    // shown.
    String currentWeekStr = (String) page.getProperty(WEEK_PROPERTY);
    if (m_log.isDebugEnabled())
      m_log.debug("currentWeekStr=" + currentWeekStr);
    if (currentWeekStr != null && currentWeekStr.trim().length() != 0)
    {
      // a week was selected on this page; the schedule data is already cached
      cacheData = (DictionaryData) NotifRulesPref.getCachedObject(bajaContext,
                                                                  "notifScheduleCache");
      if (cacheData == null)
      {
        NotifRulesPref.handleCachedDataLoss(bajaContext, data, getSchedulePageDest(context));
        return data;
      }
      duration = Integer.parseInt((String) cacheData.selectValue(null, DURATION_WEEKS));
      scheduleEmails = (String[][][]) cacheData.selectValue(null, SCHEDULE_EMAILS);
      startDate = (Date) cacheData.selectValue(null, START_DATE);
      updatedBy = (String) cacheData.selectValue(null, UPDATED_BY);
      updatedTime = (Date) cacheData.selectValue(null, UPDATED_TIME);
    }
    else
    {
      currentWeekStr = "0";
      scheduleDef = (Object[]) request.getAttribute("scheduleDef");
      duration = ((Integer) scheduleDef[0]).intValue();
      startDate = (Date) scheduleDef[1];
      scheduleEmails = (String[][][]) scheduleDef[2];
      updatedBy = (String) scheduleDef[5];
      updatedTime = (Date) scheduleDef[6];

      // cache the schedule so that other weeks can be viewed
      if (duration > 1)
      {
        cacheData = new DictionaryData();
        cacheData.put(DURATION_WEEKS, ((Integer) scheduleDef[0]).intValue() + "");
        cacheData.put(START_DATE, (Date) scheduleDef[1]);
        cacheData.put(SCHEDULE_EMAILS, (String[][][]) scheduleDef[2]);
        cacheData.put(EMAIL_ADDRESSES, (ArrayList) scheduleDef[3]);
        cacheData.put(SUSPENDED_DATES, (Date[]) scheduleDef[4]);
        cacheData.put(UPDATED_BY, (String) scheduleDef[5]);
        cacheData.put(UPDATED_TIME, (Date) scheduleDef[6]);
      }
    }
    data.put("showContents", "true");
    int currentWeek = 0;
    try
    {
      currentWeek = Integer.parseInt(currentWeekStr);
    }
    catch (NumberFormatException e)
    {
      m_log.error(e);
    }
    // Any week index outside the duration or the grid, or one that cannot be parsed, falls back to
    // week 0.
    if (currentWeek < 0 || currentWeek >= duration
        || scheduleEmails == null || currentWeek >= scheduleEmails.length)
      currentWeek = 0;

    if (m_log.isDebugEnabled())
    {
      m_log.debug("duration=" + duration + " startDate=" + startDate);
      m_log.debug("updatedBy=" + updatedBy + " updatedTime=" + updatedTime);
    }

    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM,
                                               NLSUtil.getClientLocale(request));
    DateFormat dtf = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG,
                                                    NLSUtil.getClientLocale(request));

    // Builds the duration label the same way as the other pages, using the singular label for one
    // week.
    if (duration == 1)
    {
      data.put("duration", nrb.getString("LABEL_1_WEEK"));
    }
    else
    {
      Object[] weekArgs = new Object[1];
      weekArgs[0] = duration + "";
      data.put("duration", MessageFormat.format(nrb
        .getString("LABEL_N_WEEKS"), weekArgs));
    }
    data.put("startDate", df.format(startDate));
    data.put(UPDATED_BY, updatedBy);
    data.put(UPDATED_TIME, dtf.format(updatedTime));

    // in case duration > 1, we do allow the user to view other weeks
    if (duration > 1)
    {
      GenDataObjectList viewWeeks = new GenDataObjectList(false);
      for (int i = 0; i < duration; i++)
      {
        DictionaryData oneRow = new DictionaryData();
        oneRow.put("name", "week" + i);
        Object[] weekArgs = new Object[1];
        weekArgs[0] = (i + 1) + "";
        oneRow.put("text", MessageFormat.format(nrb.getString("LABEL_WEEK_N"),
                                                weekArgs));
        oneRow.put("value", "" + i);
        oneRow.put("selected", (i == currentWeek) ? "true" : "false");
        viewWeeks.addItem(oneRow);
      }
      data.put("viewWeeks", viewWeeks);
      data.put("showWeeks", "true");
    }

    GenDataObjectList list = new GenDataObjectList(false);
    for (int i = 0; i < 24; i++)
    {
      DictionaryData oneRow = new DictionaryData();
      for (int j = 0; j < LOV_WEEKDAY_NAMES.length; j++)
      {
        String emails = scheduleEmails[currentWeek][j][i];
        if (emails == null)
        {
          emails = "";
        }
        oneRow.put(LOV_WEEKDAY_NAMES[j] + "Emails", emails);
      }
      list.addItem(oneRow);
    }
    data.put("row", list);

    String[] weekDayLabels =
      {nrb.getString("MONDAY"), nrb.getString("TUESDAY"),
       nrb.getString("WEDNESDAY"), nrb.getString("THURSDAY"),
       nrb.getString("FRIDAY"), nrb.getString("SATURDAY"),
       nrb.getString("SUNDAY")};
    list = new GenDataObjectList(false);
    for (int i = 0; i < DAY_OF_WEEK_VALUES.length; i++)
    {
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("colLabel", weekDayLabels[i]);
      list.addItem(oneRow);
    }
    data.put("colLabels", list);

    list = new GenDataObjectList(false);
    String[] timeLabels =
      {nrb.getString("TIME_12_AM"), nrb.getString("TIME_1_AM"),
       nrb.getString("TIME_2_AM"), nrb.getString("TIME_3_AM"),
       nrb.getString("TIME_4_AM"), nrb.getString("TIME_5_AM"),
       nrb.getString("TIME_6_AM"), nrb.getString("TIME_7_AM"),
       nrb.getString("TIME_8_AM"), nrb.getString("TIME_9_AM"),
       nrb.getString("TIME_10_AM"), nrb.getString("TIME_11_AM"),
       nrb.getString("TIME_12_PM"), nrb.getString("TIME_1_PM"),
       nrb.getString("TIME_2_PM"), nrb.getString("TIME_3_PM"),
       nrb.getString("TIME_4_PM"), nrb.getString("TIME_5_PM"),
       nrb.getString("TIME_6_PM"), nrb.getString("TIME_7_PM"),
       nrb.getString("TIME_8_PM"), nrb.getString("TIME_9_PM"),
       nrb.getString("TIME_10_PM"), nrb.getString("TIME_11_PM")};

    for (int i = 0; i < timeLabels.length; i++)
    {
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("header", timeLabels[i]);
      list.addItem(oneRow);
    }
    data.put("rowHeader", list);

    data.put("okDest", getSchedulePageDest(context));

    // Stores the cache built above, or stores back the one that was read, so that later week
    // selections through doGotoForView find it.
    if (cacheData != null)
      NotifRulesPref.setCachedObject(bajaContext, "notifScheduleCache",
                                     cacheData, Long.MAX_VALUE);

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.getScheduleViewData(): OUT");

    return data;
  }

  /**
   * Creates contents for Invalid Email Address Page.
   *
   */
  public static DataObject getInvalidEmails(RenderingContext context, String namespaceURI,
                                            String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.getInvalidEmails(): IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    ServletContext svltCtx = (ServletContext) bajaContext
      .getService(ServletContext.class, null);
    HttpServletRequest request = (HttpServletRequest) bajaContext.getServletRequest();

    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    String userShown = getUserShown(context);
    if (userShown == null || userShown.trim().length() == 0
        || !LoginUtil.isUserPrivileged(bajaContext))
    {
      userShown = currentOwner;
    }

    ResourceBundle crb = NLSUtil.getBundle((CommonResourceBundle.class).getName(),
                                           request);
    ResourceBundle nrb = NLSUtil.getBundle((NotifMsg.class).getName(), request);

    DictionaryData data = new DictionaryData();

    String header = nrb.getString("INVALID_EMAIL_ADDRESSES");
    data.put("header", header);
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));
    data.put(USER_SHOWN, userShown);

    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(bajaContext,
                                                                               "notifScheduleCache");
    if (cacheData == null)
    {
      NotifRulesPref.handleCachedDataLoss(bajaContext, data, getSchedulePageDest(context));
      return data;
    }
    data.put("showContents", "true");

    // doFinish builds this map of unknown addresses before it routes the user to this page.
    HashMap invalidEmailsMap = (HashMap) cacheData.selectValue(null, INVALID_EMAILS_MAP);
    String duration = (String) cacheData.selectValue(null, DURATION_WEEKS);
    int numWeeks = Integer.parseInt(duration);
    if (m_log.isDebugEnabled())
      m_log.debug(INVALID_EMAILS_MAP + "=" + invalidEmailsMap);

    String[] weekDaysLabel =
      {nrb.getString("MONDAY"), nrb.getString("TUESDAY"),
       nrb.getString("WEDNESDAY"), nrb.getString("THURSDAY"),
       nrb.getString("FRIDAY"), nrb.getString("SATURDAY"),
       nrb.getString("SUNDAY")};

    String[] timeLabels =
      {nrb.getString("TIME_12_AM"), nrb.getString("TIME_1_AM"),
       nrb.getString("TIME_2_AM"), nrb.getString("TIME_3_AM"),
       nrb.getString("TIME_4_AM"), nrb.getString("TIME_5_AM"),
       nrb.getString("TIME_6_AM"), nrb.getString("TIME_7_AM"),
       nrb.getString("TIME_8_AM"), nrb.getString("TIME_9_AM"),
       nrb.getString("TIME_10_AM"), nrb.getString("TIME_11_AM"),
       nrb.getString("TIME_12_PM"), nrb.getString("TIME_1_PM"),
       nrb.getString("TIME_2_PM"), nrb.getString("TIME_3_PM"),
       nrb.getString("TIME_4_PM"), nrb.getString("TIME_5_PM"),
       nrb.getString("TIME_6_PM"), nrb.getString("TIME_7_PM"),
       nrb.getString("TIME_8_PM"), nrb.getString("TIME_9_PM"),
       nrb.getString("TIME_10_PM"), nrb.getString("TIME_11_PM"),
       nrb.getString("TIME_12_AM")};

    GenDataObjectList list = new GenDataObjectList(false);
    // Rows follow the HashMap's iteration order, which is not sorted by address.
    Iterator keys = invalidEmailsMap.keySet().iterator();
    while (keys.hasNext())
    {
      String addr = (String) keys.next();
      Object[] invalidEmailData = (Object[]) invalidEmailsMap.get(addr);
      // timeSlots is a vector of int[] elements
      Vector timeSlots = (Vector) invalidEmailData[1];

      if (m_log.isDebugEnabled())
        m_log.debug("addr=" + addr + " timeSlots.size()=" + timeSlots.size());

      DictionaryData oneRow = new DictionaryData();
      oneRow.put("email", addr);
      int totalSlots = timeSlots.size();
      // Example with MAX_SLOTS_SHOWN 3: two slots show two columns and hide the third, three slots
      // show all three, and five slots show two slots followed by "+3 others".
      int slotsNotShown = totalSlots - MAX_SLOTS_SHOWN;

      for (int i = 0; i < MAX_SLOTS_SHOWN; i++)
      {
        if (i >= totalSlots)
        {
          // if total time slots is less than 3, not all 3 slots are displayed
          // in GUI
          oneRow.put("showSlot" + i, "false");
        }
        else if (slotsNotShown > 0 && i == MAX_SLOTS_SHOWN - 1)
        {
          oneRow.put("showSlot" + i, "true");
          Object[] slotArgs = new Object[1];
          // The count includes the slot this column would have shown, so it is totalSlots - 2 when
          // the limit is 3.
          slotArgs[0] = (totalSlots - i) + "";
          oneRow.put("slot" + i, MessageFormat.format(nrb
            .getString("PLUS_N_OTHERS"), slotArgs));
        }
        else
        {
          int[] val = (int[]) timeSlots.elementAt(i);
          String errorMsg = "";
          if (numWeeks > 1)
          {
            Object[] weekArgs = new Object[1];
            weekArgs[0] = (val[0] + 1) + "";
            errorMsg = errorMsg + MessageFormat.format(nrb
              .getString("LABEL_WEEK_N"), weekArgs)
                       + " ";
          }

          // val holds {week, day, hour}. The week label is prefixed only for schedules longer than
          // one week.
          errorMsg = errorMsg + weekDaysLabel[val[1]] + " " + timeLabels[val[2]] + "; ";
          oneRow.put("showSlot" + i, "true");
          oneRow.put("slot" + i, errorMsg);
        }
      }

      list.addItem(oneRow);
    }

    data.put("emails", list);

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.getInvalidEmails(): OUT");

    return data;
  }

  /**
   * Cancel from Notification Schedule Page.
   * Should go back to Notification Rules Preferences Page.
   *
   */
  public static EventResult doCancel(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doCancel(): IN");

    // Clears any wizard state so an abandoned edit leaves nothing cached, then shows the schedule
    // page for the same user.
    Page newPage = new Page("pref/schedule");

    // clear the cached schedule
    NotifRulesPref.resetCachedObject(context, "notifScheduleCache");

    String userShown = (String) event.getParameter(USER_SHOWN);
    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    if (userShown == null || userShown.trim().length() == 0
        || !LoginUtil.isUserPrivileged(context))
    {
      userShown = currentOwner;
    }
    HttpServletRequest request = (HttpServletRequest) context.getServletRequest();
    request.setAttribute(USER_SHOWN, userShown);

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doCancel(): OUT");

    return doNull(context, newPage, event);
  }

  /**
   * Edit from Notification Schedule Page.
   * Shows Schedule Time Period Page.
   *
   */
  public static EventResult doEdit(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doEdit(): IN");

    HttpServletRequest request = (HttpServletRequest) context.getServletRequest();

    Page newPage = new Page("pref/scheduleInfo");
    String userShown = "";

    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    // A USER_SHOWN request attribute means doChangeUser has already accepted the user and called
    // back into this method. Only without that attribute are the parameter and userChoice read,
    // which keeps that round trip from repeating.
    userShown = (String) request.getAttribute(USER_SHOWN);
    if (userShown == null || userShown.trim().length() == 0)
    {
      userShown = (String) event.getParameter(USER_SHOWN);
      if (userShown == null || userShown.trim().length() == 0
          || !LoginUtil.isUserPrivileged(context))
      {
        userShown = currentOwner;
      }
      request.setAttribute(USER_SHOWN, userShown);

      // directly from Notification Schedule Page
      String userInput = (String) event.getParameter("userChoice");
      // A privileged login that typed a different user into userChoice switches users first.
      // NEXT_ACTION makes doChangeUser return to this method afterwards.
      if (userInput != null && userInput.trim().length() > 0
          && LoginUtil.isUserPrivileged(context) && (!userInput.equalsIgnoreCase(userShown)))
      {
        if (m_log.isDebugEnabled())
          m_log.debug("change the user first");
        request.setAttribute(NEXT_ACTION, "doEdit");
        return NotifScheduleData.doChangeUser(context, page, event);
      }
    }

    // Any earlier wizard state is discarded before the schedule is loaded again from the database.
    NotifRulesPref.resetCachedObject(context, "notifScheduleCache");

    Object[] scheduleDef = getScheduleDefination(context, userShown);
    // With no saved schedule, the wizard starts from one week beginning today at midnight and
    // marks the request so that the time period page shows its simple form.
    if (scheduleDef[1] == null)
    {
      // Schedule is not defined yet
      request.setAttribute("SCHEDULE_NOT_DEFINED", Boolean.TRUE);
      // Set Duration default
      scheduleDef[0] = new Integer(1);
      // Set the default Start Date value as Today
      Date startDate = new Date();

      DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM,
                                                 NLSUtil.getClientLocale(request));
      String startDateStr = df.format(startDate);
      try
      {
        // drop the time of day
        startDate = df.parse(startDateStr);
      }
      catch (Exception e)
      {
        m_log.error(e);
      }

      scheduleDef[1] = startDate;
    }

    ArrayList emailAddresses = (ArrayList) scheduleDef[3];
    // Editing needs at least one address to schedule. Without any, the current page is rendered
    // again with NO_EMAIL_ERR, and the schedule page explains the error.
    if (emailAddresses == null || emailAddresses.size() == 0)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("no email addresses set");
      request.setAttribute(NO_EMAIL_ERR, Boolean.TRUE);
      if (m_log.isDebugEnabled())
        m_log.debug("NotifScheduleData.doEdit(): OUT");
      return doNull(context, page, event);
    }

    if (!userShown.equalsIgnoreCase(currentOwner))
    {
      request.setAttribute(USER_SHOWN, userShown);
      request.setAttribute("showUser", Boolean.TRUE);
    }

    // Seeds the cache with the loaded or default definition. The wizard pages and handlers read
    // and update it through getCachedObject and setCachedObject.
    DictionaryData cacheData = new DictionaryData();
    cacheData.put(DURATION_WEEKS, ((Integer) scheduleDef[0]).intValue() + "");
    cacheData.put(START_DATE, (Date) scheduleDef[1]);
    cacheData.put(SCHEDULE_EMAILS, (String[][][]) scheduleDef[2]);
    cacheData.put(EMAIL_ADDRESSES, emailAddresses);
    cacheData.put(SUSPENDED_DATES, (Date[]) scheduleDef[4]);
    NotifRulesPref.setCachedObject(context, "notifScheduleCache",
                                   cacheData, Long.MAX_VALUE);

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doEdit(): OUT");

    return doNull(context, newPage, event);
  }

  /**
   * Continue from Schedule Time Period Page.
   * Shows Schedule Details Page.
   *
   */
  public static EventResult doContinue(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doContinue(): IN");

    HttpServletRequest request = (HttpServletRequest) context.getServletRequest();
    ServletContext svltCtx = (ServletContext) context.getService(ServletContext.class,
                                                                 null);

    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context,
                                                                               "notifScheduleCache");
    // With no cache there is nothing to continue from, so the current page is rendered again.
    if (cacheData == null)
      return doNull(context, page, event);

    String userShown = (String) event.getParameter(USER_SHOWN);
    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    if (m_log.isDebugEnabled())
      m_log.debug(USER_SHOWN + "=" + userShown + " currentOwner=" + currentOwner);
    if (userShown == null || userShown.trim().length() == 0
        || !LoginUtil.isUserPrivileged(context))
    {
      userShown = currentOwner;
    }
    request.setAttribute(USER_SHOWN, userShown);
    if (!userShown.equalsIgnoreCase(currentOwner))
    {
      request.setAttribute(USER_SHOWN, userShown);
      request.setAttribute("showUser", Boolean.TRUE);
    }

    Page newPage = new Page("pref/scheduleDetails");
    String duration = (String) event.getParameter("duration");
    String startDateStr = (String) event.getParameter("startDateField");

    int durationWeeks = 0;
    try
    {
      durationWeeks = Integer.parseInt(duration);
    }
    catch (NumberFormatException e)
    {
      m_log.error(e);
    }
    // A missing, non-numeric or out-of-range duration becomes one week. Parse errors are logged
    // and leave durationWeeks at 0, which fails the range check.
    if (durationWeeks < 1 || durationWeeks > MAX_DURATION_WEEKS)
      duration = "1";

    if (m_log.isDebugEnabled())
      m_log.debug("duration=" + duration + " startDateStr=" + startDateStr);

    String notDefined = (String) event.getParameter("notDefined");
    if (notDefined != null && notDefined.equals("true"))
      request.setAttribute("SCHEDULE_NOT_DEFINED", Boolean.TRUE);

    String oldSchedule = (String) event.getParameter("oldSchedule");
    // When Edit Schedule is selected
    if (oldSchedule != null && oldSchedule.trim().equals("edit"))
    {
      // if duration is reduced, schedules beyond the new duration
      // have to be deleted
      String preDuration = (String) cacheData.selectValue(null, DURATION_WEEKS);
      String scheduleEmails[][][] = (String[][][]) cacheData.selectValue(null,
                                                                         SCHEDULE_EMAILS);
      if ((preDuration != null) && (preDuration.trim().length() > 0)
          && (scheduleEmails != null))
      {
        int oldDuration = Integer.parseInt(preDuration);
        int newDuration = Integer.parseInt(duration);

        // Shortening the schedule blanks the dropped weeks so they cannot come back if it is
        // lengthened later. Example: going from 4 weeks to 2 clears week indexes 2 and 3.
        if (newDuration < oldDuration)
        {
          for (int i = newDuration; i < oldDuration; i++)
          {
            for (int j = 0; j < 7; j++)
            {
              for (int k = 0; k < 24; k++)
              {
                scheduleEmails[i][j][k] = null;
              }
            }
          }
        }
      }
      cacheData.put(SCHEDULE_EMAILS, scheduleEmails);
    }
    else
    {
      // For a new or replaced schedule the typed start date is used. A date that cannot be parsed
      // is logged and replaced by the current time.
      DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM,
                                                 NLSUtil.getClientLocale(request));
      Date startDate = null;
      try
      {
        startDate = df.parse(startDateStr);
      }
      catch (Exception e)
      {
        m_log.error(e);
        startDate = new Date();
      }

      if (m_log.isDebugEnabled())
        m_log.debug("startDate=" + startDate);
      // Set the customized Start Date value from user.
      cacheData.put(START_DATE, startDate);
    }

    // When Replace Schedule selected
    if (oldSchedule != null && oldSchedule.trim().equals("replace"))
    {
      request.setAttribute("SCHEDULE_NOT_DEFINED", Boolean.FALSE);
      // a new schedule needs a Start Date
      if (startDateStr == null || startDateStr.trim().length() == 0)
      {
        request.setAttribute("START_DATE_EMPTY", Boolean.TRUE);
        request.setAttribute("DURATION_ON_REPLACE", duration);

        newPage = new Page("pref/scheduleInfo");
        return doNull(context, newPage, event);
      }

      cacheData.put(REPLACING, "true");
      // Replacing starts from an empty grid of full size, so no cell of the old schedule survives.
      cacheData.put(SCHEDULE_EMAILS, new String[MAX_DURATION_WEEKS][7][24]);
    }

    cacheData.put(DURATION_WEEKS, duration);
    // The details page always opens on the first week.
    cacheData.put(CURRENT_WEEK, "0");
    NotifRulesPref.setCachedObject(context, "notifScheduleCache",
                                   cacheData, Long.MAX_VALUE);

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doContinue(): OUT");

    return doNull(context, newPage, event);
  }

  /**
   * Back button from Schedule Details Page.
   * Shows the previous saved schedule info on Schedule Time Period Page.
   *
   */
  public static EventResult doBack(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doBack(): IN");

    HttpServletRequest request = (HttpServletRequest) context.getServletRequest();

    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context,
                                                                               "notifScheduleCache");
    if (cacheData == null)
      return doNull(context, page, event);

    String userShown = (String) event.getParameter(USER_SHOWN);
    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    if (m_log.isDebugEnabled())
      m_log.debug(USER_SHOWN + "=" + userShown + " currentOwner=" + currentOwner);
    if (userShown == null || userShown.trim().length() == 0
        || !LoginUtil.isUserPrivileged(context))
    {
      userShown = currentOwner;
    }
    request.setAttribute(USER_SHOWN, userShown);
    if (!userShown.equalsIgnoreCase(currentOwner))
    {
      request.setAttribute(USER_SHOWN, userShown);
      request.setAttribute("showUser", Boolean.TRUE);
    }

    String notDefined = (String) event.getParameter("notDefined");
    if (notDefined != null && notDefined.equals("true"))
      request.setAttribute("SCHEDULE_NOT_DEFINED", Boolean.TRUE);

    // Saves the fields of the week on screen into the cache before leaving the details page, so
    // those edits are there when the user returns.
    setCurrentWeekEmails(context, page, event);

    NotifRulesPref.setCachedObject(context, "notifScheduleCache",
                                   cacheData, Long.MAX_VALUE);

    Page newPage = new Page("pref/scheduleInfo");

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doBack(): OUT");

    return doNull(context, newPage, event);
  }

  /**
   * Finish from Schedule Details Page.
   * Save the current schedule to database.
   *
   */
  public static EventResult doFinish(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doFinish(): IN");

    HttpServletRequest request = (HttpServletRequest) context.getServletRequest();

    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context,
                                                                               "notifScheduleCache");
    if (cacheData == null)
      return doNull(context, page, event);

    // The fields of the week on screen are stored first, so validation and saving see every week
    // as edited.
    setCurrentWeekEmails(context, page, event);

    if (m_log.isDebugEnabled())
      m_log.debug("Finish button was pressed, do validation before commit!");

    String duration = (String) cacheData.selectValue(null, DURATION_WEEKS);
    Date startDate = (Date) cacheData.selectValue(null, START_DATE);
    ArrayList emailAddresses = (ArrayList) cacheData.selectValue(null, EMAIL_ADDRESSES);
    String[][][] scheduleEmails = (String[][][]) cacheData.selectValue(null,
                                                                       SCHEDULE_EMAILS);

    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    String userShown = (String) event.getParameter(USER_SHOWN);
    if (userShown == null || userShown.trim().length() == 0
        || !LoginUtil.isUserPrivileged(context))
    {
      userShown = currentOwner;
    }

    request.setAttribute(USER_SHOWN, userShown);

    if (m_log.isDebugEnabled())
      m_log.debug("duration=" + duration + " startDate=" + startDate);

    int numWeeks = Integer.parseInt(duration);
    // Map of known email addresses (lower case key) vs. the rebuilt schedule.
    // Value is a StringBuffer with format like "NNNNNNNN.....YNNNN". 'Y' means the
    // corresponding cell is scheduled while 'N' means it's not scheduled. This is a
    // sequential list of cells covering all cells of each week of the duration.
    HashMap emailMap = new HashMap();
    String defaultSchedule = "";
    // defaultSchedule is numWeeks copies of the one-week string, which gives every address one
    // character per hour of the whole cycle.
    for (int i = 0; i < numWeeks; i++)
    {
      defaultSchedule = defaultSchedule + DEFAULT_EMAIL_SCHEDULE;
    }

    // Keys are lower-cased, so addresses in the grid match known addresses without regard to case.
    for (int i = 0; i < emailAddresses.size(); i++)
    {
      String email = (String) ((Object[]) emailAddresses.get(i))[0];
      emailMap.put(email.toLowerCase(), new StringBuffer(defaultSchedule));
    }

    if (m_log.isDebugEnabled())
      m_log.debug("emailAddresses.size()=" + emailAddresses.size() + " emailMap.size()="
                  + emailMap.size());

    // Map of unknown email addresses (lower case key) vs. an Object[] (value).
    // Element 0 is a StringBuffer with the rebuilt schedule of the address;
    // element 1 is a Vector of int[] {week offset, day of week offset, hour of day offset}.
    HashMap invalidEmailsMap = new HashMap();

    // Only weeks inside the duration are scanned, so cells left in higher weeks of the grid are
    // never saved.
    for (int i = 0; i < numWeeks; i++)
    {
      for (int j = 0; j < LOV_WEEKDAY_NAMES.length; j++)
      {
        for (int k = 0; k < 24; k++)
        {
          String emails = scheduleEmails[i][j][k];
          if (emails != null && emails.trim().length() != 0)
          {
            StringTokenizer tokens = new StringTokenizer(emails, EMAIL_ADDR_SEP);
            while (tokens != null && tokens.hasMoreTokens())
            {
              String addr = tokens.nextToken().trim();

              StringBuffer schedule = (StringBuffer) emailMap.get(addr.toLowerCase());
              // Sets the cell at index week*168 + day*24 + hour, the same layout
              // getScheduleDefination parses. Example: week 1, Wednesday (day 2), hour 9 gives 168
              // + 48 + 9 = 225.
              if (schedule != null)
              {
                // modify the schedule to mark the corresponding cell as scheduled
                schedule.setCharAt(i * 7 * 24 + j * 24 + k, SCHEDULE_YES);
              }
              else
              {
                // add to invalid email list
                if (m_log.isDebugEnabled())
                  m_log.debug("invalid email address found: week=" + i + " day=" + j
                              + " time=" + k + " email=" + addr);

                // Each unknown address gets its own schedule, built the same way, plus a list of
                // every slot it appears in, in week, day, hour order; the invalid email page shows
                // those slots.
                Object[] invalidEmailData = (Object[]) invalidEmailsMap.get(addr
                  .toLowerCase());
                if (invalidEmailData == null)
                {
                  invalidEmailData = new Object[2];
                  invalidEmailData[0] = new StringBuffer(defaultSchedule);
                  invalidEmailData[1] = new Vector();
                }

                StringBuffer invalidEmailSchedule = (StringBuffer) invalidEmailData[0];
                // modify the schedule to mark this cell as scheduled
                invalidEmailSchedule.setCharAt(i * 7 * 24 + j * 24 + k, SCHEDULE_YES);

                Vector timeSlots = (Vector) invalidEmailData[1];
                // week offset, day offset, and hour offset
                int[] val =
                  {i, j, k};
                // timeSlots is a vector of int[] elements
                timeSlots.addElement(val);

                // add back or reset the object
                invalidEmailsMap.put(addr.toLowerCase(), invalidEmailData);
              }
            }
          }
        }
      }
    }

    if (m_log.isDebugEnabled())
      m_log.debug("invalidEmailsMap.size()=" + invalidEmailsMap.size());
    // if invalid emails are found, the user is sent to the Invalid Email
    // Addresses page
    cacheData.put(INVALID_EMAILS_MAP, invalidEmailsMap);
    // Both maps are cached even when every address is known, because setSchedule reads
    // SCHEDULE_EMAILS_MAP from the cache.
    cacheData.put(SCHEDULE_EMAILS_MAP, emailMap);
    // Unknown addresses stop the save, and the user decides on the invalid email page, whose
    // submission goes to handleInvalidEmails.
    if (invalidEmailsMap.size() > 0)
    {
      if (!userShown.equalsIgnoreCase(currentOwner))
      {
        request.setAttribute(USER_SHOWN, userShown);
        request.setAttribute("showUser", Boolean.TRUE);
      }
      NotifRulesPref.setCachedObject(context, "notifScheduleCache",
                                     cacheData, Long.MAX_VALUE);
      Page newPage = new Page("pref/invalidEmails");
      if (m_log.isDebugEnabled())
        m_log.debug("report invalid emails found; NotifScheduleData.doFinish(): OUT");

      return doNull(context, newPage, event);
    }

    // call PL/SQL to deploy the schedule
    setSchedule(context, userShown);

    // clear the cached schedule
    NotifRulesPref.resetCachedObject(context, "notifScheduleCache");

    // setSchedule reads its input from the cache, which is why it runs before the cache is
    // cleared. The user then lands on the schedule page.
    Page newPage = new Page("pref/schedule");

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doFinish(): OUT");

    return doNull(context, newPage, event);
  }

  /**
   * DONE button from Invalid Email Page.
   * Either go back to the Schedule Details Page, or add the invalid email
   * addresses and save the schedule.
   *
   */
  public static EventResult handleInvalidEmails(BajaContext context, Page page,
                                                PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.handleInvalidEmails(): IN");

    HttpServletRequest request = (HttpServletRequest) context.getServletRequest();

    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context,
                                                                               "notifScheduleCache");
    if (cacheData == null)
      return doNull(context, page, event);

    String duration = (String) cacheData.selectValue(null, DURATION_WEEKS);
    Date startDate = (Date) cacheData.selectValue(null, START_DATE);
    String choice = event.getParameter("action");
    String format = event.getParameter("format");

    if (m_log.isDebugEnabled())
      m_log.debug("choice=" + choice + " format=" + format);

    // The action "0" returns to the details page with the cache intact, so the user can correct
    // the addresses and press Finish again.
    if (choice != null && choice.trim().equals("0"))
    {
      // go back to Details page
      Page newPage = new Page("pref/scheduleDetails");
      if (m_log.isDebugEnabled())
        m_log.debug("NotifScheduleData.handleInvalidEmails(): OUT");

      return doNull(context, newPage, event);
    }

    // add invalid email addresses first
    int formatInt = 1;
    // Every added address gets the same format: 5 when "short" was chosen, otherwise 1.
    if (format != null && format.equals("short"))
      formatInt = 5;

    HashMap invalidEmailsMap = (HashMap) cacheData.selectValue(null, INVALID_EMAILS_MAP);
    int size = invalidEmailsMap.size();
    String[] emails = new String[size];
    int[] formats = new int[size];
    Iterator keys = invalidEmailsMap.keySet().iterator();
    // The map keys are lower-cased addresses, so the added addresses are sent in lower case.
    for (int i = 0; keys.hasNext() && i < size; i++)
    {
      emails[i] = (String) keys.next();
      formats[i] = formatInt;
    }

    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    String userShown = (String) event.getParameter(USER_SHOWN);
    if (userShown == null || userShown.trim().length() == 0
        || !LoginUtil.isUserPrivileged(context))
    {
      userShown = currentOwner;
    }

    request.setAttribute(USER_SHOWN, userShown);

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,
                                                                          ConnectionService.class
                                                                            .getName());
    ARRAY array = null;
    Exception ex = null;
    ResultSet emailResult = null;

    boolean transactionDone = false;
    try
    {
      // Adds every unknown address in one call, passing the addresses and their formats as
      // parallel arrays of equal length. On failure the transaction is rolled back and the error
      // is logged, and the schedule is still saved below.
      conn = (OracleConnection) connSrv.getConnection(context.getServletRequest());

      String query = "begin " + "mgmt_preferences.add_email_addresses(?,?,?); " + "end; ";

      if (m_log.isDebugEnabled())
        m_log.debug("Query: " + query);

      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();

      stmt.setString(1, userShown);

      ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",
                                                              conn);
      ARRAY newArray = new ARRAY(desc, conn, emails);
      stmt.setARRAY(2, newArray);

      desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
      newArray = new ARRAY(desc, conn, formats);
      stmt.setARRAY(3, newArray);

      stmt.execute();
      conn.commit();
      transactionDone = true;
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
      ex = e;
    }
    finally
    {
      if (!transactionDone)
        JDBCUtil.forceTransactionRollback(conn);
      JDBCUtil.close(conn, stmt, emailResult);
    }

    // The added addresses join the cached address list, and their schedules join emailMap, so
    // setSchedule sends them along with the known ones.
    ArrayList emailAddresses = (ArrayList) cacheData.selectValue(null, EMAIL_ADDRESSES);
    HashMap emailMap = (HashMap) cacheData.selectValue(null, SCHEDULE_EMAILS_MAP);
    keys = invalidEmailsMap.keySet().iterator();
    while (keys.hasNext())
    {
      String email = (String) keys.next();
      Object[] emailAddrFormat =
        {email, new Integer(formatInt)};
      emailAddresses.add(emailAddrFormat);
      Object[] emailData = (Object[]) invalidEmailsMap.get(email);
      // only the first element of emailData is put into email map
      emailMap.put(email.toLowerCase(), emailData[0]);
    }

    // second, save the schedule including the added email addresses
    setSchedule(context, userShown);

    // clear the cached schedule
    NotifRulesPref.resetCachedObject(context, "notifScheduleCache");

    // As in doFinish, the cache is cleared only after setSchedule has read it.
    Page newPage = new Page("pref/schedule");

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.handleInvalidEmails(): OUT newPage=" + newPage);

    return doNull(context, newPage, event);
  }

  /**
   * Call PL/SQL procedure create_notification_schedule to deploy the current
   * schedule to the database.
   *
   */
  private static void setSchedule(BajaContext context, String userShown)
  {
    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context,
                                                                               "notifScheduleCache");
    // Without the cache there is nothing to save, and the method returns without touching the
    // database.
    if (cacheData == null)
      return;

    String duration = (String) cacheData.selectValue(null, DURATION_WEEKS);
    Date startDate = (Date) cacheData.selectValue(null, START_DATE);
    ArrayList emailAddresses = (ArrayList) cacheData.selectValue(null, EMAIL_ADDRESSES);
    HashMap emailMap = (HashMap) cacheData.selectValue(null, SCHEDULE_EMAILS_MAP);

    if (m_log.isDebugEnabled())
      m_log.debug("duration=" + duration + " startDate=" + startDate);

    int numWeeks = Integer.parseInt(duration);
    // Each row is {address, schedule string}, in the order of the cached address list; this
    // two-column array is what gets bound as SMP_EMD_NVPAIR_ARRAY.
    String[][] emailArray = new String[emailAddresses.size()][2];
    for (int i = 0; i < emailAddresses.size(); i++)
    {
      // from old Object[] format to new String[] format
      String email = (String) ((Object[]) emailAddresses.get(i))[0];
      emailArray[i][0] = email;

      // Every cached address has an entry in emailMap: doFinish adds all the known ones and
      // handleInvalidEmails the added ones.
      String scheduleValue = new String((StringBuffer) emailMap
        .get(email.toLowerCase()));
      // if all are 'N', pass an empty String instead
      if (scheduleValue.indexOf(SCHEDULE_YES) < 0)
        scheduleValue = "";
      emailArray[i][1] = scheduleValue;
      if (m_log.isDebugEnabled())
        m_log.debug("email: " + email + " - " + scheduleValue);

    }

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,
                                                                          ConnectionService.class
                                                                            .getName());
    ARRAY array = null;
    Exception ex = null;
    ResultSet emailResult = null;
    String[] nonAvailEmails = null;

    boolean transactionDone = false;
    try
    {
      // call PL/SQL to create the schedule
      conn = (OracleConnection) connSrv.getConnection(context.getServletRequest());
      String query = "begin "
                     + "mgmt_preferences.create_notification_schedule(?,?,?,?,?,?); "
                     + "end; ";

      if (m_log.isDebugEnabled())
        m_log.debug("Query: " + query);

      stmt = (OracleCallableStatement) conn.prepareCall(query);

      stmt.clearParameters();

      stmt.setString(1, userShown);
      stmt.setString(2, DEFAULT_SCHEDULE_NAME);
      stmt.setInt(3, numWeeks);
      // The start is sent as a java.sql.Date built from the same millisecond value as the cached
      // start Date.
      stmt.setDate(4, new java.sql.Date(startDate.getTime()));

      ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY",
                                                              conn);
      ARRAY newArray = new ARRAY(desc, conn, emailArray);
      stmt.setARRAY(5, newArray);
      // The sixth parameter returns an array of address strings, which is read into nonAvailEmails
      // after the commit.
      stmt.registerOutParameter(6, Types.ARRAY, "SMP_EMD_STRING_ARRAY");

      stmt.execute();
      conn.commit();

      array = stmt.getARRAY(6);
      nonAvailEmails = (String[]) array.getArray();
      transactionDone = true;
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
      ex = e;
      return;
    }
    finally
    {
      // A failure anywhere before transactionDone rolls the transaction back before the connection
      // is closed.
      if (!transactionDone)
        JDBCUtil.forceTransactionRollback(conn);
      JDBCUtil.close(conn, stmt, emailResult);
    }

  }

  /**
   * Goto week view.
   *
   */
  public static EventResult doGoto(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doGoto(): IN");

    HttpServletRequest request = (HttpServletRequest) context.getServletRequest();
    ServletContext svltCtx = (ServletContext) context.getService(ServletContext.class,
                                                                 null);

    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context,
                                                                               "notifScheduleCache");
    if (cacheData == null)
      return doNull(context, page, event);

    String userShown = (String) event.getParameter(USER_SHOWN);
    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    if (m_log.isDebugEnabled())
      m_log.debug(USER_SHOWN + "=" + userShown + " currentOwner=" + currentOwner);
    if (userShown == null || userShown.trim().length() == 0
        || !LoginUtil.isUserPrivileged(context))
    {
      userShown = currentOwner;
    }
    request.setAttribute(USER_SHOWN, userShown);
    if (!userShown.equalsIgnoreCase(currentOwner))
    {
      request.setAttribute(USER_SHOWN, userShown);
      request.setAttribute("showUser", Boolean.TRUE);
    }

    // Stores the week on screen before switching, so edits are not lost when another week is
    // shown.
    setCurrentWeekEmails(context, page, event);

    String gotoWeek = (String) event.getParameter("gotoWeek");
    if (m_log.isDebugEnabled())
      m_log.debug("gotoWeek=" + gotoWeek);
    int currentWeek = Integer.parseInt(gotoWeek);
    // The index is clamped to the size of the grid rather than to the duration.
    if (currentWeek < 0 || currentWeek >= MAX_DURATION_WEEKS)
      currentWeek = 0;

    if (m_log.isDebugEnabled())
      m_log.debug("currentWeek=" + currentWeek);

    cacheData.put(CURRENT_WEEK, currentWeek + "");
    NotifRulesPref.setCachedObject(context, "notifScheduleCache",
                                   cacheData, Long.MAX_VALUE);

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doGoto(): OUT");

    // Renders the same details page again, which reads the new current week from the cache.
    return doNull(context, page, event);
  }

  /**
   * Goto week view from Current Notification Schedule Page.
   * Opens Current Notification Schedule Page.
   *
   */
  public static EventResult doGotoForView(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doGotoForView(): IN");

    HttpServletRequest request = (HttpServletRequest) context.getServletRequest();
    ServletContext svltCtx = (ServletContext) context.getService(ServletContext.class,
                                                                 null);

    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context,
                                                                               "notifScheduleCache");
    if (cacheData == null)
      return doNull(context, page, event);

    String userShown = (String) event.getParameter(USER_SHOWN);
    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    if (m_log.isDebugEnabled())
      m_log.debug(USER_SHOWN + "=" + userShown + " currentOwner=" + currentOwner);
    if (userShown == null || userShown.trim().length() == 0
        || !LoginUtil.isUserPrivileged(context))
    {
      userShown = currentOwner;
    }
    request.setAttribute(USER_SHOWN, userShown);
    if (!userShown.equalsIgnoreCase(currentOwner))
    {
      request.setAttribute(USER_SHOWN, userShown);
      request.setAttribute("showUser", Boolean.TRUE);
    }

    String gotoWeek = (String) event.getParameter("gotoWeek");
    if (m_log.isDebugEnabled())
      m_log.debug("gotoWeek=" + gotoWeek);

    ArrayMap propMap = new ArrayMap(1);

    // The week travels as a page property. getScheduleViewData sees it and reads the schedule from
    // the cache it stored on the first view.
    propMap.put(WEEK_PROPERTY, gotoWeek);

    Page newPage = new Page("pref/scheduleView", propMap);

    NotifRulesPref.setCachedObject(context, "notifScheduleCache",
                                   cacheData, Long.MAX_VALUE);

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doGotoForView(): OUT");

    return doNull(context, newPage, event);
  }

  /**
   * Set current week emails entered by user to the cache.
   */
  private static void setCurrentWeekEmails(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.setCurrentWeekEmails(): IN");

    // Callers check that the cache exists before calling, and it is not checked again here.
    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context,
                                                                               "notifScheduleCache");

    String currentWeekStr = (String) cacheData.selectValue(null, CURRENT_WEEK);

    if (m_log.isDebugEnabled())
      m_log.debug("currentWeekStr=" + currentWeekStr);
    if (currentWeekStr == null || currentWeekStr.trim().length() == 0)
      currentWeekStr = "0";

    int currentWeek = Integer.parseInt(currentWeekStr);
    String[][][] scheduleEmails = (String[][][]) cacheData.selectValue(null,
                                                                       SCHEDULE_EMAILS);
    if (m_log.isDebugEnabled())
      m_log.debug("scheduleEmails=" + scheduleEmails);

    // A grid that was never cached is created at full size, so any current week index from 0 to 7
    // fits.
    if (scheduleEmails == null)
      scheduleEmails = new String[MAX_DURATION_WEEKS][7][24];

    for (int i = 0; i < LOV_WEEKDAY_NAMES.length; i++)
    {
      for (int j = 0; j < 24; j++)
      {
        // The field names match the myData keys built in getScheduleDetails. A field that was not
        // posted clears its cell to an empty string.
        String emails = event.getParameter("scheduleTable:" + LOV_WEEKDAY_NAMES[i]
                                           + ":" + j);
        if (emails == null)
          emails = "";

        scheduleEmails[currentWeek][i][j] = emails;
      }
    }

    cacheData.put(SCHEDULE_EMAILS, scheduleEmails);

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.setCurrentWeekEmails(): OUT");
  }

  /**
   * Process form input values from the Schedule Details Page.
   */
  public static EventResult doBatchFillin(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doBatchFillin(): IN");

    HttpServletRequest request = (HttpServletRequest) context.getServletRequest();
    ServletContext svltCtx = (ServletContext) context.getService(ServletContext.class,
                                                                 null);

    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context,
                                                                               "notifScheduleCache");
    if (cacheData == null)
      return doNull(context, page, event);

    ResourceBundle nrb = NLSUtil.getBundle((NotifMsg.class).getName(), request);

    String userShown = (String) event.getParameter(USER_SHOWN);
    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    if (m_log.isDebugEnabled())
      m_log.debug(USER_SHOWN + "=" + userShown + " currentOwner=" + currentOwner);
    if (userShown == null || userShown.trim().length() == 0
        || !LoginUtil.isUserPrivileged(context))
    {
      userShown = currentOwner;
    }
    request.setAttribute(USER_SHOWN, userShown);
    if (!userShown.equalsIgnoreCase(currentOwner))
    {
      request.setAttribute(USER_SHOWN, userShown);
      request.setAttribute("showUser", Boolean.TRUE);
    }

    String notDefined = (String) event.getParameter("notDefined");
    if (notDefined != null && notDefined.equals("true"))
      request.setAttribute("SCHEDULE_NOT_DEFINED", Boolean.TRUE);

    String duration = (String) cacheData.selectValue(null, DURATION_WEEKS);
    String currentWeekStr = (String) cacheData.selectValue(null, CURRENT_WEEK);
    if (currentWeekStr == null || currentWeekStr.trim().length() == 0)
      currentWeekStr = "0";

    int numWeeks = Integer.parseInt(duration);
    int currentWeek = Integer.parseInt(currentWeekStr);
    int daysValue = 0;
    int weeksValue = 0;
    String[] weeks = new String[numWeeks];

    String startTime = event.getParameter(START_TIME);
    String startAMPM = event.getParameter("start");
    String endTime = event.getParameter(END_TIME);
    String endAMPM = event.getParameter("end");
    String batchEmails = event.getParameter("batchEmail");

    // select for all 7 days, so max 7 iterations is needed
    for (int i = 0; i < 7; i++)
    {
      // Each checked day box posts its bit, so OR-ing the bits rebuilds the mask. Example: Monday
      // and Friday give 1 | 16 = 17.
      String value = event.getParameter("day" + i);
      if (value != null && value.trim().length() > 0)
        daysValue |= Integer.parseInt(value);
    }

    // A one-week schedule has no week boxes, so week 0 is always selected.
    if (numWeeks == 1)
    {
      weeksValue = VALUES[0];
    }
    else
    {
      for (int i = 0; i < numWeeks; i++)
      {
        String value = event.getParameter("week" + i);
        if (value != null && value.trim().length() > 0)
          weeksValue |= Integer.parseInt(value);
      }
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("numWeeks=" + numWeeks + " currentWeek=" + currentWeek);
      m_log.debug(START_TIME + "=" + startTime + " startAMPM=" + startAMPM);
      m_log.debug(END_TIME + "=" + endTime + " endAMPM=" + endAMPM);
      m_log.debug(BATCH_EMAILS + "=" + batchEmails);
      m_log.debug(DAYS_VALUE + "=" + daysValue);
      m_log.debug(WEEKS_VALUE + "=" + weeksValue);
    }

    // The form posts a 12-hour value and a half-day flag, "0" for am and "1" for pm. 12 am becomes
    // 0, 12 pm stays 12, and other pm hours add 12. Example: 5 with "1" becomes 17.
    int start = Integer.parseInt(startTime);
    if (start == 12)
    {
      if (startAMPM.equals("0"))
        start = 0;
    }
    else if (startAMPM.equals("1"))
      start = start + 12;

    int end = Integer.parseInt(endTime);
    if (end == 12)
    {
      if (endAMPM.equals("0"))
        end = 0;
    }
    else if (endAMPM.equals("1"))
      end = end + 12;

    if (m_log.isDebugEnabled())
      m_log.debug("start=" + start + " end=" + end);

    // The entered values are cached before validation, so the details page shows what was typed
    // even when it is rejected.
    cacheData.put(START_TIME, start + "");
    cacheData.put(END_TIME, end + "");
    cacheData.put(DAYS_VALUE, daysValue + "");
    cacheData.put(WEEKS_VALUE, weeksValue + "");
    cacheData.put(BATCH_EMAILS, batchEmails);

    String errorMsg = "";
    // A midnight end hour means the end of the day, so 0 becomes 24 for the checks and the fill
    // loop, while the cache keeps 0.
    if (end == 0)
      end = 24;

    // Example: 9 am to 5 pm passes as 9 to 17, while 5 pm to 9 am fails because the start is not
    // before the end.
    if (start < 0 || start > 23 || end < 1 || end > 24 || start >= end)
      errorMsg = errorMsg + nrb.getString("INVALID_TIME_MSG") + "\n";
    if (daysValue == 0)
      errorMsg = errorMsg + nrb.getString("NO_DAYS_SELECTED_MSG") + "\n";

    if (weeksValue == 0)
      errorMsg = errorMsg + nrb.getString("NO_WEEKS_SELECTED_MSG") + "\n";

    if (errorMsg != null && errorMsg.trim().length() > 0)
      request.setAttribute(BATCH_FILLIN_ERR, errorMsg);

    if (m_log.isDebugEnabled())
      m_log.debug("errorMsg=" + errorMsg);

    // The grid changes only when every check passed; otherwise only the entered values and the
    // error reach the page.
    if (errorMsg.length() == 0)
    {
      // no error occurred
      String[][][] scheduleEmails = (String[][][]) cacheData.selectValue(null,
                                                                         SCHEDULE_EMAILS);
      if (m_log.isDebugEnabled())
        m_log.debug("scheduleEmails=" + scheduleEmails);

      if (scheduleEmails == null)
        scheduleEmails = new String[MAX_DURATION_WEEKS][7][24];

      for (int i = 0; i < numWeeks; i++)
      {
        if ((VALUES[i] & weeksValue) != 0)
        {
          for (int j = 0; j < 7; j++)
          {
            if ((VALUES[j] & daysValue) != 0)
            {
              // Fills hours start to end-1 and replaces whatever those cells held. Example: 9 to
              // 17 fills the eight cells 9 through 16 of each selected day in each selected week.
              for (int k = start; k < end; k++)
              {
                scheduleEmails[i][j][k] = batchEmails;
              }
            }
          }
        }
      }

      cacheData.put(SCHEDULE_EMAILS, scheduleEmails);
    }

    NotifRulesPref.setCachedObject(context, "notifScheduleCache",
                                   cacheData, Long.MAX_VALUE);

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doBatchFillin(): OUT");

    // Renders the details page again, showing the current week with the new cells.
    return doNull(context, page, event);
  }

  /**
   * Open Current Notification Schedule Page.
   *
   */
  public static EventResult doView(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doView(): IN");

    HttpServletRequest request = (HttpServletRequest) context.getServletRequest();

    String currentOwner = NotifRulesPref.getCurrentOwner(context);

    // A USER_SHOWN request attribute means doChangeUser has already accepted the user and called
    // back into this method, so the userChoice check is skipped on re-entry.
    String userShown = (String) request.getAttribute(USER_SHOWN);
    if (userShown == null || userShown.trim().length() == 0)
    {
      userShown = (String) event.getParameter(USER_SHOWN);
      if (m_log.isDebugEnabled())
        m_log.debug(USER_SHOWN + "=" + userShown + " currentOwner=" + currentOwner);
      if (userShown == null || userShown.trim().length() == 0
          || !LoginUtil.isUserPrivileged(context))
      {
        userShown = currentOwner;
      }
      request.setAttribute(USER_SHOWN, userShown);

      // directly from Notification Schedule Page
      String userInput = (String) event.getParameter("userChoice");
      if (userInput != null && userInput.trim().length() > 0
          && LoginUtil.isUserPrivileged(context) && (!userInput.equalsIgnoreCase(userShown)))
      {
        if (m_log.isDebugEnabled())
          m_log.debug("change the user first");
        request.setAttribute(NEXT_ACTION, "doView");
        return NotifScheduleData.doChangeUser(context, page, event);
      }
    }

    Object[] scheduleDef = getScheduleDefination(context, userShown);
    // There is nothing to view without a saved schedule, so the schedule page is shown with
    // NOT_DEFINED_ERR instead.
    if (scheduleDef[1] == null)
    {
      // Schedule is not defined yet
      if (m_log.isDebugEnabled())
        m_log.debug("schedule not defined yet");
      request.setAttribute(NOT_DEFINED_ERR, Boolean.TRUE);
      return doNull(context, page, event);
    }

    // getScheduleViewData reads the loaded definition from this attribute instead of querying the
    // database again.
    request.setAttribute("scheduleDef", scheduleDef);
    request.setAttribute(USER_SHOWN, userShown);
    if (!userShown.equalsIgnoreCase(currentOwner))
      request.setAttribute("showUser", Boolean.TRUE);

    Page newPage = new Page("pref/scheduleView");

    // The event name picks the target: "disPeriod" opens the suspension editor with the saved
    // dates, "clearDisPeriod" removes the suspension, and any other event opens the read-only
    // view.
    if (event.getName().equals("disPeriod"))
    {
      newPage = new Page("pref/scheduleEx");
      Date[] disableDates = (Date[]) scheduleDef[4];
      Date disableStart = disableDates[0];
      Date disableEnd = disableDates[1];
      if (disableStart != null && disableEnd != null)
      {
        request.setAttribute(SUSPENDED_START_DATE, disableStart);
        request.setAttribute(SUSPENDED_END_DATE, disableEnd);
      }
    }
    else if (event.getName().equals("clearDisPeriod"))
    {
      //cancel the disabling period
      updateDisablingPeriod(context, userShown, null, null);

      // After the suspension is cleared, the current page is rendered again and reads the updated
      // period from the database.
      return doNull(context, page, event);
    }

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doView(): OUT");

    return doNull(context, newPage, event);

  }

  /**
   * Apply button from Edit Suspended Email Notification Page.
   * OK button from Edit Suspended Email Notification Page.
   *
   */
  public static EventResult doApplyDisablingPeriod(BajaContext context, Page page,
                                                   PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doApplyDisablingPeriod(): IN");

    HttpServletRequest request = (HttpServletRequest) context.getServletRequest();
    ServletContext svltCtx = (ServletContext) context.getService(ServletContext.class,
                                                                 null);

    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM,
                                               NLSUtil.getClientLocale(request));

    Page newPage = new Page("pref/schedule");
    String startDateStr = (String) event.getParameter("startDateField");
    String endDateStr = (String) event.getParameter("endDateField");
    String userShown = (String) event.getParameter(USER_SHOWN);
    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    if (m_log.isDebugEnabled())
      m_log.debug(USER_SHOWN + "=" + userShown + " currentOwner=" + currentOwner);
    if (userShown == null || userShown.trim().length() == 0
        || !LoginUtil.isUserPrivileged(context))
    {
      userShown = currentOwner;
    }
    request.setAttribute(USER_SHOWN, userShown);
    if (!userShown.equalsIgnoreCase(currentOwner))
    {
      request.setAttribute(USER_SHOWN, userShown);
      request.setAttribute("showUser", Boolean.TRUE);
    }

    Date startDate = null;
    Date endDate = null;
    // Parsing stops at the first bad field, so a start date that cannot be parsed leaves endDate
    // null even when its text was valid.
    boolean parseErr = false;
    try
    {
      if (startDateStr != null && startDateStr.trim().length() > 0)
      {
        startDate = df.parse(startDateStr);
      }
      else
      {
        startDateStr = "";
      }
      if (endDateStr != null && endDateStr.trim().length() > 0)
      {
        endDate = df.parse(endDateStr);
      }
      else
      {
        endDateStr = "";
      }
    }
    catch (Exception e)
    {
      m_log.error(e);
      parseErr = true;
    }

    if (m_log.isDebugEnabled())
      m_log.debug("startDate=" + startDate + " endDate=" + endDate);

    // put the dates back to the request, in case the
    // Edit Suspended Email Notification Page is shown again
    if (startDate != null)
    {
      request.setAttribute(SUSPENDED_START_DATE, startDate);
    }
    if (endDate != null)
    {
      request.setAttribute(SUSPENDED_END_DATE, endDate);
    }
    // A single date, or a date that cannot be parsed, re-shows the same page with an error. Two
    // empty fields clear the suspension through updateDisablingPeriod, and two valid dates store
    // it. Example: a start after the end also re-shows the page.
    if (parseErr || (startDate == null && endDate != null) || (startDate != null && endDate == null))
    {
      // show the same page with an error
      if (m_log.isDebugEnabled())
        m_log.debug("invalid dates for suspended notification");
      request.setAttribute(SUSPENDED_NOTIF_ERR, Boolean.TRUE);
      newPage = page;
    }
    else if (startDate != null && endDate != null && startDate.after(endDate))
    {
      // show the same page with an error
      if (m_log.isDebugEnabled())
        m_log.debug("invalid dates for suspended notification");
      request.setAttribute(SUSPENDED_NOTIF_ERR, Boolean.TRUE);
      newPage = page;
    }
    else
    {
      updateDisablingPeriod(context, userShown, startDate, endDate);
    }
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doApplyDisablingPeriod(): OUT");

    return doNull(context, newPage, event);
  }

  /**
   * Change the User for the selectUser page.
   *
   */
  public static EventResult doChangeUser(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doChangeUser(): IN");

    HttpServletRequest request = (HttpServletRequest) context.getServletRequest();
    String userInput = (String) event.getParameter("userChoice");
    String oldUserShown = (String) event.getParameter(USER_SHOWN);
    if (m_log.isDebugEnabled())
      m_log.debug("userInput=" + userInput);
    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    // A login without privilege always resolves to itself, whatever name it typed.
    if (userInput == null || userInput.trim().length() == 0
        || !LoginUtil.isUserPrivileged(context))
    {
      userInput = currentOwner;
    }

    // Scan through the list
    boolean validUser = false;
    if (userInput != null && userInput.trim().length() > 0)
    {
      // The name is upper-cased to match getUserShown, which upper-cases every name it returns.
      userInput = userInput.toUpperCase();
      String[] users = getAvailableUsers(context);
      // The name must be one that getAvailableUsers lists. On a match it becomes the USER_SHOWN
      // request attribute, which the resumed handler finds, so it skips its own user check.
      for (int i = 0; i < users.length; i++)
      {
        if (userInput.equalsIgnoreCase(users[i]))
        {
          request.setAttribute(USER_SHOWN, userInput);
          validUser = true;
          break;
        }
      }
    }

    // An unknown name keeps the previous user and reports the typed name on the schedule page.
    if (!validUser)
    {
      // display invalid user error
      request.setAttribute(INVALID_USER_ERR, Boolean.TRUE);
      if (userInput != null)
        request.setAttribute(INVALID_USER, userInput);
      request.setAttribute(USER_SHOWN, oldUserShown);
    }
    else
    {
      // NEXT_ACTION was set by the handler that asked for the user change. Without it, the current
      // page is rendered again for the new user.
      String nextAction = (String) request.getAttribute(NEXT_ACTION);
      if ("doEdit".equals(nextAction))
      {
        return doEdit(context, page, event);
      }
      else if ("doChangeDate".equals(nextAction))
      {
        return doChangeDate(context, page, event);
      }
      else if ("doView".equals(nextAction))
      {
        return doView(context, page, event);
      }
    }

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doChangeUser(): OUT");

    return doNull(context, page, event);
  }

  /**
   * Change the date shown on Notification Schedule Page.
   *
   */
  public static EventResult doChangeDate(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doChangeDate(): IN");

    HttpServletRequest request = (HttpServletRequest) context.getServletRequest();

    String dateShown = (String) event.getParameter(DATE_SHOWN);
    if (m_log.isDebugEnabled())
      m_log.debug(DATE_SHOWN + "=" + dateShown);
    // A blank date leaves DATE_SHOWN unset, so getScheduleData shows the current week.
    if (dateShown != null && dateShown.trim().length() > 0)
      request.setAttribute(DATE_SHOWN, dateShown);

    String userShown = (String) request.getAttribute(USER_SHOWN);
    if (userShown == null || userShown.trim().length() == 0)
    {
      userShown = (String) event.getParameter(USER_SHOWN);
      if (userShown == null || userShown.trim().length() == 0
          || !LoginUtil.isUserPrivileged(context))
      {
        String currentOwner = NotifRulesPref.getCurrentOwner(context);
        userShown = currentOwner;
      }
      request.setAttribute(USER_SHOWN, userShown);

      // directly from Notification Schedule Page
      String userInput = (String) event.getParameter("userChoice");
      if (userInput != null && userInput.trim().length() > 0
          && LoginUtil.isUserPrivileged(context) && (!userInput.equalsIgnoreCase(userShown)))
      {
        if (m_log.isDebugEnabled())
          m_log.debug("change the user first");
        request.setAttribute(NEXT_ACTION, "doChangeDate");
        return NotifScheduleData.doChangeUser(context, page, event);
      }
    }

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.doChangeDate(): OUT");

    return doNull(context, page, event);
  }

  /**
   * Search all users matching search string.
   *
   */
  public static EventResult doSearchUser(BajaContext context, Page page, PageEvent event)
  {
    HttpServletRequest request = (HttpServletRequest) context.getServletRequest();
    String search = (String) event.getParameter("search");

    // A missing search becomes empty, which getUsersData treats as matching every user.
    if (search == null)
    {
      search = "";
    }
    // Set the search condition
    page.setProperty("search", search);
    page.setProperty("value", "1");
    return new EventResult(page);
  }

  private static String[] getAvailableUsers(BajaContext bajaContext)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.getAvailableUsers(): IN");

    // the current owner decides whether SYSMAN is listed
    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet userData = null;
    ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(bajaContext,
                                                                          ConnectionService.class
                                                                            .getName());
    // userNames stays null when the query fails, because errors are only logged.
    String[] userNames = null;

    try
    {
      conn = connSrc.getConnection(bajaContext.getServletRequest());
      // The query lists the created users sorted by name and leaves out MGMT_VIEW.
      stmt = conn
        .prepareStatement("SELECT user_name "
                          + "  FROM mgmt_created_users "
                          + " WHERE user_name <> 'MGMT_VIEW' "
                          + " ORDER BY user_name ");
      stmt.clearParameters();
      userData = stmt.executeQuery();

      Vector userVector = new Vector();
      int unIndex = userData.findColumn("user_name");
      while (userData.next())
      {
        String name = userData.getString(unIndex);

        if (m_log.isDebugEnabled())
          m_log.debug("name=" + name);

        // if SYSMAN is not the user currently logged in for notification preferences,
        // do not show SYSMAN in list
        if (name.equalsIgnoreCase("SYSMAN") && (!currentOwner.equalsIgnoreCase("SYSMAN")))
          continue;
        userVector.addElement(name);
      }

      userNames = new String[userVector.size()];
      userVector.copyInto(userNames);
    }
    catch (SQLException e)
    {
      m_log.error(e.getMessage());
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn, stmt, userData);
    }

    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.getAvailableUsers(): OUT");

    return userNames;
  }

  /**
   * Get notification schedule associated with a given user.
   *
   */
  private static Object[] getScheduleDefination(BajaContext bajaContext, String username)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("username=" + username);

    // These defaults are returned when no info row or no database result is read: duration 0, no
    // start date and an empty grid.
    int duration = 0;
    Timestamp startDate = null;
    // ArrayList of Object[], each element object contains two values: the first value is email address
    // in String, the second value is the email address type
    ArrayList emailAddresses = new ArrayList();
    String updatedBy = null;
    Timestamp updatedTime = null;
    Timestamp disableStart = null;
    Timestamp disableEnd = null;
    // indexed by week of the schedule (0 - 7), day of week (Monday is 0,
    // Sunday is 6) and hour of day (0 - 23); each cell holds a comma separated
    // list of email addresses
    String[][][] scheduleEmails = new String[MAX_DURATION_WEEKS][7][24];

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext,
                                                                          ConnectionService.class
                                                                            .getName());
    Exception ex = null;
    ResultSet infoResult = null;
    ResultSet emailResult = null;
    ResultSet scheduleResult = null;

    try
    {
      conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());

      String query = "begin "
                     + "mgmt_preferences.get_schedule_defination(?,?,?,?,?); "
                     + "end; ";

      if (m_log.isDebugEnabled())
        m_log.debug("Query: " + query);

      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();

      // Parameters 3 to 5 return cursors, in order: the schedule info row, one schedule string per
      // device, and the user's email addresses with their types.
      stmt.setString(1, username);
      stmt.setString(2, DEFAULT_SCHEDULE_NAME);
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      stmt.registerOutParameter(4, OracleTypes.CURSOR);
      stmt.registerOutParameter(5, OracleTypes.CURSOR);

      stmt.execute();

      infoResult = stmt.getCursor(3);
      scheduleResult = stmt.getCursor(4);
      emailResult = stmt.getCursor(5);

      // At most one info row is read. Without one, the start date stays null, which callers treat
      // as no schedule.
      if (infoResult.next())
      {
        duration = infoResult.getInt(infoResult.findColumn("num_weeks"));
        startDate = infoResult.getTimestamp(infoResult.findColumn("start_date"));
        updatedBy = infoResult.getString(infoResult.findColumn("updated_by"));
        updatedTime = infoResult.getTimestamp(infoResult.findColumn("updated"));
        disableStart = infoResult.getTimestamp(infoResult.findColumn("disable_start"));
        disableEnd = infoResult.getTimestamp(infoResult.findColumn("disable_end"));
      }

      if (m_log.isDebugEnabled())
      {
        m_log.debug("duration=" + duration + " startDate=" + startDate);
        m_log.debug("updatedBy=" + updatedBy + " updatedTime=" + updatedTime);
        m_log.debug("disableStart=" + disableStart + " disableEnd=" + disableEnd);
      }

      int nameIndex = scheduleResult.findColumn("device_name");
      int scheduleIndex = scheduleResult.findColumn("schedule");
      while (scheduleResult.next())
      {
        String email = scheduleResult.getString(nameIndex);
        String schedule = scheduleResult.getString(scheduleIndex);
        // Each schedule string lists hours in week, day, hour order, one character each. The
        // counters advance one hour per character and carry into the day and then the week.
        // Example: character 200 lands in week 1, day 1 (Tuesday), hour 8, since 200 = 168 + 24 +
        // 8.
        if (email != null && email.trim().length() != 0 && schedule != null
            && schedule.trim().length() != 0)
        {
          int i = 0;
          int j = 0;
          int k = 0;
          char[] scheduleChars = schedule.toCharArray();
          for (int m = 0; m < scheduleChars.length; m++)
          {
            if (scheduleChars[m] == SCHEDULE_YES)
            {
              // Several devices scheduled for the same hour are joined with ", ", the format that
              // the splitting code elsewhere expects.
              if (scheduleEmails[i][j][k] == null)
                scheduleEmails[i][j][k] = email;
              else
                scheduleEmails[i][j][k] = scheduleEmails[i][j][k]
                                          + EMAIL_ADDR_SEP + " " + email;
            }
            k++;
            if (k == 24)
            {
              k = 0;
              j++;
              if (j == 7)
              {
                j = 0;
                i++;
              }
            }
          }
        }
      }

      int eaIndex = emailResult.findColumn("email_address");
      int etIndex = emailResult.findColumn("type");
      while (emailResult.next())
      {
        String address = emailResult.getString(eaIndex);
        int emailType = emailResult.getInt(etIndex);

        if (m_log.isDebugEnabled())
          m_log.debug("address=" + address + " emailType=" + emailType);

        // Blank addresses are skipped. The type is boxed because the readers cast element 1 to
        // Integer.
        if (address != null && address.trim().length() != 0)
        {
          // note the second value is an Integer object, not int type
          Object[] emailAddrFormat =
            {address, new Integer(emailType)};
          emailAddresses.add(emailAddrFormat);
        }
      }

      if (m_log.isDebugEnabled())
        m_log.debug("emailAddresses=" + emailAddresses);
    }
    catch (Exception e)
    {
      // Any failure is logged and whatever was gathered so far is returned, so a read error looks
      // like a partly or wholly undefined schedule.
      m_log.error(e.getMessage(), e);
      ex = e;
    }
    finally
    {
      JDBCUtil.close(infoResult);
      JDBCUtil.close(scheduleResult);
      JDBCUtil.close(emailResult);
      JDBCUtil.close(conn, stmt);
    }

    Date[] disablingDates = new Date[2];
    disablingDates[0] = disableStart;
    disablingDates[1] = disableEnd;
    // Result layout: 0 duration as an Integer, 1 start Timestamp or null, 2 grid, 3 address list,
    // 4 Date[2] suspension, 5 updated by, 6 updated time.
    Object[] scheduleDef = new Object[7];
    scheduleDef[0] = new Integer(duration);
    scheduleDef[1] = startDate;
    scheduleDef[2] = scheduleEmails;
    scheduleDef[3] = emailAddresses;
    scheduleDef[4] = disablingDates;
    scheduleDef[5] = updatedBy;
    scheduleDef[6] = updatedTime;

    return scheduleDef;
  }

  /**
   * update Suspended Notification Disabling Period.
   *
   */
  private static void updateDisablingPeriod(BajaContext context, String userName,
                                            Date startDate, Date endDate)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.updateDisablingPeriod(): IN");

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,
                                                                          ConnectionService.class
                                                                            .getName());
    Exception ex = null;

    boolean transactionDone = false;
    try
    {
      conn = (OracleConnection) connSrv.getConnection(context.getServletRequest());

      String query = "begin "
                     + "emd_notification.disable_schedule(?,?,?,?); "
                     + "end; ";

      if (m_log.isDebugEnabled())
        m_log.debug("Query: " + query);

      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();

      stmt.setString(1, userName);
      stmt.setString(2, DEFAULT_SCHEDULE_NAME);

      // Two dates set the suspension. Otherwise both parameters are bound as SQL NULL, which is
      // how doView's clearDisPeriod event and empty fields in doApplyDisablingPeriod clear it.
      if ((startDate != null) && (endDate != null))
      {
        stmt.setDate(3, new java.sql.Date(startDate.getTime()));
        stmt.setDate(4, new java.sql.Date(endDate.getTime()));
      }
      else
      {
        // clear the disabling period
        stmt.setNull(3, Types.DATE);
        stmt.setNull(4, Types.DATE);
      }
      stmt.execute();
      conn.commit();
      transactionDone = true;
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
      ex = e;
    }
    finally
    {
      if (!transactionDone)
        JDBCUtil.forceTransactionRollback(conn);
      JDBCUtil.close(conn, stmt);
    }
    if (m_log.isDebugEnabled())
      m_log.debug("NotifScheduleData.updateDisablingPeriod(): OUT");
  }

  /**
   * Get Notification Schedule Page destination.
   *
   */
  private static String getSchedulePageDest(RenderingContext context)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    String userShown = getUserShown(context);
    if (userShown == null || userShown.trim().length() == 0
        || !LoginUtil.isUserPrivileged(bajaContext))
    {
      userShown = currentOwner;
    }

    // The user is added to the destination only when it differs from the login user, so the
    // schedule page reopens on the same user.
    ArrayMap propMap = new ArrayMap(1);
    if (!userShown.equalsIgnoreCase(currentOwner))
      propMap.put(USER_SHOWN, userShown);

    String pageName = BajaUtil.getServletContextPath(bajaContext, "pref/schedule");
    String pageDest = PageUtil.getDestination(pageName, propMap, /* no page prefs */
    null);

    if (m_log.isDebugEnabled())
      m_log.debug("getSchedulePageDest=" + pageDest);

    return pageDest;
  }

  /**
   * Get user currently shown in the page GUI.
   *
   */
  private static String getUserShown(RenderingContext context)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = (HttpServletRequest) bajaContext.getServletRequest();
    // A request attribute set by an event handler wins over the page property. Either way the name
    // is upper-cased, and null comes back when neither is set.
    String userShown = (String) request.getAttribute(USER_SHOWN);
    if (m_log.isDebugEnabled())
      m_log.debug(USER_SHOWN + "=" + userShown);

    if (userShown != null && userShown.trim().length() > 0)
      return userShown.toUpperCase();

    Page page = BajaRenderingContext.getPage(context);
    userShown = (String) page.getProperty(USER_SHOWN);
    if (m_log.isDebugEnabled())
      m_log.debug(USER_SHOWN + "=" + userShown);

    if (userShown != null && userShown.trim().length() > 0)
      return userShown.toUpperCase();

    return null;
  }

  /**
   * Escape a value placed inside a single-quoted script string.
   */
  private static String escapeScript(String s)
  {
    if (s == null)
      return "";
    StringBuffer buf = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&' || c < 0x20)
      {
        String hex = Integer.toHexString(c);
        buf.append("\\u").append("0000".substring(hex.length())).append(hex);
      }
      else
      {
        buf.append(c);
      }
    }
    return buf.toString();
  }
}
