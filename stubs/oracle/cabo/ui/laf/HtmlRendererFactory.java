// Part of the stand-in for the web page framework: the plain HTML renderers of its own nodes.
package oracle.cabo.ui.laf;

import java.io.IOException;
import java.util.Hashtable;

import oracle.cabo.servlet.url.PageEncoder;
import oracle.cabo.share.url.EncoderUtils;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.BaseRenderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RendererFactory;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.MessageData;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.validate.ClientValidater;

/**
 * Renders the framework's own nodes (the beans) as plain HTML, by node name. Inside a table row,
 * form fields are named "table:name:row", the names the table's data sets read back.
 */
public class HtmlRendererFactory implements RendererFactory, UIConstants
{
  /**
   * The name is ignored here: every local name, known or not, gets the one shared renderer, which
   * picks its markup from the node's own local name when it renders. The framework's factories
   * instead hand back the renderer registered for that name.
   */
  public Renderer getRenderer(String localName)
  {
    return _RENDERER;
  }

  private static final Renderer _RENDERER = new BaseRenderer()
  {
    protected void renderContent(RenderingContext context, UINode node) throws IOException
    {
      _render(context, node, context.getOutputMethod());
    }
  };

  private static void _render(RenderingContext cx, UINode n, OutputMethod out) throws IOException
  {
    String name = n.getLocalName();
    if ("document".equals(name))
    {
      out.writeRawText("<!DOCTYPE html>\n");
      out.startElement("html");
      out.startElement("head");
      out.startElement("meta");
      out.writeAttribute("charset", "UTF-8");
      out.endElement("meta");
      _element(out, "title", _string(cx, n, TITLE_ATTR));
      out.startElement("script");
      out.writeRawText(_SUBMIT_FORM_SCRIPT);
      out.endElement("script");
      out.endElement("head");
      _children(cx, n);
      out.endElement("html");
    }
    else if ("body".equals(name))
    {
      out.startElement("body");
      out.writeAttribute("onload", _string(cx, n, ON_LOAD_ATTR));
      out.writeAttribute("onunload", _string(cx, n, ON_UNLOAD_ATTR));
      // the navigation of a page file (UIXPageBroker's "oracle.cabo.servlet.pageNavigation"),
      // once, after the page's own content
      Object nav = cx.getProperty(MARLIN_NAMESPACE, _PAGE_NAVIGATION);
      cx.setProperty(MARLIN_NAMESPACE, _PAGE_NAVIGATION, null);
      _children(cx, n);
      if (nav instanceof UINode)
        ((UINode) nav).render(cx);
      out.endElement("body");
    }
    else if ("styleSheet".equals(name))
    {
      // A fixed block of inline CSS rules is written whatever the node's attributes hold. The
      // framework's styleSheet node instead links to the style sheet built for its look and feel.
      out.startElement("style");
      out.writeRawText(_STYLES);
      out.endElement("style");
    }
    else if ("pageLayout".equals(name) || "borderLayout".equals(name))
    {
      boolean page = "pageLayout".equals(name);
      _start(cx, n, out, "div");
      _named(cx, n, page ? _PAGE_TOP : _BORDER_TOP);
      _element(out, "h1", _string(cx, n, TITLE_ATTR));
      _children(cx, n);
      _named(cx, n, page ? _PAGE_BOTTOM : _BORDER_BOTTOM);
      out.endElement("div");
    }
    else if ("header".equals(name) || "contentContainer".equals(name))
    {
      _start(cx, n, out, "div");
      int size = _int(cx, n, SIZE_ATTR, 0);
      _element(out, "h" + Math.min(6, Math.max(2, size + 2)), _string(cx, n, TEXT_ATTR));
      _children(cx, n);
      out.endElement("div");
    }
    else if ("separator".equals(name))
    {
      out.startElement("hr");
      out.endElement("hr");
    }
    else if ("spacer".equals(name))
    {
      out.startElement("span");
      out.writeAttribute("style", "display:inline-block;width:" + _px(cx, n, WIDTH_ATTR) +
                                  ";height:" + _px(cx, n, HEIGHT_ATTR));
      out.endElement("span");
    }
    else if ("stackLayout".equals(name) || "flowLayout".equals(name))
    {
      boolean stack = "stackLayout".equals(name);
      _start(cx, n, out, stack ? "div" : "span");
      UINode separator = n.getNamedChild(cx, SEPARATOR_CHILD);
      int count = n.getIndexedChildCount(cx);
      for (int i = 0; i < count; i++)
      {
        if (i > 0 && separator != null)
          separator.render(cx);
        if (stack)
          out.startElement("div");
        _renderNode(cx, n.getIndexedChild(cx, i));
        if (stack)
          out.endElement("div");
      }
      out.endElement(stack ? "div" : "span");
    }
    else if ("tableLayout".equals(name))
    {
      _start(cx, n, out, "table");
      out.writeAttribute("border", _value(cx, n, BORDER_WIDTH_ATTR));
      out.writeAttribute("cellpadding", _value(cx, n, CELL_PADDING_ATTR));
      out.writeAttribute("cellspacing", _value(cx, n, CELL_SPACING_ATTR));
      out.writeAttribute("align", _string(cx, n, H_ALIGN_ATTR));
      Object old = cx.getProperty(MARLIN_NAMESPACE, _IN_TABLE_LAYOUT);
      cx.setProperty(MARLIN_NAMESPACE, _IN_TABLE_LAYOUT, Boolean.TRUE);
      _children(cx, n);
      cx.setProperty(MARLIN_NAMESPACE, _IN_TABLE_LAYOUT, old);
      out.endElement("table");
    }
    else if ("rowLayout".equals(name))
    {
      boolean inTable = Boolean.TRUE.equals(cx.getProperty(MARLIN_NAMESPACE, _IN_TABLE_LAYOUT));
      cx.setProperty(MARLIN_NAMESPACE, _IN_TABLE_LAYOUT, null);
      if (!inTable)
      {
        _start(cx, n, out, "table");
        out.writeAttribute("width", _string(cx, n, WIDTH_ATTR));
      }
      out.startElement("tr");
      out.writeAttribute("align", _string(cx, n, H_ALIGN_ATTR));
      out.writeAttribute("valign", _string(cx, n, V_ALIGN_ATTR));
      for (int i = 0, count = n.getIndexedChildCount(cx); i < count; i++)
      {
        UINode child = n.getIndexedChild(cx, i);
        boolean cell = (child != null) && "cellFormat".equals(child.getLocalName());
        if (!cell)
          out.startElement("td");
        _renderNode(cx, child);
        if (!cell)
          out.endElement("td");
      }
      out.endElement("tr");
      if (!inTable)
        out.endElement("table");
      cx.setProperty(MARLIN_NAMESPACE, _IN_TABLE_LAYOUT, inTable ? Boolean.TRUE : null);
    }
    else if ("cellFormat".equals(name))
    {
      _start(cx, n, out, "td");
      out.writeAttribute("align", _string(cx, n, H_ALIGN_ATTR));
      out.writeAttribute("valign", _string(cx, n, V_ALIGN_ATTR));
      out.writeAttribute("width", _string(cx, n, WIDTH_ATTR));
      out.writeAttribute("height", _string(cx, n, HEIGHT_ATTR));
      out.writeAttribute("colspan", _value(cx, n, COLUMN_SPAN_ATTR));
      out.writeAttribute("rowspan", _value(cx, n, ROW_SPAN_ATTR));
      out.writeAttribute("headers", _string(cx, n, HEADERS_ATTR));
      if (_bool(cx, n, WRAPPING_DISABLED_ATTR, false))
        out.writeAttribute("nowrap", Boolean.TRUE);
      _children(cx, n);
      out.endElement("td");
    }
    else if ("link".equals(name) || "button".equals(name) || "globalButton".equals(name))
    {
      String destination = _string(cx, n, DESTINATION_ATTR);
      boolean disabled = _bool(cx, n, DISABLED_ATTR, false);
      boolean selected = _bool(cx, n, SELECTED_ATTR, false);
      _start(cx, n, out, (disabled || destination == null) ? "span" : "a");
      if (!disabled && destination != null)
      {
        out.writeAttribute("href", _url(cx, destination));
        out.writeAttribute("target", _string(cx, n, TARGET_FRAME_ATTR));
      }
      out.writeAttribute("onclick", _string(cx, n, ON_CLICK_ATTR));
      out.writeAttribute("onfocus", _string(cx, n, ON_FOCUS_ATTR));
      out.writeAttribute("onblur", _string(cx, n, ON_BLUR_ATTR));
      out.writeAttribute("accesskey", _value(cx, n, ACCESS_KEY_ATTR));
      out.writeAttribute("name", _string(cx, n, NAME_ATTR));
      if (selected)
        out.startElement("b");
      _image(cx, out, _string(cx, n, ICON_ATTR), null);
      out.writeText(_string(cx, n, TEXT_ATTR));
      _children(cx, n);
      if (selected)
        out.endElement("b");
      out.endElement((disabled || destination == null) ? "span" : "a");
    }
    else if ("submitButton".equals(name) || "resetButton".equals(name))
    {
      out.startElement("button");
      out.writeAttribute("type", "submitButton".equals(name) ? "submit" : "reset");
      out.writeAttribute("name", _fieldName(cx, _string(cx, n, NAME_ATTR)));
      out.writeAttribute("value", _string(cx, n, VALUE_ATTR));
      out.writeAttribute("form", _string(cx, n, FORM_NAME_ATTR));
      out.writeAttribute("formnovalidate", _bool(cx, n, UNVALIDATED_ATTR, false) ? Boolean.TRUE
                                                                                 : null);
      out.writeText(_string(cx, n, TEXT_ATTR));
      out.endElement("button");
    }
    else if ("image".equals(name))
    {
      String destination = _string(cx, n, DESTINATION_ATTR);
      if (destination != null)
      {
        out.startElement("a");
        out.writeAttribute("href", _url(cx, destination));
      }
      out.startElement("img");
      out.writeAttribute("id", n.getID());
      out.writeAttribute("src", _url(cx, _string(cx, n, SOURCE_ATTR)));
      out.writeAttribute("alt", _string(cx, n, SHORT_DESC_ATTR));
      out.writeAttribute("title", _string(cx, n, SHORT_DESC_ATTR));
      out.writeAttribute("width", _value(cx, n, WIDTH_ATTR));
      out.writeAttribute("height", _value(cx, n, HEIGHT_ATTR));
      out.writeAttribute("border", _value(cx, n, BORDER_WIDTH_ATTR));
      out.writeAttribute("align", _string(cx, n, H_ALIGN_ATTR));
      out.writeAttribute("longdesc", _string(cx, n, LONG_DESC_URL_ATTR));
      out.writeAttribute("accesskey", _value(cx, n, ACCESS_KEY_ATTR));
      out.endElement("img");
      if (destination != null)
        out.endElement("a");
    }
    else if ("styledText".equals(name) || "messageStyledText".equals(name) ||
             "sortableHeader".equals(name) || "formattedText".equals(name))
    {
      _prompt(cx, n, out);
      if ("sortableHeader".equals(name))
        _sortableHeader(cx, n, out);
      else
      {
        String destination = _string(cx, n, DESTINATION_ATTR);
        _start(cx, n, out, (destination == null) ? "span" : "a");
        out.writeAttribute("href", _url(cx, destination));
        if ("formattedText".equals(name))
          out.writeRawText(_formatted(_string(cx, n, TEXT_ATTR)));
        else
          out.writeText(_string(cx, n, TEXT_ATTR));
        out.endElement((destination == null) ? "span" : "a");
      }
      _message(cx, n, out);
    }
    else if ("rawText".equals(name))
    {
      out.writeRawText(_string(cx, n, PRE_TEXT_ATTR));
      out.writeRawText(_string(cx, n, TEXT_ATTR));
      for (int i = 0, count = n.getIndexedChildCount(cx); i < count; i++)
      {
        if (i > 0)
          out.writeRawText(_string(cx, n, BETWEEN_TEXT_ATTR));
        _renderNode(cx, n.getIndexedChild(cx, i));
      }
      out.writeRawText(_string(cx, n, POST_TEXT_ATTR));
    }
    else if ("messagePrompt".equals(name) || "inlineMessage".equals(name))
    {
      _start(cx, n, out, "div");
      _prompt(cx, n, out);
      _children(cx, n);
      _message(cx, n, out);
      out.endElement("div");
    }
    else if ("messageBox".equals(name))
      _messageBox(cx, n, out);
    else if ("form".equals(name))
    {
      _start(cx, n, out, "form");
      out.writeAttribute("name", _string(cx, n, NAME_ATTR));
      out.writeAttribute("method", (_string(cx, n, METHOD_ATTR) == null)
                                   ? "post" : _string(cx, n, METHOD_ATTR));
      String destination = _string(cx, n, DESTINATION_ATTR);
      // with no destination a form posts back to the page it is on, with the page's properties
      URLEncoder encoder = cx.getURLEncoder();
      out.writeAttribute("action", _url(cx, (destination != null) ? destination
                                        : (encoder instanceof PageEncoder)
                                          ? ((PageEncoder) encoder).encodeResponsePage()
                                          : encoder.getDefaultURL()));
      out.writeAttribute("target", _string(cx, n, TARGET_FRAME_ATTR));
      out.writeAttribute("onsubmit", _string(cx, n, ON_SUBMIT_ATTR));
      if (_bool(cx, n, USES_UPLOAD_ATTR, false))
        out.writeAttribute("enctype", "multipart/form-data");
      _children(cx, n);
      out.endElement("form");
    }
    else if ("formValue".equals(name))
      _hidden(out, _fieldName(cx, _string(cx, n, NAME_ATTR)), _string(cx, n, VALUE_ATTR));
    else if ("textInput".equals(name) || "dateField".equals(name) || "lovField".equals(name) ||
             "messageTextInput".equals(name) || "fileUpload".equals(name))
      _textInput(cx, n, out, name);
    else if ("checkBox".equals(name) || "radioButton".equals(name))
    {
      _start(cx, n, out, "label");
      out.startElement("input");
      out.writeAttribute("type", "checkBox".equals(name) ? "checkbox" : "radio");
      out.writeAttribute("name", _fieldName(cx, _string(cx, n, NAME_ATTR)));
      out.writeAttribute("value", _string(cx, n, VALUE_ATTR));
      boolean on = "checkBox".equals(name) ? _bool(cx, n, CHECKED_ATTR, false)
                                           : _bool(cx, n, SELECTED_ATTR, false);
      out.writeAttribute("checked", on ? Boolean.TRUE : null);
      out.writeAttribute("disabled", _bool(cx, n, DISABLED_ATTR, false) ? Boolean.TRUE : null);
      out.writeAttribute("accesskey", _value(cx, n, ACCESS_KEY_ATTR));
      out.endElement("input");
      out.writeText(_string(cx, n, TEXT_ATTR));
      out.endElement("label");
    }
    else if ("choice".equals(name) || "list".equals(name))
      _select(cx, n, out, "list".equals(name), _fieldName(cx, _string(cx, n, NAME_ATTR)), n);
    else if ("radioGroup".equals(name))
    {
      _start(cx, n, out, "span");
      String selected = _string(cx, n, SELECTED_VALUE_ATTR);
      int selectedIndex = _int(cx, n, SELECTED_INDEX_ATTR, -1);
      for (int i = 0, count = n.getIndexedChildCount(cx); i < count; i++)
      {
        UINode option = n.getIndexedChild(cx, i);
        String value = _optionValue(cx, option);
        out.startElement("label");
        out.startElement("input");
        out.writeAttribute("type", "radio");
        out.writeAttribute("name", _fieldName(cx, _string(cx, n, NAME_ATTR)));
        out.writeAttribute("value", value);
        out.writeAttribute("onchange", _string(cx, n, ON_CHANGE_ATTR));
        out.writeAttribute("checked", (i == selectedIndex || (value != null &&
                                        value.equals(selected))) ? Boolean.TRUE : null);
        out.endElement("input");
        out.writeText(_string(cx, option, TEXT_ATTR));
        out.endElement("label");
      }
      out.endElement("span");
    }
    else if ("shuttle".equals(name))
    {
      String field = _fieldName(cx, _string(cx, n, NAME_ATTR));
      _start(cx, n, out, "table");
      out.startElement("tr");
      _shuttleList(cx, out, n, LEADING_CHILD, LEADING_HEADER_ATTR, field + ":leading");
      out.startElement("td");
      out.writeRawText("<button type=\"button\" onclick=\"shuttleMove(this.form,'" + _escape(field) +
                       "',':leading',':trailing')\">&gt;</button><br><button type=\"button\" " +
                       "onclick=\"shuttleMove(this.form,'" + _escape(field) + "',':trailing',':leading')\">&lt;</button>");
      out.endElement("td");
      _shuttleList(cx, out, n, TRAILING_CHILD, TRAILING_HEADER_ATTR, field + ":trailing");
      out.endElement("tr");
      out.endElement("table");
    }
    else if ("include".equals(name))
    {
      // the node its "node" attribute holds (e.g. nodeBinding="table@data": a data provider's node)
      Object node = _value(cx, n, oracle.cabo.ui.AttributeKey.getAttributeKey("node"));
      if (node instanceof UINode)
        _renderNode(cx, (UINode) node);
    }
    else if ("switcher".equals(name))
    {
      String child = _string(cx, n, CHILD_NAME_ATTR);
      if (child != null)
        _renderNode(cx, n.getNamedChild(cx, child));
    }
    else if ("table".equals(name) || "hGrid".equals(name))
      _table(cx, n, out, "hGrid".equals(name));
    else if ("navigationBar".equals(name))
      _navigation(cx, n, out, _string(cx, n, NAME_ATTR), _int(cx, n, VALUE_ATTR, 1),
                  _int(cx, n, BLOCK_SIZE_ATTR, 0), _int(cx, n, MIN_VALUE_ATTR, 1),
                  _int(cx, n, MAX_VALUE_ATTR, -1), _string(cx, n, DESTINATION_ATTR));
    else if ("breadCrumbs".equals(name) || "globalHeader".equals(name) ||
             "globalButtonBar".equals(name) || "subTabBar".equals(name) ||
             "sideNav".equals(name) || "train".equals(name) || "quickLinks".equals(name) ||
             "pageButtonBar".equals(name))
    {
      boolean vertical = "sideNav".equals(name) ||
                         "vertical".equals(_string(cx, n, ORIENTATION_ATTR));
      int selected = _int(cx, n, SELECTED_INDEX_ATTR, -1);
      _start(cx, n, out, "div");
      out.startElement("b");
      out.writeText(_string(cx, n, TEXT_ATTR));
      out.endElement("b");
      for (int i = 0, count = n.getIndexedChildCount(cx); i < count; i++)
      {
        if (i > 0)
          out.writeRawText(vertical ? "<br>" : ("breadCrumbs".equals(name) ? " &gt; " : " | "));
        if (i == selected)
          out.startElement("b");
        _renderNode(cx, n.getIndexedChild(cx, i));
        if (i == selected)
          out.endElement("b");
      }
      out.endElement("div");
    }
    else if ("addTableRow".equals(name) || "totalRow".equals(name))
    {
      String destination = _string(cx, n, DESTINATION_ATTR);
      _start(cx, n, out, (destination == null) ? "span" : "a");
      out.writeAttribute("href", _url(cx, destination));
      out.writeText(_string(cx, n, TEXT_ATTR));
      out.endElement((destination == null) ? "span" : "a");
    }
    else if ("hideShow".equals(name))
    {
      boolean disclosed = _bool(cx, n, DISCLOSED_ATTR, false);
      Hashtable params = new Hashtable();
      params.put("source", (n.getID() == null) ? "" : n.getID());
      _start(cx, n, out, "div");
      out.startElement("a");
      out.writeAttribute("href", _eventURL(cx, _string(cx, n, DESTINATION_ATTR),
                                           disclosed ? "hide" : "show", params));
      out.writeText(disclosed ? _string(cx, n, DISCLOSED_TEXT_ATTR)
                              : _string(cx, n, UNDISCLOSED_TEXT_ATTR));
      out.endElement("a");
      if (disclosed)
        _children(cx, n);
      out.endElement("div");
    }
    else
    {
      // containers with no markup of their own: dataScope, column, labeledFieldLayout,
      // contentFooter, footer, subTabLayout, option
      _children(cx, n);
    }
  }

  // ---- tables

  private static void _table(RenderingContext cx, UINode n, OutputMethod out, boolean grid)
    throws IOException
  {
    String table = _string(cx, n, NAME_ATTR);
    if (table == null)
      table = n.getID();
    Object dataObject = n.getAttributeValue(cx, TABLE_DATA_ATTR);
    if (dataObject instanceof java.util.List)
    {
      // a list of data objects (or maps of a row's values), one a row
      oracle.cabo.ui.data.ListDataObjectList rows = new oracle.cabo.ui.data.ListDataObjectList();
      for (Object row : (java.util.List) dataObject)
        rows.addItem((row instanceof java.util.Map) ? (c, key) -> ((java.util.Map) row).get(key)
                                                    : (DataObject) row);
      dataObject = rows;
    }
    DataObjectList data = (dataObject instanceof DataObjectList) ? (DataObjectList) dataObject
                                                                   : null;
    UINode selection = n.getNamedChild(cx, TABLE_SELECTION_CHILD);
    _start(cx, n, out, "div");
    _element(out, "h3", _string(cx, n, TEXT_ATTR));
    // the selection's controls (Remove, Configure ...) act on the selected rows
    for (int i = 0, count = (selection == null) ? 0 : selection.getIndexedChildCount(cx); i < count; i++)
      _renderNode(cx, selection.getIndexedChild(cx, i));
    String destination = _string(cx, n, DESTINATION_ATTR);
    int blockSize = _int(cx, n, BLOCK_SIZE_ATTR, 0);
    if (blockSize > 0 && !grid)
      _navigation(cx, n, out, table, _int(cx, n, VALUE_ATTR, 1), blockSize,
                  _int(cx, n, MIN_VALUE_ATTR, 1), _int(cx, n, MAX_VALUE_ATTR, -1), destination);
    out.startElement("table");
    out.writeAttribute("summary", _string(cx, n, SUMMARY_ATTR));
    out.writeAttribute("width", _string(cx, n, WIDTH_ATTR));
    Object tableFormat = n.getAttributeValue(cx, TABLE_FORMAT_ATTR);
    boolean banding = (tableFormat instanceof DataObject) && "rowBanding".equals(
                        ((DataObject) tableFormat).selectValue(cx, "tableBanding"));
    boolean gridLines = true;
    Object rowFormats = n.getAttributeValue(cx, ROW_FORMATS_ATTR);
    if (rowFormats instanceof DataObject)
      gridLines = !Boolean.FALSE.equals(((DataObject) rowFormats).selectValue(cx, "displayGrid"));
    out.writeAttribute("class", gridLines ? "grid" : null);
    int columns = n.getIndexedChildCount(cx);
    // the header row
    out.startElement("tr");
    if (selection != null)
    {
      out.startElement("th");
      out.writeText(_string(cx, selection, TEXT_ATTR));
      out.endElement("th");
    }
    if (grid || n.getNamedChild(cx, ROW_HEADER_STAMP_CHILD) != null)
    {
      out.startElement("th");
      out.endElement("th");
    }
    UINode headerStamp = n.getNamedChild(cx, COLUMN_HEADER_STAMP_CHILD);
    Object headerData = n.getAttributeValue(cx, COLUMN_HEADER_DATA_ATTR);
    for (int c = 0; c < columns; c++)
    {
      UINode column = n.getIndexedChild(cx, c);
      out.startElement("th");
      UINode header = (column == null) ? null : column.getNamedChild(cx, COLUMN_HEADER_CHILD);
      if (header != null)
      {
        // a column's own header, in its table (a sortable header's event names the table)
        Object oldTable = cx.getProperty(MARLIN_NAMESPACE, _TABLE_NAME);
        cx.setProperty(MARLIN_NAMESPACE, _TABLE_NAME, table);
        header.render(cx);
        cx.setProperty(MARLIN_NAMESPACE, _TABLE_NAME, oldTable);
      }
      else if (headerStamp != null && headerData instanceof DataObjectList &&
               c < ((DataObjectList) headerData).getLength())
      {
        DataObject old = cx.setCurrentDataObject(((DataObjectList) headerData).getItem(c));
        Object oldColumn = cx.getProperty(MARLIN_NAMESPACE, _TABLE_NAME);
        cx.setProperty(MARLIN_NAMESPACE, _TABLE_NAME, table);
        cx.setProperty(MARLIN_NAMESPACE, _COLUMN_INDEX, String.valueOf(c));
        try
        {
          headerStamp.render(cx);
        }
        finally
        {
          cx.setCurrentDataObject(old);
          cx.setProperty(MARLIN_NAMESPACE, _TABLE_NAME, oldColumn);
          cx.setProperty(MARLIN_NAMESPACE, _COLUMN_INDEX, null);
        }
      }
      out.endElement("th");
    }
    out.endElement("tr");
    // the rows
    int rows = 0;
    Object oldTable = cx.getProperty(MARLIN_NAMESPACE, _TABLE_NAME);
    Object oldRow = cx.getProperty(MARLIN_NAMESPACE, _ROW_INDEX);
    try
    {
      cx.setProperty(MARLIN_NAMESPACE, _TABLE_NAME, table);
      if (grid)
      {
        Object tree = n.getAttributeValue(cx, TREE_DATA_ATTR);
        Object proxy = n.getAttributeValue(cx, PROXY_ATTR);
        HGridDataProxy p = (proxy instanceof HGridDataProxy) ? (HGridDataProxy) proxy : null;
        String root = (p == null) ? "" : p.getRoot();
        DataObject top = (tree instanceof DataObject) ? _treeNode(cx, (DataObject) tree, root)
                                                      : null;
        if (top != null)
          rows = _treeRows(cx, n, out, table, top, root, p, 0, 0, columns, selection, banding);
      }
      else if (data != null)
      {
        for (int r = 0; r < data.getLength(); r++)
          _row(cx, n, out, data.getItem(r), r, columns, selection, banding, null, null);
        rows = data.getLength();
      }
    }
    finally
    {
      cx.setProperty(MARLIN_NAMESPACE, _TABLE_NAME, oldTable);
      cx.setProperty(MARLIN_NAMESPACE, _ROW_INDEX, oldRow);
    }
    if (rows == 0)
    {
      out.startElement("tr");
      out.startElement("td");
      out.writeAttribute("colspan", String.valueOf(columns + ((selection == null) ? 0 : 1)));
      out.writeText(_string(cx, n, ALTERNATE_TEXT_ATTR));
      out.endElement("td");
      out.endElement("tr");
    }
    UINode footer = n.getNamedChild(cx, COLUMN_FOOTER_CHILD);
    if (footer != null)
    {
      out.startElement("tr");
      out.startElement("td");
      out.writeAttribute("colspan", String.valueOf(columns + ((selection == null) ? 0 : 1)));
      footer.render(cx);
      out.endElement("td");
      out.endElement("tr");
    }
    out.endElement("table");
    // a table without rows sends no length (the console takes a length for rows chosen)
    if (table != null && rows > 0)
      _hidden(out, table + ":length", String.valueOf(rows));
    UINode detail = n.getNamedChild(cx, DETAIL_CHILD);
    if (detail != null)
      detail.render(cx);
    out.endElement("div");
  }

  /**
   * One row: the current data object is the row's while its cells render. A tree row starts
   * with a cell of the tree's indent and expand link (raw HTML) and the node stamp.
   */
  private static void _row(RenderingContext cx, UINode n, OutputMethod out, DataObject row,
                           int r, int columns, UINode selection, boolean banding,
                           String treeIndent, UINode nodeStamp)
    throws IOException
  {
    DataObject old = cx.setCurrentDataObject(row);
    cx.setProperty(MARLIN_NAMESPACE, _ROW_INDEX, Integer.valueOf(r));
    try
    {
      out.startElement("tr");
      out.writeAttribute("class", (banding && r % 2 == 1) ? "band" : null);
      if (selection != null)
      {
        out.startElement("td");
        _selection(cx, selection, out, r);
        out.endElement("td");
      }
      UINode rowHeader = n.getNamedChild(cx, ROW_HEADER_STAMP_CHILD);
      Object rowHeaderData = n.getAttributeValue(cx, ROW_HEADER_DATA_ATTR);
      if (rowHeader != null && rowHeaderData instanceof DataObjectList)
      {
        out.startElement("th");
        if (r < ((DataObjectList) rowHeaderData).getLength())
        {
          cx.setCurrentDataObject(((DataObjectList) rowHeaderData).getItem(r));
          rowHeader.render(cx);
          cx.setCurrentDataObject(row);
        }
        out.endElement("th");
      }
      if (treeIndent != null)
      {
        out.startElement("td");
        out.writeRawText(treeIndent);
        if (nodeStamp != null)
          nodeStamp.render(cx);
        else
          out.writeText(_asString(row.selectValue(cx, "text")));
        out.endElement("td");
      }
      Object formats = n.getAttributeValue(cx, COLUMN_FORMATS_ATTR);
      for (int c = 0; c < columns; c++)
      {
        UINode column = n.getIndexedChild(cx, c);
        Object format = (column == null) ? null : column.getAttributeValue(cx, COLUMN_FORMAT_ATTR);
        if (format == null && formats instanceof DataObjectList &&
            c < ((DataObjectList) formats).getLength())
          format = ((DataObjectList) formats).getItem(c);
        out.startElement("td");
        if (format instanceof DataObject)
        {
          DataObject f = (DataObject) format;
          Object kind = f.selectValue(cx, "columnDataFormat");
          out.writeAttribute("align", "numberFormat".equals(kind) ? "right"
                                      : "iconButtonFormat".equals(kind) ? "center" : null);
          out.writeAttribute("width", f.selectValue(cx, "width"));
          Object noWrap = f.selectValue(cx, "cellNoWrapFormat");
          if (Boolean.TRUE.equals(noWrap) || "true".equals(noWrap))
            out.writeAttribute("nowrap", Boolean.TRUE);
        }
        _renderNode(cx, column);
        out.endElement("td");
      }
      out.endElement("tr");
    }
    finally
    {
      cx.setCurrentDataObject(old);
    }
  }

  /** The node at a path of child indexes ("0.2"), or null when there is none. */
  private static DataObject _treeNode(RenderingContext cx, DataObject top, String path)
  {
    if (path == null || path.length() == 0)
      return top;
    DataObject node = top;
    String[] steps = path.split("\\.");
    for (int i = 0; i < steps.length && node != null; i++)
    {
      Object children = node.selectValue(cx, "nodes");
      int index;
      try
      {
        index = Integer.parseInt(steps[i]);
      }
      catch (NumberFormatException e)
      {
        return null;
      }
      node = (children instanceof DataObjectList && index >= 0 &&
              index < ((DataObjectList) children).getLength())
             ? ((DataObjectList) children).getItem(index) : null;
    }
    return node;
  }

  /** The rows of a tree node and of its expanded descendants; returns the next row index. */
  private static int _treeRows(RenderingContext cx, UINode n, OutputMethod out, String table,
                               DataObject node, String path, HGridDataProxy proxy, int depth,
                               int r, int columns, UINode selection, boolean banding)
    throws IOException
  {
    Object children = node.selectValue(cx, "nodes");
    String expandable = (String) _asString(node.selectValue(cx, "expandable"));
    boolean hasChildren = (children instanceof DataObjectList &&
                           ((DataObjectList) children).getLength() > 0) ||
                          "collapsed".equals(expandable);
    boolean expanded = hasChildren && ((proxy == null) ? !"collapsed".equals(expandable)
                       : proxy.isExpanded(path, !"collapsed".equals(expandable)));
    StringBuffer indent = new StringBuffer();
    for (int i = 0; i < depth; i++)
      indent.append("&nbsp;&nbsp;&nbsp;");
    if (hasChildren)
    {
      Hashtable params = new Hashtable();
      params.put("source", (table == null) ? "" : table);
      params.put("node", (expanded ? "-" : "+") + path);
      params.put("state", (proxy == null) ? "" : proxy.getState());
      params.put("root", (proxy == null) ? "" : proxy.getRoot());
      indent.append("<a href=\"")
            .append(_escape(_eventURL(cx, _string(cx, n, DESTINATION_ATTR), "expand", params)))
            .append("\">").append(expanded ? "[-]" : "[+]").append("</a> ");
    }
    _row(cx, n, out, node, r, columns, selection, banding, indent.toString(),
         n.getNamedChild(cx, NODE_STAMP_CHILD));
    r++;
    if (expanded && children instanceof DataObjectList)
    {
      DataObjectList list = (DataObjectList) children;
      for (int i = 0; i < list.getLength(); i++)
        r = _treeRows(cx, n, out, table, list.getItem(i),
                      (path.length() == 0) ? String.valueOf(i) : (path + "." + i), proxy,
                      depth + 1, r, columns, selection, banding);
    }
    return r;
  }

  private static void _selection(RenderingContext cx, UINode selection, OutputMethod out, int r)
    throws IOException
  {
    boolean multiple = "multipleSelection".equals(selection.getLocalName());
    String table = (String) cx.getProperty(MARLIN_NAMESPACE, _TABLE_NAME);
    out.startElement("input");
    out.writeAttribute("type", multiple ? "checkbox" : "radio");
    out.writeAttribute("name", multiple ? (table + ":selected:" + r) : (table + ":selected"));
    out.writeAttribute("value", String.valueOf(r));
    boolean checked = multiple
      ? _isTrue(cx.getCurrentDataObject().selectValue(cx, "selected"))
      : (r == _int(cx, selection, SELECTED_INDEX_ATTR, -1));
    out.writeAttribute("checked", checked ? Boolean.TRUE : null);
    out.writeAttribute("disabled", _bool(cx, selection, DISABLED_ATTR, false) ? Boolean.TRUE
                                                                                : null);
    out.writeAttribute("title", _string(cx, selection, SHORT_DESC_ATTR));
    out.endElement("input");
  }

  /** Links to the previous and next blocks of rows ("goto" events with value and size). */
  private static void _navigation(RenderingContext cx, UINode n, OutputMethod out, String source,
                                  int value, int blockSize, int min, int max, String destination)
    throws IOException
  {
    if (blockSize <= 0)
      return;
    out.startElement("div");
    out.writeAttribute("class", "navigation");
    if (value - blockSize >= min)
      _gotoLink(cx, out, source, value - blockSize, blockSize, destination, "<");
    int last = (max < 0) ? (value + blockSize - 1) : Math.min(max, value + blockSize - 1);
    out.writeText(" " + value + "-" + last + ((max < 0) ? "" : (" / " + max)) + " ");
    if (max < 0 || value + blockSize <= max)
      _gotoLink(cx, out, source, value + blockSize, blockSize, destination, ">");
    out.endElement("div");
  }

  private static void _gotoLink(RenderingContext cx, OutputMethod out, String source, int value,
                                int size, String destination, String text) throws IOException
  {
    Hashtable params = new Hashtable();
    params.put("source", (source == null) ? "" : source);
    params.put("value", String.valueOf(value));
    params.put("size", String.valueOf(size));
    out.startElement("a");
    out.writeAttribute("href", _eventURL(cx, destination, "goto", params));
    out.writeText(text);
    out.endElement("a");
  }

  /** A header that sorts its column: "yes", "ascending" or "descending" make it a link. */
  private static void _sortableHeader(RenderingContext cx, UINode n, OutputMethod out)
    throws IOException
  {
    String sortable = _string(cx, n, SORTABLE_ATTR);
    String text = _string(cx, n, TEXT_ATTR);
    boolean sorts = "yes".equals(sortable) || "ascending".equals(sortable) ||
                    "descending".equals(sortable);
    if (!sorts)
    {
      out.writeText(text);
      return;
    }
    Hashtable params = new Hashtable();
    Object table = cx.getProperty(MARLIN_NAMESPACE, _TABLE_NAME);
    params.put("source", (table == null) ? "" : table.toString());
    String value = _string(cx, n, VALUE_ATTR);
    // no value: a column header stamp's column index
    Object column = cx.getProperty(MARLIN_NAMESPACE, _COLUMN_INDEX);
    params.put("value", (value != null) ? value : (column != null) ? column.toString()
                        : (text == null) ? "" : text);
    // the column's current state (none while unsorted): the page's sort handler turns it round
    params.put("state", "yes".equals(sortable) ? "" : sortable);
    out.startElement("a");
    out.writeAttribute("href", _eventURL(cx, null, "sort", params));
    out.writeText(text);
    out.endElement("a");
    if ("ascending".equals(sortable) || "descending".equals(sortable))
      out.writeRawText("ascending".equals(sortable) ? " &#9650;" : " &#9660;");
  }

  // ---- form fields

  private static void _textInput(RenderingContext cx, UINode n, OutputMethod out, String name)
    throws IOException
  {
    _prompt(cx, n, out);
    int rows = _int(cx, n, ROWS_ATTR, 1);
    boolean area = rows > 1;
    out.startElement(area ? "textarea" : "input");
    out.writeAttribute("id", n.getID());
    out.writeAttribute("name", _fieldName(cx, _string(cx, n, NAME_ATTR)));
    if (!area)
    {
      out.writeAttribute("type", "fileUpload".equals(name) ? "file"
                                 : _bool(cx, n, SECRET_ATTR, false) ? "password" : "text");
      out.writeAttribute("value", "fileUpload".equals(name) ? null : _string(cx, n, TEXT_ATTR));
      out.writeAttribute("size", _value(cx, n, COLUMNS_ATTR));
      out.writeAttribute("maxlength", _value(cx, n, MAXIMUM_LENGTH_ATTR));
      Object validater = n.getAttributeValue(cx, ON_SUBMIT_VALIDATER_ATTR);
      if (validater == null)
        validater = n.getAttributeValue(cx, ON_BLUR_VALIDATER_ATTR);
      if (validater instanceof ClientValidater)
        out.writeAttribute("pattern", ((ClientValidater) validater).getPattern(
                                        cx.getLocaleContext().getLocale()));
    }
    else
    {
      out.writeAttribute("rows", String.valueOf(rows));
      out.writeAttribute("cols", _value(cx, n, COLUMNS_ATTR));
      out.writeAttribute("wrap", _string(cx, n, WRAP_ATTR));
    }
    out.writeAttribute("class", _string(cx, n, STYLE_CLASS_ATTR));
    out.writeAttribute("title", _string(cx, n, SHORT_DESC_ATTR));
    out.writeAttribute("onchange", _string(cx, n, ON_CHANGE_ATTR));
    out.writeAttribute("onselect", _string(cx, n, ON_SELECT_ATTR));
    out.writeAttribute("onfocus", _string(cx, n, ON_FOCUS_ATTR));
    out.writeAttribute("onblur", _string(cx, n, ON_BLUR_ATTR));
    out.writeAttribute("required", "yes".equals(_string(cx, n, REQUIRED_ATTR)) ? Boolean.TRUE
                                                                              : null);
    out.writeAttribute("readonly", _bool(cx, n, READ_ONLY_ATTR, false) ? Boolean.TRUE : null);
    out.writeAttribute("disabled", _bool(cx, n, DISABLED_ATTR, false) ? Boolean.TRUE : null);
    if (area)
      out.writeText(_string(cx, n, TEXT_ATTR));
    out.endElement(area ? "textarea" : "input");
    if ("lovField".equals(name) && _string(cx, n, DESTINATION_ATTR) != null)
    {
      out.startElement("a");
      out.writeAttribute("href", _url(cx, _string(cx, n, DESTINATION_ATTR)));
      out.writeAttribute("onclick", _string(cx, n, ON_CLICK_ATTR));
      out.writeText("...");
      out.endElement("a");
    }
    _message(cx, n, out);
  }

  private static void _select(RenderingContext cx, UINode n, OutputMethod out, boolean list,
                              String field, UINode options) throws IOException
  {
    _prompt(cx, n, out);
    out.startElement("select");
    out.writeAttribute("id", n.getID());
    out.writeAttribute("name", field);
    out.writeAttribute("onchange", _string(cx, n, ON_CHANGE_ATTR));
    out.writeAttribute("disabled", _bool(cx, n, DISABLED_ATTR, false) ? Boolean.TRUE : null);
    out.writeAttribute("title", _string(cx, n, SHORT_DESC_ATTR));
    if (list)
    {
      out.writeAttribute("multiple", _bool(cx, n, MULTIPLE_ATTR, false) ? Boolean.TRUE : null);
      out.writeAttribute("size", _value(cx, n, SIZE_ATTR));
    }
    String selected = _string(cx, n, SELECTED_VALUE_ATTR);
    int selectedIndex = _int(cx, n, SELECTED_INDEX_ATTR, -1);
    for (int i = 0, count = options.getIndexedChildCount(cx); i < count; i++)
    {
      UINode option = options.getIndexedChild(cx, i);
      if (option == null)
        continue;
      String value = _optionValue(cx, option);
      out.startElement("option");
      out.writeAttribute("value", value);
      boolean on = i == selectedIndex || (value != null && value.equals(selected)) ||
                   _bool(cx, option, SELECTED_ATTR, false);
      out.writeAttribute("selected", on ? Boolean.TRUE : null);
      out.writeText(_string(cx, option, TEXT_ATTR));
      out.endElement("option");
    }
    out.endElement("select");
    _message(cx, n, out);
  }

  private static void _shuttleList(RenderingContext cx, OutputMethod out, UINode shuttle,
                                   String child, oracle.cabo.ui.AttributeKey header, String field)
    throws IOException
  {
    out.startElement("td");
    out.writeAttribute("valign", "top");
    out.writeText(_string(cx, shuttle, header));
    out.startElement("br");
    out.endElement("br");
    UINode list = shuttle.getNamedChild(cx, child);
    // the list's values, each ended by ';', as the form sends them ("name:leading:items")
    StringBuffer items = new StringBuffer();
    if (list != null)
    {
      _select(cx, list, out, true, field, list);
      for (int i = 0, count = list.getIndexedChildCount(cx); i < count; i++)
        if (list.getIndexedChild(cx, i) != null)
          items.append(_optionValue(cx, list.getIndexedChild(cx, i))).append(';');
    }
    _hidden(out, field + ":items", items.toString());
    out.endElement("td");
  }

  private static String _optionValue(RenderingContext cx, UINode option)
  {
    String value = _string(cx, option, VALUE_ATTR);
    return (value != null) ? value : _string(cx, option, TEXT_ATTR);
  }

  // ---- messages

  private static void _messageBox(RenderingContext cx, UINode n, OutputMethod out)
    throws IOException
  {
    DataObjectList messages = null;
    if (_bool(cx, n, AUTOMATIC_ATTR, false))
    {
      String ns = _string(cx, n, DATA_NAMESPACE_ATTR);
      String dataName = _string(cx, n, DATA_NAME_ATTR);
      DataObject data = cx.getDataObject((ns == null) ? MessageData.MESSAGES_NAMESPACE : ns,
                                         (dataName == null) ? MessageData.MESSAGES_NAME : dataName);
      Object list = (data == null) ? null : data.selectValue(cx, "messages");
      messages = (list instanceof DataObjectList) ? (DataObjectList) list : null;
      if (messages == null || messages.getLength() == 0)
        return;
    }
    _start(cx, n, out, "div");
    out.writeAttribute("class", "message " + _nonNull(_string(cx, n, MESSAGE_TYPE_ATTR)));
    _element(out, "h3", _string(cx, n, TEXT_ATTR));
    _element(out, "p", _string(cx, n, MESSAGE_ATTR));
    if (messages != null)
    {
      out.startElement("ul");
      for (int i = 0; i < messages.getLength(); i++)
      {
        DataObject m = messages.getItem(i);
        out.startElement("li");
        out.writeAttribute("class", _asString(m.selectValue(cx, "messageType")));
        String label = _asString(m.selectValue(cx, "label"));
        if (label != null)
          out.writeText(label + ": ");
        String destination = _asString(m.selectValue(cx, "destination"));
        if (destination != null)
        {
          out.startElement("a");
          out.writeAttribute("href", _url(cx, destination));
        }
        out.writeText(_asString(m.selectValue(cx, "text")));
        if (destination != null)
          out.endElement("a");
        String description = _asString(m.selectValue(cx, "description"));
        if (description != null)
          out.writeText(" " + description);
        out.endElement("li");
      }
      out.endElement("ul");
    }
    _children(cx, n);
    out.endElement("div");
  }

  private static void _prompt(RenderingContext cx, UINode n, OutputMethod out) throws IOException
  {
    String prompt = _string(cx, n, PROMPT_ATTR);
    if (prompt == null)
      return;
    out.startElement("label");
    out.writeAttribute("for", _string(cx, n, LABELED_NODE_ID_ATTR));
    if ("yes".equals(_string(cx, n, REQUIRED_ATTR)))
      out.writeText("* ");
    out.writeText(prompt);
    out.endElement("label");
    out.writeText(" ");
  }

  private static void _message(RenderingContext cx, UINode n, OutputMethod out)
    throws IOException
  {
    String message = _string(cx, n, MESSAGE_ATTR);
    String tip = _string(cx, n, TIP_ATTR);
    if (message != null)
    {
      out.startElement("div");
      out.writeAttribute("class", "message " + _nonNull(_string(cx, n, MESSAGE_TYPE_ATTR)));
      out.writeText(message);
      out.endElement("div");
    }
    if (tip != null)
    {
      out.startElement("div");
      out.writeAttribute("class", "tip");
      out.writeText(tip);
      out.endElement("div");
    }
  }

  // ---- helpers

  /** Starts an element with the node's id, style class, inline style and short description. */
  private static void _start(RenderingContext cx, UINode n, OutputMethod out, String element)
    throws IOException
  {
    out.startElement(element);
    out.writeAttribute("id", n.getID());
    out.writeAttribute("class", _string(cx, n, STYLE_CLASS_ATTR));
    Object style = n.getAttributeValue(cx, INLINE_STYLE_ATTR);
    out.writeAttribute("style", (style == null) ? null : style.toString());
    out.writeAttribute("title", _string(cx, n, SHORT_DESC_ATTR));
  }

  private static void _element(OutputMethod out, String element, String text) throws IOException
  {
    if (text == null)
      return;
    out.startElement(element);
    out.writeText(text);
    out.endElement(element);
  }

  private static void _hidden(OutputMethod out, String name, String value) throws IOException
  {
    if (name == null)
      return;
    out.startElement("input");
    out.writeAttribute("type", "hidden");
    out.writeAttribute("name", name);
    out.writeAttribute("value", (value == null) ? "" : value);
    out.endElement("input");
  }

  private static void _image(RenderingContext cx, OutputMethod out, String source, String alt)
    throws IOException
  {
    if (source == null)
      return;
    out.startElement("img");
    out.writeAttribute("src", _url(cx, source));
    out.writeAttribute("alt", (alt == null) ? "" : alt);
    out.endElement("img");
  }

  private static void _children(RenderingContext cx, UINode n) throws IOException
  {
    BaseRenderer.renderChildren(cx, n);
  }

  /** Renders the node's named children of these names, in this order. */
  private static void _named(RenderingContext cx, UINode n, String[] names) throws IOException
  {
    for (int i = 0; i < names.length; i++)
      _renderNode(cx, n.getNamedChild(cx, names[i]));
  }

  private static void _renderNode(RenderingContext cx, UINode n) throws IOException
  {
    if (n != null)
      n.render(cx);
  }

  /**
   * A form field's name; inside a table row it is "table:name:row", but for "event", the page's event
   * (a row's button that sends an event of its own).
   */
  private static String _fieldName(RenderingContext cx, String name)
  {
    Object table = cx.getProperty(MARLIN_NAMESPACE, _TABLE_NAME);
    Object row = cx.getProperty(MARLIN_NAMESPACE, _ROW_INDEX);
    if (name == null || table == null || row == null || "event".equals(name))
      return name;
    return table + ":" + name + ":" + row;
  }

  /** The URL of an event with its parameters, sent to the destination or the page itself. */
  private static String _eventURL(RenderingContext cx, String destination, String event,
                                  Hashtable params)
  {
    URLEncoder encoder = cx.getURLEncoder();
    if (destination == null && encoder instanceof PageEncoder)
      return ((PageEncoder) encoder).encodeEventURL(event, params);
    StringBuffer url = new StringBuffer((destination != null) ? destination
                                                               : encoder.getDefaultURL());
    url.append((url.indexOf("?") >= 0) ? '&' : '?').append(encoder.encodeParameter("event"))
       .append('=');
    EncoderUtils.appendUIXQueryParameter(url, event);
    for (java.util.Enumeration e = params.keys(); e.hasMoreElements();)
    {
      String key = (String) e.nextElement();
      url.append('&');
      EncoderUtils.appendUIXQueryParameter(url, encoder.encodeParameter(key));
      url.append('=');
      EncoderUtils.appendUIXQueryParameter(url, (String) params.get(key));
    }
    return encoder.encodeURL(url.toString());
  }

  private static String _url(RenderingContext cx, String url)
  {
    if (url == null)
      return null;
    URLEncoder encoder = cx.getURLEncoder();
    return (encoder == null) ? url : encoder.encodeURL(url);
  }

  private static Object _value(RenderingContext cx, UINode n, oracle.cabo.ui.AttributeKey key)
  {
    return n.getAttributeValue(cx, key);
  }

  private static String _string(RenderingContext cx, UINode n, oracle.cabo.ui.AttributeKey key)
  {
    return _asString(n.getAttributeValue(cx, key));
  }

  private static String _asString(Object o)
  {
    return (o == null) ? null : o.toString();
  }

  private static String _nonNull(String s)
  {
    return (s == null) ? "" : s;
  }

  private static boolean _bool(RenderingContext cx, UINode n, oracle.cabo.ui.AttributeKey key,
                               boolean defaultValue)
  {
    Object o = n.getAttributeValue(cx, key);
    return (o == null) ? defaultValue : _isTrue(o);
  }

  private static boolean _isTrue(Object o)
  {
    if (o instanceof Boolean)
      return ((Boolean) o).booleanValue();
    return o != null && ("true".equalsIgnoreCase(o.toString()) || "yes".equals(o.toString()));
  }

  private static int _int(RenderingContext cx, UINode n, oracle.cabo.ui.AttributeKey key,
                          int defaultValue)
  {
    Object o = n.getAttributeValue(cx, key);
    if (o instanceof Number)
      return ((Number) o).intValue();
    try
    {
      return (o == null) ? defaultValue : Integer.parseInt(o.toString().trim());
    }
    catch (NumberFormatException e)
    {
      return defaultValue;
    }
  }

  /** A length: a number is pixels, anything else (such as "50%") as it is. */
  private static String _px(RenderingContext cx, UINode n, oracle.cabo.ui.AttributeKey key)
  {
    Object o = n.getAttributeValue(cx, key);
    if (o == null)
      return "0";
    String s = o.toString().trim();
    return (s.length() > 0 && Character.isDigit(s.charAt(s.length() - 1))) ? (s + "px") : s;
  }

  private static String _escape(String s)
  {
    return oracle.cabo.ui.io.HTMLOutputMethod.escape(s, true);
  }

  /** A formatted text: escaped, its simple markup tags (b, i, br, p ...: no attributes) kept. */
  private static String _formatted(String s)
  {
    return (s == null) ? null : _escape(s).replaceAll(
      "(?i)&lt;(/?(?:b|i|u|em|strong|tt|br|p|ul|ol|li|pre)\\s*/?)&gt;", "<$1>");
  }

  /** The named children of a page layout above and below its contents. */
  private static final String[] _PAGE_TOP = {
    "corporateBranding", "productBranding", "cobranding", "globalButtons", "tabs", "subTabs",
    "pageHeader", "location", "quickSearch", "start" };
  private static final String[] _PAGE_BOTTOM = {
    "end", "contentFooter", "copyright", "privacy" };

  /** The named children of a border layout around its contents. */
  private static final String[] _BORDER_TOP = {
    "top", "innerTop", "left", "start", "innerLeft", "innerStart" };
  private static final String[] _BORDER_BOTTOM = {
    "innerRight", "innerEnd", "right", "end", "innerBottom", "bottom" };

  private static final String _PAGE_NAVIGATION = "oracle.cabo.servlet.pageNavigation";
  private static final String _TABLE_NAME = "tableName";
  private static final String _COLUMN_INDEX = "columnIndex";
  private static final String _ROW_INDEX = "rowIndex";
  private static final String _IN_TABLE_LAYOUT = "inTableLayout";

  /** Sets the parameters given (such as {'event':'next'}) as hidden fields and submits. */
  private static final String _SUBMIT_FORM_SCRIPT =
    "function submitForm(f,v,p){var form=document.forms[f];if(!form)return true;" +
    "for(var k in p){var e=form.elements[k];if(!e){e=document.createElement('input');" +
    "e.type='hidden';e.name=k;form.appendChild(e);}e.value=p[k];}form.submit();return false;}" +
    "function shuttleMove(f,n,a,b){var s=f.elements[n+a],t=f.elements[n+b];" +
    "for(var i=0;i<s.options.length;)if(s.options[i].selected)t.appendChild(s.options[i]);else i++;" +
    "[s,t].forEach(function(l){var v='';for(var j=0;j<l.options.length;j++)v+=l.options[j].value+';';" +
    "f.elements[l.name+':items'].value=v;});}";

  private static final String _STYLES =
    "table.grid{border-collapse:collapse}table.grid td,table.grid th{border:1px solid #ccc;" +
    "padding:2px 4px}tr.band{background:#eef}.message.error,li.error{color:#c00}" +
    ".tip{font-size:smaller;color:#555}";
}
