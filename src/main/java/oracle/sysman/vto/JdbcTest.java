/*
 * Runs an interactive console that reads input lines, handles a few leading words (connect,
 * reconnect, set, desc, help, exit/quit) itself and sends every other line to the database as SQL.
 * main loads the Oracle JDBC driver, reads the thin/thick flag and an optional connect string,
 * then hands control to sqlLoop. getConnectionData splits a connect string into user, password and
 * a driver-specific URL, and connect opens the session that the connection field keeps for later
 * commands. executeSql runs each statement and picks horizontal or vertical display from the flags
 * set in the loop, and printField pads or cuts every fixed-width cell.
 */
package oracle.sysman.vto;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Properties;
import java.util.StringTokenizer;

/** simple jdbc testing tool, very similar to SQL*Plus, but very limited */
public class JdbcTest
{
  /**
   * Indexes into the three-element array built by getConnectionData and read by connect.
   */
  private final static int USER = 0;
  private final static int PSWD = 1;
  private final static int URL  = 2;

  /**
   * Session shared by every command in sqlLoop; null until a connect succeeds, and replaced (the
   * old one closed) by connect or reconnect.
   */
  Connection connection   = null;
  /**
   * These flags are changed by the set command, and useThickDriver also by the -thin/-thick
   * options; each is read on every later statement, and useThickDriver only when the next connect
   * string is parsed.
   */
  boolean verticalDisplay = false;
  boolean timing          = false;
  boolean useThickDriver  = true;
  boolean nullsVisible    = false;

  /**
   * Given a "user/pswd@destination" connectString, return user, pswd, dbURL.
   * dbURL is either oci8 URL or thin URL.
   */
  String[] getConnectionData(String connectString)
  {
    // Both '/' and '@' are delimiters, so "user/pw@host:1521:orcl" yields exactly three tokens; a
    // missing part, or a password containing either character, changes the count and the string is
    // rejected.
    StringTokenizer st = new StringTokenizer(connectString, "/@", false);
    if (st.countTokens() != 3)
    {
      System.out.println("Connect string should be of the form userid/passwd@destination\n");
      return null;
    }
    String user, password, destination, dbURL;
    user        = st.nextToken();
    password    = st.nextToken();
    destination = st.nextToken();

    // look for host:port:sid in destination
    StringTokenizer st2 = new StringTokenizer(destination, ":", false);
    // One token is taken as an alias, three as host, port and SID; any other count is rejected
    // below for the chosen driver.
    int tokens = st2.countTokens();
    if (useThickDriver)
    {
      // oci8 url needs having "jdbc:oracle:oci8:@" prefix
      if (tokens == 1)
      {
        // assume a tnsnames.ora alias
        dbURL = "jdbc:oracle:oci8:@"+destination;
      }
      else if (tokens == 3)
      {
        // building oci description from host:port:sid
        String host, port, sid;
        host = st2.nextToken();
        port = st2.nextToken();
        sid  = st2.nextToken();
        // For "dbhost:1521:orcl" this yields
        // (description=(address=(host=dbhost)(protocol=tcp)(port=1521))(connect_data=(sid=orcl))),
        // so the thick driver can reach a database given only host, port and SID.
        String inlineDescription =
          "(description=(address=(host="+host+")"+
                         "(protocol=tcp)(port="+port+"))"+
                        "(connect_data=(sid="+sid+")))";
        dbURL = "jdbc:oracle:oci8:@"+inlineDescription;
      }
      else
      {
        System.out.println("\""+destination+"\" is not recognized.");
        return null;
      }
    }
    else
    {
      // The thin URL takes host:port:sid as is, so a bare alias is refused here even though the
      // thick branch accepts it.
      if (tokens != 3)
      {
        System.out.println("Thin JDBC driver is in use.");
        System.out.println("Destination should be of the form host:port:sid\n");
        return null;
      }
      // thin url needs having a "jdbc:oracle:thin:@" prefix
      dbURL = "jdbc:oracle:thin:@"+destination;
    }
    // Every rejection above prints its reason and returns null; callers test for null rather than
    // catching anything.
    String[] result = new String[3];
    result[ USER] = user;
    result[ PSWD] = password;
    result[ URL ] = dbURL;
    return result;
  }

  Connection connect(String connectString)
  {
    // This local shadows the field; the caller decides whether to store the result.
    Connection connection = null;
    String[] data = getConnectionData(connectString);
    if (data == null)
    {
      return null;
    }

    try
    {
      /** Set up a Properties instance */
      Properties props = new Properties();
      props.put("user", data[USER]);
      props.put("password", data[PSWD]);
      // A user of SYS in any letter case adds the internal_logon property so the driver requests a
      // SYSDBA session.
      if (data[USER].equalsIgnoreCase("SYS"))
      {
        System.out.println("Connecting as SYSDBA");
        props.put("internal_logon", "sysdba");
      }

      // Only the URL and user are echoed, never the password.
      System.out.print("Connecting to \""+data[URL]+"\" as \""+data[USER]+"\"... ");
      // get a connection
      connection = DriverManager.getConnection(data[URL], props);
      System.out.println("done.");

      // set autoCommit to false
      connection.setAutoCommit(false);

      // print out Oracle version
      String ver = "select banner from v$version where banner like 'Oracle%'";
      // With auto-commit off, DML run from the loop stays uncommitted until the user issues
      // COMMIT; the banner query runs through executeSql, so it prints like any query and a
      // failure is only printed.
      executeSql(connection, ver);
    }
    catch (Exception ex)
    {
      // Any failure is printed and the local is still returned; it stays null if getConnection
      // itself threw, and sqlLoop then keeps its old session.
      System.out.println("\n"+ex.getMessage()+"\n");
    }
    return connection;
  }

  private void describe(Connection connection, String schema, String table)
  {
    if (connection == null)
    {
      System.out.println("No connection\n");
      return;
    }
    // the following query should return no rows,
    // only its metadata is used
    StringBuffer query = new StringBuffer();
    query.append("SELECT * FROM ");
    // A schema from "desc owner.table" is prefixed with a dot; null or empty leaves the table name
    // unqualified.
    if (schema != null && !schema.equals(""))
    {
      query.append(schema);
      query.append(".");
    }
    query.append(table);
    // rownum < 1 is never true, so the query fetches no rows but still yields full column
    // metadata.
    query.append(" WHERE rownum < 1");

    Statement  statement  = null;
    try
    {
      statement = connection.createStatement();
      ResultSet rs = statement.executeQuery(query.toString());
      ResultSetMetaData rsMetaData = rs.getMetaData();
      int columnCount = rsMetaData.getColumnCount();

      System.out.println("");
      for (int i=0; i<columnCount; i++)
      {
        // Column label and type each take a fixed 32-character field through printField, so longer
        // names are cut to 32.
        printField(rsMetaData.getColumnLabel(i+1), 32);
        System.out.print(" ");
        String typeString = rsMetaData.getColumnTypeName(i+1);
        // Only VARCHAR columns get a length suffix, e.g. precision 30 appends (30); every other
        // type shows its bare type name.
        if (rsMetaData.getColumnType(i+1) == Types.VARCHAR)
        {
          // append a precision to a type
          typeString += "("+rsMetaData.getPrecision(i+1)+")";
        }
        printField(typeString, 32);
        System.out.println("");
      }
      System.out.println("\n"+columnCount+" columns\n");
      rs.close();
    }
    catch (SQLException ex)
    {
      System.out.println(ex.getMessage());
    }
    finally
    {
      // A failure to close the statement is dropped without any message.
      try
      {
        if (statement != null)
        {
          // call close on the statement
          statement.close();
        }
      }
      catch (SQLException ex2) { }
    }

  }

  public void sqlLoop(String connectString)
  {
    // Holds the last connect string that succeeded; reconnect reuses it, and while it is empty
    // reconnect just prints the expected form.
    String previousConnect = "";
    if (connectString != null)
    {
      // connect immediately
      connection = connect(connectString);
      if (connection != null)
      {
        previousConnect = connectString;
      }
    }
    while (true)
    {
      // prompt
      System.out.print("SQL>");
      // read a sql statement
      String line = readLine();
      // null only at end of input, which ends the loop and returns to main.
      if (line == null)
      {
        break;
      }
      String sqlStatement = line.trim();
      // remove semicolon at end
      if (sqlStatement.endsWith(";"))
      {
        // Only one trailing semicolon is removed, so the statement reaching the driver normally
        // has no terminator; "select 1 from dual;;" would still keep one.
        sqlStatement = sqlStatement.substring(0, sqlStatement.length()-1).trim();
      }
      String sql = null;

      // process internal commands
      StringTokenizer st = new StringTokenizer(sqlStatement, " .", false);
      // Because space and '.' both split tokens, "desc owner.emp" yields desc, owner, emp; a blank
      // line has no tokens and just prompts again.
      if (!st.hasMoreTokens())
      {
        // no tokens, continue
        continue;
      }
      // The first word is matched case-insensitively; a word not handled below sends the whole
      // trimmed line to executeSql as SQL.
      String command = st.nextToken().toLowerCase();
      if (command.equals("exit") || command.equals("quit"))
      {
        break;
      }
      else if (command.equals("set"))
      {
        if (!st.hasMoreTokens())
        {
          System.out.println("Syntax: set <variable> <value>");
          System.out.println("Known variables are: display, timing, driver, nulls");
          System.out.println("");
          continue;
        }
        String variable = st.nextToken().toLowerCase();
        if (!st.hasMoreTokens())
        {
          System.out.println("Syntax: set <variable> <value>\n");
          continue;
        }
        // The value is lowercased too, so "set timing ON" works; any words after the value are
        // ignored.
        String value    = st.nextToken().toLowerCase();

        if (variable.equals("display"))
        {
          // set display <horizontal|vertical>
          if (value.equals("vertical"))
          {
            verticalDisplay = true;
            System.out.println("");
          }
          else if (value.equals("horizontal"))
          {
            verticalDisplay = false;
            System.out.println("");
          }
          else
          {
            System.out.println("Invalid value: "+value);
            System.out.println("Valid values are horizontal, vertical\n");
          }
        }
        else if (variable.equals("timing"))
        {
          // set timing <on|off>
          if (value.equals("on"))
          {
            timing = true;
            System.out.println("");
          }
          else if (value.equals("off"))
          {
            timing = false;
            System.out.println("");
          }
          else
          {
            System.out.println("Invalid value: "+value);
            System.out.println("Valid values are on, off\n");
          }
        }
        else if (variable.equals("driver"))
        {
          // set driver <thin|thick>
          if (value.equals("thin"))
          {
            useThickDriver = false;
            System.out.println("");
          }
          else if (value.equals("thick"))
          {
            useThickDriver = true;
            System.out.println("");
          }
          else
          {
            System.out.println("Invalid value: "+value);
            System.out.println("Valid values are thin, thick\n");
          }
        }
        else if (variable.equals("nulls"))
        {
          // set nulls <visible|invisible>
          if (value.equals("visible"))
          {
            nullsVisible = true;
            System.out.println("");
          }
          else if (value.equals("invisible"))
          {
            nullsVisible = false;
            System.out.println("");
          }
          else
          {
            System.out.println("Invalid value: "+value);
            System.out.println("Valid values are visible, invisible\n");
          }
        }
        else
        {
          System.out.println("Unknown variable: "+variable+"\n");
        }
      }
      else if (command.equals("connect"))
      {
        String newConnect;
        if (st.hasMoreTokens())
        {
          newConnect = st.nextToken(" ");
        }
        else
        {
          newConnect = "";
        }
        // The new session is opened before the old one is closed, so a failed connect leaves the
        // current session and previousConnect untouched.
        Connection con = connect(newConnect);
        if (con != null)
        {
          if (connection != null)
          {
            try
            {
              connection.close();
            }
            catch (SQLException ex)
            {
              System.out.println(ex.getMessage());
            }
          }
          connection = con;
          previousConnect = newConnect;
        }
      }
      else if (command.equals("reconnect"))
      {
        // Repeats the last successful connect string, so it also picks up a driver change made
        // with set driver since then.
        Connection con = connect(previousConnect);
        if (con != null)
        {
          if (connection != null)
          {
            try
            {
              connection.close();
            }
            catch (SQLException ex)
            {
              System.out.println(ex.getMessage());
            }
          }
          connection = con;
        }
      }
      else if (command.startsWith("desc"))
      {
        // startsWith lets desc, describe or any word beginning with desc land here; a third name
        // token is ignored.
        if (!st.hasMoreTokens())
        {
          System.out.println("Syntax: desc <table>\n");
          continue;
        }
        String obj1, obj2;
        obj1 = st.nextToken();
        obj2 = null;
        if (st.hasMoreTokens())
        {
          obj2 = st.nextToken();
        }
        String schema, table;
        // One name means a table in the current schema; two names mean schema then table.
        if (obj2 == null)
        {
          schema = null;
          table  = obj1;
        }
        else
        {
          schema = obj1;
          table  = obj2;
        }
        describe(connection, schema, table);
      }
      else if (command.equals("help"))
      {
        System.out.println("Known commands are: connect, reconnect, set, desc, quit\n");
      }
      else
      {
        // must be SQL, return a result
        sql = sqlStatement;
      }
      // sql stays null for every local command, so only SQL lines are executed and timed.
      if (sql != null)
      {
        long elapsed = executeSql(connection, sql);
        if (timing)
        {
          System.out.println("Elapsed time = "+elapsed+" milliseconds\n");
        }
      }
    }
  }

  // display results in horizontal format
  private void displayHorizontal(ResultSet rs)
  {
    try
    {
      ResultSetMetaData rsMetaData = rs.getMetaData();
      int columnCount = rsMetaData.getColumnCount();

      // print header
      System.out.println("");
      // Header labels are padded or cut to the same width as the data cells below them.
      for (int i=0; i<columnCount; i++)
      {
        int width = getWidthForColumn(i, rsMetaData);
        printField(rsMetaData.getColumnLabel(i+1), width);
        System.out.print(" ");
      }
      System.out.println("");
      for (int i=0; i<columnCount; i++)
      {
        // The 35-dash string is cut to the column width, so a column wider than 35 gets a 35-dash
        // underline padded with spaces.
        printField("-----------------------------------", getWidthForColumn(i, rsMetaData));
        System.out.print(" ");
      }
      System.out.println("");
      // print data
      int rows = 0;
      // Width is recomputed from the metadata for every cell; getString turns each value into
      // text, and a null cell becomes blanks or <null> according to the nulls flag.
      while (rs.next())
      {
        for (int i=0; i<columnCount; i++)
        {
          int width = getWidthForColumn(i, rsMetaData);
          printField(rs.getString(i+1), width);
          System.out.print(" ");
        }
        System.out.println("");
        rows++;
      }
      // Prints "no rows selected" when nothing was fetched, otherwise a count such as "3 rows
      // selected", also for a single row.
      System.out.println("\n"+ (rows > 0 ? ""+rows : "no") +" rows selected\n");
    }
    catch (SQLException ex)
    {
      System.out.println(ex.getMessage());
    }
  }

  // display results in vertical format
  private void displayVertical(ResultSet rs)
  {
    try
    {
      ResultSetMetaData rsMetaData = rs.getMetaData();
      int columnCount = rsMetaData.getColumnCount();
      // count max column label length
      int width = 0;
      for (int i=0; i<columnCount; i++)
      {
        int len = rsMetaData.getColumnLabel(i+1).length();
        if (len > width)
        {
          width = len;
        }
      }
      // print data
      int rows = 0;
      while (rs.next())
      {
        for (int i=0; i<columnCount; i++)
        {
          printField(rsMetaData.getColumnLabel(i+1), width);
          System.out.print(" = ");
          // Values are not width-limited here, and println writes the text "null" for a SQL NULL
          // whatever the nulls setting.
          System.out.println(rs.getString(i+1));
        }
        System.out.println("");
        rows++;
      }
      System.out.println(""+ (rows > 0 ? ""+rows : "no") +" rows selected\n");
    }
    catch (SQLException ex)
    {
      System.out.println(ex.getMessage());
    }
  }

  // execute a SQL statement, display results, return time taken (milliseconds)
  private long executeSql(Connection connection, String sql)
  {
    // Stays 0 when there is no connection, a blank statement or a SQL error, so the timing line
    // then shows 0.
    long elapsed = 0;
    if (connection == null)
    {
      System.out.println("No connection\n");
      return elapsed;
    }

    // first word tells the kind of statement
    StringTokenizer st = new StringTokenizer(sql, " ", false);
    if (!st.hasMoreTokens())
    {
      return elapsed;
    }
    // Used only to name the action in the update-count message.
    String firstWord = st.nextToken().toLowerCase();

    Statement statement = null;
    try
    {
      // execute an arbitrary statement, display result or row count
      statement = connection.createStatement();
      // Timing starts just before execute and stops after the rows are displayed, so it includes
      // fetch and console output time.
      long start = System.currentTimeMillis();
      // execute returns true only when the statement produced a result set; otherwise the outcome
      // is read as an update count.
      if (statement.execute(sql))
      {
        // display results
        ResultSet rs = statement.getResultSet();
        if (verticalDisplay)
        {
          displayVertical(rs);
        }
        else
        {
          displayHorizontal(rs);
        }

        rs.close();
      }
      else
      {
        // previous statement was DML, there is row count available
        int rows = statement.getUpdateCount();
        if (rows == -1)
        {
          // DDL statement, print empty line
          System.out.println("");
        }
        else
        {
          // insert/update/delete
          String action = "affected";
          // Statements other than insert, delete and update report their rows as affected; a count
          // of 1 prints e.g. "1 row inserted".
          if (firstWord.equals("insert"))
          {
            action = "inserted";
          }
          else if (firstWord.equals("delete"))
          {
            action = "deleted";
          }
          else if (firstWord.equals("update"))
          {
            action = "updated";
          }
          System.out.println(""+rows+(rows==1?" row":" rows")+" "+action+"\n");
        }
      }
      // calculate elapsed time in milliseconds
      long finish = System.currentTimeMillis();
      elapsed = finish - start;
    }
    catch (SQLException ex)
    {
      System.out.println(ex.getMessage());
    }
    finally
    {
      try
      {
        if (statement != null)
        {
          // call close on the statement
          statement.close();
        }
      }
      catch (SQLException ex2)
      {
        System.out.println(ex2.getMessage());
      }
    }
    return elapsed;
  }

  // columnIndex is the SQL ordinal position of a column, starting from 0
  private int getWidthForColumn(int columnIndex, ResultSetMetaData rsMetaData)
  {
    int columnType, displaySize;
    // 8 is both the width for unlisted types and the fallback when the metadata cannot be read.
    int width = 8;

    try
    {
      columnType  = rsMetaData.getColumnType(columnIndex+1);
      displaySize = rsMetaData.getColumnDisplaySize(columnIndex+1);
    }
    catch (SQLException ex)
    {
      System.out.println(ex.getMessage());
      return width;
    }

    switch (columnType)
    {
      case Types.VARCHAR:
        // A VARCHAR with display size 20 gets a 21-character column.
        width = displaySize + 1; // minimum width
        break;
      case Types.TIMESTAMP:
        // Timestamp text longer than 11 characters is cut by printField.
        width = 11;
        break;
      // These types fall through to the default and get 8 characters, so longer numbers or dates
      // are cut.
      case Types.INTEGER:
      case Types.BIGINT:
      case Types.SMALLINT:
      case Types.DECIMAL:
      case Types.FLOAT:
      case Types.DOUBLE:
      case Types.NUMERIC:
      case Types.DATE:
      case Types.REF:
      case Types.ARRAY:
      default:
        width = 8;
    } // switch
    return width;
  }

  // print a field to STDOUT, width characters
  private void printField(String text, int width)
  {
    // A null text counts as length 0, so at any width above 0 it is padded rather than cut.
    int textLength = (text == null ? 0 : text.length());
    if (textLength < width)
    {
      if (text == null)
      {
        // With nulls invisible a null prints as width blanks; when visible, <null> is printed and
        // counted, so the padding shrinks by 6.
        if (nullsVisible)
        {
          // print string <null> if nulls are visible
          String nullString = "<null>";
          System.out.print(nullString);
          textLength = nullString.length();
        }
      }
      else
      {
        System.out.print(text);
      }
      for (int i=0; i<width-textLength; i++)
      {
        System.out.print(" ");
      }
    }
    else
    {
      // truncate a field and print
      for (int i=0; i<width; i++)
      {
        // Text at least as long as width is cut to exactly width characters, e.g. "ABCDEFGHIJ" at
        // width 8 prints ABCDEFGH.
        System.out.print(text.charAt(i));
      }
    }
  }

  private String readLine()
  {
    // A single read call takes at most 5120 bytes from standard input and returns what that call
    // delivered, decoded with the platform default charset, line terminator included; sqlLoop's
    // trim strips it.
    byte[] buf = new byte[5*1024];
    int res = 0;
    try
    {
      res = System.in.read(buf);
    }
    catch (Exception ex)
    {
      // On an I/O error res stays 0, so an empty string is returned and the loop simply prompts
      // again.
      System.out.println(ex.getMessage());
    }
    // At end of input, read returns -1 and this gives null, which ends the command loop.
    if (res < 0) return null;
    return new String(buf, 0, res);
  }

  private static void help()
  {
    System.out.println("The following command line options are recognized: ");
    System.out.println("  -thin");
    System.out.println("     use thin JDBC driver");
    System.out.println("  -thick");
    System.out.println("     use thick JDBC driver");
    System.out.println("");
    System.out.println("Command line examples: ");
    System.out.println("  java oracle.sysman.vto.JdbcTest -thin system/manager@myhost:1521:orcl");
    System.out.println("  java oracle.sysman.vto.JdbcTest -thick system/manager@myalias");
    // Exits at once, so arguments after -help or -h are never processed.
    System.exit(0);
  }

  public static void main (String args[])
  {
    System.out.println("jdbc test tool");
    System.out.println("Copyright (c) 2001 Sample Vendor Inc.");
    System.out.println("");
    /** Load the Oracle JDBC driver */
    try
    {
      // Loading the driver class registers it with DriverManager, which connect relies on; if it
      // is missing the tool exits with status 0.
      Class.forName("oracle.jdbc.OracleDriver");
    }
    catch (ClassNotFoundException ex)
    {
      System.out.println("Unable to load Oracle JDBC driver");
      System.out.println(ex);
      System.exit(0);
    }
    // parse arguments: [-thin|-thick], optional connectString
    JdbcTest sqlplus = new JdbcTest();
    String connectString = null;
    // Flags are matched case-insensitively and unknown ones are ignored; the last argument without
    // a leading dash becomes the connect string.
    for (int i=0; i<args.length; i++)
    {
      if (args[i].startsWith("-"))
      {
        if (args[i].equalsIgnoreCase("-thick"))
        {
          sqlplus.useThickDriver = true;
        }
        else if (args[i].equalsIgnoreCase("-thin"))
        {
          sqlplus.useThickDriver = false;
        }
        else if (args[i].equalsIgnoreCase("-help"))
        {
          help();
        }
        else if (args[i].equalsIgnoreCase("-h"))
        {
          help();
        }
      }
      else
      {
        connectString = args[i];
      }
    }

    if (connectString == null)
    {
      System.out.println("To connect to a database type");
      System.out.println("  connect userid/password@destination");
      System.out.println("");
    }
    sqlplus.sqlLoop(connectString);
  }
}
