/*
 * Wraps one gateway task for script generation, holding its id, its tcl status variable name, its
 * slices of the shared argument and input lists, and its parent and children in the dependency
 * tree VdgScript builds.
 */
package oracle.sysman.vdg;

import java.util.Enumeration;
import java.util.Vector;

public class VdgTaskInfo
{

	public VdgAgentGatewayTaskInfo taskInfo_ = null;
	public int argStart;
	public int count;

	public int fileStart;
	public int fileCount;
	
	private int numChilds_ = 0;
	private Vector children_ = new Vector();
	private VdgTaskInfo parent_  = null;

	public int id_ = 0;
	public String returnName = null;

	public VdgTaskInfo( VdgAgentGatewayTaskInfo taskInfo , int id  )
	{
		id_ = id;
		taskInfo_ = taskInfo;

		argStart = 0;
		count = 0;

		fileStart = 0;
		fileCount = 0;
		
		// name of the tcl variable holding this task's status
		returnName = "status_" + id_;
		
		// count and fileCount come from the task's arrays; VdgScript sets argStart and fileStart
		// afterwards.
		count = taskInfo_.taskArgv.length;
		fileCount = taskInfo_.inputFiles.length;
	}
	
	public void addChild( VdgTaskInfo childTaskInfo )
	{
		children_.addElement( childTaskInfo );
		numChilds_++;
	}

	public Enumeration childs()
	{
		return children_.elements();
	}
	
	public VdgTaskInfo parent()
	{
		return parent_;
	}
	
	public void parent(VdgTaskInfo rParent)
	{
		parent_ = rParent;
	}
	
} // class VdgTaskInfo
