/*
 * Carries a VdnRegionInfo array through CORBA out and inout parameters: _read replaces value with
 * a freshly decoded array and _write encodes the current one, both through VdnRegionInfoSeqHelper.
 */
package oracle.sysman.vdn;

/**
* Holds readable and writable object of type oracle.sysman.vdn.VdnRegionInfoSeq.
*  
*/
public final class VdnRegionInfoSeqHolder
	implements org.omg.CORBA.portable.Streamable
{        
	/**
	 * Stays null until set by a constructor or _read.
	 */
	public VdnRegionInfo [] value = null;
	
	public VdnRegionInfoSeqHolder ()
	{
	}
	
	public VdnRegionInfoSeqHolder (VdnRegionInfo [] initialValue)
	{
		value = initialValue;
	}
	
	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = oracle.sysman.vdn.VdnRegionInfoSeqHelper.read (i);
	}
	
	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		oracle.sysman.vdn.VdnRegionInfoSeqHelper.write (o, value);
	}
	
	public org.omg.CORBA.TypeCode _type ()
	{
		return oracle.sysman.vdn.VdnRegionInfoSeqHelper.type ();
	}
	
}
