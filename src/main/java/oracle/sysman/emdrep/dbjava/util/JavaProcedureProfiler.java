package oracle.sysman.emdrep.dbjava.util;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

//---------------------------------------------------------------------------
// JavaProcedureProfiler
// Class to monitor java procedure execution times how much time spend in the
// procedure, in data reading, and in data writing
// Used to recall java procedures execution times on hit
//---------------------------------------------------------------------------
public class JavaProcedureProfiler
  implements JavaProcedureProfilerSql
{
  //-------------------------------------------------------------------------
  // Static Data
  //-------------------------------------------------------------------------
  private static CallableStatement s_insertProcTimes = null;

  //-------------------------------------------------------------------------
  // openInsertProcTimesCursor
  //-------------------------------------------------------------------------
  public static void openInsertProcTimesCursor(Connection cxn)
  {
    // if the cursor is not initialized
    if (s_insertProcTimes == null)
    {
      // A prepare failure is swallowed and the cursor stays null, so recordProcedureTimes then
      // writes nothing and a later open call tries again.
      try
      {
        // One statement is shared by every profiler in the JVM and stays bound to the connection
        // given on the first successful open; later calls ignore their cxn until the cursor is
        // closed.
        s_insertProcTimes = cxn.prepareCall(INSERTPROCTIMES_CALL);
      }
      catch(SQLException sqle) {}
    }
  }

  //-------------------------------------------------------------------------
  // closeInsertProcTimesCursor
  //-------------------------------------------------------------------------
  public static void closeInsertProcTimesCursor()
  {
    // if cursor is initialized
    if (s_insertProcTimes != null)
    {
      try
      {
        s_insertProcTimes.close();
      }
      catch(SQLException sqle) {}
      finally
      {
        // Cleared even when close throws, so the next open always prepares a fresh statement
        // instead of reusing a broken one.
        s_insertProcTimes = null;
      }
    }
  }

  //-------------------------------------------------------------------------
  // Data
  //-------------------------------------------------------------------------
  protected JavaProcedureProfiler m_parent = null;

  protected String m_procedure;           // procedure name (ex: collect data)
  /**
   * Empty rather than null, so the TIMESTAMP parameter gets a string when none is given.
   */
  protected String m_procedureTimestamp = ""; // procedure timestamp
  protected String m_module = "";         // module name (ex: Load source data)
  protected String m_unitType = "";       // unit type (ex: rule)
  protected int m_units = 0;               // units number (ex: 24 rules)
  protected double m_unitNetSize = 0;      // total unit size (ex: 100 records)

  /**
   * Set at construction; total procedure time is measured from object creation, not from the first
   * read or write.
   */
  protected long m_initProcedure;
  protected long m_readTime = 0;
  protected long m_writeTime = 0;

  /**
   * -1 marks "not reading"; any other value is the start time of the read in progress.
   */
  private long m_initRead = -1;
  /**
   * Same rule as m_initRead, for writing.
   */
  private long m_initWrite = -1;

  //-------------------------------------------------------------------------
  // JavaProcedureProfiler main constructor
  //  @param procedure Procedure name (ex: collect data)
  //-------------------------------------------------------------------------
  public JavaProcedureProfiler(String procedure)
  {
    m_procedure = procedure;
    m_initProcedure = System.currentTimeMillis();
  }

  //-------------------------------------------------------------------------
  // JavaProcedureProfiler constructor for sub-procedure
  //  @param parent                Parent procedure
  //  @param subprocedure          Module for sub-procedure (ex: Load source data)
  //  @param subprocedureTimestamp Procedure timestamp
  //-------------------------------------------------------------------------
  public JavaProcedureProfiler(JavaProcedureProfiler parent, String subprocedure, String subprocedureTimestamp)
  {
    // A sub-procedure reports under its parent's procedure name; a null parent gives an empty name
    // and the profiler is then recorded as a total row.
    this(parent == null ? "" : parent.getProcedure());
    m_parent = parent;
    m_module = subprocedure;
    m_procedureTimestamp = subprocedureTimestamp;
  }

  //-------------------------------------------------------------------------
  // JavaProcedureProfiler constructor for sub-procedure
  //  @param parent                Parent procedure
  //  @param subprocedure          Module for sub-procedure (ex: Load source data)
  //  @param subprocedureTimestamp Procedure timestamp
  //  @param unitType              Units type (ex: rule)
  //-------------------------------------------------------------------------
  public JavaProcedureProfiler(JavaProcedureProfiler parent, String subprocedure, String subprocedureTimestamp, String unitType)
  {
    this(parent, subprocedure, subprocedureTimestamp);
    m_unitType = unitType;
  }

  /**
   * Unusable outside the class; it leaves m_procedure null and m_initProcedure at 0.
   */
  private JavaProcedureProfiler() {}

  //-------------------------------------------------------------------------
  // getProcedure returns procedure name
  //  @return Procedure name
  //-------------------------------------------------------------------------
  public String getProcedure()
  {
    return m_procedure;
  }

  //-------------------------------------------------------------------------
  // getProcedureTimestamp returns procedure timestamp
  //  @return Procedure timestamp
  //-------------------------------------------------------------------------
  public String getProcedureTimestamp()
  {
    return m_procedureTimestamp;
  }

  //-------------------------------------------------------------------------
  // setProcedureTimestamp sets procedure timestamp
  //  @param procedureTimestamp Procedure timestamp
  //-------------------------------------------------------------------------
  public void setProcedureTimestamp(String procedureTimestamp)
  {
    m_procedureTimestamp = procedureTimestamp;
  }

  //-------------------------------------------------------------------------
  // getModule returns module
  //  @return Module
  //-------------------------------------------------------------------------
  public String getModule()
  {
    return m_module;
  }

  //-------------------------------------------------------------------------
  // getUnitType returns unit type
  //  @return Unit type (ex: table)
  //-------------------------------------------------------------------------
  public String getUnitType()
  {
    return m_unitType;
  }

  //-------------------------------------------------------------------------
  // getUnits returns units number
  //  @return number of units (example: 4)
  //-------------------------------------------------------------------------
  public int getUnits()
  {
    return m_units;
  }

  //-------------------------------------------------------------------------
  // getUnitNetSize returns total unit size
  //  @return sum of registered unit sizes (number of records for example)
  //-------------------------------------------------------------------------
  public double getUnitNetSize()
  {
    return m_unitNetSize;
  }

  //-------------------------------------------------------------------------
  // getReadTime returns total time spend in data reading
  //              (in milliseconds)
  //  @return Total time spend in data reading (in milliseconds)
  //-------------------------------------------------------------------------
  public long getReadTime()
  {
    return m_readTime;
  }

  //-------------------------------------------------------------------------
  // getWriteTime returns total time spend in data writing
  //               (in milliseconds)
  //  @return Total time spend in data writing (in milliseconds)
  //-------------------------------------------------------------------------
  public long getWriteTime()
  {
    return m_writeTime;
  }

  //-------------------------------------------------------------------------
  // getProcedureTime returns total procedure time
  //  (in milliseconds)
  //-------------------------------------------------------------------------
  public long getProcedureTime()
  {
    return getProcedureTime(System.currentTimeMillis());
  }

  //-------------------------------------------------------------------------
  // isReading returns is reading in progress
  //  @return true if reading is in progress
  //-------------------------------------------------------------------------
  public boolean isReading()
  {
    // Relies on -1 never being a real currentTimeMillis value.
    return m_initRead != -1;
  }

  //-------------------------------------------------------------------------
  // isWriting returns is writing is progress
  //  @return true if writing is in progress
  //-------------------------------------------------------------------------
  public boolean isWriting()
  {
    return m_initWrite != -1;
  }

  //-------------------------------------------------------------------------
  // startReading starts data reading
  //-------------------------------------------------------------------------
  public void startReading()
  {
    // Repeated startReading calls keep the first start time, so time is not restarted or counted
    // twice.
    if (!isReading())
    {
      m_initRead = System.currentTimeMillis();
      // Reading and writing never overlap: starting a read closes any open write at the same
      // instant. Example: write started at 1000, read started at 1400 adds 400 ms to write time.
      stopWriting(m_initRead);
    }
    // Called even when this profiler was already reading, so every ancestor is put into the same
    // state as this profiler.
    if (m_parent != null)
      m_parent.startReading();
  }

  //-------------------------------------------------------------------------
  // stopReading stops data reading and add reading time
  //-------------------------------------------------------------------------
  public void stopReading()
  {
    stopReading(System.currentTimeMillis());
  }

  //-------------------------------------------------------------------------
  // startWriting starts data writing
  //-------------------------------------------------------------------------
  public void startWriting()
  {
    if (!isWriting())
    {
      m_initWrite = System.currentTimeMillis();
      // Mirror of startReading: starting a write closes any open read at the same instant.
      stopReading(m_initWrite);
    }
    if (m_parent != null)
      m_parent.startWriting();
  }

  //-------------------------------------------------------------------------
  // stopWriting stops data writing and add writing time
  //-------------------------------------------------------------------------
  public void stopWriting()
  {
    stopWriting(System.currentTimeMillis());
  }

  //-------------------------------------------------------------------------
  // registerUnit adds unit of one size 0
  //-------------------------------------------------------------------------
  public void registerUnit()
  {
    // Counts the unit without touching net size.
    m_units++;
  }

  //-------------------------------------------------------------------------
  // registerUnitSize adds unit size to total net size
  //  @param size Size of unit (number of records for example)
  //-------------------------------------------------------------------------
  public void registerUnitSize(double size)
  {
    // Zero and negative sizes are ignored; only positive sizes add to the total.
    if (size > 0)
      m_unitNetSize += size;
  }

  //-------------------------------------------------------------------------
  // registerUnit adds unit of size
  //  @param size Size of unit (number of records for example)
  //-------------------------------------------------------------------------
  public void registerUnit(double size)
  {
    registerUnit();
    registerUnitSize(size);
  }

  //-------------------------------------------------------------------------
  // recordProcedureTimes records procedure times in database
  //-------------------------------------------------------------------------
  public void recordProcedureTimes()
  {
    try
    {
      // One timestamp is shared by stop and the elapsed time so read, write and total times end at
      // the same instant.
      long now = System.currentTimeMillis();

      // Closes open intervals, here and in every parent, before the times are read; a parent
      // interval still in use gets closed too.
      stopReading(now);
      stopWriting(now);
      // Without an open cursor the times are still stopped but nothing is written.
      if (s_insertProcTimes != null)
      {
        // The statement is shared and reused, so values from a previous call are cleared first.
        s_insertProcTimes.clearParameters();

        s_insertProcTimes.setString(PARAM_INSERTPROC_JOBNAME,            m_procedure);
        s_insertProcTimes.setLong(PARAM_INSERTPROC_PROCESSING_TIME,      getProcedureTime(now));
        s_insertProcTimes.setString(PARAM_INSERTPROC_TIMESTAMP,          m_procedureTimestamp);
        s_insertProcTimes.setString(PARAM_INSERTPROC_DATE_FORMAT,        RepositoryConst.INTERNAL_DATE_FORMAT);
        // Only a root profiler writes Y, marking the total row for the procedure.
        s_insertProcTimes.setString(PARAM_INSERTPROC_IS_TOTAL,           m_parent == null ? "Y" : "N");
        s_insertProcTimes.setString(PARAM_INSERTPROC_NAME,               m_unitType);
        s_insertProcTimes.setString(PARAM_INSERTPROC_VALUE,              Integer.toString(m_units));
        s_insertProcTimes.setString(PARAM_INSERTPROC_MODULE,             m_module);
        s_insertProcTimes.setString(PARAM_INSERTPROC_ACTION, null);
        // Read and write times go only into this free-text field, e.g. "Read Time (ms): 400, Write
        // Time (ms): 1200".
        s_insertProcTimes.setString(PARAM_INSERTPROC_CLIENT_DATA,
                                    new StringBuffer().append("Read Time (ms): ").append(m_readTime).
                                    append(", Write Time (ms): ").append(m_writeTime).toString());
        // Any failure, including Throwable from the driver, is swallowed so profiling never
        // interrupts the procedure.
        s_insertProcTimes.execute();
      }
    }
    catch(Throwable t) {}
  }

  //-------------------------------------------------------------------------
  // stopReading stops data reading and add reading time
  //  @parem at At time
  //-------------------------------------------------------------------------
  private void stopReading(long at)
  {
    if (isReading())
    {
      // Example: read started at 5000, stopped at 5250, adds 250 ms.
      m_readTime += at - m_initRead;
      m_initRead = -1;
    }
    // Propagates even when this profiler was not reading, so a parent read opened by a sibling is
    // also stopped.
    if (m_parent != null)
      m_parent.stopReading(at);
  }

  //-------------------------------------------------------------------------
  // stopWriting stops data writing and add writing time
  //  @parem at At time
  //-------------------------------------------------------------------------
  private void stopWriting(long at)
  {
    if (isWriting())
    {
      m_writeTime += at - m_initWrite;
      m_initWrite = -1;
    }
    if (m_parent != null)
      m_parent.stopWriting(at);
  }

  //-------------------------------------------------------------------------
  // getProcedureTime returns total procedure time
  //  @parem now Now time
  //  (in milliseconds)
  //-------------------------------------------------------------------------
  private long getProcedureTime(long now)
  {
    // Can go backwards if the system clock is set back.
    return now - m_initProcedure;
  }
}
