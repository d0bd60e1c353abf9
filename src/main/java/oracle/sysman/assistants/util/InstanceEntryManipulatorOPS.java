package oracle.sysman.assistants.util;

/**
 * The entries of the instances of a cluster database on its nodes (see InstanceEntryManipulator):
 * oratab lines (OratabOPS) or services (OradimOPS) on each node.
 */
public interface InstanceEntryManipulatorOPS
{
  /**
   * Adds the entry of the instance of the database on the node.
   */
  public void addEntry(String dbName, String sid, String node) throws InstanceAccessException;

  /**
   * As the three-argument addEntry, also stating whether the instance starts from a server
   * parameter file.
   */
  public void addEntry(String dbName, String sid, String node, boolean bUseSPFile) throws InstanceAccessException;

  public void removeEntry(String dbName, String sid, String node) throws InstanceAccessException;

  public void renameEntry(String dbName, String oldSid, String newSid, String node) throws InstanceAccessException;

  /**
   * As renameEntry, for an automatic storage management instance; asmName takes the place of
   * dbName.
   */
  public void renameASMEntry(String asmName, String oldSid, String newSid, String node) throws InstanceAccessException;

  /**
   * Stops the instance's service on the node (Windows); true when it is stopped.
   */
  public boolean stopSidService(String sid, String node);

  /**
   * The node comes first here, then the SID, the reverse of the other methods' order.
   */
  public void deleteSidFromRegistry(String node, String sid) throws InstanceAccessException;

  /**
   * True when the node's entries may be written; unlike InstanceEntryManipulator's check, no
   * message tells why not.
   */
  public boolean checkWritePermission(String node);

  /**
   * Writes the instance's parameter file, which includes the common one (IFILE=pfile), on this
   * machine or on the node.
   */
  public void createIFile(String pfile, String sid) throws java.io.IOException;

  /**
   * As the two-argument createIFile, writing the file on the node.
   */
  public void createIFile(String pfile, String sid, String node) throws java.io.IOException;

  public String getIFileName(String sid);

  public String getPasswordFile(String sid);
}
