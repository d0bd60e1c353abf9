/*
 * Holds the data for one job step in package-visible fields, filled once by the constructor, and
 * renders them as text for logs. The job and execution ids arrive as raw bytes and are also kept
 * as ASCII strings.
 */
package oracle.sysman.emdrep.jobs;

import java.util.HashMap;

import oracle.sysman.util.jdk.StringUtil;

/**
 * Instances of this class represent an instance of a job step.
 */

class JobStep
{
    byte[]     jobId;
    byte[]     executionId;
    String     jobIdStr;
    String     execIdStr;
    String     stepName;
    int        stepType;
    int        firstStep;
    int        stepId;
    String     iterateParam;
    int        iterateParamIndex;
    String     commandName;             // native name of command
    String     commandClassName;             // user-defined classname of command
    int        commandType;
    HashMap    stepParams;
    boolean    agentBound;

    JobStep(byte[] jid,
            byte[] eid,
            String sname,
            int    stype,
            int    fstep,
            int    stid,
            String itrParam,
            int    itrParamIndex,
            String cmdName,
            String cmdClassName,
            int    cmndType,
            HashMap    sparams,
            boolean agentBnd)
    {
        jobId           = jid;
        // The string forms are derived once here. The byte arrays are stored as given, so later
        // changes to them do not show in the strings.
        jobIdStr        = StringUtil.byteArrayToAsciiString(jid);
        executionId     = eid;
        execIdStr       = StringUtil.byteArrayToAsciiString(eid);
        stepName        = sname;
        stepType        = stype;
        firstStep       = fstep;
        stepId          = stid;
        iterateParam    = itrParam;
        iterateParamIndex = itrParamIndex;
        commandName     = cmdName;
        commandClassName = cmdClassName;
        commandType     = cmndType;
        stepParams      = sparams;
        agentBound      = agentBnd;
    }

    public String toString()
    {
        StringBuffer sbuf = new StringBuffer();

        sbuf.append( "Stepname: " + stepName + "\n" );
        sbuf.append( "Commandname: " + commandName + "\n" );
        // Shows the command type through Dispatcher's label instead of the raw number. Step type,
        // first step, class name, parameters and the agent-bound flag are left out of the text.
        sbuf.append( "Commandtype: " + Dispatcher.getCommandTypeStr(commandType) + "\n" );
        sbuf.append( "StepId: " + stepId + "\n" );
        sbuf.append( "jobIdStr: " + jobIdStr + "\n" );
        sbuf.append( "executionIdStr: " + execIdStr + "\n" );
        sbuf.append( "iterateParam: " + iterateParam + "\n" );
        sbuf.append( "iterateParamIndex: " + iterateParamIndex + "\n" );

        return sbuf.toString();
    }
}
