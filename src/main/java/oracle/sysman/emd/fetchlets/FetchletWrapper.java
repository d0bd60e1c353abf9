package oracle.sysman.emd.fetchlets;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricDataResp;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.fetchlet.Fetchlet;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.PropertyConfigurator;

/**
 * <b>
 * A Wrapper to run fetchlets implementing the Fetchlet interface
 * </b>
 *
 **/

public class FetchletWrapper 
{

  /**
   * markers to skip some whitespace and parse mulitline prop val
   */
  static String START_PROP = "__BeginProp__";
  /**
   * A line exactly equal to this ends a multiline value; trailing spaces prevent the match.
   */
  static String END_PROP = "__EndProp__";

  /**
   * Captured at class load, before main redirects System.out, so results still go to the real
   * standard output.
   */
  private static PrintStream s_stdout = System.out;


  private static final String SYSMAN = "sysman";
  /**
   * Resolved relative to the agent state directory, for example
   * <stateDir>/sysman/config/emagentlogging.properties.
   */
  private static final String LOGGING_PROPERTY = SYSMAN+File.separator+"config"+File.separator+"emagentlogging.properties";
  private static final String EMD_PROPERTY = SYSMAN+File.separator+"config"+File.separator+"emd.properties";
  private static final String AGENT_VER_PROP = "agentVersion";
  private static final String KEY_DIR_PROP = "emdWalletDest";
  private static final Category s_log = Category.getInstance("emd.fetchlets");

  /**
   * hashtable containing all available fetchlet instances
   */
  static Hashtable m_fetchletInstances = new Hashtable();

  /**
   * flag indicating whether or not the fetchlet wrapper has been initialized
   */
  static boolean bInitialized = false;


  /**
   * Instances are cached by class name and reused by every later call; synchronized so concurrent
   * first calls create only one instance.
   */
  static synchronized Fetchlet getFetchletInstance(String name)
    throws IllegalArgumentException
  {

    Fetchlet fetchlet =(Fetchlet)  m_fetchletInstances.get(name);

      if(fetchlet==null)
      {
        try
        {
          // Any creation failure, including a wrong type from the cast, is reported as
          // IllegalArgumentException, and the cause is dropped.
          fetchlet = (Fetchlet)Class.forName(name).newInstance();
          m_fetchletInstances.put(name,fetchlet);
        }
          catch ( Exception e )
          {
            throw new IllegalArgumentException("Could not create instance of fetchlet : "+name);
          }
      }
    return fetchlet;
  }

  /**
   * converts a string of new line delimited property=value pairs
   * to a <code>Properties</code> object containing these pairs.
   * A value equal to the START_PROP marker starts a multiline value:
   * the following lines up to the END_PROP marker are joined, each
   * preceded by a space, and used as the value of the property.
   *
   * @param s String to convert to properties
   * @exception Exception e
   * @returns Property object contained in string s
   **/
  static Properties getProperties(String s) throws Exception
    {
      // Empty lines are skipped by the tokenizer, so they never reach the separator check.
      StringTokenizer st = new StringTokenizer(s,"\n");
      Properties p = new Properties();
      int seperator;
      String key;
      String value;
      String line;
      StringBuffer extendedProp;

      while ( st.hasMoreTokens() )
      {
        line = st.nextToken();

        // A line without '=' gives -1 here, and substring then throws
        // StringIndexOutOfBoundsException, which the caller catches.
        seperator = line.indexOf( "=" );
        // Only the first '=' splits the line, so a value may contain further '=' characters.
        key = line.substring( 0, seperator );
        value = line.substring( (seperator+1), line.length() );

        // check begin and end markers to skip white space in the value
        if ( value.equals(START_PROP) )
        {
          extendedProp = null;

          while ( st.hasMoreTokens() )
          {
            line = st.nextToken();

            if ( line.equals(END_PROP) )
            {
              // we're done reading. Add what we have gathered to the
              // properties object
              break;
            }
            else
            {
              if ( extendedProp == null )
              {
                extendedProp = new StringBuffer("");
              }

              // Each joined line gets a leading space, so lines "a" and "b" become " a b".
              extendedProp = extendedProp.append(" ");
              extendedProp = extendedProp.append(line);

            }
          }

          // A START_PROP with no lines before END_PROP or the end of input leaves extendedProp
          // null, and this throws NullPointerException.
          value = extendedProp.toString();
        }
        // A repeated key overwrites the earlier value.
        p.put( key, value );
      }

      return p;
    }

  /**
   * initializes the underlying logging system. The agent state directory
   * is required to look up the internal logging properties file and must
   * have the short path name (since the fetchlet wrapper is often
   * run from Oracle homes with long path names which the logging properties
   * file can not reference)
   * @param agentStateDir shortened agent state directory
   */
  public static void initLoggingSystem(String agentStateDir)
  {
    initSystems(agentStateDir, false);
  }

  /**
   * initializes underlying logging and EMDClient systems
   * must have the short path name (since the fetchlet wrapper is often
   * run from Oracle homes with long path names which the logging properties
   * file can not reference)
   * @param agentStateDir shortened agent state directory
   * @param initEmdClient true if the underlying EMDClient should also be initialized
   */
  public static synchronized void initSystems(String agentStateDir, boolean initEmdClient)
  {
    // Runs only once per JVM; a later call with initEmdClient true does nothing if logging was
    // already initialized.
    if ( !bInitialized )
    {
      // first, try and find some logging properties
      initLogging(agentStateDir);

      // if desired, try and find some emd.properties information
      if(initEmdClient)
      {
        initEMDClient(agentStateDir);
      }

      // set the initialization flag
      bInitialized = true;
    }
  }

  /**
   * initializes the underlying logging system. The agent state directory
   * is required to look up the internal logging properties file and must
   * have the short path name (since the fetchlet wrapper is often
   * run from Oracle homes with long path names which the logging properties
   * file can not reference)
   * @param agentStateDir shortened agent state directory
   */
  private static void initLogging(String agentStateDir)
  {
    // do our best to properly handle errors
    File agentStateDirFile = null;
    File logConfigFile = null;
    boolean properlyConfigured = false;
    Throwable problem = null;

    try
    {
      // try and setup the logging system
      agentStateDirFile = new File( agentStateDir );
      logConfigFile = new File( agentStateDirFile, LOGGING_PROPERTY );

      if ( logConfigFile.exists() )
      {
        PropertyConfigurator.configure(logConfigFile.getAbsolutePath());
        // Set only after configure returns, so an exception from configure still triggers the
        // stderr fallback below.
        properlyConfigured = true;
      }
      else
      {
        System.err.println("Could not find configuration file \"" + logConfigFile.getAbsolutePath() + "\" to property initialize the logging system.");
      }

    }
    catch ( Throwable t )
    {
      // hold onto this exception until we know
      // if we could successfuly configure logging
      problem = t;
    }

    // was there a problem?
    if ( !properlyConfigured )
    {
      // configure logging at least log to stderr
      Category root = Category.getRoot();
      // Fallback appender so messages still reach stderr when the configuration file is missing or
      // invalid.
      root.addAppender(new ConsoleAppender(new PatternLayout("%r [%t] %p %c %x - %m%n"),"System.err"));

      // if we captured a problem, log it out
      if ( problem != null )
      {
        // Logged after the fallback appender is attached, so the error is actually printed.
        s_log.error("Failed to initialize logging system based on the configuration file: "+ problem.getMessage(), problem);
      }
    }
  }

  /**
   * Initialize EMD Client to communicate with the agent.
   * @param agentStateDir shortened agent state directory
   */
  private static void initEMDClient(String agentStateDir)
  {
    // do our best to properly handle errors
    File agentStateDirFile = null;
    File emdPropFile = null;

    try
    {
      // try and find the EMD Properties file
      agentStateDirFile = new File( agentStateDir );
      emdPropFile = new File( agentStateDirFile, EMD_PROPERTY );

      if(emdPropFile.exists())
      {
        // Load properties from file.
        Properties emdProps = new Properties();
        // The stream is never closed here.
        emdProps.load(new FileInputStream(emdPropFile));

        // Initialize EMD Client
        String agentVer = emdProps.getProperty(AGENT_VER_PROP);
        // If the property is missing, keyDir is null and setProperty throws NullPointerException,
        // which the catch below logs.
        String keyDir = emdProps.getProperty(KEY_DIR_PROP);

        // Set key directory reference.
        System.setProperty(KEY_DIR_PROP, keyDir);

        // Set LocalEMD Handshake host
        EMDClient.setHandshakeHost(new LocalEMDHandshakeHost(agentStateDir, agentVer));
      }
      else
      {
        System.err.println("Could not find agent configuration file \"" + emdPropFile.getAbsolutePath() + "\" to property initialize the EMDClient.");
      }
    }
    catch ( Throwable t )
    {
      // EMDClient setup failure is only logged; metric collection continues without it.
      s_log.error("Failed to initialize EMDClient based on the configuration file: "+ t.getMessage(), t);
    }
  }

  static String getMetric(String className, String agentStateDir, String s)
  {
    MetricResult res =  null;
    MetricGetException mge = null;
    MetricDataResp metricResponse = null;

    // initialize any underlying systems (logging/emdclient)
    initSystems(agentStateDir, true);

    /* Ensure a context class loader exists. */
    if (Thread.currentThread().getContextClassLoader() == null)
    {
      // Some threads have no context class loader, so the system loader is set for code that
      // depends on one.
      Thread.currentThread().setContextClassLoader(ClassLoader.getSystemClassLoader());
    }

    /*
     * Execute fetchlet within the wrapper context. Traps exceptions and package in metric get exception.
     * Construct metric get response. Dump response in xml.
     */
    try
    {
      Fetchlet fetchlet = getFetchletInstance(className);
      Properties props = getProperties(s);

      // Any Throwable below, including Errors, is turned into a failure response rather than
      // propagated.
      res =fetchlet.getMetric(props);
      metricResponse = new MetricDataResp(res);
    }
    catch(Throwable e)
    {
      s_log.warn(e.toString());
      s_log.debug(e,e);

      // package up the MetricGetException to send back to the monitoring agent, if we can
      if (e instanceof MetricGetException)
        mge= (MetricGetException)e;
      else
        mge = new MetricGetException(3,e.toString());

      // build the failure response xml
      metricResponse = new MetricDataResp(mge);
    }

    // buffer to write response xml to
    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    // build the response
    XmlPrintWriter pw = new  XmlPrintWriter(baos, true);
    metricResponse.writeResponseXml(pw);

    // return the response in string format
    return baos.toString();
  }

  /**
   * Acts as a "wrapper" and is called from the EM Java Engine, parses
   * input parameters and executes the java fetchlet class whose fully
   * qualified class name is passed in as args[0].
   *
   * Communicates with the EM Java Engine via standard input and
   *     standard output.
   *
   * @param args the first element must contain the fetchlet java class name,
   *             the second is the agent local state directory
   */
  public static void main(String[] args)
  {
    XmlPrintWriter pw         = null;
    String className          = null;
    String agentStateDir      = null;
    Properties props          = new Properties();
    // Input is read with the platform default charset.
    BufferedReader stdIn      = new BufferedReader(
                                new InputStreamReader(System.in));

    // get fetchlet class name and agent's local state directory
    className = args[0];
    // Fewer than two arguments throws ArrayIndexOutOfBoundsException before any response is
    // written.
    agentStateDir = args[1];

    //
    // redirect standard out prematurely so that the fetchlet framework
    // will never use it for any of the fetchlet wrapper logging;
    // standard out will be saved and only be used for the execution results
    // communication back to the EM Java Engine that Fetchlet Framework controls
    //
    System.setOut(System.err);

    // initialize logging systems
    initLoggingSystem(agentStateDir);

    // set up XmlPrintWriter for String output
    pw = new  XmlPrintWriter(s_stdout, true);

    /*
     * Parse the input parameters, which will be some property
     * value pairs from standard in delimited by new lines.
     * For example:
     * "schedInterval=500\nlogName=diag\n"
     *
     */
    try
    {
      InputStreamReader inIS = new InputStreamReader(System.in);

      int seperator;
      String key;
      String value;
      String line;
      char [] cbuf = new char [10];

      while ( (line=stdIn.readLine()) != null )
      {

        seperator = line.indexOf( "=" );

        try
        {
          // A line without '=' makes seperator -1 and substring throw, which produces the
          // bad-arguments response.
          key = line.substring( 0, seperator );
          value = line.substring( (seperator+1), line.length() );
        }
        catch ( Exception e )
        {
          MetricGetException f= new MetricGetException(2,"Bad arguments passed in: "+line);
          // Every response, success or failure, is wrapped in GetMDRes tags printed directly to
          // the saved stdout.
          s_stdout.println("<GetMDRes>");
          f.printXml(pw);
          s_stdout.println("</GetMDRes>");
          return;
        }

        // check begin and end markers to skip white space in the value
        if ( value.equals(START_PROP) )
        {
          String extendedProp = null;

          // Reads on until END_PROP; if input ends first, whatever was collected is used.
          while ( (line = stdIn.readLine()) != null )
          {
            if ( line.equals(END_PROP) )
            {
              // we're done reading. Add what we have gathered to the
              // properties object
              break;
            }
            else
            {
              if ( extendedProp == null )
              {
                extendedProp = new String("");
              }

              extendedProp = extendedProp.concat(" ");
              extendedProp = extendedProp.concat(line);

            }
          }

          // If no lines came before END_PROP, the value is an empty string.
          value = (extendedProp == null) ? "" : extendedProp;
        }

        props.put( key, value );
       }
    }
    catch ( IOException e )
    {
      MetricGetException f= new MetricGetException(3,
                                                   "IOException caught: "+e);
      s_stdout.println("<GetMDRes>");
      f.printXml(pw);
      s_stdout.println("</GetMDRes>");
      return;
    }

    /*
     * Lookup the java fetchlet class, instantiate,
     * and execute it. Print the results of the execution to
     * standard out for the EM Java Engine under which this
     * main method is executing.
     */
    try
    {
      Fetchlet fetchlet = null;
      // Unlike getMetric, a fresh instance is created on every run and not cached.
      Class fclass = Class.forName(className);
      fetchlet =(Fetchlet)fclass.newInstance();

      // execute the fetchlet sending in properties
      MetricResult res =fetchlet.getMetric(props);

      // success
      s_stdout.println("<GetMDRes>");
      res.printXml(pw);
      s_stdout.println("</GetMDRes>");
    }
    catch ( Exception e )
    {
      MetricGetException f= new MetricGetException(3,
                                                   "Problem executing fetchlet :"+e);
      s_stdout.println("<GetMDRes>");
      f.printXml(pw);
      s_stdout.println("</GetMDRes>");
    }
  }
}
