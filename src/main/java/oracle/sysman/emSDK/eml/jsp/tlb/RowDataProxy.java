/*
 * Answers data-binding lookups for one row of a two-dimensional data source. A caller passes a
 * SelectKey, and selectValue switches on its selectWhat code to call the matching getter. Every
 * getter receives the row index fixed at construction, plus the key's column index and, when set,
 * its item index. An item index of -1 selects the per-cell form of each getter; any other value
 * selects the per-item overload.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

class RowDataProxy implements DataObject
{
  private int rowIndex = -1;
  private TwoDDataSource dataSource = null;

  public RowDataProxy(int rowIndex, TwoDDataSource dataSource)
  {
    this.rowIndex   = rowIndex;
    this.dataSource = dataSource;
  }

  /**
   * The select argument must be a SelectKey, or the cast fails. The cases other than
   * SELECT_READONLY, SELECT_ROW_UNSELECTABLE and the default with item index -1 cast the source to
   * TableUIDataSource, so a plain TwoDDataSource answers only those lookups.
   */
  public Object selectValue( RenderingContext context, Object select )
  {
    SelectKey key = (SelectKey) select;

    switch( key.selectWhat )
    {
    case SelectKey.SELECT_URL:
      return
        (key.itemIndex==-1) ?
          ((TableUIDataSource) dataSource).getUrlAt(rowIndex,key.columnIndex) :
          ((TableUIDataSource) dataSource).getUrlAt(rowIndex,key.columnIndex,key.itemIndex);

    case SelectKey.SELECT_READONLY:
      return
        (new Boolean(dataSource.isReadOnly(rowIndex,key.columnIndex)));

    case SelectKey.SELECT_IMAGE:
      return
        (key.itemIndex==-1) ?
          ((TableUIDataSource) dataSource).getImageAt(rowIndex,key.columnIndex) :
          ((TableUIDataSource) dataSource).getImageAt(rowIndex,key.columnIndex,key.itemIndex);

    case SelectKey.SELECT_IMAGE_WIDTH:
      return
        (key.itemIndex==-1) ?
          ((TableUIDataSource) dataSource).getImageWidthAt(rowIndex,key.columnIndex) :
          ((TableUIDataSource) dataSource).getImageWidthAt(rowIndex,key.columnIndex,key.itemIndex);

    case SelectKey.SELECT_IMAGE_HEIGHT:
      return
        (key.itemIndex==-1) ?
          ((TableUIDataSource) dataSource).getImageHeightAt(rowIndex,key.columnIndex) :
          ((TableUIDataSource) dataSource).getImageHeightAt(rowIndex,key.columnIndex,key.itemIndex);

    case SelectKey.SELECT_SHORTDESC:
      return
        (key.itemIndex==-1) ?
          ((TableUIDataSource) dataSource).getShortDescAt(rowIndex,key.columnIndex) :
          ((TableUIDataSource) dataSource).getShortDescAt(rowIndex,key.columnIndex,key.itemIndex);

    case SelectKey.SELECT_STYLECLASS:
      return
        (key.itemIndex==-1) ?
          ((TableUIDataSource) dataSource).getStyleClassAt(rowIndex,key.columnIndex) :
          ((TableUIDataSource) dataSource).getStyleClassAt(rowIndex,key.columnIndex,key.itemIndex);

    // SingleSelectionTag binds row disabling to this code, so the result is the negation of
    // isRowSelectable. A source that is not a TableUIDataSource marks every row unselectable: for
    // example, row 3 gives TRUE.
    case SelectKey.SELECT_ROW_UNSELECTABLE:
      if ( dataSource instanceof TableUIDataSource )
      {
        return (new Boolean(!((TableUIDataSource)dataSource).isRowSelectable(rowIndex)));
      }
      else
      {
        return (new Boolean(true));
      }

    case SelectKey.SELECT_ON_CLICK:
      return
        (key.itemIndex==-1) ?
          ((TableUIDataSource) dataSource).getOnClickAt(rowIndex,key.columnIndex) :
          ((TableUIDataSource) dataSource).getOnClickAt(rowIndex,key.columnIndex,key.itemIndex);

    // SELECT_DEFAULT and codes without a case of their own, such as SELECT_UINODE, land here and
    // return the cell's data.
    default:
      return
        (key.itemIndex==-1) ?
          dataSource.getDataAt(rowIndex,key.columnIndex) :
          ((TableUIDataSource) dataSource).getDataAt(rowIndex,key.columnIndex,key.itemIndex);
    }
  }
}
