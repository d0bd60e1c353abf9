package oracle.sysman.emportlets.beans.util.dataSource;

import oracle.sysman.emportlets.beans.util.html.HTMLLink;

/**
 * A plain text cell, optionally linked, using 0 as the cell kind for CellData.
 */
public class TextCellData extends CellData
{
  public TextCellData()
  {
    super(0);
  }
  
  public TextCellData(String t)
  {
    super(t, 0);
  }
  
  
  public TextCellData(String t, String l)
  {
    super(t,l, 0);
  }

  /**
   * Returns the HTML string which represents the cellcontainer.
   * @return String HTML which represents the cellcontainer
   */
  public String getHTML()
  {
    // A link wins even when its text is blank.
    if(isLinkSet())
    {
      HTMLLink l = new HTMLLink(this.getLink(), this.getText());
      return l.toString();
    }
    else if(!this.getText().trim().equals(""))
    {
      return this.getText();
    }
    // Blank text renders as a non-breaking space so the cell keeps its shape; null text throws
    // NullPointerException.
    return "&nbsp;";
  }
}
