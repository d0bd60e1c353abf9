package oracle.sysman.snmp;

/**
 * BER header coding for the SNMP values: the tag byte and the definite length (short form below
 * 128, else 0x80 plus the count of length bytes). The decoders keep the length of the last header
 * read, which getByteLen returns.
 */
public class ASN1
{
  /**
   * Set only by decodeHeader(barr, off, type), and 0 until the first such call.
   */
  private int byteLen = 0;

  public ASN1()
  {
  }

  /**
   * The number of bytes of the header read by the last decodeHeader(barr, off, type).
   */
  public int getByteLen()
  {
    return byteLen;
  }

  public byte[] encodeHeader(int type, int len)
  {
    // Example: len 300 needs two length bytes, so the header is 4 bytes long: tag, 0x82, 0x01,
    // 0x2C.
    byte[] res = new byte[headerLength(len)];
    encodeHeader(res, 0, type, len);
    return res;
  }

  /**
   * Writes the header at off and returns its length.
   */
  public int encodeHeader(byte[] barr, int off, int type, int len)
  {
    if (len < 0)
    {
      throw new SnmpFormatException("Negative length");
    }
    int hlen = headerLength(len);
    if (barr.length < off + hlen)
    {
      throw new ArrayIndexOutOfBoundsException("Not enough buffer space");
    }
    barr[off] = (byte)type;
    if (hlen == 2)
    {
      barr[off + 1] = (byte)len;
      return hlen;
    }
    int nlen = hlen - 2;
    // 0x80 marks the long form, and its low bits count the length bytes that follow.
    barr[off + 1] = (byte)(0x80 | nlen);
    for (int i = 0; i < nlen; i++)
    {
      // Length bytes are written most significant first.
      barr[off + 2 + i] = (byte)(len >> (8 * (nlen - 1 - i)));
    }
    return hlen;
  }

  /**
   * Returns the tag at off, from 0 to 255, without reading further.
   */
  public int decodeHeader(byte[] barr, int off)
  {
    if (off < 0 || off >= barr.length)
    {
      throw new SnmpFormatException("No SNMP data to decode");
    }
    // The mask gives the unsigned tag, so tags of 128 and above compare as their numbers rather
    // than as negatives.
    return barr[off] & 0xff;
  }

  /**
   * Checks that the tag at off is type and returns the content length; getByteLen then gives the
   * header's length.
   */
  public int decodeHeader(byte[] barr, int off, int type)
  {
    if (decodeHeader(barr, off) != (type & 0xff))
    {
      throw new SnmpFormatException("SNMP type does not match");
    }
    if (off + 1 >= barr.length)
    {
      throw new SnmpFormatException("SNMP length is missing");
    }
    int first = barr[off + 1] & 0xff;
    if ((first & 0x80) == 0)
    {
      byteLen = 2;
      return first;
    }
    int nlen = first & 0x7f;
    // A zero count is the indefinite form, which is not read here, and more than four bytes cannot
    // fit an int. The bound check keeps the last length byte inside barr.
    if (nlen == 0 || nlen > 4 || off + 1 + nlen >= barr.length)
    {
      throw new SnmpFormatException("Invalid SNMP length");
    }
    int len = 0;
    for (int i = 0; i < nlen; i++)
    {
      len = (len << 8) | (barr[off + 2 + i] & 0xff);
    }
    // Four length bytes with the top bit set overflow to a negative int.
    if (len < 0)
    {
      throw new SnmpFormatException("Invalid SNMP length");
    }
    byteLen = 2 + nlen;
    return len;
  }

  /**
   * INTEGER and the application integers: Counter, Gauge, TimeTicks, Counter64, UInteger32.
   */
  public static boolean isInt(int type)
  {
    // The mask makes sign-extended byte tags match these cases.
    switch (type & 0xff)
    {
      case 2:
      case 65:
      case 66:
      case 67:
      case 70:
      case 71:
        return true;
      default:
        return false;
    }
  }

  /**
   * The PDU tags: GetRequest (160) to Report (168).
   */
  public static boolean isPdu(int type)
  {
    int t = type & 0xff;
    return t >= 160 && t <= 168;
  }

  private static int headerLength(int len)
  {
    if (len < 128)
    {
      return 2;
    }
    // Counts the bytes up to the highest nonzero one. For example, 200 needs 1 byte (a header of
    // 3) and 300 needs 2 bytes (a header of 4).
    int n = 1;
    while ((len >>> (8 * n)) != 0)
    {
      n++;
    }
    return 2 + n;
  }
}
