/*
 * Extends TwoDDataSource with the presentation queries a table renderer needs, at three levels:
 * per column (alignment, hidden, form value name, item layout), per cell (URL, image, size,
 * description, style, click handler), and per item within a cell, addressed by an extra nItem
 * index. It also carries paging and show-all state through setter and getter pairs. Its constants
 * fall into three disjoint numeric groups, so a single int can be read as only one kind of value.
 */
package oracle.sysman.emSDK.data;

/**
 The interface that a table<br>
 data object should adhere to.
 */
public interface TableUIDataSource extends TwoDDataSource
{

  /**
   * Column type codes from 100 to 109, kept apart from the alignment and layout codes.
   */
  public static final int TYPE_LINK        = 100;
  public static final int TYPE_IMAGE       = 101;
  public static final int TYPE_IMAGELINK   = 102;
  public static final int TYPE_MULTIVALUE  = 103;
  public static final int TYPE_BUTTON      = 104;
  public static final int TYPE_FORMVALUE   = 105;
  public static final int TYPE_LOVFIELD    = 106;
  public static final int TYPE_STYLEDTEXT  = 107;
  public static final int TYPE_UINODE      = 108;
  public static final int TYPE_RAWTEXT     = 109;

  /**
   * Alignment codes from 200 to 203, as answered by getColumnAlignment.
   */
  public static final int ALIGN_AUTOMATIC  = 200;
  public static final int ALIGN_LEFT       = 201;
  public static final int ALIGN_RIGHT      = 202;
  public static final int ALIGN_CENTER     = 203;

  /**
   * Layout codes 500 and 501, as answered by getItemLayout.
   */
  public static final int LAYOUT_HORIZONTAL  = 500;
  public static final int LAYOUT_VERTICAL    = 501;

  public int    getColumnAlignment(int nColumn);
  public String getUrlAt (int nRow, int nColumn);
  public String getImageAt (int nRow, int nColumn);
  public String getImageWidthAt (int nRow, int nColumn);
  public String getImageHeightAt (int nRow, int nColumn);
  public String getShortDescAt (int nRow, int nColumn);
  public Object getInlineStyleAt (int nRow, int nColumn);
  public String getFormValueName (int nColumn);
  public String getStyleClassAt (int nRow, int nColumn);
  public String getOnClickAt (int nRow, int nColumn);
  /**
   * Implementations hold these values and return them unchanged; the two shown implementations
   * start at -1 and "no".
   */
  public int    getIndexOfFirstVisibleRow ();
  public void   setIndexOfFirstVisibleRow (int index);
  public String getShowAll();
  public void   setShowAll(String showAllValue);   
  public boolean isColumnHidden(int nColumn);
  public boolean isRowSelectable (int nRow);
  /**
   * getItemCount sets the range of nItem for the per-item getters that follow, which mirror the
   * per-cell getters with one more index.
   */
  public int getItemCount (int nColumn);
  public int getItemLayout (int nColumn);
  public int getItemSpacing(int nColumn);
  public int getItemType (int nColumn,  int nItem);
  public Object getDataAt (int nRow,  int nColumn, int nItem);
  public String getUrlAt (int nRow,  int nColumn, int nItem);
  public String getImageAt (int nRow,  int nColumn, int nItem);
  public String getImageWidthAt (int nRow,  int nColumn, int nItem);
  public String getImageHeightAt (int nRow,  int nColumn, int nItem);
  public String getShortDescAt (int nRow,  int nColumn, int nItem);
  public Object getInlineStyleAt (int nRow,  int nColumn, int nItem);
  public String getStyleClassAt (int nRow,  int nColumn, int nItem);
  public String getOnClickAt (int nRow,  int nColumn, int nItem);
}
