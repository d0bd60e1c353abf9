package oracle.sysman.assistants.util.asm;

/**
 * A disk group of an automatic storage management instance: its name, sizes in MB, redundancy,
 * state (MOUNTED, DISMOUNTED ...) and the nodes that mount it; selected when an operation uses it.
 */
public class DiskGroup
{
  private String m_name;
  private long m_diskSize;
  private long m_freeSize;
  private String m_redundancy;
  private String m_state;
  private String[] m_mountedOn = new String[0];
  private boolean m_bSelected = false;

  public DiskGroup(String name, long diskSize, long freeSize, String redundancy, String state)
  {
    m_name = name;
    m_diskSize = diskSize;
    m_freeSize = freeSize;
    m_redundancy = redundancy;
    m_state = state;
  }

  public String getDiskGroupName()
  {
    return m_name;
  }

  /** The size of the group (MB). */
  public Long getDiskSize()
  {
    return Long.valueOf(m_diskSize);
  }

  /** The free space of the group (MB). */
  public Long getFreeSize()
  {
    return Long.valueOf(m_freeSize);
  }

  public String getRedundancy()
  {
    return m_redundancy;
  }

  public String getState()
  {
    return m_state;
  }

  /**
   * The state as shown: MOUNTED, or the nodes it is mounted on of several.
   */
  public String getStateString()
  {
    // With more than one mounting node, the node count follows the state, e.g. "MOUNTED (3)". With
    // one node or none, only the state is shown.
    return (m_mountedOn.length > 1) ? m_state + " (" + m_mountedOn.length + ")" : m_state;
  }

  public void setMountedOn(String[] nodes)
  {
    // Null becomes an empty array so the length check and String.join never meet null. The given
    // array is kept as is, not copied.
    m_mountedOn = (nodes != null) ? nodes : new String[0];
  }

  /**
   * The nodes that mount the disk group, as a list.
   */
  public String getPrettyMountedList()
  {
    // {"n1", "n2"} gives "n1, n2", and no nodes give "".
    return String.join(", ", m_mountedOn);
  }

  public boolean isSelected()
  {
    return m_bSelected;
  }

  public void setSelected(boolean b)
  {
    m_bSelected = b;
  }

  public String toString()
  {
    return m_name;
  }
}
