package oracle.sysman.snmp;

/**
 * The SNMP a Gauge32, a 32-bit level: an unsigned 32-bit integer with tag 66.
 */
public class SnmpGauge extends SnmpUInt32
{
  public SnmpGauge()
  {
    super();
    // The tag is set after super(), so it replaces whatever tag the superclass constructor gave.
    super.setType(66);
  }

  public SnmpGauge(long num)
    throws SnmpFormatException
  {
    super(num);
    super.setType(66);
  }
}
