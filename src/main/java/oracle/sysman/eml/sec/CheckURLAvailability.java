package oracle.sysman.eml.sec;

import HTTPClient.CookieModule;
import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;
import HTTPClient.ModuleException;
import HTTPClient.ParseException;
import HTTPClient.ProtocolNotSuppException;
import HTTPClient.URI;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.util.jdk.HTTPProxyUtil;

import org.apache.log4j.Appender;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Category;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Layout;
import org.apache.log4j.PatternLayout;

/**
 * Class     : CheckURLAvailability
 * Responsibility: This class accepts a name of a HTTP, HTTPS URL and checks to see if the URL is available.
 */

public class CheckURLAvailability implements SecConstants
{
  private static final Category m_log = Category.getInstance(CheckURLAvailability.class);
  private static final int DEFAULT_TIMEOUT = 60000 ;
  private boolean m_isURLAvailable = false;
  private String m_urlName = null;
  
    /**
     * Constructor. 
     */
    public CheckURLAvailability(String a_urlName) 
    {
      m_urlName = a_urlName;
      String propertyFileName = (String)System.getProperties().get("propertiesFile");
      Properties prop = null;
      try
      {
        File propfile = new File(propertyFileName);
        FileInputStream fs = new FileInputStream(propfile);
        prop = new Properties();
        prop.load(fs);
        fs.close();
        }
      catch (IOException ioe)
      {
        m_log.error("caught error while reading " + propertyFileName + ioe.toString());
      }
      
      // If the properties file could not be read, prop is null here, and the later prop.get call
      // then throws NullPointerException, which none of the handlers below catch.
      HTTPProxyUtil proxyInfo = SecUtil.getProxyInfo(prop);
      
      // Set up the timeout on this connection to be 1 minute

      HTTPConnection conn = null; 
      HTTPResponse rsp = null;
      
      try
      {
        URI url = new URI(m_urlName);       
        String protocol = url.getScheme();
        String hostName = url.getHost();
        int portNum = url.getPort();
        String reqPath = url.getPath();
        URI newUrl;
        
        // Only http and https get a default port; for any other scheme the port stays -1 and goes
        // into the rebuilt URI as is.
        if (portNum == -1) 
        {
          if (protocol.equalsIgnoreCase("http"))
          {
            portNum = 80;
          }
          else if (protocol.equalsIgnoreCase("https")) 
          {
            portNum = 443;
          }
        }

        // The connection is built from scheme, host and port only; the path is sent separately in
        // the Get below.
        newUrl = new URI(protocol+"://"+hostName+":"+portNum);

        conn = new HTTPConnection(newUrl);
        conn.setAllowUserInteraction(false);
        CookieModule.setCookiePolicyHandler(null);
        conn.setTimeout(DEFAULT_TIMEOUT);
        HTTPProxyUtil.setProxyInfo(proxyInfo);
        
        // Add all the certificates of all the possible listeners to the trustPoint
        
        Certificate[] certList = getCertificateList((String)prop.get("emdRootCertLoc"));
        if (certList != null && certList.length > 0)
        {
          for (int i=0; i < certList.length; i++)
          {
            if (certList[i] != null) 
            {
              conn.addTrustPoint(certList[i]);
            }
          }
        }

        // do a simple Get on this request
        
        rsp = conn.Get(reqPath);
        
        // Any status of 300 or higher counts as unavailable, so redirects mark the URL down as
        // well.
        if (rsp.getStatusCode() >= 300) 
        {
          // error occured
          m_isURLAvailable = false;
          m_log.error("caught HTTP error "+rsp.getReasonLine());
          m_log.error(rsp.getText());
        }
        else
        {
          // everything is good and inform the client that this URL is truly available
          m_isURLAvailable = true;
        }
      }
      catch (InterruptedIOException iie)
      {
        // everything is bad and inform the client that this URL is really unavailable
      }
      catch (CertificateEncodingException cee)
      {
        m_log.error("caught CertificateEncodingException " + cee.toString());
      }
      catch (ProtocolNotSuppException pnse)
      {
        m_log.error("caught ProtocolNotSuppException  " + pnse.toString());
      }
      catch (ParseException pe)
      {
        m_log.error("caught ParseException " + pe.toString());
      }
      catch (ModuleException me)
      {
        m_log.error("caught ModuleException " + me.toString());
      }
      catch (IOException ioe)
      {
        // everything is bad and inform the client that this URL is really unavailable
      }
      finally
      {
        try
        {
          // Closes the response stream whatever the outcome; errors while closing are ignored so
          // they cannot replace the result.
          if(rsp != null && rsp.getInputStream() != null)
          {
            rsp.getInputStream().close();
          }
        }
        catch(IOException ioe)
        {
        }
        catch(ModuleException me)
        {
        }
      }
    }

    /**
     * This method returns the status of this run as an integer value.
     * An exit value of "0" indicates that the URL is available,
     * "1" indicates that it is not.
     */
    public int getStatus()
    {
      // The value doubles as the process exit code in main.
      return  (m_isURLAvailable ? 0 : 1);
    }


    /**
     * This method returns the output from this run, a message
     * that tells whether the URL is up or down.
     */
    public String getOutput()
    {
      return m_urlName + " is " + (m_isURLAvailable? "up" : "down");
    }
  
    /** Main method. */
    public static void main(String args[])
    {
      // Configure logger.
      Layout layout = new PatternLayout("%t %-5p %c %x - %m%n");
      Appender appender = new ConsoleAppender(layout);
      BasicConfigurator.configure(appender);

      int status = 1;

      // With no argument the status stays 1, so the process exits reporting the URL as
      // unavailable.
      if (args.length > 0)
      {
        CheckURLAvailability cua = new CheckURLAvailability(args[0]);
        
        m_log.debug(cua.getOutput());
        status = cua.getStatus();
      }
           
      System.exit(status);
      
    }
    

    /**
     * Reads all X.509 certificates stored in the given file.
     * If the file is not found, the error is logged and an empty array is returned.
     * @param a_certFileName name of the file where the certificates are stored
     * @return array of {@link java.security.cert.Certificate} read from the file
     * @throws IOException if there was a problem loading the certificate file
     */
    public static Certificate[] getCertificateList(String a_certFileName)
      throws IOException
    {
      CertificateFactory cf = null;
      byte[] bytes = null;
      FileInputStream fis = null;
      DataInputStream dis = null;
      ByteArrayInputStream bais = null;
      Certificate oneCert = null;
      Certificate[] retCertList = null;
      
      Vector certCollection = new Vector();
      

      try 
      {
        cf = CertificateFactory.getInstance("X.509");

        fis = new FileInputStream(a_certFileName);
        dis = new DataInputStream(fis);
        // Relies on available() returning the whole file size for a local file stream; the buffer
        // is sized from it once.
        bytes = new byte[dis.available()];
        dis.readFully(bytes);
        bais = new ByteArrayInputStream(bytes);

        // The file may hold several certificates back to back; parsing continues until every byte
        // is used.
        while (bais.available() > 0)
        {
          oneCert = cf.generateCertificate(bais);
          if (oneCert != null) 
          {
            certCollection.addElement(oneCert);
          }
        }
      }
      catch (FileNotFoundException fnfe)
      {
        m_log.error("caught FileNotFoundException " + fnfe.toString());
      }
      catch (CertificateException ce)
      {
        throw new IOException("caught CertificateException "+ce.toString());
      }
      finally
      {
        if(dis != null)
        {
          dis.close();
        }
        if(fis != null)
        {
          fis.close();
        }
      }

      // Always true, so a missing file yields an empty array rather than null.
      if (certCollection != null) 
      {
        retCertList = new Certificate[certCollection.size()];
        certCollection.copyInto(retCertList);
      }
      return retCertList;
    }
}
