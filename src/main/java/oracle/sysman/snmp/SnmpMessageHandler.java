package oracle.sysman.snmp;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * Receives what an SnmpAsyncSession's listening thread reads.
 */
public interface SnmpMessageHandler
{
  /**
   * A message that decoded, with its sender, version, community and PDU.
   */
  public void handleSnmpMsg(InetAddress fromAddr, int fromPort, int version,
                            String community, SnmpGenericPdu pdu);

  /**
   * A datagram that is no SNMP message.
   */
  public void handleInvalidMsg(DatagramPacket packet);

  /**
   * The listening thread stops on this error.
   */
  public void handleException(Exception e);

  /**
   * The listening thread ends after the session was closed.
   */
  public void handleClose();
}
