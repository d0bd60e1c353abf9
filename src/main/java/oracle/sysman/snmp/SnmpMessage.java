/*
 * Builds and parses the outer SNMP message. encode writes the version and community, appends the
 * PDU's own encoding and wraps the whole in a SEQUENCE header. decode reads the same parts back
 * and picks the PDU class from the tag. It replaces the three fields only after every part has
 * decoded.
 */
package oracle.sysman.snmp;

/**
 * An SNMPv1/v2c message: SEQUENCE { version INTEGER, community OCTET STRING, PDU }.
 * Version 0 is SNMPv1, 1 is SNMPv2c.
 */
public class SnmpMessage
{
  /**
   * Starts at 0, so a message built with the no-argument constructor reports SNMPv1 until decode
   * or the other constructor sets the version.
   */
  private SnmpInt version = new SnmpInt(0);
  private SnmpOString community = null;
  private SnmpGenericPdu pdu = null;

  private static final String DECODE_ERROR = "Cannot decode SNMP message";

  public SnmpMessage()
  {
  }

  public SnmpMessage(int ver, String comm, SnmpGenericPdu p)
  {
    version.setInt(ver);
    community = new SnmpOString(comm);
    pdu = p;
  }

  public int getVersion()
  {
    return version.getInt();
  }

  public String getCommunity()
  {
    return (community == null) ? null : community.toString();
  }

  public SnmpGenericPdu getPdu()
  {
    return pdu;
  }

  public byte[] encode()
    throws SnmpFormatException
  {
    if (community == null || pdu == null)
      throw new SnmpFormatException("SNMP message is not initialized properly");
    byte[] pduArr = pdu.encode();
    // length() gives the most bytes each value may take, so tmpArr can be longer than needed.
    // nbytes is then recounted from what each encode actually writes, and only that many bytes are
    // copied below.
    int nbytes = version.length() + community.length() + pduArr.length;
    byte[] tmpArr = new byte[nbytes];
    nbytes = version.encode(tmpArr, 0);
    nbytes += community.encode(tmpArr, nbytes);
    System.arraycopy(pduArr, 0, tmpArr, nbytes, pduArr.length);
    nbytes += pduArr.length;

    ASN1 asn = new ASN1();
    // 48 is the ASN.1 SEQUENCE tag
    byte[] headerArr = asn.encodeHeader(48, nbytes);
    // For 300 content bytes the header is 4 bytes (0x30, 0x82, 0x01, 0x2C), so resArr holds 304
    // bytes.
    byte[] resArr = new byte[headerArr.length + nbytes];
    System.arraycopy(headerArr, 0, resArr, 0, headerArr.length);
    System.arraycopy(tmpArr, 0, resArr, headerArr.length, nbytes);
    return resArr;
  }

  /**
   * Decodes the message at off and returns the number of bytes read. A v1 trap PDU (164) becomes
   * an SnmpV1TrapPdu, any other PDU an SnmpPdu.
   */
  public int decode(byte[] barr, int off)
    throws SnmpFormatException
  {
    ASN1 asn = new ASN1();
    int contentLen = asn.decodeHeader(barr, off, 48);
    int headerLen = asn.getByteLen();
    if (off + headerLen + contentLen > barr.length)
      throw new SnmpFormatException(DECODE_ERROR);
    int nbytes = headerLen;
    SnmpInt ver = new SnmpInt();
    nbytes += ver.decode(barr, off + nbytes);
    SnmpOString comm = new SnmpOString();
    nbytes += comm.decode(barr, off + nbytes);
    // Only peeks at the PDU tag; nbytes does not advance until the PDU itself decodes.
    int type = asn.decodeHeader(barr, off + nbytes);
    SnmpGenericPdu p;
    if (type == 164)
      p = new SnmpV1TrapPdu();
    else if (ASN1.isPdu(type))
      p = new SnmpPdu(type);
    else
      throw new SnmpFormatException(DECODE_ERROR);
    nbytes += p.decode(barr, off + nbytes);
    // The version, community and PDU must fill the SEQUENCE exactly, so extra or missing bytes
    // make the decode fail.
    if (nbytes - headerLen != contentLen)
      throw new SnmpFormatException(DECODE_ERROR);
    // The fields change only here, so a decode that throws leaves the previous message intact.
    version = ver;
    community = comm;
    pdu = p;
    return nbytes;
  }

  public String toString()
  {
    String endl = System.getProperty("line.separator");
    return "SNMP version: " + version + endl + "Community: " + getCommunity() + endl +
           ((pdu == null) ? "" : pdu.toString());
  }
}
