/*
 * Read-only DataObject bound to one row of a two-dimensional data source. Each selectValue call
 * gets a SelectKey that names what to fetch, plus a column and an item index. An item index of -1
 * means the whole cell; any other value picks one item inside it. The call is forwarded to the
 * matching data source accessor for the fixed row. URLs additionally get the copy parameters
 * appended from the request when both are present.
 */
package oracle.sysman.emSDK.jsp;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

/**
 * The proxy used to convert a data source instance to a row indexed DataObject.
 */
class RowDataProxy implements DataObject
{
  /**
   * The fixed row that every lookup reads, so each table row needs its own proxy.
   */
  private int                rowIndex;
  private TwoDDataSource     dataSource;
  /**
   * When null, or when the request is null, URLs are returned unchanged.
   */
  private String             copyParams;
  private HttpServletRequest request;
    
  /**
   * The constructor.
   * 
   * @param rowIndex      The row index.
   * @param dataSource    The data source instance.
   * @param copyParams    The parameters that need to be copied across the table.
   * @param request       The HTTP request.
   */
  public RowDataProxy(int                rowIndex,
                      TwoDDataSource     dataSource,
                      String             copyParams,
                      HttpServletRequest request)
  {
    this.rowIndex   = rowIndex;
    this.dataSource = dataSource;
    this.copyParams = copyParams;
    this.request    = request;
  }
    
    
  @Override
  public Object selectValue(RenderingContext context, Object select)
  {
    // The select key must be a SelectKey; any other object makes this cast throw
    // ClassCastException.
    SelectKey sk = (SelectKey)select;
    // The read-only branch and the whole-cell default call TwoDDataSource methods and work on any
    // data source. The unselectable branch checks the type first. Every other branch, including
    // the per-item default, casts and so requires a TableUIDataSource.
    switch ( sk.selectWhat )
    {
      case SelectKey.SELECT_STYLECLASS: // style class
      {
        // Example: itemIndex 2 on column 1 calls getStyleClassAt(row, 1, 2), while -1 calls the
        // two-argument form.
        if ( sk.itemIndex == -1 )
          return ((TableUIDataSource)dataSource).getStyleClassAt(rowIndex,sk.columnIndex);
        else
          return ((TableUIDataSource)dataSource).getStyleClassAt(rowIndex,sk.columnIndex,sk.itemIndex);
      }

      case SelectKey.SELECT_SHORTDESC: // short description
      {
        if ( sk.itemIndex == -1 )
          return ((TableUIDataSource)dataSource).getShortDescAt(rowIndex,sk.columnIndex);
        else
          return ((TableUIDataSource)dataSource).getShortDescAt(rowIndex,sk.columnIndex,sk.itemIndex);	  
      }

      // Inverts isRowSelectable, so TRUE means the row cannot be selected. A data source that is
      // not a TableUIDataSource always yields TRUE, which marks each of its rows unselectable.
      case SelectKey.SELECT_ROW_UNSELECTABLE: // disabled (row not selectable)
      {
        if ( dataSource instanceof TableUIDataSource )
          return new Boolean( ((TableUIDataSource)dataSource).isRowSelectable(rowIndex) ? false :true);
        else
          return new Boolean(true);
      }

      case SelectKey.SELECT_IMAGE: // image
      {
        if ( sk.itemIndex == -1 )
          return ((TableUIDataSource)dataSource).getImageAt(rowIndex,sk.columnIndex);
        else
          return ((TableUIDataSource)dataSource).getImageAt(rowIndex,sk.columnIndex,sk.itemIndex);
      }

      case SelectKey.SELECT_URL: // url
      {
        String url;
             
        if ( sk.itemIndex == -1 )
          url =  ((TableUIDataSource)dataSource).getUrlAt(rowIndex,sk.columnIndex);
        else
          url = ((TableUIDataSource)dataSource).getUrlAt(rowIndex,sk.columnIndex,sk.itemIndex);	  

        // The URL goes through Utils.appendParams only when both the parameter string and the
        // request are available.
        if ( copyParams == null || request == null )
          return url;
        else
          return Utils.appendParams(url,copyParams,request);
      }

      case SelectKey.SELECT_IMAGE_WIDTH: // image width
      {
        if ( sk.itemIndex == -1 )
          return ((TableUIDataSource)dataSource).getImageWidthAt(rowIndex,sk.columnIndex);
        else
          return ((TableUIDataSource)dataSource).getImageWidthAt(rowIndex,sk.columnIndex,sk.itemIndex);
      }

      case SelectKey.SELECT_IMAGE_HEIGHT: // image height
      {
        if ( sk.itemIndex == -1 )
          return ((TableUIDataSource)dataSource).getImageHeightAt(rowIndex,sk.columnIndex);
        else
          return ((TableUIDataSource)dataSource).getImageHeightAt(rowIndex,sk.columnIndex,sk.itemIndex);
      }
			  		
      // Read-only state is per cell and ignores the item index.
      case SelectKey.SELECT_READONLY: // read only
      {
        return new Boolean(dataSource.isReadOnly(rowIndex,sk.columnIndex));
      }
	 		  		
      case SelectKey.SELECT_ON_CLICK: // click handler
      {
        if ( sk.itemIndex == -1 )
          return((TableUIDataSource)dataSource).getOnClickAt(rowIndex, sk.columnIndex);
        else
          return ((TableUIDataSource)dataSource).getOnClickAt(rowIndex, sk.columnIndex, sk.itemIndex);
	 			  
      }

      case SelectKey.SELECT_INLINE_STYLE: // inline cell style
      {
        if ( sk.itemIndex == -1 )
          return((TableUIDataSource)dataSource).getInlineStyleAt(rowIndex, sk.columnIndex);
        else
          return ((TableUIDataSource)dataSource).getInlineStyleAt(rowIndex, sk.columnIndex, sk.itemIndex);
	 			  
      }

      // Any selectWhat not matched above returns the cell data itself, for the whole cell or for a
      // single item.
      default:
      {
        if ( sk.itemIndex == -1 )
          return dataSource.getDataAt(rowIndex,sk.columnIndex);
        else
          return((TableUIDataSource)dataSource).getDataAt(rowIndex,sk.columnIndex,sk.itemIndex);
      }
    }
  }
}
