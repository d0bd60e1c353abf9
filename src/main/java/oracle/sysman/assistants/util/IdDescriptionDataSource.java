package oracle.sysman.assistants.util;

import java.util.Vector;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceListener;

/**
 * A list of values shown by their descriptions: row 0 of the table holds the ids (what is
 * stored), row 1 the descriptions (what is shown).
 */
public class IdDescriptionDataSource implements OneDDataSource
{
  private String[][] m_values;
  private Vector m_listeners = new Vector();

  public IdDescriptionDataSource(String[][] idsAndDescriptions)
  {
    m_values = idsAndDescriptions;
  }

  public int getItemCount()
  {
    // The count comes from the id row, so the description row must be at least as long.
    return m_values[0].length;
  }

  /**
   * The description of the item.
   */
  public Object getData(int index)
  {
    // With a single row, the ids double as descriptions.
    return (m_values.length > 1) ? m_values[1][index] : m_values[0][index];
  }

  public void setData(int index, Object data)
  {
    // Edits the row getData reads; ids stay unchanged when there is a description row.
    m_values[m_values.length > 1 ? 1 : 0][index] = String.valueOf(data);
  }

  public String getId(int index)
  {
    return m_values[0][index];
  }

  public void addDataSourceListener(OneDDataSourceListener l)
  {
    m_listeners.addElement(l);
  }

  public void removeDataSourceListener(OneDDataSourceListener l)
  {
    m_listeners.removeElement(l);
  }
}
