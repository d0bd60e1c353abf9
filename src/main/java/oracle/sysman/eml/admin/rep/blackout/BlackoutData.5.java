package oracle.sysman.eml.admin.rep.blackout;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Loads a blackout's definition, targets and occurrences into the DictionaryData used by the
 * blackout pages.
 */
public class BlackoutData
{
  /**
   * This method retrieves the detailed data for a blackout by reading from the
   * database and saves it in the given DataObject.
   * 
   * @param bajaContext
   * @param blkName
   * @param blkCreator
   * @param blkCreatedThru
   * @param data
   * @param getHierarchy
   * @param createLike
   */
  static void getBlackoutDetails(
    BajaContext bajaContext,
    String blkName,
    String blkCreator,
    String blkCreatedThru,
    DictionaryData data,
    boolean getHierarchy,
    boolean createLike)
  {
    // Fills data in place for the blackout named blkName and owned by blkCreator. A SQLException
    // sets dataError and a message instead; keys written before the failure stay in data.
    HttpServletRequest request = bajaContext.getServletRequest();
    ServletContext servletContext = request.getSession().getServletContext();
    ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);

    ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    boolean success = true;
    String loggedInUser = LoginUtil.getUserName(request);
    boolean isSuperUser = LoginUtil.isUserPrivileged(request);

    BlackoutScheduleBean schBean = new BlackoutScheduleBean();

    Connection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet result = null;
    OracleResultSet blkoutDefResult = null;
    ResultSet flatTargetsResult = null;
    ResultSet scheduleDaysArrayResult = null;
    ResultSet scheduleMonthsArrayResult = null;
    ResultSet occurrencesResult = null;

    ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(bajaContext,
      ConnectionService.class.getName());

    try
    {
      conn = connSrc.getConnection(request);
      // Four inputs (name, creator, created-through, hierarchy flag) and four ref-cursor outputs;
      // the positions must match the procedure's signature.
      stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_blackout_ui.get_blackout_details(?,?,?,?,?,?,?,?); end; ");
      stmt.clearParameters();
      stmt.setString(1, blkName); // In Blackout name
      stmt.setString(2, blkCreator); // In Is Creator

      // An empty created-through value is sent as SQL NULL rather than as an empty string.
      if (blkCreatedThru == null || blkCreatedThru.length() == 0)
      {
        stmt.setNull(3, Types.VARCHAR);
      }
      else
      {
        stmt.setString(3, blkCreatedThru);
      }

      if (getHierarchy)
      {
        // The procedure takes the hierarchy flag as a number, 1 for true and 0 for false.
        stmt.setInt(4, 1); // true
      }
      else
      {
        stmt.setInt(4, 0); // false
      }

      // Out parameters must be registered before execute for the cursors to be fetched.
      stmt.registerOutParameter(5, OracleTypes.CURSOR); // blackout definition
      stmt.registerOutParameter(6, OracleTypes.CURSOR); // selected targets
      stmt.registerOutParameter(7, OracleTypes.CURSOR); // flat list of targets
      stmt.registerOutParameter(8, OracleTypes.CURSOR); // occurrences

      stmt.execute();

      if (!createLike)
      {
        data.put("blkName", blkName);
        // The id has the form name|creator.
        StringBuffer sb = new StringBuffer().append(blkName).append('|').append(blkCreator);
        data.put("blkID", sb.toString());
      }

      // Private data
      int blkStatus = -1;

      int numOccurrences = 0;
      int mainTZDelta = -1;
      Timestamp startDate = null;
      Timestamp endDate = null;
      Date endTS = null;
      int actualNumTgtsInvInBlkout = 0;
      int numUsrVisibleTgtsInvInBlkout = 0;

      // Only the first row of the definition cursor is read.
      blkoutDefResult = (OracleResultSet) stmt.getCursor(5);

      if (blkoutDefResult != null)
      {
        /**
         * reason, blackout_desc, duration, duration_source,
         * start_time,timeZone_offset, end_time, blackout_status, job_flag,
         * actual_num_in_blkout, interval,days,frequency_code
         */
        if (blkoutDefResult.next())
        {
          blkoutDefResult.getMetaData();

          int resIndx = blkoutDefResult.findColumn("reason");
          int bdIndx = blkoutDefResult.findColumn("blackout_desc");
          int durIndx = blkoutDefResult.findColumn("duration");
          int durSrcIndx = blkoutDefResult.findColumn("duration_source");
          int stIndx = blkoutDefResult.findColumn("start_time");
          int tzIndx = blkoutDefResult.findColumn("timezone_offset");
          int etIndx = blkoutDefResult.findColumn("end_time");
          int bsIndx = blkoutDefResult.findColumn("blackout_status");
          int jfIndx = blkoutDefResult.findColumn("job_flag");
          int antbIndx = blkoutDefResult.findColumn("actual_num_in_blkout");
          int intrvlIndx = blkoutDefResult.findColumn("interval");
          int dayIndx = blkoutDefResult.findColumn("days");
          int monthIndx = blkoutDefResult.findColumn("months");
          int freqCodeIndx = blkoutDefResult.findColumn("frequency_code");
          int lastUpdIndx = blkoutDefResult.findColumn("last_updated_by");
          int numOccurIndx = blkoutDefResult.findColumn("occurrence_number");
          int sctIndx = blkoutDefResult.findColumn("scheduled_time");
          int letIndx = blkoutDefResult.findColumn("last_end_time");

          // This is for all blackouts details
          data.put("blkReason", blkoutDefResult.getString(resIndx));
          // When createLike is true, blkStatus stays -1 and numOccurrences stays 0, and the
          // status, ownership and progress keys are not written.
          if (!createLike) // else need details for blackout scheduler only
          {
            blkStatus = blkoutDefResult.getInt(bsIndx);

            data.put("blkStatus", new StringBuffer().append(blkStatus).append("").toString());
            data.put("blkStatusStr", BlackoutData.getBlkStatusString(rb, blkStatus));

            String lastUpdatedBy = blkoutDefResult.getString(lastUpdIndx);
            data.put("lastUpdatedBy", lastUpdatedBy);

            // Full details are hidden only from a non-privileged user who is both the creator and
            // the last updater; any other combination shows them.
            if (isSuperUser || !loggedInUser.equals(blkCreator) || !loggedInUser.equals(lastUpdatedBy))
            {
              data.put("showFullDetails", Boolean.TRUE);
            }
            else
            {
              data.put("showFullDetails", Boolean.FALSE);
            }
            numOccurrences = blkoutDefResult.getInt(numOccurIndx);
            // A blackout counts as started while it is in progress or once more than one
            // occurrence exists.
            data.put("blkStarted", new Boolean(getIsBlackoutCurrentlyInProgress(blkStatus) || numOccurrences > 1));
            data.put("blkoutInProgress", new Boolean(BlackoutData.getIsBlackoutCurrentlyInProgress(blkStatus)));
            data.put("blkoutStopped", new Boolean(BlackoutData.getIsBlackoutStopped(blkStatus)));
          }
          // Stored in both modes; in create-like mode it is always 0.
          data.put("numOccurrences", new Integer(numOccurrences));

          String comments = blkoutDefResult.getString(bdIndx);
          if (comments != null)
          {
            data.put("blkComm", comments);
          }

          //Blackout for Associated Jobs?true|false
          int jobFlag = blkoutDefResult.getInt(jfIndx);
          // Only 1 marks the blackout as covering associated jobs.
          if (jobFlag == 1)
          {
            data.put("jobsChecked", Boolean.TRUE);
          }
          else
          {
            data.put("jobsChecked", Boolean.FALSE);
          }

          // Get schedule details
          mainTZDelta = blkoutDefResult.getInt(tzIndx);
          startDate = blkoutDefResult.getTimestamp(stIndx);
          int duration = blkoutDefResult.getInt(durIndx);
          int durationSource = blkoutDefResult.getInt(durSrcIndx);
          endDate = blkoutDefResult.getTimestamp(etIndx);
          int interval = blkoutDefResult.getInt(intrvlIndx);
          int freqCode = blkoutDefResult.getInt(freqCodeIndx);
          ARRAY monthsArray = blkoutDefResult.getARRAY(monthIndx);
          ARRAY daysArray = blkoutDefResult.getARRAY(dayIndx);
          Timestamp nextSchDate = blkoutDefResult.getTimestamp(sctIndx);
          Timestamp lastEndDate = blkoutDefResult.getTimestamp(letIndx);

          // Populate last end date time depending on the blackout status
          if (getHierarchy && lastEndDate != null)
          {
            // Status 10 gets the stopped-by-user text, 11 or 3 the plain date, and any other
            // status no lastEndTime. In createLike mode blkStatus stays -1, so nothing is set.
            if (blkStatus == 10)
            {
              data.put("lastEndTime", MessageFormat.format(rb.getString("STOPPED_BY_USER"),
                                                           NLSUtil.getFormattedDate(bajaContext, lastEndDate)));
            }
            else if (blkStatus == 11
                     || blkStatus == 3)
            {
              data.put("lastEndTime", NLSUtil.getFormattedDate(bajaContext, lastEndDate));
            }
          }
          if (!createLike && nextSchDate != null)
          {
            // Formatted through the servlet context and request, like the occurrence dates, rather
            // than through the baja context.
            data.put("nextSchDate", NLSUtil.getFormattedDate(servletContext, request, nextSchDate));
          }

          // Set all general details to bean
          schBean.setLocale(NLSUtil.getClientLocale(request));
          // The loaded schedule is always presented as starting later.
          schBean.setScheduleTypeSB("later");
          data.put("timezoneDelta", new StringBuffer().append(mainTZDelta).append("").toString());
          data.put("timezone", BlackoutData.getTimezoneString(mainTZDelta));

          Calendar nowCal = Calendar.getInstance();
          Calendar startDateCal = Calendar.getInstance();
          startDateCal.setTime(startDate);
          schBean.setStartDate(startDateCal);

          if (createLike)
          {
            // Create-like copies the offset onto the bean and moves a start time already in the
            // past to the bean's default start.
            schBean.setTimeZoneMinuteOffset(mainTZDelta);

            if (startDateCal.before(nowCal))
            {
              schBean.setDefaultStartTime();
            }
          }
          // Frequency 1 is a single occurrence: duration source 2 uses the stored duration, 1 uses
          // the end date, anything else is indefinite.
          if (freqCode == 1) // (""Does not repeat"",none)
          {
            if (durationSource == 2) // On the basis of duration
            {
              schBean.setDuration(duration);
              schBean.setDurationTypeSB("interval_duration");
            }
            else if (durationSource == 1) // On the basis of end date
            {
              schBean.setDurationTypeSB("end_date_duration");
              if (endDate != null)
              {
                Calendar endDateCal = Calendar.getInstance();
                endDateCal.setTime(endDate);
                schBean.setDurEndDate(endDateCal);
                //Set to current time if before now
                if (createLike && endDateCal.before(nowCal))
                {
                  // Create-like moves an end date already in the past to the bean's default end
                  // time.
                  schBean.setDefaultDurEndTime();
                }
              }
            }
            else
            {
              // indef_duration
              schBean.setDurationTypeSB("indef_duration");
            }
          }
          else
          {
            // Repeat daily|weekly|monthly|yearly
            schBean.setDuration(duration);
            schBean.setDurationTypeSB("interval_duration");

            // For a repeating blackout, a missing end date means it repeats indefinitely.
            if (endDate != null)
            {
              Calendar endDateCal = Calendar.getInstance();
              endDateCal.setTime(endDate);
              if (createLike)
              {
                // Create-like drops an end date that is not in the future, yet the repeat-until
                // type is still set to custom below.
                if (endDateCal.after(nowCal))
                {
                  schBean.setEndDate(endDateCal);
                }
              }
              else
              {
                schBean.setEndDate(endDateCal);
              }
              schBean.setRepeatUntilTypeSB("custom");
            }
            else
            {
              schBean.setRepeatUntilTypeSB("indefinite");
            }
          }

          // Read only after every duration and end-date setter above, since the bean derives it
          // from them. A null result leaves endTS null, and targets then get the open-ended
          // schedule text.
          Calendar endTSCal = schBean.getCalculatedDurEndDate();
          if (endTSCal != null)
          {
            endTS = endTSCal.getTime();
          }

          // An interval of 0 or less leaves the bean's repeat count unchanged.
          if (interval > 0)
          {
            schBean.setRepeatCountSB(interval);
          }

          ArrayList daysList = getJobIntArray(daysArray);
          ArrayList monthsList = getJobIntArray(monthsArray);

          // Weekly days come as 1-7 with 1 for Sunday, while the bean index starts at Monday: 1
          // becomes 6, 2 becomes 0 and 7 becomes 5, so a stored 3 sets index 1.
          if (freqCode == 4) // weekly, days value can be 1-7 (1 Sunday)
          {
            int size = daysList.size();
            int val = 0;
            for (int i = 0; i < size; i++)
            {
              val = ((Integer) daysList.get(i)).intValue();
              if (val == 1) // Sunday, so stored as 1 in db
              {
                schBean.setDayOfTheWeek(6, true);
              }
              else
              {
                schBean.setDayOfTheWeek(val - 2, true);
              }
            }
          }
          else if (freqCode == 5) // monthly, days value can be 1 to 31, -1 is
          // last day of the month
          {
            // Monthly days 1-31 become indices 0-30 (a stored 15 sets 14); -1 for the last day of
            // the month is passed through unchanged.
            int size = daysList.size();
            int val = 0;
            for (int i = 0; i < size; i++)
            {
              val = ((Integer) daysList.get(i)).intValue();
              if (val == -1)
              {
                schBean.setDayOfTheMonth(-1, true);
              }
              else
              {
                schBean.setDayOfTheMonth(val - 1, true);
              }
            }
          }
          else if (freqCode == 6) // yearly
          {
            schBean.setDaysOfDaysOfYear(daysList);
            int size = monthsList.size();
            int val = 0;
            ArrayList adjMonthList = new ArrayList();
            for (int i = 0; i < size; i++)
            {
              val = ((Integer) monthsList.get(i)).intValue();
              adjMonthList.add(new Integer(val - 1));
            }
            schBean.setMonthsOfDaysOfYear(adjMonthList);
          }

          schBean.setFrequencyCode(freqCode);
          data.put("scheduleBean", schBean);

          // Keep a copy of the original schedule
          BlackoutScheduleBean copyOfScheduleBean = (BlackoutScheduleBean) schBean.clone();

          data.put("scheduleBeanOriginal", copyOfScheduleBean);

          // For all targets in the blackout
          actualNumTgtsInvInBlkout = blkoutDefResult.getInt(antbIndx);
        }
      }
      HashMap selIDs = new HashMap();
      HashMap targetLabels = new HashMap();
      HashMap targetTZList = new HashMap();
      HashMap blackoutStatusList = new HashMap();
      HashMap jobStatusList = new HashMap();
      HashMap jobErrMsgList = new HashMap();

      String id;
      if (!createLike)
      {
        // The flat target list is read only when createLike is false. Otherwise blackoutStatusList
        // stays empty, every selected target shows as not in blackout, and the visible count is 0.
        flatTargetsResult = (ResultSet) stmt.getCursor(7);

        if (flatTargetsResult != null)
        {
          DictionaryData flatTargetData;
          /**
           * target_name, type_display_name, target_type,
           * timezone_delta, job_status, blackout_status, error_message
           */

          flatTargetsResult.getMetaData();

          int tdnIndx = flatTargetsResult.findColumn("target_name");
          int tnIndx = flatTargetsResult.findColumn("target_name");
          int ttdnIndx = flatTargetsResult.findColumn("type_display_name");
          int ttIndx = flatTargetsResult.findColumn("target_type");
          int tzIndx = flatTargetsResult.findColumn("timezone_delta");
          int bsIndx = flatTargetsResult.findColumn("blackout_status");
          int jsIndx = flatTargetsResult.findColumn("job_status");
          int emIndx = flatTargetsResult.findColumn("error_message");

          while (flatTargetsResult.next())
          {
            flatTargetData = new DictionaryData();

            String targetName = flatTargetsResult.getString(tnIndx);
            String targetDispName = flatTargetsResult.getString(tdnIndx);
            String targetType = flatTargetsResult.getString(ttIndx);
            String targetDispType = flatTargetsResult.getString(ttdnIndx);

            if (targetDispName == null)
            {
              targetDispName = targetName;
            }
            targetLabels.put(targetName, targetDispName);

            if (targetDispType == null)
            {
              targetDispType = targetType;
            }
            // Every per-target map uses name|type as its key.
            id = new StringBuffer().append(targetName).append('|').append(targetType).toString();

            int tgtBlkStatus = flatTargetsResult.getInt(bsIndx);
            blackoutStatusList.put(id, new Integer(tgtBlkStatus));

            int tgtJobStatus = flatTargetsResult.getInt(jsIndx);
            jobStatusList.put(id, new Integer(tgtJobStatus));

            // Only job status 1 and 4 carry an error message; other statuses leave no entry in
            // jobErrMsgList.
            if (tgtJobStatus == 1) // AGENT_START_FAILED
            {
              jobErrMsgList.put(id, rb.getString("AGENT_START_FAILED"));
            }
            else if (tgtJobStatus == 4) // AGENT_STOP_FAILED
            {
              jobErrMsgList.put(id, rb.getString("AGENT_STOP_FAILED"));
            }

            int tzDelta = flatTargetsResult.getInt(tzIndx);
            targetTZList.put(id, new StringBuffer().append(tzDelta).append("").toString());
          }
        }
      }

      // Counts distinct name|type ids, so repeated rows in the flat cursor collapse into one.
      numUsrVisibleTgtsInvInBlkout = blackoutStatusList.size();

      // The selected targets cursor is read in both modes.
      result = stmt.getCursor(6);

      DictionaryData selTargetDetails = new DictionaryData();
      DictionaryData depTargetDetails = new DictionaryData();
      DictionaryData prevMemberDetails = new DictionaryData();
      DictionaryData occDetails = new DictionaryData();
      DictionaryData targetData;

      // Private variables for DictData
      String targetName = null;
      String targetDisplayName = null;
      String targetType = null;
      String targetDispType = null;
      String timezone = null;
      int tzDelta = 0;
      int propogate = 0;

      HashMap dependantTargets = new HashMap();
      HashMap topLevelList = new HashMap();

      String groupName = null;
      String groupType = null;
      String groupDispType = null;
      String groupDispName = null;

      String mainGroupID = null;
      int level = 0;
      int sepIndex = 0;

      boolean hasAtleastOnePropogate = false;
      boolean hasAtleastOneTimezoneDiff = false;
      boolean hasAtleastOneErrorMessage = false;

      if (result != null)
      {
        // The selected list gets only level-0 rows, and the expanded list only dependants found in
        // hierarchy mode.
        GenDataObjectList selTargets = new GenDataObjectList(false);
        GenDataObjectList expTargetList = new GenDataObjectList(false);

        result.getMetaData();

        /**
         * target_name, type_display_name,target_type,
         * timezone_delta, include_members, composite_target_name,
         * composite_target_type, hierarchy_level;
         */
        int tdnIndx = result.findColumn("target_name");
        int tnIndx = result.findColumn("target_name");
        int ttIndx = result.findColumn("target_type");
        int ttdnIndx = result.findColumn("type_display_name");
        int tzIndx = result.findColumn("timezone_delta");
        int imIndx = result.findColumn("include_members");
        int ctnIndx = result.findColumn("composite_target_name");
        int cttIndx = result.findColumn("composite_target_type");
        int lvlIndx = result.findColumn("hierarchy_level");

        while (result.next())
        {
          // For Selected Target details
          targetData = new DictionaryData();

          // DB data feed
          targetName = result.getString(tnIndx);
          targetDisplayName = result.getString(tdnIndx);
          if (targetDisplayName == null)
          {
            targetDisplayName = targetName;
          }
          targetType = result.getString(ttIndx);
          targetDispType = result.getString(ttdnIndx);
          if (targetDispType == null)
          {
            targetDispType = targetType;
          }
          tzDelta = result.getInt(tzIndx);
          propogate = result.getInt(imIndx);

          id = new StringBuffer().append(targetName).append('|').append(targetType).toString();
          // Whether in blackout or not
          Integer tgtBlkStatus = (Integer) blackoutStatusList.get(id);
          // Only status 1 counts as in blackout; a target missing from the flat list shows as not
          // in blackout.
          if (tgtBlkStatus != null && tgtBlkStatus.intValue() == 1)
          {
            targetData.put("blkStatus", rb.getString("IN_BLACKOUT"));
          }
          else
          {
            targetData.put("blkStatus", rb.getString("NOT_IN_BLACKOUT"));
          }

          String errMessage = (String) jobErrMsgList.get(id);
          if (errMessage != null)
          {
            hasAtleastOneErrorMessage = true;
            targetData.put("errMsg", errMessage);
          }

          if (getHierarchy)
          {
            groupName = result.getString(ctnIndx);
            groupType = result.getString(cttIndx);
            level = result.getInt(lvlIndx);

            if (m_log.isDebugEnabled())
              m_log.debug("Selected target: "+targetDisplayName + "("+ targetName + ")-"
                                 + targetType + "-" + tzDelta + "-" + propogate + "-" + groupName + "-"
                                 + groupType + "-" + level);
          }
          // If has No hierarchical details
          else
          {
            if (m_log.isDebugEnabled())
              m_log.debug("Selected target: (" + targetName + ")-" + targetType + "-"
                                 + tzDelta + "-" + propogate);
          }
          // Immediate target details
          targetData.put("targetName", targetDisplayName);
          targetData.put("actualTypeName", targetType);
          targetData.put("defaultTypeName", targetDispType);

          // Only 1 counts as propagating to members; values other than 0 and 1 are shown as "na".
          if (propogate == 0)
          {
            targetData.put("propogate", "no");
          }
          else if (propogate == 1)
          {
            targetData.put("propogate", "yes");
            hasAtleastOnePropogate = true;
          }
          else
          {
            targetData.put("propogate", "na");
          }
          targetData.put("selectedID", new StringBuffer().append(targetName).append('|').append(targetType).toString());
          //Tz data
          String tzID = BlackoutData.getTimezoneString(tzDelta);
          targetData.put("timezoneDelta", new StringBuffer().append(tzDelta).append("").toString());
          targetData.put("timezone", tzID);

          // Any target whose offset differs from the blackout's own offset sets the page-level
          // flag.
          if (mainTZDelta != tzDelta)
          {
            hasAtleastOneTimezoneDiff = true;
          }

          // Duration Schedule
          // start time in the target's time zone
          Date adjStartDate = BlackoutData.getConvertedTimestamp(startDate, mainTZDelta, tzDelta);
          // A null converted start shows the generic error text; a null converted end shows the
          // open-ended description with only the start.
          if (adjStartDate != null)
          {
            // end time in the target's time zone
            Date adjEndDate = BlackoutData.getConvertedTimestamp(endTS, mainTZDelta, tzDelta);
            if (adjEndDate != null)
            {
              targetData.put("schedule", MessageFormat.format(rb.getString("SCHEDULE_DUR_DESC"),
                                                              new Object[] {NLSUtil.getFormattedDate(bajaContext,
                                                                                                     adjStartDate),
                                                                            NLSUtil.getFormattedDate(bajaContext,
                                                                                                     adjEndDate)}));
            }
            else
            {
              targetData.put("schedule", MessageFormat.format(rb.getString("SCHEDULE_INDEF_DESC"),
                                                              new Object[] {NLSUtil.getFormattedDate(bajaContext,
                                                                                                     adjStartDate)}));
            }
          }
          else
          {
            targetData.put("schedule", srb.getString("ERROR"));
          }

          // Replaces any offset taken from the flat list for the same id with the value from the
          // selected targets cursor.
          targetTZList.put(new StringBuffer().append(targetName).append('|').append(targetType).toString(),
                           new StringBuffer().append(tzDelta).append("").toString());
          // Labels are keyed by target name alone, so two targets sharing a name but differing in
          // type share one label, the one written last.
          targetLabels.put(targetName, targetDisplayName);

          // Level stays 0 for every row when getHierarchy is false, because it is only read from
          // the cursor in hierarchy mode, so then every selected row lands in selIDs and
          // selTargets.
          if (level == 0)
          {
            if (propogate == 0)
            {
              selIDs.put(new StringBuffer().append(targetName).append('|').append(targetType).toString(), "no");
            }
            else if (propogate == 1)
            {
              selIDs.put(new StringBuffer().append(targetName).append('|').append(targetType).toString(), "yes");
            }
            else
            {
              selIDs.put(new StringBuffer().append(targetName).append('|').append(targetType).toString(), "na");
            }

            selTargets.addItem(targetData);
          }

          if (getHierarchy)
          {
            // A name|type already recorded as selected or dependent is skipped, so the first row
            // for a target wins. Level-0 rows were just put in selIDs, so only rows at level 1 or
            // deeper reach the else branch.
            if (selIDs.containsKey(new StringBuffer().append(targetName).append('|').append(targetType).toString())
                || dependantTargets.containsKey(new StringBuffer().append(targetName).append('|').append(targetType)
                  .toString()))
            {
              continue;
            }
            else
            {
              // Level 1 maps the target to its own group for the lookups of deeper rows; level 99
              // keeps the group read from this row; any other level replaces the group with the
              // one stored for its immediate group.
              if (level == 1)
              {
                topLevelList.put(new StringBuffer().append(targetName).append('|').append(targetType).toString(), // key
                                 new StringBuffer().append(groupName).append('|').append(groupType).toString()); // value

              }
              else if (level == 99)
              {
                // pass through as is
              }
              else
              {
                // Rows at level 2 or deeper are hung under the top-level group found through
                // topLevelList, so the cursor must deliver the level-1 row of their immediate
                // group first; otherwise the lookup returns null and indexOf fails.
                mainGroupID = (String) topLevelList.get(new StringBuffer().append(groupName).append('|')
                  .append(groupType).toString());
                sepIndex = mainGroupID.indexOf('|');
                groupName = mainGroupID.substring(0, sepIndex);
                groupType = mainGroupID.substring(sepIndex + 1, mainGroupID.length());
              }

              // For dependant targets details
              groupDispName = (String) targetLabels.get(groupName);
              if (groupDispName == null)
              {
                groupDispName = groupName;
              }

              targetData.put("parentName", groupDispName);
              targetData.put("parentActualType", groupType);
              targetData.put("parentID",
                             new StringBuffer().append(groupName).append('|').append(groupType).toString());

              // Used as a set; key and value are the same id.
              dependantTargets.put(new StringBuffer().append(targetName).append('|').append(targetType).toString(),
                                   new StringBuffer().append(targetName).append('|').append(targetType).toString());
              expTargetList.addItem(targetData);
            }
          }
        } // End of while
        selTargetDetails.put("actualData", selTargets);
        depTargetDetails.put("actualData", expTargetList);
      }

      if (getHierarchy)
      {
        data.put("missingViewPrivs", Boolean.FALSE);
        data.put("previousMembers", Boolean.FALSE);

        // Privileged users never get missingViewPrivs or previous members. For others, the flat
        // list holds only the targets they can see, so fewer entries than the definition's actual
        // count means some are hidden.
        if ((!isSuperUser) && (numUsrVisibleTgtsInvInBlkout < actualNumTgtsInvInBlkout))
        {
          data.put("missingViewPrivs", Boolean.TRUE);

          GenDataObjectList previousMemberList = new GenDataObjectList(false);

          String pmid; //previous member id
          Iterator keyIterator = blackoutStatusList.keySet().iterator();
          while (keyIterator.hasNext())
          {
            pmid = (String) keyIterator.next();
            // A previous member is a target in the flat list that is neither selected nor found as
            // a dependant in the hierarchy.
            if (!selIDs.containsKey(pmid) && !dependantTargets.containsKey(pmid))
            {
              data.put("previousMembers", Boolean.TRUE);
              // The key is split at its first '|', the inverse of the name|type id built above.
              sepIndex = pmid.indexOf('|');
              String pmTargetName = pmid.substring(0, sepIndex);
              String pmTargetType = pmid.substring(sepIndex + 1, pmid.length());

              DictionaryData pmrow = new DictionaryData();
              Integer tgtBlkStatus = (Integer) blackoutStatusList.get(pmid);
              if (tgtBlkStatus != null && tgtBlkStatus.intValue() == 1)
              {
                pmrow.put("blkStatus", rb.getString("IN_BLACKOUT"));
              }
              else
              {
                pmrow.put("blkStatus", rb.getString("NOT_IN_BLACKOUT"));
              }

              String errMessage = (String) jobErrMsgList.get(pmid);
              if (errMessage != null)
              {
                hasAtleastOneErrorMessage = true;
                pmrow.put("errMsg", errMessage);
              }

              String pmTargetDisplayName = (String) targetLabels.get(pmTargetName);
              if (pmTargetDisplayName == null)
              {
                pmTargetDisplayName = pmTargetName;
              }
              pmrow.put("targetName", pmTargetDisplayName);
              pmrow.put("actualTypeName", pmTargetType);
              pmrow.put("selectedID", pmid);

              String pmTZDeltaStr = (String) targetTZList.get(pmid);
              // The offset was stored as a string; 0 is passed as the fallback when it is absent.
              int pmTZDelta = BlackoutData.getIntValue(pmTZDeltaStr, 0);

              String pmTZID = BlackoutData.getTimezoneString(pmTZDelta);
              pmrow.put("timezoneDelta", new StringBuffer().append(pmTZDelta).append("").toString());
              pmrow.put("timezone", pmTZID);

              if (mainTZDelta != pmTZDelta)
              {
                hasAtleastOneTimezoneDiff = true;
              }

              // Duration Schedule
              // start time in the target's time zone
              Date adjStartDate = BlackoutData.getConvertedTimestamp(startDate, mainTZDelta, pmTZDelta);
              if (adjStartDate != null)
              {
                // end time in the target's time zone
                Date adjEndDate = BlackoutData.getConvertedTimestamp(endTS, mainTZDelta, pmTZDelta);
                if (adjEndDate != null)
                {
                  pmrow.put("schedule", MessageFormat.format(rb.getString("SCHEDULE_DUR_DESC"),
                                                             new Object[] {NLSUtil.getFormattedDate(bajaContext,
                                                                                                    adjStartDate),
                                                                           NLSUtil.getFormattedDate(bajaContext,
                                                                                                    adjEndDate)}));
                }
                else
                {
                  pmrow.put("schedule", MessageFormat.format(rb.getString("SCHEDULE_INDEF_DESC"),
                                                             new Object[] {NLSUtil.getFormattedDate(bajaContext,
                                                                                                    adjStartDate)}));
                }
              }
              else
              {
                pmrow.put("schedule", srb.getString("ERROR"));
              }

              previousMemberList.addItem(pmrow);
            }
          }

          prevMemberDetails.put("actualData", previousMemberList);
        }

        // For fetching the occurrence details
        occurrencesResult = (ResultSet) stmt.getCursor(8);

        if (occurrencesResult != null)
        {
          GenDataObjectList occurrencesList = new GenDataObjectList(false);
          result.getMetaData();

          int occIndx = occurrencesResult.findColumn("occurrence_number");
          int stdIndx = occurrencesResult.findColumn("start_time");
          int endIndx = occurrencesResult.findColumn("end_time");

          int occurrence = 0;
          Timestamp occStart = null;
          Timestamp occEnd = null;
          int counter;
          // At most 200 occurrences are loaded
          for (counter = 0; occurrencesResult.next() && counter < 200; counter++)
          {
            targetData = new DictionaryData();
            occurrence = occurrencesResult.getInt(occIndx);
            occStart = occurrencesResult.getTimestamp(stdIndx);
            occEnd = occurrencesResult.getTimestamp(endIndx);
            //No need to convert the timestamp, they have to be displayed in the
            // original time
            targetData.put("occ", new Integer(occurrence));
            if (occStart != null)
            {
              targetData.put("start", NLSUtil.getFormattedDate(servletContext, request, occStart));
            }
            if (occEnd != null)
            {
              targetData.put("end", NLSUtil.getFormattedDate(servletContext, request, occEnd));
            }
            occurrencesList.addItem(targetData);
          }

          occDetails.put("actualData", occurrencesList);

          // The counter ends at 200 whenever 200 rows were read, which also happens when the
          // cursor held exactly 200.
          if (counter == 200)
          {
            data.put("occDetailsDataLimit",
                     MessageFormat.format(rb.getString("BLACKOUT_HISTORY_LIMIT_TIP"),
                                          new Object[] {new Integer(200)}));
            data.put("hasExceededOccDataLimit", Boolean.TRUE);
          }
          else
          {
            data.put("hasExceededOccDataLimit", Boolean.FALSE);
          }
        }

      }
      // These flags are stored as the strings "true" or "false", not as Boolean objects.
      data.put("hasAtleastOneTimezoneDiff", new StringBuffer().append(hasAtleastOneTimezoneDiff).append("")
        .toString());
      data.put("hasAtleastOnePropogate", new StringBuffer().append(hasAtleastOnePropogate).append("").toString());
      data.put("hasAtleastOneErrorMessage", new StringBuffer().append(hasAtleastOneErrorMessage).append("").toString());

      data.put("blkCreator", blkCreator);
      data.put("targetTZList", targetTZList);
      data.put("selTargets", selIDs);
      data.put("targetLabels", targetLabels);

      data.put("flatBlackoutStatusList", blackoutStatusList);
      data.put("flatJobStatusList", jobStatusList);
      data.put("flatJobErrorList", jobErrMsgList);

      // Each table is stored even when its list was never built; such an entry has no actualData
      // key.
      data.put("S", selTargetDetails);
      data.put("D", depTargetDetails);
      data.put("P", prevMemberDetails);
      data.put("O", occDetails);
      schBean.toDataObject(request, data);
      if (m_log.isDebugEnabled())
        m_log.debug("Selected targets: "+selIDs);
    }
    catch (SQLException e)
    {
      // Only SQLException is caught here; any other exception leaves the method with data partly
      // filled.
      m_log.error(e.getMessage(), e);

      data.put("dataError", "true");

      int errCode = e.getErrorCode();
      // Error 20703 is shown as a missing blackout; every other code shows the generic message
      // with the database text.
      if (errCode == 20703) // no such blackout
      {
        data.put("dataErrMessage", MessageFormat.format(rb.getString("NO_SUCH_BLACKOUT"), new Object[] {blkName}));
      }
      else
      {
        data.put("dataErrMessage", MessageFormat.format(rb.getString("ERR_GETTING_BLACKOUT"),
                                                        new Object[] {blkName, e.getMessage()}));
      }
    }
    finally
    {
      // The cursors opened from the statement are closed before the final call closes the
      // statement and connection.
      JDBCUtil.close(occurrencesResult);
      JDBCUtil.close(scheduleDaysArrayResult);
      JDBCUtil.close(scheduleMonthsArrayResult);
      JDBCUtil.close(blkoutDefResult);
      JDBCUtil.close(flatTargetsResult);
      JDBCUtil.close(conn, stmt, result);
    }
  }
}
