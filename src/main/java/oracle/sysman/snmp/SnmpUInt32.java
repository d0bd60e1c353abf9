/*
 * Stores an unsigned 32-bit integer on top of SnmpInt, tagged with type 71, the tag that
 * SnmpVarBind.getVarForType maps back to this class.
 */
package oracle.sysman.snmp;

public class SnmpUInt32 extends SnmpInt
{
    public static final long   MAX_UINT = 0xffffffffL;

    public SnmpUInt32()
    {
        super.setType(71);
    }

    public SnmpUInt32(long num)
           throws SnmpFormatException
    {
        // The value is masked to its low 32 bits before storing, and then checked for range; for
        // -1 the mask stores 0xffffffff before the exception is thrown.
        super(num & MAX_UINT); // to take care of overflow

        if (num < 0 || num > MAX_UINT)
            throw new SnmpFormatException("Overflow: Unsigned int is too small");
        super.setType(71);
    }

    public long getLong()
    {
        // Masking drops any sign extension from the inherited long, so results stay in
        // 0..0xffffffff.
        long res = super.getLong();
        return (res & MAX_UINT);
    }

    public void setLong(long num)
           throws SnmpFormatException
    {
        // As in the constructor, the masked value is stored first, so a failing call still changes
        // the stored value.
        super.setLong(num & MAX_UINT);
        if (num < 0 || num > MAX_UINT)
            throw new SnmpFormatException("Overflow: Unsigned int is too small");
    }

    public String toString()
    {
        return ""+getLong();
    }
}
