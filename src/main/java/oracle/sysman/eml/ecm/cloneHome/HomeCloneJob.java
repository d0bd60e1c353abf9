package oracle.sysman.eml.ecm.cloneHome;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.eml.mntr.Constants;

/**
 * Job submission class for the clone home feature.
 * Schedules a job with the given list of target names.
 */
public class HomeCloneJob
  implements Constants
{
  //===>Static Members
  public static final String CLONE_INSTALLATION_JOB_TYPE="CloneInstallation";

  //===>Instance Members
  private String m_jobName;
  private String m_description;
  private String[] m_targetNames;
  private Parameter[] m_jobParams;
  private Parameter[] m_destParams;
  private Parameter[] m_destParamsSecure;
  private String m_destOuiPlatformId;
  private boolean m_adHocClonable;
  private String m_homeType;
  private boolean m_clonerStageInHome;
  private Connection m_conn;
  private ServletContext m_servletContext;

  //===>Construction
  /**
   * Constructs a HomeCloneJob object from the given information.
   * @param conn Connection to the repository.
   * @param jobName Job name.
   * @param description Job description.
   * @param targetNames List of target names.
   * @param jobParams Job's list of parameters.
   * @param destParams Clear destination parameters.
   * @param destParamsSecure Secure destination parameters.
   * @param destOuiPlatformId Destination target's OUI platform ID.
   * @param adHocClonable Can the home be cloned without importing it into the repository?
   * @param homeType The Oracle home type; if not empty, the home is treated as
   * ad hoc clonable.
   * @param clonerStageCount Count of cloner.jar files in the source.  If the count is
   * > 0, it means that the cloner stage is located inside the Oracle home.
   * @param servletContext The servlet context.
   */
  public HomeCloneJob(Connection conn, String jobName, String description,
    String[] targetNames, Parameter[] jobParams, Parameter[] destParams,
    Parameter[] destParamsSecure, String destOuiPlatformId,
    boolean adHocClonable, String homeType, int clonerStageCount,
    ServletContext servletContext)
  {
    m_conn=conn;
    m_jobName=jobName;
    m_description=description;
    m_targetNames=targetNames;
    m_jobParams=jobParams;
    m_destParams=destParams;
    m_destParamsSecure=destParamsSecure;
    m_destOuiPlatformId=destOuiPlatformId;
    m_adHocClonable=adHocClonable;
    m_homeType=homeType;
    // Only whether the count is positive is kept, not the count itself.
    m_clonerStageInHome=clonerStageCount>0;
    m_servletContext=servletContext;

    // A non-empty home type makes the home ad hoc clonable.
    if(!m_adHocClonable && null!=m_homeType && !m_homeType.equals(""))
      m_adHocClonable=true;
  }

  //===>Public Methods
  /**
   * Returns true if the destination directory is under the source directory.
   * A File.separator is appended to both paths before comparing.
   * @param sourceLocation Source.
   * @param destLocation Destination.
   * @return true if the destination directory is under the source directory.
   */
  static public boolean destIsUnderSource(String sourceLocation, String destLocation)
  {
    if(null==sourceLocation || sourceLocation.equals("") ||
       null==destLocation || destLocation.equals(""))
    {
      return false;
    }

    // Concatenate a file.separator at the end of the source and destination paths.
    String sAbsPath=(new File(sourceLocation)).getAbsolutePath()+File.separator;
    String dAbsPath=(new File(destLocation)).getAbsolutePath()+
                    File.separator;
    return dAbsPath.startsWith(sAbsPath);
  }

  /**
   * Schedule job.
   * @param schedule Schedule.
   */
  public String[] schedule(Schedule schedule)
    throws SQLException
  {
    Target[] jobTargets=getJobTargets();
    Parameter[] params=getJobParams();

    // Schedule the job.
    return JobManager.instance().scheduleJob(m_conn, m_jobName,
      CLONE_INSTALLATION_JOB_TYPE, m_description, jobTargets, params, schedule);
  }

  /**
   * Submit job.
   */
  public String[] submit()
    throws SQLException
  {
    Target[] jobTargets=getJobTargets();
    Parameter[] params=getJobParams();

    // Submit the job.
    return JobManager.instance().submitJob(m_conn, m_jobName,
      CLONE_INSTALLATION_JOB_TYPE, m_description, jobTargets, params);
  }

  //===>Private Methods
  private Target[] getJobTargets()
  {
    // Create job target names array.
    Target[] jobTargets=new Target[m_targetNames.length];
    for(int j=0; j<m_targetNames.length; j++)
      jobTargets[j]=new Target(m_targetNames[j], "host");
    return jobTargets;
  }

  /**
   * Create job parameters array.
   */
  private Parameter[] getJobParams()
  {
    // Get the cloner stage location.
    String clonerStagePath=null;
    try
    {
      // Any failure, including an unknown home type or platform, just leaves the cloner stage
      // parameter out.
      clonerStagePath=(new CentralClonerStage(m_homeType,
        m_destOuiPlatformId)).getPath();
    }
    catch(Throwable t)
    {
      // No central cloner stage.
    }

    // Create parameter list.
    Parameter[] params=new Parameter[m_jobParams.length+
                                     1+ //sourceTargetType
                                     (null==clonerStagePath?0:1)+
                                     1+ //adHocClonable
                                     1+ //destIsRemoteFlags
                                     1+ //someDestsRemote
                                     1+ //listExcludedFiles
                                     1+ //checkForOmsPreCloner
                                     1+ //clonerStageInHome
                                     (null!=m_destParams && 0<m_destParams.length?1:0)+
                                     (null!=m_destParamsSecure && 0<m_destParamsSecure.length?1:0)+
                                     1]; //tryFtpCopy

    // Add the parameters specified in the container job.  Collect the source target and
    // source home info to determine if any of the destinations are remote to the source.
    int pIndex=0;
    String sourceTargetName="", sourceLocation="";
    String[] destLocations=null;
    for(pIndex=0; pIndex<m_jobParams.length; pIndex++)
    {
      Parameter p=m_jobParams[pIndex];
      int paramType=p.getParamType();
      // Scalar parameter.
      if(paramType==1)
      {
        params[pIndex]=
          new Parameter(p.getName(),
            null!=p.getScalarValue()?
            p.getScalarValue():"");

        // Collect info for determining if any of the destinations are remote.
        // For the source, the scalar values are used.
        if(ParamNames.SOURCE_TARGET_NAME.equals(p.getName()))
          sourceTargetName=p.getScalarValue();
        else if(ParamNames.SOURCE_HOME_LOCATION.equals(p.getName()))
          sourceLocation=p.getScalarValue();
      }
      // Vector parameter.
      else if(paramType==0)
      {
        params[pIndex]=
          new Parameter(p.getName(),
            null!=p.getVectorValues()?
            p.getVectorValues():new String[0]);

        // Collect info for determining if any of the destinations are remote.
        // For the destination, the vector values are used.
        if(ParamNames.DEST_HOME_LOCATIONS.equals(p.getName()))
          destLocations=p.getVectorValues();
      }
    }

    // Add internal parameters.
    params[pIndex++]=
      new Parameter(InternalParamNames.SOURCE_TARGET_TYPE, "host");
    if(null!=clonerStagePath)
    {
      params[pIndex++]=
        new Parameter(InternalParamNames.CLONER_STAGE_PATH, clonerStagePath);
    }
    params[pIndex++]=new Parameter(InternalParamNames.AD_HOC_CLONABLE,
      m_adHocClonable+"");

    // Get destination remote flags.  Also get exclude list logic.
    String[] destIsRemoteFlags=new String[m_targetNames.length];
    boolean someDestsRemote=false;
    boolean someDestsLocal=false;
    for(int j=0; j<m_targetNames.length; j++)
    {
      // A destination counts as local only when it is the source host and not inside the source
      // home. Copying into the source home is treated as remote, as if it were another host.
      if(m_targetNames[j].equals(sourceTargetName))
      {
        // If destLocation is under sourceLocation, then it's remote.
        if(null!=destLocations && null!=sourceLocation &&
          !sourceLocation.equals("") && null!=destLocations[j] &&
          !destLocations[j].equals("") &&
          destIsUnderSource(sourceLocation, destLocations[j]))
        {
          destIsRemoteFlags[j]="true";
          someDestsRemote=true;
        }

        // Else, it's local.
        else
        {
          destIsRemoteFlags[j]="false";
          someDestsLocal=true;
        }
      }

      // If the destination is on another target, then it's remote.
      else
      {
        destIsRemoteFlags[j]="true";
        someDestsRemote=true;
      }
    }
    params[pIndex++]=
      new Parameter(InternalParamNames.DEST_IS_REMOTE_FLAGS, destIsRemoteFlags);
    params[pIndex++]=
      new Parameter(InternalParamNames.SOME_DESTS_REMOTE, someDestsRemote+"");

    // Should the job list excluded files?
    // Excluded files are not listed only when there are no local destinations
    // and the platform ID is 912 or 208.
    boolean listExcludedFiles=false;
    // Parsed as someDestsLocal || (not 912 && not 208). A null platform ID throws here when every
    // destination is remote.
    if(someDestsLocal || !m_destOuiPlatformId.equals("912") &&
      !m_destOuiPlatformId.equals("208"))
    {
      listExcludedFiles=true;
    }
    params[pIndex++]=
      new Parameter(InternalParamNames.LIST_EXCLUDED_FILES, listExcludedFiles+"");

    // The OMS pre-cloner check is always off.
    boolean checkForOmsPreCloner=false;
    params[pIndex++]=
      new Parameter(InternalParamNames.CHECK_FOR_OMS_PRE_CLONER,
        checkForOmsPreCloner+"");

    // Tell the job whether the cloner stage is inside the Oracle home.
    params[pIndex++]=
      new Parameter(InternalParamNames.CLONER_STAGE_IN_HOME,
        m_clonerStageInHome+"");

    // Also add property-based parameters.
    ConfigManager cm=ConfigManager.getInstance(m_servletContext);
    params[pIndex++]=new Parameter(InternalParamNames.TRY_FTP_COPY,
      cm.getProperty("oracle.sysman.eml.ecm.clone.tryFtpCopy", "false"));

    // Build the destination parameters string.
    String dpVal=null;
    if(null!=m_destParams && 0<m_destParams.length)
    {
      // Flattened as name,value,name,value; values are escaped so their own commas do not split
      // the list.
      dpVal=m_destParams[0].getName()+","+
        encodeParamValue(m_destParams[0].getScalarValue());
      for(int j=1; j<m_destParams.length; j++)
      {
        dpVal+=","+m_destParams[j].getName()+","+
          encodeParamValue(m_destParams[j].getScalarValue());
      }
      params[pIndex++]=
        new Parameter(InternalParamNames.DEST_PARAMS, dpVal);
    }

    // Build the secure destination parameters string.
    String dpsVal=null;
    if(null!=m_destParamsSecure && 0<m_destParamsSecure.length)
    {
      dpsVal=m_destParamsSecure[0].getName()+","+
        encodeParamValue(m_destParamsSecure[0].getScalarValue());
      for(int j=1; j<m_destParamsSecure.length; j++)
      {
        dpsVal+=","+m_destParamsSecure[j].getName()+","+
          encodeParamValue(m_destParamsSecure[j].getScalarValue());
      }
      params[pIndex++]=
        new Parameter(InternalParamNames.DEST_PARAMS_SECURE, dpsVal);
    }

    return params;
  }

  /**
   * Encodes delimiters in the given parameter value: backslashes, commas
   * and apostrophes.
   * @param value Unencoded value.
   * @return Encoded value.
   */
  private String encodeParamValue(String value)
  {
    // A backslash becomes four backslashes and a comma or apostrophe gets one backslash in front,
    // e.g. a,b becomes a\,b. A null value throws.
    final char BACKSLASH='\\';
    final String BACKSLASH3="\\\\\\";
    final char COMMA=',';
    final char APOS='\'';
    StringBuffer encodedBuffer=new StringBuffer();

    // For each character in the given string, check for deliminators.
    for(int j=0; j<value.length(); j++)
    {
      // Encode backslashes by escaping twice.
      if(BACKSLASH==value.charAt(j))
        encodedBuffer.append(BACKSLASH3);

      // Encode commas and apostrophes by escaping once.
      else if(COMMA==value.charAt(j))
        encodedBuffer.append(BACKSLASH);
      else if(APOS==value.charAt(j))
        encodedBuffer.append(BACKSLASH);

      // Append the character.
      encodedBuffer.append(value.charAt(j));
    }

    return encodedBuffer+"";
  }

  //===>Inner Classes/Interfaces
  /**
   * This interface contains additional parameter names besides those specified from
   * the wizard.
   */
  private interface InternalParamNames
  {
    // Internal parameters.
    public static final String SOURCE_TARGET_TYPE="sourceTargetType";
    public static final String DEST_PARAMS="destParams";
    public static final String DEST_PARAMS_SECURE="destParamsSecure";
    public static final String CLONER_STAGE_PATH="clonerStagePath";
    public static final String AD_HOC_CLONABLE="adHocClonable";
    public static final String SOME_DESTS_REMOTE="someDestsRemote";
    public static final String DEST_IS_REMOTE_FLAGS="destIsRemoteFlags";
    public static final String LIST_EXCLUDED_FILES="listExcludedFiles";
    public static final String CHECK_FOR_OMS_PRE_CLONER="checkForOmsPreCloner";
    public static final String CLONER_STAGE_IN_HOME="clonerStageInHome";

    // Property-based parameters.
    public static final String TRY_FTP_COPY="tryFtpCopy";
  }

  /**
   * This interface contains parameter names specified from the wizard.
   */
  public interface ParamNames
  {
    public static final String SOURCE_TARGET_NAME="sourceTargetName";
    public static final String SOURCE_HOME_LOCATION="sourceHomeLocation";
    public static final String SOURCE_SCRATCH_LOCATION="sourceScratchLocation";
    public static final String SOURCE_EXCLUDES="sourceExcludes";
    public static final String DEST_HOME_NAMES="destHomeNames";
    public static final String DEST_HOME_LOCATIONS="destHomeLocations";
    public static final String DEST_SCRATCH_LOCATIONS="destScratchLocations";
  }
}
