/*
 * Holds the seven task-definition strings as public fields, all null until set, and is marked
 * IDLEntity so VdjTaskDefHelper can marshal it field by field.
 */
package oracle.sysman.vdj;

/**
* Structure definition of task definition data
*/

public final class VdjTaskDef
   implements org.omg.CORBA.portable.IDLEntity
{
	// members
	public String id = null;
	public String displayName = null;
	public String owner = null;
	public String description = null;
	public String targetType = null;
	public String className = null;
	public String iconPath = null;

	// Constructors
	public VdjTaskDef() {}

	/**
	 * Stores each argument as given, with no checks, so null arguments stay null.
	 */
	public VdjTaskDef(
		String id, 
		String displayName, 
		String owner, 
		String description, 
		String targetType, 
		String className, 
		String iconPath)
	{
		this.id = id;
		this.displayName = displayName;
		this.owner = owner;
		this.description = description;
		this.targetType = targetType;
		this.className = className;
		this.iconPath = iconPath;
	} // constructor

} // VdjTaskDef
