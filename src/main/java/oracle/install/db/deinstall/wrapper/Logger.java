/*
 * Copies console output into log files by acting as a PrintStream tee: each write goes first to
 * the primary stream through the superclass, then to an optional single secondary writer and to
 * each writer in a list of file-location streams. Flush, close and error checks fan out the same
 * way. The static setOutputTee and setErrorTee install such streams as System.out and System.err,
 * with file names built from the LOGDIR and PID system properties.
 */
package oracle.install.db.deinstall.wrapper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Vector;

public class Logger extends PrintStream
{
  /**
   * Pairs a file path with an autoflushing writer on it so list entries can be matched by path;
   * opening truncates any existing file.
   */
  private class FileLocStream
  {
    private String m_fileLoc;
    private PrintWriter m_printWriter;

    FileLocStream(String fileLoc)
    throws IOException
    {
      m_fileLoc = fileLoc;
      // Autoflush fires only on println, printf or format, so raw write calls still need
      // flushSecondaries before their text reaches the file.
      m_printWriter = new PrintWriter(new FileOutputStream(m_fileLoc), true); 
    }

    String getFileLoc()
    { 
      return m_fileLoc; 
    }

    PrintWriter getPrintWriter()
    { 
      return m_printWriter; 
    }

    void close() 
    {
      m_printWriter.close(); 
    }

    public boolean equals(String fileLoc)
    { 
      return (m_fileLoc.equals(fileLoc)); 
    }

    public boolean equals(FileLocStream fls)
    {
      if (fls != null)
      { 
        return (m_fileLoc.equals(fls.getFileLoc())); 
      }
      return false;
    }

    /**
     * Dispatches on runtime type, so an instance equals another FileLocStream with the same path
     * or a String holding that path; other types fall back to identity.
     */
    public boolean equals(Object obj)
    {
      if (obj != null)
      {
        if (obj instanceof FileLocStream)
        {
          return this.equals((FileLocStream)obj);
        }
        else if (obj instanceof String)
        {
          return this.equals((String)obj);
        }
        else
        {
          return super.equals(obj);
        }
      }
      return false;
    }
  }

  PrintStream   m_primary;
  PrintWriter   m_secondary = null;
  /**
   * Raw Vector whose elements are cast to FileLocStream in every loop below.
   */
  Vector        m_secondaryStrs;

  private static final String  s_logDir = System.getProperty("LOGDIR");
  private static final String  s_processId = System.getProperty("PID");
  /**
   * Directory and id are joined with no separator, so LOGDIR "/tmp/logs/" and PID "42" give
   * "/tmp/logs/deinstall_deconfig.out42"; an unset property contributes the text "null".
   */
  private static final String  s_outFile = s_logDir + "deinstall_deconfig.out" + s_processId;
  private static final String  s_errFile = s_logDir  + "deinstall_deconfig.err" + s_processId;
  /**
   * Captured at class initialization, before setOutputTee replaces System.out, so the tee keeps
   * writing to the original console.
   */
  private static PrintStream s_systemOut = System.out;
  private static PrintStream s_systemErr = System.err;

  private static String s_sErrFileLoc = s_errFile;
  private static String s_sOutFileLoc = s_outFile;

  /**
   * m_secondaryStrs must be created here because the write, flush, close and checkError loops
   * dereference it without a null check.
   */
  public Logger(PrintStream primary)
  { 
    super(primary); 
    m_primary = primary;
    m_secondaryStrs = new Vector(1);
  }

  public Logger(PrintStream primary, String fileLoc)
  throws IOException
  { 
    this(primary); 
    m_secondary =  new PrintWriter(new FileOutputStream(fileLoc), true); 
  }

  public PrintStream getPrimary()
  { 
    return (m_primary); 
  }

  /**
   * The old writer is closed first to release its file.
   */
  public void setSecondary(String fileLoc)
  throws IOException
  {
    if(m_secondary != null)
    { 
      m_secondary.close();
    }
 
    m_secondary = new PrintWriter(new FileOutputStream(fileLoc), true); 
  }

  public void flush()
  {
    super.flush();
    flushSecondaries();
  }
 
  protected void flushSecondaries()
  {
    if (m_secondary != null)
      { m_secondary.flush(); }

    int numSecs = m_secondaryStrs.size();
    FileLocStream fls; 
    for (int i = 0; i < numSecs; ++i)
    {
      fls = (FileLocStream)m_secondaryStrs.elementAt(i);
      fls.getPrintWriter().flush();
    }
  }

  public void close()
  {
    super.close();
    closeSecondaries();
  }

  protected void closeSecondaries()
  {
    if (m_secondary != null)
      { m_secondary.close(); }

    int numSecs = m_secondaryStrs.size();
    FileLocStream fls; 
    for (int i = 0; i < numSecs; ++i)
    {
      fls = (FileLocStream)m_secondaryStrs.elementAt(i);
      fls.getPrintWriter().close();
    }
  }

  /**
   * True if the primary or any secondary reports an error; once a secondary has reported one, the
   * || skips checking the remaining list entries.
   */
  public boolean checkError()
  {
    boolean ce2 = false;
    boolean ce1 = super.checkError();
    if (m_secondary != null)
      { ce2 = m_secondary.checkError(); }

    int numSecs = m_secondaryStrs.size();
    FileLocStream fls; 
    for (int i = 0; i < numSecs; ++i)
    {
      fls = (FileLocStream)m_secondaryStrs.elementAt(i);
      ce2 = ce2 || fls.getPrintWriter().checkError();
    }

    return (ce1 || ce2);
  }

  /**
   * PrintWriter.write(int) writes a character with that code, not a raw byte.
   */
  public void write(int b)
  {
    super.write(b);
 
    if (m_secondary != null)
      { m_secondary.write(b); }

    int numSecs = m_secondaryStrs.size();
    FileLocStream fls; 
    for (int i = 0; i < numSecs; ++i)
    {
      fls = (FileLocStream)m_secondaryStrs.elementAt(i);
      fls.getPrintWriter().write(b);
    }
  }

  public void write(byte buf[], int off, int len)
  {
    super.write(buf, off, len);

    // The byte range is decoded with the platform default charset.
    if (m_secondary != null)
      { m_secondary.write(new String(buf, off, len)); }

    int numSecs = m_secondaryStrs.size();
    FileLocStream fls; 
    for (int i = 0; i < numSecs; ++i)
    {
      fls = (FileLocStream)m_secondaryStrs.elementAt(i);
      fls.getPrintWriter().write(new String(buf, off, len));
    }
  }

  /**
   * Each println override lets super emit the line, then flushes the secondaries, since their
   * write calls do not trigger autoflush.
   */
  public void println()
  { 
    super.println(); 
    flushSecondaries();
  }

  public void println(boolean x)
  { 
    super.println(x); 
    flushSecondaries();
  }

  public void println(char x)
  { 
    super.println(x); 
    flushSecondaries();
  }

  public void println(int x)
  { 
    super.println(x); 
    flushSecondaries();
  }

  public void println(long x)
  { 
    super.println(x); 
    flushSecondaries();
  }

  public void println(float x)
  { 
    super.println(x); 
    flushSecondaries();
  }

  public void println(double x)
  { 
    super.println(x); 
    flushSecondaries();
  }

  public void println(char x[])
  { 
    super.println(x); 
    flushSecondaries();
  }

  public void println(String x)
  { 
    super.println(x); 
    flushSecondaries();
  }

  public void println(Object x)
  { 
    super.println(x); 
    flushSecondaries();
  }

  public synchronized static void setOutputTee()
  throws IOException
  {
    // Wraps the console stream saved at class load, so a second call wraps the original console
    // again rather than the earlier tee.
    PrintStream ops = s_systemOut;
    ops = new Logger(ops, s_outFile);
    System.setOut(ops); 
  }

  public synchronized static void setErrorTee()
  throws IOException
  {
    // This Logger has no secondary, so standard error goes only to the error file and no longer to
    // the console.
    PrintStream eps = new Logger(new PrintStream(new FileOutputStream(s_errFile)));
    System.setErr(eps); 
  }

  /**
   * Both return the names built into s_errFile and s_outFile; nothing in this class reassigns
   * them.
   */
  public static String getErrFileLoc() { return s_sErrFileLoc; }
  public static String getOutFileLoc() { return s_sOutFileLoc; }
}
