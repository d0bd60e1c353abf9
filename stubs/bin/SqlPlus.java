// A plain stand-in for the database host and its SQL command-line tool, for running the assistants
// on a machine without a database. The tool's own commands are done here: connect (a named user's
// password checked against the engine's account, which CREATE DATABASE makes for SYS and SYSTEM, as
// the engine's administrators;
// "/" and AS SYSDBA/SYSOPER are the operating system's sign-on), set (heading, feedback), spool,
// prompt, define, @script (also on the command line; "?" for ORACLE_HOME) with its &1.. arguments
// and the &name variables put in place, host, exit.
// The instance is the host's ($ORACLE_SID; none without it): startup (from its parameter file:
// pfile=, else dbs/spfileSID.ora or dbs/initSID.ora) and shutdown keep its state in HOST/.state_SID
// (HOST is $SQLPLUS_HOST, else $ORACLE_HOME/dbs); its parameters (those of its parameter file, sizes
// in bytes) show in V$PARAMETER and its name and status in V$INSTANCE. DROP DATABASE, in a mounted
// instance, removes the database's files and stops it. Only the statements of the instance and its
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
  private boolean heading = true, feedback = true;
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
    String word = w[0].toLowerCase();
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
        String[] o = rest.toLowerCase().split("\\s+");
        for (int i = 0; i + 1 < o.length; i++)
        {
          if (o[i].startsWith("hea"))
            heading = o[i + 1].equals("on");
          else if (o[i].startsWith("feed"))
            feedback = !o[i + 1].equals("off") && !o[i + 1].equals("0");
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
      case "undefine": case "whenever": case "column": case "col": case "ttitle":
      case "btitle": case "break": case "compute": case "show": case "variable": case "var": case "print":
      case "timing": case "pause": case "accept": case "clear": case "archive":
        return Boolean.TRUE; // formatting and session options the stand-in does not model
      default:
        return null;
    }
  }

  /**
   * CONNECT [user[/password]][@service] [AS SYSDBA|SYSOPER]: "/" and AS SYSDBA or SYSOPER are the
   * operating system's sign-on; a named user's password is checked against the engine's account,
   * in the open database, as the server does.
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
      try
      {
        open(m.group(1).replace("\"", ""), p, OPENING).close();
        message = null;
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
      if (!new File(file).isFile())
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
    if (!new File(file).isFile())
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
    closeEngine();
    if (mode.equals("open"))
      out("Database closed.");
    if (!mode.equals("nomount"))
      out("Database dismounted.");
    out("ORACLE instance shut down.");
    state.delete();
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
    if (!mode.equals("open"))
    {
      error("ORA-01219: database not open: queries allowed on fixed tables/views only");
      return;
    }
    try (Statement st = engine(false).createStatement())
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
      }
      catch (SQLException e)
      {
        error(oraError(e));
        return;
      }
      setInstance("open", parameterFile());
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
      Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
      out("File created.");
    }
    else if (w[0].equals("drop") && kind.equals("database"))
      dropDatabase(mode);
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
   * name (the driver stand-in's engine options; another account than an administrator passes them by).
   */
  private static final String OPENING = ";BUILTIN_ALIAS_OVERRIDE=TRUE;IGNORE_UNKNOWN_SETTINGS=TRUE";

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
}
