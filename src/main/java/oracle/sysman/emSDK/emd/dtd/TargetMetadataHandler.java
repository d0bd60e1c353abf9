/*
 * Builds a TargetMetadata object tree from a SAX event stream, working alongside separate handlers
 * for CredentialInfo and Display inside a MultiHandler. startElement creates and initializes one
 * object per recognized tag and keeps it in a field for that tag. endElement attaches the finished
 * object to whichever enclosing object is still open, using a fixed priority order, and throws a
 * SAXParseException when no container is open. The object fields therefore act as a stack of
 * currently open elements. Character data is gathered into one buffer that the Property, Filter
 * and InstanceProperty end tags consume.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import oracle.sysman.emSDK.xml.AlreadyRegisteredException;
import oracle.sysman.emSDK.xml.HandlerImpl;
import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.ReaderFactory;
import oracle.sysman.emSDK.xml.XmlParseable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

//-------------------------------------------------------------------------------------------
/**
 *  Parses the tags of a TargetMetadata document. The CredentialInfo and Display
 * objects are parsed by their own handlers and handed to this one, which attaches
 * them to the objects being built.
 * 
 *  @see CredentialInfoHandler
 *  @see DisplayHandler
 *  @see MultiHandler
 *
 */
public class TargetMetadataHandler extends HandlerImpl
{
    /**
     * Shared logger; in this class it only records, at debug level, a handler that was already
     * registered.
     */
    private static final Category m_log = Category.getInstance("emd.targets");

    /**
     * Each of these fields holds the element of that kind that is currently open, or null. It is
     * set at the start tag and cleared at the end tag once the object is attached. endElement
     * relies on which fields are non-null to decide where a finished child belongs.
     */
    private      TargetMetadata m_metadata       = null;
    private      MonitoringMode m_monitoringMode = null;
    private      Metric         m_metric         = null;
    private      ValidIf        m_validIf        = null;
    private      CategoryProp   m_categoryProp   = null;
    private      QueryDescriptor m_queryDesc     = null;
    private      PushDescriptor m_pushDesc       = null;
    private      ExecutionDescriptor m_execDesc  = null;
    private      GetTable       m_getTable       = null;
    private      GetView        m_getView        = null;
    private      Union          m_union          = null;
    private      JoinTables     m_joinTables     = null;
    private      GroupBy        m_groupBy        = null;
    private      In             m_in             = null;
    private      By             m_by             = null;
    private      GetViewFilter  m_getViewFilter  = null;
    private      Column         m_column         = null;
    private      ComputeColumn  m_computeColumn  = null;
    private      AggregateColumn m_aggregateColumn = null;
    private      Table          m_table          = null;
    private      Where          m_where          = null;
    /**
     * The plain descriptor fields hold the top-level table and column; the "nst" fields hold one
     * level of nesting below a RAW column.
     */
    private      TableDescriptor m_tblDesc       = null;
    private      TableDescriptor m_nstTblDesc    = null;
    private      ColumnDescriptor m_colDesc      = null;
    private      ColumnDescriptor m_nstColDesc   = null;

    private      Property         m_property     = null;
    private      InstanceProperties m_instanceProperties = null;
    private      InstanceProperty   m_instanceProperty = null;
    private      DynamicProperties m_dynQuery = null;

    private      AssocTarget       m_assocTarget = null;
    private      AltSkipCondition m_altSkipCond = null;

    /**
     * Buffer for character data, or null when no text has been seen since the last reset; the
     * Property and InstanceProperty start tags and every consumer of the text reset it.
     */
    private      StringBuffer m_text = null;
    /**
     * Requires m_text to be non-null, so each caller checks it first.
     */
    private String getText()
    {
      return  m_text.toString();
    }

    //---------------------------------------------------------------------
    public TargetMetadataHandler()
    {
	// The tag name added here is the same key that getParsedObjects stores the result under and
	// parseMetadata reads it back with.
	addTag("TargetMetadata");
    }
    //---------------------------------------------------------------------
    public static MultiHandler createMetaDataHandler()
    {
        // Each call builds fresh handlers, so no parse state is shared between documents parsed
        // with separate MultiHandlers.
        MultiHandler hdlr = new MultiHandler();
        TargetMetadataHandler mdataHdlr = new TargetMetadataHandler();
        CredentialInfoHandler credHdlr = new CredentialInfoHandler();
        DisplayHandler        dispHdlr = new DisplayHandler();

        try
        {
            hdlr.registerHandler(mdataHdlr);
            hdlr.registerHandler(credHdlr);
            hdlr.registerHandler(dispHdlr);
        }
        catch (AlreadyRegisteredException are)
        {
            // A duplicate registration is only logged, and the MultiHandler is still returned with
            // whatever handlers did register.
            m_log.debug(are, are);
        }

        return hdlr;
    }
    //---------------------------------------------------------------------
    public static TargetMetadata parseMetadata(InputStream stream)
	throws IOException, SAXException
    {
        // Borrows a pooled reader, parses the whole stream, then reads the finished object back
        // out of the MultiHandler under the "TargetMetadata" key. The stream itself is not closed
        // here, so the caller keeps ownership of it.
        XMLReader rdr = null;
        MultiHandler mhndlr = TargetMetadataHandler.createMetaDataHandler();
        TargetMetadata mdata = null;
	ReaderFactory rdrFactory = ReaderFactory.instance();

        try
        {
            // If getReader throws, rdr stays null and the finally block skips returning it to the
            // pool.
            rdr = rdrFactory.getReader();
            InputSource is = new InputSource(stream);
            // The MultiHandler must be installed as content handler before parse, or no handler
            // would see the events.
            rdr.setContentHandler(mhndlr);
            rdr.parse(is);
            mdata = (TargetMetadata)mhndlr.getParsedObject("TargetMetadata");
        }
        finally
        {
            // Returning the reader in finally puts it back in the pool even when parsing throws a
            // SAXException or IOException.
            if (rdr != null)
                rdrFactory.returnReader(rdr);
        }
        
        return mdata;
    }//-- parseMetadata
    //---------------------------------------------------------------------

    public void init()
    {
	// Clears the per-document builder state so this handler instance can build a new tree from
	// scratch.
	m_metadata = null;
	m_metric = null;
        m_validIf = null;
        m_categoryProp = null;
	m_queryDesc = null;
	m_execDesc = null;
	m_getTable = null;
	m_getView = null;
	m_union = null;
        m_joinTables = null;
	m_groupBy = null;
        m_in = null;
        m_by = null;
        m_getViewFilter = null;
        m_column = null;
        m_computeColumn = null;
        m_aggregateColumn = null;
        m_table = null;
        m_where = null;
	m_tblDesc = null;
	m_nstTblDesc = null;
	m_colDesc = null;
	m_nstColDesc = null;
        m_property = null;
        m_instanceProperty = null;
        m_instanceProperties = null;
        m_monitoringMode = null;
        m_altSkipCond = null;
        m_assocTarget = null;
        m_text = null;
    }

    //---------------------------------------------------------------------
    public void startElement (String uri, String localName,
			      String qName, Attributes attribs)
	throws SAXException
    {
	// Tags are matched case-insensitively on the qualified name. Each branch creates the object,
	// lets it read its own attributes, and stores it as the open element of that kind. Tags not
	// listed here have no effect in this handler.
	if (qName.equalsIgnoreCase("TargetMetadata"))
	{
	    m_metadata = new TargetMetadata();
	    m_metadata.init(attribs);
	}
        else if (qName.equalsIgnoreCase("MonitoringMode"))
        {
	    m_monitoringMode = new MonitoringMode();
	    m_monitoringMode.init(attribs);
        }
        else if (qName.equalsIgnoreCase("Metric"))
        {
	    m_metric = new Metric();
	    m_metric.init(attribs);
        }
        else if (qName.equalsIgnoreCase("ValidIf"))
        {
	    m_validIf = new ValidIf();
	    m_validIf.init(attribs);
        }
        else if (qName.equalsIgnoreCase("CategoryProp"))
        {
            m_categoryProp = new CategoryProp();
            m_categoryProp.init(attribs);
        }
        else if (qName.equalsIgnoreCase("QueryDescriptor"))
        {
	    m_queryDesc = new QueryDescriptor();
	    m_queryDesc.init(attribs);
        }
        else if (qName.equalsIgnoreCase("PushDescriptor"))
        {
	    m_pushDesc  = new PushDescriptor();
	    m_pushDesc.init(attribs);
        }
        else if  (qName.equalsIgnoreCase("ExecutionDescriptor"))
        {
	    m_execDesc = new ExecutionDescriptor();
	    m_execDesc.init(attribs);
        }
        else if (qName.equalsIgnoreCase("GetTable"))
        {
	    m_getTable = new GetTable();
	    m_getTable.init(attribs);
        }
        else if (qName.equalsIgnoreCase("GetView"))
        {
	    m_getView = new GetView();
	    m_getView.init(attribs);
        }
        else if (qName.equalsIgnoreCase("Union"))
        {
	    m_union = new Union();
	    m_union.init(attribs);
        }
        else if (qName.equalsIgnoreCase("JoinTables"))
        {
	    m_joinTables = new JoinTables();
	    m_joinTables.init(attribs);
        }
        else if (qName.equalsIgnoreCase("GroupBy"))
        {
	    m_groupBy = new GroupBy();
	    m_groupBy.init(attribs);
        }
        else if (qName.equalsIgnoreCase("Filter"))
        {
            m_getViewFilter = new GetViewFilter();
            m_getViewFilter.init(attribs);
        }
        else if (qName.equalsIgnoreCase("In"))
        {
            m_in = new In();
            m_in.init(attribs);
        }
        else if (qName.equalsIgnoreCase("By"))
        {
            m_by = new By();
            m_by.init(attribs);
        }
        else if (qName.equalsIgnoreCase("Column"))
        {
            m_column = new Column();
            m_column.init(attribs);
        }
        else if (qName.equalsIgnoreCase("ComputeColumn"))
        {
            m_computeColumn = new ComputeColumn();
            m_computeColumn.init(attribs);
        }
        else if (qName.equalsIgnoreCase("AggregateColumn"))
        {
            m_aggregateColumn = new AggregateColumn();
            m_aggregateColumn.init(attribs);
        }
        else if (qName.equalsIgnoreCase("Table"))
        {
            m_table = new Table();
            m_table.init(attribs);
        }
        else if (qName.equalsIgnoreCase("Where"))
        {
            m_where = new Where();
            m_where.init(attribs);
        }
        else if (qName.equalsIgnoreCase("AltSkipCondition"))
        {
            m_altSkipCond = new AltSkipCondition();
            m_altSkipCond.init(attribs);
        }
        else if (qName.equalsIgnoreCase("AssocTarget"))
        {
            m_assocTarget = new AssocTarget();
            m_assocTarget.init(attribs);
        }
	else if (qName.equalsIgnoreCase("TableDescriptor"))
	{
	    // The first TableDescriptor under a metric becomes the top-level one and is linked back to
	    // the open metric. A second one, opened while the first is still open, is treated as
	    // nested. It is accepted only when no nested table is already open and the open column is
	    // RAW-typed, which limits nesting to one level.
	    TableDescriptor tblDesc = new TableDescriptor();
	    if (m_tblDesc == null)
            {
		m_tblDesc = tblDesc;
                m_tblDesc.setMetricRef(m_metric);
            }
	    else
	    {
		// a nested table descriptor is only allowed under a RAW (type 3) column
		if (m_nstTblDesc != null || 
		    m_colDesc.getTypeId() != Metric.TYPEID_RAW)
		    throw new SAXParseException(
			"Nesting of Table Descriptors not allowed here",
			m_locator);
		m_nstTblDesc = tblDesc;
	    }
	    // Attributes are read only after the nesting check, so a misplaced descriptor is rejected
	    // before any initialization. The TABLE_NAME rule applies to both top-level and nested
	    // descriptors of a RAW metric.
	    tblDesc.init(attribs);
	    if (m_metric.isRawMetric() && tblDesc.getTableName() == null)
		throw new SAXParseException(
		    "RAW metric must define TABLE_NAME",
		    m_locator);
	}
	else if (qName.equalsIgnoreCase("ColumnDescriptor"))
	{
	    // A ColumnDescriptor becomes nested only while the outer column is still open. Because
	    // m_colDesc is cleared at each column's end tag, consecutive sibling columns each become
	    // top-level.
	    ColumnDescriptor colDesc = new ColumnDescriptor();
	    if (m_colDesc == null)
		m_colDesc = colDesc;
	    else
		m_nstColDesc = colDesc;

	    colDesc.init(attribs);
	    if (m_metric.isRawMetric() && colDesc.getDBColumnName() == null)
		throw new SAXParseException(
		    "RAW metric must define COLUMN_NAME",
		    m_locator);
	    // RAW-typed columns may appear only at top level and only in RAW metrics. Because a nested
	    // TableDescriptor requires a RAW column, these checks together allow at most one level of
	    // nesting.
	    if (colDesc.getTypeId() == Metric.TYPEID_RAW)
	    {
		if (m_nstColDesc != null)
		    throw new SAXParseException(
			"RAW columns not allowed within nested Table Descriptors",
			m_locator);
		if (!m_metric.isRawMetric())
		    throw new SAXParseException(
			"RAW columns only allowed within RAW metrics",
			m_locator);
	    }
			
	}
        else if (qName.equalsIgnoreCase("Property"))
        {
            // Clearing the buffer here makes the contents hold only text that appears after this
            // start tag.
            m_property = new Property();
            m_property.init(attribs);
            m_text = null;
        }
        else if (qName.equalsIgnoreCase("InstanceProperty"))
        {
            m_instanceProperty = new InstanceProperty();
            m_instanceProperty.init(attribs);
            m_text = null;
        }
        else if (qName.equalsIgnoreCase("DynamicProperties"))
        {
            m_dynQuery = new DynamicProperties();
            m_dynQuery.init(attribs);
        }
        else if (qName.equalsIgnoreCase("InstanceProperties"))
        {
            m_instanceProperties = new InstanceProperties();
            m_instanceProperties.init(attribs);
        }
    }

    //---------------------------------------------------------------------
    public void characters(char ch[], int start, int length)
	throws SAXException
    {
	// SAX may split one run of text across several calls, so each chunk is appended rather than
	// replacing the buffer.
	if (m_text == null)
            m_text = new StringBuffer();

	m_text.append(ch, start, length);
    }

    //---------------------------------------------------------------------
    public void endElement(String uri, String localName,
			   String qName)
	throws SAXException
    {
        // Each end tag attaches the finished object to the first open container in a fixed
        // priority order, then clears its field. Clearing the field matters because later siblings
        // must not see this element as still open.
        if (qName.equalsIgnoreCase("Property"))
        {
            // Property contents are kept untrimmed, unlike the Filter and InstanceProperty text,
            // which is trimmed.
            if (m_text != null)
            {
                m_property.setContents(getText());
                m_text = null;
            }
            
            // A Property goes to the open QueryDescriptor when there is one, and otherwise to the
            // open PushDescriptor.
            if (m_queryDesc != null )
                m_queryDesc.addProperty(m_property);
            else if (m_pushDesc != null )
                m_pushDesc.addProperty(m_property);
            else
                throw new SAXParseException("No container for Property", 
                    m_locator);
            
            m_property = null;
        }
        else if (qName.equalsIgnoreCase("QueryDescriptor"))
        {
            // Inside a Metric the descriptor goes to the metric; outside any metric it goes to the
            // open DynamicProperties.
            if (m_metric != null)
                m_metric.addQueryDescriptor(m_queryDesc);
            else if (m_dynQuery != null)
                m_dynQuery.addQueryDescriptor(m_queryDesc);
            else
                throw new SAXParseException("No container for QueryDescriptor", 
                    m_locator);

            m_queryDesc = null;
        }
        else if (qName.equalsIgnoreCase("PushDescriptor"))
        {
            if (m_metric != null)
                m_metric.addPushDescriptor(m_pushDesc);
            else
                throw new SAXParseException("No container for PushDescriptor", 
                    m_locator);

            m_pushDesc = null;
        }
        else if (qName.equalsIgnoreCase("ExecutionDescriptor"))
        {
            // The container is chosen the same way as for QueryDescriptor: the metric first, then
            // DynamicProperties.
            if (m_metric != null)
                m_metric.addExecDescriptor(m_execDesc);
            else if (m_dynQuery != null)
                m_dynQuery.addExecDescriptor(m_execDesc);
            else
                throw new SAXParseException("No container for ExecutionDescriptor",
                    m_locator);
            
            m_execDesc = null;
        }
        else if (qName.equalsIgnoreCase("GetTable"))
        {
            if (m_execDesc != null)
                m_execDesc.addGetTable(m_getTable);
            else
                throw new SAXParseException("No container for GetTable",
                    m_locator);
            
            m_getTable = null;
        }
        else if (qName.equalsIgnoreCase("GetView"))
        {

            if (m_execDesc != null)
                m_execDesc.addGetView(m_getView);
            else
                throw new SAXParseException("No container for GetView",
                    m_locator);
            
            m_getView = null;
        }
        else if (qName.equalsIgnoreCase("Union"))
        {
            if (m_execDesc != null)
                m_execDesc.addUnion(m_union);
            else
                throw new SAXParseException("No container for Union",
                    m_locator);
            
            m_union = null;
        }
        else if (qName.equalsIgnoreCase("JoinTables"))
        {
            if (m_execDesc != null)
                m_execDesc.addJoinTables(m_joinTables);
            else
                throw new SAXParseException("No container for JoinTables",
                    m_locator);
            
            m_joinTables = null;
        }
        else if (qName.equalsIgnoreCase("GroupBy"))
        {
            if (m_execDesc != null)
                m_execDesc.addGroupBy(m_groupBy);
            else
                throw new SAXParseException("No container for GroupBy",
                    m_locator);
            
            m_groupBy = null;
        }
        else if (qName.equalsIgnoreCase("Filter"))
        {
            // The filter value is the buffered text with surrounding whitespace trimmed.
            if (m_text != null)
            {
                m_getViewFilter.setFilterValue(getText().trim());
                m_text = null;
            }
            
            if (m_getView != null)
                m_getView.addFilter(m_getViewFilter);
            else
                throw new SAXParseException("No container for Filter",
                    m_locator);
            
            m_getViewFilter = null;
        }
        else if (qName.equalsIgnoreCase("In"))
        {
            if (m_getView != null)
                m_getView.addIn(m_in);
            else
                throw new SAXParseException("No container for In",
                    m_locator);
            
            m_in = null;
        }
        else if (qName.equalsIgnoreCase("By"))
        {

            if (m_groupBy != null)
                m_groupBy.addBy(m_by);
            else
                throw new SAXParseException("No container for By",
                     m_locator);
            
            m_by = null;
        }
        else if (qName.equalsIgnoreCase("Column"))
        {
            // GetView is checked before JoinTables, so a Column goes to the view when both are
            // open.
            if (m_getView != null)
                m_getView.addColumn(m_column);
            else if ( m_joinTables != null )
                m_joinTables.addColumn(m_column);
            else
                throw new SAXParseException("No container for Column",
                    m_locator);
            
            m_column = null;
        }
        else if (qName.equalsIgnoreCase("ComputeColumn"))
        {
            // For ComputeColumn the order is GetView, then GroupBy, then JoinTables.
            if (m_getView != null)
                m_getView.addComputeColumn(m_computeColumn);
            else if (m_groupBy != null)
                m_groupBy.addComputeColumn(m_computeColumn);
            else if ( m_joinTables != null )
                m_joinTables.addComputeColumn(m_computeColumn);
            else
                throw new SAXParseException("No container for ComputeColumn",
                    m_locator);
            
            m_computeColumn = null;
        }
        else if (qName.equalsIgnoreCase("AggregateColumn"))
        {
            if (m_groupBy != null)
                m_groupBy.addAggregateColumn(m_aggregateColumn);
            else
                throw new SAXParseException("No container for AggregateColumn",
                     m_locator);
            
            m_aggregateColumn = null;
        }
        else if (qName.equalsIgnoreCase("Table"))
        {

            // Union wins over JoinTables when both are open.
            if (m_union != null)
                m_union.addTable(m_table);
            else if (m_joinTables != null)
                m_joinTables.addTable(m_table);
            else 
                throw new SAXParseException("No container for Table",
                    m_locator);
            
            m_table = null;
        }
        else if (qName.equalsIgnoreCase("Where"))
        {

            if (m_joinTables != null)
                m_joinTables.addWhere(m_where);
            else
                throw new SAXParseException("No container for Where",
                    m_locator);
            
            m_where = null;
        }
        else if (qName.equalsIgnoreCase("ValidIf"))
        {
            // The checks run from the most specific container to the least. For example, for a
            // ValidIf inside a QueryDescriptor inside a Metric, both m_queryDesc and m_metric are
            // set, and the first check sends it to the query descriptor. A ValidIf directly under
            // a Metric reaches the metric only because the descriptor fields were cleared at their
            // own end tags.
            if (m_queryDesc != null)
                m_queryDesc.addValidIf(m_validIf);
            else if (m_pushDesc != null)
                m_pushDesc.addValidIf(m_validIf);
            else if (m_execDesc != null)
                m_execDesc.addValidIf(m_validIf);
            else if (m_instanceProperty != null)
                m_instanceProperty.addValidIf(m_validIf);
            else if (m_dynQuery != null)
                m_dynQuery.addValidIf(m_validIf);
            else if (m_metric != null)
                m_metric.addValidIf(m_validIf);
            else if (m_monitoringMode != null)
                m_monitoringMode.addValidIf(m_validIf);
            else
                throw new SAXParseException("No container for ValidIf",
                     m_locator);
            
            m_validIf = null;
        }
        else if (qName.equalsIgnoreCase("CategoryProp"))
        {
            // CategoryProp closes before its enclosing ValidIf, which is why m_validIf is still
            // set here.
            if (m_validIf != null)
                m_validIf.addCategoryProp(m_categoryProp);
            else
                throw new SAXParseException("No container for CategoryProp",
                     m_locator);
            
            m_categoryProp = null;
        }
        else if (qName.equalsIgnoreCase("ColumnDescriptor"))
        {
            // A SAXException from addColDesc is rethrown as a SAXParseException carrying the
            // locator, so the error reports its position in the document.
            try
            {
                if (m_nstTblDesc != null && m_nstColDesc != null)
                    m_nstTblDesc.addColDesc(m_nstColDesc);
                else if (m_tblDesc != null && m_colDesc != null)
                    m_tblDesc.addColDesc(m_colDesc);
                else
                    throw new SAXParseException("No container for ColumnDescriptor",
                        m_locator);
            }
            catch (SAXException re)
            {
                throw new SAXParseException(re.getMessage(),
                    m_locator);
            }
	    // Only the innermost open column level is cleared, so an outer column stays open while its
	    // nested table is still being read.
	    if (m_nstColDesc != null)
		m_nstColDesc = null;
	    else
		m_colDesc = null;
        }
        else if (qName.equalsIgnoreCase("TableDescriptor"))
        {
            // Trace for TD > CD(RAW) > TD > CD. The inner CD end clears m_nstColDesc. At the inner
            // TD end, m_colDesc and m_nstTblDesc are both set, so the nested table is attached to
            // the outer column. At the outer CD end, the column joins m_tblDesc. At the outer TD
            // end, the table is set on the metric.
            if (m_colDesc != null && m_nstTblDesc != null)
                m_colDesc.setNestedTblDesc(m_nstTblDesc);
            else if (m_metric != null && m_tblDesc != null)
                m_metric.setTblDesc(m_tblDesc);
            else
                throw new SAXParseException("No container for TableDescriptor",
                     m_locator);
	    if (m_nstTblDesc != null)
		m_nstTblDesc = null;
	    else
		m_tblDesc = null;
        }
        else if (qName.equalsIgnoreCase("Metric"))
        {
            // Clearing m_metric after attaching it sends any later QueryDescriptor,
            // ExecutionDescriptor or ValidIf outside a metric to the other containers.
            if (m_metadata != null)
                m_metadata.addMetric(m_metric);
            else
                throw new SAXParseException("No container for Metric",
                    m_locator);
            m_metric = null;
        }
        else if (qName.equalsIgnoreCase("MonitoringMode"))
        {
            if (m_metadata != null)
                m_metadata.addMonitoringMode(m_monitoringMode);
            else
                throw new SAXParseException("No container for MonitoringMode",
                     m_locator);
            m_monitoringMode = null;
        }
        else if (qName.equalsIgnoreCase("AssocTarget"))
        {
            if (m_metadata != null)
                m_metadata.addAssocTarget(m_assocTarget);
            else
                throw new SAXParseException("No container for AssocTarget",
                     m_locator);
            m_assocTarget = null;
        }
        else if (qName.equalsIgnoreCase("AltSkipCondition"))
        {
            if (m_metadata != null)
                m_metadata.setAltSkipCondition(m_altSkipCond);
            else
                throw new SAXParseException("No container for AltSkipCondition",
                    m_locator);
            m_altSkipCond = null;
        }
        else if (qName.equalsIgnoreCase("InstanceProperty"))
        {
            if (m_text != null)
            {
                // The trimmed element text becomes the property's default value.
                m_instanceProperty.setDefaultValue(getText().trim());
                m_text = null;
            }

            if (m_instanceProperties != null)
                m_instanceProperties.addInstanceProperty(m_instanceProperty);
            else
                throw new SAXParseException("No container for InstanceProperty",
                    m_locator);
            
            m_instanceProperty = null;
        }
        else if (qName.equalsIgnoreCase("DynamicProperties"))
        {
            if (m_instanceProperties != null)
                m_instanceProperties.addDynQuery(m_dynQuery);
            else
                throw new SAXParseException("No container for DynamicProperties",
                    m_locator);
            
            m_dynQuery = null;
        }
        else if (qName.equalsIgnoreCase("InstanceProperties"))
        {
            if (m_metadata != null)
                m_metadata.setInstanceProperties(m_instanceProperties);
            else
                throw new SAXParseException("No container for InstanceProperties",
                    m_locator);
            
        }
    }
    //---------------------------------------------------------------------
    public TargetMetadata getMetadata()
    {
	// Returns the tree built so far; it is null until a TargetMetadata start tag has been seen.
	return m_metadata;
    }
    //---------------------------------------------------------------------
    public Hashtable getParsedObjects()
    {
        // Wraps the result in a table keyed by tag name, which the MultiHandler lookup in
        // parseMetadata reads.
        Hashtable retHash = new Hashtable();
        retHash.put("TargetMetadata", m_metadata);
        return retHash;
    }
    //---------------------------------------------------------------------
    public void addParsedObject(String tagName, XmlParseable parsedObj)
    {
        // Receives objects finished by the other handlers. A CredentialInfo is stored only if a
        // TargetMetadata has been started, and tag names other than these two are ignored.
        if (tagName.equalsIgnoreCase("CredentialInfo"))
        {

            if (m_metadata != null)
            {
                CredentialInfo credInfo= (CredentialInfo)parsedObj;
                m_metadata.setCredentialInfo(credInfo);
            }
        }
        else if (tagName.equalsIgnoreCase("Display"))
        {
            // A Display attaches to the innermost open owner: nested column, then column, then
            // metric, then instance property, and otherwise the metadata's own list. If none of
            // these is open, it is not attached anywhere.
            Display display = (Display)parsedObj;
            if (m_nstColDesc != null)
                    m_nstColDesc.setDisplay(display);
            else if (m_colDesc != null)
                    m_colDesc.setDisplay(display);
            else if (m_metric != null)
                    m_metric.setDisplay(display);
            else if (m_instanceProperty != null)
                    m_instanceProperty.setDisplay(display);
            else if (m_metadata != null)
                    m_metadata.addDisplay(display);
        }
    }

    //---------------------------------------------------------------------
    private Locator m_locator = null;
    /**
     * The stored locator lets every SAXParseException thrown above report where in the document it
     * occurred; it stays null if the parser never supplies one.
     */
    public void setDocumentLocator(Locator locator)
    {
	m_locator = locator;
    }
}
