package oracle.sysman.emdrep.dbjava.availability;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Vector;

public class EmdAvailRollupEngine 
{
	public EmdAvailRollupEngine(Connection sess )
	{
		m_sess = sess;	
	}

	/**
	* Main API.
	*/

	protected void doRollup()
	{
		EmdTargetDesc target=null;	 	

		// The order matters: getRollupTargets reads the list that getAllTargets fills and then
		// empties it.
		getAllTargets();	
		getRollupTargets();
		
		// Go through the rollup targets and roll up each one
	    for (int i=0; i < m_vTargets.size(); i++)
	    {
	  	   target = (EmdTargetDesc)m_vTargets.elementAt(i);	
		   rollupOneTarget(target);	  
	    }

	    // Commit transaction for all targets rolled up
	    try
		{
	 		// A single commit covers the inserts and purges for every target. Errors are logged
	 		// per statement and do not stop the loop, so partial work is still committed.
	 		m_sess.commit();	
		}
		catch(SQLException se)
		{
		      logJobError(se);
		}
		
	    // clean up	
	    m_vTargets.removeAllElements();
        // Prepared statements are closed and set to null so a later run would prepare them again.
        // psGetPurgeInterval and psPurgeRawData are not in the list.
        closePreparedStmts();	
	}

	/**
	* Find all targets.
	*/
	protected void getAllTargets()
	{
		String strTargetName = null;	
		String strTargetType = null;
		String strTargetGuid =  null;
		int iTimezoneOffset = 0;
		EmdTargetDesc target_desc = null;
		try{
	  		ResultSet rset=null;
 		  	if(psGetAllTargets == null)
		  		psGetAllTargets = m_sess.prepareStatement(SEL_ALL_TARGETS);
		  	else
		  		psGetAllTargets.clearParameters();
		  
		  	rset = psGetAllTargets.executeQuery();

		  	while(rset.next())
		    {				
				strTargetName = rset.getString(1);
				strTargetType = rset.getString(2);
				strTargetGuid = rset.getString(3);
				iTimezoneOffset = rset.getInt(4);
				target_desc = new EmdTargetDesc(strTargetName, strTargetType, strTargetGuid, iTimezoneOffset);
				m_vAllTargets.addElement(target_desc);		
			}
		}catch(SQLException se){
		  logJobError(se);
		}
	}
/**
* Parse the times to find all targets where the local time is 2AM.
* Also, set the local date of each EmdTargetDesc object.
*/
	protected void getRollupTargets()
	{
		ResultSet rset = null;
		Date dateGMT = null;
		// set GMT Calendar object to GMT time
		Calendar calGMT = new GregorianCalendar();

		// set local time Calendar object to GMT time when found,
		// then shift it by the target's timezone delta
		Calendar calTargetLocalTime = new GregorianCalendar();
	
		try
		{
		  if(psGMTLocalTime == null)
			psGMTLocalTime = m_sess.prepareStatement(SEL_GMT_TIME);
		  else
			psGMTLocalTime.clearParameters();
		  
		  rset = psGMTLocalTime.executeQuery();
		  // The result of next() is not checked. The query selects from dual, so it returns
		  // exactly one row.
		  rset.next();
		  String strGMTTime = rset.getString(1);							  
		  // The GMT string has minute precision and a 12-hour clock with am/pm. A null from a
		  // failed parse would make setTime throw further down.
		  dateGMT = getJavaDate(strGMTTime);
		  calGMT.setTime(dateGMT);
		  
		  EmdTargetDesc target = null;
		  int iHourOfDay=0; 
		  for(int i=0; i < m_vAllTargets.size(); i++)
		  {
			target = (EmdTargetDesc)m_vAllTargets.elementAt(i);
			calTargetLocalTime.setTime(dateGMT);
			// The delta is in hours because SEL_ALL_TARGETS divides timezone_delta by 60. Adding
			// it to the GMT instant gives the target's wall-clock time. For example, 09:00 GMT
			// with a delta of -7 gives 02:00 local, so that target is selected.
			calTargetLocalTime.add(Calendar.HOUR_OF_DAY, target.getTZDelta());
			target.setLocalDate(calTargetLocalTime.getTime());	
			iHourOfDay = calTargetLocalTime.get(Calendar.HOUR_OF_DAY);
			// Only targets whose local hour is exactly 2 are rolled up on this run. A target rolls
			// up once a day only if the job runs once in each hour.
			if(iHourOfDay == ROLLUP_HOUR_2AM)
	  	 		m_vTargets.addElement(target);
		  }
		}
		catch(SQLException se)
		{
		  logJobError(se);
		}

	    // clear vector 
	    m_vAllTargets.removeAllElements();
		m_vAllTargets = new Vector();	
	}
	/**
	* For one target, do rollup and create new rollup record
	*/
	protected void rollupOneTarget(EmdTargetDesc target)
	{
	    ResultSet rset = null;
		float uptime = 0;
		float downtime = 0;
		float unknown_time = 0;
		float blackout = 0;
		float error_time = 0;
		float agent_dn_time = 0;
		float unreachable_time = 0;
		int times_down = 0;
		int current_state=0;
		String timezone_delta = null;	

		try 
		{
		  if(psGetTargetDayData == null)
		  	      psGetTargetDayData = m_sess.prepareStatement(SEL_TARGET_YESTERDAY_DATA);
		  else
			      psGetTargetDayData.clearParameters();
		 
		  // Get yesterday's availability data for this target.
		  psGetTargetDayData.setString(1,target.getGuid());
		  rset = psGetTargetDayData.executeQuery();
		  
		  current_state = getCurrentState(target);
		
		  // Data found to rollup.
		  if(rset.next())
	      {
		       // Fill vars
		       uptime = rset.getFloat(UPTIME_COLM);
		       downtime = rset.getFloat(DOWN_COLM);
		       unknown_time = rset.getFloat(UNKNOWN_COLM);
		       blackout = rset.getFloat(BLACKOUT_COLM);
		       error_time = rset.getFloat(ERROR_COLM);
		       agent_dn_time = rset.getFloat(AGENT_DOWN_COLM);
		       unreachable_time = rset.getFloat(UNREACHABLE_COLM);
		       times_down  = rset.getInt(TIMES_DOWN_COLM);
			       	  
		       insDailyRollupRecord(target, uptime, downtime, unknown_time, blackout, 
	         		       	    	error_time, agent_dn_time, unreachable_time, times_down,
	         		       			current_state);
	
		       purgeRawTargetAvailData(target);
		       return;
		  }

		  // No data found yesterday for this target. Obtain the last
		  // rollup record for this target to know its last state. Then update the rolled up
		  // data with the last state.
		  // If last known state was UP then don't add anything.

		  int intPrevState=-1;
		  intPrevState = getLastDailyRollupState(target);
		  // When the last state is STATE_UP, nothing is inserted and nothing is purged for this
		  // target. The same happens when there is no earlier rollup and this returns -1, because
		  // -1 falls into default only after passing this test, and -1 is not STATE_UP. Every case
		  // other than default credits the whole day (1) to the previous state.
		  if(intPrevState != STATE_UP) 
		  {
			switch(intPrevState)
			{
		    	case STATE_DOWN:			current_state = STATE_DOWN;
											times_down =  1;  
											downtime =  1; 
											break;
                                        	
				// This case cannot be reached, because the test above already excludes STATE_UP.
				case STATE_UP:				current_state = STATE_UP;
							                  uptime = 1;
							                  break;
							                  
				case STATE_ERROR:			current_state = STATE_ERROR; 
							                  error_time = 1; 
							                  break;
							    
				case STATE_AGENT_DOWN:		current_state = STATE_AGENT_DOWN; 
							                  agent_dn_time = 1; 
							                  break;

				case STATE_UNREACHABLE:		current_state = STATE_UNREACHABLE; 
							                  unreachable_time = 1; 
							                  break;

				case STATE_BLACKOUT:		current_state = STATE_BLACKOUT; 
							                  blackout = 1; 
							                  break;

				case STATE_UNKNOWN:			current_state = STATE_UNKNOWN; 
							                  unknown_time = 1; 
							                  break;			
				default: 
					current_state = STATE_UP;
					uptime = 1;
					break;
			}
			insDailyRollupRecord(target, uptime, downtime, unknown_time, blackout, 
	         		       	     error_time, agent_dn_time, unreachable_time, times_down,
    	         		       	 current_state);
			purgeRawTargetAvailData(target);
		  }
		}catch(SQLException se){
		   logJobError(se);
		}
	}
/**
* Remove all availability raw data from mgmt_availability that has a
* end_collection_timestamp < target's local date minus the purge interval days.
*/
private void purgeRawTargetAvailData(EmdTargetDesc target)
{
	ResultSet rset = null;
	int purge_interval = 0;
	try
	{ 
	  // get interval value from mgmt_parameters 
	  if(psGetPurgeInterval == null)
		psGetPurgeInterval = m_sess.prepareStatement(GET_PURGE_INTERVAL);
	  else
	    psGetPurgeInterval.clearParameters();

	  rset = psGetPurgeInterval.executeQuery();
	  if(rset.next())
	    purge_interval = rset.getInt(1);
	  else
		purge_interval = DEFAULT_PURGE_INTERVAL;	
		
	  Date purgeDate = target.getLocalDate();
	  Calendar purgeCal = new GregorianCalendar();
	  purgeCal.setTime(purgeDate);
	  // The cutoff is the target's local date minus the interval. For example, a local date of
	  // 03-15 with the default 32 gives 02-12. Raw rows that ended before that date are deleted.
	  purgeCal.add(Calendar.DAY_OF_MONTH, -purge_interval);
	  purgeDate = purgeCal.getTime();
	  // This overwrites the target's local date with the purge date. Anything that reads
	  // getLocalDate afterwards sees the shifted value.
	  target.setLocalDate(purgeDate);	
	  String strPurgeDate = target.getLocalDateStr();
	  
	  // purge target for date 
	  if(psPurgeRawData == null)
			psPurgeRawData  = m_sess.prepareStatement(PURGE_RAW_DATA);
	  else
	        psPurgeRawData.clearParameters();
		
	  psPurgeRawData.setString(1, target.getGuid());
	  psPurgeRawData.setString(2,strPurgeDate);
	  psPurgeRawData.execute();
	}
	catch(SQLException se)
	{
	    logJobError(se);	
	}
}	
/**
* Request current state for a target.
*/
private int getCurrentState(EmdTargetDesc target)
{
  ResultSet rset = null;
  // The value stays -1 when no raw row started before today's database date, or when the query
  // fails.
  int current_state = -1; // no state found
  try{
 	 if(psGetCurrentState == null)
	    psGetCurrentState = m_sess.prepareStatement(GET_CURRENT_STATE);
	 else
		psGetCurrentState.clearParameters();

	 psGetCurrentState.setString(1, target.getGuid());
	 rset = psGetCurrentState.executeQuery();
	 if(rset.next())
	 {
	    current_state = rset.getInt(1);
	 }
	}catch(SQLException se){
	   logJobError(se);	
	}
  return current_state;
}  
/**
* Insert new rolled up availability data into mgmt_availability_1day
*/
private void insDailyRollupRecord(EmdTargetDesc target, float uptime, float downtime, float unknown_time,
	         		       	  float blackout, float error_time, float agent_dn_time,
	         		       	  float unreachable_time, int times_down, int current_state)
{
  try { 
	// convert float values to mins
	NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
    nf.setGroupingUsed(false);
	nf.setMinimumFractionDigits(2);
	nf.setMaximumFractionDigits(2);
	
 	if(psInsDailyRecord == null)
	  	psInsDailyRecord = m_sess.prepareStatement(INS_DAILY_RECORD);
	else
		psInsDailyRecord.clearParameters();
	
	// The day fraction is turned into minutes with two decimals and then parsed back. For example,
	// 0.25 * 1440 gives "360.00", which becomes 360.0. Grouping is turned off because a separator
	// such as "1,440.00" would make new Float throw NumberFormatException. The US locale is
	// used so the decimal mark is always a point.
	Float up_mins = new Float(nf.format(uptime*MINUTES_IN_A_DAY));
	Float down_mins = new Float(nf.format(downtime*MINUTES_IN_A_DAY));
	Float black_mins = new Float(nf.format(blackout*MINUTES_IN_A_DAY));
	Float unk_mins = new Float(nf.format(unknown_time*MINUTES_IN_A_DAY));
	Float err_mins = new Float(nf.format(error_time*MINUTES_IN_A_DAY));
	Float agent_mins = new Float(nf.format(agent_dn_time*MINUTES_IN_A_DAY));
	Float unreach_mins = new Float(nf.format(unreachable_time*MINUTES_IN_A_DAY));
	
	// insert daily record
	psInsDailyRecord.setString(1, target.getGuid());
	psInsDailyRecord.setString(2, target.getRollupDateStr());
	// The bind order must match the column list in INS_DAILY_RECORD. That list puts
	// scheduled_downtime 5th, unknown_time 6th, agent_downtime 7th, unreachable_time 8th and
	// error_time 9th.
	psInsDailyRecord.setFloat(3, up_mins);
	psInsDailyRecord.setFloat(4, down_mins);
	psInsDailyRecord.setFloat(5, black_mins);
	psInsDailyRecord.setFloat(6, unk_mins);
	psInsDailyRecord.setFloat(7, agent_mins);
	psInsDailyRecord.setFloat(8, unreach_mins);
	psInsDailyRecord.setFloat(9, err_mins);
	psInsDailyRecord.setFloat(10, times_down);
	psInsDailyRecord.setFloat(11, current_state);
	psInsDailyRecord.executeUpdate();
  }catch(SQLException se){
	  logJobError(se);
  }
}
/**
* For a given target obtain the state of the last rollup record in
* mgmt_availability_1day before the target's local date.
*/
private int getLastDailyRollupState(EmdTargetDesc target)
{
  int intLastKnownState = -1;
  ResultSet rset = null;
  FieldPosition fpos = new FieldPosition(0);
  StringBuffer strSelRecBeforeTime = new StringBuffer();
  // The target's local date and time is formatted as "MM-d-yyyy H:m" to match the 'MM-DD-YYYY
  // HH24:MI' mask in GET_LAST_DAY_REC.
  strSelRecBeforeTime = dateTemplate24HR.format(target.getLocalDate(), strSelRecBeforeTime, fpos);
	
  try{
	  if(psGetLastDayRec == null) 
		 psGetLastDayRec = m_sess.prepareStatement(GET_LAST_DAY_REC);
	  else
	  	psGetLastDayRec.clearParameters();
   
	  psGetLastDayRec.setString(1,strSelRecBeforeTime.toString());
	  psGetLastDayRec.setString(2, target.getGuid());
	  
	  rset = psGetLastDayRec.executeQuery();
	  if(rset.next())
	      intLastKnownState = rset.getInt(1);
	  else 
	  {
	      // Having no earlier daily record marks this target's first rollup. The caller still
	      // receives -1.
	      target.setInitialDailyForTarget();
	      return intLastKnownState;	
	  }
	}catch(SQLException se){
	  logJobError(se);
	}	
	return intLastKnownState;
}
/**
* Clean up all objects associated with this job.
*/
protected void closePreparedStmts()
{
  try {
	if(psGMTLocalTime != null) 
	{
	  psGMTLocalTime.close();
	  psGMTLocalTime = null; 
	}
	if(psGetAllTargets != null){ 
	  psGetAllTargets.close();
	  psGetAllTargets = null;
	}
	if(psGetTargetDayData != null){
	  psGetTargetDayData.close();
	  psGetTargetDayData = null;
	}
	if(psInsDailyRecord != null){ 
	  psInsDailyRecord.close();
	  psInsDailyRecord = null;
	}
	if(psGetLastDayRec != null){ 
	  psGetLastDayRec.close();
	  psGetLastDayRec = null;
	}
	if(psGetCurrentState != null){ 
	  psGetCurrentState.close();
	  psGetCurrentState = null;
	}
  }catch(SQLException se){
    logJobError(se);
  }
}
/**
 * Build java date base on date string.
 * Sample date string should be "11-12-2004 11:59 am".
 */
public static Date getJavaDate(String strDate)
{
	ParsePosition pos = new ParsePosition(0);	
	pos.setIndex(0);
	Date dateJava  = dateTemplate.parse(strDate, pos);

	return dateJava;
}
/**
* Log an error through mgmt_log.log_error.
*/
public void logJobError(Throwable t)
{
	String facility = "MGMT"; 
	int errno = 0;

	if (t instanceof SQLException)
	{
		facility = "ORA";
		errno = ((SQLException)t).getErrorCode();
	}

	CallableStatement stmt = null;

	try
	{
		// Logging goes through the same connection, so the log call runs inside the job's pending
		// transaction.
		stmt = m_sess.prepareCall("CALL mgmt_log.log_error(:1, :2, :3, :4)");
		stmt.setString(1, ROLLUP_JOB_NAME);
		stmt.setInt(2, errno);
		stmt.setString(3, t.getMessage());
		stmt.setString(4, facility);
		stmt.execute();
	}
	catch (SQLException se) // in case logging itself fails
	{
		return;
	}
	finally
	{
		if (stmt != null)
		{
			try
			{
				stmt.close();
			}
			catch (SQLException se) {}

			stmt = null;
		}
	}
}
// Template for "MM-d-yyyy h:m a" (eg "11-12-2004 11:59 am")
public static final SimpleDateFormat dateTemplate = new SimpleDateFormat("MM-d-yyyy h:m a");
public static final SimpleDateFormat dateTemplate24HR = new SimpleDateFormat("MM-d-yyyy H:m");

private static final int ROLLUP_HOUR_2AM=2; 
private static final int MINUTES_IN_A_DAY=1440;
private static final int DEFAULT_PURGE_INTERVAL=32;

// Availibility states.
private static final int STATE_UP = 1;
private static final int STATE_DOWN = 0; 
private static final int STATE_ERROR = 2;
private static final int STATE_AGENT_DOWN = 3; 
private static final int STATE_UNREACHABLE = 4;
private static final int STATE_BLACKOUT = 5; 
private static final int STATE_UNKNOWN = 6; 

public static final String ROLLUP_JOB_NAME = "AVAILABILITY";
private Connection m_sess=null;
private Vector       m_vAllTargets = new Vector();
private Vector       m_vTargets = new Vector();
private PreparedStatement psGetAllTargets = null;

/**
 * Get target name, type, guid, timezone_delta
 */
private static final String SEL_ALL_TARGETS =  "select distinct target_name, target_type, target_guid, (timezone_delta/60) "
								 + "from mgmt_targets" ;

/**
 * Get current GMT time
 */
private PreparedStatement psGMTLocalTime = null;
/**
 * The host timezone hour is subtracted from sysdate to get GMT. The 'TZH' format element takes
 * only whole hours, so any minute part of the offset is ignored.
 */
private static final String SEL_GMT_TIME = "select to_char (sysdate + (-(to_number(to_char(SYSTIMESTAMP, 'TZH'))/24)), 'mm-dd-yyyy hh:mi am') from dual"; 

/**
 * Insert daily rollup record
 */
private PreparedStatement psInsDailyRecord = null;
private static final String INS_DAILY_RECORD = "insert into mgmt_availability_1day" + 
					" (target_guid, rollup_timestamp, uptime, downtime, scheduled_downtime, unknown_time," +
					" agent_downtime, unreachable_time, error_time, num_downtimes, last_known_state)" +
					" values (HEXTORAW(?), to_date(?, 'MM-DD-YYYY'), ?, ?, ?, ?, ?, ?, ?, ?, ?)";
/**
 * Get last known record for a specific target
 */
private PreparedStatement psGetLastDayRec = null;
private static final String GET_LAST_DAY_REC =   "select last_known_state from " 
												+ "(select last_known_state from mgmt_availability_1day "
											  	+ "where rollup_timestamp < TO_DATE(?, 'MM-DD-YYYY HH24:MI') and target_guid = HEXTORAW(?) " 
											  	+ "order by rollup_timestamp DESC) where rownum < 2";
/**
 * Get current state
 */
private PreparedStatement psGetCurrentState = null;
private static final String GET_CURRENT_STATE =   "select current_status from " 
												+ "(select current_status from mgmt_availability "
											  	+ "where start_collection_timestamp < TRUNC(sysdate) and target_guid = HEXTORAW(?) "
											  	+ "order by start_collection_timestamp desc) where rownum < 2";

/*
 * Get data in mgmt_parameter shown below. Used to obtain the number of days before today 
 * to purge.
 * parameter_name = 'mgmt_avail_purge_days' 
 */
private PreparedStatement psGetPurgeInterval = null;
private static final String GET_PURGE_INTERVAL =   "select parameter_value from mgmt_parameters where parameter_name = 'mgmt_avail_purge_days'";		
									
private PreparedStatement psPurgeRawData = null;
/**
 * There is no HEXTORAW here, unlike the other guid filters, so the guid string is bound and
 * compared as it stands.
 */
private static final String PURGE_RAW_DATA =   "delete from mgmt_availability where target_guid = ? and end_collection_timestamp < to_date(?, 'MM-DD-YYYY')";

/* 
 * Get availability data for a specific target based on local time. 
 * The current states are presented here:
 * STATE_UP		= current_status = 1
 * STATE_DOWN	= current_status = 0 
 * STATE_ERROR	= current_status = 2
 * STATE_AGENT	= current_status = 3 
 * STATE_UNREACH= current_status = 4
 * BLACKOUT		= current_status = 5 
 * STATE_UNKNOWN= current_status = 6
 */

private static final int TARGET_GUID_COLM = 1;
/**
 * Column indexes follow the select list of SEL_TARGET_YESTERDAY_DATA, where column 1 is the guid.
 * Reordering the select list means renumbering these.
 */
private static final int UPTIME_COLM = 2;
private static final int TIMES_DOWN_COLM = 3;
private static final int BLACKOUT_COLM = 4;
private static final int DOWN_COLM = 5;
private static final int UNKNOWN_COLM = 6;
private static final int ERROR_COLM = 7;
private static final int AGENT_DOWN_COLM = 8;
private static final int UNREACHABLE_COLM = 9;

/*
 * Note: NVL(expr1, expr2) is equivalent to
 * CASE WHEN expr1 IS NOT NULL THEN epxr1 ELSE expr2 END
 */
private PreparedStatement psGetTargetDayData = null;
/**
 * Each SUM clips every raw interval to the window from yesterday's local midnight up to today's
 * local midnight, using TGT_SYSDATE_WTZ on the target's timezone_delta. It then adds the clipped
 * lengths as day fractions per status, so 0.5 means twelve hours. An open interval (null end)
 * counts up to today's midnight. Status 0 and status 5 both count toward times_down.
 */
private static final String SEL_TARGET_YESTERDAY_DATA = "select t.target_guid, SUM(DECODE(a.current_status, 1, NVL(LEAST(a.end_collection_timestamp, TRUNC(TGT_SYSDATE_WTZ(t.timezone_delta), 'DD')), TRUNC(TGT_SYSDATE_WTZ(t.timezone_delta), 'DD'))- GREATEST(a.start_collection_timestamp, TRUNC((TGT_SYSDATE_WTZ(t.timezone_delta)-1), 'DD')), 0)) up_time, " +
    "SUM(DECODE(a.current_status, 0, 1, 5, 1, 0)) times_down, " +
    "SUM(DECODE(a.current_status, 5, NVL(LEAST(a.end_collection_timestamp, TRUNC(TGT_SYSDATE_WTZ(t.timezone_delta), 'DD')), TRUNC(TGT_SYSDATE_WTZ(t.timezone_delta), 'DD'))- GREATEST(a.start_collection_timestamp, TRUNC((TGT_SYSDATE_WTZ(t.timezone_delta)-1), 'DD')), 0)) scheduled_downtime, " +
    "SUM(DECODE(a.current_status, 0, NVL(LEAST(a.end_collection_timestamp, TRUNC(TGT_SYSDATE_WTZ(t.timezone_delta), 'DD')), TRUNC(TGT_SYSDATE_WTZ(t.timezone_delta), 'DD'))- GREATEST(a.start_collection_timestamp, TRUNC((TGT_SYSDATE_WTZ(t.timezone_delta)-1), 'DD') ), 0)) downtime, " +
    "SUM(DECODE(a.current_status, 6, NVL(LEAST(a.end_collection_timestamp, TRUNC(TGT_SYSDATE_WTZ(t.timezone_delta), 'DD')), TRUNC(TGT_SYSDATE_WTZ(t.timezone_delta), 'DD'))- GREATEST(a.start_collection_timestamp, TRUNC((TGT_SYSDATE_WTZ(t.timezone_delta)-1), 'DD')), 0)) unknown_time, " +
    "SUM(DECODE(a.current_status, 2, NVL(LEAST(a.end_collection_timestamp, TRUNC(TGT_SYSDATE_WTZ(t.timezone_delta), 'DD')), TRUNC(TGT_SYSDATE_WTZ(t.timezone_delta), 'DD'))- GREATEST(a.start_collection_timestamp, TRUNC((TGT_SYSDATE_WTZ(t.timezone_delta)-1), 'DD')), 0)) error_time, " +
    "SUM(DECODE(a.current_status, 3, NVL(LEAST(a.end_collection_timestamp, TRUNC(TGT_SYSDATE_WTZ(t.timezone_delta), 'DD')), TRUNC(TGT_SYSDATE_WTZ(t.timezone_delta), 'DD'))- GREATEST(a.start_collection_timestamp, TRUNC((TGT_SYSDATE_WTZ(t.timezone_delta)-1), 'DD')), 0)) agent_downtime, " +
    "SUM(DECODE(a.current_status, 4, NVL(LEAST(a.end_collection_timestamp, TRUNC(TGT_SYSDATE_WTZ(t.timezone_delta), 'DD')), TRUNC(TGT_SYSDATE_WTZ(t.timezone_delta), 'DD'))- GREATEST(a.start_collection_timestamp, TRUNC((TGT_SYSDATE_WTZ(t.timezone_delta)-1), 'DD')), 0)) unreachable_time " +
  "from  mgmt_availability a, mgmt_targets t where    t.target_guid = HEXTORAW(?) " +
  "and  a.target_guid = t.target_guid " +
  "and (a.end_collection_timestamp IS NULL " +
  "OR a.end_collection_timestamp >= TRUNC((TGT_SYSDATE_WTZ(t.timezone_delta) - 1), 'DD')  ) " +
  "and a.start_collection_timestamp < TRUNC(TGT_SYSDATE_WTZ(t.timezone_delta), 'DD') " +
  "group by t.target_guid ";

}
