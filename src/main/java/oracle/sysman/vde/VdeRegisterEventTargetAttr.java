/*
 * Plain holder for one event-target registration's attributes. Every field starts non-null: id is
 * -1, the strings are empty, fixitJobID is 0, the task and instruction arrays are empty, and the
 * task tree is empty.
 */
package oracle.sysman.vde;

import oracle.sysman.vdiBaseComps.VdiTaskNode;
import oracle.sysman.vdiBaseComps.VdiTaskTree;
import oracle.sysman.vni.VniControllerInstruction;
import oracle.sysman.vni.VniTaskInfo;

class VdeRegisterEventTargetAttr
{
    int id=-1;
    String name="";
    String owner="";
    String target="";
    String targetType="";
    String node="";
    String schedule="";
    int fixitJobID=0;
    boolean SNMPTrapAttribute=false;
    VniTaskInfo [] testList=new VniTaskInfo[0];
    VniControllerInstruction [] controller=new VniControllerInstruction[0];
    VdiTaskTree taskTree=new VdiTaskTree(new VdiTaskNode[0],false);
}
