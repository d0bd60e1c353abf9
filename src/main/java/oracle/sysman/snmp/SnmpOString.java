package oracle.sysman.snmp;

/**
 * Class that represents the SNMP octet strings
 * It can be derived to include other variants of octet strings like Display String
 *
 */
public class SnmpOString implements SnmpVar
{
  public SnmpOString()
  {
    this.snmpOStr = null;
    this.snmpOff = 0;
    this.snmpType = 4;
  }

  public SnmpOString(String str)
  {
    this();
    this.snmpOStr = str.getBytes();
  }

  public SnmpOString(byte[] rawStr) throws SnmpFormatException
  {
    this();
    if (rawStr == null)
    {
      throw new SnmpFormatException("Null input");
    }
    this.snmpOStr = rawStr;
  }

  public SnmpOString getTcMacro()
  {
    if (SnmpDateAndTime.isDateAndTime(this))
    {
      return new SnmpDateAndTime(this.snmpOStr);
    }
    return this;
  }

  public byte[] getBytesCopy()
  {
    // This throws when no value is set, because the array is still null.
    return this.realloc(this.snmpOStr, this.snmpOStr.length);
  }

  public String toString()
  {
    if (this.snmpOStr == null)
    {
      return "";
    }
    // Check if we can print a nice ASCII string
    if (!this.isPrintASCII(this.snmpOStr))
    {
      // Print the bytes in hex form
      return toNumString(16);
    }
    String str = new String(this.snmpOStr);
    // If the platform charset maps the bytes to a different number of chars, the text would not be
    // faithful, so hex is shown instead.
    if (str.length() != this.snmpOStr.length)
    {
      // Print the bytes in hex form
      return toNumString(16);
    }
    return str;
  }

  public String toNumString(int radix)
  {
    if (this.snmpOStr == null)
    {
      return "";
    }

    String str = "";
    for(int i = 0; i < this.snmpOStr.length; i++)
    {
      int val = (int)this.snmpOStr[i] & 0xff;
      str += Integer.toString(val, radix);
      if (i != (this.snmpOStr.length - 1))
      {
        str += " ";
      }
    }

    return str;
  }

  public int getType()
  {
    return this.snmpType;
  }

  // Returns the maximum length of this object will be
  public int length()
  {
    if (this.snmpOStr == null)
    {
      return 0;
    }
    // This is a generous upper bound on the encoded size: twice the content plus four bytes.
    return this.snmpOStr.length * 2 + 4;
  }

  public byte [] encode() throws SnmpFormatException
  {
    if (this.snmpOStr == null)
    {
      throw new SnmpFormatException("SNMP octet string is initialized properly");
    }
    byte[] strArr = this.snmpOStr;
    ASN1 asn = new ASN1();

    byte [] headerArr = asn.encodeHeader(this.snmpType, strArr.length);
    byte [] resArr = new byte[strArr.length + headerArr.length];
    System.arraycopy(headerArr, 0, resArr, 0, headerArr.length);
    System.arraycopy(strArr, 0, resArr, headerArr.length, strArr.length);

    return resArr;
  }

  public int encode(byte [] barr, int off) throws SnmpFormatException
  {
    if (this.snmpOStr == null)
    {
      throw new SnmpFormatException("SNMP octet string is initialized properly");
    }
    byte[] strArr = this.snmpOStr;
    ASN1 asn = new ASN1();

    int headerLen = asn.encodeHeader(barr, off, this.snmpType, strArr.length);
    if (barr.length < off + headerLen + strArr.length)
    {
      throw new ArrayIndexOutOfBoundsException("Not enough buffer space");
    }
    System.arraycopy(strArr, 0, barr, off + headerLen, strArr.length);

    return (headerLen + strArr.length);
  }

  public int decode(byte[] barr, int off)
  {
    this.snmpOff = 0;
    this.snmpOStr = null;

    ASN1 asn = new ASN1();
    int nbytes = 0;
    // This peeks at the tag so that a constructed string (0x24) can be accepted as well as the
    // primitive type.
    int strType = asn.decodeHeader(barr, off);
    int contentLen = 0;
    int headerLen = 0;
    if (strType == SNMP_COMPND_OCTET_STRING)
    {
      contentLen = asn.decodeHeader(barr, off, SNMP_COMPND_OCTET_STRING);
    }
    else if (strType == this.snmpType)
    {
      contentLen = asn.decodeHeader(barr, off, this.snmpType);
    }
    else
    {
      throw new SnmpFormatException("SNMP type does not match");
    }

    headerLen = asn.getByteLen();
    off += headerLen;
    if ((off + contentLen) > barr.length)
    {
      throw new SnmpFormatException("String length is larger than array length");
    }
    // The buffer starts at the outer content length, which is an upper bound for the nested
    // payload bytes.
    this.snmpOStr = new byte[contentLen];

    // Special case - if the OString type is compound the content is encoded
    // as many octet strings concatenated
    if (strType == SNMP_COMPND_OCTET_STRING)
    {
      while (nbytes < contentLen)
      {
        // Each chunk recurses into this same object, so the outer buffer and offset are kept aside
        // and the decoded chunk is appended at snmpOff afterwards. The return count includes each
        // chunk's header, which is why it can be compared with contentLen.
        byte[] savedStr = this.snmpOStr;
        int savedOff = this.snmpOff;
        int chunkLen = this.decode(barr, off + nbytes);
        byte[] chunk = this.snmpOStr;
        this.snmpOStr = savedStr;
        this.snmpOff = savedOff;
        this.decodePrimStr(chunk, 0, chunk.length);
        nbytes += chunkLen;
      }
    }
    else
    {
      // Decode the primitive string
      nbytes = this.decodePrimStr(barr, off, contentLen);
    }
    if (nbytes != contentLen)
    {
      throw new SnmpFormatException("Decoding error");
    }

    // Trim the allocated bytes
    if (this.snmpOff != this.snmpOStr.length)
    {
      this.snmpOStr = this.realloc(this.snmpOStr, this.snmpOff);
    }
    this.snmpOff = 0;

    return nbytes + headerLen;
  }

  protected byte[] getBytes()
  {
    return this.snmpOStr;
  }

  protected void setString(String str)
  {
    if (str != null)
    {
      this.snmpOStr = str.getBytes();
    }
    else
    {
      this.snmpOStr = null;
    }
  }

  protected void setBytes(byte[] oStr)
  {
    this.snmpOStr = oStr;
  }

  protected void setType(int type) throws SnmpFormatException
  {
    if ((type < 0) || (type > 0xff))
    {
      throw new SnmpFormatException("Not an SNMP variable type");
    }
    this.snmpType = type;
  }

  /**
   * This copies into a new array of newLen, truncating or zero-padding as needed.
   */
  protected static byte[] realloc(byte[] arrIn, int newLen)
  {
    byte[] tmpBuf = new byte[newLen];
    int min = arrIn.length < newLen ? arrIn.length : newLen;
    System.arraycopy(arrIn, 0, tmpBuf, 0, min);
    return tmpBuf;
  }

  protected static boolean isPrintASCII(byte[] arr)
  {
    for(int i = 0; i < arr.length; i++)
    {
      int val = (int)arr[i] & 0xff;
      // Bytes 9 through 13 (tab, LF, VT, FF, CR) and 32 through 127 count as printable.
      if (val > 127)
      {
        return false;
      }
      // Control characters are non print, except tab, '\n', vertical tab,
      // Form Feed and '\r'
      if (val < 32 && val > 13)
      {
        return false;
      }
      if (val < 9)
      {
        return false;
      }
    }
    return true;
  }

  // Returns the number of bytes translated
  private int decodePrimStr(byte[] barr, int off, int len)
  {
    if (this.snmpOStr == null)
    {
      // Initialize it now
      this.snmpOStr = new byte[len];
      this.snmpOff = 0;
    }
    else if ((this.snmpOStr.length - this.snmpOff) < len)
    {
      // Reallocate with an extra space
      int size =  2 * (this.snmpOff > len ? this.snmpOff : len);
      this.snmpOStr = this.realloc(this.snmpOStr, size);
    }
    System.arraycopy(barr, off, this.snmpOStr, this.snmpOff, len);
    this.snmpOff += len;

    return len;
  }

  private byte[] snmpOStr;
  private int snmpOff;
  private int snmpType;

  private static final int SNMP_COMPND_OCTET_STRING = 36;
}
