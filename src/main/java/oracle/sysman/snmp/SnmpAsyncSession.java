/*
 * Sends SNMP messages over a UDP socket and receives them on a daemon thread that hands each
 * decoded message to a SnmpMessageHandler. The socket comes from the caller or is opened here, and
 * close() closes it only when it was opened here. listen() starts run(), which loops on receive.
 * The receive timeout wakes the loop so it can re-check isRunning, which close() clears under the
 * same lock. Each datagram lands in the shared buffer and is decoded into a SnmpMessage, which is
 * passed on only if the decode used exactly the packet's bytes.
 */
package oracle.sysman.snmp;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public class SnmpAsyncSession
  implements Runnable
{

  private static final int UDP_MAX_SIZE = 1024;

  private static final int DEFAULT_TIMEOUT = 2000;

  private byte[] buffer = new byte[UDP_MAX_SIZE];

  private DatagramSocket dgSocket = null;

  private SnmpMessageHandler msgHandler = null;

  private Thread recvThrd = null;

  /**
   * True only when init opened the socket itself; close() closes the socket only then.
   */
  private boolean ownSocket = false;

  /**
   * Set by listen() and cleared by close(); run() reads it under the object lock to decide whether
   * to stop.
   */
  private boolean isRunning = false;

  /**
   * Upper bound on encoded message size in sendMessage; it starts at 484 and setMaxOutSize can
   * only raise it.
   */
  private int minOutSize = 484;


  public SnmpAsyncSession(DatagramSocket sock)
    throws SocketException
  {
    // Every constructor passes a timeout of 0, so init always applies DEFAULT_TIMEOUT, 2000 ms.
    init(0, 0, sock, null);
  }


  public SnmpAsyncSession(DatagramSocket sock, SnmpMessageHandler handler)
    throws SocketException
  {
    init(0, 0, sock, handler);
  }


  public SnmpAsyncSession(int locPort)
    throws SocketException
  {
    // A port of 0 or less makes init bind to any free local port.
    init(locPort, 0, null, null);
  }


  public SnmpAsyncSession(int locPort, SnmpMessageHandler handler)
    throws SocketException
  {
    init(locPort, 0, null, handler);
  }


  private void init(int locPort, int tout, DatagramSocket sock,
                    SnmpMessageHandler handler)
    throws SocketException
  {
    msgHandler = handler;
    if (sock != null)
      dgSocket = sock;
    else
    {
      ownSocket = true;
      if (locPort > 0)
        dgSocket = new DatagramSocket(locPort);
      else
        dgSocket = new DatagramSocket();
    }
    if (tout > 0)
      dgSocket.setSoTimeout(tout);
    else
      dgSocket.setSoTimeout(DEFAULT_TIMEOUT);
  }


  /**
   * Zero goes to the socket as is, which for DatagramSocket means receive blocks with no timeout.
   * On a caller-supplied socket, which close() leaves open, run() then notices a stop only when a
   * packet arrives. Negative values restore 2000 ms.
   */
  public synchronized void setTimeOut(int tout)
    throws SocketException
  {
    if (tout >= 0)
      dgSocket.setSoTimeout(tout);
    else
      dgSocket.setSoTimeout(DEFAULT_TIMEOUT);
  }


  /**
   * Values of 484 or below are ignored, e.g. 300 leaves the limit unchanged.
   */
  public synchronized void setMaxOutSize(int size)
  {
    if (size > 484)
      minOutSize = size;
  }


  public synchronized void setMaxInSize(int size)
  {
    // Any size under 484 yields a 484-byte buffer; a size equal to the current length keeps the
    // current buffer.
    if (size < 484)
      buffer = new byte[484];
    else if (size != buffer.length)
      buffer = new byte[size];
  }


  public synchronized void close()
  {
    // Closing an owned socket makes a blocked receive fail with SocketException, which run()
    // treats as a stop because isRunning is already false.
    isRunning = false;
    if ((dgSocket != null) && (ownSocket == true))
      dgSocket.close();
  }


  public synchronized void listen()
  {
    if (msgHandler == null)
      throw new NullPointerException("No Message Handler available");
    isRunning = true;
    // A thread is started only if none is alive. A second listen(), or one issued after close()
    // before the old thread has seen the flag, just sets isRunning and reuses that thread.
    if ((recvThrd == null) || (recvThrd.isAlive() == false))
    {
      recvThrd = new Thread(this);
      recvThrd.setName("SnmpAsyncSession");
      recvThrd.setDaemon(true);
      recvThrd.start();
    }
  }


  public void run()
  {
    try
    {
      for (;;)
      {
        // Checked once per loop, so after close() the handler gets handleClose before the next
        // receive.
        synchronized(this)
        {
          if (isRunning == false)
          {
            msgHandler.handleClose();
            break;
          }
        }
        // inDP, which handleInvalidMsg receives, shares the buffer that the next receive
        // overwrites.
        DatagramPacket inDP = new DatagramPacket(buffer, buffer.length);
        try
        {
          dgSocket.receive(inDP);
        }
        catch (InterruptedIOException iioe)
        {
          // A timeout: keep listening while running, otherwise report the close and stop.
          synchronized(this)
          {
            if (isRunning)
              continue;
          }
          msgHandler.handleClose();
          break;
        }
        catch (SocketException se)
        {
          // A socket error while still running is rethrown to the outer catch, which reports it
          // through handleException and ends the thread without calling handleClose.
          synchronized(this)
          {
            if (isRunning)
              throw se;
          }
          msgHandler.handleClose();
          break;
        }
        SnmpMessage inMsg = new SnmpMessage();
        int len = 0;
        try
        {
          len = inMsg.decode(buffer, inDP.getOffset());
        }
        catch(SnmpFormatException sfe)
        {
          msgHandler.handleInvalidMsg(inDP);
          continue;
        }
        // Rejects datagrams whose length differs from what the decode consumed, e.g. a 60-byte
        // packet holding a 58-byte message.
        if (len != inDP.getLength())
        {
          msgHandler.handleInvalidMsg(inDP);
          continue;
        }
        InetAddress fromAddr = inDP.getAddress();
        int fromPort = inDP.getPort();
        SnmpGenericPdu inPdu = inMsg.getPdu();
        int version = inMsg.getVersion();
        String community = inMsg.getCommunity();
        msgHandler.handleSnmpMsg(fromAddr, fromPort, version, community, inPdu);
      }
    }
    catch(Exception e)
    {
      msgHandler.handleException(e);
    }
  }


  public void sendTrap(SnmpMessage trapMsg, InetAddress host)
    throws SnmpFormatException, IOException
  {
    // Traps default to UDP port 162.
    sendTrap(trapMsg, host, 162);
  }


  public void sendTrap(SnmpMessage trapMsg, InetAddress host, int port)
    throws SnmpFormatException, IOException
  {
    SnmpGenericPdu pduOut = trapMsg.getPdu();
    // 164 = SNMPv1 Trap PDU, 167 = SNMPv2 Trap PDU
    if ((pduOut == null) || ((pduOut.getType() != 164) &&
                             (pduOut.getType() != 167)))
      throw new SnmpFormatException("PDU is not an SNMP Trap PDU");
    sendMessage(trapMsg, host, port);
  }


  public void sendMessage(SnmpMessage snmpMsg, InetAddress host)
    throws SnmpFormatException, IOException
  {
    // Messages default to UDP port 161.
    sendMessage(snmpMsg, host, 161);
  }


  public void sendMessage(SnmpMessage snmpMsg, InetAddress host, int port)
    throws SnmpFormatException, IOException
  {
    byte[] msgBuf = snmpMsg.encode();
    // With the default limit of 484, a message that encodes to 500 bytes fails here before
    // anything is sent.
    if (msgBuf.length > minOutSize)
      throw new SnmpFormatException("Message is too large for an SNMP packet");
    DatagramPacket outDP = new DatagramPacket(msgBuf, msgBuf.length, host, port);
    dgSocket.send(outDP);
  }


}
