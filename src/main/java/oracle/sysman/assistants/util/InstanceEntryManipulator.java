package oracle.sysman.assistants.util;

/**
 * The entry that makes an instance known to this machine: a line of the oratab file on Unix
 * (Oratab), the instance's service on Windows (Oradim); and the instance's files in the Oracle
 * home (parameter file, password file). InstanceEntryManager gives the one for the platform.
 */
public interface InstanceEntryManipulator
{
  /**
   * Adds the entry of the SID.
   *
   * @param bUseSPFile whether the instance starts from a server parameter file
   */
  public void addEntry(String sid, boolean bUseSPFile) throws InstanceAccessException;

  /**
   * @param bAutoStart whether the instance is started with the machine
   */
  public void addEntry(String sid, boolean bUseSPFile, boolean bAutoStart) throws InstanceAccessException;

  /**
   * Removes the entry of the SID; the counterpart of addEntry.
   */
  public void removeEntry(String sid) throws InstanceAccessException;

  /**
   * Moves the entry of the old SID to the new SID of this Oracle home.
   *
   * @param bASM whether the instance is an automatic storage management instance
   * @param bUseSPFile whether the instance starts from a server parameter file
   * @param bBefore10g whether the entry is for a release before 10g
   * @param bAutoStart whether the instance is started with the machine
   */
  public void renameEntry(String oldSid, String newSid, boolean bASM, boolean bUseSPFile, boolean bBefore10g,
                          boolean bAutoStart) throws InstanceAccessException;

  /**
   * Changes only whether the SID's instance is started with the machine; the rest of the entry is
   * kept.
   */
  public void editStartmodeEntry(String sid, boolean bAutoStart) throws InstanceAccessException;

  /**
   * Whether this machine has an entry for the SID.
   */
  public boolean isSIDPresent(String sid) throws InstanceAccessException;

  /**
   * Records the SID as the home's default (the ORACLE_SID of the home's registry key on Windows).
   */
  public void addSidToRegistry(String sid) throws InstanceAccessException;

  /**
   * Undoes addSidToRegistry for the SID.
   */
  public void deleteSidFromRegistry(String sid) throws InstanceAccessException;

  /**
   * Null when the entries may be written, else the message that tells why not.
   */
  public String checkWritePermission() throws InstanceAccessException;

  /**
   * The command that adds the entry again, for a restore script.
   */
  public String getEntryToScript(String sid, boolean bUseSPFile, boolean bBefore10g);

  /**
   * The command that removes the entry, for a restore script.
   */
  public String getRemoveEntryToScript(String sid);

  /**
   * The command that moves the entry of the old SID to the new one, for a restore script (the
   * flags as renameEntry's).
   */
  public String getRenameEntryToScript(String oldSid, String newSid, boolean bASM, boolean bUseSPFile,
                                       boolean bBefore10g, boolean bAutoStart);

  /**
   * The folder of the instances' files in the Oracle home.
   */
  public String getDatabaseDirectory();

  public String getIFileName(String sid);

  /**
   * The path of the SID's password file in this Oracle home.
   */
  public String getPasswordFile(String sid);
}
