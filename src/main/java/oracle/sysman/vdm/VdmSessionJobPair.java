package oracle.sysman.vdm;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 *
 * This class represents the collection of job ids and the session id,
 * plus some additional info like the sequence number.
 *
 * Job states: 2 = requested but not received, 4 = state changed,
 * 8 = completed.
 *
 */
class VdmSessionJobPair
{
  /**
   * Holds one key per (job, target) pair, built as job id + target name + target type with no
   * separator.
   */
  private Vector m_jobIdsVec = new Vector();
  /**
   * Holds the bare job id once per add call, so the same id can appear more than once.
   */
  private Vector m_jobIds_int = new Vector();
  private int m_lastSequenceNum = -1;
  int jobStatus = 2;
  int sessionId = -1;
  long timeLastUpdated = -1;

  /**
    * This API takes the job id, targets array and adds a new entry to
    * the job ids map..
    * @param  jobId     Job Id
    * @param  targets   Array of targets for which this job ID is interested in
    */
  VdmSessionJobPair(int jobId, VdnTarget[] targets, int sessionId)
  {

    for(int i=0; i < targets.length; i++)
    {
      VdnTarget tempTarget = targets[i];
      // Same key format as makeKey; the two must stay identical or remove will not find these
      // entries.
      String currentEntry = Integer.toString(jobId).concat(tempTarget.name).concat(tempTarget.type);
      m_jobIdsVec.addElement(currentEntry);
    }

    this.sessionId = sessionId;
    // Always add the entry with status as requested but not received.
    jobStatus = 2;
    // A job with no targets adds no keys, so the first later remove reports the set as empty.
    m_jobIds_int.addElement(Integer.toString(jobId));
    this.timeLastUpdated = (Calendar.getInstance().getTime()).getTime();
  }

  /**
    * Returns an emuration object for all the job ids present in this object
    * @return Enumeration
    */
  Enumeration getJobIds()
  {
    return m_jobIds_int.elements();
  }

  /**
    * return the last sequence number retrieved under this job ID
    * @return int last Sequence Number
    */
  int getLastSequenceNum()
  {
    return m_lastSequenceNum;
  }

  /**
    * makeKey
    */
  private String makeKey(int jobId,
                           String targetName,
                           String targetType)
  {
    return Integer.toString(jobId).concat(targetName).concat(targetType);
  }

  /**
    * Adds the job id and an entry for each of its targets.
    * @param jobId, array of targets
    */
  void add(int jobId, VdnTarget[] targets)
  {

    for(int i=0; i < targets.length; i++)
    {
      VdnTarget tempTarget = targets[i];
      String currentEntry = makeKey(jobId, tempTarget.name, tempTarget.type );
      VxxtTRACE.out ("VDM:SessionJobPair:Adding immed job id  for session : " + sessionId + " entry : " + currentEntry);
      m_jobIdsVec.addElement(currentEntry);
    }

    m_jobIds_int.addElement(Integer.toString(jobId));
  }

  /**
    * Removes the job id and its entry.
    * @param jobId
    * @return boolean true, if the last job id is removed successfully.
    */

  boolean remove(int jobId, String name, String type)
  {
    // Concatenation without a separator means, for example, job 1 with name "2a" and job 12 with
    // name "a" give the same key.
    String currentEntry = makeKey(jobId, name, type);
    VxxtTRACE.out("VDM:SessionJobPair:Removing job id : " + jobId + " Entry : " + currentEntry);
    m_jobIdsVec.removeElement(currentEntry);
    // Removes only one occurrence of the id, matching one per-target removal.
    m_jobIds_int.removeElement(Integer.toString(jobId));
    boolean returnValue = false;
    // True once no (job, target) keys remain, telling the caller the session has nothing left to
    // track.
    if(m_jobIdsVec.size() <= 0)
    {
      returnValue = true;
    }
    return returnValue;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer("SESSIONJOBPAIR::Session Id:");
    sb.append(sessionId).append("::JobIds");
    for(Enumeration en= getJobIds(); en.hasMoreElements();)
    {
      sb.append(":");
      sb.append(en.nextElement());
    }
    sb.append("::Last SequenceNum:");
    sb.append(m_lastSequenceNum);
    sb.append("::State:");
    sb.append(jobStatus);
    return sb.toString();
  }
  /**
    * Updates the job state: marks the job completed when the last entry
    * completes, and marks a state change when a newer sequence number arrives.
    */
  void setState(int jobId, String targetName, String targetType,
                   int sequenceNum, boolean jobComplete)
  {
    // Completion counts only when this is the last remaining entry; it is checked before the
    // sequence test, so a newer sequence number on the same call still yields state 4.
    if(jobComplete && (m_jobIdsVec.size() <= 1))
    {
      jobStatus = 8;
    }
    if(sequenceNum > m_lastSequenceNum)
    {
      m_lastSequenceNum = sequenceNum;
      jobStatus = 4;
    }
  }

  /**
    * Checks the state for Job.
    * If the state is requested but not received, wait for some time - look for any
    * async notifications.
    * If a Job Notification comes the Job Status will be checked and returned
    * accordingly, like completed or state changed (which means fetch will not be
    * called). Else, completed is returned, indicating the calling
    * method to do a NORMAL FETCH of nofication, besides checking for immediate
    * jobs.
    * @return int job state
    */
  synchronized int checkStateWait()
  {
    // Defaults to completed, so a caller that times out still does a normal fetch.
    int jobStatusTemp = 8;
    if(jobStatus == 2)
    {
      try
      {
        VxxtTRACE.out("VDM:checkimmediateJobNotif:No new state found for the session : " + sessionId);
        // Wait for up to one minute until an async notification comes,
        // if it does, return status, else, return completed (to do NORMAL FETCH)
        VxxtTRACE.out("VDM:checkimmediateJobNotif:Notif Fetch Thread for session : " + sessionId +
                      " going into WAIT STATE ");
        // Requires the caller to hold this monitor, which the synchronized method ensures; a
        // notify from setState's caller ends the wait early, otherwise it returns after 60
        // seconds.
        this.wait(60000L);
      }
      catch(InterruptedException intExp)
      {
        VxxtTRACE.out("VdmNotificationManager:FetchNotification: thread waiting on sync job notified ");
      }
    }
    if(jobStatus != 8 && jobStatus != 2)
    {
      VxxtTRACE.out("VDM:checkimmediateJobNotif:Job State Pending for the session : " + sessionId + " normal Fetch will be FALSE");
      jobStatusTemp = jobStatus;
      // A reported state change is handed out once; the pair then resets to
      // requested-but-not-received.
      jobStatus = 2;
    }
    else
    {
      VxxtTRACE.out("VDM:checkimmediateJobNotif:Job State Completed for the session : " + sessionId + " normalFetch will be TRUE");
      jobStatusTemp = 8;
    }
    return jobStatusTemp;
  }

}
