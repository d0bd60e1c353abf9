package oracle.sysman.snmp;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

/**
 * A synchronous SNMP client for one agent: each get or getNext sends one request and waits for the
 * response with the same request ID, resending on timeout as many times as the retries allow.
 * After each call getErrorStatus and getErrorIndex tell how it went; an error status of -1 means
 * the agent did not answer.
 */
public class SnmpSession
{
  private static final int DEFAULT_PORT = 161;
  private static final int DEFAULT_TIMEOUT = 2000;
  /**
   * 484 is the smallest message size SNMP requires agents to accept. Both the in and out sizes are
   * kept at or above it.
   */
  private static final int MIN_SIZE = 484;

  private InetAddress host;
  private int port;
  private String community;
  private int retries;
  private DatagramSocket dgSocket;
  private byte[] buffer = new byte[MIN_SIZE];
  private int maxOutSize = MIN_SIZE;
  /**
   * Seeded from the clock. The 30-bit mask keeps the start well below the 31-bit bound of
   * nextRequestId.
   */
  private int requestId = (int)(System.currentTimeMillis() & 0x3fffffff);
  private int errorStatus = -1;
  private int errorIndex = 0;

  /**
   * @param host      the agent
   * @param port      the agent's port; 0 or less means 161
   * @param locPort   the local port; 0 or less lets the system choose
   * @param timeout   milliseconds to wait for each answer; 0 or less means 2000
   * @param retries   how many times a request is sent again after a timeout
   * @param community the community string of the requests
   */
  public SnmpSession(InetAddress host, int port, int locPort, int timeout,
                     int retries, String community)
    throws SocketException
  {
    this.host = host;
    this.port = (port > 0) ? port : DEFAULT_PORT;
    // Negative retries count as 0, and the request is still sent once.
    this.retries = (retries > 0) ? retries : 0;
    this.community = community;
    dgSocket = (locPort > 0) ? new DatagramSocket(locPort) : new DatagramSocket();
    dgSocket.setSoTimeout((timeout > 0) ? timeout : DEFAULT_TIMEOUT);
  }

  /**
   * Sizes below 484 are raised to 484.
   */
  public synchronized void setMaxInSize(int size)
  {
    buffer = new byte[(size < MIN_SIZE) ? MIN_SIZE : size];
  }

  public synchronized void setMaxOutSize(int size)
  {
    maxOutSize = (size < MIN_SIZE) ? MIN_SIZE : size;
  }

  public synchronized void setTimeOut(int tout)
    throws SocketException
  {
    dgSocket.setSoTimeout((tout > 0) ? tout : DEFAULT_TIMEOUT);
  }

  public int getErrorStatus()
  {
    return errorStatus;
  }

  /**
   * The 1-based position of the variable the error is about, 0 when none.
   */
  public int getErrorIndex()
  {
    return errorIndex;
  }

  public synchronized void close()
  {
    dgSocket.close();
  }

  /**
   * Gets the values of the OIDs in one GetRequest.
   *
   * @param version 0 for SNMPv1, 1 for SNMPv2c
   * @return the values in the order of the OIDs, or null if the agent gave none or answered with
   *         an error
   */
  public synchronized SnmpVar[] get(SnmpOid[] oids, int version)
    throws IOException
  {
    SnmpPdu resp = request(160, oids, version);
    if (resp == null)
      return null;
    SnmpVar[] vars = new SnmpVar[resp.getVarBindLength()];
    for (int i = 0; i < vars.length; i++)
      vars[i] = resp.getVarBindAt(i).getVar();
    return vars;
  }

  /**
   * Gets the variables that follow the OIDs in one GetNextRequest.
   *
   * @return the bindings in the order of the OIDs, or null if the agent gave none or answered
   *         with an error
   */
  public synchronized SnmpVarBind[] getNext(SnmpOid[] oids, int version)
    throws IOException
  {
    SnmpPdu resp = request(161, oids, version);
    if (resp == null)
      return null;
    SnmpVarBind[] binds = new SnmpVarBind[resp.getVarBindLength()];
    for (int i = 0; i < binds.length; i++)
      binds[i] = resp.getVarBindAt(i);
    return binds;
  }

  private SnmpPdu request(int type, SnmpOid[] oids, int version)
    throws IOException
  {
    // Reset before sending, so a call that gets no answer reports -1 and index 0.
    errorStatus = -1;
    errorIndex = 0;
    int rid = nextRequestId();
    SnmpPdu req = new SnmpPdu(type, rid);
    for (int i = 0; i < oids.length; i++)
      req.addVar(oids[i]);
    // The request is encoded once and resent unchanged, with the same request ID, on every retry.
    byte[] out = new SnmpMessage(version, community, req).encode();
    // Checked before any send. SnmpFormatException is unchecked and is not an IOException.
    if (out.length > maxOutSize)
      throw new SnmpFormatException("Message is too large for an SNMP packet");
    DatagramPacket outDP = new DatagramPacket(out, out.length, host, port);

    // Example: retries 2 gives up to 3 sends, each waiting one timeout.
    for (int attempt = 0; attempt <= retries; attempt++)
    {
      dgSocket.send(outDP);
      SnmpPdu resp = receive(rid);
      if (resp != null)
      {
        errorStatus = resp.getErrorStatus();
        errorIndex = resp.getErrorIndex();
        // An answer with an error status still ends the retries. The caller sees null and reads
        // getErrorStatus.
        return (errorStatus == SnmpPdu.NO_ERROR) ? resp : null;
      }
    }
    return null;
  }

  /**
   * Waits for the response to rid; datagrams that are no such response are dropped. Returns null
   * on timeout.
   */
  private SnmpPdu receive(int rid)
    throws IOException
  {
    for (;;)
    {
      // A new packet each time, since a receive shrinks the packet's length to the datagram it
      // got.
      DatagramPacket inDP = new DatagramPacket(buffer, buffer.length);
      try
      {
        dgSocket.receive(inDP);
      }
      catch (InterruptedIOException timeout)
      {
        // A socket timeout is an InterruptedIOException. It ends this attempt only.
        return null;
      }
      SnmpMessage msg = new SnmpMessage();
      try
      {
        // A datagram with bytes after the message is dropped, like a malformed one.
        if (msg.decode(buffer, inDP.getOffset()) != inDP.getLength())
          continue;
      }
      catch (SnmpFormatException | ArrayIndexOutOfBoundsException e)
      {
        // A truncated datagram can make decoding run past its end. Both kinds of failure drop the
        // datagram and keep waiting, and each dropped datagram starts a new full wait.
        continue;
      }
      SnmpGenericPdu pdu = msg.getPdu();
      // 162 is GetResponse. Answers to earlier, timed-out requests carry other IDs and are
      // dropped.
      if (pdu instanceof SnmpPdu && pdu.getType() == 162 &&
          ((SnmpPdu)pdu).getRequestId() == rid)
        return (SnmpPdu)pdu;
    }
  }

  private int nextRequestId()
  {
    // The mask keeps the ID non-negative, so after 0x7fffffff it wraps to 0.
    requestId = (requestId + 1) & 0x7fffffff;
    return requestId;
  }
}
