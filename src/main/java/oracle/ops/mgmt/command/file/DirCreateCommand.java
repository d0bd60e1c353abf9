/*
 * Asks the native system to create the directory destFile on destNode, either one level only or
 * with missing parents, as recurseFlag chooses. It logs the returned string and reports success
 * from the status of a CommandResult built from that string.
 */
package oracle.ops.mgmt.command.file;

import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.trace.Trace;

/**
*  Creates a directory on a node, optionally
*  including missing parent directories.
*  
*/

public 
class DirCreateCommand extends FileCommand {


    boolean recurseFlag;
    public DirCreateCommand(String node,String path,boolean isRecurse) {
        this.destNode=node;
        this.destFile=path;
        this.recurseFlag = isRecurse;
    }
    public boolean execute() {
        Trace.out("In Execute function of DirCreateCommand"+recurseFlag );
        String ret=null;
        
        try {
        if(!recurseFlag)
            ret=nativeSystem.createDir(destNode,destFile);
        else
            ret=nativeSystem.createDirRecurse(destNode,destFile);
        getStatusLogger().log(this,ret);
        } catch (Exception e) {
            Trace.out("DirCreateCommand.execute:" + "Exception calling native system");
        }
        
        // If the native call throws, ret is still null at this point, and the status is read from
        // a CommandResult built from null.
        commandResult=new CommandResult(ret);
        
        if(commandResult==null)
            return false;
        if(commandResult.getStatus()) {
            return true;
        }
        return false;
    }
}
