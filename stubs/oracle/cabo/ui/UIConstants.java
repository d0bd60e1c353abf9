// A stand-in for the web page framework's UIConstants, written from its callers here.
package oracle.cabo.ui;

/**
 * The names the framework's nodes share: the namespace of its own beans, the attribute keys and
 * the names of named children.
 */
public interface UIConstants
{
  public static final String MARLIN_NAMESPACE = "http://xmlns.oracle.com/uix/ui";

  // attribute keys
  public static final AttributeKey ACCESS_KEY_ATTR = AttributeKey.getAttributeKey("accessKey");
  public static final AttributeKey ALTERNATE_TEXT_ATTR = AttributeKey.getAttributeKey("alternateText");
  public static final AttributeKey ANCHOR_ATTR = AttributeKey.getAttributeKey("anchor");
  public static final AttributeKey AUTOMATIC_ATTR = AttributeKey.getAttributeKey("automatic");
  public static final AttributeKey BACKGROUND_ATTR = AttributeKey.getAttributeKey("background");
  public static final AttributeKey BETWEEN_TEXT_ATTR = AttributeKey.getAttributeKey("betweenText");
  public static final AttributeKey BLOCK_SIZE_ATTR = AttributeKey.getAttributeKey("blockSize");
  public static final AttributeKey BORDER_WIDTH_ATTR = AttributeKey.getAttributeKey("borderWidth");
  public static final AttributeKey CELL_PADDING_ATTR = AttributeKey.getAttributeKey("cellPadding");
  public static final AttributeKey CELL_SPACING_ATTR = AttributeKey.getAttributeKey("cellSpacing");
  public static final AttributeKey CHECKED_ATTR = AttributeKey.getAttributeKey("checked");
  public static final AttributeKey CHILD_NAME_ATTR = AttributeKey.getAttributeKey("childName");
  public static final AttributeKey COLUMNS_ATTR = AttributeKey.getAttributeKey("columns");
  public static final AttributeKey COLUMN_FORMATS_ATTR = AttributeKey.getAttributeKey("columnFormats");
  public static final AttributeKey COLUMN_FORMAT_ATTR = AttributeKey.getAttributeKey("columnFormat");
  public static final AttributeKey COLUMN_HEADER_DATA_ATTR = AttributeKey.getAttributeKey("columnHeaderData");
  public static final AttributeKey COLUMN_SPAN_ATTR = AttributeKey.getAttributeKey("columnSpan");
  public static final AttributeKey DATA_NAMESPACE_ATTR = AttributeKey.getAttributeKey("dataNamespace");
  public static final AttributeKey DATA_NAME_ATTR = AttributeKey.getAttributeKey("dataName");
  public static final AttributeKey DESTINATION_ATTR = AttributeKey.getAttributeKey("destination");
  public static final AttributeKey DISABLED_ATTR = AttributeKey.getAttributeKey("disabled");
  public static final AttributeKey DISCLOSED_ATTR = AttributeKey.getAttributeKey("disclosed");
  public static final AttributeKey DISCLOSED_TEXT_ATTR = AttributeKey.getAttributeKey("disclosedText");
  public static final AttributeKey FIELD_WIDTH_ATTR = AttributeKey.getAttributeKey("fieldWidth");
  public static final AttributeKey FORM_NAME_ATTR = AttributeKey.getAttributeKey("formName");
  public static final AttributeKey FORM_SUBMITTED_ATTR = AttributeKey.getAttributeKey("formSubmitted");
  public static final AttributeKey HEADERS_ATTR = AttributeKey.getAttributeKey("headers");
  public static final AttributeKey HEIGHT_ATTR = AttributeKey.getAttributeKey("height");
  public static final AttributeKey H_ALIGN_ATTR = AttributeKey.getAttributeKey("hAlign");
  public static final AttributeKey ICON_ATTR = AttributeKey.getAttributeKey("icon");
  public static final AttributeKey INLINE_STYLE_ATTR = AttributeKey.getAttributeKey("inlineStyle");
  public static final AttributeKey LABELED_NODE_ID_ATTR = AttributeKey.getAttributeKey("labeledNodeId");
  public static final AttributeKey LABEL_WIDTH_ATTR = AttributeKey.getAttributeKey("labelWidth");
  public static final AttributeKey LEADING_HEADER_ATTR = AttributeKey.getAttributeKey("leadingHeader");
  public static final AttributeKey LONG_DESC_ATTR = AttributeKey.getAttributeKey("longDesc");
  public static final AttributeKey LONG_DESC_URL_ATTR = AttributeKey.getAttributeKey("longDescURL");
  public static final AttributeKey MAXIMUM_LENGTH_ATTR = AttributeKey.getAttributeKey("maximumLength");
  public static final AttributeKey MAX_VALUE_ATTR = AttributeKey.getAttributeKey("maxValue");
  public static final AttributeKey MESSAGE_ATTR = AttributeKey.getAttributeKey("message");
  public static final AttributeKey MESSAGE_TYPE_ATTR = AttributeKey.getAttributeKey("messageType");
  public static final AttributeKey METHOD_ATTR = AttributeKey.getAttributeKey("method");
  public static final AttributeKey MIN_VALUE_ATTR = AttributeKey.getAttributeKey("minValue");
  public static final AttributeKey MULTIPLE_ATTR = AttributeKey.getAttributeKey("multiple");
  public static final AttributeKey NAME_ATTR = AttributeKey.getAttributeKey("name");
  public static final AttributeKey NAME_TRANSFORMED_ATTR = AttributeKey.getAttributeKey("nameTransformed");
  public static final AttributeKey ON_BLUR_ATTR = AttributeKey.getAttributeKey("onBlur");
  public static final AttributeKey ON_BLUR_VALIDATER_ATTR = AttributeKey.getAttributeKey("onBlurValidater");
  public static final AttributeKey ON_CHANGE_ATTR = AttributeKey.getAttributeKey("onChange");
  public static final AttributeKey ON_CLICK_ATTR = AttributeKey.getAttributeKey("onClick");
  public static final AttributeKey ON_FOCUS_ATTR = AttributeKey.getAttributeKey("onFocus");
  public static final AttributeKey ON_LOAD_ATTR = AttributeKey.getAttributeKey("onLoad");
  public static final AttributeKey ON_SELECT_ATTR = AttributeKey.getAttributeKey("onSelect");
  public static final AttributeKey ON_SUBMIT_ATTR = AttributeKey.getAttributeKey("onSubmit");
  public static final AttributeKey ON_SUBMIT_VALIDATER_ATTR = AttributeKey.getAttributeKey("onSubmitValidater");
  public static final AttributeKey ON_UNLOAD_ATTR = AttributeKey.getAttributeKey("onUnload");
  public static final AttributeKey ORIENTATION_ATTR = AttributeKey.getAttributeKey("orientation");
  public static final AttributeKey PARTIAL_RENDER_MODE_ATTR = AttributeKey.getAttributeKey("partialRenderMode");
  public static final AttributeKey POST_TEXT_ATTR = AttributeKey.getAttributeKey("postText");
  public static final AttributeKey PRE_TEXT_ATTR = AttributeKey.getAttributeKey("preText");
  public static final AttributeKey PROMPT_ATTR = AttributeKey.getAttributeKey("prompt");
  public static final AttributeKey PROXIED_ATTR = AttributeKey.getAttributeKey("proxied");
  public static final AttributeKey PROXY_ATTR = AttributeKey.getAttributeKey("proxy");
  public static final AttributeKey QUICK_LINKS_SHOWN_ATTR = AttributeKey.getAttributeKey("quickLinksShown");
  public static final AttributeKey READ_ONLY_ATTR = AttributeKey.getAttributeKey("readOnly");
  public static final AttributeKey RENDERED_ATTR = AttributeKey.getAttributeKey("rendered");
  public static final AttributeKey REORDERABLE_ATTR = AttributeKey.getAttributeKey("reorderable");
  public static final AttributeKey REQUIRED_ATTR = AttributeKey.getAttributeKey("required");
  public static final AttributeKey ROWS_ATTR = AttributeKey.getAttributeKey("rows");
  public static final AttributeKey ROW_FORMATS_ATTR = AttributeKey.getAttributeKey("rowFormats");
  public static final AttributeKey ROW_HEADER_DATA_ATTR = AttributeKey.getAttributeKey("rowHeaderData");
  public static final AttributeKey ROW_SPAN_ATTR = AttributeKey.getAttributeKey("rowSpan");
  public static final AttributeKey SECRET_ATTR = AttributeKey.getAttributeKey("secret");
  public static final AttributeKey SELECTED_ATTR = AttributeKey.getAttributeKey("selected");
  public static final AttributeKey SELECTED_INDEX_ATTR = AttributeKey.getAttributeKey("selectedIndex");
  public static final AttributeKey SELECTED_VALUE_ATTR = AttributeKey.getAttributeKey("selectedValue");
  public static final AttributeKey SHORT_DESC_ATTR = AttributeKey.getAttributeKey("shortDesc");
  public static final AttributeKey SHORT_TEXT_ATTR = AttributeKey.getAttributeKey("shortText");
  public static final AttributeKey SHOW_ALL_ATTR = AttributeKey.getAttributeKey("showAll");
  public static final AttributeKey SIZE_ATTR = AttributeKey.getAttributeKey("size");
  public static final AttributeKey SORTABLE_ATTR = AttributeKey.getAttributeKey("sortable");
  public static final AttributeKey SOURCE_ATTR = AttributeKey.getAttributeKey("source");
  public static final AttributeKey STYLE_CLASS_ATTR = AttributeKey.getAttributeKey("styleClass");
  public static final AttributeKey SUMMARY_ATTR = AttributeKey.getAttributeKey("summary");
  public static final AttributeKey TABLE_DATA_ATTR = AttributeKey.getAttributeKey("tableData");
  public static final AttributeKey TABLE_FORMAT_ATTR = AttributeKey.getAttributeKey("tableFormat");
  public static final AttributeKey TARGET_FRAME_ATTR = AttributeKey.getAttributeKey("targetFrame");
  public static final AttributeKey TEXT_ATTR = AttributeKey.getAttributeKey("text");
  public static final AttributeKey TIP_ATTR = AttributeKey.getAttributeKey("tip");
  public static final AttributeKey TITLE_ATTR = AttributeKey.getAttributeKey("title");
  public static final AttributeKey TRAILING_HEADER_ATTR = AttributeKey.getAttributeKey("trailingHeader");
  public static final AttributeKey TREE_DATA_ATTR = AttributeKey.getAttributeKey("treeData");
  public static final AttributeKey TYPE_ATTR = AttributeKey.getAttributeKey("type");
  public static final AttributeKey UNDISCLOSED_TEXT_ATTR = AttributeKey.getAttributeKey("undisclosedText");
  public static final AttributeKey UNVALIDATED_ATTR = AttributeKey.getAttributeKey("unvalidated");
  public static final AttributeKey USES_UPLOAD_ATTR = AttributeKey.getAttributeKey("usesUpload");
  public static final AttributeKey VALUE_ATTR = AttributeKey.getAttributeKey("value");
  public static final AttributeKey V_ALIGN_ATTR = AttributeKey.getAttributeKey("vAlign");
  public static final AttributeKey WIDTH_ATTR = AttributeKey.getAttributeKey("width");
  public static final AttributeKey WRAPPING_DISABLED_ATTR = AttributeKey.getAttributeKey("wrappingDisabled");
  public static final AttributeKey WRAP_ATTR = AttributeKey.getAttributeKey("wrap");

  // named children
  public static final String COLUMN_FOOTER_CHILD = "columnFooter";
  public static final String COLUMN_HEADER_CHILD = "columnHeader";
  public static final String COLUMN_HEADER_STAMP_CHILD = "columnHeaderStamp";
  public static final String DETAIL_CHILD = "detail";
  public static final String LEADING_CHILD = "leading";
  public static final String NODE_STAMP_CHILD = "nodeStamp";
  public static final String ROW_HEADER_STAMP_CHILD = "rowHeaderStamp";
  public static final String SEPARATOR_CHILD = "separator";
  public static final String TABLE_SELECTION_CHILD = "tableSelection";
  public static final String TRAILING_CHILD = "trailing";
}
