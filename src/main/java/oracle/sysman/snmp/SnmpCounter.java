package oracle.sysman.snmp;

/**
 * The SNMP a Counter32, a 32-bit count that wraps: an unsigned 32-bit integer with tag 65.
 */
public class SnmpCounter extends SnmpUInt32
{
  public SnmpCounter()
  {
    super();
    // The tag is set after super(), so it replaces whatever tag the superclass constructor gave.
    super.setType(65);
  }

  public SnmpCounter(long num)
    throws SnmpFormatException
  {
    super(num);
    super.setType(65);
  }
}
