/*
 * A TCP bootstrap server thread that hands a stored IOR string to clients and ends on a shutdown
 * request from this machine. The constructor reads the port, and the host unless multi-NIC is
 * enabled, from system properties, binds the server socket and starts the thread itself, so a
 * built instance is already serving. run handles one connection at a time: it reads up to 20 bytes
 * as the request and either replies with the IOR or, on a local shutdown request, leaves the loop.
 * endService sends that request to the bound address and joins the thread, whose exit closes the
 * socket and calls the naming service's standAloneExit.
 */
package oracle.sysman.vxn;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VxnBootService extends Thread
{
  private static MessageBundle m_msgBundle =
                                  MessageBundle.getMessageBundle("Vxn");
  private String m_ior;
  private VxnNamingService m_ns;
  private int m_port;
  private ServerSocket m_serverSocket;
  private InetAddress bootAddress;
  
  public VxnBootService(String ior, VxnNamingService ns)
                throws VxnPortBoundException,
                       VxnBootstrapException
  {
    m_port = -1;
    m_serverSocket = null;  
    bootAddress = null;
      
    m_ior = ior;
    m_ns  = ns;
    String pValue;
    pValue = System.getProperty(VxnConst.BOOT_PORT_PROP);
    try
    {
      // Integer.parseInt also throws NumberFormatException on null, so a missing port property
      // ends in the same bootstrap exception as a malformed one.
      m_port = Integer.parseInt(pValue);
    }
    catch(NumberFormatException nfe)
    {
      throw new VxnBootstrapException(
                      m_msgBundle.getMessage("1001", false));
    }

    try
    {
      // When MULTI_NIC.ENABLED is "true" the socket listens on every address, and bootAddress is
      // the local host's address, which endService later connects to; otherwise only the host
      // property's address is bound, with a backlog of 50.
      if(Boolean.getBoolean("MULTI_NIC.ENABLED"))
      {
         m_serverSocket = new ServerSocket(m_port);
         bootAddress = InetAddress.getLocalHost();
      }
      else
      {
        pValue = System.getProperty(VxnConst.BOOT_HOST_PROP);
        bootAddress = InetAddress.getByName(pValue);
        m_serverSocket = new ServerSocket(m_port, 50, bootAddress);
      }
    }
    catch (BindException e)
    {
      // BindException is an IOException, so this catch must come before the general one; a port
      // already in use reports the port number, and any other failure, such as an unresolvable
      // host, becomes VxnBootstrapException.
      throw new VxnPortBoundException(
             m_msgBundle.getMessage("1002", false,
                        new Object[] { Integer.toString(m_port)}));
    }
    catch (Exception e)
    {
      throw new VxnBootstrapException(
                              m_msgBundle.getMessage("1003", false));
    }

    VxxtTRACE.out("Starting boot service on port " + m_port,  
           3);
    start();
  }
  // ------------------------------------------------------------

  public void run()
  {
    Socket s = null;
    byte [] replyBytes = null;

    byte [] inBytes = new byte[20];
    int inBytesLen = 0;

    boolean stopService = false;

    try
    {
      while (true)
      {
        BufferedOutputStream os = null;
        BufferedInputStream is = null;
        try
        {
          s = m_serverSocket.accept();

          os = new BufferedOutputStream(s.getOutputStream());
          is = new BufferedInputStream(s.getInputStream());
          // One read may return fewer bytes than were sent, or -1 at end of stream; Math.max turns
          // -1 into an empty message, which falls to the unrecognized branch.
          inBytesLen = is.read(inBytes, 0, 20);
          String inMsg = new String(inBytes, 0, Math.max(inBytesLen, 0));

          if(inMsg.equals(VxnConst.BOOT_OPER))
          {
             replyBytes = m_ior.getBytes();
             os.write(replyBytes, 0, replyBytes.length);
             os.flush();
          }
          // a shutdown only from an address of this host, as endService sends it
          else if(inMsg.equals(VxnConst.SHUTDOWN_OPER) && isThisHost(s.getInetAddress()))
          {
            stopService = true;
            break;
          }
          else
          {
             VxxtTRACE.out("Unrecognized bootstrap request.", 2);
          }
        }
        catch (IOException e)
        {
          VxxtTRACE.out("\nIO Exception", 2);
          VxxtTRACE.out(e);
          e.printStackTrace();
          // An I/O error skips only this connection; the finally below still closes its streams
          // and socket before the next accept.
          continue;
        }
        finally
        {
          try { if(os != null) { os.close(); os = null;} }catch(IOException e){}
          try { if(is != null) { is.close(); is = null;} }catch(IOException e){}
          try { if(s  != null) { s.close();  s = null; } }catch(IOException e){}
        }
      }
    }
    finally
    {
      // Reached after the shutdown break or an unchecked exception; the port is released before
      // standAloneExit runs.
      try { if(m_serverSocket != null) m_serverSocket.close(); }
      catch(IOException e) {}
     }
        if( stopService )
                m_ns.standAloneExit();
  }
  // -------------------------------------------------------------

  // an address of this machine: a loopback or wildcard address, or one of its interfaces'
  static boolean isThisHost(InetAddress a) throws IOException
  {
    // getByInetAddress returns null when no interface holds the address, so a remote peer yields
    // false.
    return a.isLoopbackAddress() || a.isAnyLocalAddress()
           || NetworkInterface.getByInetAddress(a) != null;
  }

  public void endService()
  {
    // After the thread has ended, a further call returns here and sends nothing.
    if(!isAlive()) return;

    Socket           socket = null;

    try
    {
      socket = new Socket(bootAddress, m_port);
      BufferedOutputStream os = new BufferedOutputStream(
                                             socket.getOutputStream());
      byte [] bytes = VxnConst.SHUTDOWN_OPER.getBytes();
      os.write(bytes, 0, bytes.length);
      os.flush();
    }
    catch(IOException e)
    {
      e.printStackTrace();
    }
    finally
    {
      try { if(socket != null) socket.close(); }catch(IOException e){}
    }

    try
    {
      // If the shutdown request never reached run, this join keeps waiting until the thread ends
      // some other way.
      this.join();
    }
    catch (InterruptedException e) {}
  }
}
