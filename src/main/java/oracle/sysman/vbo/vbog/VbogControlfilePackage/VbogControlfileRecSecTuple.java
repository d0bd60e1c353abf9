/*
 * Plain data record of five wide-string fields, carried over CORBA as an IDL struct and marshalled
 * in declaration order by VbogControlfileRecSecTupleHelper.
 */
package oracle.sysman.vbo.vbog.VbogControlfilePackage;

public final class VbogControlfileRecSecTuple
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * All fields start null, and VbogControlfileRecSecTupleHelper.read fills each one after
	 * calling this constructor.
	 */
	public VbogControlfileRecSecTuple (){}
	public java.lang.String type = null;
	public java.lang.String size = null;
	public java.lang.String total = null;
	public java.lang.String used = null;
	public java.lang.String description = null;
	public VbogControlfileRecSecTuple (
		java.lang.String type,
		java.lang.String size,
		java.lang.String total,
		java.lang.String used,
		java.lang.String description)
	{
		this.type = type;
		this.size = size;
		this.total = total;
		this.used = used;
		this.description = description;
	}
}
