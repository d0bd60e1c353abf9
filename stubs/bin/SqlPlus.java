// A plain stand-in for the database host and its SQL command-line tool, for running the assistants
// on a machine without a database. The tool's own commands are done here: connect (a named user's
// password checked against the engine's account, which CREATE DATABASE makes for SYS and SYSTEM, as
// the engine's administrators; a locked account refused;
// "/" and AS SYSDBA/SYSOPER are the operating system's sign-on), set (heading, feedback), spool,
// prompt, define, @script (also on the command line; "?" for ORACLE_HOME) with its &1.. arguments
// and the &name variables put in place, host, exit.
// The instance is the host's ($ORACLE_SID; none without it): startup (from its parameter file or device:
// pfile=, else dbs/spfileSID.ora or dbs/initSID.ora) and shutdown keep its state in HOST/.state_SID
// (HOST is $SQLPLUS_HOST, else $ORACLE_HOME/dbs); its parameters (those of its parameter file, sizes
// in bytes) show in V$PARAMETER and its name and status in V$INSTANCE. DROP DATABASE, in a mounted
// instance, removes the database's files and stops it. ALTER DATABASE MOUNT and OPEN [RESETLOGS] move
// the instance on; before it is open, queries on DUAL and the fixed views (V$, GV$, X$) are answered.
// The database's data goes to its SYSTEM datafile as the instance shuts down, and CREATE CONTROLFILE
// for existing datafiles (which leaves the database mounted) takes the data of the one that holds it,
// under the statement's name and file folders. The PL/SQL blocks of the server's recovery package
// (DBMS_BACKUP_RESTORE, with DBMS_OUTPUT; see Recovery) act on the files. ALTER USER ... IDENTIFIED BY
// sets the engine account's password, ACCOUNT LOCK | UNLOCK its remark (LOCKED, which connect refuses).
// Only the statements of the instance and its
// physical storage (CREATE/ALTER/DROP DATABASE, control file, tablespaces, rollback segments, ALTER
// SYSTEM/SESSION, CREATE SPFILE/PFILE, RECOVER) are acknowledged as the server would, CREATE DATABASE
// making the database and CREATE SPFILE/PFILE writing the file; the others by the driver stand-in's
// rule (oracle.jdbc.driver.HostStatement, on the class path), which keeps their effect in the
// dictionary rows (tablespaces, sessions); by that rule too, CREATE USER runs without the server's
// storage clauses and GRANT of roles and system privileges is kept in the dictionary rows. All other
// SQL, users, roles and grants included, runs on the JDBC engine that stands in for the database
// (H2, in its Oracle mode, one database file HOST/SID.mv.db, opened for each statement); its rows
// and errors (as ORA- lines) are printed. The server's data dictionary is not rebuilt: a dictionary
// view exists when the database's data holds it.
// Each line read from the input is appended to $ORACLE_HOME/sqlplus.log.
// Started by the sqlplus script beside it, as a single-file program: java -cp H2_JAR:CLASSES SqlPlus.java
// (CLASSES: the build's classes, which hold HostStatement).
import java.io.*;
import java.nio.file.*;
import java.sql.*;
import java.util.*;
import java.util.regex.*;
import oracle.jdbc.driver.HostStatement;

public class SqlPlus
{
  private static final Pattern PLSQL = Pattern.compile(
    "(declare|begin|create\\s+(or\\s+replace\\s+)?(procedure|function|package|trigger|type|library))\\b.*",
    Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
  private static final Pattern PFILE = Pattern.compile("pfile\\s*=\\s*[\"']?([^\"'\\s]+)", Pattern.CASE_INSENSITIVE);
  private static final Pattern PARAMETER = Pattern.compile("(?:[\\w*]+\\.)?(\\w+)\\s*=\\s*(.*)");
  private static final Pattern LOGON = Pattern.compile(
    "(\"[^\"]*\"|[^/@\\s]*)(?:/(\"[^\"]*\"|[^@\\s]*))?(?:@\\S*)?(\\s+as\\s+\\w+)?\\s*", Pattern.CASE_INSENSITIVE);
  private static final Pattern ACCOUNT = Pattern.compile(
    "user\\s+(sys|system)\\s+identified\\s+by\\s+(\"[^\"]*\"|\\S+)", Pattern.CASE_INSENSITIVE);
  private static final Pattern PASSWORD = Pattern.compile(
    "alter\\s+user\\s+(\"[^\"]+\"|\\w+)(?=\\s+\\w)(?:\\s+identified\\s+by\\s+(\"[^\"]*\"|\\S+))?"
    + "(?:\\s+password\\s+expire)?(?:\\s+account\\s+(lock|unlock))?\\s*", Pattern.CASE_INSENSITIVE);
  private static final Pattern SIZE = Pattern.compile("(\\d+)([KkMmGg])");
  private static final Pattern VARIABLE = Pattern.compile("(&&?)(\\w+)\\.?");
  private static final Pattern FILES = Pattern.compile(
    "create\\s+(spfile|pfile)(?:\\s*=\\s*'([^']*)')?\\s+from\\s+(spfile|pfile)(?:\\s*=\\s*'([^']*)')?\\s*",
    Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

  private final String home = env("ORACLE_HOME", ".");
  private final String sid = env("ORACLE_SID", "");
  private final File host = new File(env("SQLPLUS_HOST", home + File.separator + "dbs"));
  private final File state = new File(host, ".state_" + sid);
  private final PrintWriter log;
  private PrintWriter spool;
  private Connection engine;
  private boolean heading = true, feedback = true, serverOutput;
  private final Map<String, String> defines = new HashMap<>();
  private final BufferedReader console = new BufferedReader(new InputStreamReader(System.in));

  private static String env(String name, String dflt)
  {
    String v = System.getenv(name);
    return (v == null || v.isEmpty()) ? dflt : v;
  }

  private SqlPlus() throws IOException
  {
    host.mkdirs();
    log = new PrintWriter(new FileWriter(new File(home, "sqlplus.log"), true), true);
  }

  public static void main(String[] args) throws Exception
  {
    SqlPlus tool = new SqlPlus();
    try
    {
      // sqlplus [-S] [logon | /nolog] [@script [arguments]]: the script first, then the input
      boolean more = true;
      for (int i = 0; i < args.length && more; i++)
        if (args[i].startsWith("@"))
          more = tool.script(args[i].substring(1), Arrays.copyOfRange(args, i + 1, args.length));
      if (more)
        tool.run(tool.console, new String[0], true);
    }
    finally
    {
      tool.close();
    }
  }

  /**
   * Puts the values of the substitution variables (&1 the script's arguments, &name the defined
   * ones) in place; an unknown one is asked for on the input, and &&name keeps its answer.
   */
  private String substitute(String line, String[] args) throws IOException
  {
    Matcher m = VARIABLE.matcher(line);
    StringBuffer b = new StringBuffer();
    while (m.find())
    {
      String name = m.group(2).toLowerCase();
      String value = name.matches("\\d+") && Integer.parseInt(name) >= 1 && Integer.parseInt(name) <= args.length
        ? args[Integer.parseInt(name) - 1] : defines.get(name);
      if (value == null)
      {
        System.out.print("Enter value for " + name + ": ");
        System.out.flush();
        value = console.readLine();
        value = (value == null) ? "" : value;
        if (m.group(1).length() == 2)
          defines.put(name, value);
      }
      m.appendReplacement(b, Matcher.quoteReplacement(value));
    }
    m.appendTail(b);
    return b.toString();
  }

  private void out(String line)
  {
    System.out.println(line);
    System.out.flush();
    if (spool != null)
      spool.println(line);
  }

  /** Runs the lines of the input; false when it ended with exit. */
  private boolean run(BufferedReader in, String[] args, boolean top) throws IOException
  {
    StringBuilder stmt = null;
    boolean plsql = false;
    String line;
    while ((line = in.readLine()) != null)
    {
      if (top)
        log.println(line);
      line = substitute(line, args);
      String t = line.trim();
      if (stmt == null)
      {
        if (t.isEmpty() || t.startsWith("--") || t.toLowerCase().matches("rem(ark)?(\\s.*)?") || t.equals("/"))
          continue;
        Boolean done = command(t);
        closeEngine();
        if (done != null)
        {
          if (!done)
            return false;
          continue;
        }
        stmt = new StringBuilder();
        plsql = PLSQL.matcher(t).matches();
      }
      if (t.equals("/") || (!plsql && t.endsWith(";")))
      {
        if (!t.equals("/"))
          stmt.append(line, 0, line.lastIndexOf(';'));
        execute(stmt.toString().trim());
        closeEngine();
        stmt = null;
      }
      else if (!plsql && t.isEmpty())
        stmt = null;
      else
        stmt.append(line).append('\n');
    }
    return true;
  }

  /** Does a command of the tool: TRUE done, FALSE exit, null when the line is SQL. */
  private Boolean command(String t) throws IOException
  {
    String[] w = t.split("\\s+", 2);
    String word = w[0].toLowerCase().replaceAll(";$", "");
    String rest = w.length > 1 ? w[1].trim() : "";
    if (word.startsWith("@"))
    {
      String[] s = (word.startsWith("@@") ? t.substring(2) : t.substring(1)).trim().split("\\s+");
      return script(s[0], Arrays.copyOfRange(s, 1, s.length));
    }
    switch (word)
    {
      case "start":
        String[] s = rest.split("\\s+");
        return script(s[0], Arrays.copyOfRange(s, 1, s.length));
      case "exit": case "quit":
        return Boolean.FALSE;
      case "prompt":
        out(rest);
        return Boolean.TRUE;
      case "connect": case "conn":
        closeEngine();
        logon(rest);
        return Boolean.TRUE;
      case "disconnect": case "disc":
        closeEngine();
        return Boolean.TRUE;
      case "set":
        String[] o = rest.toLowerCase().replaceAll(";$", "").split("\\s+");
        for (int i = 0; i + 1 < o.length; i++)
        {
          if (o[i].startsWith("hea"))
            heading = o[i + 1].equals("on");
          else if (o[i].startsWith("feed"))
            feedback = !o[i + 1].equals("off") && !o[i + 1].equals("0");
          else if (o[i].startsWith("serverout"))
            serverOutput = o[i + 1].equals("on");
        }
        return Boolean.TRUE;
      case "spool":
        spool(rest);
        return Boolean.TRUE;
      case "startup":
        startup(rest);
        return Boolean.TRUE;
      case "shutdown":
        shutdown();
        return Boolean.TRUE;
      case "host": case "!":
        try
        {
          Process p = new ProcessBuilder("sh", "-c", rest).redirectErrorStream(true).start();
          p.getOutputStream().close();
          new BufferedReader(new InputStreamReader(p.getInputStream())).lines().forEach(this::out);
          p.waitFor();
        }
        catch (InterruptedException e)
        {
          Thread.currentThread().interrupt();
        }
        return Boolean.TRUE;
      case "exec": case "execute":
      {
        // the procedure call as the engine's CALL, an owner before a package left out (the engine's
        // schema of the package holds the procedure, as the driver stand-in calls it)
        String call = rest.replaceAll(";\\s*$", "").trim().replaceFirst("^[\\w$#]+\\.([\\w$#]+\\.[\\w$#]+)", "$1");
        execute("CALL " + call + (call.contains("(") ? "" : "()"));
        return Boolean.TRUE;
      }
      case "define": case "def":
        Matcher d = Pattern.compile("(\\w+)\\s*=\\s*\"?(.*?)\"?").matcher(rest);
        if (d.matches())
          defines.put(d.group(1).toLowerCase(), d.group(2));
        return Boolean.TRUE;
      case "variable": case "var":
        if (!rest.isEmpty())
          recovery.variables.put(":" + rest.split("\\s+")[0].toLowerCase(), null);
        return Boolean.TRUE;
      case "undefine": case "whenever": case "column": case "col": case "ttitle":
      case "btitle": case "break": case "compute": case "show": case "print":
      case "timing": case "pause": case "accept": case "clear": case "archive":
        return Boolean.TRUE; // formatting and session options the stand-in does not model
      default:
        return null;
    }
  }

  /**
   * CONNECT [user[/password]][@service] [AS SYSDBA|SYSOPER]: "/" and AS SYSDBA or SYSOPER are the
   * operating system's sign-on; a named user's password is checked against the engine's account,
   * in the open database, and a locked account (see execute) refused, as the server does.
   */
  private void logon(String rest) throws IOException
  {
    Matcher m = LOGON.matcher(rest);
    if (noSid() || !m.matches() || m.group(1).isEmpty() || m.group(3) != null)
      return;
    String mode = instance();
    String message = mode == null ? "ORA-01034: ORACLE not available"
      : !mode.equals("open") ? "ORA-01033: ORACLE initialization or shutdown in progress" : null;
    // the server's passwords are not case-sensitive; the engine keeps one given without quotes in capitals
    String password = m.group(2) == null ? "" : m.group(2).replace("\"", "");
    for (String p : message != null ? new String[0] : new String[] {password, password.toUpperCase(Locale.ROOT)})
    {
      try (Connection c = open(m.group(1).replace("\"", ""), p, OPENING); ResultSet r = c.createStatement().executeQuery(
             "SELECT REMARKS FROM INFORMATION_SCHEMA.USERS WHERE USER_NAME = CURRENT_USER"))
      {
        message = r.next() && "LOCKED".equals(r.getString(1)) ? "ORA-28000: the account is locked" : null;
        break;
      }
      catch (SQLException e)
      {
        message = e.getErrorCode() == 28000 ? "ORA-01017: invalid username/password; logon denied" : oraError(e);
      }
    }
    if (message != null)
    {
      out("ERROR:");
      out(message);
    }
  }

  private Boolean script(String name, String[] args) throws IOException
  {
    name = name.replace("\"", "");
    if (name.startsWith("?"))
      name = home + name.substring(1);
    File f = new File(name);
    if (!f.isFile() && !f.getName().contains("."))
      f = new File(name + ".sql");
    if (!f.isFile())
    {
      out("SP2-0310: unable to open file \"" + name + "\"");
      return Boolean.TRUE;
    }
    try (BufferedReader in = new BufferedReader(new FileReader(f)))
    {
      return run(in, args, false);
    }
  }

  private void spool(String rest) throws IOException
  {
    if (spool != null)
      spool.close();
    spool = null;
    String[] s = rest.split("\\s+");
    if (s[0].equalsIgnoreCase("off") || s[0].isEmpty())
      return;
    String name = s[0].replace("\"", "").replace("'", "");
    if (!new File(name).getName().contains("."))
      name += ".lst";
    new File(name).getAbsoluteFile().getParentFile().mkdirs();
    spool = new PrintWriter(new FileWriter(name, s.length > 1 && s[1].equalsIgnoreCase("append")), true);
  }

  /** The instance's state: nomount, mount or open; null when it is down. */
  private String instance() throws IOException
  {
    return state.isFile() ? Files.readAllLines(state.toPath()).get(0).trim() : null;
  }

  /** The parameter file the instance started with, or "". */
  private String parameterFile() throws IOException
  {
    List<String> lines = state.isFile() ? Files.readAllLines(state.toPath()) : Collections.<String>emptyList();
    return lines.size() > 1 ? lines.get(1).trim() : "";
  }

  private void setInstance(String mode, String parameterFile) throws IOException
  {
    Files.write(state.toPath(), (mode + "\n" + parameterFile + "\n").getBytes());
  }

  /** With no ORACLE_SID the tool reaches no instance, as the server's: true after its error. */
  private boolean noSid()
  {
    if (!sid.isEmpty())
      return false;
    error("ORA-12162: TNS:net service name is incorrectly specified");
    return true;
  }

  /**
   * The instance's fixed views as the server shows them, put in the database when it is mounted:
   * V$INSTANCE (its name and status; its VERSION, the release's, is the database's data) and
   * V$PARAMETER (those of its parameter file, name=value lines, sizes such as 8K in bytes).
   */
  private void parameters() throws IOException
  {
    String file = parameterFile();
    try (Statement st = engine(false).createStatement())
    {
      st.execute("CREATE TABLE IF NOT EXISTS PUBLIC.V$INSTANCE (INSTANCE_NAME VARCHAR2(16), VERSION VARCHAR2(17), STATUS VARCHAR2(12))");
      try (PreparedStatement up = engine.prepareStatement("UPDATE PUBLIC.V$INSTANCE SET INSTANCE_NAME = ?, STATUS = ?");
           PreparedStatement ins = engine.prepareStatement("INSERT INTO PUBLIC.V$INSTANCE (INSTANCE_NAME, STATUS) VALUES (?, ?)"))
      {
        for (PreparedStatement ps : new PreparedStatement[] {up, ins})
        {
          ps.setString(1, sid);
          ps.setString(2, instance().equals("open") ? "OPEN" : "MOUNTED");
        }
        if (up.executeUpdate() == 0)
          ins.executeUpdate();
      }
      if (!new File(file).exists())
        return;
      st.execute("CREATE TABLE IF NOT EXISTS PUBLIC.V$PARAMETER (NAME VARCHAR2(80), VALUE VARCHAR2(4000), ISDEFAULT VARCHAR2(9))");
      st.execute("DELETE FROM PUBLIC.V$PARAMETER");
      try (PreparedStatement ins = engine.prepareStatement("INSERT INTO PUBLIC.V$PARAMETER VALUES (?, ?, 'FALSE')"))
      {
        for (String line : Files.readAllLines(Paths.get(file)))
        {
          Matcher m = PARAMETER.matcher(line.replaceAll("#.*", "").trim());
          if (m.matches())
          {
            ins.setString(1, m.group(1).toLowerCase());
            String value = m.group(2).replace("'", "").replace("\"", "").trim();
            Matcher size = SIZE.matcher(value);
            ins.setString(2, size.matches()
              ? String.valueOf(Long.parseLong(size.group(1)) << (10 * ("KMG".indexOf(size.group(2).toUpperCase()) + 1))) : value);
            ins.executeUpdate();
          }
        }
        if (new File(file).getName().startsWith("spfile"))
        {
          ins.setString(1, "spfile");
          ins.setString(2, file);
          ins.executeUpdate();
        }
      }
    }
    catch (SQLException e)
    {
      // a database the engine cannot open shows its error at the first statement
    }
  }

  private File database()
  {
    return new File(host, sid + ".mv.db");
  }

  private void startup(String options) throws IOException
  {
    if (noSid())
      return;
    if (instance() != null)
    {
      out("ORA-01081: cannot start already-running ORACLE - shut it down first");
      return;
    }
    String mode = "open";
    if (options.toLowerCase().matches("(.*\\s)?nomount\\b.*"))
      mode = "nomount";
    else if (options.toLowerCase().matches("(.*\\s)?mount\\b.*"))
      mode = "mount";
    Matcher p = PFILE.matcher(options);
    String dbs = home + File.separator + "dbs" + File.separator;
    String file = p.find() ? p.group(1) : new File(dbs + "spfile" + sid + ".ora").isFile() ? dbs + "spfile" + sid + ".ora"
      : dbs + "init" + sid + ".ora";
    if (!new File(file).exists() || new File(file).isDirectory())
    {
      out("ORA-01078: failure in processing system parameters");
      out("LRM-00109: could not open parameter file '" + file + "'");
      return;
    }
    out("ORACLE instance started.");
    if (!mode.equals("nomount") && !database().isFile())
    {
      out("ORA-00205: error in identifying control file, check alert log for more info");
      mode = "nomount";
    }
    else if (!mode.equals("nomount"))
    {
      out("Database mounted.");
      if (mode.equals("open"))
        out("Database opened.");
    }
    setInstance(mode, file);
    if (!mode.equals("nomount"))
      parameters();
  }

  private void shutdown() throws IOException
  {
    String mode = instance();
    if (noSid())
      return;
    if (mode == null)
    {
      out("ORA-01034: ORACLE not available");
      out("ORA-27101: shared memory realm does not exist");
      return;
    }
    if (mode.equals("open"))
      checkpoint();
    closeEngine();
    if (mode.equals("open"))
      out("Database closed.");
    if (!mode.equals("nomount"))
      out("Database dismounted.");
    out("ORACLE instance shut down.");
    state.delete();
  }

  /**
   * The database's data goes to its datafiles as the instance closes it open: the engine's database file
   * is written to the SYSTEM datafile (number 1 of V$DATAFILE) when that file exists, so that a copy
   * of the datafiles holds the data.
   */
  private void checkpoint() throws IOException
  {
    String system = null;
    try (Statement st = engine(false).createStatement(); ResultSet r = st.executeQuery("SELECT NAME FROM V$DATAFILE WHERE \"FILE#\" = 1"))
    {
      system = r.next() ? r.getString(1) : null;
    }
    catch (SQLException e)
    {
      // the database's data names no datafiles
    }
    closeEngine();
    if (system != null && new File(system).isFile())
      Files.copy(database().toPath(), Paths.get(system), StandardCopyOption.REPLACE_EXISTING);
  }

  /**
   * A control file made for existing datafiles (CREATE CONTROLFILE ... SET DATABASE name DATAFILE ...):
   * the database's data is that of its SYSTEM datafile, when one of the files holds it (see
   * checkpoint); each of its file names in the folder of a datafile of the same name takes the folder
   * the statement gives (datafiles, redo logs, control files), V$DATABASE its name, and the
   * temporary files are no more (the new control file names none).
   */
  private void controlFile(String sql) throws IOException, SQLException
  {
    List<String> files = new ArrayList<>();
    Matcher d = Pattern.compile("(?is).*?\\bdatafile\\b(.*?)(\\blogfile\\b.*|$)").matcher(sql);
    for (Matcher f = Pattern.compile("'([^']+)'").matcher(d.matches() ? d.group(1) : ""); f.find(); )
      files.add(f.group(1));
    if (!database().isFile())
      for (String file : files)
        if (new File(file).isFile() && holdsData(file))
        {
          Files.copy(Paths.get(file), database().toPath());
          break;
        }
    engine(true);
    Map<String, String> folders = new LinkedHashMap<>();
    try (Statement st = engine.createStatement(); ResultSet r = st.executeQuery("SELECT NAME FROM V$DATAFILE"))
    {
      while (r.next())
        for (String file : files)
          if (new File(file).getName().equals(new File(r.getString(1)).getName()))
            folders.put(new File(r.getString(1)).getParent() + File.separator, new File(file).getParent() + File.separator);
    }
    catch (SQLException e)
    {
      return; // a new database's data names no files
    }
    String[][] named = {{"DBA_DATA_FILES", "FILE_NAME"}, {"V_$DATAFILE", "NAME"}, {"V$DATAFILE", "NAME"}, {"V$LOGFILE", "MEMBER"},
                        {"V$CONTROLFILE", "NAME"}};
    for (Map.Entry<String, String> f : folders.entrySet())
      for (String[] n : named)
        change(n[0], "UPDATE %s SET " + n[1] + " = ? || SUBSTR(" + n[1] + ", ?) WHERE " + n[1] + " LIKE ?",
               f.getValue(), f.getKey().length() + 1, f.getKey().replace("%", "\\%").replace("_", "\\_") + "%");
    for (String temporary : new String[] {"DBA_TEMP_FILES", "V_$TEMPFILE", "V$TEMPFILE"})
      change(temporary, "DELETE FROM %s");
    Matcher name = Pattern.compile("(?is).*\\bset\\s+database\\s+\"?(\\w+).*").matcher(sql);
    if (name.matches())
      change("V$DATABASE", "UPDATE %s SET NAME = ?", name.group(1).toUpperCase());
  }

  /** Whether the file holds a database's data: an engine's database file. */
  private static boolean holdsData(String file) throws IOException
  {
    try (InputStream in = new FileInputStream(file))
    {
      return new String(in.readNBytes(4)).equals("H:2,");
    }
  }

  /** Runs the SQL (%s the table) on each table of that name the database's data holds, in any schema. */
  private void change(String table, String sql, Object... values) throws SQLException
  {
    List<String> tables = new ArrayList<>();
    try (ResultSet r = engine(false).getMetaData().getTables(null, null, table, null))
    {
      while (r.next())
        if (r.getString("TABLE_TYPE").matches("(BASE )?TABLE"))
          tables.add('"' + r.getString("TABLE_SCHEM") + "\".\"" + table + '"');
    }
    for (String t : tables)
      try (PreparedStatement ps = engine.prepareStatement(String.format(sql, t)))
      {
        for (int i = 0; i < values.length; i++)
          ps.setObject(i + 1, values[i]);
        ps.executeUpdate();
      }
  }

  private void execute(String sql) throws IOException
  {
    String mode = instance();
    if (noSid())
      return;
    if (mode == null)
    {
      error("ORA-01034: ORACLE not available");
      return;
    }
    if (HostStatement.matches(sql))
    {
      hostStatement(sql, mode);
      return;
    }
    if (PLSQL.matcher(sql).matches() && recovery.run(sql, mode))
      return;
    // exec of the server's recovery package (a CALL, see exec) runs as its block
    if (sql.regionMatches(true, 0, "CALL ", 0, 5) && recovery.run("BEGIN " + sql.substring(5) + "; END;", mode))
      return;
    Matcher password = PASSWORD.matcher(sql);
    if (mode.equals("open") && password.matches())
    {
      // the server's ALTER USER ... IDENTIFIED BY, ACCOUNT LOCK | UNLOCK: the engine's account's password and
      // its remark LOCKED, which connect refuses; PASSWORD EXPIRE is taken, connect asks for no new password
      String user = password.group(1).startsWith("\"") ? password.group(1).replace("\"", "") : password.group(1).toUpperCase();
      try (PreparedStatement ps = engine(false).prepareStatement("ALTER USER \"" + user + "\" SET PASSWORD ?");
           PreparedStatement lock = engine.prepareStatement("COMMENT ON USER \"" + user + "\" IS ?"))
      {
        if (password.group(2) != null)
        {
          ps.setString(1, password.group(2).replace("\"", ""));
          ps.execute();
        }
        if (password.group(3) != null)
        {
          lock.setString(1, password.group(3).equalsIgnoreCase("lock") ? "LOCKED" : null);
          lock.execute();
        }
        out("User altered.");
      }
      catch (SQLException e)
      {
        error(oraError(e));
      }
      return;
    }
    boolean fixed = !mode.equals("open") && fixedQuery(sql);
    if (!mode.equals("open") && !fixed)
    {
      error("ORA-01219: database not open: queries allowed on fixed tables/views only");
      return;
    }
    // a started instance answers on dual before its database is mounted
    try (Statement st = (fixed && mode.equals("nomount") ? dual() : engine(false)).createStatement())
    {
      if (st.execute(sql))
        rows(st.getResultSet());
      else if (feedback)
      {
        int n = st.getUpdateCount();
        String verb = sql.toLowerCase().replaceAll("(?s)^(insert|update|delete|merge)\\b.*", "$1");
        if (verb.matches("insert|update|delete|merge"))
          out(n + (n == 1 ? " row " : " rows ") + (verb.equals("insert") ? "created." : verb.replaceFirst("e?$", "ed.")));
        else
          out("Statement processed.");
      }
    }
    catch (SQLException e)
    {
      error(oraError(e));
    }
  }

  /**
   * Whether the query reads only DUAL and the fixed tables and views (V$, GV$, X$), which the server
   * answers before the database is open.
   */
  private static boolean fixedQuery(String sql)
  {
    if (!sql.toLowerCase().matches("(?s)\\(*\\s*(select|with)\\b.*"))
      return false;
    Matcher m = TABLES.matcher(sql);
    while (m.find())
      for (String table : m.group(1).split(","))
        if (!table.trim().replaceAll("[\\s(].*", "").replace("\"", "").toLowerCase().matches("((sys|public)\\.)?(dual|g?v_?\\$\\w+|x\\$\\w+)"))
          return false;
    return true;
  }

  private static final Pattern TABLES = Pattern.compile(
    "\\b(?:from|join)\\s+([^()]*?)(?=\\b(?:where|group|order|union|minus|intersect|connect|start|having|on)\\b|\\)|;|$)",
    Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

  /** An instance without its database: an engine database of its own, which holds DUAL. */
  private Connection dual() throws SQLException
  {
    closeEngine();
    engine = DriverManager.getConnection("jdbc:h2:mem:;MODE=Oracle");
    return engine;
  }

  /** The server's own statements, which the engine does not know. */
  private void hostStatement(String sql, String mode) throws IOException
  {
    String[] w = sql.toLowerCase().split("\\s+");
    String kind = w.length > 1 ? w[1].replaceAll("[^a-z].*", "") : "";
    if (w[0].equals("create") && (kind.equals("database") || kind.equals("controlfile")))
    {
      if (!mode.equals("nomount"))
      {
        error("ORA-01100: database already mounted");
        return;
      }
      try
      {
        if (kind.equals("controlfile"))
          controlFile(sql);
        engine(true);
        // the accounts the statement names (USER SYS/SYSTEM IDENTIFIED BY ...) are the engine's, its
        // administrators (the server's DBA role)
        for (Matcher a = ACCOUNT.matcher(sql); a.find(); )
          for (String account : new String[] {"CREATE USER IF NOT EXISTS \"%s\" PASSWORD ? ADMIN", "ALTER USER \"%s\" SET PASSWORD ?"})
            try (PreparedStatement ps = engine.prepareStatement(String.format(account, a.group(1).toUpperCase())))
            {
              ps.setString(1, a.group(2).replace("\"", ""));
              ps.execute();
            }
        // a control file made for existing datafiles finds the database's accounts in them: SYS and
        // SYSTEM, whose passwords the copy's owner sets (ALTER USER ... IDENTIFIED BY)
        for (String account : kind.equals("controlfile") ? new String[] {"SYS", "SYSTEM"} : new String[0])
          try (PreparedStatement ps = engine.prepareStatement("CREATE USER IF NOT EXISTS \"" + account + "\" PASSWORD ? ADMIN"))
          {
            ps.setString(1, UUID.randomUUID().toString());
            ps.execute();
          }
      }
      catch (SQLException e)
      {
        error(oraError(e));
        return;
      }
      setInstance(kind.equals("database") ? "open" : "mount", parameterFile());
      parameters();
      out(kind.equals("database") ? "Database created." : "Control file created.");
    }
    else if (w[0].equals("create") && (kind.equals("spfile") || kind.equals("pfile")))
    {
      // CREATE SPFILE[='to'] FROM PFILE[='from']: the parameters are copied as they stand
      Matcher m = FILES.matcher(sql);
      if (!m.matches())
      {
        error("ORA-00900: invalid SQL statement");
        return;
      }
      String dbs = home + File.separator + "dbs" + File.separator;
      Path to = Paths.get(m.group(2) != null ? m.group(2) : dbs + (kind.equals("spfile") ? "spfile" : "init") + sid + ".ora");
      Path from = Paths.get(m.group(4) != null ? m.group(4) : dbs + (kind.equals("spfile") ? "init" : "spfile") + sid + ".ora");
      if (!Files.isRegularFile(from))
      {
        error("ORA-01078: failure in processing system parameters");
        return;
      }
      Files.write(to, Files.readAllBytes(from)); // a raw device is written as it stands
      out("File created.");
    }
    else if (w[0].equals("drop") && kind.equals("database"))
      dropDatabase(mode);
    else if (sql.toLowerCase().matches("(?s)alter\\s+database\\s+(\"[^\"]*\"\\s+|\\w+\\s+)?(mount|open)\\b.*"))
      mountOrOpen(sql.toLowerCase().matches("(?s).*\\bmount\\b.*") ? "mount" : "open", mode,
                  sql.toLowerCase().matches("(?s).*\\bresetlogs\\b.*"));
    else if (!mode.equals("open") && !w[0].equals("recover")
             && !(w[0].equals("alter") && (kind.equals("database") || kind.equals("system") || kind.equals("session"))))
      error("ORA-01109: database not open");
    else
    {
      try
      {
        out(HostStatement.run(mode.equals("open") ? engine(false) : null, sql));
      }
      catch (SQLException e)
      {
        error(oraError(e));
      }
    }
  }

  /**
   * ALTER DATABASE MOUNT, from a started instance (its database file is its control file), and
   * ALTER DATABASE OPEN [RESETLOGS], from a mounted one; RESETLOGS gives a database whose id was
   * reset (ZERODBID) a new one.
   */
  private void mountOrOpen(String to, String mode, boolean resetlogs) throws IOException
  {
    if (to.equals("mount") && !mode.equals("nomount"))
      error("ORA-01100: database already mounted");
    else if (to.equals("mount") && !database().isFile())
      error("ORA-00205: error in identifying control file, check alert log for more info");
    else if (to.equals("open") && !mode.equals("mount"))
      error(mode.equals("open") ? "ORA-01531: a database already open by the instance" : "ORA-01507: database not mounted");
    else
    {
      setInstance(to, parameterFile());
      parameters();
      try
      {
        if (resetlogs)
          change("V$DATABASE", "UPDATE %s SET DBID = ? WHERE DBID = 0", 1 + new Random().nextInt(Integer.MAX_VALUE - 1));
      }
      catch (SQLException e)
      {
        error(oraError(e));
        return;
      }
      out("Database altered.");
    }
  }

  /**
   * DROP DATABASE, which the server takes in a mounted instance only: the database goes with its
   * files (those its dictionary names, the server parameter file) and the instance stops.
   */
  private void dropDatabase(String mode) throws IOException
  {
    if (!mode.equals("mount"))
    {
      error(mode.equals("open") ? "ORA-01586: database must be mounted EXCLUSIVE and not open for this operation"
            : "ORA-01507: database not mounted");
      return;
    }
    List<String> files = new ArrayList<>(List.of(database().getPath()));
    if (new File(parameterFile()).getName().startsWith("spfile"))
      files.add(parameterFile());
    for (String query : new String[] {"SELECT FILE_NAME FROM DBA_DATA_FILES", "SELECT FILE_NAME FROM DBA_TEMP_FILES",
                                      "SELECT MEMBER FROM V$LOGFILE", "SELECT NAME FROM V$CONTROLFILE"})
    {
      try (Statement st = engine(false).createStatement(); ResultSet r = st.executeQuery(query))
      {
        while (r.next())
          files.add(r.getString(1));
      }
      catch (SQLException e)
      {
        // the dictionary does not name them
      }
    }
    closeEngine();
    for (String f : files)
      new File(f).delete();
    state.delete();
    out("Database dropped.");
  }

  private Connection engine(boolean create) throws SQLException
  {
    if (engine == null)
    {
      if (!create && !database().isFile())
        throw new SQLException("database " + sid + " does not exist", "42000", 1507);
      engine = open("sa", "", ";MODE=Oracle;NON_KEYWORDS=KEY,VALUE,IF;TRACE_LEVEL_FILE=0" + OPENING);
      try (ResultSet r = engine.getMetaData().getSchemas(null, "SYS"))
      {
        if (r.next())
          engine.createStatement().execute("SET SCHEMA_SEARCH_PATH PUBLIC, SYS");
      }
    }
    return engine;
  }

  /**
   * What the engine needs as it opens a database: the repository's functions of an engine function's
   * name (the driver stand-in's engine options; another account than an administrator passes them by),
   * and a close that does not compact the file (the engine's compaction at each session's close lost
   * the rows that session had committed).
   */
  private static final String OPENING = ";BUILTIN_ALIAS_OVERRIDE=TRUE;IGNORE_UNKNOWN_SETTINGS=TRUE;MAX_COMPACT_TIME=0";

  /**
   * A session of the engine's account on the database, with the settings (an administrator's).
   * Each statement opens the database and closes it after: the sessions of several tools share it
   * (one waits while another holds it).
   */
  private Connection open(String user, String password, String settings) throws SQLException
  {
    for (int tries = 0; ; tries++)
    {
      try
      {
        return DriverManager.getConnection("jdbc:h2:file:" + new File(host, sid).getAbsolutePath() + settings, user, password);
      }
      catch (SQLException e)
      {
        if (e.getErrorCode() != 90020 || tries >= 300)
          throw e;
        try
        {
          Thread.sleep(100);
        }
        catch (InterruptedException i)
        {
          throw e;
        }
      }
    }
  }

  private void rows(ResultSet r) throws SQLException
  {
    int n = r.getMetaData().getColumnCount();
    if (heading)
    {
      StringBuilder h = new StringBuilder(), d = new StringBuilder();
      for (int i = 1; i <= n; i++)
      {
        String name = r.getMetaData().getColumnLabel(i);
        h.append(i > 1 ? " " : "").append(name);
        d.append(i > 1 ? " " : "").append("-".repeat(name.length()));
      }
      out(h.toString());
      out(d.toString());
    }
    int count = 0;
    while (r.next())
    {
      StringBuilder row = new StringBuilder();
      for (int i = 1; i <= n; i++)
      {
        Object o = r.getObject(i);
        // numbers as the tool shows them: no trailing zeros, no exponent
        String v = o instanceof java.math.BigDecimal ? ((java.math.BigDecimal) o).stripTrailingZeros().toPlainString() : r.getString(i);
        row.append(i > 1 ? " " : "").append(v == null ? "" : v);
      }
      out(row.toString());
      count++;
    }
    if (feedback)
      out(count == 0 ? "no rows selected" : count + " row" + (count == 1 ? "" : "s") + " selected.");
  }

  /** The engine's error as the server's: ORA- code of the same kind, the engine's message. */
  private static String oraError(SQLException e)
  {
    String code;
    switch (e.getErrorCode())
    {
      case 42102: case 42103: case 42104: case 90079: code = "ORA-00942"; break; // table or view does not exist
      case 42122: code = "ORA-00904"; break;                        // invalid identifier
      case 42101: case 42111: code = "ORA-00955"; break;            // name is already used
      case 23505: code = "ORA-00001"; break;                        // unique constraint violated
      case 1507: code = "ORA-01507"; break;                         // database not mounted
      case 42000: case 42001: code = "ORA-00900"; break;            // invalid SQL statement
      default: code = "ORA-00604";                                  // error at recursive SQL level
    }
    return code + ": " + e.getMessage().split("\n")[0];
  }

  private void error(String message)
  {
    out("ERROR at line 1:");
    out(message);
  }

  private void closeEngine()
  {
    try
    {
      if (engine != null)
        engine.close();
    }
    catch (SQLException e)
    {
      // the session ends all the same
    }
    engine = null;
  }

  private void close()
  {
    closeEngine();
    if (spool != null)
      spool.close();
    log.close();
  }
  private final Recovery recovery = new Recovery();

  /**
   * The server's PL/SQL blocks that the assistants' scripts send for its recovery package
   * (DBMS_BACKUP_RESTORE), run in any started instance: the package's calls, DBMS_OUTPUT.PUT_LINE
   * (shown after the block with SET SERVEROUTPUT ON), assignments of a call's result to the block's
   * or the tool's variables (VARIABLE), NULL, and IF ... THEN ... [ELSE ...] END IF on a variable
   * (done, x IS [NOT] NULL). A block with anything else goes to the engine. The package acts on
   * the files: a device (DEVICEALLOCATE, DEVICEDEALLOCATE) takes a backup set of the datafiles
   * that V$DATAFILE names (BACKUPSETDATAFILE, BACKUPDATAFILE; the database mounted) and writes it
   * as a backup piece (BACKUPPIECECREATE), a zip of one entry a file, named by its number; a restore
   * set (RESTORESETDATAFILE, RESTOREDATAFILETO) takes the files of a piece to their new names
   * (RESTOREBACKUPPIECE). GETOMFFILENAME gives a new file's name under DB_CREATE_FILE_DEST,
   * DELETEFILE deletes a file, ZERODBID resets the database id (V$DATABASE's DBID, where the
   * database's data holds that view; OPEN RESETLOGS gives a new one) and RESETCFILESECTION empties
   * V$DATAFILE_COPY (where held). Of the copy's other packages, DBMS_DATAPUMP_UTL.REPLACE_DEFAULT_DIR
   * points DATA_PUMP_DIR (DBA_DIRECTORIES, where held) at the home's rdbms/log, and
   * DBMS_SWRF_INTERNAL.CLEANUP_DATABASE finds nothing to clean: the stand-in keeps no workload
   * repository.
   */
  private final class Recovery
  {
    /** The session's variables (":name") and, while a block runs, the block's. */
    final Map<String, Object> variables = new HashMap<>();
    private final Map<String, Object> block = new HashMap<>();
    private final List<Long> backupSet = new ArrayList<>();
    private final Map<Long, String> restoreSet = new LinkedHashMap<>();
    private final List<String> output = new ArrayList<>();
    private String device;
    private long sets;
    private String mode;

    private final Pattern BLOCK = Pattern.compile("(?:declare\\b(.*?))?\\bbegin\\b(.*)\\bend\\s*;?", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private final Pattern DECLARATION = Pattern.compile("(\\w+)\\s+\\w+(?:\\s*\\(\\d+\\))?(?:\\s*:=\\s*(.+))?", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private final Pattern CALL = Pattern.compile("(?:(:?\\w+)\\s*:=\\s*)?(\\w+\\.\\w+)\\s*(?:\\((.*)\\))?",
                                                 Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private final Pattern CONTROL = Pattern.compile("(if\\s+(.+?)\\s+then|else|end\\s+if)\\b\\s*(.*)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private final List<String> PROCEDURES = List.of("dbms_output.put_line", "dbms_backup_restore.deviceallocate",
      "dbms_backup_restore.devicedeallocate", "dbms_backup_restore.backupsetdatafile", "dbms_backup_restore.backupdatafile",
      "dbms_backup_restore.backuppiececreate", "dbms_backup_restore.restoresetdatafile", "dbms_backup_restore.restoredatafileto",
      "dbms_backup_restore.restorebackuppiece", "dbms_backup_restore.getomffilename", "dbms_backup_restore.deletefile",
      "dbms_backup_restore.zerodbid", "dbms_backup_restore.resetcfilesection", "dbms_datapump_utl.replace_default_dir",
      "dbms_swrf_internal.cleanup_database");

    /** Runs the block when it is made of what this knows; false, and nothing done, when not. */
    boolean run(String sql, String mode) throws IOException
    {
      Matcher m = BLOCK.matcher(sql.trim());
      if (!m.matches())
        return false;
      List<String> declarations = split(m.group(1) == null ? "" : m.group(1));
      List<String> statements = split(m.group(2));
      for (String d : declarations)
        if (!DECLARATION.matcher(d).matches())
          return false;
      for (String st : statements)
      {
        Matcher c = CALL.matcher(body(st));
        if (!body(st).isEmpty() && !body(st).equalsIgnoreCase("null") && !(c.matches() && PROCEDURES.contains(c.group(2).toLowerCase())))
          return false;
      }
      this.mode = mode;
      block.clear();
      output.clear();
      String failure = null;
      int line = 0;
      try
      {
        for (String d : declarations)
        {
          Matcher v = DECLARATION.matcher(d);
          v.matches();
          block.put(v.group(1).toLowerCase(), v.group(2) == null ? null : value(v.group(2)));
        }
        // the branches taken: each IF's, and whether the IF itself runs
        Deque<boolean[]> branches = new ArrayDeque<>();
        for (String st : statements)
        {
          line++;
          String s = st.trim();
          for (Matcher c = CONTROL.matcher(s); c.matches(); c = CONTROL.matcher(s))
          {
            String word = c.group(1).toLowerCase();
            if (word.startsWith("if"))
            {
              boolean runs = active(branches);
              branches.push(new boolean[] {runs, runs && condition(c.group(2)), false});
            }
            else if (word.equals("else") && !branches.isEmpty())
              branches.peek()[2] = true;
            else if (!branches.isEmpty())
              branches.pop();
            s = c.group(3).trim();
          }
          if (active(branches) && !s.isEmpty() && !s.equalsIgnoreCase("null"))
            call(CALL.matcher(s));
        }
      }
      catch (SQLException e)
      {
        failure = e.getMessage() + "\nORA-06512: at line " + line;
      }
      finally
      {
        for (Map.Entry<String, Object> v : block.entrySet())
          if (v.getKey().startsWith(":"))
            variables.put(v.getKey(), v.getValue());
      }
      if (serverOutput)
        output.forEach(SqlPlus.this::out);
      if (failure != null)
        error(failure);
      else if (feedback)
        out("PL/SQL procedure successfully completed.");
      return true;
    }

    /** The statement after its leading IF ... THEN, ELSE, END IF. */
    private String body(String statement)
    {
      String s = statement.trim();
      for (Matcher c = CONTROL.matcher(s); c.matches(); c = CONTROL.matcher(s))
        s = c.group(3).trim();
      return s;
    }

    private boolean active(Deque<boolean[]> branches)
    {
      for (boolean[] b : branches)
        if (!(b[0] && (b[1] != b[2])))
          return false;
      return true;
    }

    /** The text split at each ; (or ,) outside quotes and parentheses. */
    private List<String> split(String text, char at)
    {
      List<String> parts = new ArrayList<>();
      int depth = 0, from = 0;
      boolean quoted = false;
      for (int i = 0; i < text.length(); i++)
      {
        char ch = text.charAt(i);
        if (ch == '\'')
          quoted = !quoted;
        else if (!quoted && (ch == '(' || ch == ')'))
          depth += ch == '(' ? 1 : -1;
        else if (!quoted && depth == 0 && ch == at)
        {
          parts.add(text.substring(from, i).trim());
          from = i + 1;
        }
      }
      parts.add(text.substring(from).trim());
      parts.removeIf(String::isEmpty);
      return parts;
    }

    private List<String> split(String text)
    {
      return split(text, ';');
    }

    private boolean condition(String text) throws SQLException
    {
      String c = text.trim();
      while (c.startsWith("(") && c.endsWith(")"))
        c = c.substring(1, c.length() - 1).trim();
      Matcher isNull = Pattern.compile("(.+?)\\s+is\\s+(not\\s+)?null", Pattern.CASE_INSENSITIVE).matcher(c);
      if (isNull.matches())
        return (value(isNull.group(1)) == null) == (isNull.group(2) == null);
      if (c.toLowerCase().startsWith("not "))
        return !condition(c.substring(4));
      return Boolean.TRUE.equals(value(c));
    }

    /** A literal, a variable's value, or a constant of the package (its name). */
    private Object value(String text) throws SQLException
    {
      String t = text.trim();
      if (t.startsWith("'") && t.endsWith("'") && t.length() > 1)
        return t.substring(1, t.length() - 1).replace("''", "'");
      if (t.matches("-?\\d+"))
        return Long.valueOf(t);
      if (t.equalsIgnoreCase("null"))
        return null;
      if (t.equalsIgnoreCase("true") || t.equalsIgnoreCase("false"))
        return Boolean.valueOf(t.toLowerCase());
      if (t.toLowerCase().matches("dbms_backup_restore\\.\\w+"))
        return t.substring(t.indexOf('.') + 1).toUpperCase();
      String name = t.toLowerCase();
      if (block.containsKey(name))
        return block.get(name);
      if (variables.containsKey(name))
        return variables.get(name);
      throw new SQLException(name.startsWith(":") ? "SP2-0552: Bind variable \"" + t.substring(1).toUpperCase() + "\" not declared."
                             : "PLS-00201: identifier '" + t.toUpperCase() + "' must be declared");
    }

    /** The call's arguments: the i-th (from 0) or the one of that name. */
    private final class Arguments
    {
      private final List<String> positional = new ArrayList<>();
      private final Map<String, String> named = new HashMap<>();

      Arguments(String text)
      {
        for (String a : split(text == null ? "" : text, ','))
        {
          Matcher n = Pattern.compile("(\\w+)\\s*=>\\s*(.*)", Pattern.DOTALL).matcher(a);
          if (n.matches())
            named.put(n.group(1).toLowerCase(), n.group(2).trim());
          else
            positional.add(a);
        }
      }

      String text(int i, String name)
      {
        return i < positional.size() ? positional.get(i) : named.get(name);
      }

      Object in(int i, String name) throws SQLException
      {
        String t = text(i, name);
        if (t == null)
          throw new SQLException("PLS-00306: wrong number or types of arguments in call to '" + name.toUpperCase() + "'");
        return value(t);
      }

      /** Sets the variable given for an OUT argument. */
      void out(int i, String name, Object value)
      {
        String t = text(i, name);
        if (t != null)
          block.put(t.trim().toLowerCase(), value);
      }
    }

    private void call(Matcher c) throws SQLException
    {
      c.matches();
      Arguments a = new Arguments(c.group(3));
      String procedure = c.group(2).toLowerCase().replaceAll(".*\\.", "");
      Object result = null;
      switch (procedure)
      {
        case "put_line":
          Object line = a.in(0, "a");
          output.add(line == null ? "" : line.toString());
          break;
        case "deviceallocate":
          result = device = "DISK";
          break;
        case "devicedeallocate":
          device = null;
          break;
        case "backupsetdatafile":
          mounted();
          allocated();
          backupSet.clear();
          a.out(0, "set_stamp", System.currentTimeMillis() / 1000);
          a.out(1, "set_count", ++sets);
          break;
        case "backupdatafile":
          allocated();
          backupSet.add(number(a.in(0, "dfnumber")));
          break;
        case "backuppiececreate":
          allocated();
          String piece = (String) a.in(0, "fname");
          write(piece, Boolean.TRUE.equals(value(a.text(8, "reuse") == null ? "false" : a.text(8, "reuse"))));
          a.out(1, "pieceno", 1L);
          a.out(2, "done", Boolean.TRUE);
          a.out(3, "handle", piece);
          a.out(6, "concur", Boolean.FALSE);
          a.out(9, "archlog_failover", Boolean.FALSE);
          break;
        case "restoresetdatafile":
          allocated();
          restoreSet.clear();
          break;
        case "restoredatafileto":
          allocated();
          restoreSet.put(number(a.in(0, "dfnumber")), (String) a.in(1, "toname"));
          break;
        case "restorebackuppiece":
          allocated();
          read((String) a.in(0, "handle"));
          a.out(1, "done", Boolean.TRUE);
          break;
        case "getomffilename":
          a.out(1, "omfname", omfName((String) a.in(0, "tsname")));
          break;
        case "deletefile":
          new File((String) a.in(0, "fname")).delete();
          break;
        case "zerodbid":
          a.in(0, "fno");
          mounted();
          change("V$DATABASE", "UPDATE %s SET DBID = 0");
          break;
        case "resetcfilesection":
          a.in(0, "record_type");
          mounted();
          change("V$DATAFILE_COPY", "DELETE FROM %s");
          break;
        case "replace_default_dir":
          mounted();
          change("DBA_DIRECTORIES", "UPDATE %s SET DIRECTORY_PATH = ? WHERE DIRECTORY_NAME = 'DATA_PUMP_DIR'",
                 new File(home, "rdbms/log").getAbsolutePath() + File.separator);
          break;
        default: // cleanup_database: the stand-in keeps no workload repository to clean
          mounted();
      }
      if (c.group(1) != null)
        block.put(c.group(1).toLowerCase(), result);
    }

    private long number(Object n) throws SQLException
    {
      if (!(n instanceof Long))
        throw new SQLException("ORA-06502: PL/SQL: numeric or value error");
      return (Long) n;
    }

    private void mounted() throws SQLException
    {
      if (mode.equals("nomount"))
        throw new SQLException("ORA-01507: database not mounted");
    }

    private void allocated() throws SQLException
    {
      if (device == null)
        throw new SQLException("ORA-19569: no device is allocated to this session");
    }

    /** The backup piece: the files of the backup set, each its entry named by its number. */
    private void write(String piece, boolean reuse) throws SQLException
    {
      if (new File(piece).exists() && !reuse)
        throw new SQLException("ORA-19504: failed to create file \"" + piece + "\"\nORA-27038: created file already exists");
      Map<Long, String> files = new LinkedHashMap<>();
      for (long number : backupSet)
        try (PreparedStatement ps = engine(false).prepareStatement("SELECT NAME FROM V$DATAFILE WHERE \"FILE#\" = ?"))
        {
          ps.setLong(1, number);
          try (ResultSet r = ps.executeQuery())
          {
            if (!r.next())
              throw new SQLException("ORA-01516: nonexistent log file, data file, or temporary file \"" + number + "\"");
            files.put(number, r.getString(1));
          }
        }
      try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new FileOutputStream(piece)))
      {
        for (Map.Entry<Long, String> f : files.entrySet())
        {
          zip.putNextEntry(new java.util.zip.ZipEntry(String.valueOf(f.getKey())));
          Files.copy(Paths.get(f.getValue()), zip);
          zip.closeEntry();
        }
      }
      catch (IOException e)
      {
        new File(piece).delete();
        throw new SQLException("ORA-19502: write error on file \"" + piece + "\"\nORA-27037: " + e);
      }
      backupSet.clear();
    }

    /** Restores the files of the restore set from the piece to their new names. */
    private void read(String piece) throws SQLException
    {
      if (!new File(piece).isFile())
        throw new SQLException("ORA-19505: failed to identify file \"" + piece + "\"\nORA-27037: unable to obtain file status");
      try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(piece))
      {
        for (Map.Entry<Long, String> f : restoreSet.entrySet())
          if (zip.getEntry(String.valueOf(f.getKey())) == null)
            throw new SQLException("ORA-19615: some files not found in backup set\nORA-19613: datafile " + f.getKey()
                                   + " not found in backup set");
        for (Map.Entry<Long, String> f : restoreSet.entrySet())
          try (InputStream in = zip.getInputStream(zip.getEntry(String.valueOf(f.getKey()))))
          {
            Files.copy(in, Paths.get(f.getValue()), StandardCopyOption.REPLACE_EXISTING);
          }
          catch (IOException e)
          {
            throw new SQLException("ORA-19504: failed to create file \"" + f.getValue() + "\"\nORA-27040: " + e);
          }
      }
      catch (IOException e)
      {
        throw new SQLException("ORA-19870: error while restoring backup piece " + piece + "\nORA-19611: " + e);
      }
      restoreSet.clear();
    }

    /**
     * The name the server gives a new datafile of the tablespace under DB_CREATE_FILE_DEST (the
     * instance's parameter): DEST/DB_UNIQUE_NAME/datafile/o1_mf_TABLESPACE_XXXXXXXX_.dbf; none
     * without it.
     */
    private String omfName(String tablespace) throws SQLException
    {
      Map<String, String> p = new HashMap<>();
      try
      {
        for (String l : Files.readAllLines(Paths.get(parameterFile())))
        {
          Matcher m = PARAMETER.matcher(l.replaceAll("#.*", "").trim());
          if (m.matches())
            p.put(m.group(1).toLowerCase(), m.group(2).replace("'", "").replace("\"", "").trim());
        }
      }
      catch (IOException e)
      {
        throw new SQLException("ORA-01078: failure in processing system parameters");
      }
      String dest = p.get("db_create_file_dest");
      if (dest == null || dest.isEmpty())
        return null;
      File folder = new File(dest, p.getOrDefault("db_unique_name", p.getOrDefault("db_name", sid)).toUpperCase() + "/datafile");
      folder.mkdirs();
      String unique = Long.toString(System.nanoTime() & 0xffffffffffL, 36);
      return new File(folder, "o1_mf_" + tablespace.toLowerCase() + "_" + unique + "_.dbf").getPath();
    }
  }
}
