package oracle.sysman.snmp;

/**
 * Thrown when an SNMP value, PDU or message cannot be encoded or decoded. It is unchecked:
 * the encoders and constructors throw it without declaring it (SnmpUInt32.setLong narrows
 * SnmpInt.setLong with it).
 */
public class SnmpFormatException extends RuntimeException
{
  /**
   * Unchecked, so the throws clauses that name it do not force callers to catch it.
   */
  public SnmpFormatException()
  {
    super();
  }

  public SnmpFormatException(String msg)
  {
    super(msg);
  }
}
