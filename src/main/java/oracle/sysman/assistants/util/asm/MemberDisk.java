package oracle.sysman.assistants.util.asm;

/**
 * A disk that may join a disk group: its path, the name and failure group it gets, its size in MB
 * and header status (CANDIDATE, PROVISIONED, MEMBER, FORMER ...); a disk with a header of another
 * group needs force to join.
 */
public class MemberDisk
{
  private String m_path;
  private String m_name;
  private String m_failGroup;
  private Integer m_size;
  private String m_headerStatus;
  private boolean m_bSelected = false;
  private boolean m_bForce = false;

  public MemberDisk(String path, String headerStatus, int sizeMB)
  {
    m_path = path;
    m_headerStatus = headerStatus;
    m_size = Integer.valueOf(sizeMB);
    // A MEMBER or FORMER header, in any case, starts the disk with force on. A null or other
    // status starts it without. setForce may change this later.
    m_bForce = "MEMBER".equalsIgnoreCase(headerStatus) || "FORMER".equalsIgnoreCase(headerStatus);
  }

  public String getDiskPath()
  {
    return m_path;
  }

  public String getDiskName()
  {
    // This is null until setDiskName is called.
    return m_name;
  }

  public void setDiskName(String name)
  {
    m_name = name;
  }

  public String getFailGroup()
  {
    return m_failGroup;
  }

  public void setFailGroup(String failGroup)
  {
    m_failGroup = failGroup;
  }

  public Integer getDiskSize()
  {
    return m_size;
  }

  public void setDiskSize(Integer size)
  {
    m_size = size;
  }

  public String getheaderStat()
  {
    return m_headerStatus;
  }

  public boolean isSelected()
  {
    return m_bSelected;
  }

  public void setSelected(Boolean b)
  {
    // A null Boolean counts as not selected.
    m_bSelected = (b != null) && b.booleanValue();
  }

  public boolean useForce()
  {
    return m_bForce;
  }

  public void setForce(boolean b)
  {
    m_bForce = b;
  }
}
