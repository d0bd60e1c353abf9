/*
 * Models one table cell whose text is wrapped in TD or TH tags according to its type, with cell
 * attributes from the inherited property sheet. Null or absent text becomes "&nbsp;", so the cell
 * always has content. Each text change updates a size estimate of text length plus CELL_SKEW,
 * which TableRow adds into its own estimate when the cell is added.
 */
package oracle.sysman.emportlets.beans.util.html.table;

import oracle.sysman.emportlets.beans.util.html.HTMLPropertySheet;

public class TableCell extends HTMLPropertySheet
{
  /////////////////
  // Data members
  /////////////////

  private String m_text = "";
  /**
   * Only TEXTCELL and HEADERCELL are ever stored, because setType maps any value other than 1,
   * such as 5 or -1, to TEXTCELL.
   */
  private int m_type = TEXTCELL;
  public static final int TEXTCELL = 0;
  public static final int HEADERCELL = 1;

  /**
   * Allowance added to the text length for the tags and formatting characters around the text.
   */
  public static final int CELL_SKEW = 20;
   // tags and formating characters
  protected int m_cellSize;

  ////////////////////
  // Public methods
  ////////////////////

  public TableCell()
  {
    super();
    // default cell text
    m_text = "&nbsp;";
    // The estimate is the flat skew here, although "&nbsp;" is six characters long.
    m_cellSize = CELL_SKEW;
  }

  public TableCell(int type)
  {
    // Calling this() first sets the "&nbsp;" text and its size before the type is applied.
    this();
    setType(type);
  }

  public TableCell(String text)
  {
    super();
    m_text = "&nbsp;";
    if (text != null)
      m_text = text;
    // Null text falls back to "&nbsp;"; for "abc" the estimate is 3 + 20 = 23.
    m_cellSize = m_text.length() + CELL_SKEW;
  }

  public TableCell(String text, int type)
  {
    this(text);
    setType(type);
  }

  public void setType (int type)
  {
    if (type == HEADERCELL)
      m_type = HEADERCELL;
    else
      m_type = TEXTCELL;
  }

  public int getType()
  {
    return m_type;
  }

  public void setText(String text)
  {
    m_text = "&nbsp;";
    if (text != null)
      m_text = text;
    // Keeps the estimate in step with the text, but a row that already holds this cell keeps the
    // size it read when the cell was added.
    m_cellSize = m_text.length() + CELL_SKEW;
  }

  public String getText()
  {
    return m_text;
  }

  public int getSize()
  {
    return m_cellSize;
  }

  public String getOpenCell()
  {
    String strPropString = getPropString();
    StringBuffer buffer = new StringBuffer(strPropString.length() + 10);

    if (getType() == HEADERCELL)
      buffer.append(TableTags.OPENBEGINHEADER);
    else
      buffer.append(TableTags.OPENBEGINCELL);

    buffer.append(" ");
    buffer.append(strPropString);
    buffer.append(">\n");

    return buffer.toString();
  }

  public String getCloseCell()
  {
    StringBuffer buffer = new StringBuffer();

    if (getType() == HEADERCELL)
      buffer.append(TableTags.ENDHEADER);
    else
      buffer.append(TableTags.ENDCELL);
    buffer.append("\n");

    return buffer.toString();
  }

  /**
   * For text "abc" and no properties, a text cell renders as "<TD >\nabc</TD>\n", and a header
   * cell renders the same with TH.
   */
  public String toString()
  {
    String strOpenCell = getOpenCell();
    String strCloseCell = getCloseCell();
    StringBuffer buffer = new StringBuffer(strOpenCell.length() +
                                           m_text.length() +
                                           strCloseCell.length());

    buffer.append(strOpenCell);
    buffer.append(m_text);
    buffer.append(strCloseCell);

    return buffer.toString();
  }
}
