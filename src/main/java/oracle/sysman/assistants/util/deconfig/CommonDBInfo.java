package oracle.sysman.assistants.util.deconfig;

import java.util.ArrayList;

/**
 * name: CommonDBInfo
 * <p>
 * This is the common configuration information about the database.
 */

public class CommonDBInfo
{
  /**
   * Mode flags: "y" marks a created database, "n" marks an upgraded one.
   */
  public static final String MODE_CREATION = "y";
  public static final String MODE_UPGRADE  = "n";

  private String   dbName;

  private String  oracleHome;

  private String   oracleBase;

  private String localSid;

  private String  localHost;

  private ArrayList hostNames;

  private ArrayList instNames;

  private String   mode          = null;
  private boolean  isASM         = false;

  private char     SEP           = '|';

  /**
   * Fields are joined with '|', and null or empty strings print as empty, for example
   * "DBName=orcl|OracleHome=|...".
   */
  public String toString ()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("DBName=").append(StringUtil.isEmpty(dbName) ? "" : dbName).append(SEP)
       .append("OracleHome=").append(StringUtil.isEmpty(oracleHome) ? "" : oracleHome).append(SEP)
       .append("OracleBase=").append(StringUtil.isEmpty(oracleBase) ? "" : oracleBase).append(SEP)
       .append("LocalSid=").append(StringUtil.isEmpty(localSid) ? "" : localSid).append(SEP)
       .append("LocalHost=").append(StringUtil.isEmpty(localHost) ? "" : localHost).append(SEP)
       .append("CreationMode=").append(StringUtil.isEmpty(mode) ? "" : mode).append(SEP)
       .append("isASM=").append(isASM).append(SEP)
       .append("HostNames=").append(StringUtil.listToString(hostNames)).append(SEP)
       .append("InstanceNames=").append(StringUtil.listToString(instNames));
    return buf.toString();
  }
  /**
   * True only when the mode is exactly "n"; a null or unrecognised mode counts as not an upgrade.
   */
  public boolean isUpgradeMode ()
  {
    return MODE_UPGRADE.equals(mode);
  }
  public boolean isASM ()
  {
    return isASM;
  }
  public String getDbName ()
  {
    return dbName;
  }

  public void setDbName (String dbName)
  {
    this.dbName = dbName;
  }

  public String getOracleHome ()
  {
    return oracleHome;
  }

  /**
   * @param oracleHome The oracleHome to set.
   */
  public void setOracleHome (String oracleHome)
  {
    this.oracleHome = oracleHome;
  }

  /**
   * @return Returns the oracleBase.
   */
  public String getOracleBase ()
  {
    return oracleBase;
  }

  /**
   * @param oracleBase The oracleBase to set.
   */
  public void setOracleBase (String oracleBase)
  {
    this.oracleBase = oracleBase;
  }

  /**
   * @return Returns the localSid.
   */
  public String getLocalSid ()
  {
    return localSid;
  }

  /**
   * @param localSid The localSid to set.
   */
  public void setLocalSid (String localSid)
  {
    this.localSid = localSid;
  }

  /**
   * @return Returns the localHost.
   */
  public String getLocalHost ()
  {
    return localHost;
  }

  /**
   * @param localHost The localHost to set.
   */
  public void setLocalHost (String localHost)
  {
    this.localHost = localHost;
  }

  /**
   * @return Returns the hostNames.
   */
  public ArrayList getHostNames ()
  {
    // Returns the stored list itself, so changes made by a caller are seen by this object.
    return hostNames;
  }

  /**
   * @param hostNames The hostNames to set.
   */
  public void setHostNames (ArrayList hostNames)
  {
    this.hostNames = hostNames;
  }

  /**
   * @return Returns the instNames.
   */
  public ArrayList getInstNames ()
  {
    return instNames;
  }

  /**
   * @param instNames The instNames to set.
   */
  public void setInstNames (ArrayList instNames)
  {
    this.instNames = instNames;
  }

  /**
   * @return Returns the mode.
   */
  public String getMode ()
  {
    return mode;
  }

  /**
   * @param mode The mode to set.
   */
  public void setMode (String mode)
  {
    this.mode = mode;
  }
  /**
   * @return Returns the isASM.
   */
  public boolean getIsASM ()
  {
    return this.isASM;
  }

  /**
   * @param isASM The isASM to set.
   */
  public void setIsASM (boolean isASM)
  {
    this.isASM = isASM;
  }
}
