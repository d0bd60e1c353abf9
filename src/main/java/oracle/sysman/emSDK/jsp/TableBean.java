/*
 * Turns a tabular data source into the column, header and row-data settings of a UIX table just
 * before it renders. Each render resolves the data-source attribute and, for a TwoDDataSource,
 * builds one cell bean per column, a shared column-header stamp with per-column header data,
 * column and table formats, and then a TableDataProxy that serves only the visible block of rows.
 * Cell beans hold bindings keyed by column index, and for multi-value cells also by item index,
 * rather than values, so each row fills them in as it is stamped. Extra per-column settings such
 * as alignment, hidden columns, inline styles and form value names apply only when the source is a
 * TableUIDataSource. A plain DataObjectList is handed to the table as its data with no columns
 * built.
 */
package oracle.sysman.emSDK.jsp;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.RawTextBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.LovFieldBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.bind.DefaultingBoundValue;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

/**
 * Table bean that configures itself from its data-source attribute on each render, so the column
 * beans, header and data need not be set up by the page.
 */
public class TableBean extends oracle.cabo.ui.beans.table.TableBean
{
  /**
   * Request passed on to each TableDataProxy. It stays null unless setRequest is called before
   * rendering.
   */
  HttpServletRequest request;
  
  public void setRequest(HttpServletRequest request)
  {
    this.request = request;
  }
  
  /*
   * This method add a special child to the columns whose contents
   * consists of multiple values
   */
  protected MutableUINode setupMultiValueColumn(TableUIDataSource dataSource, int colIndex)
  {
    String[] columnNames = dataSource.getColumnNames();
    int itemLayout;
    BaseMutableUINode container;

    // Spacing is in the layout's own direction: a vertical stack gets a spacer of that height
    // between items, a row gets a spacer of that width, and zero or negative spacing adds no
    // separator.
    int spacing = dataSource.getItemSpacing(colIndex);
    itemLayout = dataSource.getItemLayout(colIndex);
    // 501 stacks the items vertically, anything else lays them out in a row
    if (itemLayout == TableUIDataSource.LAYOUT_VERTICAL)
    {
      StackLayoutBean stackLayoutBean = new StackLayoutBean();
      container = stackLayoutBean;
      if (spacing > 0) stackLayoutBean.setSeparator(new SpacerBean(0,spacing));
    }
    else
    {
      FlowLayoutBean flowLayoutBean = new FlowLayoutBean();
      container = flowLayoutBean;
      if (spacing > 0) flowLayoutBean.setSeparator(new SpacerBean(spacing,0));
    }

    int itemCount = dataSource.getItemCount(colIndex);
    // Items are added in item order, so the container child at position itemIndex is bound to that
    // item's values in the row.
    for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
      MutableUINode item;
      int itemType = dataSource.getItemType(colIndex, itemIndex);
      // Build the item based on the type
      switch (itemType)
      {
        // Plain text
        default:
          // Unknown item types fall back to a read-only text field showing the item's default
          // value.
          TextInputBean textInputBean = new TextInputBean();
          item = textInputBean;
          textInputBean.setAttributeValue(UIConstants.READ_ONLY_ATTR,
                  Boolean.TRUE);
          textInputBean.setTextBinding(new SelectKey(colIndex, itemIndex, SelectKey.SELECT_DEFAULT));
          break;

        // Hyperlink text
        case TableUIDataSource.TYPE_LINK:
          LinkBean linkBean = new LinkBean();
          item = linkBean;
          linkBean.setTextBinding(new SelectKey(colIndex, itemIndex, SelectKey.SELECT_DEFAULT));
          linkBean.setDestinationBinding(new SelectKey(colIndex, itemIndex, SelectKey.SELECT_URL));
          break;

        // Image with optional hyperlink
        case TableUIDataSource.TYPE_IMAGE:
        case TableUIDataSource.TYPE_IMAGELINK:
          ImageBean imageBean = new ImageBean();
          item = imageBean;
          imageBean.setSourceBinding(new SelectKey(colIndex, itemIndex, SelectKey.SELECT_IMAGE));
          imageBean.setAttributeValue(UIConstants.HEIGHT_ATTR,
                  new DataBoundValue(new SelectKey(colIndex, itemIndex, SelectKey.SELECT_IMAGE_HEIGHT)));
          imageBean.setAttributeValue(UIConstants.WIDTH_ATTR,
                  new DataBoundValue(new SelectKey(colIndex, itemIndex, SelectKey.SELECT_IMAGE_WIDTH)));
          // Image and image-link items share one bean, and only the link type also binds a
          // destination. For example TYPE_IMAGE shows the picture with no link.
          if (itemType == TableUIDataSource.TYPE_IMAGELINK) {
            imageBean.setAttributeValue(UIConstants.DESTINATION_ATTR,
                    new DataBoundValue(new SelectKey(colIndex, itemIndex, SelectKey.SELECT_URL)));
          }
          break;

        // A button with a destination
        case TableUIDataSource.TYPE_BUTTON:
          ButtonBean buttonBean = new ButtonBean();
          item = buttonBean;
          buttonBean.setTextBinding(new SelectKey(colIndex, itemIndex, SelectKey.SELECT_DEFAULT));
          buttonBean.setDestinationBinding(new SelectKey(colIndex, itemIndex, SelectKey.SELECT_URL));
          break;

        // A list of values field
        case TableUIDataSource.TYPE_LOVFIELD:
          LovFieldBean lovFieldBean = new LovFieldBean();
          item = lovFieldBean;
          lovFieldBean.setTextBinding(new SelectKey(colIndex, itemIndex, SelectKey.SELECT_DEFAULT));
          lovFieldBean.setAttributeValue(UIConstants.DESTINATION_ATTR,
                  new DataBoundValue(new SelectKey(colIndex, itemIndex, SelectKey.SELECT_URL)));
          lovFieldBean.setAttributeValue(UIConstants.ON_CLICK_ATTR,
                  new DataBoundValue(new SelectKey(colIndex, itemIndex, SelectKey.SELECT_ON_CLICK)));
          break;

        case TableUIDataSource.TYPE_STYLEDTEXT:
          StyledTextBean styledTextBean = new StyledTextBean();
          item = styledTextBean;
          styledTextBean.setTextBinding(new SelectKey(colIndex, itemIndex, SelectKey.SELECT_DEFAULT));
          styledTextBean.setAttributeValue(UIConstants.STYLE_CLASS_ATTR,
                  new DataBoundValue(new SelectKey(colIndex, itemIndex, SelectKey.SELECT_STYLECLASS)));
          styledTextBean.setAttributeValue(UIConstants.DESTINATION_ATTR,
                  new DataBoundValue(new SelectKey(colIndex, itemIndex, SelectKey.SELECT_URL)));
          break;

        case TableUIDataSource.TYPE_UINODE:
          UINodeProxyBean proxyBean = new UINodeProxyBean();
          item = proxyBean;
          proxyBean.setRealBeanBinding(new SelectKey(colIndex, itemIndex, SelectKey.SELECT_UINODE));
          break;

        case TableUIDataSource.TYPE_RAWTEXT:
          RawTextBean rawTextBean = new RawTextBean();
          item = rawTextBean;
          rawTextBean.setAttributeValue(UIConstants.TEXT_ATTR,
                  new DataBoundValue(new SelectKey(colIndex, itemIndex, SelectKey.SELECT_DEFAULT)));
          break;
      }
      // The item's tooltip comes from its own short description, falling back to the column name
      // when that binding yields null. A non-null names array must have an entry at colIndex.
      item.setAttributeValue(UIConstants.SHORT_DESC_ATTR, 
        new DefaultingBoundValue(new DataBoundValue(new SelectKey(colIndex, itemIndex, SelectKey.SELECT_SHORTDESC)),
        (columnNames == null) ? null : columnNames[colIndex]));

      // Pass inline styles through to each item
      if (dataSource instanceof TableUIDataSource)
        item.setAttributeValue(UIConstants.INLINE_STYLE_ATTR, new DataBoundValue(new SelectKey(colIndex, itemIndex, SelectKey.SELECT_INLINE_STYLE)));

      // The returned container becomes the whole cell for this column in setupColumns, which then
      // skips the name and read-only settings for it.
      container.addIndexedChild(item);
    }
    return container;
  }

  /**
   * Builds one cell bean per column and adds them in column order, so table child i renders column
   * i. Each bean is bound to the column's values in the current row rather than holding data
   * itself.
   */
  protected void setupColumns(TwoDDataSource dataSource, RenderingContext context)
  {
    int columnCount = dataSource.getColumnCount();
    String[] columnNames = dataSource.getColumnNames();
    MutableUINode column;
    for (int colIndex = 0; colIndex < columnCount; colIndex++)
    {
      switch (dataSource.getColumnType(colIndex))
      {
        default :
          TextInputBean textInputBean = new TextInputBean();
          column = textInputBean;
          textInputBean.setTextBinding(new SelectKey(colIndex, SelectKey.SELECT_DEFAULT));
          // The text field's width in characters follows the column's maximum length.
          textInputBean.setColumns(dataSource.getMaximumLength(colIndex));
          break;
        case TableUIDataSource.TYPE_MULTIVALUE :
          // The cast assumes any source reporting a multi-value column is a TableUIDataSource.
          // Other sources fail here with a ClassCastException.
          column = setupMultiValueColumn((TableUIDataSource)dataSource, colIndex);
          break;
        // Type 4 columns become drop-down choices whose options are the column's enum values, with
        // the selected option bound to the cell value.
        case 4 :
          ChoiceBean choiceBean = new ChoiceBean();
          column = choiceBean;
          String[] enumValues = dataSource.getEnumValues(colIndex);
          // A null option list stops rendering with a message naming the source class and the
          // column index.
          if (enumValues == null) throw new RuntimeException(dataSource.getClass().getName() + ".getEnumValues(" + colIndex + ") returned null");
          for (int i = 0; i < enumValues.length; i++)
          {
            choiceBean.addIndexedChild(new OptionBean(enumValues[i]));
          }
          choiceBean.setSelectedValueBinding(new SelectKey(colIndex, SelectKey.SELECT_DEFAULT));
          break;
        case TableUIDataSource.TYPE_LINK :
          LinkBean linkBean = new LinkBean();
          column = linkBean;
          linkBean.setTextBinding(new SelectKey(colIndex, SelectKey.SELECT_DEFAULT));
          linkBean.setDestinationBinding(new SelectKey(colIndex, SelectKey.SELECT_URL));
          break;
        case TableUIDataSource.TYPE_BUTTON :
          ButtonBean buttonBean = new ButtonBean();
          column = buttonBean;
          buttonBean.setTextBinding(new SelectKey(colIndex, SelectKey.SELECT_DEFAULT));
          buttonBean.setDestinationBinding(new SelectKey(colIndex, SelectKey.SELECT_URL));
          break;
        case TableUIDataSource.TYPE_LOVFIELD :
          LovFieldBean lovFieldBean = new LovFieldBean();
          column = lovFieldBean;
          lovFieldBean.setTextBinding(new SelectKey(colIndex, SelectKey.SELECT_DEFAULT));
          lovFieldBean.setAttributeValue(UIConstants.DESTINATION_ATTR,
                  new DataBoundValue(new SelectKey(colIndex, SelectKey.SELECT_URL)));
          lovFieldBean.setAttributeValue(UIConstants.ON_CLICK_ATTR,
                  new DataBoundValue(new SelectKey(colIndex, SelectKey.SELECT_ON_CLICK)));
          int colLength = dataSource.getMaximumLength(colIndex);
          // List-of-values fields keep their default width unless the column allows more than 15
          // characters. For example a length of 40 widens the field to 40 columns, while 10 leaves
          // it unchanged.
          if (colLength > 15) lovFieldBean.setColumns(colLength);
          break;
        case TableUIDataSource.TYPE_STYLEDTEXT :
          StyledTextBean styledTextBean = new StyledTextBean();
          column = styledTextBean;
          styledTextBean.setTextBinding(new SelectKey(colIndex, SelectKey.SELECT_DEFAULT));
          styledTextBean.setAttributeValue(UIConstants.STYLE_CLASS_ATTR,
                  new DataBoundValue(new SelectKey(colIndex, SelectKey.SELECT_STYLECLASS)));
          styledTextBean.setAttributeValue(UIConstants.DESTINATION_ATTR,
                  new DataBoundValue(new SelectKey(colIndex, SelectKey.SELECT_URL)));
          break;
       // Image with optional hyperlink
        case TableUIDataSource.TYPE_IMAGE:
        case TableUIDataSource.TYPE_IMAGELINK:
          ImageBean imageBean = new ImageBean();
          column = imageBean;
          imageBean.setSourceBinding(new SelectKey(colIndex, SelectKey.SELECT_IMAGE));
          imageBean.setAttributeValue(UIConstants.HEIGHT_ATTR,
                  new DataBoundValue(new SelectKey(colIndex, SelectKey.SELECT_IMAGE_HEIGHT)));
          imageBean.setAttributeValue(UIConstants.WIDTH_ATTR,
                  new DataBoundValue(new SelectKey(colIndex, SelectKey.SELECT_IMAGE_WIDTH)));
          if (dataSource.getColumnType(colIndex) == TableUIDataSource.TYPE_IMAGELINK) {
            imageBean.setAttributeValue(UIConstants.DESTINATION_ATTR,
                    new DataBoundValue(new SelectKey(colIndex, SelectKey.SELECT_URL)));
          }
          break;
        // Type 3 columns become check boxes whose checked state is bound to the cell value.
        case 3 :
          CheckBoxBean checkBoxBean = new CheckBoxBean();
          column = checkBoxBean;
          checkBoxBean.setCheckedBinding(new SelectKey(colIndex, SelectKey.SELECT_DEFAULT));
          break;
        case TableUIDataSource.TYPE_UINODE :
          UINodeProxyBean proxyBean = new UINodeProxyBean();
          column = proxyBean;
          proxyBean.setRealBeanBinding(new SelectKey(colIndex, SelectKey.SELECT_UINODE));
          break;
        case TableUIDataSource.TYPE_FORMVALUE :
          FormValueBean formValueBean = new FormValueBean();
          column = formValueBean;
          // Only a TableUIDataSource can supply the form value's name, and a null name stops
          // rendering. Other sources leave the form value unnamed.
          if (dataSource instanceof TableUIDataSource)
          {
            String name = ((TableUIDataSource) dataSource).getFormValueName(colIndex);
            if (name == null) throw new RuntimeException(dataSource.getClass().getName() + ".getFormValueName() returned null");
            formValueBean.setName(name);
          }
          formValueBean.setValueBinding(new SelectKey(colIndex, SelectKey.SELECT_DEFAULT));
          break;
        case TableUIDataSource.TYPE_RAWTEXT :
          RawTextBean rawTextBean = new RawTextBean();
          column = rawTextBean;
          rawTextBean.setAttributeValue(UIConstants.TEXT_ATTR,
                  new DataBoundValue(new SelectKey(colIndex, SelectKey.SELECT_DEFAULT)));
          break;
      }

      // The multivalue column takes care of setting the bindings of its children,
      // and doesn't need to be set differently itself
      if (dataSource.getColumnType(colIndex) != TableUIDataSource.TYPE_MULTIVALUE)
      {
        // Ordinary columns are named by their index as a string, such as "0", "1" or "2". Form
        // value columns keep the name they were given above.
        if (dataSource.getColumnType(colIndex) != TableUIDataSource.TYPE_FORMVALUE)
        {
          // Set the name of the column
          column.setAttributeValue(UIConstants.NAME_ATTR, ""+colIndex);
        }
        // Set readonly attribute
        column.setAttributeValue(UIConstants.READ_ONLY_ATTR, new DataBoundValue(new SelectKey(colIndex, SelectKey.SELECT_READONLY)));
      }
      
      if (dataSource instanceof TableUIDataSource)
      {
        // Hidden columns stay in the table as children but are not rendered, so the column indexes
        // of later columns do not shift.
        if (((TableUIDataSource) dataSource).isColumnHidden(colIndex))
          column.setAttributeValue(UIConstants.RENDERED_ATTR, Boolean.FALSE);

        // Pass inline styles through to the column
        column.setAttributeValue(UIConstants.INLINE_STYLE_ATTR, new DataBoundValue(new SelectKey(colIndex, SelectKey.SELECT_INLINE_STYLE)));
      }
        
      // A short description already set on the bean is kept. Otherwise the tooltip uses the cell's
      // short description, falling back to the column name.
      if (column.getAttributeValue(context, UIConstants.SHORT_DESC_ATTR) == null)
        column.setAttributeValue(UIConstants.SHORT_DESC_ATTR, 
         new DefaultingBoundValue(new DataBoundValue(new SelectKey(colIndex, SelectKey.SELECT_SHORTDESC)),
         (columnNames == null) ? null : columnNames[colIndex]));

      addIndexedChild(column);
    }
  }
  

  /**
   * Returns one format per column, in column order, for setColumnFormats.
   */
  protected DataObject[] constructColumnFormats(TwoDDataSource dataSource)
  {
    int columnCount = dataSource.getColumnCount();
    DataObject[] formatArray = new DataObject[columnCount];
    for (int colIndex = 0; colIndex < columnCount; colIndex++)
    {
      // Sources that are not a TableUIDataSource have no alignment setting, so their format always
      // comes from the column type.
      int alignment = TableUIDataSource.ALIGN_AUTOMATIC;
      if (dataSource instanceof TableUIDataSource)
        alignment = ((TableUIDataSource) dataSource).getColumnAlignment(colIndex);

      // An explicit alignment wins over the type. Left uses the text format, right the number
      // format and center the icon-button format.
      switch (alignment)
      {
        case TableUIDataSource.ALIGN_LEFT:
          formatArray[colIndex] = TableStyle.getTextFormat(); break;
        case TableUIDataSource.ALIGN_RIGHT:
          formatArray[colIndex] = TableStyle.getNumberFormat(); break;
        case TableUIDataSource.ALIGN_CENTER:
          formatArray[colIndex] = TableStyle.getIconButtonFormat(); break;
        default:
          // No explicit alignment: derive the format from the column type
          switch (dataSource.getColumnType(colIndex))
          {
            // Type 1 and multi-value columns get the number format and image and type 3 columns
            // the icon-button format. Every other type, image links included, gets the text
            // format.
            case 1:
            case TableUIDataSource.TYPE_MULTIVALUE:
              formatArray[colIndex] = TableStyle.getNumberFormat();
              break;
            case TableUIDataSource.TYPE_IMAGE:
            case 3:
              formatArray[colIndex] = TableStyle.getIconButtonFormat(); break;
            case 0:
            default:
              formatArray[colIndex] = TableStyle.getTextFormat(); break;
          }
      }
    }
  
    return  formatArray;
  }

  /**
   * Column formats are always set. Row grid lines and row banding are added only when default
   * formatting is allowed.
   */
  protected void setFormats(TwoDDataSource dataSource, boolean defaultFormattingAllowed)
  {
    TableStyle grid = TableStyle.getShowGridFormat();
    TableStyle rowBand = TableStyle.getRowBandingFormat();
    DataObject[] formatArray;

    formatArray = constructColumnFormats(dataSource);

    ArrayDataSet allColumnFormatSet = new ArrayDataSet(formatArray);
    setColumnFormats(allColumnFormatSet);
    
    if (defaultFormattingAllowed)
    {
      // Set the row format
      setRowFormats(grid);
      // Set table format
      setTableFormat(rowBand);
    }
  }

  /**
   * The header stamp reads two keys from each column's header data: "mytext" for the label and
   * "mysort" for the sort state.
   */
  protected void setColumnHeader(TwoDDataSource dataSource, boolean isMobile)
  {
    String[] columnNames = dataSource.getColumnNames();
    
    // Without column names, neither a header stamp nor header data is set.
    if (columnNames == null) return;

    int columnCount = dataSource.getColumnCount();

    // Set the column header
    if (isMobile)
    {
      // The mobile header shows only the label, so the sort value stored below goes unused there.
      StyledTextBean styledText = new StyledTextBean();
      styledText.setTextBinding("mytext");
      setColumnHeaderStamp(styledText);
    }
    else
    {
      SortableHeaderBean sortableHeader = new SortableHeaderBean();
      sortableHeader.setSortableBinding("mysort");
      sortableHeader.setTextBinding("mytext");
      setColumnHeaderStamp(sortableHeader);
    }

    // Builds one dictionary per column. columnNames must have at least getColumnCount() entries,
    // or the loop throws ArrayIndexOutOfBoundsException.
    DictionaryData sortableColumns[] = new DictionaryData[columnCount];
    for (int i = 0; i < columnCount; i++)
    {
      sortableColumns[i] = new DictionaryData();
      String sortStatus;
      // Sort status 1 maps to "yes", 2 to "ascending" and 3 to "descending". Zero and any other
      // value map to "no".
      switch (dataSource.getColumnSortingStatus(i)) {
          case 1 :
              sortStatus = "yes";
              break;
          case 2 :
              sortStatus = "ascending";
              break;
          case 3 :
              sortStatus = "descending";
              break;
          case 0 :
          default :
              sortStatus = "no";
              break;
      }
      sortableColumns[i].put("mysort", sortStatus);
      sortableColumns[i].put("mytext", columnNames[i]);
    }
    setColumnHeaderData(new ArrayDataSet(sortableColumns));
  }

  /**
   * Reads the attribute as stored and resolves it against the rendering context when it is a
   * BoundValue, so callers get the current value.
   */
  protected Object _getAttributeValue(RenderingContext context, AttributeKey key)
  {
    Object valueObject = getAttributeValue(key);

    if (valueObject instanceof BoundValue)
      return ((BoundValue) valueObject).getValue(context);
    else
      return valueObject;
  }

  /**
   * Yields -1 when the block size is missing, resolves to null, or is not an integer string. For
   * example "25" gives 25 and "abc" gives -1.
   */
  protected int _getBlockSize(RenderingContext context)
  {
    Object blockSizeObject = getAttributeValue(UIConstants.BLOCK_SIZE_ATTR);

    // Does not have block size. Return -1 so that we can check for it
    if (blockSizeObject == null)
      return -1;
    else if (blockSizeObject instanceof BoundValue)
      blockSizeObject = ((BoundValue) blockSizeObject).getValue(context);

    String blockSize = null;    
    if (blockSizeObject != null)
      blockSize = blockSizeObject.toString();

    // Blocksize is null. Return -1 so that we can check for it
    if (blockSize == null)
      return -1;
    
    int blockSizeInt = -1;
    try
    {
      blockSizeInt = Integer.parseInt(blockSize);
    }
    catch (NumberFormatException e)
    {}
    
    return blockSizeInt;
  }

  /**
   * The order of steps matters: columns, header and formats are configured before the row data is
   * attached, all from the same data source. A null data-source attribute leaves the table
   * untouched.
   */
  protected void applyAttributes(RenderingContext context, boolean isMobile, boolean defaultFormattingAllowed)
  {
    Object dataSourceValue = _getAttributeValue(context, Constants.DATASRC_ATTR);

    if (dataSourceValue != null)
    {
      if (dataSourceValue instanceof TwoDDataSource)
      {
        TwoDDataSource dataSource = (TwoDDataSource) dataSourceValue;
        int rowCount = dataSource.getRowCount();
        // -1 means the source reports no paging position.
        int indexOfFirstVisibleRow = -1;
        // DEFAULT SHOWALL TO "NO" TO FORCE PAGINATION
        String showAll = "no";

        if (dataSource instanceof TableUIDataSource)
        {
          TableUIDataSource uiDataSource = (TableUIDataSource) dataSource;
          indexOfFirstVisibleRow = uiDataSource.getIndexOfFirstVisibleRow();
          if (indexOfFirstVisibleRow != -1)
          {
            // The table's value is one-based. A first visible row at index 20 of 45 rows sets
            // value 21 and max value 45.
            setValue(indexOfFirstVisibleRow + 1);
            setMaxValue(rowCount);
          }
          // Only a TableUIDataSource can override the "no" default, and with "yes" the proxy
          // serves every row from the first visible one onward.
          showAll = uiDataSource.getShowAll();
        }
        // Without a reported position, rows are served from the start.
        if (indexOfFirstVisibleRow == -1) indexOfFirstVisibleRow = 0;

        setupColumns(dataSource, context);
        setColumnHeader(dataSource, isMobile);
        setFormats(dataSource, defaultFormattingAllowed);
        
        String copyParams = null;      
        Object copyParamsObj = _getAttributeValue(context, Constants.COPY_PARAMS_ATTR);

        if (copyParamsObj != null)
          copyParams = copyParamsObj.toString();
        
        // The block size attribute decides how many rows the proxy serves per page.
        int blockSize = _getBlockSize(context);
        
        // If blockSize is -1, then not set
        if (blockSize == -1)
        {
          // With no usable block size the whole row count is one block. For example 45 rows
          // starting at 0 gives a proxy length of 45.
          blockSize = rowCount;
        }

        // Proxy item i maps to row i plus the first visible row. With 45 rows, first visible row
        // 20 and block size 10, items 0 to 9 read rows 20 to 29.
        DataObjectList tableData = 
          new TableDataProxy(rowCount, 
            blockSize, indexOfFirstVisibleRow, dataSource, copyParams, request, showAll);
        
        setTableData(tableData);
      }
      else if (dataSourceValue instanceof DataObjectList)
      {
        // Use the list directly as the table data
        setTableData((DataObjectList) dataSourceValue);
      }
      else
        throw new RuntimeException("dataSource must be an instance of TwoDDataSource or TableUIDataSource");
    }
  }

  /**
   * Picks the label-only header in place of the sortable one.
   */
  protected boolean isMobile(RenderingContext context) 
  {
    Object isMobile = _getAttributeValue(context, Constants.IS_MOBILE_ATTR);
    
    // Only a value whose string form is exactly "true" counts, so "TRUE" or "yes" give false.
    return isMobile != null && isMobile.toString().equals("true");
  }

  protected boolean defaultFormattingAllowed(RenderingContext context) 
  {
    Object noFmt = _getAttributeValue(context, Constants.NO_DEFAULT_FORMATTING_ATTR);
    
    // Default formatting is on unless the attribute's string form is exactly "true".
    if (noFmt != null && noFmt.toString().equals("true"))
      return false;
    else
      return true;
  }

  public void render(RenderingContext context, UINode node) throws IOException
  {
    // The attributes are resolved against this rendering context, so bound attribute values take
    // effect before the parent table renders.
    applyAttributes(context, isMobile(context), defaultFormattingAllowed(context));
    
    super.render(context, node);
  }  
}
