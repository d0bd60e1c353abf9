/*
 * Stores a four-byte IPv4 address as an SNMP octet string with its tag forced to 64. It formats
 * the bytes as dotted decimal and converts them to and from InetAddress.
 */
package oracle.sysman.snmp;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Class that represents the SNMP IP address
 *
 */
public class SnmpIpAddress extends SnmpOString
{

  public SnmpIpAddress()
  {
    super();
    super.setType(64);
  }

  public SnmpIpAddress(String strIp)
  {
    super(strIp);
    super.setType(64);
  }

  public SnmpIpAddress(InetAddress inetIp) throws SnmpFormatException
  {
    super(inetIp.getAddress());
    super.setType(64);
  }

  public SnmpIpAddress(byte[] rawIp) throws SnmpFormatException
  {
    super(rawIp);
    super.setType(64);
    // The superclass stores the bytes before this size check, so only arrays of exactly four bytes
    // produce an object.
    if (rawIp.length != this.SNMP_IP_SIZE)
    {
      throw new SnmpFormatException("Invalid SNMP IP address");
    }
  }

  public int length()
  {
    // Tag and length bytes plus the four address bytes.
    return 2 + this.SNMP_IP_SIZE;
  }

  public int getType()
  {
    return 64;
  }

  public String toString()
  {
    byte [] snmpIp = super.getBytes();
    if (snmpIp == null)
    {
      return "-1";
    }
    // Separate by '.'
    String retStr = "" + (snmpIp[0] & 0xff);
    for(int i = 1; i < snmpIp.length; i++)
    {
      retStr += "." + (snmpIp[i] & 0xff);
    }

    return retStr;
  }

  public InetAddress getInetAddress() throws UnknownHostException, SnmpFormatException
  {
    return this.fromBytes(super.getBytes());
  }

  protected void setInetAddress(InetAddress ip) throws SnmpFormatException
  {
    if (ip == null)
    {
      throw new SnmpFormatException("Invalid SNMP IP address");
    }
    super.setBytes(ip.getAddress());
  }

  private InetAddress fromBytes(byte[] rawIp) throws UnknownHostException
  {
    String tmpStr = "";
    for(int i = 0; i < rawIp.length; i++)
    {
      if (i > 0)
      {
        tmpStr += ".";
      }
      tmpStr += (rawIp[i] & 0xff);
    }
    // A dotted numeric literal is parsed directly by getByName, not looked up by name.
    return InetAddress.getByName(tmpStr);
  }

  private static final int SNMP_IP_SIZE = 4;
}
