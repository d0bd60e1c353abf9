/*
 * Enum-style IDL type in which each constant records itself in __array at its own index, so
 * from_int maps 0 and 1 back to the shared constants.
 */
package oracle.sysman.vni;

public class VniEventFlags
	implements org.omg.CORBA.portable.IDLEntity
{
	private        int __value;
	private static int __size = 2;
	/**
	 * Declared before the constants so that the array already exists when their constructors store
	 * into it.
	 */
	private static VniEventFlags[] __array = new VniEventFlags [__size];

	public static final int _SNMP_TRAP_ATTRIBUTE_ENABLED = 0;
	public static final VniEventFlags SNMP_TRAP_ATTRIBUTE_ENABLED = new VniEventFlags(_SNMP_TRAP_ATTRIBUTE_ENABLED);
	public static final int _SNMP_TRAP_ATTRIBUTE_DISABLED = 1;
	public static final VniEventFlags SNMP_TRAP_ATTRIBUTE_DISABLED = new VniEventFlags(_SNMP_TRAP_ATTRIBUTE_DISABLED);

	public int value ()
	{
		return __value;
	}

	public static VniEventFlags from_int (int value)
	{
		// Values outside 0 to __size-1 raise BAD_PARAM; for example, from_int(1) returns
		// SNMP_TRAP_ATTRIBUTE_DISABLED and from_int(2) throws.
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM ();
	}

	protected VniEventFlags (int value)
	{
		__value = value;
			__array[__value] = this;
	}
}
