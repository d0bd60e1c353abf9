/*
 * Tests one column of a value row against an expected string, either exactly or, when the string
 * ends in '*', as a prefix. The column is addressed by name or by numeric index.
 */
package oracle.sysman.emSDK.emd.graph;

public class Qualifier
{
  private String m_colName = null;
  private int m_colId = -1;
  private boolean m_haveName = true;
  private String m_colValue = null;

  public static final String QUALIF_WILD_CARD = "*";

  public Qualifier(String colName, String colValue)
  {
    this(colName, false, colValue);
  }

  /**
   * With isId true, colName is parsed as an integer index, and a non-numeric value throws
   * NumberFormatException.
   */
  public Qualifier(String colName, boolean isId, String colValue)
    throws java.lang.NumberFormatException
  {
    if (isId)
    {
      m_colId = Integer.valueOf(colName).intValue();
      m_haveName = false;
    }
    else
    {
      m_colName = colName;
    }

    m_colValue = colValue;
  }

  public Qualifier(int colId, String colValue)
  {
    m_colId = colId;
    m_haveName = false;
    m_colValue = colValue;
  }

  public boolean hasName()
  {
    return(m_haveName);
  }

  public String getColName()
  {
    return(m_colName);
  }

  public int getColId()
  {
    return(m_colId);
  }

  public String getColValue()
  {
    return(m_colValue);
  }

  public boolean isWildCard()
  {
    boolean isWC = false;

    if (m_colValue != null)
    {
      isWC = m_colValue.endsWith(QUALIF_WILD_CARD);
    }

    return(isWC);
  }

  /**
   * A null expected value never matches. For a wildcard, the part before '*' must start the value:
   * web* matches web and web1 but not we, and '*' alone compares zero characters, so it matches
   * every string.
   */
  public boolean matches(String value)
  {
    boolean match = false;

    if (m_colValue != null)
    {
      if (m_colValue.endsWith(QUALIF_WILD_CARD))
      {
        int len = m_colValue.length() - 1;
        match = m_colValue.regionMatches(0, value, 0, len);
      }
      else
      {
        match = m_colValue.equals(value);
      }
    }

    return(match);
  }
}
