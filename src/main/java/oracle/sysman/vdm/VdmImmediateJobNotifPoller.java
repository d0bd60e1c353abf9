package oracle.sysman.vdm;

import java.util.Calendar;
import java.util.Enumeration;

import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCallableStatement;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.vxxt.VxxtRuntimeException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
* Polls the job notifications of immediate jobs and wakes up the sessions
* waiting on each job when its state changes.
**/

class VdmImmediateJobNotifPoller implements java.lang.Runnable
{

  /**
   * Callback target; its lock, job and session tables and connection handling are shared with this
   * poller.
   */
  VdmNotificationManager vdm = null;
  /**
   * Cleared only when a wait is interrupted, which ends the run loop.
   */
  boolean doRun = true;
  /**
   * Counts polls since the last table cleanup; see maintainTables.
   */
  int maintenanceCount = 0;

  // job status codes for which notifications are fetched
  int[] jobStatesForNotification = new int[] 
                 { 
                    2,
                    6,
                    7,
                    18,
                    9,
                    11,
                    14,
                    15,
                    };
  
  // job status codes that end a job
  int[] completed_jobStates = new int[] 
                 {                   
                    9,
                    11,
                    18,
                    14,
                    15
                    };

  /**
   * Built once in the constructor, e.g. "'(2) (6) (7) ... '" with every code quoted as one string.
   */
  StringBuffer jobStates = null;
  /**
   * Minutes without an update before maintainTables drops a job; run() replaces it from an OMS
   * property.
   */
  int m_lifeTimeOfSessionJobObject = 15; // in minutes by default = 15 

  /**
  *   Constructor . Remember the VdmNotificationManager object to call it
  *   back to notify waiting clients of job completion
  *   param - vdmMgr - instance of VdmNotificationMgr class which instantiated a notifier thread
  *   Also build the list of job states passed to the notifier query.
  */
  VdmImmediateJobNotifPoller( VdmNotificationManager vdm)
  {
       this.vdm = vdm;
       // Same quoted, parenthesised list format as the job id string built in fetchJobStates.
       this.jobStates = new StringBuffer();
       jobStates.append("'");
       for(int i =0;i<jobStatesForNotification.length;i++)
       {
          jobStates.append("(");
          jobStates.append(jobStatesForNotification[i]);
          jobStates.append(") ");
       }
       jobStates.append("'");
    
  }

  public void run()
  {
    
   // Seconds, converted to milliseconds for the wait below; e.g. the default 5 gives 5000 ms.
   int pollInterval = VxaAppServer.getOMSproperty("oms.vdm.immed_job_notif_poll_wait", 5);
	 m_lifeTimeOfSessionJobObject  
	                            = VxaAppServer.getOMSproperty("oms.vdm.immed_job_sessionjob_life", 15);
       
	 // Interruption ends the loop whether it arrives during a wait or is seen here.
	 while(doRun && !(Thread.currentThread().isInterrupted()))
	 {
  	   	  Enumeration jobIds =null;
	   	  // Every table access below happens under this lock, so callers that add jobs while
	   	  // holding it see a consistent state.
	   	  synchronized(vdm.m_immediateJobNotifLock)
	   	  {
		    	try
			    {  
			    	// Waits at most one poll interval, waking early if notified; releases the lock
			    	// while waiting.
			    	vdm.m_immediateJobNotifLock.wait(pollInterval * 1000);
			    }
			   catch(InterruptedException e )
			    {
			     doRun = false;
			     // With doRun false, continue exits the loop.
			     continue;
			    }
              
           VxxtTRACE.out("VDM:ImmediateJobPoll:checking job ids in HT");
           boolean immedJobExists = false;
			
		      // This enumeration is used up in fetchJobStates, so maintainTables is given a
		      // fresh one.
		      jobIds = vdm.m_jobSessionHT.keys();
          
		      if( jobIds != null &&   jobIds.hasMoreElements()==true)
			    {

                 VxxtTRACE.out("VDM:Found job ids in HT:"
                              + vdm.m_jobSessionHT 
                              + " will poll for the job ids for sessions"
                              + vdm.m_sessionJobHT);
			    	     immedJobExists = true;
			    }
		      else
          {
             VxxtTRACE.out("VDM:VdmImmedJobNotifPoller:No more job Ids will wait indefinitely");
             immedJobExists = false;
          }

			    // No jobs are tracked, so the thread sleeps until notified instead of polling an
			    // empty set.
			    if(!immedJobExists)
          {
	  		      try
		  	     	{ 
                // Untimed wait: only a notify on this lock or an interrupt resumes polling.
                vdm.m_immediateJobNotifLock.wait();
  				    }
			    	catch(InterruptedException e )
			      	{
				       doRun = false;
			       	 	continue;
			      	}
				}
			    else   
			   	{ 
				     try
					   {
                VxxtTRACE.out("VDM:fetchJobStates:Fetching Jobs");
				    			fetchJobStates(jobIds);
					    }
					    catch(VdbSQLException e)
					    {     
                VxxtTRACE.out("VDM:fetchJobStates:SQL Exception thrown" 
                                     + e.reason);
                e.printStackTrace();
    					  // A SQL failure is reported as a lost connection too; the loop keeps
    					  // going and retries on the next poll.
    					  vdm.m_AppServer.connectionLost();
					    }
					    catch(VdbLostConnectionException e)
					    {     
                VxxtTRACE.out("VDM:fetchJobStates:LostConnExcp thrown" 
                                      + e.reason);
                e.printStackTrace();
					    	  vdm.m_AppServer.connectionLost();
					    } 
	 	            // Runs after every fetch attempt, including failed ones.
	 	            maintainTables(vdm.m_jobSessionHT.keys());
  			  } // else
  	   	}// synchronized 
		} // while
	}  // run method close

   /**
      * Method to perform a callout to db and execute cursor
      * once a db call is made and rows are fetched the records are processed
      * in updateState methods where corresponding session act to send notification
      * if not, the statuses of respective records are changed
      */

    private void fetchJobStates(Enumeration jobIds) throws VdbSQLException,
                                                         VdbLostConnectionException
    {
	 // Tracked outside the try so the finally block can release whatever was obtained.
	 VdbAutoCommitSession cse = null;
	 VdbResultSet rs = null;
	 VdbCallableStatement stmt = null;
    
   // Starts at -1 so any real sequence number is higher.
   int maxSequenceNum = -1; 

   StringBuffer jobIdStr = new StringBuffer();
   jobIdStr.append("'");
   while(jobIds.hasMoreElements())
   {
      jobIdStr.append("(");
      String job = (String) jobIds.nextElement(); 
      Object sessObj = vdm.m_jobSessionHT.get(job);
      // Throws NullPointerException if a job's session has no pair in the session table.
      VdmSessionJobPair sj = (VdmSessionJobPair)vdm.m_sessionJobHT.get(sessObj);
      
      // Track the highest last sequence number over all jobs
      int seq = sj.getLastSequenceNum(); 
      // The highest sequence seen over all jobs is sent, so notifications older than that for any
      // job are not fetched.
      if(seq > maxSequenceNum) 
        maxSequenceNum = seq;

      jobIdStr.append(job).append(") ");
   }
   jobIdStr.append("'");

   VxxtTRACE.out("VdmImmediateJobNotifPoller:fetchJobStates:jobidstr is :" 
                  + jobIdStr+ " and last notif seq is :" + maxSequenceNum);

    String 
    sql = " BEGIN" +
          "  ? := smp_vdm_notification_pkg.fetch_notifications(?, ?, ?, ?);" +
          "  END;";
	
    try
	{
	  cse = vdm.m_Vds.getAutoCommitSession();
	  stmt = cse.createCallableStatement(sql);

	  // Index 1 is the function result, read back below as a cursor.
	  stmt.registerOutParameter(-10);  //INDEX 1 cursor
	  // Index 2 is fixed at 1.
	  stmt.bindParameter(1);          // Index 2
	  stmt.bindParameter(jobStates.toString()); // job states Index 3
      stmt.bindParameter(jobIdStr.toString()); // job ids Index 4
      stmt.bindParameter(maxSequenceNum);       //INDEX 5 sequence 
     
      // Statements and cursor results go through a pooled auto-commit session, released in
      // finally.
      cse.executeQuery(stmt);
	  rs = stmt.getCursor(1);

      int seqNumIdx  = rs.findColumn("SEQUENCE_NUM");
      int jobIdIdx   = rs.findColumn("NOTIFICATION_ID");
      int subTypeIdx = rs.findColumn("SUBTYPE");
      int srvNameIdx = rs.findColumn("SERVICE_NAME");
      int srvTypeIdx = rs.findColumn("SERVICE_TYPE");
     
      while (rs.next())
	  {
        int subType  = rs.getInt(subTypeIdx);
        int jobId    = rs.getInt(jobIdIdx);
        int seqNum   = rs.getInt(seqNumIdx);

        String srvName = rs.getString(srvNameIdx);
        String srvType = rs.getString(srvTypeIdx);

        updateState( jobId,srvName,srvType,seqNum,subType);
	  }
	}
    catch(VdbSQLException se)
	{
      VxxtTRACE.out("VDM:immediateJobNotifPoll:SQLException exception"); 
      se.printStackTrace();
      throw se;
	}
    catch(VdbLostConnectionException de)
	{
      VxxtTRACE.out("VDM:immediateJobNotifPoll:LostConnection exception"); 
      de.printStackTrace();
      throw de;
	}
	catch(Exception e)
	{
      VxxtTRACE.out("VDM:immediateJobNotifPoll:Unknown exception"); 
      // Other failures are wrapped unchecked and are not caught by run(), so they end the poller
      // thread.
      throw new VxxtRuntimeException("Vdm:SyncJobPoll:Unknown Exception",e);
	}
    finally
    {
      if(rs!=null)     
        rs.close();
      
      // Always called, even when preparing the statement failed and stmt is null.
      Vdb.forceStatementClose(stmt);

	  if(cse!=null) // If we had got a new session
      	vdm.m_Vds.releaseSession(cse);
    }

    return;
   }  // end fetch states

    /**
     * Update the state in the session job Hash Table
     * this may result in wake up of session
     */
   private void  updateState(int jobId, String srvName,String srvType,int seqNum, int type) 
   {
     VxxtTRACE.out("VDM:immediateJobNotifFetch:UpdateState: Updating State for jobId" 
                             + " with sequenceNum " 
                             + jobId + " : " + seqNum);

     String id = null; // session id of the job
     VdmSessionJobPair sj = null; // looked up in the session HT

     boolean completedOrError = false;
     
     // Linear scan of the terminal state list; a type not in it leaves the job open.
     for(int i=0;i< completed_jobStates.length;i++)
     {
       if(completed_jobStates[i] == type)
       {
          VxxtTRACE.out("VDM:immediateJobNotifFetch:UpdateState:Job reached"
                              +"  COMPLETED state for id : " + jobId);
          completedOrError = true;
          break;
       }
     }//for

    // Job ids are keyed as strings in the job table, so the int id is converted back.
    id = (String)vdm.m_jobSessionHT.get(Integer.toString(jobId));
    if ( id != null)
     sj = (VdmSessionJobPair)vdm.m_sessionJobHT.get(id);
    else // no session found for this job
    {  
        VxxtTRACE.out("VDM:immediateJobNotifPoll:updateState:Completed state may have been reached "+
                      "for job id : " + jobId + " No session found corresponding to that id");
        // Drops a job that points at no session so it is not polled again.
        vdm.m_jobSessionHT.remove(Integer.toString(jobId)); // remove from HT since session n/g
    }
       
    if(sj == null)
     {
         VxxtTRACE.out("VdmImmediateJobNotifPoller:updateState:Could not locate sessionid"
                                + " in jobsession table " + id);

         return;
     }

     // Locks the pair itself because sessions wait on it; notifyAll needs this monitor held.
     synchronized(sj)
     {
         sj.setState(jobId,srvName,srvType,seqNum,completedOrError);
		 if(completedOrError == true)
		 {
     		 VxxtTRACE.out("VdmImmediateJobNotifPoller:updateState:Reached Completed State"
                                    + " for job id : " + jobId + " sequence num : " + seqNum);

            // When the last remaining job of a session is removed,
            // the entire session is removed
			
            VxxtTRACE.out("VdmImmedJobNotifPoller:updateState:Removing job id:sequenceNum " +
                           jobId + " : " + seqNum); 
            VxxtTRACE.out("VDM:HASHTABLE STATES BEFORE REMOVE");
       	    VxxtTRACE.out("Session HT " + vdm.m_sessionJobHT); 
     		    VxxtTRACE.out("Job     HT " + vdm.m_jobSessionHT); 
            // Job is removed from the job table first; the session entry goes only when sj.remove
            // reports no jobs left.
            vdm.m_jobSessionHT.remove(Integer.toString(jobId)); // Remove this job from hash table
            boolean allDone = sj.remove(jobId,srvName,srvType);
            if(allDone && id != null)
			        vdm.m_sessionJobHT.remove(id); // Last job complete so remove whole session
            
            VxxtTRACE.out("VDM:HASHTABLE STATES AFTER REMOVE");
            VxxtTRACE.out("Session HT " + vdm.m_sessionJobHT); 
            VxxtTRACE.out("Job     HT " + vdm.m_jobSessionHT); 
            
         }
      

     // Wake up the sessions waiting on this pair
     sj.notifyAll();
	 } //Sync close 
	return;
  } // end method



    /**
     * Whenever we are not going to query the DB we should at least go through the elements
     * of the tables and clean them once in a while
     **/
  private void maintainTables(Enumeration jobIds)
  {
    // Post-increment: the cleanup body runs on the sixth call, then the count resets to 0.
    if (maintenanceCount++ < 5) // check only every few polls
        return;


     
    VxxtTRACE.out("VDM:VdmImmediateJobNotifPoller: Cleaning Hashtables  sessionJobHT : " 
                     + vdm.m_sessionJobHT 
                     + "  jobSessionHT : " + vdm.m_jobSessionHT);
    
    maintenanceCount = 0;
    java.util.Calendar cal = Calendar.getInstance();
    java.util.Date date = cal.getTime();
    long time_now = date.getTime();
  
       
        while(jobIds.hasMoreElements())
        {
            Object id = jobIds.nextElement();
			Object session = vdm.m_jobSessionHT.get(id);
			if(session == null )
			{
               
               VxxtTRACE.out("VDM:immedJobNotifPoller:maintainTables:Illegal " 
                                + " entry found in job hash table : " + id);
			   VxxtTRACE.out("Job ID HT " + vdm.m_jobSessionHT); 
		       VxxtTRACE.out("Session HT" + vdm.m_sessionJobHT);
               // A job key with no session entry aborts the poller thread with an unchecked
               // exception.
               throw new VxxtRuntimeException("VDM:immedJobNotifPoller:maintainTables:"+
                                              "Illegal entry found in job hash table : " + id);
			}
            // A session whose pair went with an earlier job of this pass leaves this job stale too.
            VdmSessionJobPair pair = (VdmSessionJobPair)vdm.m_sessionJobHT.get(session);
            long time_sess = (pair == null) ? 0L : pair.timeLastUpdated;
			
			// Whole minutes, rounded down; e.g. 959999 ms gives 15, which does not exceed the
			// default of 15.
			long mins_since_last_updt = (time_now - time_sess) / 60000L;

		
            if(mins_since_last_updt > m_lifeTimeOfSessionJobObject)
            {
                VxxtTRACE.out("VDM:VdmImmediateJobNotifPoller:maintainTables :Removing entries for job : " 
                                           + id + " Noactivity" 
                                           + " since 15 min. " ); 
               
			  	// The session goes before the job, since the job entry is needed to find it.
			  	vdm.m_sessionJobHT.remove(vdm.m_jobSessionHT.get(id));
            	vdm.m_jobSessionHT.remove(id); // May be null may not but does not matter
            }
            else
               VxxtTRACE.out("VDM:VdmImmediateJobNotifPoller:maintainTables: All hashtables clean ");       
        } // end while
    return;
  } // maintainTables method                
    
} // class VdmImmediateJobNotifPoller
