package oracle.sysman.vdb;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * This class provides access to the parameters used to start up an
 * oracle database from the v$parameter table in the target
 * oracle database.
 */

public class VdbOraInitializationParams
{
  /**
   * This is the connection used by the instance of this class.
   * If it is null, a new/current connection can be established
   */
  private VdbSession            m_session;

  /**
   * The Session factory used for this class.
   * Doesn't do any tracing
   */
  private static VdbSessionFactory m_sessionFactory = new VdbSessionFactory(false, false);

  /**
   * This Hash Table is where the parameters (VdbOraInitParamData)
   * are stored.
   * The key is the name of the param.
   */
  private Hashtable          m_hashTable = new Hashtable();

  /**
   * The default constructor, which doesn't build a session.
   */
  public VdbOraInitializationParams()
  {
    m_session = null;
  }
  
  /**
   * The constructor which establishes a connection to the database
   * using the passed in parameters.
   */
  public VdbOraInitializationParams(String username,
                                    String password,
                                    String tnsstring,
                                    String role)
    throws VdbSQLException, VdbLostConnectionException
  {
    /* connect() will call disconnect() itself */
    connect(username,
            password,
        tnsstring,
        role);
  }
  
  /**
   * The constructor which establishes a connection to the database
   * from the passed in session.
   */
  public VdbOraInitializationParams(VdbSession session)
    throws VdbSQLException, VdbLostConnectionException
  {
    /* connect() will call disconnect() itself */
    connect(session);
  }

  /**
   * Acquires a connection to the database from the passed in parameters.
   * This will generate a new connection, and close the old one, if any.
   */
  public void connect(String username,
                      String password,
                      String tnsstring,
                      String role)
    throws VdbSQLException, VdbLostConnectionException
  {
    /* disconnect original connection, if any */
    disconnect();
    /* build an credentials object and establish a session */
    VxxTargetCredentials credentials = new VxxTargetCredentials(username,
                                                                password,
                                                                tnsstring,
                                                                role,
                                                                Locale.getDefault().toString());
    // The factory is shared by all instances, and every session it gives out is auto-commit.
    m_session = m_sessionFactory.getAutoCommitSession(credentials);
  }

  /**
   * Uses the specified connection.  This will close the old
   * connection, if any.
   */
  public void connect(VdbSession session)
    throws VdbSQLException, VdbLostConnectionException
  {
    disconnect();
    m_session = session;
  }
  
  /**
   * Reacquires a connection to the database from the passed in parameters.
   * This will close the old connection, and generate a new one.
   */
  public void reconnect(String username,
                        String password,
                        String tnsstring,
                        String role)
    throws VdbSQLException, VdbLostConnectionException
  {
    // Same as connect, which already closes any existing session first.
    connect(username,
            password,
        tnsstring,
        role);
  }
  
  /**
   * Disconnects from the database by closing the current session,
   * if any, and clearing the reference to it.
   */
  public void disconnect()
    throws VdbSQLException, VdbLostConnectionException
  {
    if (m_session != null)
    {
      // If close() throws, m_session keeps the old reference.
      m_session.close();
      m_session = null;
    }
  }
  
  /**
   * Returns the number of parameters that are being held.
   */
  public int getCount()
  {
    return m_hashTable.size();
  }

  /**
   * Looks for the specified parameter.  If it is not in the
   * hash table (VdbOraInitParamData), it is read out of the dbase
   * and added to the hashtable.
   *
   * If this is getting called a lot, then maybe you should do a readAll.
   *
   * This method returns null if an exception occurres 
   *
   * @param name     the parameter to look for
   * @return VdbOraInitParamData the parameter or null
   */
  public VdbOraInitParamData getParamData(String name)
  {
    VdbOraInitParamData data = (VdbOraInitParamData) m_hashTable.get(name);
    if (data == null)
    {
      try
      {
        // read() throws IllegalStateException when there is no session, and that exception is not
        // caught here.
        read(name);
        data = (VdbOraInitParamData) m_hashTable.get(name);
      }
      catch (VdbSQLException e)
      {
        return null;
      }
      catch (VdbLostConnectionException e)
      {
        return null;
      }
    }
    return data;
  }

  /**
   * Removes all elements from the hashtable
   */
  public void clear()
  {
    m_hashTable.clear();
  }

  /**
   * List all of the parameters
   */
  public Enumeration parameters()
  {
    return m_hashTable.elements();
  }

  /**
   * Removes the specified parameter and returns it.
   * If the parameter is not found, null is returned.
   */
  public VdbOraInitParamData remove(String name)
  {
    return (VdbOraInitParamData) m_hashTable.remove(name);
  }
  
  /**
   * This reads the information about the specified parameter from the
   * current database into the memory copy of the database.
   * If the parameter didn't previously exist in the hash table,
   * it is added.  If it currently exists, then the information
   * is replaced by what is in the database at the present time.
   *
   * @return True iff the parameter was found in the database
   */
  public boolean read(String name)
    throws VdbSQLException, VdbLostConnectionException
  {
    boolean                 success = false;
    /* create a session, if we don't have one handy */
    VdbAutoCommitSession session = getAutoCommitSession();
    if (session == null)
    {
      throw new IllegalStateException("Not connected");
    }
    VdbStatement statement = null;
    try
    {
      String query =
        "SELECT NUM, NAME, TYPE, VALUE" +
        " FROM V$PARAMETER" +
        " WHERE NAME = ?";
      statement = session.createStatement(query);
      statement.bindParameter(name);
      VdbResultSet rs = session.executeQuery(statement);
      // Each row replaces any earlier entry with the same name, and success becomes true if at
      // least one row came back.
      while (rs.next())
      {
        loadParameter(rs);
        success = true;
      }
    }
    finally
    {
      if (statement != null)
      {
        statement.close();
        statement = null;
      }
      // Only a temporary session opened by getAutoCommitSession is closed; the session held in
      // m_session stays open.
      if (session != m_session)
      {
        session.close();
        session = null;
      }
    }
    return success;
  }

  /**
   * This reads the information about all the parameters from the
   * current database into the memory copy of the database.
   * Parameters already in the hash table are replaced
   * with the information that is now in the database.
   * This is more expensive than read()
   */
  public void readAll()
    throws VdbSQLException, VdbLostConnectionException
  {
    /* create a session, if we don't have one handy */
    VdbAutoCommitSession session = getAutoCommitSession();
    if (session == null)
    {
      throw new IllegalStateException("Not connected");
    }
    VdbStatement statement = null;
    try
    {
      String query =
        "SELECT NUM, NAME, TYPE, VALUE" +
        " FROM V$PARAMETER" +
        " ORDER BY NUM";
      // The statement is created on m_session but executed on the local session, and the two can
      // differ when m_session is not auto-commit.
      statement = m_session.createStatement(query);
      VdbResultSet rs = session.executeQuery(statement);
      while (rs.next())
      {
        loadParameter(rs);
      }
    }
    finally
    {
      if (statement != null)
      {
        statement.close();
        statement = null;
      }
      if (session != m_session)
      {
        session.close();
        session = null;
      }
    }
  }
  
  /**
   * This loads a parameter from a ResultSet, and adds/replaces it
   * into the memory copy of the database.
   */
  private void loadParameter(VdbResultSet rs) 
    throws VdbSQLException, VdbLostConnectionException
  {
    VdbOraInitParamData data = new VdbOraInitParamData();
    data.setNumber(rs.getLong("NUM"));
    data.setName(rs.getString("NAME"));
    data.setType(rs.getInt("TYPE"));
    Object value = null;
    switch (data.getType())
    {
    case VdbOraInitParamData.TYPE_BOOLEAN:
      {
        String val = rs.getString("VALUE");
        boolean boolval = false;
        // Only the exact uppercase "TRUE" maps to true, and a null VALUE throws
        // NullPointerException here.
        if (val.equals("TRUE"))
        {
          boolval = true;
        }
        // Any other type code leaves the value null, but the entry is still stored.
        value = new Boolean(boolval);
      }
      break;
    case VdbOraInitParamData.TYPE_STRING:
      value = rs.getString("VALUE");
      break;
    case VdbOraInitParamData.TYPE_NUMBER:
      {
        // Falls back to 0 when neither parse succeeds.
        Long val = new Long(0);
        try
        {
          // A VALUE that is not a plain integer, such as "1,000" or "4M", may throw
          // NumberFormatException, and that case is retried with a locale-aware parse below.
          val = new Long(rs.getLong("VALUE"));
        }
        catch (NumberFormatException nfe)
        {
          DecimalFormat format = new DecimalFormat();
          format.setParseIntegerOnly(true);

          String stringVal = rs.getString("VALUE");
          try
          {
            // Integer-only parsing stops at the first non-digit, so "4M" gives 4. DecimalFormat
            // can also return a Double for very large values, which would make this cast fail.
            val = (Long)format.parse(stringVal);
          }
          catch (ParseException pe)
          {
            // skip it
          }
        }
        value = val;
      }
      break;
    }
    data.setValue(value);
    // Keyed by NAME, so loading the same name again replaces the earlier entry.
    m_hashTable.put(data.getName(), data);
  }

  /**
   * Returns the current session if it is an auto-commit session,
   * otherwise opens a new auto-commit session with its credentials.
   * Returns null when not connected.
   */
  private VdbAutoCommitSession getAutoCommitSession()
    throws VdbSQLException, VdbLostConnectionException
  {
    // If the held session is not auto-commit, a new session is opened with the same credentials,
    // and the caller must close it.
    VdbAutoCommitSession session = null;
    if (m_session != null)
    {
      if (m_session instanceof VdbAutoCommitSession)
      {
        session = (VdbAutoCommitSession)m_session;
      }
      else
      {
        VxxTargetCredentials credentials = m_session.getCredentials();
        session = m_sessionFactory.getAutoCommitSession(credentials);
      }
    }
    return session;
  }

  /**
   * Stub for testing this class, by loading in some of the parameters.
   * The first three arguments contain the standard
   * oracle login criteria.  A fixed set of parameters is then
   * read and listed.
   */
  public static void main(String[] arg)
    throws VdbSQLException, VdbLostConnectionException
  {
    // Username, password and connect string are required, while role stays empty.
    if (arg.length < 3)
    {
      System.err.println("Insufficient arguments!");
      // Exits with status 0 even when arguments are missing.
      System.exit(0);
    }
    String username = arg[0];
    String password = arg[1];
    String instancename = arg[2];
    String role = "";
    VdbOraInitializationParams params = new VdbOraInitializationParams();
    System.out.println("Connecting...");
    params.connect(username, password,
                   instancename, role);
    String[] paramNames = {"enqueue_resources",
                           "nls_language",
                           "db_block_buffers",
                           "db_block_lru_statistics",
                          };
    System.out.println("Reading parameters...");
    for (int index = 0; index < paramNames.length; ++index)
    {
      String param = paramNames[index];
      params.read(param);
    }
    int count = 0;
    Enumeration list = params.parameters();
    while (list.hasMoreElements())
    {
      VdbOraInitParamData data = (VdbOraInitParamData) list.nextElement();
      System.out.println(data);
      ++count;
    }
    System.out.println("Done listing -- count = " + count);
    System.out.println("Parameter count = " + params.getCount());
  }
}
