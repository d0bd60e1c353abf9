/*
 * Holds an SNMP BIT STRING as raw bytes plus a count of unused trailing bits in the last byte,
 * from 0 to 7. Encoding writes a primitive header with tag 3 and a content length of the data
 * bytes plus one, then the unused-bits byte, then the data. Decoding reverses this and rejects the
 * constructed form, tag 35.
 */
package oracle.sysman.snmp;

public class SnmpBString
  implements SnmpVar
{

  private static final int SNMP_COMPND_BIT_STRING = 35;

  private byte[] snmpBStr = null;

  private int unused = 0;


  private static final String DECODE_ERROR = "Cannot decode SNMP bit string";


  public SnmpBString()
  {
  }


  /**
   * Keeps the caller's array itself, so later changes to it show up in this value; unsd outside 0
   * to 7 is rejected.
   */
  public SnmpBString(byte[] bits, int unsd)
    throws SnmpFormatException
  {
    snmpBStr = bits;
    if ((unsd > 7) || (unsd < 0))
      throw new SnmpFormatException("Invalid \"unused bits\" value");
    unused = unsd;
  }


  public int length()
  {
    if (snmpBStr == null)
      return 0;
    // Data bytes plus six, e.g. 16 for 10 bytes; 0 while unset.
    return (snmpBStr.length+2+4);
  }


  // 3 = ASN.1 BIT STRING tag
  public int getType()
  {
    return 3;
  }


  public byte[] getBytes()
  {
    return snmpBStr;
  }


  public int getUnused()
  {
    return unused;
  }


  public String toString()
  {
    if (snmpBStr == null)
      return "";
    String retStr = "";
    for(int i=0; i<snmpBStr.length; i++)
    {
      int mask = 0x80;
      int val = snmpBStr[i] & 0xFF;
      int lim = 8;
      // The last byte yields only its 8 - unused leading bits, e.g. two bytes with 3 unused
      // produce 8 + 5 = 13 entries.
      if (i == (snmpBStr.length-1))
        lim = 8 - unused;
      for (int j=0; j<lim; j++)
      {
        retStr = retStr + (val & mask);
        mask >>=1;
      }
    }
    return  retStr;
  }


  public byte[] encode()
    throws SnmpFormatException
  {
    if (snmpBStr == null)
      throw new SnmpFormatException("SNMP bit string is initialized properly");
    ASN1 asn = new ASN1();
    byte[] headerArr = asn.encodeHeader(3, snmpBStr.length+1);
    byte[] resArr = new byte[snmpBStr.length+1+headerArr.length];
    System.arraycopy(headerArr, 0, resArr, 0, headerArr.length);
    resArr[headerArr.length] = (byte)(unused & 0xFF);
    System.arraycopy(snmpBStr, 0, resArr, headerArr.length+1,
                     snmpBStr.length);
    return resArr;
  }


  public int encode(byte[] barr, int off)
    throws SnmpFormatException
  {
    if (snmpBStr == null)
      throw new SnmpFormatException("SNMP bit string is initialized properly");
    ASN1 asn = new ASN1();
    int headerLen = asn.encodeHeader(barr, off, 3, snmpBStr.length+1);
    if (barr.length < (off+headerLen+1+snmpBStr.length))
      throw new ArrayIndexOutOfBoundsException("Not enough buffer space");
    barr[off+headerLen] = (byte)(unused & 0xFF);
    System.arraycopy(snmpBStr, 0, barr, off+headerLen+1, snmpBStr.length);
    // Returns the total written: header, unused-bits byte and data.
    return (headerLen+1+snmpBStr.length);
  }


  public int decode(byte[] barr, int off)
    throws SnmpFormatException
  {
    ASN1 asn = new ASN1();
    // Reads the tag first so the constructed form gets its own error before the type-checked
    // header read.
    int strType = asn.decodeHeader(barr, off);
    if (strType == SNMP_COMPND_BIT_STRING)
      throw new SnmpFormatException("Constructed encoding of bit strings is not supported");
    int contentLen = asn.decodeHeader(barr, off, 3);
    // The content must at least hold the unused-bits byte; a length of 1 gives an empty bit
    // string.
    if (contentLen < 1)
      throw new SnmpFormatException(DECODE_ERROR);
    int headerLen = asn.getByteLen();
    if ((off+headerLen+contentLen) > barr.length)
      throw new SnmpFormatException(DECODE_ERROR);
    unused = barr[off+headerLen] & 0xFF;
    if (unused > 7)
      throw new SnmpFormatException(DECODE_ERROR);
    // A content length of 3 yields one unused-bits byte and two data bytes.
    snmpBStr = new byte[contentLen-1];
    System.arraycopy(barr, off+headerLen+1, snmpBStr, 0, contentLen-1);
    return (headerLen+contentLen);
  }

}
