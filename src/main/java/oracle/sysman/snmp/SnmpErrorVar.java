/*
 * Carries one of three SNMP exception values, tags 128, 129 and 130, whose encoding is just a
 * header with that tag and a content length of zero. The tag doubles as the type, and -1 marks an
 * unset value that encode refuses.
 */
package oracle.sysman.snmp;

public class SnmpErrorVar
  implements SnmpVar
{

  private static String UNKNOWN_ERROR = "Unknown SNMP Error value";
  private static String UNINIT_ERROR = "SNMP Error is not initialized properly";

  public static final String[] errors = new String[]{
    "NO SUCH OBJECT",
    "NO SUCH INSTANCE",
    "END OF MIB VIEW",
    "UNKNOWN ERROR",
  };

  private int errorType = -1;


  public SnmpErrorVar()
  {
  }

  
  public SnmpErrorVar(int type)
  {
    // Throws for any tag other than the three accepted ones.
    if (!isErrorType(type))
      throw new SnmpFormatException(UNKNOWN_ERROR);
    errorType = type;
  }


  public int length()
  {
    return 2;
  }


  public int getType()
  {
    return errorType;
  }


  public String toString()
  {
    // The low four bits index the names, so 128, 129 and 130 map to entries 0 to 2; anything else
    // gives the last entry.
    if (isErrorType(errorType))
      return errors[errorType & 0x0F];
    else
      return errors[errors.length-1];
  }


  public byte[] encode()
    throws SnmpFormatException
  {
    if (!isErrorType(errorType))
      throw new SnmpFormatException(UNINIT_ERROR);
    ASN1 asn = new ASN1();
    return asn.encodeHeader(errorType, 0);
  }


  public int encode(byte[] barr, int off)
    throws SnmpFormatException
  {
    if (!isErrorType(errorType))
      throw new SnmpFormatException(UNINIT_ERROR);
    ASN1 asn = new ASN1();
    return asn.encodeHeader(barr, off, errorType, 0);
  }


  public int decode(byte[] barr, int off)
    throws SnmpFormatException
  {
    ASN1 asn = new ASN1();
    // The tag is read and checked first, then the header is read again against that tag for its
    // length, which must be zero. The header length is therefore the whole size consumed.
    int type = asn.decodeHeader(barr, off);
    if (!isErrorType(type))
      throw new SnmpFormatException(UNKNOWN_ERROR);
    errorType = type;
    int contentLen = asn.decodeHeader(barr, off, errorType);
    if (contentLen != 0)
      throw new SnmpFormatException("SNMP indicated ErrorVar size does not match the real size");
    return asn.getByteLen();
  }


  // 128 = noSuchObject, 129 = noSuchInstance, 130 = endOfMibView
  private final static boolean isErrorType(int type)
  {
    if ((type == 128) ||
        (type == 129) ||
        (type == 130))
      return true;
    return false;
  }

}
