package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;

/**
 * What the assistants ask of the operating system: files and folders, programs, the instances of
 * this machine (oratab, or the services on Windows), memory, disk space and devices.
 * OsUtilsBase.getOsUtils() gives the one for this platform.
 */
public interface OsUtils
{
  /**
   * Falls back to / when the property isn't set.
   */
  public static final String FILE_SEPARATOR = System.getProperty("file.separator", "/");

  // --- files

  public boolean copyFile(String source, String dest);

  /**
   * @param bOverwrite false to leave an existing destination as it is
   */
  public boolean copyFile(String source, String dest, boolean bOverwrite);

  /**
   * Copies a raw device (or a file on one) into a file.
   */
  public boolean copyARawFile(String source, String dest);

  public boolean moveAFile(String source, String dest);

  public boolean deleteFile(String file);

  /**
   * Deletes a file or a folder with all it holds.
   */
  public boolean recDelete(File file);

  /**
   * A file name like the given one that no file has yet: the name itself, else the name with a
   * number added.
   */
  public String getUniqueFileName(String file);

  /**
   * Follows the same rule as getUniqueFileName, for a File.
   */
  public File getUniqueFile(File file);

  public boolean isSamePath(String path1, String path2);

  /**
   * Gives the owner alone read, write and execute rights.
   */
  public boolean setAdminPermissions(String path);

  /**
   * @return 0 when each path got the permissions, else the number of paths that didn't
   */
  public int setAdminPermissions(String[] paths);

  /**
   * Writes the command (or the lines) as an executable script.
   */
  public void writeCommandIntoFile(String file, String command) throws IOException;

  /**
   * Follows the same rule as the single command, one line at a time.
   */
  public void writeCommandIntoFile(String file, String[] lines) throws IOException;

  // --- programs

  public void execProg(String[] command) throws IOException;

  /**
   * @return whether the program ended with status 0
   */
  public boolean execProgNReturnStatus(String[] command, String[] env) throws IOException;

  /**
   * @return what the program wrote
   */
  public String execProgNReturnOutput(String[] command, String[] env) throws IOException;

  /**
   * Returns null when the name has no value.
   */
  public String getEnvironmentValue(String name);

  /**
   * Whether the value names an environment variable ($NAME or ${NAME}; %NAME% on Windows).
   */
  public boolean hasEnvironmentVar(String value);

  // --- instances of this machine

  /**
   * The SIDs of the databases of this machine (not those of automatic storage management).
   */
  public String[] enumerateSIDs();

  /**
   * Gives only the SIDs whose entry names this Oracle home. A null home gives them all.
   */
  public String[] enumerateSIDs(String oracleHome);

  /**
   * The SIDs of the automatic storage management instances of this machine.
   */
  public String[] enumerateASMSIDs();

  /**
   * Returns null when no entry has the SID.
   */
  public String getOracleHome(String sid);

  public String getOracleBase(String oracleHome);

  /**
   * The folder of the instance files (parameter and password files) of an Oracle home, with a
   * trailing separator.
   */
  public String getIFileFolder(String oracleHome);

  /**
   * The name of that folder in an Oracle home.
   */
  public String getDefaultInitDirName();

  /**
   * These four service calls answer true on Unix, where an instance has no service.
   */
  public boolean isSidServiceStarted(String sid);

  public boolean isSidServiceStopped(String sid);

  public boolean startSidService(String sid);

  public boolean stopSidService(String sid);

  /**
   * Whether connecting as SYSDBA through the operating system works for the SID.
   */
  public boolean isOSAuthentication(String sid);

  // --- memory, disks, devices

  /**
   * In kilobytes.
   */
  public long getTotalPhysicalMemory();

  /**
   * In kilobytes, like getTotalPhysicalMemory.
   */
  public long getAvailablePhysicalMemory();

  /**
   * A kernel parameter (e.g. SHMMAX_NAME), or null when it can't be read.
   */
  public Object getKernelParam(String name);

  /**
   * In bytes.
   */
  public long getFreeDiskSpace(String path);

  /**
   * In kilobytes, measured at the path itself.
   */
  public long getFreeDiskSpaceInKB(String path);

  /**
   * @param bCreate true to measure at the nearest existing parent of a path not made yet
   */
  public long getFreeDiskSpaceInKB(String path, boolean bCreate);

  /**
   * Returns null when no part of the path exists.
   */
  public String getMountPoint(String path);

  /**
   * The file system roots of this machine.
   */
  public String[] getVolumeList();

  /**
   * The size of a raw device in bytes, measured with the Oracle home's tool.
   */
  public long getRawDeviceSize(String rawUtlCmd, String device) throws RawDeviceException;
}
