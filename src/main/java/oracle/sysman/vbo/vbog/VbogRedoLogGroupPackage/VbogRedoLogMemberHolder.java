/*
 * Mutable Streamable slot around one VbogRedoLogMember for CORBA parameter passing. _read replaces
 * the value with a freshly decoded instance, and all three methods delegate to
 * VbogRedoLogMemberHelper.
 */
package oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage;

public final class VbogRedoLogMemberHolder
	implements org.omg.CORBA.portable.Streamable
{
	public VbogRedoLogMember value = null;
	public VbogRedoLogMemberHolder () {
	}
	public VbogRedoLogMemberHolder (VbogRedoLogMember initialValue)
	{
		value = initialValue;
	}
	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = VbogRedoLogMemberHelper.read (i);
	}
	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		VbogRedoLogMemberHelper.write (o,value);
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return VbogRedoLogMemberHelper.type ();
	}
}
