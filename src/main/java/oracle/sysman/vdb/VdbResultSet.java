/*
 * Wraps an Oracle JDBC result set belonging to one VdbStatement and exposes typed column getters,
 * each of which hands a driver SQLException to the statement's processError and can write trace
 * output. Column metadata and per-column SQL types are read once when the object is built. The
 * statement's time-zone offset and time-zone column drive the date and time getters: each loads
 * its value into one shared, lazily created Calendar, adds the offsets, and reads the result back.
 * getString formats DATE and TIMESTAMP columns with a lazily built OracleDateFormat, and
 * getIDLRepresentation drains the remaining rows into a String table. Name-based getters resolve
 * the column with findColumn and then call the index form.
 */
package oracle.sysman.vdb;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

import oracle.jdbc.OracleResultSet;
import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.DATE;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.RAW;
import oracle.sql.REF;
import oracle.sql.ROWID;
import oracle.sql.STRUCT;
import oracle.sysman.dateFormat.BadOracleDateFormatException;
import oracle.sysman.dateFormat.OracleDateFormat;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdbResultSet
{
  /**
   * Cast in the constructor, so any ResultSet that is not an OracleResultSet fails there with a
   * ClassCastException; every Oracle-specific getter below relies on this type.
   */
  private OracleResultSet rs;
  private VdbStatement stmt;
  /**
   * Stays null if the driver could not supply metadata; getIDLRepresentation and getNumColumns
   * test for null before using it.
   */
  private ResultSetMetaData md;
  /**
   * Created on first use by getCalendar and then shared by getDate, getTime, getTimestamp and
   * getString; each caller locks on it while it holds an intermediate adjusted value.
   */
  private Calendar m_Calendar    =null;
  /**
   * Built once by getDateFormat from the statement's NLS date format and reused for every DATE or
   * TIMESTAMP string this result set produces.
   */
  private DateFormat m_nlsDateFormat = null;
  /**
   * Milliseconds that adjustCalendar adds to every adjusted date or time value; zero means no
   * fixed shift.
   */
  private int tzOffset = 0;
  /**
   * 1-based column whose int value on the current row is added as extra milliseconds; zero or less
   * turns this per-row shift off.
   */
  private int tzColumn = 0;
  private int numColumns;
  /**
   * java.sql.Types code per column, where index 0 holds column 1, so lookups subtract one from the
   * JDBC column number.
   */
  private int[] columnTypes;
  /**
   * Guards lazy creation of the calendar and the date format, and the formatting of unadjusted
   * timestamps in getString.
   */
  private Object m_lockInstance = new Object();
  /**
   * Result of the last next() call; it starts true so isResultSetExhausted reports false before
   * the first row is fetched.
   */
  private boolean m_more = true;

  /**
   * Package-private, so only code in this package builds these around a driver result set and the
   * statement that produced it.
   */
  VdbResultSet(ResultSet rs, VdbStatement stmt)
  {
    this.rs = (OracleResultSet) rs;
    this.stmt = stmt;

    // If metadata fails here the error is only traced, numColumns stays 0 and md may remain null,
    // so the object is still built.
    try
    {
      md = rs.getMetaData();
      numColumns = md.getColumnCount();
      columnTypes = new int[numColumns];
      for (int i = 0; i < numColumns; i++)
        columnTypes[i] = md.getColumnType(i + 1);
    }
    catch (SQLException e)
    {
      if (Vdb.DEBUG)
        VxxtTRACE.out(e);
    }

    // The offsets are copied once as ints, so later changes on the statement do not affect this
    // result set.
    tzOffset = stmt.getTimeZoneOffset();
    tzColumn = stmt.getTimeZoneColumn();
  }

  public void close()
    throws VdbSQLException, VdbLostConnectionException
  {
    try
    {
      rs.close();
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }
  }

  /**
   * Returns the driver's 1-based index; if processError returns instead of throwing, -1 is
   * returned and passed on by every name-based getter.
   */
  public int findColumn(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    int index = -1;
    try
    {
      index = rs.findColumn(columnName);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.findColumn: returning >" + index + "<", 2);

    return index;
  }

  /**
   * Reads the column as an Oracle ARRAY through the driver's Oracle-specific getter.
   */
  public ARRAY getARRAY(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    ARRAY array = null;

    try
    {
      array = rs.getARRAY(i);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getArray returning", 2);

    return array;
  }

  public ARRAY getARRAY(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getARRAY(findColumn(columnName));
  }

  /**
   * Returns the driver's stream unchanged; like other JDBC column streams it is only good until
   * the cursor moves.
   */
  public InputStream getAsciiStream(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    InputStream in = null;
    try
    {
      in = rs.getAsciiStream(i);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getAsciiStream returning", 2);

    return in;
  }

  public InputStream getAsciiStream(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getAsciiStream(findColumn(columnName));
  }

  /**
   * Get a column as a BFILE object.
   * @param index the column number. First column is 1
   * @return oracle.sql.BFILE the BFILE object.
   */
  public BFILE getBfile(int index)
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) { VxxtTRACE.out("VdbResultSet.getBfile", 2); }
    BFILE ret = null;
    try
    {
      ret = rs.getBfile(index);
    }
    catch (SQLException e) { stmt.processError(e); }
    return ret;
  }

  public BFILE getBfile(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getBfile(findColumn(columnName));
  }

  /**
   * Same as getBfile; both spellings are kept so callers may use either.
   */
  public BFILE getBFILE(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getBfile(i);
  }

  public BFILE getBFILE(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getBfile(findColumn(columnName));
  }

  /**
   * Keeps the column's own scale, so any fractional part is returned as it is stored.
   */
  public BigDecimal getBigDecimal(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    BigDecimal val = null;

    try
    {
      val = rs.getBigDecimal(i);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    return val;
  }

  /**
   * Uses the two-argument JDBC form, which returns the value with the given number of digits after
   * the decimal point.
   */
  public BigDecimal getBigDecimal(int i, int scale)
    throws VdbSQLException, VdbLostConnectionException
  {
    BigDecimal val = null;

    try
    {
      val = rs.getBigDecimal(i, scale);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getBigDecimal: returning >" + val + "<", 2);

    return val;
  }

  public BigDecimal getBigDecimal(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getBigDecimal(findColumn(columnName));
  }

  public BigDecimal getBigDecimal(String columnName, int scale)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getBigDecimal(findColumn(columnName), scale);
  }

  public InputStream getBinaryStream(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    InputStream in = null;
    try
    {
      in = rs.getBinaryStream(i);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getBinaryStream returning", 2);

    return in;
  }

  public InputStream getBinaryStream(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getBinaryStream(findColumn(columnName));
  }

  /**
   * Get a column as a BLOB object
   * @param index the column number. First column is 1.
   * @return oracle.sql.BLOB; the BLOB Object.
   */
  public BLOB getBlob(int index)
    throws VdbSQLException, VdbLostConnectionException
  {
    BLOB ret = null;

    try
    {
      // The Oracle extension returns oracle.sql.BLOB directly, so no cast from java.sql.Blob is
      // needed.
      ret = rs.getBLOB(index);  // wierd Java naming convention
    }
    catch (SQLException e) { stmt.processError(e); }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getBlob returning", 2);

    return ret;
  }

  public BLOB getBlob(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getBlob(findColumn(columnName));
  }

  public BLOB getBLOB(int columnIndex)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getBlob(columnIndex);
  }

  public BLOB getBLOB(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getBlob(findColumn(columnName));
  }

  /**
   * As with every primitive getter here, a SQL NULL comes back as false or 0, so callers must ask
   * wasNull to tell it from a real value.
   */
  public boolean getBoolean(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    boolean ret = false;

    try
    {
      ret = rs.getBoolean(i);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getBoolean: returning >" + ret + "<", 2);

    return ret;
  }

  public boolean getBoolean(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getBoolean(findColumn(columnName));
  }

  public byte getByte(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    byte ret = 0;

    try
    {
      ret = rs.getByte(i);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getByte: returning >" + ret + "<", 2);

    return ret;
  }

  public byte getByte(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getByte(findColumn(columnName));
  }

  public byte[] getBytes(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    byte[] ret = null;

    try
    {
      ret = rs.getBytes(i);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getBytes: returning >" + ret + "<", 2);

    return ret;
  }

  public byte[] getBytes(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getBytes(findColumn(columnName));
  }

  /**
   * Get a column as a CLOB object
   * @param index the column number. First column is 1.
   * @return CLOB; the CLOB object.
   */
  public CLOB getClob(int index)
    throws VdbSQLException, VdbLostConnectionException
  {
    CLOB ret = null;
    try
    {
      // Oracle-specific getter that returns oracle.sql.CLOB without a cast.
      ret = rs.getCLOB(index);    // wierd Java naming convention
    }
    catch (SQLException e) { stmt.processError(e); }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getClob returning", 2);

    return ret;
  }

  public CLOB getClob(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getClob(findColumn(columnName));
  }

  public CLOB getCLOB(int columnIndex)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getClob(columnIndex);
  }

  public CLOB getCLOB(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getClob(findColumn(columnName));
  }

  /**
   * Returns the ref cursor as a plain driver ResultSet, not wrapped, so errors on it do not pass
   * through processError.
   */
  public ResultSet getCursor(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    ResultSet crs = null;

    try
    {
      crs = rs.getCursor(i);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getCursor returning", 2);

    return crs;
  }

  /**
   * The factory builds the CustomDatum from the column's Oracle value.
   */
  public CustomDatum getCustomDatum(int i, CustomDatumFactory factory)
    throws VdbSQLException, VdbLostConnectionException
  {
    CustomDatum ret = null;

    try
    {
      ret = rs.getCustomDatum(i, factory);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getCustomDatum returning", 2);

    return ret;
  }

  public CustomDatum getCustomDatum(String columnName, CustomDatumFactory factory)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getCustomDatum(findColumn(columnName), factory);
  }

  /**
   * Shifts the date by the statement's offsets. For example, with tzOffset 3600000 and tzColumn 0,
   * a driver value of 10:00 comes back as 11:00.
   */
  public Date getDate(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    Date ret = null;

    try
    {
      ret = rs.getDate(i);
      if (ret != null)
      {
        // Must run before the synchronized block, since m_Calendar can still be null and a null
        // lock would throw.
        getCalendar();
        synchronized (m_Calendar)
        {
          // Setting and reading the calendar happen under one lock so another thread's value
          // cannot slip in between.
          adjustCalendar(ret);
          // The Date from the driver is changed in place and returned, rather than building a new
          // object.
          ret.setTime(m_Calendar.getTime().getTime());
        }
      }
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getDate: returning >" + ret + "<", 2);

    return ret;
  }


  public Date getDate(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getDate(findColumn(columnName));
  }

  /**
   * Returns the raw Oracle DATE with no time-zone adjustment, unlike getDate.
   */
  public DATE getDATE(int index)
    throws VdbSQLException, VdbLostConnectionException
  {
    DATE ret = null;

    try
    {
      ret = rs.getDATE(index);
    }
    catch (SQLException e) { stmt.processError(e); }

    if (Vdb.VERBOSE_DEBUG) { VxxtTRACE.out("VdbResultSet.getDATE: returning >" + ret + "<", 2); }

    return ret;
  }

  public DATE getDATE(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getDATE(findColumn(columnName));
  }

  public double getDouble(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    double d = 0;

    try
    {
      d = rs.getDouble(i);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getDouble: returning >" + d + "<", 2);

    return d;
  }

  public double getDouble(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getDouble(findColumn(columnName));
  }

  /**
   * Converted by the driver, so values outside float range or with more digits lose precision
   * there.
   */
  public float getFloat(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    float ret = 0;

    try
    {
      ret = rs.getFloat(i);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getFloat: returning >" + ret + "<", 2);

    return ret;
  }

  public float getFloat(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getFloat(findColumn(columnName));
  }

  public int getInt(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    int ret = 0;

    try
    {
      ret = rs.getInt(i);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getInt: returning >" + ret + "<", 2);

    return ret;
  }

  public int getInt(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getInt(findColumn(columnName));
  }

  public long getLong(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    long ret = 0;

    try
    {
      ret = rs.getLong(i);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getLong: returning >" + ret + "<", 2);

    return ret;
  }

  public long getLong(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getLong(findColumn(columnName));
  }

  /**
   * Gives the exact Oracle NUMBER with no conversion to a Java primitive.
   */
  public NUMBER getNUMBER(int index)
    throws VdbSQLException, VdbLostConnectionException
  {
    NUMBER ret = null;
    try
    {
      ret = rs.getNUMBER(index);
    }
    catch (SQLException e) { stmt.processError(e); }

    if (Vdb.VERBOSE_DEBUG) { VxxtTRACE.out("VdbResultSet.getNUMBER: returning >" + ret + "<", 2); }

    return ret;
  }

  public NUMBER getNUMBER(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getNUMBER(findColumn(columnName));
  }

  /**
   * Returns the attribute array of an object column. A SQL NULL gives a null STRUCT, and null is
   * returned.
   */
  public Object getObjectAttribs(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    Object o[] = null;

    try
    {
      // A SQL NULL object column gives a null STRUCT here, which is why the attribute call is
      // guarded.
      STRUCT s = rs.getSTRUCT(i);
      if (s != null)
        o = s.getAttributes();
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getObject returning " + o, 2);

    return o;
  }

  /**
   * Returns the driver's default Java mapping for the column type, with no time-zone adjustment.
   */
  public Object getObject(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    Object o = null;

    try
    {
      o = rs.getObject(i);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getObject returning", 2);

    return o;
  }

  public Object getObject(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getObject(findColumn(columnName));
  }

  /**
   * The map gives the classes to build for user-defined SQL types in this column.
   */
  public Object getObject(int i, Map map)
    throws VdbSQLException, VdbLostConnectionException
  {
    Object ret = null;

    try
    {
      ret = rs.getObject(i, map);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getObject (w/map) returning", 2);

    return ret;
  }

  public Object getObject(String columnName, Map map)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getObject(findColumn(columnName), map);
  }

  /**
   * Returns the column as an oracle.sql Datum subclass picked by the driver from the column type.
   */
  public Datum getOracleObject(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    Datum ret = null;

    try
    {
      ret = rs.getOracleObject(i);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getOracleObject returning", 2);

    return ret;
  }

  public Datum getOracleObject(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getOracleObject(findColumn(columnName));
  }

  /**
   * Binary column value as an Oracle RAW, without conversion to a byte array.
   */
  public RAW getRAW(int index)
    throws VdbSQLException, VdbLostConnectionException
  {
    RAW ret = null;
    try
    {
      ret = rs.getRAW(index);
    }
    catch (SQLException e) { stmt.processError(e); }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getRAW returning", 2);

    return ret;
  }

  public RAW getRAW(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getRAW(findColumn(columnName));
  }

  public REF getREF(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    REF ret = null;

    try
    {
      ret = rs.getREF(i);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getREF returning", 2);

    return ret;
  }

  public REF getREF(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getREF(findColumn(columnName));
  }

  /**
   * Oracle row address of the current row, as returned for a ROWID column.
   */
  public ROWID getROWID(int index)
    throws VdbSQLException, VdbLostConnectionException
  {
    ROWID ret = null;

    try
    {
      ret = rs.getROWID(index);
    }
    catch (SQLException e) { stmt.processError(e); }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getROWID returning", 2);

    return ret;
  }

  public ROWID getROWID(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getROWID(findColumn(columnName));
  }

  public short getShort(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    short ret = 0;

    try
    {
      ret = rs.getShort(i);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getShort: returning >" + ret + "<", 2);

    return ret;
  }

  public short getShort(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getShort(findColumn(columnName));
  }

  /**
   * Uses the cached column type, so DATE and TIMESTAMP columns are formatted rather than returned
   * as the driver's own string.
   */
  public String getString(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    String s = getString(i, getColumnType(i));
    return s;
  }

  /**
   * The type argument alone chooses the path: passing Types.DATE or Types.TIMESTAMP formats the
   * value, and any other code asks the driver for its string.
   */
  public String getString(int i, int type)
    throws VdbSQLException, VdbLostConnectionException
  {
    String ret = null;

    try
    {
      if (type == Types.TIMESTAMP || type == Types.DATE)
      {
        // DATE columns are also read as Timestamp so the time of day is kept for formatting.
        Timestamp ts = rs.getTimestamp(i);
        if (ts != null)
        {
          // Either shift being active sends the value through the shared calendar; otherwise the
          // raw timestamp is formatted.
          if (tzOffset != 0 || tzColumn > 0)
          {
            getCalendar();
            synchronized (m_Calendar)
            {
              adjustCalendar(ts);
              try
              {
                // DateFormat is not thread-safe, so formatting here happens while the calendar
                // lock is held.
                ret = getDateFormat().format(m_Calendar.getTime());
              }
              catch (Exception e)
              {
                VxxtTRACE.out("Exception in format of timestamp: " + ts + " -- Date is " + m_Calendar.getTime());
                VxxtTRACE.out(e);
                // A formatting failure is traced and turned into an empty string, so callers never
                // see that exception.
                ret = "";
              }
            }
          }
          else
          {
            // Guards the shared DateFormat, which java.text does not make thread-safe.
            synchronized (m_lockInstance)
            {
              try
              {
                ret = getDateFormat().format(ts);
              }
              catch (Exception e)
              {
                VxxtTRACE.out("Exception in format of timestamp: " + ts);
                VxxtTRACE.out(e);
                ret = "";
              }
            }
          }
        }
        else
          ret = "";
      }
      else
        ret = rs.getString(i);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getString: returning >" + ret + "<", 2);

    return ret;
  }

  public String getString(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getString(findColumn(columnName));
  }

  public STRUCT getSTRUCT(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    STRUCT ret = null;

    try
    {
      ret = rs.getSTRUCT(i);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getSTRUCT returning", 2);

    return ret;
  }

  public STRUCT getSTRUCT(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getSTRUCT(findColumn(columnName));
  }

  /**
   * Same adjustment as getDate; for example, tzColumn 3 holding -7200000 moves 14:00 back to
   * 12:00.
   */
  public Time getTime(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    Time ret = null;

    try
    {
      ret = rs.getTime(i);
      if (ret != null)
      {
        getCalendar();
        synchronized (m_Calendar)
        {
          adjustCalendar(ret);
          ret.setTime(m_Calendar.getTime().getTime());
        }
      }
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getTime: returning >" + ret + "<", 2);

    return ret;
  }

  public Time getTime(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getTime(findColumn(columnName));
  }

  /**
   * Timestamp.setTime sets nanos from the millisecond value, so any sub-millisecond part of the
   * driver value is dropped.
   */
  public Timestamp getTimestamp(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    Timestamp ret = null;

    try
    {
      ret = rs.getTimestamp(i);
      if (ret != null)
      {
        getCalendar();
        synchronized (m_Calendar)
        {
          adjustCalendar(ret);
          ret.setTime(m_Calendar.getTime().getTime());
        }
      }
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getTimestamp: returning >" + ret + "<", 2);

    return ret;
  }

  public Timestamp getTimestamp(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getTimestamp(findColumn(columnName));
  }

  /**
   * Passes through the driver's Unicode stream call, which JDBC has deprecated in favor of
   * character streams.
   */
  public InputStream getUnicodeStream(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    InputStream in = null;

    try
    {
      in = rs.getUnicodeStream(i);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getUnicodeStream returning", 2);

    return in;
  }

  public InputStream getUnicodeStream(String columnName)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getUnicodeStream(findColumn(columnName));
  }

  /**
   * Fetches fresh metadata from the driver rather than returning the cached md field.
   */
  ResultSetMetaData getMetaData()
    throws VdbSQLException, VdbLostConnectionException
  {
    ResultSetMetaData ret = null;

    try
    {
      ret = rs.getMetaData();
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    return ret;
  }

  public boolean next()
    throws VdbSQLException, VdbLostConnectionException
  {
    // Set false first so that if the driver throws and processError returns, the result set
    // reports itself exhausted.
    m_more = false;
    try
    {
      m_more = rs.next();
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.next: returning >" + m_more + "<", 2);

    return m_more;
  }
  
  /**
   * True only after next returned false or failed; before any next call it is false.
   */
  public boolean isResultSetExhausted()
  {
    return ! m_more;
  }

  public boolean wasNull()
    throws VdbSQLException, VdbLostConnectionException
  {
    boolean ret = false;

    try
    {
      ret = rs.wasNull();
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.wasNull: returning >" + ret + "<", 2);

    return ret;
  }

  /**
   * Consumes every row from the current cursor position to the end, so afterwards the result set
   * is exhausted and a second call returns zero rows.
   */
  public String[][] getIDLRepresentation()
    throws VdbSQLException, VdbLostConnectionException
  {
    // Without metadata no rows are read and an empty 0 by 0 array is returned.
    if (md == null)  // could be case where no rs or not select
      return new String[0][0];

    // Rows are first gathered in Vectors because the row count is not known until next returns
    // false.
    Vector IDLTable = new Vector(10, 0);
    Vector IDLColumn = null;
    int rows = 0;
    while (next())
    {
      rows++;
      IDLColumn = new Vector(numColumns, 0);

      for (int i = 0; i < numColumns; i++)
      {
        // Passes the cached type so date columns are formatted exactly as getString does for them.
        IDLColumn.addElement(getString(i + 1, columnTypes[i]));
      }
      IDLTable.addElement(IDLColumn);
    }
    if (Vdb.VERBOSE_DEBUG)
    {
      VxxtTRACE.out("VdbResultSet.getIDLRepresentation: number of rows = " + rows, 2);
      VxxtTRACE.out("VdbResultSet.getIDLRepresentation: number of cols = " + numColumns, 2);
    }
    String ret[][] = null;
    ret = new String[rows][numColumns];
    Object o = null;
    int j = 0;
    // Copies into a fixed array and turns nulls into empty strings; for example, 2 rows of 3
    // columns with a NULL in the second column give ret[0][1] equal to "".
    for (int i = 0; i < rows; i++)
    {
      IDLColumn = (Vector) IDLTable.elementAt(i);
      IDLColumn.elements();
      for (j = 0; j < numColumns; j++)
      {
        o = IDLColumn.elementAt(j);
        String os = (String) o;
        if (os == null)
        {
          os = "";
        }
        ret[i][j] = os;
        if (Vdb.VERBOSE_DEBUG)
          VxxtTRACE.out("VdbResultSet.getIDLRepresentation: string [" + i + "][" + j + "] >" + ret[i][j] + "<", 2);
      }
    }
    return ret;
  }

  /**
   * Asks the metadata again instead of using numColumns; returns -1 if processError returns.
   */
  public int getNumColumns()
    throws VdbSQLException, VdbLostConnectionException
  {
    if (md == null)  // could be case where no rs or not select
      return 0;

    int ret = -1;

    try
    {
      ret = md.getColumnCount();
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getNumColumns: returning >" + ret + "<", 2);

    return ret;
  }

  /**
   * The index is 1-based, as in JDBC metadata.
   */
  public String getColumnLabel(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    String ret = null;

    try
    {
      ret = md.getColumnLabel(i);
    }
    catch (SQLException e)
    {
      stmt.processError(e);
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getColumnLabel: returning >" + ret + "<", 2);

    return ret;
  }

  /**
   * Takes a 1-based index; an index out of range, such as 0, is caught and gives -1.
   */
  public int getColumnType(int i)
    throws VdbSQLException, VdbLostConnectionException
  {
    int type = -1;

    try
    {
      type = columnTypes[i - 1];
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
    }

    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbResultSet.getColumnType: returning >" + type + "<", 2);

    return type;
  }

  public VdbStatement getStatement()
  {
    return stmt;
  }

  /**
   * Double-checked creation under m_lockInstance, so concurrent first callers create only one
   * calendar, using the statement's locale and the JVM's default time zone.
   */
  private void getCalendar()
  {
    if (m_Calendar == null)
    {
      synchronized (m_lockInstance)
      {
        if (m_Calendar == null)
        {
          m_Calendar = Calendar.getInstance(stmt.getLocale());
        }
      }
    }
  }

  /**
   * Public and shared, so anyone using the returned format must not change it. The locale is
   * passed only when it differs from the JVM default, and the time zone is set to the JVM default.
   */
  public DateFormat getDateFormat()
  {
    if (m_nlsDateFormat == null)
    {
      synchronized (m_lockInstance)
      {
        if (m_nlsDateFormat == null)
        {
          // The pattern comes from the statement's NLS date format, so every formatted date
          // follows the database session's format string.
          String fmt = stmt.getNLSDateFormat();
          try
          {
            if (Locale.getDefault().equals(stmt.getLocale()))
            {
              // statement locale is the default one, so no locale needs to be passed
              m_nlsDateFormat = new OracleDateFormat(fmt);
            }
            else
            {
              m_nlsDateFormat = new OracleDateFormat(fmt, stmt.getLocale());
            }

          }
          catch (BadOracleDateFormatException x)
          {
            x.printStackTrace();
          }
          m_nlsDateFormat.setTimeZone(TimeZone.getDefault());
        }
      }

    }
    return m_nlsDateFormat;
  }

  /**
   * The caller must hold the m_Calendar lock and have m_Calendar created, and the cursor must
   * still be on the row the value came from, since tzColumn is read from that row.
   */
  private void adjustCalendar(java.util.Date d)
    throws SQLException
  {
    m_Calendar.setTime(d);
    if (tzOffset != 0)
    {
      // Fixed shift, for example 3600000 adds one hour.
      m_Calendar.add(Calendar.MILLISECOND, tzOffset);
    }
    if (tzColumn > 0)
    {
      int before = 0;
      // Per-row shift in milliseconds; a SQL NULL reads as 0 through getInt, so it leaves the
      // value unchanged. With tzOffset -1800000 and this column holding 3600000, the net shift is
      // +30 minutes.
      int offset = rs.getInt(tzColumn);

      m_Calendar.add(Calendar.MILLISECOND, offset);
    }
  }

}
