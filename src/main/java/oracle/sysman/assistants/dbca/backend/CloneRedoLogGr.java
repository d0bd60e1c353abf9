package oracle.sysman.assistants.dbca.backend;

import java.util.Vector;

/**
 * A redo log group of the database a clone template was made of: its number (name), the size of
 * its members (in KB, unit 2, or MB, unit 4) and the files of its members.
 */
public class CloneRedoLogGr
{
  private String m_name;
  private int m_size;
  /**
   * Stays 2 (KB) until setSize gives another unit.
   */
  private short m_sizeUnit = 2;
  private Vector m_members = new Vector();

  public CloneRedoLogGr(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public void setSize(int size, short unit)
  {
    m_size = size;
    m_sizeUnit = unit;
  }

  public int getSize()
  {
    return m_size;
  }

  public short getSizeUnit()
  {
    return m_sizeUnit;
  }

  public void addmember(String file)
  {
    m_members.addElement(file);
  }

  public int countMembers()
  {
    return m_members.size();
  }

  public String memberAt(int index)
  {
    // Members keep the order they were added in; an index outside 0..countMembers()-1 throws
    // ArrayIndexOutOfBoundsException.
    return (String) m_members.elementAt(index);
  }
}
