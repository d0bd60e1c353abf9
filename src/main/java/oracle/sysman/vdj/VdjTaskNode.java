/*
 * Holds one task node as public fields. These are a numeric id and level, two VdjTaskReturnType
 * values, the nested task definition and name, type and script strings, argument, input file and
 * credential arrays, a short depTaskId, int flags and a raw byte array state. VdjTaskNodeHelper
 * marshals the fields in declaration order.
 */
package oracle.sysman.vdj;

/**
* Task node entity
* 
* @(#)VdjTaskNode
*/

public final class VdjTaskNode
   implements org.omg.CORBA.portable.IDLEntity
{
	// members
	public int id = 0;
	public short level = 0;
	public VdjTaskReturnType condition = null;
	public VdjTaskDef taskDef = null;
	public VdjTaskName taskName = null;
	public String taskType = null;
	public String taskScript = null;
	public String taskArgv[] = null;
	public VdjInputFile inputFiles[] = null;
	public short depTaskId = 0;
	public VdjTaskReturnType depTaskValue = null;
	public int flags = 0;
	public oracle.sysman.vdiBaseComps.VdiNameValuePair credentials[] = null;
	/**
	 * Array and object fields start null. VdjTaskNodeHelper.write dereferences taskDef, taskName,
	 * taskArgv and credentials, so these must be set before marshalling.
	 */
	public byte state[] = null;

	// Constructors
	public VdjTaskNode() {}

	public VdjTaskNode(
		int id, 
		short level, 
		VdjTaskReturnType condition, 
		VdjTaskDef taskDef, 
		VdjTaskName taskName, 
		String taskType, 
		String taskScript, 
		String taskArgv[], 
		VdjInputFile inputFiles[], 
		short depTaskId, 
		VdjTaskReturnType depTaskValue, 
		int flags, 
		oracle.sysman.vdiBaseComps.VdiNameValuePair credentials[], 
		byte state[])
	{
		this.id = id;
		this.level = level;
		this.condition = condition;
		this.taskDef = taskDef;
		this.taskName = taskName;
		this.taskType = taskType;
		this.taskScript = taskScript;
		this.taskArgv = taskArgv;
		this.inputFiles = inputFiles;
		this.depTaskId = depTaskId;
		this.depTaskValue = depTaskValue;
		this.flags = flags;
		this.credentials = credentials;
		this.state = state;
	} // constructor

} // VdjTaskNode
