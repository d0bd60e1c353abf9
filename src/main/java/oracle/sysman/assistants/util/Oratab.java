/*
 * Keeps instance entries in the oratab text file, one SID:HOME:Y|N line per instance, behind the
 * same interface that Oradim fulfils with Windows services. Every change reads all lines and
 * rewrites the whole file through rewrite. rewrite drops the lines of one SID and puts a new line
 * in their place, keeping comments and other lines as they were. Reading goes through readEntries,
 * which skips blanks and comments; a missing or unreadable file reads as empty. Script methods
 * return echo and sed shell lines instead of touching the file, and file names point into the
 * home's dbs folder.
 */
package oracle.sysman.assistants.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

/**
 * The instance entries of a Unix machine: the lines "SID:ORACLE_HOME:Y|N" of the oratab file (Y
 * starts the instance with the machine). The file is /etc/oratab (/var/opt/oracle/oratab on
 * Solaris); the setting oracle.sysman.assistants.oratab points elsewhere.
 */
public class Oratab implements InstanceEntryManipulator
{
  /** The oratab file when the process started (getOratabFile tells the one to use now). */
  public static final String ORATAB_FILE = getOratabFile();

  /**
   * The oratab file: the setting oracle.sysman.assistants.oratab, else the system's
   * (/etc/oratab; /var/opt/oracle/oratab on Solaris). Read on each call, so a run may point at
   * another file.
   */
  public static String getOratabFile()
  {
    // Example: with os.name starting with SunOS and no setting, /var/opt/oracle/oratab.
    return System.getProperty("oracle.sysman.assistants.oratab",
      System.getProperty("os.name", "").startsWith("SunOS") ? "/var/opt/oracle/oratab" : "/etc/oratab");
  }

  protected String m_oracleHome;

  public Oratab(String oracleHome)
  {
    m_oracleHome = oracleHome;
  }

  /**
   * The entries of the oratab file: {sid, home, Y|N}.
   */
  public static String[][] readEntries()
  {
    return readEntries(getOratabFile());
  }

  static String[][] readEntries(String file)
  {
    Vector out = new Vector();
    String[] lines = readLines(file);
    for (int i = 0; i < lines.length; i++)
    {
      String[] e = parse(lines[i]);
      if (e != null)
        out.addElement(e);
    }
    String[][] entries = new String[out.size()][];
    out.copyInto(entries);
    return entries;
  }

  private static String[] parse(String line)
  {
    String l = line.trim();
    if (l.length() == 0 || l.startsWith("#"))
      return null;
    // Example: "orcl:/h:Y" gives {orcl, /h, Y}. Both "orcl:/h" and "orcl:/h:" give N, since split
    // drops trailing empty fields. A line without a colon is skipped, and fields after the third
    // are ignored.
    String[] parts = l.split(":");
    if (parts.length < 2)
      return null;
    return new String[] {parts[0].trim(), parts[1].trim(), (parts.length > 2) ? parts[2].trim() : "N"};
  }

  static String[] readLines(String file)
  {
    try
    {
      return readAllLines(file);
    }
    catch (IOException e)
    {
      Trace.out(e);
      // A read error is traced and treated like an empty file, so callers cannot tell the two
      // apart.
      return new String[0];
    }
  }

  private static String[] readAllLines(String file) throws IOException
  {
    Vector lines = new Vector();
    File f = new File(file);
    // A missing file yields no lines rather than an error, which lets rewrite create the file.
    if (f.exists())
    {
      BufferedReader in = new BufferedReader(new FileReader(f));
      try
      {
        String line;
        while ((line = in.readLine()) != null)
          lines.addElement(line);
      }
      finally
      {
        in.close();
      }
    }
    String[] out = new String[lines.size()];
    lines.copyInto(out);
    return out;
  }

  /**
   * Writes the file with the entry of the SID taken out and, when newEntry isn't null, that entry
   * added in its place (or at the end).
   */
  static void rewrite(String file, String sid, String newEntry) throws InstanceAccessException
  {
    try
    {
      String[] lines = readAllLines(file);
      // Opening the writer truncates the file, which is why all lines were read into memory first.
      PrintWriter out = new PrintWriter(new FileWriter(file));
      try
      {
        boolean written = false;
        for (int i = 0; i < lines.length; i++)
        {
          String[] e = parse(lines[i]);
          // SIDs compare case-sensitively and every line of the SID is dropped; the new entry
          // replaces only the first, so duplicate lines collapse into one.
          if (e != null && e[0].equals(sid))
          {
            if (newEntry != null && !written)
              out.println(newEntry);
            written = true;
          }
          else
            out.println(lines[i]);
        }
        // The SID had no line, so the entry is appended at the end.
        if (newEntry != null && !written)
          out.println(newEntry);
      }
      finally
      {
        out.close();
      }
    }
    catch (IOException e)
    {
      throw new InstanceAccessException("Cannot write " + file + ": " + e.getMessage());
    }
  }

  static String entry(String sid, String oracleHome, boolean bAutoStart)
  {
    return sid + ":" + oracleHome + ":" + (bAutoStart ? "Y" : "N");
  }

  public void addEntry(String sid, boolean bUseSPFile) throws InstanceAccessException
  {
    // Entries added through this overload do not start with the machine; bUseSPFile has no effect
    // on the line.
    addEntry(sid, bUseSPFile, false);
  }

  public void addEntry(String sid, boolean bUseSPFile, boolean bAutoStart) throws InstanceAccessException
  {
    rewrite(getOratabFile(), sid, entry(sid, m_oracleHome, bAutoStart));
  }

  public void removeEntry(String sid) throws InstanceAccessException
  {
    rewrite(getOratabFile(), sid, null);
  }

  public void renameEntry(String oldSid, String newSid, boolean bASM, boolean bUseSPFile, boolean bBefore10g,
                          boolean bAutoStart) throws InstanceAccessException
  {
    // These are two full rewrites. Removing the old line first means the new entry is appended at
    // the end rather than put in the old line's place, unless newSid already had a line.
    rewrite(getOratabFile(), oldSid, null);
    rewrite(getOratabFile(), newSid, entry(newSid, m_oracleHome, bAutoStart));
  }

  public void editStartmodeEntry(String sid, boolean bAutoStart) throws InstanceAccessException
  {
    // The home of the existing line is kept and only the Y/N flag changes; a SID with no line is
    // left alone.
    String[][] entries = readEntries();
    for (int i = 0; i < entries.length; i++)
      if (entries[i][0].equals(sid))
        rewrite(getOratabFile(), sid, entry(sid, entries[i][1], bAutoStart));
  }

  public boolean isSIDPresent(String sid)
  {
    String[][] entries = readEntries();
    for (int i = 0; i < entries.length; i++)
      if (entries[i][0].equals(sid))
        return true;
    return false;
  }

  // Unix has no registry: the SID of a session comes from the environment.
  public void addSidToRegistry(String sid)
  {
  }

  public void deleteSidFromRegistry(String sid)
  {
  }

  public String checkWritePermission()
  {
    File f = new File(getOratabFile());
    // An existing file must be writable; a missing one needs a writable parent folder so rewrite
    // can create it.
    if (f.exists() ? f.canWrite() : (f.getAbsoluteFile().getParentFile() != null
                                      && f.getAbsoluteFile().getParentFile().canWrite()))
      return null;
    return "The file " + getOratabFile() + " cannot be written by user " + System.getProperty("user.name") + ".";
  }

  public String getEntryToScript(String sid, boolean bUseSPFile, boolean bBefore10g)
  {
    // The line is always written with N and appended even if the SID already has a line.
    return "echo \"" + entry(sid, m_oracleHome, false) + "\" >> " + getOratabFile();
  }

  public String getRemoveEntryToScript(String sid)
  {
    // Every line starting with SID: is deleted through a temporary copy. Example for orcl: sed -e
    // '/^orcl:/d' /etc/oratab > /etc/oratab.tmp && mv /etc/oratab.tmp /etc/oratab.
    return "sed -e '/^" + sid + ":/d' " + getOratabFile() + " > " + getOratabFile() + ".tmp && mv " + getOratabFile() + ".tmp "
      + getOratabFile();
  }

  public String getRenameEntryToScript(String oldSid, String newSid, boolean bASM, boolean bUseSPFile,
                                       boolean bBefore10g, boolean bAutoStart)
  {
    // | is the delimiter of the s command, so slashes in the home path need no escaping; a SID
    // with no line leaves the content unchanged.
    return "sed -e 's|^" + oldSid + ":.*$|" + entry(newSid, m_oracleHome, bAutoStart) + "|' " + getOratabFile()
      + " > " + getOratabFile() + ".tmp && mv " + getOratabFile() + ".tmp " + getOratabFile();
  }

  /**
   * Whether the entry of the SID starts the instance with the machine (Y in its third field).
   */
  public boolean isAutoStart(String sid)
  {
    String[][] entries = readEntries();
    for (int i = 0; i < entries.length; i++)
      if (entries[i][0].equals(sid))
        return "Y".equalsIgnoreCase(entries[i][2]);
    return false;
  }

  public String getDatabaseDirectory()
  {
    return m_oracleHome + OsUtils.FILE_SEPARATOR + "dbs";
  }

  public String getIFileName(String sid)
  {
    return getDatabaseDirectory() + OsUtils.FILE_SEPARATOR + "init" + sid + ".ora";
  }

  public String getPasswordFile(String sid)
  {
    // Unlike the init file, the password file has no extension, e.g. /h/dbs/orapworcl.
    return getDatabaseDirectory() + OsUtils.FILE_SEPARATOR + "orapw" + sid;
  }
}
