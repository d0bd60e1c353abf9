/*
 * Holds one event test row: the node, target, mas and agent ids kept by its parent, plus the event
 * name, arguments, status and test id, printed together on one line.
 */
package oracle.sysman.vdg.vdgStore;

/**
      *   Row identifiers of an event test, with its name, arguments and status.
      */
public class VdgEventIdRowInfo extends VdgIdRowInfo
{
    public VdgEventIdRowInfo(java.lang.String nodeName, java.lang.String targetName, java.lang.String targetType, int masId, int eventTestId, java.lang.String eventName, java.lang.String eventArgs, int agentId, int status)

    {
        // The event test id sits between masId and the event name in the argument list but is
        // stored here, not in the parent.
        super(nodeName, targetName, targetType, masId, agentId);
        this.eventName = eventName;
        this.eventArgs = eventArgs;
        this.status = status;
        this.eventTestId = eventTestId;
    }
    public java.lang.String toString()
    {
        // The event test id is printed under the masTestId label.
        return " (node: " + nodeName + ", target: " + targetName + ", target type: " + targetType + ", eventName: " + eventName + ", eventArgs: " + eventArgs + ", status: " + status + ", masId: " + masId + ", masTestId: " + eventTestId + ", agentId: " + agentId + ") ";
    }

    // Public data members
    public java.lang.String eventName
    , eventArgs;
    public int status;
    public int eventTestId;
}
