package oracle.sysman.vbo.vboi;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDiffNotAppliedException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage.VboiResourcePlanJob;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCORBASessionPackage.VdbSPFileInfo;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Keeps an original and a current copy of the schedule attributes; SQL is generated from the
 * difference between the two, so original must reflect what is in the database.
 */
public class VboiResourcePlanScheduleImpl extends VboDBObjectImpl implements VboiResourcePlanScheduleOperations
{

	private VboiResourcePlanScheduleAttributes original = new VboiResourcePlanScheduleAttributes();
	private VboiResourcePlanScheduleAttributes current = new VboiResourcePlanScheduleAttributes();
	
	public VboObject getTieObject()
	 {
		VboObject obj = new _tie_VboiResourcePlanSchedule(this);
		return obj;
	 }

	// Return the implementation object for the specified tie object
	protected VboObjectImpl getImplObject(VboObject tieObject)
	 {
		VboObjectImpl rpsi = (VboObjectImpl) ((_tie_VboiResourcePlanSchedule) tieObject)._delegate();
		return rpsi;
	 }
	
	protected VboAttributesObject getCurrent()
	 {
		return current;
	 }
	protected VboAttributesObject getOriginal()
	 {
		return original;
	 }

	protected void setCurrent(VboAttributesObject _atts)
	 {
		current = (VboiResourcePlanScheduleAttributes) _atts;
	 }
	protected void setOriginal(VboAttributesObject _atts)
	 {
		original = (VboiResourcePlanScheduleAttributes) _atts;
	 }

	protected void initFromDataSource(int nWhatToInit) throws VboInitFailureException
	 {
		// Initializes current from the Data Source.
		// Bit 1: general attributes, bit 2: jobs.
		if ((nWhatToInit & VboiResourcePlanSchedule.GENERAL_INIT) > 0)
		{
			initializeGeneral();
			setInit(VboiResourcePlanSchedule.GENERAL_INIT);
		}
		if ((nWhatToInit & VboiResourcePlanSchedule.JOBS_INIT) > 0)
		{
			initializeJobs();
			setInit(VboiResourcePlanSchedule.JOBS_INIT);
		}
	 }

	protected void validate() throws VboValidateException
	 {

	 }

	// Save the state based on nWhatToSave
	protected void saveSelectiveState(int nWhatToSave)
	{
	   super.saveSelectiveState(nWhatToSave);

		if ((nWhatToSave & VboiResourcePlanSchedule.JOBS_INIT) > 0)
		{
			// Copy each job so later edits to current do not affect original.
			int nNumJobs = current.jobs.size();
			original.jobs = new Vector();
			for (int i = 0; i < nNumJobs; i++)
			{
				VboiResourcePlanJob curJob = (VboiResourcePlanJob) current.jobs.elementAt(i);
				VboiResourcePlanJob newJob = new VboiResourcePlanJob();
				newJob.jobNumber = curJob.jobNumber;
				newJob.planName = curJob.planName;
				newJob.when = curJob.when;
				newJob.logUser = curJob.logUser;
				newJob.broken = curJob.broken;
				original.jobs.addElement(newJob);
			}
			original.enabled = current.enabled;
		}
	}

	// The 2 jobs contain the same information
	protected boolean jobsIdentical(VboiResourcePlanJob job1, VboiResourcePlanJob job2)
	{
		// Compares plan name, time, log user and broken flag only; the job number is not compared,
		// since jobs are matched by number before this is called.
		if (job1.planName == null ? job2.planName == null : job1.planName.equals(job2.planName))
		{
			if (job1.when != job2.when)
				return false;

			if (!(job1.logUser == null ? job2.logUser == null : job1.logUser.equals(job2.logUser)))
				return false;
			
			if (job1.broken != job2.broken)
				return false;
		}
		else
		{
			return false;
		}
		return true;
	}

	// Compute the minutes since midnight from a time string whose first two
	// tokens (separated by space or colon) are the hour and the minute.
	protected int timeToMinutes(String strDBTime)
	{
		int nHour = 0;
		int nMin = 0;
		try {
			StringTokenizer st = new StringTokenizer(strDBTime, " :", false);
			nHour = Integer.parseInt(st.nextToken());
			nMin = Integer.parseInt(st.nextToken());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		int minutes = nHour*60+nMin;
		return minutes;
	}

	// Query and return the current Oracle server time. This time is reported in
	// minutes since midnight.
	protected int getServerTime()
	{
		VdbStatement stmt = null;
		// If the query fails or returns no rows this default is kept and the server time is taken
		// as midnight, so no job is moved to tomorrow.
		String strServerTime = "00:00";
		try
		{
			stmt = this.createStatement(VboiResourcePlanSQLList.sqlList.getSQLItem("GetSysDate"));
			VdbResultSet rset = this.executeQuery(stmt);

			// Only the last row returned is kept.
			while (rset.next())
			{
				strServerTime = rset.getString(1);
			}
		}
		catch(VdbLostConnectionException ex)
		{
			VxxtTRACE.out("VboiResourcePlanScheduleImpl.java: getServerTime(): VdbLostConnectionException " + ex.reason );
		}
		catch(VdbSQLException ex)
		{
			VxxtTRACE.out("VboiResourcePlanScheduleImpl.java: getServerTime(): VdbSQLException " + ex.reason );
		}
		finally
		{
			try
			{
				if (stmt!=null)
					stmt.close();
			}
			catch (Exception e)
			{
				VxxtTRACE.stackTrace();
			}
		}

		int nServerMinutes = timeToMinutes(strServerTime);
		return nServerMinutes;
	}

	// Compute the interval to use for this job. If the job time is less
	// than the server time, then we have to set the schedule for tomorrow.
	// If the job time is more than the server time, we can schedule for 
	// today.
	protected String getCreateJobSQL(VboiResourcePlanJob curJob, int nServerTime)
	{
		String strPlanName = quoteForJobText(curJob.planName);

		String sRACEbyts = getSIDForCreateUpdateJobSQL();

		// A job time earlier than the server time would already have passed today, so the first
		// run is pushed a day ahead; for when=122 at 10:00 the first run is trunc(sysdate) + 1 +
		// 122/1440.
		String strInterval = "";
		if (curJob.when < nServerTime)
			strInterval = "1 + ";
		
		// The instance name becomes a second SWITCH_PLAN argument; the doubled quotes close and
		// reopen the literal inside the job text.
		if ( sRACEbyts != null )
			strPlanName = strPlanName + "'',''" + quoteForJobText(sRACEbyts) ; 
		
		StringBuffer strbCreateJob = new StringBuffer(
				"\tdbms_job.submit(jobno,\n" +
				"\t\t'/*OEM_PLAN*/DBMS_RESOURCE_MANAGER.SWITCH_PLAN(''" + strPlanName + "'');',\n" +
				"\t\ttrunc(sysdate) + " + strInterval + curJob.when + "/1440,\n" +
				"\t\t'trunc(sysdate) + 1 + " + curJob.when + "/1440');\n");
		
		return strbCreateJob.toString();
	}

	// Compute the interval to use for this job. If the job time is less
	// than the server time, then we have to set the schedule for tomorrow.
	// If the job time is more than the server time, we can schedule for 
	// today.
	protected String getUpdateJobSQL(VboiResourcePlanJob curJob, int nServerTime)
	{
		String strPlanName = quoteForJobText(curJob.planName);

		String sRACEbyts = getSIDForCreateUpdateJobSQL();

		// Same first-run rule as job creation: a time already past today starts tomorrow.
		String strInterval = "";
		if (curJob.when < nServerTime)
			strInterval = "1 + ";

		if ( sRACEbyts != null )
			strPlanName = strPlanName + "'',''" + quoteForJobText(sRACEbyts) ; 
		
		StringBuffer strbUpdateJob = new StringBuffer(
				"\tdbms_job.change(" + curJob.jobNumber + ",\n" +
				"\t\t'/*OEM_PLAN*/DBMS_RESOURCE_MANAGER.SWITCH_PLAN(''" + strPlanName + "'');',\n" +
				"\t\ttrunc(sysdate) + " + strInterval + curJob.when + "/1440,\n" +
				"\t\t'trunc(sysdate) + 1 + " + curJob.when + "/1440');\n");
		
		return strbUpdateJob.toString();
	}

	// Double each quote for a literal that is itself nested inside the
	// quoted job text of the PL/SQL block.
	private static String quoteForJobText(String value)
	{
		if (value == null)
			return null;
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c == '\'')
				sb.append("''''");
			else
				sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * This method returns the value to be passed as the second argument of
	 * DBMS_RESOURCE_MANAGER.SWITCH_PLAN in the jobs built for:
	 * <p>
	 * 	1. DBMS_JOB.SUBMIT
	 * 	2. DBMS_JOB.CHANGE
	 * <p>
	 * 
	 * It returns the instance name when the database is version 9.2 or later,
	 * uses an spfile and supports RAC; otherwise it returns null.
	 */
 	private String getSIDForCreateUpdateJobSQL() {

		String RACEbyts = null;
		boolean bOracle92 = false;

		try
		{
			int i = compareDBVersionTo("9.2");
			bOracle92 = (i >= 0) ? true : false;

		}
		catch (VdbLostConnectionException e)
		{		
			e.printStackTrace();
		} catch (VdbSQLException e)
		{
			e.printStackTrace();
		}
		
		if ( bOracle92 && useSPFile() && isRACSupported() )
		{
			VboiDatabaseSQLList sqlList = new VboiDatabaseSQLList();
			VdbStringResultSet rResultSet;
			try
			{
				rResultSet = new VdbStringResultSet(executeQuery(sqlList.getSQLItem("GetInstanceInfo").getStatement()));
		
				// Only the second column of the first row is used; with no rows null is returned.
				if (rResultSet.getNumRows() > 0)
					RACEbyts = rResultSet.getItem(0, 1); // valid instance name
			}
			catch (VdbLostConnectionException e)
			{
				
				VxxtTRACE.stackTrace();
			}
			catch (VdbSQLException e)
			{
				VxxtTRACE.stackTrace();
			}			
		}	
		
		return RACEbyts;
	}

	// Generate the SQL to enable or disable the specified job.
	protected String getEnableJobSQL(VboiResourcePlanJob curJob, boolean bEnable,int nServerTime)
	{
		String strInterval = "";
		if (curJob.when < nServerTime)
			strInterval = "1 + ";

		String strJobNumber = "jobno";
		if (curJob.jobNumber >= 0)
			strJobNumber = "" + curJob.jobNumber;
		String when = "trunc(sysdate) + " + strInterval + curJob.when + "/1440";
		return "\tdbms_job.broken(" + strJobNumber + ", " + !bEnable + ", " + when + ");\n";
	}

	/**
	 * Builds one PL/SQL block that removes, creates, updates and re-enables jobs so that the
	 * database matches current. Returns an empty string when nothing differs.
	 */
	protected String getAlterScheduleSQL()
	 {

		int nServerTime = getServerTime();
	    StringBuffer s = new StringBuffer();
		boolean bJobsCreated = false;
		int nNumCurJobs = current.jobs.size();
		int nNumOrigJobs = original.jobs.size();
		int i, j;

		// First, remove all jobs that are gone.
		for (i = 0; i < nNumOrigJobs; i++)
		{
			VboiResourcePlanJob origJob = (VboiResourcePlanJob) original.jobs.elementAt(i);
			VboiResourcePlanJob curJob = null;
			for (j = 0; j < nNumCurJobs; j++)
			{
				VboiResourcePlanJob curAtJ = (VboiResourcePlanJob) current.jobs.elementAt(j);
				if (curAtJ.jobNumber == origJob.jobNumber)
				{
					curJob = curAtJ;
					break;
				}
			}
			if (curJob == null)
			{
				// This is not in the current list, so remove it.
				s.append("\tdbms_job.remove(" + origJob.jobNumber + ");\n");
			}
		}

		// Now look for new or updated jobs.
		for (i = 0; i < nNumCurJobs; i++)
		{
			VboiResourcePlanJob curJob = (VboiResourcePlanJob) current.jobs.elementAt(i);
			VboiResourcePlanJob origJob = null;
			for (j = 0; j < nNumOrigJobs; j++)
			{
				VboiResourcePlanJob origAtJ = (VboiResourcePlanJob) original.jobs.elementAt(j);
				if (origAtJ.jobNumber == curJob.jobNumber)
				{
					origJob = origAtJ;
					break;
				}
			}
			// A current job with no original match is new, so dbms_job.submit is used.
			if (origJob == null)
			{
				// This is a new job, so create it.
				s.append(getCreateJobSQL(curJob, nServerTime));
				bJobsCreated = true;
			}
			else if (!jobsIdentical(curJob, origJob))
			{
				// Same job but has changed, so update it.
				s.append(getUpdateJobSQL(curJob, nServerTime));
			}

			// The enabled state has changed, or a new job joins a disabled schedule, so mark the job broken or not.
			if (current.enabled!=original.enabled || (origJob == null && !current.enabled))
			{
				s.append(getEnableJobSQL(curJob, current.enabled, nServerTime));
			}
		}

		if (s.length()==0)
			return "";
		else if (bJobsCreated)
	    	return "DECLARE\n\tjobno\tnumber;\nBEGIN\n" + s.toString() + "\tcommit;\n" + "END;";
		else
	    	return "BEGIN\n" + s.toString() + "\tcommit;\n" + "END;";
	 }

	// Reinitialize just the jobs after we do a sql execute
	 void reinitializeJobs()
	 {
		try
		{
			initializeFromDataSource(VboiResourcePlanSchedule.JOBS_INIT);
			this.saveSelectiveState(VboiResourcePlanSchedule.JOBS_INIT);
		 }
		catch (InitFailureException e)
		{
		   e.printStackTrace();
		 }
	 }

	protected void doSQL(short nSQLtype) throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
	 {
		// Check that all inits have successfully completed
		checkInit(VboiResourcePlanSchedule.GENERAL_INIT);
		checkInit(VboiResourcePlanSchedule.JOBS_INIT);
   
	   String sql = getAlterScheduleSQL();
	   if (nSQLtype == EXECUTE)
	   {
		 if (sql.length() > 0)
		 {
			executeDDL(sql);
		 }
		 // Runs even when no SQL was executed so that current and original match again.
		 reinitializeJobs();
	   }
	   else if (nSQLtype == SHOW_SQL)
	   {
		 setSQLText(sql);
	   }
	   else if (nSQLtype == DEFINITION)
	   {
			setDefinitionText(sql);
	   }
	 }

	public void removeFromDataSource() throws VboDataSourceUpdateException
	 {
		throw new VboDataSourceUpdateException(0, "Resource Plan Schedule cannot be removed", new String[0]); 
	 }

	// parse the string in DB time and return the number of minutes. The general format of this
	// will be "trunc(sysdate) + 1 + 122/1440" for tomorrow at 2:02 AM. If the string
	// has no '+', we'll return the interval as 0.
	private int parseInterval(String strDBTime)
	 {
	   int numMinutes = 0; // the number of minutes since midnight
	   
	   int plusIndex = strDBTime.lastIndexOf("+");
	   if (plusIndex==-1)
	   {
		  VxxtTRACE.out("VboiResourcePlanScheduleImpl.java: parseInterval(): lastIndexOf(\"+\") == -1");
		  return numMinutes;
	   }
	   String strNums = strDBTime.substring(plusIndex);
	   StringTokenizer numberTokenizer = new StringTokenizer(strNums, " +/", false);

	   // This token count should be 2
	   int nNumTokens = numberTokenizer.countTokens();
	   if (nNumTokens!=2)
	   {
		  VxxtTRACE.out("VboiResourcePlanScheduleImpl.java: parseInterval(): tokens != 2");
		  return numMinutes;
	   }
		
	   String dayDateTime    = numberTokenizer.nextToken();

	   try
	   {
			numMinutes = Integer.parseInt(dayDateTime);
	   }
	   catch (NumberFormatException e)
	   {
		  VxxtTRACE.out("VboiResourcePlanScheduleImpl.java: parseInterval(): NumberFormatException");
	   }

	   return numMinutes;
	 }

	private void initializeJobs() throws VboInitFailureException
	 {
	   VdbStatement stmt = null;

	   try
	   {
		  stmt = this.createStatement(VboiResourcePlanSQLList.sqlList.getSQLItem("QueryJobs"));

		  VdbResultSet rSet = this.executeQuery(stmt);

		  current.enabled = true;
		  current.jobs.removeAllElements();

		  while (rSet.next())
		  {
			   VboiResourcePlanJob rpJob = new VboiResourcePlanJob();
			   rpJob.jobNumber = rSet.getInt(1);
			   String strWhat = rSet.getString(2);
			   int nCommaIndex = strWhat.indexOf(',');
			   if (nCommaIndex!=-1)
				{
				   // Keep only the first argument
				   strWhat = strWhat.substring(0, nCommaIndex);
				}

			 // Parse out the plan name.
			 int nApos1 = strWhat.indexOf('\'')+1;
			 int nApos2 = strWhat.lastIndexOf('\'');
			 rpJob.planName = strWhat.substring(nApos1, nApos2);

			 // Parse out the next run date/time, which is returned in the
			 // format "trunc(sysdate) + 1 + 122/1440" - where this example
			 // returns 2:02AM tomorrow.
			 String nextRunDateTime = rSet.getString(3);
			 rpJob.when = parseInterval(nextRunDateTime);
			 rpJob.logUser = rSet.getString(4);
			 rpJob.broken = rSet.getString(5).equalsIgnoreCase("Y");
			 // The schedule counts as enabled only when no job is broken; one broken job marks the
			 // whole schedule disabled.
			 if (rpJob.broken)
				 current.enabled = false;

			 current.jobs.addElement(rpJob);
		  }

		  setInit(VboiResourcePlanSchedule.JOBS_INIT);
	   }
	   catch(VdbLostConnectionException ex)
	   {
		  VxxtTRACE.out("VboiResourcePlanScheduleImpl.java: initializeJobs(): VdbLostConnectionException " + ex.reason );
		  throw new VboInitFailureException(ex.oracleError,vboMsgBundle.getMessage("1508",true) + ex.reason,new String[0]);
	   }
	   catch(VdbSQLException ex)
	   {
		  VxxtTRACE.out("VboiResourcePlanScheduleImpl.java: initializeJobs(): VdbSQLException " + ex.reason );
		  throw new VboInitFailureException(ex.oracleError,vboMsgBundle.getMessage("1508",true) + ex.reason,new String[0]);
	   }
	   finally
	   {
		  try
		  {
			 if (stmt!=null)
				stmt.close();
		  }
		  catch (Exception e)
		  {
			 VxxtTRACE.stackTrace();
		  }
	   }
	 }

	private void initializeGeneral() throws VboInitFailureException
	 {
	 }

	/**
	 * Returns true if RAC is supported
	 * @return boolean 
	 */
	 public boolean isRACSupported()
	 {
	    int result=0;
	    boolean isRAC = false;

	    try
	    {

		   // Option 2 is the RAC option
	       isRAC = getSession().isOptionSupported((short) 2);

	    }
	    catch (VdbLostConnectionException e)
	    {
		   VxxtTRACE.stackTrace();
	    }
	    catch (VdbSQLException e)
	    {
		   VxxtTRACE.stackTrace();
	    }
	    return isRAC;
	 }

	 public boolean useSPFile() 
	 {
		VdbAutoCommitSession session = null;
		boolean bValid = false;
		try
		{
			VdbSPFileInfo spFileInfo = null;
			session = this.getSession();
			if (session != null)
				spFileInfo = session.getSPFileInfo();

			// Any session error leaves the result false.
			if (spFileInfo.isSupported && !spFileInfo.location.equals(""))
				bValid = true;
	   }
	   catch(oracle.sysman.vdb.VdbLostConnectionException lex)
	   {
	   }
	   catch (oracle.sysman.vdb.VdbSQLException sex)
	   {
	   }
		return bValid;   	
	 }

	public boolean isEnabled() throws VboInsufficientInitException
	{
	   checkInit(VboiResourcePlanSchedule.JOBS_INIT);

	   return current.enabled;
	}

	public void enable(boolean bEnable) throws VboInsufficientInitException
	{
	   checkInit(VboiResourcePlanSchedule.JOBS_INIT);

	   // Only the flag changes here; jobs are marked broken or not when the SQL is built.
	   current.enabled = bEnable;
	   setModified(true);
	}

	public VboiResourcePlanJob[] getJobs() throws VboInsufficientInitException
	{
	   checkInit(VboiResourcePlanSchedule.JOBS_INIT);

	   VboiResourcePlanJob jobs[] = new VboiResourcePlanJob[current.jobs.size()];
	   for (int i = 0; i < jobs.length; i++)
	   {
	   	  // The array holds the same job objects as current, not copies.
	   	  jobs[i]=(VboiResourcePlanJob) current.jobs.elementAt(i);
	   }
	   return jobs;
	}

	public void addJob(VboiResourcePlanJob job) throws VboInsufficientInitException
	{
	   checkInit(VboiResourcePlanSchedule.JOBS_INIT);

	   current.jobs.addElement(job);
	   setModified(true);
	}

	public void removeJob(VboiResourcePlanJob job) throws VboInsufficientInitException
	{
	   checkInit(VboiResourcePlanSchedule.JOBS_INIT);
	   
	   int nNumOrigJobs = current.jobs.size();
	   for (int i = 0; i < nNumOrigJobs; i++)
	   {
		  VboiResourcePlanJob origJob = (VboiResourcePlanJob) current.jobs.elementAt(i);
		  if (origJob.jobNumber == job.jobNumber)
		  {
			 current.jobs.removeElementAt(i);
			 setModified(true);
			 break;
		  }
	   }
	}

	public void changeJob(VboiResourcePlanJob job) throws VboInsufficientInitException
	{
	   checkInit(VboiResourcePlanSchedule.JOBS_INIT);
	   
	   int nNumOrigJobs = current.jobs.size();
	   for (int i = 0; i < nNumOrigJobs; i++)
	   {
		  // Replaces the first job with the same number; an unknown number is ignored.
		  VboiResourcePlanJob origJob = (VboiResourcePlanJob) current.jobs.elementAt(i);
		  if (origJob.jobNumber == job.jobNumber)
		  {
			 current.jobs.setElementAt(job, i);
			 setModified(true);
			 break;
		  }
	   }
	}

	protected void internalCompare(VboAttributesObject firstObj, VboAttributesObject secondObj, VbzuDiffCollection col)
	 {
		super.internalCompare(firstObj, secondObj, col);

		VboiResourcePlanScheduleAttributes firstAtts = (VboiResourcePlanScheduleAttributes) firstObj;
		VboiResourcePlanScheduleAttributes secondAtts = (VboiResourcePlanScheduleAttributes) secondObj;

	 	boolean firstNull = (firstAtts == null);
	 }

	// Take action on a difference between two objects. This is called if the
	// VbzuDiffEntry was generated by this class.
	public boolean applyDiff(VbzuDiffEntry diff) throws VboDiffNotAppliedException, VboInsufficientInitException
	 {
		boolean bApplied = super.applyDiff(diff);
		if (bApplied)
			return true;

	    String sNewValue = String.valueOf(diff.getNewValue());

	    boolean bRet = false;

	    return bRet;
	 }
}
