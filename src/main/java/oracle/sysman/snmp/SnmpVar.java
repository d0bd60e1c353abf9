package oracle.sysman.snmp;

/**
 * An SNMP value that encodes itself in BER (tag, length, content).
 */
public interface SnmpVar
{
  /**
   * The most bytes the encoding of this value can take.
   */
  public int length();

  /**
   * The ASN.1 tag of this value.
   */
  public int getType();

  /**
   * The whole encoding as an array. length() bounds its size but may exceed it.
   */
  public byte[] encode() throws SnmpFormatException;

  /**
   * Writes the encoding at off and returns the number of bytes written.
   */
  public int encode(byte[] barr, int off) throws SnmpFormatException;

  /**
   * Reads the encoding at off and returns the number of bytes read.
   */
  public int decode(byte[] barr, int off) throws SnmpFormatException;
}
