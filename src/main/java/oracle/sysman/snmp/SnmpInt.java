/*
 * Holds a signed integer of up to 64 bits as an SNMP variable and converts it to and from ASN.1
 * type-length-value bytes, using ASN1 for the header. The setters and decode keep snmpIntLen equal
 * to the minimal two's-complement content length. Both encode methods rely on that length and
 * treat 0 as not set. The tag defaults to 2, and subclasses may change it through setType.
 */
package oracle.sysman.snmp;

/**
 * Class that represents the SNMP integers
 * It can be derived to include other variants of integers
 *
 */
public class SnmpInt implements SnmpVar
{

  public SnmpInt()
  {
    this.snmpInt = 0;
    // A zero length marks the value as unset: toString gives an empty string and encode throws
    // until a setter or decode runs.
    this.snmpIntLen = 0;
    this.snmpType = 2;
  }

  public SnmpInt(int num)
  {
    this.setInt(num);
    this.snmpType = 2;
  }

  public SnmpInt(long num)
  {
    this.setLong(num);
    this.snmpType = 2;
  }

  public String toString()
  {
    if (this.snmpIntLen == 0)
    {
      return "";
    }
    return "" + this.snmpInt;
  }

  // Returns the maximum length of this object will be
  public int length()
  {
    // Upper bound for sizing buffers: eight content bytes plus four bytes allowed for tag and
    // length.
    return 4 + this.SNMP_INT_SIZE;
  }

  public int getInt()
  {
    // The cast keeps only the low 32 bits, so a value wider than an int wraps.
    return (int)this.snmpInt;
  }

  public long getLong()
  {
    return this.snmpInt;
  }

  public void setInt(int num)
  {
    this.snmpInt = num;
    this.snmpIntLen = SnmpInt.getByteLength(this.snmpInt);
  }

  public void setLong(long num)
  {
    this.snmpInt = num;
    this.snmpIntLen = SnmpInt.getByteLength(this.snmpInt);
  }

  public int getType()
  {
    return this.snmpType;
  }

  public byte [] encode() throws SnmpFormatException
  {
    if (this.snmpIntLen <= 0)
    {
      throw new SnmpFormatException("SNMP Integer is not initialized properly");
    }
    int nbytes = this.snmpIntLen;
    long intVal = this.snmpInt;
    ASN1 asn = new ASN1();

    byte [] headArr = asn.encodeHeader(this.snmpType, nbytes);
    byte [] resArr = new byte[headArr.length + nbytes];
    System.arraycopy(headArr, 0, resArr, 0, headArr.length);
    nbytes--;
    // The mask starts on the most significant content byte; e.g. 300 has length 2, so 0x01 is
    // written first, then 0x2C.
    long mask = 0xffL << ( 8 * nbytes );
    for(int i = headArr.length; i < resArr.length; i++)
    {
      long res = (intVal & mask) >> (8 * nbytes);
      resArr[i] = (byte)res;
      mask = (mask >> 8);
      nbytes--;
    }

    return resArr;
  }

  public int encode(byte [] barr, int off) throws SnmpFormatException
  {
    if (this.snmpIntLen <= 0)
    {
      throw new SnmpFormatException("SNMP Integer is not initialized properly");
    }
    int nbytes = this.snmpIntLen;
    long intVal = this.snmpInt;
    ASN1 asn = new ASN1();

    // The header goes in at off first, and its byte count moves the content start to newOff.
    int newOff = off + (asn.encodeHeader(barr, off, this.snmpType, nbytes));
    if (barr.length < newOff + nbytes)
    {
      throw new ArrayIndexOutOfBoundsException("Not enough buffer space");
    }
    int byteLen = nbytes--;
    long mask = 0xffL << ( 8 * nbytes );
    for(int i = 0; i < byteLen; i++)
    {
      long res = (intVal & mask) >> (8 * nbytes);
      barr[newOff + i] = (byte)(res & 0xff);
      mask = (mask >> 8);
      nbytes--;
    }

    return (newOff - off + byteLen);
  }

  public int decode(byte[] barr, int off) throws SnmpFormatException
  {
    ASN1 asn = new ASN1();
    int nbytes = asn.decodeHeader(barr, off, this.snmpType);
    int newOff = off + asn.getByteLen();
    // More than eight content bytes cannot fit in a long.
    if (nbytes > 8)
    {
      throw new SnmpFormatException("Overflow: int is too small");
    }
    if (nbytes < 0 || (newOff + nbytes) > barr.length)
    {
      throw new SnmpFormatException("Integer length is larger than array length");
    }

    long intVal = 0;
    byte byteVal = 0;
    if (nbytes > 0)
    {
      byteVal = barr[newOff];
    }
    // Starting from -1 sign-extends negative values; e.g. content ff 7f yields -129. Empty content
    // leaves 0 with length 0.
    if (0 != (byteVal & 0x80))
    {
      // Sign bit is set
      intVal = -1;
    }
    for(int i = 0; i < nbytes; i++)
    {
      byteVal = barr[newOff + i];
      intVal = (intVal << 8);
      intVal = intVal | (byteVal & 0xff);
    }

    this.snmpIntLen = nbytes;
    this.snmpInt = intVal;
    return (newOff - off + nbytes);
  }

  protected void setType(int type) throws SnmpFormatException
  {
    // Accepts only tags from 0 to 255 that ASN1.isInt accepts.
    if ((type < 0) || (type > 0xff) || !ASN1.isInt((byte)type))
    {
      throw new SnmpFormatException("Not an SNMP integer type");
    }
    this.snmpType = type;
  }

  // Returns the length of the SNMP int encoding without the type and the length byte
  private static int getByteLength(long val)
  {
    // If it's zero we are done
    if (val == 0)
    {
      return 1;
    }

    int nbytes = 0;
    long mask = 0xff80000000000000L;

    // Drops leading bytes while the top nine bits are all zeros or all ones, since such a byte
    // only repeats the next byte's sign. E.g. 128 stops after 6 shifts, giving 2 bytes (00 80);
    // 127 and -1 stop after 7, giving 1.
    while (((val & mask) == 0) || ((val & mask) == mask))
    {
      val = (val << 8);
      nbytes++;
    }

    return (8 - nbytes);
  }

  private static final int SNMP_INT_SIZE = 8;
  private long snmpInt;
  private int snmpIntLen;
  private int snmpType;
}
