package oracle.sysman.vdg.vdgStore;

/**
 * This class contains the information uniquely identifying
 * a mas-id or an agent-id, according to its type/role.
 */
public class VdgJobIdRowInfo extends VdgIdRowInfo
{
	/**
	 * Adds scheduling details to the id row; status holds the registration status values such as
	 * those defined in VdgEventStore.
	 */
	public int        status;
	public int        agentTZ;
	public String     scheduleTS;

	/** Constructs an instance of VdgJobIdRowInfo.
	 * @param nodeName - a string representing the node
	 * @param targetName - a string representing the target name
	 * @param targetType - a string representing the target type
	 * @param masId - an integer representing the masId
	 * @param agentId - an integer representing the agentId
	 * @param status - an integer representing the registration status
	 * @param agentTZ - agent-tz
	 * @param scheduleTS - runtime schedule
	 */
	public VdgJobIdRowInfo (String nodeName, String targetName,
                          String targetType,
                          int masId, int agentId,
                          int status, int agentTZ, String scheduleTS)
	{
		// Parent fields are set first so the masId and agentId rules of isMasId apply to this row
		// too.
		super (nodeName, targetName, targetType, masId, agentId);
		this.status     = status;
		this.agentTZ    = agentTZ;
		this.scheduleTS = scheduleTS;
	}

	/**
	 * Unlike the parent, includes the target type and the job fields; a null scheduleTS prints as
	 * "null".
	 */
	public String toString ()
	{
    StringBuffer sb = new StringBuffer();
    sb.append(" (node: ");
    sb.append(nodeName);
    sb.append(", target: ");
    sb.append(targetName);
    sb.append(", target type: ");
    sb.append(targetType);
    sb.append(", masId: ");
    sb.append(masId);
    sb.append(", agentId: ");
    sb.append(agentId);
    sb.append(", status: ");
    sb.append(status);
    sb.append(", agentTZ: ");
    sb.append(agentTZ);
    sb.append(", scheduleTS: ");
    sb.append(scheduleTS);
    sb.append(") ");

		return sb.toString();
	}

} // class
