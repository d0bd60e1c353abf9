/*
 * Represents the SNMP NULL value, tag 5, whose encoding is only a header with a zero content
 * length.
 */
package oracle.sysman.snmp;

/**
 * Represents NULL SNMP value
 *
 */
public class SnmpNull implements SnmpVar
{
  public SnmpNull()
  {
    // Do nothing
  }

  public int length()
  {
    // One tag byte plus one length byte of zero.
    return 2;
  }

  public int getType()
  {
    return 5;
  }

  public String toString()
  {
    return "snmp_null";
  }

  public byte [] encode() throws SnmpFormatException
  {
    ASN1 asn = new ASN1();
    return asn.encodeHeader(5, 0);
  }

  public int encode(byte[] barr, int off) throws SnmpFormatException
  {
    ASN1 asn = new ASN1();
    return asn.encodeHeader(barr, off, 5, 0);
  }

  public int decode(byte[] barr, int off) throws SnmpFormatException
  {
    ASN1 asn = new ASN1();
    int contentLen = asn.decodeHeader(barr, off, 5);
    if (contentLen != 0)
    {
      // Null must have a zero length field
      throw new SnmpFormatException("SNMP indicated Null size does not match the real size");
    }
    // With no content, the bytes consumed equal the header size.
    return asn.getByteLen();
  }
}
