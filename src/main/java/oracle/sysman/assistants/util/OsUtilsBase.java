/*
 * Carries out operating system work: files, running programs, memory and free space, a kernel
 * setting, and the list of instances, which is read from the oratab file through
 * Oratab.readEntries. getOsUtils creates one shared object on first use, chosen by the os.name
 * property, and returns an OsUtilsWindows object on Windows. All programs start through the
 * private start method, which merges their error output into standard output. Most methods report
 * failure by false, null or 0 after tracing the exception, rather than throwing.
 */
package oracle.sysman.assistants.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.FileStore;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Properties;
import java.util.TreeSet;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

/**
 * The operating system of a Unix machine (the instances are listed in the oratab file), and the
 * helpers that don't depend on the platform. getOsUtils gives OsUtilsWindows on Windows.
 */
public class OsUtilsBase implements OsUtils
{
  public static final String SHMMAX_NAME = "SHMMAX";

  // index of getControlfileAttribute
  public static final int MAXINSTANCES = 1;
  public static final int MAXDATAFILES = 2;
  public static final int MAXLOGFILES = 3;
  public static final int MAXLOGMEMBERS = 4;
  public static final int MAXLOGHISTORY = 5;
  /**
   * Indexed by the constants above, so index 0 is never named; an index outside 0..5 throws
   * ArrayIndexOutOfBoundsException in getControlfileAttribute.
   */
  private static final int[] CONTROLFILE_MAX = {0, 1055, 65534, 255, 5, 65534};

  /**
   * Created on the first call of getOsUtils and kept for the process; that method is synchronized
   * so two threads cannot create two objects.
   */
  private static OsUtils s_osUtils;

  protected OsUtilsBase()
  {
  }

  public static synchronized OsUtils getOsUtils()
  {
    if (s_osUtils == null)
      s_osUtils = isWindows() ? new OsUtilsWindows() : new OsUtilsBase();
    return s_osUtils;
  }

  public static boolean isWindows()
  {
    // A missing os.name counts as not Windows, that is Unix.
    return System.getProperty("os.name", "").startsWith("Windows");
  }

  public static boolean isUnix()
  {
    return !isWindows();
  }

  /**
   * Whether file names differ by case.
   */
  public static boolean isFileCaseSensitive()
  {
    return !isWindows();
  }

  /**
   * The server's maximum of a control file setting (MAXINSTANCES .. MAXLOGHISTORY).
   */
  public static int getControlfileAttribute(int attribute)
  {
    return CONTROLFILE_MAX[attribute];
  }

  public static boolean isDirPresent(String dir)
  {
    return dir != null && new File(dir).isDirectory();
  }

  /**
   * Replaces every occurrence of a text.
   */
  public static String replace(String text, String old, String replacement)
  {
    // Null text, null old or an empty old returns the text unchanged; an empty old would otherwise
    // match at the same place forever.
    if (text == null || old == null || old.length() == 0)
      return text;
    StringBuffer out = new StringBuffer();
    int from = 0;
    int at;
    while ((at = text.indexOf(old, from)) >= 0)
    {
      out.append(text.substring(from, at)).append(replacement);
      // The search resumes after the replaced text, so a replacement containing old is not
      // replaced again; e.g. ("a.b", ".", "..") gives "a..b".
      from = at + old.length();
    }
    return out.append(text.substring(from)).toString();
  }

  /**
   * Whether the lists hold the same names, in any order.
   */
  public static boolean compareLists(String[] list1, String[] list2)
  {
    // Two nulls are equal; a single null is not.
    if (list1 == null || list2 == null)
      return list1 == list2;
    if (list1.length != list2.length)
      return false;
    // Copies are sorted so the callers' arrays keep their order; duplicates count, so {a,a,b} and
    // {a,b,b} differ.
    String[] a = list1.clone();
    String[] b = list2.clone();
    Arrays.sort(a);
    Arrays.sort(b);
    return Arrays.equals(a, b);
  }

  public static String[] getSortedElements(String[] list)
  {
    String[] out = list.clone();
    Arrays.sort(out);
    return out;
  }

  /**
   * The names without repetitions, in their first order.
   */
  public static String[] getUniqueElements(String[] list)
  {
    Vector v = new Vector();
    // A null list gives an empty array.
    for (int i = 0; list != null && i < list.length; i++)
      if (!v.contains(list[i]))
        v.addElement(list[i]);
    String[] out = new String[v.size()];
    v.copyInto(out);
    return out;
  }

  /**
   * The management agents of this machine that a database can be managed centrally through: the
   * homes in the oratab file that hold an agent (bin/emctl and sysman/config/emd.properties), by
   * home name (the last folder of the home).
   */
  public static Properties enumerateAgents()
  {
    Properties agents = new Properties();
    String[][] entries = Oratab.readEntries();
    for (int i = 0; i < entries.length; i++)
    {
      // The home is the entry's second field; two homes with the same last folder name keep only
      // the later one.
      String home = entries[i][1];
      if (new File(home, "sysman" + File.separator + "config" + File.separator + "emd.properties").exists()
        && new File(home, "bin" + File.separator + "emctl").exists())
        agents.setProperty(new File(home).getName(), home);
    }
    return agents;
  }

  // --- files

  public boolean copyFile(String source, String dest)
  {
    return copyFile(source, dest, true);
  }

  public boolean copyFile(String source, String dest, boolean bOverwrite)
  {
    File to = new File(dest);
    // Copying is refused only when the target exists and overwriting is off; missing parent
    // folders are created first.
    if (to.exists() && !bOverwrite)
      return false;
    if (to.getAbsoluteFile().getParentFile() != null)
      to.getAbsoluteFile().getParentFile().mkdirs();
    try
    {
      Files.copy(new File(source).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
      return true;
    }
    catch (IOException e)
    {
      Trace.out(e);
      return false;
    }
  }

  public boolean copyARawFile(String source, String dest)
  {
    // dd copies in blocks of 1048576 bytes, and its exit status is the result.
    return run(new String[] {"dd", "if=" + source, "of=" + dest, "bs=1048576"});
  }

  public boolean moveAFile(String source, String dest)
  {
    try
    {
      Files.move(new File(source).toPath(), new File(dest).toPath(), StandardCopyOption.REPLACE_EXISTING);
      return true;
    }
    catch (IOException e)
    {
      Trace.out(e);
      return false;
    }
  }

  public boolean deleteFile(String file)
  {
    File f = new File(file);
    // A file that is already absent counts as deleted.
    return !f.exists() || f.delete();
  }

  public boolean recDelete(File file)
  {
    // A symbolic link is deleted as a link, without emptying the folder it points to.
    File[] children = Files.isSymbolicLink(file.toPath()) ? null : file.listFiles();
    for (int i = 0; children != null && i < children.length; i++)
      recDelete(children[i]);
    // Children go first because a folder must be empty to be deleted; a child's failure shows only
    // through the folder's own result.
    return file.delete();
  }

  public String getUniqueFileName(String file)
  {
    return getUniqueFile(new File(file)).getPath();
  }

  public File getUniqueFile(File file)
  {
    File f = file;
    // Example: if x.log and x.log1 exist, x.log2 is returned; the number is appended to the whole
    // name, after any extension.
    for (int i = 1; f.exists(); i++)
      f = new File(file.getPath() + i);
    return f;
  }

  public boolean isSamePath(String path1, String path2)
  {
    if (path1 == null || path2 == null)
      return false;
    try
    {
      // Canonical paths resolve links and relative parts; if that fails, absolute paths are
      // compared instead.
      return new File(path1).getCanonicalPath().equals(new File(path2).getCanonicalPath());
    }
    catch (IOException e)
    {
      return new File(path1).getAbsolutePath().equals(new File(path2).getAbsolutePath());
    }
  }

  public boolean setAdminPermissions(String path)
  {
    File f = new File(path);
    if (!f.exists())
      return false;
    // All permissions are first cleared for everyone; then read and write go back to the owner
    // only, plus execute for a folder so it can be entered. Because of &&, a failed step skips the
    // rest of its chain.
    boolean ok = f.setReadable(false, false) && f.setWritable(false, false) && f.setExecutable(false, false);
    ok &= f.setReadable(true, true) && f.setWritable(true, true);
    if (f.isDirectory())
      ok &= f.setExecutable(true, true);
    return ok;
  }

  public int setAdminPermissions(String[] paths)
  {
    // The count of paths that failed is returned; 0 means all succeeded.
    int failed = 0;
    for (int i = 0; i < paths.length; i++)
      if (!setAdminPermissions(paths[i]))
        failed++;
    return failed;
  }

  public void writeCommandIntoFile(String file, String command) throws IOException
  {
    writeCommandIntoFile(file, new String[] {command});
  }

  public void writeCommandIntoFile(String file, String[] lines) throws IOException
  {
    PrintWriter out = new PrintWriter(new FileWriter(file));
    try
    {
      for (int i = 0; i < lines.length; i++)
        if (lines[i] != null)
          out.println(lines[i]);
    }
    finally
    {
      out.close();
    }
    // The file is made executable for all users so it can be run as a script.
    new File(file).setExecutable(true, false);
  }

  // --- programs

  private Process start(String[] command, String[] env) throws IOException
  {
    // Standard error is merged into standard output, so one read drains both.
    ProcessBuilder pb = new ProcessBuilder(command).redirectErrorStream(true);
    for (int i = 0; env != null && i < env.length; i++)
    {
      // Each env entry is NAME=VALUE and is added to the inherited environment; an entry without =
      // or starting with = is ignored.
      int eq = env[i].indexOf('=');
      if (eq > 0)
        pb.environment().put(env[i].substring(0, eq), env[i].substring(eq + 1));
    }
    return pb.start();
  }

  public void execProg(String[] command) throws IOException
  {
    Process p = start(command, null);
    try
    {
      // Output is read to the end before waitFor, so a child that prints a lot does not block on a
      // full pipe; the exit status is only traced.
      String out = new String(p.getInputStream().readAllBytes());
      Trace.out(command[0] + " exited " + p.waitFor() + ": " + out);
    }
    catch (InterruptedException e)
    {
      throw new IOException("Interrupted while running " + command[0]);
    }
  }

  public boolean execProgNReturnStatus(String[] command, String[] env) throws IOException
  {
    Process p = start(command, env);
    String out = new String(p.getInputStream().readAllBytes());
    try
    {
      // Only exit status 0 counts as success.
      int rc = p.waitFor();
      Trace.out(command[0] + " exited " + rc + ": " + out);
      return rc == 0;
    }
    catch (InterruptedException e)
    {
      throw new IOException("Interrupted while running " + command[0]);
    }
  }

  /**
   * Runs the command; false when it fails or can't be started.
   */
  protected boolean run(String[] command)
  {
    try
    {
      return execProgNReturnStatus(command, null);
    }
    catch (IOException e)
    {
      Trace.out(e);
      return false;
    }
  }

  public String execProgNReturnOutput(String[] command, String[] env) throws IOException
  {
    Process p = start(command, env);
    String out = new String(p.getInputStream().readAllBytes());
    try
    {
      p.waitFor();
    }
    catch (InterruptedException e)
    {
      throw new IOException("Interrupted while running " + command[0]);
    }
    // The exit status is ignored; the caller gets whatever the program printed, error output
    // included.
    return out;
  }

  /**
   * Whether the value names an environment variable: $NAME or ${NAME}.
   */
  public boolean hasEnvironmentVar(String value)
  {
    if (value == null)
      return false;
    // Each $ is tested: "$HOME/x" and "${X}" hold a variable, while "a$1" and a trailing "$" do
    // not.
    for (int i = value.indexOf('$'); i >= 0 && i < value.length() - 1; i = value.indexOf('$', i + 1))
    {
      char c = value.charAt(i + 1);
      if (c == '{' || c == '_' || Character.isLetter(c))
        return true;
    }
    return false;
  }

  public String getEnvironmentValue(String name)
  {
    String value = System.getenv(name);
    // A Java system property of that name stands in when the environment lacks the variable.
    return (value != null) ? value : System.getProperty(name);
  }

  // --- instances (oratab)

  public String[] enumerateSIDs()
  {
    return enumerateSIDs(null);
  }

  public String[] enumerateSIDs(String oracleHome)
  {
    return sids(oracleHome, false);
  }

  public String[] enumerateASMSIDs()
  {
    return sids(null, true);
  }

  private String[] sids(String oracleHome, boolean asm)
  {
    String[][] entries = Oratab.readEntries();
    TreeSet out = new TreeSet();
    for (int i = 0; i < entries.length; i++)
    {
      String sid = entries[i][0];
      // Lines whose SID is * are skipped; SIDs starting with + are ASM, the others databases. The
      // TreeSet sorts the SIDs and removes duplicates.
      if (sid.equals("*") || sid.startsWith("+") != asm)
        continue;
      // Homes compare through isSamePath, so links and relative paths to the same home match.
      if (oracleHome == null || isSamePath(oracleHome, entries[i][1]))
        out.add(sid);
    }
    return (String[]) out.toArray(new String[out.size()]);
  }

  public String getOracleHome(String sid)
  {
    String[][] entries = Oratab.readEntries();
    for (int i = 0; i < entries.length; i++)
      if (entries[i][0].equals(sid))
        return entries[i][1];
    return null;
  }

  /**
   * ORACLE_BASE of the environment, else the base of an home of the optimal flexible
   * architecture (base/product/version), else null.
   */
  public String getOracleBase(String oracleHome)
  {
    String base = getEnvironmentValue("ORACLE_BASE");
    if (base != null)
      return base;
    if (oracleHome == null)
      return null;
    File parent = new File(oracleHome).getAbsoluteFile().getParentFile();
    // Example: /u01/app/product/db1 has the parent product, so /u01/app is returned; any other
    // layout gives null.
    if (parent != null && "product".equals(parent.getName()) && parent.getParentFile() != null)
      return parent.getParentFile().getPath();
    return null;
  }

  public String getIFileFolder(String oracleHome)
  {
    // The result ends with a separator, e.g. /h/dbs/.
    return oracleHome + FILE_SEPARATOR + getDefaultInitDirName() + FILE_SEPARATOR;
  }

  public String getDefaultInitDirName()
  {
    return "dbs";
  }

  // On Unix an instance has no service: it is always ready to be started.
  public boolean isSidServiceStarted(String sid)
  {
    return true;
  }

  public boolean isSidServiceStopped(String sid)
  {
    return true;
  }

  public boolean startSidService(String sid)
  {
    return true;
  }

  public boolean stopSidService(String sid)
  {
    return true;
  }

  /**
   * The current user may connect as SYSDBA through the operating system when it belongs to the
   * database administrators' group (dba), or owns the Oracle home of the SID.
   */
  public boolean isOSAuthentication(String sid)
  {
    try
    {
      String groups = execProgNReturnOutput(new String[] {"id", "-Gn"}, null);
      // Padding with spaces makes dba match only as a whole group name, not inside a longer name
      // such as dbadmin.
      if ((" " + groups.trim() + " ").indexOf(" dba ") >= 0)
        return true;
      String home = getOracleHome(sid);
      // Otherwise the current user must own the SID's home; an unknown SID or a failure of id
      // gives false.
      return home != null && Files.getOwner(new File(home).toPath()).getName().equals(System.getProperty("user.name"));
    }
    catch (IOException e)
    {
      Trace.out(e);
      return false;
    }
  }

  // --- memory, disks, devices

  private long meminfo(String key)
  {
    try
    {
      BufferedReader in = new BufferedReader(new FileReader("/proc/meminfo"));
      try
      {
        String line;
        while ((line = in.readLine()) != null)
          if (line.startsWith(key + ":"))
            return Long.parseLong(line.substring(key.length() + 1).trim().split("\\s+")[0]);
      }
      finally
      {
        in.close();
      }
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
    return 0;
  }

  public long getTotalPhysicalMemory()
  {
    return meminfo("MemTotal");
  }

  public long getAvailablePhysicalMemory()
  {
    return meminfo("MemAvailable");
  }

  public Object getKernelParam(String name)
  {
    // Only SHMMAX is known; any other name gives null, as does a failure to read the file.
    if (!SHMMAX_NAME.equals(name))
      return null;
    try
    {
      BufferedReader in = new BufferedReader(new FileReader("/proc/sys/kernel/shmmax"));
      try
      {
        return Long.valueOf(in.readLine().trim());
      }
      finally
      {
        in.close();
      }
    }
    catch (Exception e)
    {
      return null;
    }
  }

  private static File existing(String path)
  {
    File f = new File(path).getAbsoluteFile();
    // Walks up to the nearest path that exists, so a path not yet created can still be measured;
    // null when no ancestor exists.
    while (f != null && !f.exists())
      f = f.getParentFile();
    return f;
  }

  public long getFreeDiskSpace(String path)
  {
    File f = existing(path);
    // Bytes usable by this process on that file system.
    return (f != null) ? f.getUsableSpace() : 0;
  }

  public long getFreeDiskSpaceInKB(String path)
  {
    File f = new File(path);
    // Unlike getFreeDiskSpace, a missing path gives 0 here.
    return f.exists() ? f.getUsableSpace() / 1024 : 0;
  }

  public long getFreeDiskSpaceInKB(String path, boolean bCreate)
  {
    // With bCreate the path may not exist yet, so its nearest existing folder is measured.
    return bCreate ? getFreeDiskSpace(path) / 1024 : getFreeDiskSpaceInKB(path);
  }

  /**
   * The folder the file system of the path is mounted on.
   */
  public String getMountPoint(String path)
  {
    File f = existing(path);
    if (f == null)
      return null;
    try
    {
      FileStore store = Files.getFileStore(f.toPath());
      File mount = f;
      // Climbs while the parent is on the same file store; the last folder before a different
      // store is the mount point.
      while (mount.getParentFile() != null && Files.getFileStore(mount.getParentFile().toPath()).equals(store))
        mount = mount.getParentFile();
      return mount.getPath();
    }
    catch (IOException e)
    {
      Trace.out(e);
      // If a store cannot be read, the nearest existing path is returned.
      return f.getPath();
    }
  }

  public String[] getVolumeList()
  {
    File[] roots = File.listRoots();
    String[] out = new String[roots.length];
    for (int i = 0; i < roots.length; i++)
      out[i] = roots[i].getPath();
    return out;
  }

  /**
   * Runs the raw device tool (rawutl -s DEVICE), which prints the size in bytes.
   */
  public long getRawDeviceSize(String rawUtlCmd, String device) throws RawDeviceException
  {
    // Called outside the try, so whatever it throws is not rewrapped below.
    ClusterUtils.validateRawDevice(device);
    try
    {
      String out = execProgNReturnOutput(new String[] {rawUtlCmd, "-s", device}, null).trim();
      // The first word of the output is the size; the exit status is not checked, and empty or
      // non-numeric output becomes a RawDeviceException.
      return Long.parseLong(out.split("\\s+")[0]);
    }
    catch (Exception e)
    {
      throw new RawDeviceException("Cannot read the size of the raw device " + device + ": " + e.getMessage());
    }
  }
}
