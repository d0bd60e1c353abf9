/*
 * Builds a single SNMPv1 trap with vendor-specific generic type 6 and specific type 1. It attaches
 * the given name/value pairs as octet-string variables and sends the trap to the host and port
 * through an asynchronous session. sendTrap returns null on success; on a socket, host or I/O
 * failure it returns the localized message followed by the exception text.
 */
package oracle.sysman.emdrep.notification;

import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.snmp.SnmpAsyncSession;
import oracle.sysman.snmp.SnmpIpAddress;
import oracle.sysman.snmp.SnmpMessage;
import oracle.sysman.snmp.SnmpOString;
import oracle.sysman.snmp.SnmpOid;
import oracle.sysman.snmp.SnmpV1TrapPdu;

public class SNMPTrap
{
  static Class notifMsgClass;
  /**
   * names and vars are paired by index. The loop runs over names.length, so vars must be at least
   * as long. uptime is in hundredths of a second.
   */
  public static final String sendTrap(String snmpHost, int port, String community, int uptime, String[] names, String[] vars)
  {
    
    // The bundle is looked up on every call; only the Class object is cached.
    ResourceBundle nrb  = NLSUtil.getBundle((notifMsgClass == null? (notifMsgClass = loadClass("oracle.sysman.resources.NotifMsg")) : notifMsgClass).getName(), null);
    
    
    try 
    {
      // Enterprise OID is ".1.3.6.1.4.1.111.15.2"
      SnmpOid        oracleOid = new SnmpOid(".1.3.6.1.4.1.111.15.2");
      // Specific trap type is fixed as "1". Generic trap type is fixed
      // as "6", the value assigned to vendor-specific traps.
      //
      int            specificTrapType = 1;
      // The trap's origin address is the local host's. If it cannot be resolved,
      // UnknownHostException leads to the bad-host message.
      SnmpIpAddress  trapOrigin = new SnmpIpAddress(InetAddress.getLocalHost());
      new Date();

      // uptime field is number of 1/100s of seconds since this agent started
      //
      SnmpV1TrapPdu pdu = new SnmpV1TrapPdu(oracleOid, trapOrigin, 
                                            6,
                                            specificTrapType, uptime);

      for(int i=0; i< names.length; i++)
      {
        // A pair is skipped when either its name or its value is null. For example, names {"x",
        // "y"} with vars {null, "v"} sends only y.
        if (names[i] != null && vars[i] != null)
          pdu.addVar(new SnmpOid(names[i]), new SnmpOString(vars[i]));
      }

      SnmpMessage snmpMsg = new SnmpMessage(0  /* snmp version 1 */, 
                                            community, pdu);

      InetAddress address = InetAddress.getByName(snmpHost);

      SnmpAsyncSession sess = new SnmpAsyncSession(0);
      // Caps the outgoing message at 5*1024 = 5120 bytes.
      sess.setMaxOutSize(5*1024);
      sess.sendTrap(snmpMsg, address, port);
      return null;
    } 
    catch (SocketException e) 
    {
      // SocketException and UnknownHostException are subclasses of IOException, so they must be
      // caught before it to get their own messages.
      return new StringBuffer().append(nrb.getString("SNMP_SESSION_ERR")).append(e.getMessage()).toString();
    } 
    catch (UnknownHostException e) 
    {
      return new StringBuffer().append(nrb.getString("SNMP_BADHOST_ERR")).append(e.getMessage()).toString();
    } 
    catch (IOException e) 
    {
      // SNMP trap send failed.
      return new StringBuffer().append(nrb.getString("SNMP_TRAP_ERR")).append(e.getMessage()).toString();
    }
  }
  static Class loadClass(String className) {
    try{
      return Class.forName(className);
    }catch (ClassNotFoundException e){
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
