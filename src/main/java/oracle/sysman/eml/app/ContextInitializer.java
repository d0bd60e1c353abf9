/*
 * Runs once at web application startup and wires up the console: it registers core services in the
 * servlet context, applies proxy system properties, loads configured integrations, URL generators
 * and related links, and parses the navigation XML. In enterprise or embedded console mode it also
 * checks the repository and starts background components, throwing a RuntimeException if any of
 * them fails. Finally it records an init-status attribute, may preload classes from a list file
 * and builds the help set list in other modes. ConfigManager is registered first because nearly
 * every later step reads it from the context, and contextDestroyed cleans the registered services
 * up.
 */
package oracle.sysman.eml.app;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import oracle.j2ee.util.UUID;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.license.LicenseManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMRedirectFilter;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.NavCfgHandler;
import oracle.sysman.emSDK.util.help.BuildMasterHelpSet;
import oracle.sysman.emSDK.xml.ReaderFactory;
import oracle.sysman.emdrep.dbjava.sqleval.BadSQLEvaluation;
import oracle.sysman.emdrep.failover.OMSHeartbeatRecorder;
import oracle.sysman.emdrep.notification.NotificationMgr;
import oracle.sysman.emdrep.omsservice.OmsServiceDriver;
import oracle.sysman.emdrep.receiver.FxferRecv;
import oracle.sysman.emdrep.receiver.JobReceiver;
import oracle.sysman.emdrep.receiver.OMSHandshake;
import oracle.sysman.util.healthMonitor.HealthMonitor;

import org.apache.log4j.Category;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class ContextInitializer implements ServletContextListener
{
  private static final Category m_log = Category.getInstance(ContextInitializer.class);

  /**
   * Context attribute name that contextInitialized sets near its end; its value is one of the two
   * codes below.
   */
  static final String SERVLET_CTX_CORRECTLY_INITALIZED = "oracle.sysman.emSDK.svlt.ConsoleInitStatus";
  /**
   * Stored when the repository status is 0; any other status, including the 2 set when
   * verification throws, stores the invalid code.
   */
  static final String CTX_INIT_COMPLETE_VALID_CONN_SRVC      = "1";
  static final String CTX_INIT_COMPLETE_INVALID_CONN_SRVC    = "2";

  /**
   * Steps run strictly in sequence, and most failures are only logged so startup continues; only
   * the background components started in enterprise or embedded mode rethrow, which aborts the
   * rest of this method.
   */
  public void contextInitialized(ServletContextEvent sce)
  {
    ServletContext context = sce.getServletContext();

    // Must come first: EMDClientInitializer.init and all later steps look ConfigManager up from
    // the context.
    ServiceUtil.initService(context, ConfigManager.class.getName(), ConfigManager.class.getName());
    ConfigManager cm = ConfigManager.getInstance(context);

    // Registering this service runs EMDClientInitializer, which sets the agent client proxy and
    // HTTP connection timeout from configuration.
    ServiceUtil.initService(context, EMDClientInitializer.class.getName(), EMDClientInitializer.class.getName());

    ServiceUtil.initService(context, IntegrationManager.class.getName(),
      IntegrationManager.class.getName());
    IntegrationManager im = IntegrationManager.getInstance(context);

    // Stays 0 outside enterprise and embedded modes, so those modes always end up with the
    // valid-connection code.
    int connSrvcStatus = 0;
    m_log.info("Context Initialization : Start");

    ConnectionService cs = null;
    if(EMServletUtil.isEnterpriseMode(context) || EMServletUtil.isEmbeddedDBConsoleMode(context))
    {
      ServiceUtil.initService(context, LicenseManager.class.getName(), LicenseManager.class.getName());

      try
      {
          cs = new ConnectionService();
          // The service is stored in the context only if init succeeds; the value returned by
          // verifyRepository becomes the status, where 0 counts as valid.
          cs.init(context);
          ServiceUtil.setService(context, ConnectionService.class.getName(), cs);

          connSrvcStatus = cs.verifyRepository();
      }
      catch(Exception e)
      {
        // Any non-zero value makes the end of this method store the invalid-connection code.
        connSrvcStatus = 2;
        m_log.error("Exception message: " + e.getMessage(), e);
        // If the repository cannot be verified, fall back to the
        // "dbStandalone" console mode.
        cm.setProperty( "oracle.sysman.emSDK.svlt.ConsoleMode", "dbStandalone" );
      }
    }

    try
    {
      // A failure here is logged and startup goes on.
      EMRedirectFilter.initialize(cm);
    }
    catch(Exception e)
    {
      m_log.error("Exception message: " + e.getMessage(), e);
    }

    // if we have a proxy host name for http redirection set http.proxyHost system property
    String proxyHost = cm.getProperty("proxyHost");
    // These are JVM-wide system properties, so they affect every connection in the process that
    // honors the standard http.* proxy settings, not just this application.
    if (proxyHost != null)
    {
      String proxyPort = cm.getProperty("proxyPort");
      String dontProxyFor = cm.getProperty("dontProxyFor");
      Properties systemProps = System.getProperties();
      systemProps.put("http.proxyHost", proxyHost.trim());
      if (proxyPort != null)
      {
        systemProps.put("http.proxyPort", proxyPort.trim());
      }
      if (dontProxyFor != null)
      {
        // Converts the comma list into the pipe-separated form used by http.nonProxyHosts,
        // trimming each host; for example "a.com, b.com" becomes "a.com|b.com".
        StringTokenizer stok = new StringTokenizer(dontProxyFor, ",");
        StringBuffer sbuf = new StringBuffer();
        boolean firstTime = true;
        while (stok.hasMoreTokens())
        {
          String nextHost = stok.nextToken();
          if (!firstTime) {
            sbuf.append("|");
          }
          else {
            firstTime = false;
          }
          sbuf.append(nextHost.trim());
        }
        systemProps.put("http.nonProxyHosts", sbuf.toString());
      }
    }

    // Each entry's CLASS value names an Integration implementation, which is created reflectively
    // through its no-argument constructor and given the context; a missing class or any other
    // failure is logged and the loop moves on to the next entry.
    Properties[] props = cm.getConfigOfType(ConfigManager.INTEGRATION);
    for (int i = 0; i < props.length; i++)
    {
      String className = null;
      try
      {
        props[i].getProperty(ConfigManager.NAME);
        className = props[i].getProperty(ConfigManager.CLASS);
        Integration intg = (Integration) Class.forName(className).newInstance();
        intg.init(context);
      }
      catch (ClassNotFoundException ce)
      {
         m_log.error("Integration Class not found: " + className);
      }
      catch(NoClassDefFoundError nce)
      {
         m_log.error("Integration Class not found: " + className);
      }
      catch(Exception e)
      {
        m_log.error("Exception message: " + e.getMessage(), e);
      }
    }

    props = cm.getConfigOfType(ConfigManager.TARGET_HOMEPAGE_URL);
    // A null result skips the loop, so a missing section is allowed.
    for(int i=0; props != null && i < props.length; i++)
    {
      try
      {
          String targetType = props[i].getProperty(ConfigManager.TARGET_TYPE);
          String url = props[i].getProperty(ConfigManager.URL);
          String encodeCharacter = props[i].getProperty(ConfigManager.ENCODE_CHARACTER);
          // Each target type gets a generator built from its URL template. Character encoding is
          // switched off only when the entry says "false" in any case; other values, or no value
          // at all, leave it as URLGenerator sets it.
          URLGenerator ug = URLGenerator.create(url);
          if("false".equalsIgnoreCase(encodeCharacter))
            ug.setEncodeCharacter(false);
          im.setTargetURLGenerator(targetType, ug);
      }
      catch(Exception e)
      {
        m_log.error("Exception message: " + e.getMessage(), e);
      }
    }

    // This loop has no try block, so an exception thrown while adding a link propagates out of
    // contextInitialized.
    props = cm.getConfigOfType(ConfigManager.RELATED_LINK);
    for(int i=0; props != null && i < props.length; i++)
    {
      String pageType = props[i].getProperty(ConfigManager.PAGE_TYPE);
      String text = props[i].getProperty(ConfigManager.TEXT);
      String url = props[i].getProperty(ConfigManager.URL);
      String encodeCharacter = props[i].getProperty(ConfigManager.ENCODE_CHARACTER);
      Link link = new Link();
      link.setText(text);
      link.setDestination(url);
      if("false".equalsIgnoreCase(encodeCharacter))
      {
      }

      im.addRelatedLink(pageType, link);
    }

    // The reader comes from the factory and goes back to it in the finally block even when parsing
    // fails.
    ReaderFactory rdrFactory = ReaderFactory.instance();
    XMLReader rdr = null;

    try
    {
          rdr = rdrFactory.getReader();
          rdr.setContentHandler(new NavCfgHandler(context));

          // The path starts at the web application root; for example a root of /app/ gives
          // /app//WEB-INF/config/consoleConfig.xml. NavCfgHandler receives the parse events.
          String cfgFileName = context.getRealPath("/")
                                + File.separator
                                + "WEB-INF" + File.separator + "config"
                                + File.separator + "consoleConfig.xml";
          FileReader fr = new FileReader(cfgFileName);
          InputSource is = new InputSource(fr);

          rdr.parse(is);
          fr.close();
    }
    catch(Exception e)
    {
      m_log.error("Exception message: " + e.getMessage(), e);
    }
    finally
    {
      if (rdr != null)
        rdrFactory.returnReader(rdr);
    }

    // Started in every console mode.
    HealthMonitor.start();

    // In enterprise mode the heartbeat recorder and BadSQLEvaluation start; in embedded console
    // mode OmsServiceDriver starts instead. Both modes start the notification manager and set up
    // the handshake host and receivers.
    if( EMServletUtil.isEnterpriseMode(context) || EMServletUtil.isEmbeddedDBConsoleMode(context))
    {
      if( EMServletUtil.isEnterpriseMode(context) )
      {
        /* Start the OMS heartbeat recorder */
        OMSHeartbeatRecorder rec = new OMSHeartbeatRecorder();
        try
        {
          rec.init(context);
          rec.start();
        }
        catch(Exception e)
        {
          m_log.error("Could not initialize OMS heartbeat recorder", e);
          throw new RuntimeException("Could not initialize OMS heartbeat recorder: "+ e.toString());
        }
        // Registered only after a successful start.
        ServiceUtil.setService(context, OMSHeartbeatRecorder.class.getName(), rec);
      }
      else
      {
        // Create the OMS service driver
        if( m_log.isDebugEnabled() )
          m_log.debug( "create oms service driver" );

        // Obtained as a singleton and not registered as a service here.
        OmsServiceDriver driver = OmsServiceDriver.getInstance();

        try
        {
          driver.init(context);
          driver.start();
        }
        catch(Exception e)
        {
          m_log.error("Could not initialize OMS service driver", e);
          throw new RuntimeException("Could not initialize OMS service driver: "+ e.toString());
        }
      }

      /* Start the Notification Manager */
      NotificationMgr nm = new NotificationMgr();
      try
      {
        nm.init(context);
        nm.start();
      }
      catch(Exception e)
      {
        m_log.error("Could not initialize OMS Notification Manager", e);
        throw new RuntimeException("Could not initialize OMS Notification Manager: "+ e.toString());
      }
      // As with the recorder, it is registered only once it has started.
      ServiceUtil.setService(context, NotificationMgr.class.getName(), nm);

      /* Define the handshake host in EMDClient */
      EMDClient.setHandshakeHost(OMSHandshake.instance(context));

      /* Initialize FileTransferReceiver*/
      FxferRecv.init(context);

      /* Initialize JobReceiver*/
      JobReceiver.init(context);

      /* Init stuff for Bad SQL consoles */
      if( EMServletUtil.isEnterpriseMode(context) )
      {
        BadSQLEvaluation eval = new BadSQLEvaluation();
        try {
          // init the class
          eval.init(context);

          // Start the evaluation thread
          eval.start();
        }
        catch (Exception e)
        {
          m_log.error("Could not initialize BadSQLEvaluation", e);
          throw new RuntimeException("Could not initialize BadSQLEvaluation : "+ e.toString());
        }
      }
   } // Enterprise Mode

   if( EMServletUtil.isSingleNodeMode(context))
   {
     new UUID();
   }

   // Only an exact 0 counts as valid.
   if (connSrvcStatus == 0)
   {
      context.setAttribute(SERVLET_CTX_CORRECTLY_INITALIZED, CTX_INIT_COMPLETE_VALID_CONN_SRVC);
   }
   else
   {
      context.setAttribute(SERVLET_CTX_CORRECTLY_INITALIZED, CTX_INIT_COMPLETE_INVALID_CONN_SRVC);
   }

   // preload UI classes listed in the config directory
   String disableClassLoading = cm.getProperty("oracle.sysman.emSDK.svlt.disableClassLoading");
   // Preloading is skipped when the property is TRUE in any case, or when the ORACLE_HOME system
   // property is unset.
   if (disableClassLoading != null && disableClassLoading.equalsIgnoreCase("TRUE"))
   {
      m_log.debug("disableClassLoading set to true. Skip pre-loading of UI classes");
   }
   else
   {
      String classFile = null;
      String oh = System.getProperty("ORACLE_HOME");
      if (oh == null)
      {
         m_log.debug("Environment variable ORACLE_HOME is null. Skip pre-loading of UI classes");
      }
      else
      {
         String configDir = oh + File.separator + "sysman" + File.separator +
                                "config" + File.separator;
         // Only enterprise mode names a list file, so in other modes classFile stays null and
         // nothing is loaded. For example, ORACLE_HOME=/oh gives
         // /oh/sysman/config/gridcontrol_classes.lst.
         if(EMServletUtil.isEnterpriseMode(context))
         {
            classFile = "gridcontrol_classes.lst";
         }
         if (classFile != null)
         {
            loadClasses(configDir + classFile);
         }
      }
   }

   // Build the set of SDK helpsets into the XML config file

   if( !EMServletUtil.isEnterpriseMode(context) && !EMServletUtil.isEmbeddedDBConsoleMode(context) )
   {
     // Runs only in modes other than enterprise and embedded. An IOException is logged without
     // stopping startup.
     String webappPath = context.getRealPath("/");
     try
     {
        BuildMasterHelpSet mhs = new BuildMasterHelpSet(webappPath);
        mhs.writeHelpSetList();
    }
    catch(IOException e)
    {
       m_log.warn("Exception in building ohwconfig.xml");
       m_log.error(e, e);
    }
   }

   m_log.info("Done Successfully");
  }

  public void contextDestroyed(ServletContextEvent sce)
  {
    // Releases the services registered in this context, such as those set up in
    // contextInitialized.
    ServiceUtil.cleanupServices(sce.getServletContext());
  }

  /**
   * Treats each line of the file as a fully qualified class name and loads it with Class.forName,
   * which also runs its static initializers. A class that fails to load is logged at debug level
   * and skipped. A missing or unreadable file is logged and the method returns normally. The
   * reader is closed in finally, and the elapsed time is logged.
   */
  private void loadClasses(String fileName)
  {
     m_log.debug("Loading UI classes started.");
     long t1 = System.currentTimeMillis();
     BufferedReader br = null;

     try
     {
        br = new BufferedReader (new InputStreamReader (new FileInputStream(fileName)));
        String line = null;
        while ((line = br.readLine ()) != null)
        {
           try
           {
              Class.forName(line);
           }
           catch( Exception e )
           {
              // failed to load the class
              m_log.debug("Failed to load class " + line);
           }
        }
     }
     catch(FileNotFoundException e)
     {
        m_log.debug("Can't find file " + fileName);
     }
     catch(IOException e)
     {
        m_log.debug("Error reading file " + fileName);
     }
     finally
     {
        try
        {
           if (br != null)
           {
              br.close();
           }
        }
        catch(IOException e)
        {
           // ignore
        }
     }

     long t2 = System.currentTimeMillis();
     m_log.debug("Loading UI classes ended. Time taken (ms) = " + (t2-t1));
  }
}
