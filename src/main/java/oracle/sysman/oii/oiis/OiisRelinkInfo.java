/*
 * Holds one make request: make path, make file, target, two argument arrays, log file, progress
 * message and backup settings, which OiisRelinkActions queues and runs. Equality covers make path,
 * file name, target, log file and arguments, which lets the queue skip duplicates. Param
 * arguments, progress message and backup fields are not compared.
 */
package oracle.sysman.oii.oiis;

import oracle.sysman.oii.oiix.OiixVectorOps;

public class OiisRelinkInfo
{
  /**
   * Strings start empty rather than null, because equals calls equals on them; only setTarget
   * refuses null.
   */
  private String m_sMakePath    = "";
  private String m_sMakeFileName = "";
  private String m_sTarget = "";
  /**
   * Arguments passed to make by doReLink; m_sParamArguments is the set writeToXML puts in the make
   * config.
   */
  private String[] m_sArguments;
  private String[] m_sParamArguments;
  private String     m_sLogFileName     = "";
  private String     m_sProgMsg         = "";
  /**
   * Scratch copy path set by OiisRelinkActions.add when m_bBackUp is true; empty otherwise.
   */
  private String     m_sBackup          = "";
  private boolean    m_bBackUp          = false;

  public OiisRelinkInfo()
  {
  }
  
  public void setMakePath(String makePath)
  {
    m_sMakePath = makePath;
  }

  public String getMakePath()
  {
    return m_sMakePath;
  }
  
  public void setMakeFileName(String makeFileName)
  {
    m_sMakeFileName = makeFileName;
  }
  
  public String getMakeFileName()
  {
    return m_sMakeFileName;
  }

  public void setTarget(String target)
  {
    // A null target leaves the previous value, so equals never meets a null target.
    if( target != null)
      m_sTarget = target;
  }

  public String getTarget()
  {
    return m_sTarget;
  }

  public void setArguments(String[] args)
  {
    m_sArguments = args;
  }

  public String[] getArguments()
  {
    return m_sArguments;
  }

  public void setParamArguments(String[] args)
  {
    m_sParamArguments = args;
  }
  public String[] getParamArguments()
  {
    return m_sParamArguments;
  }
  
  public void setLogFileName(String logFile)
  {
    m_sLogFileName = logFile;
  }
  
  public String getLogFileName()
  {
    return m_sLogFileName;
  }

  public void setProgMsg(String sMsg)
  {
    m_sProgMsg = sMsg;
  }

  public String getProgMsg()
  {
    return m_sProgMsg;
  }

  public void setBackUpMakeFile(boolean backUp)
  {
    m_bBackUp = backUp;
  }
  
  public boolean isBackUpMakeFile()
  {
    return m_bBackUp;
  }

  public void setBackedUpName(String sBackup)
  {
    m_sBackup = sBackup;
  }

  public String getBackedUpName()
  {
    return m_sBackup;
  }

  public boolean equals(Object obj)
  {
    if (obj == null)
    {
      return false;
    }

    if (obj instanceof OiisRelinkInfo)
    {
      return equals((OiisRelinkInfo)obj);
    }

    // Other types fall back to Object.equals, which is identity.
    return super.equals(obj);
  }

  public boolean equals(OiisRelinkInfo obj)
  {
    if (obj == null)
    {
      return false;
    }

    if(m_sMakePath.equals(obj.m_sMakePath) && 
       m_sMakeFileName.equals(obj.m_sMakeFileName) &&
       m_sTarget.equals(obj.m_sTarget) && 
       m_sLogFileName.equals(obj.m_sLogFileName) &&
       argEquals(obj.m_sArguments) )
      return true;
    return false;
  }

  private boolean argEquals(String[] args)
  {
    // Compares the objToString forms, so two arrays that print alike count as equal.
    return OiixVectorOps.objToString(m_sArguments).equals(OiixVectorOps.objToString(args));
  }
  
  public String toString()
  {
    return m_sMakePath + "::" +
      m_sMakeFileName + "::" +
      m_sTarget + "::" +
      OiixVectorOps.objToString(m_sArguments) + "::" +
      m_sLogFileName;
  }
}
