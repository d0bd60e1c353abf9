package oracle.sysman.snmp;

/**
 * The SNMP TimeTicks, hundredths of a second since an epoch: an unsigned 32-bit integer with tag 67.
 */
public class SnmpTimeticks extends SnmpUInt32
{
  public SnmpTimeticks()
  {
    super();
    super.setType(67);
  }

  public SnmpTimeticks(long num)
    throws SnmpFormatException
  {
    super(num);
    super.setType(67);
  }
}
