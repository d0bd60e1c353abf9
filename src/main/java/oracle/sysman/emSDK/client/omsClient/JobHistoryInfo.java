/*
 * Holds one row of job execution history as read-only values. These are an ExecutionID built from
 * job ID, owner, target and execution number, plus the job name, start and finish times as
 * strings, a time zone number, a status code and an output ID. Only code in this package can
 * create instances, and getStatusDescription turns the status code into localized text from the
 * EmSDK message bundle.
 */
package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.target.Target;

public class JobHistoryInfo
{
    private ExecutionID m_ID=null;
    private String m_jobName =null;
    private String m_startTime =null;
    private String m_finishTime =null;
    private int  m_timeZone =0;
    private int m_outputID=0;
    private int m_status=0;
    /**
     * Loaded once when the class initializes and shared by every instance.
     */
    private static MessageBundle m_msgBundle=MessageBundle.getMessageBundle("EmSDK");

    /**
     * Package-private; each numeric value arrives already parsed from its result-set column.
     */
    JobHistoryInfo(  int jobType,String jobName,
                String jobOwner, String targetName,
                String targetType, int status,
                int execID, String startTime,
                String finishTime, int outputID,
                int timeZone)
    {
        // jobType becomes the numeric part of the ObjectID, paired with jobOwner; the target name
        // and type form the Target, and execID completes the ExecutionID.
        ObjectID jID=new ObjectID(jobType,jobOwner);
        Target target=new Target(targetName,targetType);
        m_ID = new ExecutionID(jID,target,execID);
        m_jobName =jobName;
        // Times are stored as given, without parsing or time zone adjustment.
        m_startTime =startTime;
        m_finishTime =finishTime;
        m_timeZone =timeZone;
        m_status=status;
        m_outputID=outputID;
    }


    /**
     * ***************************************************************
     * Get the execution ID of the job
     * ****************************************************************
     */
    public ExecutionID getID()
    {
        // Returns the same ExecutionID object on every call.
        return m_ID;
    }

    /**
     * *****************************************************************
     * get the job name
     * ******************************************************************
     */
    public String getJobName()
    {
        return m_jobName ;
    }

    /**
     * *******************************************************************
     * get the start time of the job
     * ********************************************************************
     */
    public String getStartTime()
    {
        return m_startTime;
    }


    /**
     * **********************************************************************
     * Get the finish time of the job
     * ***********************************************************************
     */
    public String getFinishTime()
    {
        return m_finishTime ;
    }


    /**
     * *************************************************************************
     * get the time zone
     * **************************************************************************
     */
    public int getTimeZone()
    {
        return m_timeZone ;
    }

    /**
     * *************************************************************************
     * get the status of the job
     * **************************************************************************
     */
    public int getStatus()
    {
        return m_status;
    }

    /**
     * ************************************************************************
     * Get the localized description of the job status
     * ****************************************************************************
     */
    public String getStatusDescription()
    {
        String str = "";
        // Each status code from 0 to 15 maps to its own message key in the EmSDK bundle; for
        // example status 0 gives the text of key 3016 and status 14 that of key 3019. Any other
        // code leaves the result as the empty string.
        switch (m_status)
        {
            case 2:
            str = m_msgBundle.getMessage("3024",false);
            break;
            case 3:
            str = m_msgBundle.getMessage("3027",false);
            break;
            case 5:
            str = m_msgBundle.getMessage("3028",false);
            break;
            case 6:
            str = m_msgBundle.getMessage("3023",false);
            break;
            case 7:
            str = m_msgBundle.getMessage("3029",false);
            break;
            case 8:
            str = m_msgBundle.getMessage("3025",false);
            break;
            case 9:
            str = m_msgBundle.getMessage("3021",false);
            break;
            case 10:
            str = m_msgBundle.getMessage("3030",false);
            break;
            case 11:
            str = m_msgBundle.getMessage("3020",false);
            break;
            case 12:
            str = m_msgBundle.getMessage("3031",false);
            break;
            case 13:
            str = m_msgBundle.getMessage("3026",false);
            break;
            case 14:
            str = m_msgBundle.getMessage("3019",false);
            break;
            case 15:
            str = m_msgBundle.getMessage("3022",false);
            break;
            case 0:
            str = m_msgBundle.getMessage("3016",false);
            break;
            case 1:
            str = m_msgBundle.getMessage("3017",false);
            break;
            case 4:
            str = m_msgBundle.getMessage("3018",false);
            break;
            default:
            break;
        }
        return str;
    }

    /**
     * *****************************************************************************
     * Get the output ID of the execution
     * *****************************************************************************
     */
    public int getOutputID()
    {
        return m_outputID;
    }

}
