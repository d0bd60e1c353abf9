/*
 * Builds one master tcl script from a list of agent gateway tasks. The constructor flattens every
 * task's arguments into one argv list behind the user, password and service values, and records
 * where each task's slice starts. generate() then emits each task's block, nesting a task inside
 * the block of the task it depends on, and wraps everything in a header that rebuilds the argument
 * list and a trailer that fails the job. getArgv() renders the flattened list for the command
 * line.
 */
package oracle.sysman.vdg;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.vni.VniTaskName;

public class VdgScript {

	/**
	 * The header takes the first three arguments as user, password and service and evaluates each
	 * remaining one into orasmp_NewArgs, so task slices index from the first task argument.
	 */
	private static final String commonHeader_ =
        "\n# ------------------------------------------------------------\n"		+
			   "# Oracle Enterprise Manager Version 2 \n"							+
			   "# AgentGateway (Generated Master TCL Script)\n"						+
			   "# ------------------------------------------------------------\n"	+
			   "\n"																	+
			   "set failres 0 \n"													+
			   "set failoutput \"\"\n"												+
			   "set orasmp_TmpArgv $argv\n"											+
			   "set orasmp_TmpInputs $oramsg(orainput)\n"							+
			   "set SMP_USER     [lindex $argv 0]\n"									+
			   "set SMP_PASSWORD     [lindex $argv 1]\n"							+		  
			   "set SMP_SERVICE    [lindex $argv 2]\n"									+	
			   "set orasmp_OrigArgs [lrange $argv 3 end]\n"							+
			   "set orasmp_OrigInputs $oramsg(orainput)\n"							+
			   "set orasmp_NewArgs \"\"\n"											+
			   "set orasmp_NewInputs $oramsg(orainput)\n"							+
			   "foreach orasmp_Param $orasmp_OrigArgs {\n" 							+
			   "\t\tset orasmp_tmp \"\"\n" 											+
			   "\t\tset orasmp_tmp1 \"\"\n" 										+
			   "\t\tset orasmp_tmp2 \"\"\n" 										+
			   "\t\tset orasmp_x [eval set orasmp_tmp [eval set orasmp_tmp1 $orasmp_Param]]\n" +
			   "\t\tlappend orasmp_NewArgs [eval set orasmp_tmp2 \"{$orasmp_x}\"]\n"	+
			   "\t\tset orasmp_x [eval set orasmp_tmp [eval set orasmp_tmp1 $orasmp_Param]]\n" +
			   "}\n";

	private static final String end_ =
		"\n\n" +
		"if ($failres) {orafail \"\"}"; 

	private static final String ARG_ENCAPSULATOR_BEGIN = "{{{";
    private static final String ARG_ENCAPSULATOR_END = "}}}";

	/**
	 * Tasks with this name run inline in getScript instead of inside catch, and the script returns
	 * right after them.
	 */
	private static final VniTaskName HOST_HALTJOB_TASK_NAME_ = new VniTaskName( "oracle","host","general","tclscript" );

	private String inWorkScript_ = null;
	private String mainArgs = null;		
	private int level = 0;
	private int indentLevel = -1 ;

	private VdgTaskInfo[] taskInfo_ = null;
	private Vector taskVector_  = new Vector();
	/**
	 * taskVector1_ holds the tasks not yet emitted; getScript removes each one, and generate stops
	 * once it is empty.
	 */
	private Vector taskVector1_ = new Vector();
	private VdgTaskInfo curr_ = null;
	private VdgTaskInfo root_ = null;
	private VdgTaskInfo currParent_ = null;
	private Vector argv_ = new Vector();
	private VdgRetVal retMap_ = null;

	public VdgScript( VdgAgentGatewayTaskInfo[] pTaskInfo, VdgV1SMPVars smpVars )
	{
        // support Argv 
        int argcTotal = 0;
		int argFileTotal = 0;

		for( int ctr=0; ctr<pTaskInfo.length; ctr++ )
		{
			VdgTaskInfo taskInfo = new VdgTaskInfo( pTaskInfo[ctr], ctr );
			taskVector_.addElement( taskInfo );
			taskVector1_.addElement( taskInfo );
		
		
			// add argc argv here	
			// set for this task 
			taskInfo.argStart = argcTotal;
			// Example: tasks with 2 and 3 arguments get argStart 0 and 2, so the second task's
			// block reads lrange $orasmp_NewArgs 2 4.
			argcTotal += taskInfo.count;
			// Only tasks with input files get a fileStart; the others keep 0 and emit no input
			// slice.
			if (taskInfo.fileCount != 0 ) {
				taskInfo.fileStart = argFileTotal;
				argFileTotal += taskInfo.fileCount;				
			}
			for (int j=0;j< taskInfo.count; j++)  {
				argv_.addElement ( taskInfo.taskInfo_.taskArgv[j] );			
			}
		}
		taskInfo_ =  new VdgTaskInfo[pTaskInfo.length];
		taskVector_.copyInto( taskInfo_ );
		// The first task becomes the root; an empty task array makes firstElement throw
		// NoSuchElementException.
		root_ = (VdgTaskInfo)taskVector_.firstElement();
		curr_ = root_;
		currParent_ = root_;
		inWorkScript_ = null;
		level = 0;
		
		indentLevel = 0;
		retMap_ = new VdgRetVal();

		// insert SMP variables 
		argv_.insertElementAt (  smpVars.getSMP_SERVICE() , 0 );
		// Inserting service, password and user each at index 0 leaves the order user, password,
		// service, which the header reads with lindex 0 to 2.
		argv_.insertElementAt (  smpVars.getSMP_PASSWORD() , 0 );
		argv_.insertElementAt (  smpVars.getSMP_USER() , 0 );
	}

	public String generate() 
	{
		String tmpRes = "";
		String res="";

		// removing Root Node
		taskVector_.removeElement(root_);
		// The root leaves both vectors here because it is generated directly through curr_.
		taskVector1_.removeElement(root_);
		
		do
		{
			String stmpRes = generateInternal(curr_);
			tmpRes = tmpRes + stmpRes;
			if ( taskVector1_.isEmpty() )
			{
				// wrap the task scripts with the common header and trailer
				res = commonHeader_+tmpRes+end_;
				break;
			}		
			// A task left over after a tree is finished starts a new top-level tree at indent
			// zero, and the loop repeats until every task has been emitted.
			curr_ = (VdgTaskInfo)taskVector1_.firstElement();
		} while (true );
		inWorkScript_ = res;
		
		return inWorkScript_;
	} //public void generate()
	
	private String generateInternal(VdgTaskInfo rTaskInfo) 
	{
		String result_ = null;
		String tmpRes = new String("");
		// pass() attaches the remaining tasks that depend on this one as its children; with none,
		// this task's block is emitted alone.
		if ( pass( rTaskInfo ) == null ) 
		{
			String stmpRes = getScript( rTaskInfo, null );
			tmpRes = stmpRes + tmpRes ;
			result_ = tmpRes;
		} //if
	    else 
		{	// single / multi childs.

			// Children are generated one level deeper first, and their scripts go to getScript,
			// which places them after the parent's block and inside its guard.
			indentLevel++;

			for (  Enumeration childs = rTaskInfo.childs(); childs.hasMoreElements(); )
			{
				VdgTaskInfo currentChild = (VdgTaskInfo) childs.nextElement();
				String stmpRes = generateInternal( currentChild );
				tmpRes = tmpRes + stmpRes ;
			}
			indentLevel--;

			String stmpRes =  getScript( rTaskInfo, tmpRes );
			tmpRes =  stmpRes;
			result_ = tmpRes;
		} 
		return result_;
	} //generateInternal

	/* determine the dependency on the frame(parent) */
	private VdgTaskInfo pass( VdgTaskInfo rTaskInfo )
	{
		VdgTaskInfo result = null;
		boolean taskFound = false;

		if( taskVector1_.size() == 0 )
			return null;

		// populate the children
		Enumeration tasks = taskVector1_.elements();
		while( tasks.hasMoreElements() )
		{
			VdgTaskInfo currTask = (VdgTaskInfo)tasks.nextElement();

			// A task becomes a child when its depTaskId equals this id; the id check keeps a task
			// naming itself from becoming its own child.
			if( ( rTaskInfo.id_ == currTask.taskInfo_.depTaskId ) &&
				( rTaskInfo.id_ != currTask.id_ ) )
			{
				taskFound = true;
				result = rTaskInfo;
				currTask.parent(rTaskInfo);
				rTaskInfo.addChild(currTask);
			}
		}

		if( taskFound == true )
			return result;

		return null;
		
	}

	private String getScript( VdgTaskInfo rTaskInfo , String rSubScript  )
	{
		int flag = 0;
		
		String scriptStatus = "";
		// copy the incoming string
		String scriptTmp = rSubScript;

		int argcLevel = 0;

		int inputCount = rTaskInfo.taskInfo_.taskArgv.length;
		argcLevel = level + inputCount;

		// Flushing this element
		taskVector1_.removeElement( rTaskInfo );
		
		/* start ind*/
		String cindent = "";
		for (int i=0;i<indentLevel;i++) {
			cindent += "  ";
		}

		// Only nested tasks get a guard, and only when checkAgainst gives 0 or 1; a dependency
		// value of 3 under task 0 yields if {$status_0 == 0}.
		if (indentLevel != 0)
        {
			if (retMap_.checkAgainst(rTaskInfo.taskInfo_.depTaskValue) != -1)
			{
				// check for the depvar value/return

				scriptStatus +=  cindent+ "if {$"+ (rTaskInfo.parent()).returnName  + " == " + retMap_.checkAgainst(rTaskInfo.taskInfo_.depTaskValue)+ "}" + cindent+ "{" + "\n";
            
            }

        }

       /*start agv*/	
		scriptTmp = scriptStatus + cindent + "\t" + "set argv [lrange $orasmp_NewArgs " + rTaskInfo.argStart + "  " +
							( rTaskInfo.argStart + rTaskInfo.count -1) + "]" + "\n";
		// A task with no arguments gets an end index below its start, e.g. lrange 2 1, so argv is
		// empty and argc is 0.
		scriptTmp += cindent + "\t" + "set argc [llength $argv]"+ "\n";
		if (rTaskInfo.fileCount != 0)  {
		scriptTmp += cindent + "\t" + "set oramsg(orainput) [lrange $orasmp_NewInputs "+ rTaskInfo.fileStart + " " +( rTaskInfo.fileStart + rTaskInfo.fileCount -1 )+ "]" + "\n";
		}
		
		/* the tcl script task runs inline and ends the job on failure */
		if (rTaskInfo.taskInfo_.isThisTask(HOST_HALTJOB_TASK_NAME_)) {
			// The script runs uncaught, then the failres accumulated so far decides whether
			// orafail ends the job.
			scriptTmp += cindent + "\t" + rTaskInfo.taskInfo_.taskScript + "\n";

            scriptTmp += cindent + "\t" + "if ($failres) {orafail \"Last Message : The job failed\"}" + "\n";

            scriptTmp += cindent + "\t" + "return "						+ "\n";

			}
		else
          	scriptTmp += cindent + "\t" + "set " + rTaskInfo.returnName +
				"  [catch {"+ "\n"		+ cindent +"\t"+
				rTaskInfo.taskInfo_.taskScript			+ "\n"  +cindent+ "\t"+
				"} output ]"				+ "\n";


		// For other tasks, catch has stored the status in status_N, 0 when the script completed
		// normally, and its result or error text in output.
		scriptTmp += cindent+ "\t" + "puts $output"			+ "\n\n";			

		scriptTmp += cindent + "\t" + "if  "  + "{" + "$" 		+  rTaskInfo.returnName + "}"	+
					  cindent+ "\t" + "{" + "\n";
					  
		// A non-zero status is copied into failres so the trailer fails the job.
		scriptTmp += cindent+ "\t\t" + "set failres " + " $" 		+ rTaskInfo.returnName		+ "\n";
		scriptTmp += cindent+ "\t\t" + "set failoutput $output"												+ "\n";		
		scriptTmp += cindent+ "\t" + "}" 	+ "\n";

      	// argv and oramsg(orainput) are restored from the header's saved copies before the next
      	// block sets its own slice.
      	scriptTmp += cindent + "\t" + "set argv $orasmp_TmpArgv"	+ "\n";
		scriptTmp += cindent + "\t" + "set oramsg(orainput) $orasmp_TmpInputs"	+ "\n";

        

		// The incoming child scripts were dropped from scriptTmp when the argv line reassigned it,
		// so they are appended here, before the guard closes.
		if( rSubScript != null )
			scriptTmp += rSubScript;	

		if (indentLevel != 0) {
			if (retMap_.checkAgainst(rTaskInfo.taskInfo_.depTaskValue) != -1)
				scriptTmp +=  cindent + "}"+ "\n";
			}
	level = argcLevel;
	return scriptTmp;
}

	String getArgv() 
	{
		StringBuffer buffer = new StringBuffer();
		String current = null;
		for( int i=0; i< argv_.size(); i++)
		{
			current = ((String)argv_.elementAt(i)).trim();
			// Entries already in triple braces pass through unchanged; an entry ending in a
			// backslash gets a space before its closing brace, e.g. a\ becomes {a\ }, so the
			// backslash cannot escape the brace.
			if( current.startsWith(ARG_ENCAPSULATOR_BEGIN) && current.endsWith(ARG_ENCAPSULATOR_END) )
			{
				buffer.append(current);
			}
			else if ( current.endsWith("\\") || current.length() == 0 ) 
			  buffer.append( "{" ).append( current ).append( (new StringBuffer()).append(" ").append("}").toString() );
       		else
				buffer.append("{").append(current).append("}");	

			buffer.append(" ");

		}
		return buffer.toString();
	}

	String getMasterTcl() {
		return inWorkScript_;
	}

	/**
	 * The count includes the three SMP values inserted by the constructor.
	 */
	int argCount() {
		return argv_.size();
	}

}
