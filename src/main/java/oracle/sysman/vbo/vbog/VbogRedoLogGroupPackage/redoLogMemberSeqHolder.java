/*
 * Mutable Streamable slot around an array of VbogRedoLogMember for CORBA parameter passing. _read
 * swaps in a newly decoded array instead of filling the old one, and the methods delegate to
 * redoLogMemberSeqHelper.
 */
package oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage;

public final class redoLogMemberSeqHolder
	implements org.omg.CORBA.portable.Streamable
{
	public VbogRedoLogMember value[] = null;
	public redoLogMemberSeqHolder () {
	}
	public redoLogMemberSeqHolder (VbogRedoLogMember[] initialValue)
	{
		value = initialValue;
	}
	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = redoLogMemberSeqHelper.read (i);
	}
	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		redoLogMemberSeqHelper.write (o,value);
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return redoLogMemberSeqHelper.type ();
	}
}
