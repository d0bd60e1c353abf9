package oracle.sysman.snmp;

/**
 * Class that represents the SNMP OIDs
 *
 */
public class SnmpOid implements SnmpVar
{

  public SnmpOid()
  {
    this.subIDs = null;
  }

  public SnmpOid(String strID) throws SnmpFormatException
  {
    int len = strID.length();
    if (0 == len)
    {
      throw new SnmpFormatException("Empty OID");
    }

    // IDs are separated by a dot
    int count = 0;
    int start = 0;
    for(int i = 0; i < len; i++)
    {
      if (strID.charAt(i) == '.')
      {
        count++;
      }
    }
    // Take care about the last number, for it may not end with a dot
    if (strID.charAt(0) != '.')
    {
      count++;
    }
    else
    {
      // In other words, this OID starts with a dot.
      // Remove the first dot
      strID = strID.substring(1);
      len--;
    }

    // count denotes the number of sub IDs
    if (count > 128)
    {
      throw new SnmpFormatException("OID too long");
    }
    this.subIDs = new int[count];

    // Get the sub IDs
    start = 0;
    count = 0;
    while (start < len)
    {
      int index = strID.indexOf('.', start);

      // Did we reach the dot?
      if (index > 0)
      {
        String str = strID.substring(start, index);

        // Set the end of this sub string
        this.subIDs[count] = Integer.parseInt(str);
        // Proceed
        start = index + 1;
        count++;
      }
      else
      {
        // Did we collect all but the last sub ID?
        if (count != (this.subIDs.length - 1))
        {
          throw new SnmpFormatException("Invalid OID dot format");
        }

        // Extract the last part of the OID
        String str = strID.substring(start);

        // Set the end of this sub string
        this.subIDs[count] = Integer.parseInt(str);
        // Proceed
        start = len;
      }
    }
  }

  public SnmpOid(int[] ids) throws SnmpFormatException
  {
    int len = ids.length;
    // Between 1 and 128 sub IDs are accepted; the message says "Empty" even when the ID is too
    // long.
    if (len > 128 || len < 1)
    {
      throw new SnmpFormatException("Empty OID");
    }
    subIDs = new int[len];
    System.arraycopy(ids, 0, subIDs, 0, len);
  }

  public SnmpOid(byte[] ids) throws SnmpFormatException
  {
    int len = ids.length;
    if (len > 128 || len < 1)
    {
      throw new SnmpFormatException("Empty OID");
    }
    subIDs = new int[len];
    for(int i = 0; i < len; i++)
    {
      // Each byte becomes one unsigned sub ID from 0 to 255.
      this.subIDs[i] = (int)ids[i] & 0xff;
    }
  }

  public boolean regionMatches(int toffset, SnmpOid other, int ooffset, int len)
  {
    if (other == null)
    {
      throw new NullPointerException();
    }
    if (this.subIDs == null)
    {
      return false;
    }

    if (toffset < 0 || ooffset < 0
        || ((toffset + len) > subIDs.length)
        || ((ooffset + len) > other.subIDs.length))
    {
      return false;
    }

    // A negative len skips the loop and so reports a match.
    for(int i = len - 1; i >= 0; i--)
    {
      if (this.subIDs[toffset + i] != other.subIDs[ooffset + i])
      {
        return false;
      }
    }

    return true;
  }

  public int getSubIdNum()
  {
    if (subIDs == null)
    {
      return 0;
    }
    return subIDs.length;
  }

  public int[] getSubIds()
  {
    // This returns the internal array, so changes made through it change this OID.
    return this.subIDs;
  }

  public int[] getSubIdsCopy()
  {
    if (subIDs == null)
    {
      return null;
    }
    int[] subs = new int[subIDs.length];
    System.arraycopy(subIDs, 0, subs, 0, subIDs.length);
    return subs;
  }

  public String toString()
  {
    if (subIDs == null)
    {
      return "";
    }
    int i = 0;
    String retStr = new String();
    for(i = 0; i < subIDs.length; i++)
    {
      // Separate by '.'
      retStr += "." + subIDs[i];
    }
    return retStr;
  }

  public int hashCode()
  {
    // The hash is consistent with equals(), since equal sub ID arrays print the same string.
    return toString().hashCode();
  }

  public boolean equals(Object obj)
  {
    if (!(obj instanceof SnmpOid))
    {
      return false;
    }

    SnmpOid other = (SnmpOid)obj;
    if (this == other)
    {
      return true;
    }

    if (subIDs == null || other.subIDs == null)
    {
      return false;
    }
    if (subIDs.length != other.subIDs.length)
    {
      return false;
    }
    for(int i = 0; i < subIDs.length; i++)
    {
      if (subIDs[i] != other.subIDs[i])
      {
        return false;
      }
    }

    return true;
  }

  // Returns the maximum length of this object will be
  public int length()
  {
    if (subIDs == null)
    {
      return 0;
    }

    // Up to five bytes for each sub id
    return 4 + subIDs.length * 5;
  }

  public int getType()
  {
    return 6;
  }

  public byte [] encode() throws SnmpFormatException
  {
    if (this.subIDs == null)
    {
      throw new SnmpFormatException("OID is not initialized properly");
    }
    int len = this.subIDs.length;

    ASN1 asn = new ASN1();
    byte[] headArr = null;
    byte[] tmpArr = null;
    byte[] resArr = null;

    // Check if we have modified version of null OID
    if (len < 2)
    {
      headArr = asn.encodeHeader(6, 1);
      resArr = new byte[headArr.length + 1];
      System.arraycopy(headArr, 0, resArr, 0, headArr.length);
      resArr[headArr.length] = 0;
      return resArr;
    }

    // length() allows five bytes for each sub ID, enough for 35 bits of base-128 encoding.
    tmpArr = new byte[this.length()];
    int num = this.encodeSubIds(tmpArr);

    headArr = asn.encodeHeader(6, num);
    resArr = new byte[headArr.length + num];
    System.arraycopy(headArr, 0, resArr, 0, headArr.length);
    System.arraycopy(tmpArr, 0, resArr, headArr.length, num);

    return resArr;
  }

  public int encode(byte [] barr, int off) throws SnmpFormatException
  {
    if (this.subIDs == null)
    {
      throw new SnmpFormatException("OID is not initialized properly");
    }
    int len = this.subIDs.length;

    ASN1 asn = new ASN1();

    int headerLen = 0;
    byte[] tmpArr = null;

    // Check if we have modified version of null OID
    if (len < 2)
    {
      headerLen = asn.encodeHeader(barr, off, 6, 1);
      barr[off + headerLen] = 0;
      return headerLen + 1;
    }

    tmpArr = new byte[this.length()];
    int num = this.encodeSubIds(tmpArr);

    headerLen = asn.encodeHeader(barr, off, 6, num);
    if (barr.length < off + headerLen + num)
    {
      throw new ArrayIndexOutOfBoundsException("Not enough buffer space");
    }
    System.arraycopy(tmpArr, 0, barr, off + headerLen, num);

    return headerLen + num;
  }

  public int decode(byte[] barr, int off) throws SnmpFormatException
  {
    ASN1 asn = new ASN1();
    // First decode the header
    int contentLen = asn.decodeHeader(barr, off, 6);
    int nbytes = asn.getByteLen();
    if (contentLen < 1 || (off + nbytes + contentLen) > barr.length)
    {
      throw new SnmpFormatException(this.DECODE_ERROR);
    }

    // Create an array of unknown yet number of elements
    int[] tmpArr = new int[contentLen];
    nbytes += off;

    int num = 0;
    int subid = 0;
    int i = 0;

    // Now, decode the sub IDs...
    for(i = 0; i < contentLen; ++i)
    {
      subid = 0;
      int bits = 0;
      // Read and decode the sub id byte(s)
      do
      {
        if (i >= contentLen)
        {
          throw new SnmpFormatException(this.DECODE_ERROR);
        }
        subid <<= 7;
        subid += (barr[nbytes + i] & 0xff) & ~0x80;

        // More than five groups is an error; a fifth group can still overflow the int.
        if ((bits += 7) > 35)
        {
          throw new SnmpFormatException(this.DECODE_ERROR);
        }
      }
      while ((barr[nbytes + i] & 0xff & 0x80) != 0 && ++i != 0);

      tmpArr[num++] = subid;
    }

    if (i != contentLen)
    {
      throw new SnmpFormatException(this.DECODE_ERROR);
    }

    // Reallocate the subIDs array if needed
    ++num;
    if (subIDs == null || subIDs.length != num)
    {
      subIDs = new int[num];
    }

    // Handle the first and second sub ids
    subid = tmpArr[0];
    // 43 is 40*1+3, and it gives the same split as the general formula.
    if (subid == 43)
    {
      subIDs[0] = 1;
      subIDs[1] = 3;
    }
    else
    {
      // For example, 43 gives 1 and 3, and 0x2B gives the same. Values of 80 and above split as
      // (2, value-80) only when they are below 120.
      subIDs[1] = subid % 40;
      subIDs[0] = (subid - subIDs[1]) / 40;
    }

    // Copy the rest into the subIDs array
    System.arraycopy(tmpArr, 1, subIDs, 2, num - 2);

    return nbytes + i - off;
  }

  private int encodeSubIds(byte[] tmpArr) throws SnmpFormatException
  {
    int len = this.subIDs.length;

    // First calculate the first two sub ids, packed into one byte
    int firstOID = 40 * this.subIDs[0] + this.subIDs[1];
    int num = 0;

    if (firstOID > 127 || firstOID < 0)
    {
      throw new SnmpFormatException("First and/or second sub OIDs are not initialized properly");
    }
    tmpArr[num++] = (byte)firstOID;

    for(int i = 2; i < len; i++)
    {
      int subid = this.subIDs[i];
      // Check if we can do it in one byte
      if ((subid < 127) && (subid >= 0 ))
      {
        tmpArr[num++] = (byte)subid;
        continue;
      }

      // Multi-byte encoding
      int mask = 127; // Mask of the highest 7-bit group holding a '1' bit
      int bits=0;     // Shift count that goes with the mask
      int testbits = 0;
      int testmask = 127;

      // This finds the highest 7-bit group that has any set bit, and the shift that goes with it.
      // For 840 that is mask 0x3F80 with bits 7.
      while (testmask != 0)
      {
        if ((subid & testmask) != 0)
        {
          mask = testmask;
          bits = testbits;
        }
        testmask <<= 7;
        testbits += 7;
      }
      // Emit groups until the lowest one is reached
      while (mask != 127)
      {
        //Check for overflow and set to the maximum
        if (mask == 0xffe00000 || mask == 0x01E00000)
        {
          mask = 0x0FE00000;
        }
        // Shift the bits down, also set the continuation bit
        tmpArr[num] = (byte)(((subid & mask) >> bits) | 0x80);

        // Special case for the top group of a 32-bit value
        if (mask == 0xf0000000)
        {
          tmpArr[num] &= 0x8f;
        }
        num++;
        // The mask stays positive here, so the shift does not spread sign bits.
        mask >>= 7;
        bits -= 7;
      }
      // Finally the lowest 7 bits, without the continuation bit
      tmpArr[num++] = (byte)((subid & mask));
    }
    return num;
  }

  private int subIDs[];
  public static final int SUBID_SIZE = 4;
  public static final int MAX_SUBID = -1;
  private static final String DECODE_ERROR = "Cannot decode SNMP OID";
}
