package oracle.sysman.vdg.vdgStore;

import java.io.Serializable;

/**
 * This class contains the information uniquely identifying
 * a mas-id or an agent-id, according to its type/role. */
public class VdgIdRowInfo extends VdgRowInfo implements Serializable
{
	/**
	 * Public mutable fields; code reads and writes them directly rather than through accessors.
	 */
	public String     nodeName;
	public String     targetName;
	public String     targetType;
	
	public int        masId;
	public int        agentId;
	
	/** Constructs an instance of VdgIdRowInfo.
	 * @param nodeName - a string representing the node
	 * @param targetName - a string representing the target name
   * @param targetType - a string representing the target type
	 * @param masId - an integer representing the masId
	 * @param agentId - an integer representing the agentId
	 */
	public VdgIdRowInfo (String nodeName, String targetName, 
                       String targetType,
                       int masId, int agentId)
	{
		this.nodeName   = nodeName;
		this.targetName = targetName;
		this.targetType = targetType;
    this.masId      = masId;
    this.agentId    = agentId;
	}

	public String toString ()
	{
		return " (node: "+ nodeName + ", target: " + targetName +
           ", masId: " + masId + ", agentId: " + agentId + ") ";
	}

  /**
   * A row must carry at least one non-negative id; masId wins when both are set, and having
   * neither throws NoSuchFieldError instead of returning false.
   */
  public boolean isMasId()
  {
    if (masId < 0 && agentId < 0)
      throw new NoSuchFieldError("neither mas-id nor agent-id set");
    else
    if (masId < 0)
      return false;
    else
      return true;
  }

  /**
   * Returns masId when it is non-negative, otherwise agentId; throws like isMasId when both are
   * negative.
   */
  public int getId()
  {
    return((isMasId()) ? masId : agentId);
  }

} // class
