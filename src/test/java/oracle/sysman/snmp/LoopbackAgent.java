/*
 * Runs an SNMP responder on an ephemeral loopback UDP port for the tests, answering requests from
 * an in-memory MIB held in a TreeMap sorted by OID. Values are added with put, which returns the
 * agent so calls can be chained, and getPort gives the port that clients should target. Each
 * request arrives through the handler given to the SnmpAsyncSession and is answered through that
 * same session. close ends the session before it closes the socket.
 */
package oracle.sysman.snmp;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * A small SNMPv1 agent on loopback for the tests (the SNMP agent is a host): it answers GET and
 * GETNEXT from a sorted MIB over an SnmpAsyncSession, with noSuchName for what it does not hold and
 * for a wrong community.
 */
public class LoopbackAgent
{
  public static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

  /**
   * Compares sub-ids as unsigned 32-bit values and then by length, so a prefix sorts first. For
   * example, .1.3 sorts before .1.3.6, and a sub-id of -1 (0xffffffff) sorts after 5.
   */
  private final TreeMap mib = new TreeMap(new Comparator()
  {
    public int compare(Object a, Object b)
    {
      int[] x = ((SnmpOid)a).getSubIds();
      int[] y = ((SnmpOid)b).getSubIds();
      for (int i = 0; i < x.length && i < y.length; i++)
        if (x[i] != y[i])
          return (x[i] & 0xffffffffL) < (y[i] & 0xffffffffL) ? -1 : 1;
      return x.length - y.length;
    }
  });
  private final DatagramSocket socket;
  private final SnmpAsyncSession session;

  public LoopbackAgent(String community) throws Exception
  {
    final String comm = community;
    socket = new DatagramSocket(0, LOOPBACK);
    session = new SnmpAsyncSession(socket, new SnmpMessageHandler()
    {
      public void handleSnmpMsg(InetAddress from, int port, int version, String community,
                                SnmpGenericPdu pdu)
      {
        SnmpPdu req = (SnmpPdu)pdu;
        SnmpPdu resp = new SnmpPdu(162, req.getRequestId());
        for (int i = 0; i < req.getVarBindLength(); i++)
        {
          SnmpOid oid = req.getVarBindAt(i).getOid();
          Map.Entry found = null;
          // Type 161 takes the first entry strictly after the requested OID, so asking for
          // .1.3.6.1.2.1.1.1.0 in the test MIB yields .1.3.6.1.2.1.1.3.0. Any other type needs an
          // exact key.
          if (req.getType() == 161)
          {
            Iterator it = mib.tailMap(oid, false).entrySet().iterator();
            found = it.hasNext() ? (Map.Entry)it.next() : null;
          }
          else if (mib.containsKey(oid))
            found = mib.ceilingEntry(oid);
          // A missing OID, or a community other than the one given to the constructor, turns the
          // whole reply into a NO_SUCH_NAME error. Its 1-based index points at the failing varbind
          // (2 when the second OID is missing), and the reply echoes every requested OID without
          // values.
          if (found == null || !comm.equals(community))
          {
            resp = new SnmpPdu(162, req.getRequestId(), SnmpPdu.NO_SUCH_NAME, i + 1);
            for (int j = 0; j < req.getVarBindLength(); j++)
              resp.addVar(req.getVarBindAt(j).getOid());
            break;
          }
          resp.addVar((SnmpOid)found.getKey(), (SnmpVar)found.getValue());
        }
        try
        {
          session.sendMessage(new SnmpMessage(version, community, resp), from, port);
        }
        catch (Exception e)
        {
          throw new RuntimeException(e);
        }
      }

      public void handleInvalidMsg(DatagramPacket packet)
      {
      }

      public void handleException(Exception e)
      {
      }

      public void handleClose()
      {
      }
    });
    session.listen();
  }

  public LoopbackAgent put(String oid, SnmpVar value)
  {
    mib.put(new SnmpOid(oid), value);
    return this;
  }

  public int getPort()
  {
    return socket.getLocalPort();
  }

  public void close()
  {
    session.close();
    socket.close();
  }
}
