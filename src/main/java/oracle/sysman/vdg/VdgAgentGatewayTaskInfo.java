/*
 * Carries the description of one agent gateway task in public mutable fields: the task name,
 * script, arguments, input files and an optional dependency on another task's id and return value.
 * isThisTask matches a name against the stored one, and toString formats the fields for tracing.
 */
package oracle.sysman.vdg;

import oracle.sysman.vni.VniInputFile;
import oracle.sysman.vni.VniTaskName;
import oracle.sysman.vni.VniTaskReturnType;

/**
 * Holds everything needed to run an agent gateway task.
 */
public final class VdgAgentGatewayTaskInfo
{
	
  public VniTaskName	taskName = null;
  public String		taskScript = "";
  /**
   * Empty by default so that the input-file loop in toString runs zero times for a default-built
   * object; the full constructor stores whatever arrays it receives.
   */
  public String[]   taskArgv = new String[0];
  public VniInputFile[] inputFiles = new VniInputFile[0];
  public short		depTaskId;
  public VniTaskReturnType depTaskValue = null;

  public VdgAgentGatewayTaskInfo()
  {
  }

  public VdgAgentGatewayTaskInfo(VniTaskName task, 
                                 String script, 
                                 String[] argv,
                                 VniInputFile[] iFileNames, 
                                 short id, 
                                 VniTaskReturnType d)
  {
      taskName = task;
      taskScript = script;
      taskArgv = argv;
      inputFiles = iFileNames;
      depTaskId = id;
      depTaskValue = d;
  }

  /**
   * Compares only company, organization, product and fileName; both names and these four fields
   * must be non-null, or compareTo throws NullPointerException.
   */
  public boolean isThisTask(VniTaskName t)
  {
    boolean same = false;
    if ((t.company.compareTo(taskName.company) == 0) &&
	(t.organization.compareTo(taskName.organization) == 0) &&
	(t.product.compareTo(taskName.product) == 0) &&
	(t.fileName.compareTo(taskName.fileName) == 0))
	same = true;
    return same;
  }

  /**
   * This method returns a String representation of the calling 
   * VdgAgentGatewayTaskInfo object.
   */
  public String toString()
  {
    StringBuffer outstr = new StringBuffer();
    StringBuffer tstring = new StringBuffer();
    StringBuffer fnames = new StringBuffer();

    tstring.append("!------------!"); 
  
    // Generate a string out of all the input files
    for (int i = 0; i < this.inputFiles.length; i++) 
    {
      // With no separator before the first file, input files a, b and c become "a/b/c".
      if (i == 0)
        fnames.append(inputFiles[i]);
      else
        fnames.append("/"+ inputFiles[i]);
    } // for

    outstr.append("taskName: ");
    outstr.append(taskName);
    outstr.append("\n  taskScript: ");
    outstr.append(taskScript);
    outstr.append("\n  taskArgv: ");
    outstr.append(tstring);
    outstr.append("\n  inputFiles: ");
    outstr.append(fnames);
    outstr.append("\n  depTaskId: ");
    outstr.append(depTaskId);
    outstr.append("\n  depTaskValue: ");
    outstr.append(depTaskValue);
    return outstr.toString();
  } // toString
}
