/*
 * Plain data record that mixes one short, three booleans and five wide strings, carried over CORBA
 * as an IDL struct and marshalled by VbogRedoLogMemberHelper in declaration order.
 */
package oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage;

public final class VbogRedoLogMember
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * The defaults are ordinal 0, booleans false and strings null; VbogRedoLogMemberHelper.read
	 * overwrites all nine fields after calling this constructor.
	 */
	public VbogRedoLogMember (){}
	public short ordinal = (short)0;
	public java.lang.String memberName = null;
	public java.lang.String filepath = null;
	public boolean isNew = false;
	public boolean OSMMode = false;
	public boolean OMFMode = false;
	public java.lang.String diskgroup = null;
	public java.lang.String template = null;
	public java.lang.String alias = null;
	public VbogRedoLogMember (
		short ordinal,
		java.lang.String memberName,
		java.lang.String filepath,
		boolean isNew,
		boolean OSMMode,
		boolean OMFMode,
		java.lang.String diskgroup,
		java.lang.String template,
		java.lang.String alias)
	{
		this.ordinal = ordinal;
		this.memberName = memberName;
		this.filepath = filepath;
		this.isNew = isNew;
		this.OSMMode = OSMMode;
		this.OMFMode = OMFMode;
		this.diskgroup = diskgroup;
		this.template = template;
		this.alias = alias;
	}
}
