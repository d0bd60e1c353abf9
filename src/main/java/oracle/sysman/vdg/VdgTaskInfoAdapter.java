/*
 * Translates a chain of controller instructions into per-task dependency records.
 * convertV2toV1TaskDependency walks the instructions from index 0 along each successId, remembers
 * the dependency named by a CHECK, and stores it in the record of the task named by the next
 * EXECUTE. The caller allocates the records, and they are written in place. main builds a
 * three-instruction chain and prints the result.
 */
package oracle.sysman.vdg;

import java.util.StringTokenizer;

import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vni.VniControllerInstruction;
import oracle.sysman.vni.VniOpCode;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vni.VniTaskReturnType;

class VdgTaskInfoAdapter
{
  static void convertV2toV1TaskDependency(VniTaskInfo [] taskIds,
					  VniControllerInstruction [] cIns,
					  VdgAgentGatewayTaskInfo [] tdInfo)
    throws VniAgentException
  {
    if( null == taskIds || null == cIns || null == tdInfo ) 
      VdgAgentGatewayImpl.throwVniAgentException("4018",""); 

    // Only the first taskIds.length records are checked and reset. -1 marks a task with no
    // dependency, and it is also how a second EXECUTE of the same task is detected.
    for( int i = 0 ; i < taskIds.length ; i++ ) 
      {
	if( null == tdInfo[i]) 
	  VdgAgentGatewayImpl.throwVniAgentException("4018","");
	tdInfo[i].depTaskId = -1;
      }

    // seenCheck allows at most one pending CHECK before an EXECUTE. depId and depVal carry that
    // CHECK's values to the EXECUTE; with no CHECK before it, a task gets -1 and the default value
    // 7.
    boolean seenCheck = false;
    boolean seenEnd = false;
    int ins = 0;
    int depId = -1;
    int depVal = 7;
    int opcode = -1;
    while(!seenEnd)
      {
	opcode = cIns[ins].opCode.value();
	switch( opcode )
	  {
	  case 0: // CHECK
	    if( seenCheck )
	      VdgAgentGatewayImpl.throwVniAgentException("4018","");
	    else
	      seenCheck = true;

	    // Operands have the form depId:middle:depVal, and the middle field must be 0; for "0:0:3",
	    // depId becomes 0 and depVal becomes 3.
	    StringTokenizer tokn = new StringTokenizer(cIns[ins].operands,":");
	    int nt = 0;
	    try 
	      {
		nt = (Integer.valueOf(tokn.nextToken())).intValue();
		depId = nt;
		nt = (Integer.valueOf(tokn.nextToken())).intValue();
		if( 0 != nt )
		  {
		    // We don't know how to handle checks with dependencies
		    // on values of depending task status
		    VdgAgentGatewayImpl.throwVniAgentException("4018","");
		  }
		nt = (Integer.valueOf(tokn.nextToken())).intValue();
		depVal = nt;
	      }
	    catch(NumberFormatException nfe)
	      {
		VdgAgentGatewayImpl.throwVniAgentException("4018","");
	      }
	    // The walk stops once a successId reaches cIns.length or beyond, so that is how a chain
	    // ends.
	    ins = cIns[ins].successId;
	    if( ins >= cIns.length )
	      seenEnd = true;
	    break;

	  case 1: // EXECUTE
	    try 
	      {
		nt = (Integer.valueOf(cIns[ins].operands)).intValue();
		// The operand is the index of the task being executed; an index out of range, or a task
		// already given a dependency, is rejected.
		if( nt >= taskIds.length || -1 != tdInfo[nt].depTaskId )
		  VdgAgentGatewayImpl.throwVniAgentException("4018","");
		tdInfo[nt].depTaskId = (short)depId;
		tdInfo[nt].depTaskValue = VniTaskReturnType.from_int(depVal);
		// Reset depId and depVal
		depId = -1;
		depVal = 7;
		seenCheck = false;
	      }
	    catch(NumberFormatException nfe)
	      {
		VdgAgentGatewayImpl.throwVniAgentException("4018","");
	      }
	    ins = cIns[ins].successId;
	    if( ins >= cIns.length )
	      seenEnd = true;
	    break;
	  default:
	    // Unsupported opcode
	    VdgAgentGatewayImpl.throwVniAgentException("4017","");
	    break;
	  }
      } // end-while
  }

  public static void main(String[] args) 
  {
    try 
      {
	int nTasks = 2;
	int nIns = 3;
	// The conversion reads only the length of v2, so its elements can stay null.
	VniTaskInfo [] v2 = new VniTaskInfo[nTasks];
	VniControllerInstruction [] cIns = new VniControllerInstruction[nIns];
	for( int i = 0 ; i < nIns ; i++ )
	  {
	    cIns[i] = new VniControllerInstruction();
	    cIns[i].operands = new String();
	  }

	new VdgTaskInfoAdapter();
	cIns[0].opCode = VniOpCode.EXECUTE;
	cIns[0].operands = new String("0");
	cIns[0].successId = 1;
	cIns[1].opCode = VniOpCode.CHECK;
	cIns[1].operands = "0:0:3";
	cIns[1].successId = 2;
	cIns[2].opCode = VniOpCode.EXECUTE;
	cIns[2].operands = "1";
	cIns[2].successId = 3;

	VdgAgentGatewayTaskInfo [] v1 = new VdgAgentGatewayTaskInfo[nTasks];
	for( int i = 0 ; i < v1.length ; i++ )
	  v1[i] = new VdgAgentGatewayTaskInfo();

	// Expected result: task 0 has no CHECK before it and gets depTaskId -1 with value 7; task 1
	// gets depTaskId 0 with value 3. The walk ends when successId 3 equals the array length.
	convertV2toV1TaskDependency( v2, cIns, v1 );

	for( int i = 0 ; i < v1.length ; i++ )
	  System.out.println(" Task No "+i+" Dep. task Id is "+
			     v1[i].depTaskId+" Dep. task Value is "+
			     v1[i].depTaskValue);
      }
    catch(Exception e)
      {
	e.printStackTrace();
      }
  }
    
}
