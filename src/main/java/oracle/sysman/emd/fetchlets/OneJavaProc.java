/*
 * Serves metric collection requests read from standard input and posts each result to the agent
 * URL given on the command line. Each request is a header line "REQ_<id>=<classname>" followed by
 * key=value property lines that end at an empty line. For each request, main calls processReq,
 * which reads the properties and runs a CollectionThread directly on the calling thread, so
 * requests are handled one at a time in arrival order. The collector loads the named class, casts
 * it to Fetchlet and calls getMetric with the properties. The result or an error message is then
 * posted through EMDClient, tagged with this process's child id and the request id.
 */
package oracle.sysman.emd.fetchlets;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricDataResp;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.fetchlet.Fetchlet;
import oracle.sysman.emSDK.emd.fetchlet.FetchletException;

import org.apache.log4j.Category;

/*
 * Standalone Java process that manages collects for Java fetchlets
 * Java fetchlets are loaded by the Java class loader on demand and
 * remains static loaded in a JVM.
 */
 
public class OneJavaProc
{
  /**
   * A property whose value equals START_PROP takes all following lines, up to a line equal to
   * END_PROP, as one multi-line value.
   */
  private static final String START_PROP   = "__BeginProp__";
  private static final String END_PROP     = "__EndProp__";
  private static final String PROP_DEL     = "=";
  private static final String REQ_ID       = "REQ_";
  private static final char   CR           = '\n';
  private static final Category m_log = Category.getInstance("emd.fetchlets.OneJaveProc");

  /**
   * Holds the real standard input, because main replaces System.in before any request is read.
   */
  private static BufferedReader s_in = null;
  private static String s_emdURL = null;
  private static boolean s_isDebug = true;
  /**
   * Parsed from the third argument and sent with every posted response, including the start
   * acknowledgement.
   */
  private static int s_child_id;

  private static String readline()
  throws IOException
  {
    String line = s_in.readLine();

    return line;
  }

  /*
   * Read properties from standard in
   */

  private static Properties readRequestProperties()
    throws IOException
  {
    Properties props = new Properties();
    while (true)
    {
      String line = readline();
      // An empty line ends the property block for the current request.
      if (line.length()  == 0)
      {
        if (s_isDebug)
        {
          m_log.debug("");
        }
        return props;
      }

      // Splits on the first '=' only, so values may contain '='; "a=b=c" gives key "a" and value
      // "b=c".
      int seperator = line.indexOf(PROP_DEL);
      if (seperator == -1)
      {
        if (s_isDebug)
        {
          m_log.error("Invalid property line= "+line);
        }
        continue;
      }
      String key = line.substring(0,seperator);
      String value = line.substring(seperator+1,line.length());
      if (value.equals(START_PROP))
      {
        StringBuffer sb = new StringBuffer();
        // Each collected line is followed by '\n'. Collection stops at the END_PROP line or at end
        // of input, and the END_PROP line itself is not kept.
        while ((line = readline()) != null && !(line.equals(END_PROP)))
        {
          sb.append(line);
          sb.append(CR);
        }
        value = sb.toString();
      }
      props.put(key,value); 
      if(s_isDebug)
      {
        m_log.debug("key="+key+", value="+value);
      }
    }
  }


  private static void processReq(int req_id, String classname)
    throws IOException
  {
	  m_log.debug("REQ_ID="+Integer.toString(req_id)+", class="+classname);
    Properties props = readRequestProperties();
    CollectionThread t = new CollectionThread(req_id, classname, props);
	// run is called directly rather than on a new Thread, so the next header is not read until
	// this response has been posted.
	t.run();
  }

  private static class CollectionThread
                 implements Runnable
  {
    private int m_reqid;
    private Properties m_props;
    private String m_classname;

    public CollectionThread(int req_id, String classname, Properties props)
    {
      m_reqid = req_id;
      m_classname = classname;
      m_props = props;
    }

    public void run()
    {
    	
    	m_log.debug("Running collection" + " for Req=" + Integer.toString(m_reqid)+", classname="+m_classname);
    	
        String errMsg = null;
        
        MetricDataResp response = new MetricDataResp();
        // Every failure is turned into errMsg. A null result from getMetric leaves the response
        // with no result and no error.
        try
        {
           //Instantiate the fetchlet and get the metric
           Class   fclass  = Class.forName(m_classname);
           Fetchlet fetchlet  = (Fetchlet)fclass.newInstance();
           MetricResult result = fetchlet.getMetric(m_props);
           if (result != null)
           {
             response.setResult(result);
           }
        }
        catch (ClassNotFoundException cnfe)
        {
          errMsg = "fetchlet class not found:" + m_classname + ", please check -classpath and jar files";
        }
        catch (FetchletException fe)
        {
          errMsg = "fetchlet runtime exception: "+fe.toString();
        }
        catch (Throwable e)
        {
          errMsg = "General error: "+e.getMessage();
        }
		finally
		{
		        if (errMsg != null)
			{
				m_log.error(errMsg);

		        // Report the failure in the response
		        response.setMGError( new MetricGetException(3,  errMsg));  
			}
		        else
			{
				m_log.debug("Finish collection" + " for Req=" + Integer.toString(m_reqid));
			}
		}
  
  	//Send the response to the EMDClient
	EMDClient client = EMDClient.createRemoteEMDClient(s_emdURL);
	try
	{
		 // A failed post is only logged, and the read loop in main goes on to the next request.
		 client.postMetricData(s_child_id, m_reqid, response);
	}
	catch (Exception e)
	{
	 	m_log.error("can't send data: "+e.getMessage());
	}
    }
  }
  
  private static void sendConnectACK() throws Exception
  {
  	// Inform the agent that this Java process has (re)started
  	EMDClient client = EMDClient.createRemoteEMDClient(s_emdURL);

  	// Wrap the metric error in a MetricDataResp object
  	MetricDataResp response = new MetricDataResp();
  	// Reports the restart as a metric error with code 3 under request id 0, before any real
  	// request is read.
  	response.setMGError(new MetricGetException(3, "Java Process restarted"));
  	
  	client.postMetricData(s_child_id, 0, response);
  }

  public static void main(String[] args)
      throws Exception
  {
    if( args.length != 3)
    {
      System.err.println("Usage: java -classpath <classpath> OneJaveProc <emdroot> <emd_url> <child_id>");
      return;
    }
    
    String emdRootDir = args[0];
    File emdRoot = new File(args[0]);
    File sysman = new File(emdRoot, "sysman");
    
    s_emdURL = args[1];
    s_child_id = Integer.parseInt(args[2]);
    
    // Setup standard io
    s_in = new BufferedReader(new InputStreamReader(System.in));
    // Later reads of System.in, including any made by fetchlet code, find an empty stream, while
    // requests are still read from s_in.
    System.setIn(new ByteArrayInputStream(new byte[0]));

    // Initialize the log4j sub system
    FetchletWrapper.initLoggingSystem(emdRootDir);

    m_log.info("JavaOneProc started...");

    // Notify the agent that this process has started
    sendConnectACK();

    String line;
    // The loop runs until standard input reaches end of stream, then main logs and returns.
    while((line = readline())!=null)
    {
      if (!line.startsWith(REQ_ID))
      {
        m_log.error("Invalid request, REQ header not found:"+(s_isDebug?line:""));
        continue;
      }
      // The request header has the form REQ_<id>=<classname>
      int index = line.indexOf(PROP_DEL);
      if (index < 0)
      {
        m_log.error("Invalid request, '=' not found: "+(s_isDebug?line:""));
        continue;
      }
      // For "REQ_42=a.b.C", idStr is "42" and classname is "a.b.C".
      String idStr = line.substring(REQ_ID.length(),index);
      String classname = line.substring(index+1);
      try
      {
        int req_id = Integer.parseInt(idStr);
        processReq(req_id,classname);
      }
      catch (NumberFormatException e)
      {
        // A request with a non-numeric id is skipped before processReq runs, so its property lines
        // are later read as headers and logged as invalid.
        m_log.error("Invalid request, id can't be parsed"+e.getMessage());
      }
    }
    m_log.info("JavaOneProc exit...");
  }
}
