/*
 * Queries a LoopbackAgent through SnmpSession for GET, GETNEXT, error and timeout cases, and
 * receives a v1 trap sent by SNMPTrap on a second loopback SnmpAsyncSession. startAgent builds a
 * fresh agent holding three values before each test. stop closes the client that open stored, and
 * then the agent.
 */
package oracle.sysman.snmp;

import static org.junit.Assert.*;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emdrep.notification.SNMPTrap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * An SNMP agent on loopback (an SnmpAsyncSession answering from a small MIB) queried by
 * SnmpSession, and a v1 trap sent through SnmpAsyncSession.
 */
public class SnmpSessionTest
{
  private static final InetAddress LOOPBACK = LoopbackAgent.LOOPBACK;
  private LoopbackAgent agent;
  private SnmpSession client;

  @Before
  public void startAgent() throws Exception
  {
    agent = new LoopbackAgent("public")
      .put(".1.3.6.1.2.1.1.1.0", new SnmpOString("test agent"))
      .put(".1.3.6.1.2.1.1.3.0", new SnmpTimeticks(4294967295L))
      .put(".1.3.6.1.2.1.2.1.0", new SnmpInt(-200));
  }

  @After
  public void stop()
  {
    if (client != null)
      client.close();
    agent.close();
  }

  /**
   * Keeps the session in the field so stop closes it even when an assertion fails.
   */
  private SnmpSession open(String community, int port) throws Exception
  {
    client = new SnmpSession(LOOPBACK, port, 0, 2000, 0, community);
    return client;
  }

  @Test
  public void getReturnsTheAgentsValuesInOrder() throws Exception
  {
    // Values come back in request order, not MIB order: the first OID asked for sorts last in the
    // MIB, yet its value, -200, comes back first.
    SnmpVar[] vars = open("public", agent.getPort()).get(new SnmpOid[] {
      new SnmpOid(".1.3.6.1.2.1.2.1.0"), new SnmpOid(".1.3.6.1.2.1.1.1.0"),
      new SnmpOid(".1.3.6.1.2.1.1.3.0") }, 0);
    assertNotNull(vars);
    assertEquals("-200", vars[0].toString());
    assertEquals("test agent", vars[1].toString());
    assertEquals(67, vars[2].getType());
    // 4294967295 is 2^32-1, so the timeticks value must come back unsigned rather than as -1.
    assertEquals("4294967295", vars[2].toString());
    assertEquals(SnmpPdu.NO_ERROR, client.getErrorStatus());

    SnmpVarBind[] next = client.getNext(new SnmpOid[] { new SnmpOid(".1.3.6.1.2.1.1.1.0") }, 0);
    assertEquals(".1.3.6.1.2.1.1.3.0", next[0].getOid().toString());
  }

  @Test
  public void anErrorResponseGivesNullWithItsStatusAndIndex() throws Exception
  {
    SnmpSession s = open("public", agent.getPort());
    // The second OID is not in the MIB, so the agent answers NO_SUCH_NAME with index 2 and get
    // returns null instead of partial values.
    assertNull(s.get(new SnmpOid[] { new SnmpOid(".1.3.6.1.2.1.1.1.0"),
                                     new SnmpOid(".1.3.6.1.9.9") }, 0));
    assertEquals(SnmpPdu.NO_SUCH_NAME, s.getErrorStatus());
    assertEquals(2, s.getErrorIndex());
  }

  @Test
  public void noAnswerGivesNullWithStatusMinusOne() throws Exception
  {
    // This socket is bound but never read or answered, so the request can only time out; the 300
    // ms timeout keeps the test short.
    DatagramSocket silent = new DatagramSocket(0, LOOPBACK);
    try
    {
      SnmpSession s = open("public", silent.getLocalPort());
      s.setTimeOut(300);
      assertNull(s.getNext(new SnmpOid[] { new SnmpOid(".1.3") }, 0));
      assertEquals(-1, s.getErrorStatus());
    }
    finally
    {
      silent.close();
    }
  }

  @Test
  public void theNotificationTrapArrivesWithItsEnterpriseAndVariables() throws Exception
  {
    // The queue holds two items: the handler adds the community and then the PDU. The test polls
    // them in that order, each with a five-second limit, so a lost trap fails the test instead of
    // hanging it.
    final BlockingQueue got = new ArrayBlockingQueue(2);
    DatagramSocket receiverSocket = new DatagramSocket(0, LOOPBACK);
    SnmpAsyncSession receiver = new SnmpAsyncSession(receiverSocket, new Handler()
    {
      public void handleSnmpMsg(InetAddress from, int port, int version, String community,
                                SnmpGenericPdu pdu)
      {
        got.add(community);
        got.add(pdu);
      }
    });
    receiver.listen();
    try
    {
      StringBuffer longText = new StringBuffer();
      // Builds 300 letters cycling from a to z, a value longer than 255 characters that the
      // assertion below expects back unchanged.
      for (int i = 0; i < 300; i++)
        longText.append((char)('a' + i % 26));
      // The null OID and its value "skipped" are left out, so the trap carries two variables. The
      // test expects sendTrap to return null.
      assertNull(SNMPTrap.sendTrap(LOOPBACK.getHostAddress(), receiverSocket.getLocalPort(), "private",
        12345, new String[] { ".1.3.6.1.4.1.111.15.3.1.1.2.1", null, ".1.3.6.1.4.1.111.15.3.1.1.3.1" },
        new String[] { longText.toString(), "skipped", "Critical" }));

      assertEquals("private", got.poll(5, TimeUnit.SECONDS));
      SnmpV1TrapPdu trap = (SnmpV1TrapPdu)got.poll(5, TimeUnit.SECONDS);
      assertEquals(".1.3.6.1.4.1.111.15.2", trap.getEnterprise().toString());
      assertEquals(6, trap.getTrapType());
      assertEquals(1, trap.getSpecificTrapType());
      assertEquals(12345, trap.getUpTime());
      assertEquals(2, trap.getVarBindLength());
      assertEquals(longText.toString(), trap.getVarBindAt(0).getVar().toString());
      assertEquals(".1.3.6.1.4.1.111.15.3.1.1.3.1", trap.getVarBindAt(1).getOid().toString());
    }
    finally
    {
      receiver.close();
      receiverSocket.close();
    }
  }

  /**
   * Supplies empty invalid-message, exception and close callbacks, so a receiver only has to
   * implement handleSnmpMsg.
   */
  private abstract static class Handler implements SnmpMessageHandler
  {
    public void handleInvalidMsg(DatagramPacket packet)
    {
    }

    public void handleException(Exception e)
    {
    }

    public void handleClose()
    {
    }
  }
}
