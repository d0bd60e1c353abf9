/*
 * Carries three public strings, target, type and node name, which stay null unless assigned or set
 * through the three-argument constructor.
 */
package oracle.sysman.vdn;

public final class VdnDuplicateInfo implements org.omg.CORBA.portable.IDLEntity
{
	public String targetName = null;
	public String typeName = null;
	public String nodeName = null;

	public VdnDuplicateInfo()
	{
	}

	public VdnDuplicateInfo(String targetName, String typeName, String nodeName)
	{
		this.targetName = targetName;
		this.typeName = typeName;
		this.nodeName = nodeName;
	}
}
