/*
 * Maps the three region actions to fixed ordinals 0 to 2 and keeps one shared instance per
 * ordinal, so from_int turns a wire integer back into the constant whose value() produced it.
 */
package oracle.sysman.vdn;

/**
 * The server action possibilities on a Region.
 */
public class VdnRegionActionItem implements org.omg.CORBA.portable.IDLEntity
{
	private        int __value;
	private static int __size = 3;
	/**
	 * Declared before the constants because static fields initialise in textual order and each
	 * constructor stores itself here.
	 */
	private static VdnRegionActionItem[] __array 
		= new VdnRegionActionItem [__size];
	
	public static final int _NOOP2 = 0;
	public static final VdnRegionActionItem NOOP2 
		= new VdnRegionActionItem (_NOOP2);
	public static final int _ADD_REGION = 1;
	public static final VdnRegionActionItem ADD_REGION 
		= new VdnRegionActionItem (_ADD_REGION);
	public static final int _DEL_REGION = 2;
	public static final VdnRegionActionItem DEL_REGION 
		= new VdnRegionActionItem (_DEL_REGION);
	
	public int value ()
	{
		return __value;
	}
	
	public static VdnRegionActionItem from_int (int value)
	{
		// For example, 1 returns ADD_REGION, while 3 or -1 raises BAD_PARAM.
		if (value >= 0 && value < __size)
			return __array [value];
		else
			throw new org.omg.CORBA.BAD_PARAM ();
	}
	
	protected VdnRegionActionItem (int value)
	{
		__value = value;
		__array [__value] = this;
	}
}
