package oracle.sysman.assistants.util.deconfig;

import java.util.ArrayList;

/**
 * name: CreationASMInfo
 * <p>
 * This is the ASM creation configuration information
 */

public class CreationASMInfo
{
  /**
   * Spfile path, disk groups, databases and config directories used by the ASM creation cleanup;
   * all are null until set.
   */
  private String spfile;
  private ArrayList diskGroups;
  private ArrayList dbs;
  private ArrayList configDirs;

  /**
   * @return Returns the spfile.
   */
  public String getSpfile ()
  {
    return spfile;
  }
  /**
   * @param spfile The spfile to set.
   */
  public void setSpfile (String spfile)
  {
    this.spfile = spfile;
  }
  /**
   * @return Returns the diskGroups.
   */
  public ArrayList getDiskGroups ()
  {
    return diskGroups;
  }
  /**
   * @param diskGroups The diskGroups to set.
   */
  public void setDiskGroups (ArrayList diskGroups)
  {
    this.diskGroups = diskGroups;
  }
  /**
   * @return Returns the dbs.
   */
  public ArrayList getDbs ()
  {
    return dbs;
  }
  /**
   * @param dbs The dbs to set.
   */
  public void setDbs (ArrayList dbs)
  {
    this.dbs = dbs;
  }
  public ArrayList getConfigDirs ()
  {
    return configDirs;
  }
  public void setConfigDirs (ArrayList configDirs)
  {
    this.configDirs = configDirs;
  }
}
