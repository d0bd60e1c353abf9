/*
 * Plain data record of six wide-string fields that travels over CORBA as an IDL struct, with
 * VbogControlfileImageHelper marshalling the fields in declaration order.
 */
package oracle.sysman.vbo.vbog.VbogControlfilePackage;

public final class VbogControlfileImage
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * The no-argument constructor leaves all six fields null, and VbogControlfileImageHelper.read
	 * calls it before filling each field from the stream.
	 */
	public VbogControlfileImage (){}
	public java.lang.String name = null;
	public java.lang.String filepath = null;
	public java.lang.String status = null;
	public java.lang.String diskgroup = null;
	public java.lang.String template = null;
	public java.lang.String alias = null;
	public VbogControlfileImage (
		java.lang.String name,
		java.lang.String filepath,
		java.lang.String status,
		java.lang.String diskgroup,
		java.lang.String template,
		java.lang.String alias)
	{
		this.name = name;
		this.filepath = filepath;
		this.status = status;
		this.diskgroup = diskgroup;
		this.template = template;
		this.alias = alias;
	}
}
