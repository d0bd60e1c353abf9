/*
 * Builds a table user-interface bean when a JSP table tag closes, from attributes the page sets
 * through the setters. doEndTag resolves the table name and destination, either as literal values
 * or as properties of a bean stored in the request under beanKey, and then fetches the data
 * source. A TwoDDataSource gets one bound column bean per column, a sortable header, per-column
 * formats and a paging proxy over its rows. A DataObjectList is handed to the table as it is. init
 * resets every field and runs from both the constructor and release, so a reused tag instance
 * starts from defaults.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.ImageBean;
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
import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

/**
 * The superclass is written fully qualified because it has the same simple name as this class.
 */
public class TableTag extends oracle.sysman.emSDK.eml.jsp.tag.TableTag {
  /**
   * Assigned only in doEndTag and cleared by init; addSelection reads it, so selections can only
   * be attached after doEndTag has assigned it.
   */
  private TableBean table;
  private String  nameProp;
  private String  dataSourceKey;
  private String  beanKey;
  private String  dataSourceProp;
  private String  destination;
  private String  destinationProp;
  private String  width;
  /**
   * -1 means no block size was given: no block size is set on the bean, and the whole row count is
   * used as the proxy's block.
   */
  private int     blockSize;
  /**
   * Name of a request attribute that holds a prepared TableBean; createTableBean reads it.
   */
  private String  tableBeanKey;

  /**
   * Restores every field to its default; beanKey falls back to "defaultBean" when the page never
   * calls setBeanKey.
   */
  protected void init() {
    nameProp = null;
    dataSourceKey = null;
    beanKey = "defaultBean";
    dataSourceProp = null;
    table = null;
    destination = null;
    destinationProp = null;
    width = null;
    blockSize = -1;
    tableBeanKey = null;
  }

  public TableTag() {
    init();
  }

  /**
   * The superclass state is released first, then init clears this class's fields so no attribute
   * carries over into the next use of the instance.
   */
  public void release() {
    super.release();

    init();
  }

  /**
   * With no tableBeanKey a fresh bean is made; otherwise the request attribute is cast to
   * TableBean, which gives null when the attribute is absent and a ClassCastException when it
   * holds another type.
   */
  protected TableBean createTableBean() {
    TableBean tableBean = null;
    if(tableBeanKey == null)
      tableBean = new TableBean();
    else
    { 
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      tableBean = (TableBean) request.getAttribute(tableBeanKey);
    };
    return tableBean;
  }

  /**
   * dataSourceKey takes priority over dataSourceProp. With neither set the result is null and
   * doEndTag skips all data setup. A missing attribute under dataSourceKey also yields null
   * quietly, while the property route throws when the bean or the property value is missing.
   */
  protected Object getDataSource() throws JspException {
    Object dataSource = null;
    HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();

    if (dataSourceKey != null) {
      dataSource = request.getAttribute(dataSourceKey);
    } else if (dataSourceProp != null) {
      Object bean = request.getAttribute(beanKey);
      if (bean == null) {
        throw new JspException(
          "Can't find bean \"" + beanKey + "\" in request scope");
      }
      // The property value must be non-null, or the tag fails below with the property and bean
      // class named in the message.
      dataSource = Utils.readBeanProperty(bean, dataSourceProp);
      if (dataSource == null) {
        throw new JspException(
          "Property \"" + dataSourceProp + "\" of "
          + bean.getClass().getName() + " is null");
      }
    }

    return dataSource;
  }

  /**
   * Returns one format per column, in column order. An explicit alignment from a TableUIDataSource
   * wins over the column type: a column aligned ALIGN_RIGHT gets the number format even if its
   * type is 0. A plain TwoDDataSource keeps ALIGN_AUTOMATIC, and any alignment other than the
   * three listed falls to the type-based choice.
   */
  protected DataObject[] constructColumnFormats(TwoDDataSource dataSource)
  {
    int columnCount = dataSource.getColumnCount();
    DataObject[] formatArray = new DataObject[columnCount];
    for (int colIndex=0; colIndex<columnCount; ++colIndex) {
      int alignment = TableUIDataSource.ALIGN_AUTOMATIC;
      if (dataSource instanceof TableUIDataSource)
        alignment = ((TableUIDataSource)dataSource)
          .getColumnAlignment(colIndex);
      switch (alignment) {
      case TableUIDataSource.ALIGN_LEFT:
        formatArray[colIndex] = TableStyle.getTextFormat();
        break;

      case TableUIDataSource.ALIGN_RIGHT:
        formatArray[colIndex] = TableStyle.getNumberFormat();
        break;

      case TableUIDataSource.ALIGN_CENTER:
        formatArray[colIndex] = TableStyle.getIconButtonFormat();
        break;

      default:
        // No explicit alignment: choose the format from the column type
        switch (dataSource.getColumnType(colIndex)) {
        case 0:
          formatArray[colIndex] = TableStyle.getTextFormat();
          break;

        case 1:
          formatArray[colIndex] = TableStyle.getNumberFormat();
          break;

        // Type 3 and image columns share the icon-button format, multi-value columns get the
        // number format, and any unlisted type gets the text format.
        case 3:
        case TableUIDataSource.TYPE_IMAGE:
          formatArray[colIndex] = TableStyle.getIconButtonFormat();
          break;

        case TableUIDataSource.TYPE_MULTIVALUE:
          formatArray[colIndex] = TableStyle.getNumberFormat();
          break;

        default:
          formatArray[colIndex] = TableStyle.getTextFormat();
          break;
        }
        break;
      }
    }
    return formatArray;
  }

  /**
   * Applies the grid format to rows, the per-column formats to columns and row banding to the
   * table as a whole.
   */
  protected void setFormats(TableBean table, TwoDDataSource dataSource)
    throws JspException
  {
    TableStyle grid = TableStyle.getShowGridFormat();
    TableStyle.getHideGridFormat();
    new TableStyle(33);
    TableStyle.getNumberFormat();
    new TableStyle(3);
    TableStyle.getColumnBandingFormat();
    TableStyle rowBand = TableStyle.getRowBandingFormat();

    // The array has exactly getColumnCount entries, so format i lines up with the i-th child that
    // setupColumns adds.
    DataObject[] formatArray = constructColumnFormats(dataSource);
    ArrayDataSet allColumnFormatSet = new ArrayDataSet(formatArray);

    table.setRowFormats(grid);
    table.setColumnFormats(allColumnFormatSet);
    table.setTableFormat(rowBand);
  }
  
  /**
   * With null column names the method returns before any header stamp is installed. Otherwise one
   * SortableHeaderBean stamps every header, and its values come from one DictionaryData per
   * column. columnNames needs at least getColumnCount entries, or the loop overruns the array.
   */
  protected void setColumnHeader(TableBean table, TwoDDataSource dataSource)
    throws JspException
  {
    String[] columnNames = dataSource.getColumnNames();
    if (columnNames == null)
      return;

    int columnCount = dataSource.getColumnCount();
    SortableHeaderBean sortableHeader = new SortableHeaderBean();
    // These binding keys must match the keys put into each DictionaryData below, or headers render
    // without text or sort state.
    sortableHeader.setSortableBinding("mysort");
    sortableHeader.setTextBinding("mytext");
    table.setColumnHeaderStamp(sortableHeader);

    DictionaryData sortableColumns[] = new DictionaryData[columnCount];
    for (int i=0; i<columnCount; ++i) {
      sortableColumns[i] = new DictionaryData();
      String sortStatus;
      // Sorting status is mapped to a string: for example 2 becomes "ascending", and any status
      // outside 0 to 3 falls back to "no".
      switch (dataSource.getColumnSortingStatus(i)) {
      case 0:
        sortStatus = "no";
        break;
      case 1:
        sortStatus = "yes";
        break;
      case 2:
        sortStatus = "ascending";
        break;
      case 3:
        sortStatus = "descending";
        break;
      default:
        sortStatus = "no";
        break;
      }
      sortableColumns[i].put("mysort", sortStatus);
      sortableColumns[i].put("mytext", columnNames[i]);
    }
    table.setColumnHeaderData(new ArrayDataSet(sortableColumns));
  }

  /**
   * Builds one layout per multi-value column, with one child per item. Each child binds through a
   * SelectKey carrying both the column and item index, so the same layout stamped on every row
   * pulls that row's value for each item.
   */
  protected MutableUINode setupMultiValueColumn(
      TableUIDataSource dataSource,
      int colIndex)
  {
    // Layout holding the items of the column
    BaseMutableUINode layout;

    // Set up multi-value column: vertical stack or horizontal flow
    int spacing = dataSource.getItemSpacing(colIndex);
    // A vertical layout stacks items with a SpacerBean(0, spacing) between them, and any other
    // layout flows them with SpacerBean(spacing, 0). The gap lies only along the layout direction:
    // spacing 5 in a stack gives SpacerBean(0, 5). A spacing of zero or less adds no separator.
    if(dataSource.getItemLayout(colIndex) == TableUIDataSource.LAYOUT_VERTICAL)
    {
      StackLayoutBean stackLayoutBean =  new StackLayoutBean();
      if(spacing > 0)
        stackLayoutBean.setSeparator(new SpacerBean(0,spacing));
      layout = stackLayoutBean;
    }
    else
    {
      FlowLayoutBean flowLayoutBean = new FlowLayoutBean();
      if(spacing > 0)
        flowLayoutBean.setSeparator(new SpacerBean(spacing,0));
      layout = flowLayoutBean;
    }
    // An item count of zero leaves the layout empty.
    int itemCount = dataSource.getItemCount(colIndex);
    for(int itemIndex=0; itemIndex<itemCount; ++itemIndex)
    {
      int itemType = dataSource.getItemType(colIndex,itemIndex);
      switch(itemType)
      {
        case TableUIDataSource.TYPE_LINK:
        {
          LinkBean linkBean = new LinkBean();
          linkBean.setTextBinding(new SelectKey(colIndex,itemIndex,SelectKey.SELECT_DEFAULT));
          linkBean.setDestinationBinding(
                   new SelectKey(colIndex,itemIndex,SelectKey.SELECT_URL));
          layout.addIndexedChild(linkBean);
        }
        break;

        case TableUIDataSource.TYPE_IMAGE:
        case TableUIDataSource.TYPE_IMAGELINK:
        {
          ImageBean imageBean = new ImageBean();
          imageBean.setSourceBinding(
                    new SelectKey(colIndex,itemIndex,SelectKey.SELECT_IMAGE));
          imageBean.setAttributeValue(
              UIConstants.HEIGHT_ATTR,
              new DataBoundValue(new SelectKey(colIndex,itemIndex,SelectKey.SELECT_IMAGE_HEIGHT)));
          imageBean.setAttributeValue(
              UIConstants.WIDTH_ATTR,
              new DataBoundValue(new SelectKey(colIndex, itemIndex,SelectKey.SELECT_IMAGE_WIDTH)));
          imageBean.setAttributeValue(
              UIConstants.SHORT_DESC_ATTR,
              new DataBoundValue(new SelectKey(colIndex,itemIndex,SelectKey.SELECT_SHORTDESC)));
              
          // Only an image link gets destination and click bindings; a plain image shows source,
          // size and description alone.
          if(itemType == TableUIDataSource.TYPE_IMAGELINK)
          {
            imageBean.setAttributeValue(
                UIConstants.DESTINATION_ATTR,
                new DataBoundValue(new SelectKey(colIndex, itemIndex,SelectKey.SELECT_URL)));
            imageBean.setAttributeValue(
                UIConstants.ON_CLICK_ATTR,
                new DataBoundValue(new SelectKey(colIndex,itemIndex,SelectKey.SELECT_ON_CLICK)));
          }                     
          layout.addIndexedChild(imageBean);
        }
        break;

        case TableUIDataSource.TYPE_BUTTON:
        {
          ButtonBean buttonBean = new ButtonBean();
          buttonBean.setTextBinding(
                     new SelectKey(colIndex,itemIndex,SelectKey.SELECT_DEFAULT));
          buttonBean.setDestinationBinding(
                     new SelectKey(colIndex,itemIndex,SelectKey.SELECT_URL));
          layout.addIndexedChild(buttonBean);
        }
        break;

        case TableUIDataSource.TYPE_LOVFIELD:
        {
          LovFieldBean lovFieldBean = new LovFieldBean();
          lovFieldBean.setTextBinding(
                       new SelectKey(colIndex,itemIndex,SelectKey.SELECT_DEFAULT));
          lovFieldBean.setAttributeValue(
                       UIConstants.DESTINATION_ATTR,
                       new DataBoundValue(new SelectKey(colIndex,itemIndex,SelectKey.SELECT_URL)));
          lovFieldBean.setAttributeValue(
                       UIConstants.ON_CLICK_ATTR,
                       new DataBoundValue(new SelectKey(colIndex,itemIndex,SelectKey.SELECT_ON_CLICK)));
          layout.addIndexedChild(lovFieldBean);
        }
        break;

        case TableUIDataSource.TYPE_STYLEDTEXT:
        {
          StyledTextBean styledTextBean = new StyledTextBean();
          styledTextBean.setTextBinding(
                     new SelectKey(colIndex,itemIndex,SelectKey.SELECT_DEFAULT));
          styledTextBean.setAttributeValue(
                         UIConstants.STYLE_CLASS_ATTR,
                         new DataBoundValue(
                             new SelectKey(colIndex,itemIndex,SelectKey.SELECT_STYLECLASS)));
          styledTextBean.setAttributeValue(
                         UIConstants.DESTINATION_ATTR,
                         new DataBoundValue(new SelectKey(colIndex,itemIndex,SelectKey.SELECT_URL)));
          layout.addIndexedChild(styledTextBean);
          break;
        }

      // By default assume everything is just a TextInputBean
      default:
        TextInputBean textInputBean = new TextInputBean();
        // Read-only is fixed to true here, because setupColumns skips the data-bound read-only
        // attribute for multi-value columns.
        textInputBean.setAttributeValue(
            UIConstants.READ_ONLY_ATTR, new Boolean(true));
        textInputBean.setTextBinding(
            new SelectKey(colIndex, itemIndex, SelectKey.SELECT_DEFAULT));
        layout.addIndexedChild(textInputBean);
        break;
      }
    }
    return layout;
  }


  /**
   * Adds exactly one child bean per column, in index order, with the column type choosing the
   * bean. Shared attributes are applied after the switch. Bindings use SelectKey with the column
   * index and a selector, so each row supplies its own values.
   */
  protected void setupColumns(TableBean table, TwoDDataSource dataSource)
    throws JspException {
    int columnCount = dataSource.getColumnCount();

    for (int colIndex=0; colIndex<columnCount; ++colIndex) {
      MutableUINode column;

      switch (dataSource.getColumnType(colIndex)) {
      // Type 3 columns become checkboxes whose checked state is bound to the column value.
      case 3:
        CheckBoxBean checkBoxBean = new CheckBoxBean();
        checkBoxBean.setCheckedBinding(new SelectKey(colIndex, SelectKey.SELECT_DEFAULT));
        column = checkBoxBean;
        break;

      case 4:
        ChoiceBean choiceBean = new ChoiceBean();
        // A null enum list aborts the tag. An empty array yields a choice with no options, with
        // the selected value still bound to the column.
        String[] enumValues = dataSource.getEnumValues(colIndex);
        if (enumValues == null) {
          throw new JspException(
            dataSource.getClass().getName()
            + ".getEnumValues(" + colIndex +") returned null");
        }
        for (int i=0; i<enumValues.length; ++i) 
        {
          choiceBean.addIndexedChild(new OptionBean(enumValues[i]));
        }
        choiceBean.setSelectedValueBinding(new SelectKey(colIndex, SelectKey.SELECT_DEFAULT));
        column = choiceBean;
        break;
        
        case TableUIDataSource.TYPE_LINK:
        LinkBean linkBean = new LinkBean();
        linkBean.setTextBinding(new SelectKey(colIndex,SelectKey.SELECT_DEFAULT));
        linkBean.setDestinationBinding(new SelectKey(colIndex,SelectKey.SELECT_URL));
        column = linkBean;
        break;
        
        case TableUIDataSource.TYPE_IMAGE:
        case TableUIDataSource.TYPE_IMAGELINK:
        ImageBean imageBean = new ImageBean();
        imageBean.setSourceBinding(new SelectKey(colIndex, SelectKey.SELECT_IMAGE));
        imageBean.setAttributeValue(
            UIConstants.HEIGHT_ATTR,
            new DataBoundValue(new SelectKey(colIndex, SelectKey.SELECT_IMAGE_HEIGHT)));
        imageBean.setAttributeValue(
            UIConstants.WIDTH_ATTR,
            new DataBoundValue(new SelectKey(colIndex, SelectKey.SELECT_IMAGE_WIDTH)));
        imageBean.setAttributeValue(
            UIConstants.SHORT_DESC_ATTR,
            new DataBoundValue(new SelectKey(colIndex, SelectKey.SELECT_SHORTDESC)));
              
        // The type is read again to tell an image link apart from a plain image, since both share
        // this case.
        if(dataSource.getColumnType(colIndex) == TableUIDataSource.TYPE_IMAGELINK)
        {
          imageBean.setAttributeValue(
              UIConstants.DESTINATION_ATTR,
              new DataBoundValue(new SelectKey(colIndex, SelectKey.SELECT_URL)));
          imageBean.setAttributeValue(
              UIConstants.ON_CLICK_ATTR,
              new DataBoundValue(new SelectKey(colIndex, SelectKey.SELECT_ON_CLICK)));
        }              
        column = imageBean;
        break;
        
        case TableUIDataSource.TYPE_MULTIVALUE:
          // The cast requires a TableUIDataSource; a plain TwoDDataSource reporting this type
          // raises ClassCastException.
          column = setupMultiValueColumn((TableUIDataSource)dataSource,
                                         colIndex);
        break;
      
      case TableUIDataSource.TYPE_BUTTON:
        ButtonBean buttonBean = new ButtonBean();
        buttonBean.setTextBinding(new SelectKey(colIndex, SelectKey.SELECT_DEFAULT));
        buttonBean.setDestinationBinding(new SelectKey(colIndex,SelectKey.SELECT_URL));
        column = buttonBean;
        break;

      case TableUIDataSource.TYPE_FORMVALUE:
      {
        FormValueBean fvb = new FormValueBean();
        // The form value name is only set for a TableUIDataSource, and a null name there aborts
        // the tag; for other sources only the value is bound.
        if(dataSource instanceof TableUIDataSource)
        {
          String valueName = 
              ((TableUIDataSource)dataSource).getFormValueName(colIndex);
          if (valueName == null) 
          {
            throw new JspException(
              dataSource.getClass().getName()
              + ".getFormValueName() returned null");
          }
          fvb.setName(valueName);
        }
        
        fvb.setValueBinding(new SelectKey(colIndex, SelectKey.SELECT_DEFAULT));
        column = fvb;
        break;
      }

      case TableUIDataSource.TYPE_LOVFIELD:
        LovFieldBean lovFieldBean = new LovFieldBean();
        lovFieldBean.setTextBinding(new SelectKey(colIndex,SelectKey.SELECT_DEFAULT));
        lovFieldBean.setAttributeValue(
                     UIConstants.DESTINATION_ATTR,
                     new DataBoundValue(new SelectKey(colIndex,SelectKey.SELECT_URL)));
        lovFieldBean.setAttributeValue(
                     UIConstants.ON_CLICK_ATTR,
                     new DataBoundValue(new SelectKey(colIndex,SelectKey.SELECT_ON_CLICK)));
        column = lovFieldBean;
        break;
        
      case TableUIDataSource.TYPE_STYLEDTEXT:
        StyledTextBean styledTextBean = new StyledTextBean();
        styledTextBean.setTextBinding(new SelectKey(colIndex,SelectKey.SELECT_DEFAULT));
        styledTextBean.setAttributeValue(
                       UIConstants.STYLE_CLASS_ATTR,
                       new DataBoundValue(new SelectKey(colIndex,SelectKey.SELECT_STYLECLASS)));
        styledTextBean.setAttributeValue(
                       UIConstants.DESTINATION_ATTR,
                       new DataBoundValue(new SelectKey(colIndex,SelectKey.SELECT_URL)));
        column = styledTextBean;
        break;
        
      case TableUIDataSource.TYPE_UINODE:
      {
        UINodeProxyBean proxyBean = new UINodeProxyBean();
        // The bean's real-bean binding uses the SELECT_UINODE selector for this column.
        proxyBean.setRealBeanBinding(new SelectKey(colIndex, SelectKey.SELECT_UINODE));
        column = proxyBean;
        break;
      }

      // By default assume everything is just a TextInputBean
      default:
        TextInputBean textInputBean = new TextInputBean();
        textInputBean.setTextBinding(new SelectKey(colIndex, SelectKey.SELECT_DEFAULT));
        // The input's width in columns follows the source's maximum length for the column.
        textInputBean.setColumns(dataSource.getMaximumLength(colIndex));
        column = textInputBean;
        break;
      }

      // Multi-value layouts get neither attribute, because their items carry their own bindings.
      // Form-value beans keep the name taken from getFormValueName. Every other column is named
      // after its index as a string, so column 2 is named "2", and its read-only state is bound
      // per row.
      if(dataSource.getColumnType(colIndex) != TableUIDataSource.TYPE_MULTIVALUE)
      {
        if(dataSource.getColumnType(colIndex) != TableUIDataSource.TYPE_FORMVALUE)
          column.setAttributeValue(UIConstants.NAME_ATTR,
                                   "" + colIndex);
        column.setAttributeValue(
                UIConstants.READ_ONLY_ATTR,
                new DataBoundValue(new SelectKey(colIndex, SelectKey.SELECT_READONLY)));
      }
      
      // Set column as hidden
      if(dataSource instanceof TableUIDataSource)
      {
        TableUIDataSource tableUIDataSource = (TableUIDataSource)dataSource; 
        if(tableUIDataSource.isColumnHidden(colIndex))
          column.setAttributeValue(UIConstants.RENDERED_ATTR, new Boolean(false));
      }
      table.addIndexedChild(column);
    }
  }

  // Sets up the table bean, its columns and its data before ending the tag
  public int doEndTag() throws JspException {
    // The bean comes from the inherited getTableBean, not from createTableBean.
    table = getTableBean();

    // A name read from the bean property replaces any name set directly, using the property
    // value's toString; either way a name is required below.
    if(nameProp != null) {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);
      if (bean == null) {
        throw new JspException(
          "Can't find bean \"" + beanKey + "\" in request scope");
      }
      Object name = Utils.readBeanProperty(bean, nameProp);
      if (name == null) {
        throw new JspException(
          "Property \"" + nameProp + "\" of "
          + bean.getClass().getName() + " is null");
      }
      setName(name.toString());
    }

    if (getName() == null) {
      throw new JspException("table name must be specified");
    }

    if(width!=null)
      table.setWidth(width);

    // A literal destination takes priority over destinationProp; with neither set, no destination
    // is applied.
    if(destination != null) {
      table.setDestination(destination);
    } else if(destinationProp != null) {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);
      if (bean == null) {
        throw new JspException(
          "Can't find bean \"" + beanKey + "\" in request scope");
      }
      Object dest = Utils.readBeanProperty(bean, destinationProp);
      if (dest == null) {
        throw new JspException(
          "Property \"" + destinationProp + "\" of "
          + bean.getClass().getName() + " is null");
      }
      table.setDestination(dest.toString());
    }

    Object ds = getDataSource();
    if (ds != null) {
      if (ds instanceof TwoDDataSource) {
      TwoDDataSource dataSource = (TwoDDataSource)ds;
      // indexOfFirstVisibleRow stays -1 unless a TableUIDataSource reports a visible start row.
      int rowCount = dataSource.getRowCount();
      int indexOfFirstVisibleRow = -1;

      if (blockSize != -1) {
        table.setBlockSize(blockSize);
      }

      if (dataSource instanceof TableUIDataSource) {
        TableUIDataSource uiDataSource = (TableUIDataSource)dataSource;
        indexOfFirstVisibleRow = uiDataSource.getIndexOfFirstVisibleRow();
        // The table value is the 0-based start index plus one, and the maximum is the row count: a
        // start index of 20 with 95 rows gives value 21 and maximum 95.
        if (indexOfFirstVisibleRow != -1) {
          table.setValue(indexOfFirstVisibleRow + 1);
          table.setMaxValue(rowCount);
        }
      }

      // An unset start becomes row 0 for the data proxy.
      if (indexOfFirstVisibleRow == -1) {
        indexOfFirstVisibleRow = 0;
      }

      // Columns, headers and formats are each built from the same data source and its column
      // count.
      setupColumns(table, dataSource);
      setColumnHeader(table, dataSource);
      setFormats(table, dataSource);

      // With no block size set, the block covers all rows: 95 rows give a block of 95, while a
      // block size of 10 gives 10.
      int tempBlockSize = (blockSize == -1) ? rowCount
                                            : blockSize;

      // The proxy receives the row count, block size, 0-based start row and the source itself.
      DataObjectList tableData =
        new TableDataProxy(rowCount, tempBlockSize,
                           indexOfFirstVisibleRow, dataSource);

      table.setTableData(tableData);

      } else if (ds instanceof DataObjectList) {
        // A DataObjectList is used as the table data directly; no columns, headers or formats are
        // set up for it.
        table.setTableData((DataObjectList)ds);

      } else {
        // Any other non-null data source aborts the tag; a null data source skips this block
        // entirely.
        throw new JspException("dataSource must be an instance of "+
                               "TwoDDataSource or TableUIDataSource");
      }
    }

    // The superclass end-tag handling runs only after the bean is fully configured.
    return super.doEndTag();
  }

  /**
   * Requires that doEndTag has already assigned the table field, since within the code shown only
   * doEndTag sets it.
   */
  public void addSelection(SingleSelectionBean selection) {
    table.setTableSelection(selection);
  }

  public void addSelection(MultipleSelectionBean selection) {
    table.setTableSelection(selection);
  }

  /**
   * Like the other setters, this only stores the value until doEndTag reads it.
   */
  public void setBeanKey(String beanKey) {
    this.beanKey = beanKey;
  }

  public void setDataSourceKey(String dataSourceKey) {
    this.dataSourceKey = dataSourceKey;
  }

  public void setDataSourceProp(String dataSourceProp) {
    this.dataSourceProp = dataSourceProp;
  }

  public void setDestination(String destination) {
    this.destination = destination;
  }

  public void setNameProp(String nameProp) {
    this.nameProp = nameProp;
  }

  public void setDestinationProp(String destinationProp) {
    this.destinationProp = destinationProp;
  }

  /**
   * A non-numeric string throws NumberFormatException, and "-1" behaves the same as never setting
   * a block size.
   */
  public void setBlockSize(String blockSizeStr) {
    blockSize = Integer.parseInt(blockSizeStr);
  }

  /**
   * Read only by createTableBean; doEndTag takes its bean from getTableBean.
   */
  public void setTableBeanKey(String tableBeanKey)
  {
    this.tableBeanKey = tableBeanKey;
  }

}
