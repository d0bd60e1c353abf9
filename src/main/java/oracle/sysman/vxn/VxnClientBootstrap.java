/*
 * Client side of the bootstrap exchange: finds the boot host and port, connects to the boot
 * service, sends the boot operation, reads the whole reply as an IOR string and narrows it through
 * an ORB to a NamingContext. Host and port come from applet parameters when an applet with a
 * context was given, otherwise from system properties, falling back to applet parameters if
 * reading properties is denied. The two-string overload skips that lookup. The network exchange is
 * tried up to five times before failing, and main repeats it against a fixed local address.
 */
package oracle.sysman.vxn;

import java.applet.Applet;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.Socket;

import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

public class VxnClientBootstrap
{
  private static MessageBundle m_msgBundle =
                                   MessageBundle.getMessageBundle("Vxn");

  /**
   * Size of each read chunk; the reply may be longer, since chunks are gathered until end of
   * stream.
   */
  private static int MAX_IOR_SIZE=1000;
  /**
   * Static and never reset, so once an applet is passed in, later no-argument calls keep reading
   * its parameters.
   */
  private static Applet m_applet = null;

  public static NamingContext getInitialNamingContext(Applet applet)
                throws VxnBadPortException,
                       VxnBadHostException,
                       VxnServiceNotFoundException,
                       VxnBootstrapException
  {
    m_applet = applet;
    return getInitialNamingContext();
  }

  public static NamingContext getInitialNamingContext()
                throws VxnBadPortException,
                       VxnBadHostException,
                       VxnServiceNotFoundException,
                       VxnBootstrapException
  {
    NamingContext nc = null;

    byte []  inBytes = new byte[20];
    byte [] outBytes = new byte[MAX_IOR_SIZE];

    String portProp = null;  
    String hostProp = null;
    String portStr  = null;
    String hostStr  = null;

    try
    {
      if(m_applet != null)
      {
        // An applet without a context cannot supply parameters, so system properties are used
        // instead.
        if(m_applet.getAppletContext() != null)
          hostProp = m_applet.getParameter(VxnConst.BOOT_HOST_PROP);
        else
          hostProp = System.getProperty(VxnConst.BOOT_HOST_PROP);
      }
      else
      {
        hostProp = System.getProperty(VxnConst.BOOT_HOST_PROP);
      }
      if(hostProp != null)
      {
        hostStr = hostProp;
      }
      else
      {
        // Not a SecurityException, so this leaves the method directly rather than reaching the
        // fallback below.
        throw new VxnBadHostException(
                             m_msgBundle.getMessage("1004", false));
      }
    }
    catch(SecurityException se)
    {
      // system properties not readable: fall back to the applet parameter
      if(m_applet == null)
      {
        // Without an applet there is no other source for the host.
        throw new VxnBootstrapException(
                             m_msgBundle.getMessage("1006", false));
      }
      // If the applet has no context, hostStr stays null and is passed on as is.
      if(m_applet.getAppletContext() != null)
        hostStr = m_applet.getParameter(VxnConst.BOOT_HOST_PROP);
    }

    try
    {
      if(m_applet != null)
      {
        if(m_applet.getAppletContext() != null)
        {
          portProp = m_applet.getParameter(VxnConst.BOOT_PORT_PROP);
        }
        else
        {
          portProp = System.getProperty(VxnConst.BOOT_PORT_PROP);
        }
      }
      else
      {
        portProp = System.getProperty(VxnConst.BOOT_PORT_PROP);          
      }

      if(portProp != null)
      {
        portStr = portProp;
      }
      else
      {
        throw new VxnBadPortException(
                            m_msgBundle.getMessage("1001", false));
      }
    }
    catch(SecurityException se)
    {
      if(m_applet == null)
      {
        // Same rule as for the host: with no applet the port cannot be found.
        throw new VxnBootstrapException(
                             m_msgBundle.getMessage("1006", false));
      }
      if(m_applet.getAppletContext() != null)
        portStr = m_applet.getParameter(VxnConst.BOOT_PORT_PROP);
    }

    VxxtTRACE.out("Reading Properties: "
                  +VxnConst.BOOT_HOST_PROP+" = "+hostStr+" "
                  +VxnConst.BOOT_PORT_PROP+" = "+portStr,
                  3);

    nc =  _getInitialNamingContext(hostStr, portStr);        
    return nc; 
  }

  public static NamingContext getInitialNamingContext(String host,
                                                      String port)
                throws VxnBadPortException,
                       VxnBadHostException,
                       VxnServiceNotFoundException,
                       VxnBootstrapException
   {
     return _getInitialNamingContext(host, port);
   }


  private static NamingContext _getInitialNamingContext(String host,
                                                        String port)
                throws VxnBadPortException,
                       VxnBadHostException,
                       VxnServiceNotFoundException,
                       VxnBootstrapException
  {
    int max_try=5;
    boolean    connected = false;
    NamingContext nc = null;
    ORB orb = null;
    byte []  inBytes = new byte[20];
    byte [] outBytes = new byte[MAX_IOR_SIZE];
    Socket               s = null;
    BufferedOutputStream os = null;
    BufferedInputStream  is = null;
    // Stops after the first success or after max_try attempts; each attempt opens a fresh socket.
    for (int i=0;i<max_try && connected == false;i++)
    { 
      try
      {
        if("".equals(host))
        {
  	  throw new VxnBadHostException(
                            m_msgBundle.getMessage("1000", false));
        }
        int portNo = -1;
        try
        {
           // Parsed inside the loop, so a bad port is handled by the catch blocks below like any
           // other failure.
           portNo = Integer.parseInt(port);
        }
        catch(NumberFormatException nfe)
        {
           throw new VxnBadPortException(
                            m_msgBundle.getMessage("1001", false));
        }

        VxxtTRACE.out("Opening bootstrap socket on host "+host+
                " and port "+portNo+ " attempt: "+i,
                2);


        s = new Socket(host,  portNo);

        VxxtTRACE.out("Opened bootstrap socket on host "+host+
                " and port "+portNo,
                2);

        os = new BufferedOutputStream(s.getOutputStream());
        is = new BufferedInputStream(s.getInputStream());

        byte [] bytes = VxnConst.BOOT_OPER.getBytes();

        os.write(bytes, 0, bytes.length);
        os.flush();

        ByteArrayOutputStream iorBuf = new ByteArrayOutputStream();
        int len;
        // Reads until the service closes the connection, so the IOR length is not capped by
        // MAX_IOR_SIZE.
        while((len = is.read(outBytes, 0, MAX_IOR_SIZE)) != -1)
        {
          iorBuf.write(outBytes, 0, len);
        }
        // Decoded with the platform default charset, as the service encodes it with getBytes.
        String ior = iorBuf.toString();

        orb = InitORBHelper.initORB();
        // narrow checks that the object from the IOR string is a NamingContext before returning it
        // typed.
        nc = NamingContextHelper.narrow(orb.string_to_object(ior));
        connected = true;
      }
      catch(ConnectException e)
      {
        VxxtTRACE.out(e);
        // Refused connections are retried; with max_try 5, attempts run i = 0 to 4 and only a
        // refusal at i = 4 throws VxnServiceNotFoundException.
        if (i == max_try-1 ) 
               throw new VxnServiceNotFoundException(
                             m_msgBundle.getMessage("1007", false));
      }
      catch (Exception e)
      {
        // Every other failure, including the bad host and port exceptions thrown above, is logged
        // and retried, and on the last attempt rethrown as VxnBootstrapException carrying only the
        // original message.
        VxxtTRACE.out(e);
        if ( i == max_try-1 ) { 
        throw new VxnBootstrapException(e.getMessage());
        }
      }
      finally
      {
        // Streams and socket are closed and nulled after every attempt, successful or not, so the
        // next attempt starts clean.
        try
        {
          if(os != null)
          {
            os.close();
            os = null;
          }
        }
        catch(IOException e) {}

        try
        {
          if(is != null)
          {
            is.close();
            is = null;
          }
        }
        catch(IOException e) {}

        try
        {
          if(s  != null)
          {
            s.close();
            s = null;
          }
        }
        catch(IOException e) {}
      }
    }
        // Reached only after a successful attempt, since a failure on the last attempt always
        // throws.
        return nc;
  }

  public static void main(String [] args)
  {
    // Two lookups by default; a non-numeric argument also falls back to two.
    int connects = 2;

    System.out.println(args.length);

    if(args.length == 1)
    {
      try
      {
        connects = Integer.parseInt(args[0]);
      }
      catch(Exception e)
      {
        e.printStackTrace();
        connects = 2;
      }
    }
    else if(args.length > 1)
    {
      System.out.println("Usage: VxnClientBootstrap [no of connects]");
      System.exit(1);
    }

    for(int i = 0; i < connects; ++i)
    {
      try
      {
        // Fixed host and port, bypassing the applet and property lookup.
        System.out.println(getInitialNamingContext("localhost", "7771"));
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
    }
  }
}
