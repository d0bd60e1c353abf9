/*
 * Builds a TargetCollection object tree from a collection XML file as a SAX content handler.
 * startElement creates a pending object for each recognised element and keeps it in a field,
 * characters gathers element text, and endElement attaches the pending object to its parent and
 * clears the field. A child that fails its init is logged and nulled, so endElement later drops it
 * instead of aborting the parse. Schedule elements are handled by a separate ScheduleHandler
 * registered in the same MultiHandler, and a finished Schedule handed to addParsedObject is
 * attached to the open CollectionItem. parseXMLFile and parseXML drive the parse and return the
 * root built along the way.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.sysman.emSDK.xml.AlreadyRegisteredException;
import oracle.sysman.emSDK.xml.HandlerImpl;
import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlUtil;
import oracle.xml.parser.v2.SAXParser;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

/* ============================================================*/
public class 
CollectionHandler
extends HandlerImpl
/* ============================================================*/
{
  /**
   * Static logger shared by every handler instance; all recoverable element errors are reported
   * here rather than thrown.
   */
  private static final Category    m_log = Category.getInstance("emd.collector"); 
  /**
   * Set by both parse methods before parsing starts, because startElement passes it to the
   * TargetCollection constructor.
   */
  private File       m_xmlFile;
  /**
   * Root object, created when the TargetCollection start tag is seen; stays null if the document
   * has none, and is what both parse methods return.
   */
  private TargetCollection  m_target   = null;
  /**
   * The item currently open; null between items, after a failed init, or after addParsedObject
   * discards it for a bad schedule, and most child handling is skipped while it is null.
   */
  private CollectionItem    m_tempCollectionItem = null;
  private CollectionLevel   m_collectionLevel = null;
  /**
   * Current metric collection, either from an explicit MetricColl element or created on demand by
   * checkMetricColl.
   */
  private MetricColl  m_metricColl = null;
  private ItemProperty      m_tempItemProperty = null;
  private Filter            m_tempFilter = null;
  private LimitRows         m_tempLimitRows = null;
  private Condition         m_tempCondition = null;
  private KeyColumn         m_tempKeyColumn = null;
  private FixitJob          m_tempFixitJob  = null;
  private Property          m_tempProperty  = null;
  /**
   * Text gathered since the most recent start tag; reset in startElement and appended to in
   * characters.
   */
  private String            m_tempText;
  private ValidIf           m_validIf = null;
  private CategoryProp      m_categoryProp = null; 
  private Metric               m_metric = null;
  // flag to indicate whether this handler is parsing 
  // default collection or an instance specifc collection
  private boolean m_isDefaultCollection;
    
    /**
     * The flag is only forwarded to TargetCollection.init; addTag registers the root tag through
     * the inherited HandlerImpl.
     */
    public CollectionHandler(boolean isDefaultCollection)
    { 
        m_isDefaultCollection = isDefaultCollection;
        addTag("TargetCollection");
    }
    
    
    public void init() 
    {
    }
        
    private String getErrorMsg(String msg)
    { 
        return " Line = " + m_locator.getLineNumber() + " ,Pos = " + m_locator.getColumnNumber() + " ,Message = " + msg;
    }
    
    public void startElement(String uri, String localName,String qName,Attributes attribs)throws SAXException
    {
        // Clearing here means that an end tag only sees text that came after the last start tag,
        // so text belonging to a parent or an earlier sibling is not carried over.
        m_tempText = null;
        if (qName.equals("TargetCollection"))
        { 
            // TargetCollection init errors are not caught, so they propagate and end the whole
            // parse.
            m_target = new TargetCollection(m_xmlFile);
            m_target.init(attribs, m_isDefaultCollection);
        }
        else if (qName.equals("CollectionLevel"))
        {
            // A CollectionLevel that fails init is nulled so endElement skips adding it to the
            // target.
            try
            { 
                m_collectionLevel = new CollectionLevel();
                m_collectionLevel.init(attribs);
            }
            catch (SAXException e)
            { 
                m_log.error(getErrorMsg(e.getMessage()));
                m_collectionLevel = null;
            }
        }
        else if (qName.equals("CollectionItem"))
        {
            try 
            { 
                  // Takes the target type from the root, so a CollectionItem needs an enclosing
                  // TargetCollection to have been started first.
                  m_tempCollectionItem = new CollectionItem(m_target.getTargetType(),null);
                  m_tempCollectionItem.init(attribs);
            }
            catch(SAXException e)
            { 
                  m_log.error(getErrorMsg(e.getMessage()));
                  m_tempCollectionItem = null;
            }
        }
        else if (qName.equalsIgnoreCase("ValidIf"))
        {
            // ValidIf and CategoryProp match their tag names case-insensitively, unlike the other
            // elements, and their init errors are not caught.
            m_validIf = new ValidIf();
            m_validIf.init(attribs);
        }
        else if (qName.equalsIgnoreCase("CategoryProp"))
        {
            m_categoryProp = new CategoryProp();
            m_categoryProp.init(attribs);
        }   
        else if (qName.equals("MetricColl"))
        {  
              try
              { 
                  // A MetricColl outside any open item is ignored, leaving m_metricColl as it was.
                  if (m_tempCollectionItem != null)
                  { 
                      m_metricColl = new MetricColl(m_target.getTargetType(),m_tempCollectionItem.getCollName(), null);
                      m_metricColl.init(attribs);
                  }
              }   
              catch(SAXException e)
              { 
                  m_log.error(getErrorMsg(e.getMessage()));
                  m_metricColl = null;
              }
        }
        else if (qName.equals("Condition"))
        { 
              try
              {
                   // Makes sure a metric collection exists for the condition, creating an implicit
                   // one if the item has no open MetricColl.
                   checkMetricColl(false);
                   if (m_metric != null) 
                   {
                       // type id 3 is a RAW metric
                       if (m_metric.getTypeId() == Metric.TYPEID_RAW)
                       {
                           throw new SAXException("Can't evaluate condition for RAW metric");
                       }
                   }  
              
                   m_tempCondition = new Condition();
                   m_tempCondition.init(attribs);
                   if (m_metric != null)
                   {
                       m_tempCondition.checkValid(m_metric);
                   }
              }
              catch(SAXException e)
              {
                   // A nulled condition also causes nested KeyColumn and FixitJob elements to be
                   // dropped, since endElement only attaches them to a non-null m_tempCondition.
                   m_tempCondition = null;
                   m_log.error(getErrorMsg(e.getMessage() + " , this condition will be ignored"));     
              }
        }
        else if (qName.equals("FixitJob"))
        { 
            try
            { 
                 m_tempFixitJob = new FixitJob();
                 m_tempFixitJob.init(attribs);
            }
            catch(SAXException e)
            { 
                 m_tempFixitJob = null;
                 m_log.error(getErrorMsg(e.getMessage() + " , this FixitJob will be ignored"));
            }
        }
        else if (qName.equals("Property"))
        { 
            try
            {
                 m_tempProperty = new Property();
                 m_tempProperty.init(attribs);
            } 
            catch(SAXException e)
            { 
                 m_tempProperty = null;
                 m_log.error(getErrorMsg(e.getMessage() + " , this Property will be ignored"));
            }
        }    
        else if (qName.equals("Filter"))
        { 
           
            try
            { 
                 // Same implicit metric collection step as for Condition, so a Filter written
                 // directly under an item still has a parent.
                 checkMetricColl(false);
                 m_tempFilter = new Filter();
                 m_tempFilter.init(attribs);
                 if (m_metric != null)
                 {
                     m_tempFilter.checkValid(m_metric);
                 }
            }
            catch(SAXException sae)
            { 
                 m_tempFilter = null; 
                 m_log.error(getErrorMsg(sae.getMessage() + " , this Filter will be ignored"));
            }
        }
        else if (qName.equals("ItemProperty"))
        { 
            try
            {
                m_tempItemProperty = new ItemProperty();
                m_tempItemProperty.init(attribs);
            }
            catch (SAXException e)
            { 
                  m_log.warn(getErrorMsg(e.getMessage() + " , this ItemProperty will be ignored"));
                  m_tempItemProperty = null;
            }
        }
        else if (qName.equals("LimitRows"))
        {
            try
            { 
                m_tempLimitRows = new LimitRows();
                m_tempLimitRows.init(attribs);
            }
            catch(SAXException sae)
            { 
                m_log.warn(getErrorMsg(sae.getMessage() + " this LimitRows will be ignored"));
                m_tempLimitRows = null;
            }
        }
        else if (qName.equals("KeyColumn"))
        { 
            // KeyColumn belongs to a Condition; its text is only read at its end tag.
            try
            { 
                m_tempKeyColumn = new KeyColumn();
                m_tempKeyColumn.init(attribs);
                if (m_metric != null)
                {
                    m_tempKeyColumn.checkValid(m_metric);
                }
            }
            catch (SAXException e)
            { 
                m_log.warn(getErrorMsg(e.getMessage() + " , this KeyColumn will be ignored"));
                m_tempKeyColumn = null;
            }
        }
    }
     
    
    /**
     * Acts only when no metric collection is current and an item is open. With anyMetric true and
     * the item already holding collections, it just selects the first one. Otherwise it creates a
     * collection named after the item and registers it with the item. For example, an item named
     * "Load" with no MetricColl element gets MetricColl(targetType, "Load", "Load") as soon as a
     * Condition appears or the item ends. The implicit collection then stays current, and later
     * conditions in the same item also attach to it.
     */
    private void checkMetricColl(boolean anyMetric) throws SAXException
    { 
        if (m_metricColl == null && m_tempCollectionItem != null)
        {
            if (anyMetric && !m_tempCollectionItem.hasNoMetricColls())
            {
                 Enumeration colls = m_tempCollectionItem.getMetricCollsEn();
                 m_metricColl  = (MetricColl)colls.nextElement();
                 return;
            }    
            // use the first referenced metric as the 
            // global collection item metric                
            String metricName = m_tempCollectionItem.getCollName();
            String targetType = m_tempCollectionItem.getTargetType();
            m_metricColl = new MetricColl(targetType,metricName,metricName);
            m_tempCollectionItem.addMetricColl(m_metricColl);
        }   
    }     
    
    
    /**
     * Each branch attaches the pending object to its parent and then nulls the field, so a later
     * sibling cannot reuse a stale object.
     */
    public void endElement(String uri, String localName, String qName) throws SAXException
    { 
        if (qName.equals("CollectionLevel"))
        { 
              if (m_collectionLevel != null && m_target != null)
                   m_target.addCollectionLevel(m_collectionLevel);
              m_collectionLevel = null;
        }
        
        if (qName.equals("CollectionItem"))
        {
              // Gives the item an implicit metric collection if none was declared or created,
              // before the item is handed to the target.
              checkMetricColl(true);
              if (m_tempCollectionItem != null && m_target != null)
                   m_target.addCollectionItem(m_tempCollectionItem);
              m_tempCollectionItem = null;
              // Clearing these keeps the next item from inheriting this item's metric collection.
              m_metricColl = null;
              m_metric = null;
        }
        else if (qName.equalsIgnoreCase("ValidIf"))
        {
            // Unlike most elements, a misplaced ValidIf aborts the parse with a positioned
            // SAXParseException instead of being logged and ignored.
            if (m_tempCollectionItem == null)
                throw new SAXParseException("No container for ValidIf",m_locator);
            m_tempCollectionItem.addValidIf(m_validIf); 
            m_validIf = null;
        }
        else if (qName.equalsIgnoreCase("CategoryProp"))
        {
            // A CategoryProp must sit inside a ValidIf, and it is checked the same strict way.
            if (m_validIf == null)
                throw new SAXParseException("No container for CategoryProp",m_locator);
            m_validIf.addCategoryProp(m_categoryProp);
            m_categoryProp = null;
        }
        else if (qName.equals("MetricColl"))
        {  
            // Implicit collections are already added inside checkMetricColl; this adds explicit
            // MetricColl elements only.
            if (m_metricColl != null && m_tempCollectionItem != null)
            { 
                m_tempCollectionItem.addMetricColl(m_metricColl);
            }
            m_metricColl = null;
        }
        else if (qName.equals("Condition"))
        {
              checkMetricColl(false);
              if (m_tempCondition != null && m_metricColl != null)
              {
                   m_metricColl.addCondition(m_tempCondition);
              }
              m_tempCondition = null;
        }
        else if (qName.equals("Filter"))
        {
              checkMetricColl(false);
              if (m_tempFilter != null && m_metricColl != null)
              {
                  // Pull out the text for the filters
                  if (m_tempText != null)
                     m_tempFilter.setValue(getText());
                  m_metricColl.addFilter(m_tempFilter);
              }  
              m_tempFilter = null;
              m_tempText = null;
        }
        else if (qName.equals("ItemProperty"))
        {
            checkMetricColl(false);
            if (m_tempItemProperty != null && m_metricColl != null)
            {
              // Unlike Filter, the value is set even when the text is null.
              m_tempItemProperty.setValue(getText());
              m_metricColl.addItemProperty(m_tempItemProperty);
            }  
            m_tempItemProperty = null;
            m_tempText = null;
        } 
        else if (qName.equals("LimitRows"))
        {  
            checkMetricColl(false);
            if (m_tempLimitRows != null && m_metricColl != null)
            {
                m_metricColl.setLimitRows(m_tempLimitRows);
            }  
            m_tempLimitRows = null;
        } 
        else if (qName.equals("KeyColumn"))
        {   
            // KeyColumns attach to the open condition, not to the metric collection.
            if (m_tempKeyColumn != null && m_tempCondition != null)
            {
                m_tempKeyColumn.setValue(getText());
                m_tempCondition.addKeyColumn(m_tempKeyColumn);
            }
            m_tempKeyColumn = null;
        }
        else if (qName.equals("FixitJob"))
        {
            if (m_tempCondition != null && m_tempFixitJob != null)
            {
                m_tempCondition.setFixitJob(m_tempFixitJob);
            }
            m_tempFixitJob = null;
        }
        else if (qName.equals("Property"))
        {
            // Property text becomes the contents, and the Property is attached to the open
            // FixitJob.
            if (m_tempFixitJob != null && m_tempProperty != null)
            {
                m_tempProperty.setContents(getText());
                m_tempFixitJob.addProperty(m_tempProperty);
            }
            m_tempProperty = null;
        }
        
    }


    /**
     * A parser may deliver one text run in several calls, so the pieces are concatenated; "ab"
     * then "c" yields "abc".
     */
    public void characters(char[] ch,int start, int length) throws SAXException
    {
        String text = new String(ch, start, length);
        if (m_tempText == null)
           m_tempText = text;
        else
           m_tempText = m_tempText + text;
    } 
    
    private String getText()
    { 
        return m_tempText;
    }
    
        
    /**
     * A Schedule with a parse error discards the whole current item: nulling the field makes
     * endElement skip adding it and makes the item's remaining children be ignored.
     */
    public void addParsedObject(String tagName,XmlParseable parsedObj) 
    { 
        if (tagName.equalsIgnoreCase("Schedule") && m_tempCollectionItem != null)
        { 
            if (parsedObj instanceof Schedule)
            { 
                Schedule sch = (Schedule)parsedObj;
                if (sch.getParseError() == null)
                   m_tempCollectionItem.setSchedule((Schedule)parsedObj);
                else 
                { 
                   m_log.error("Schedule error: " + sch.getParseError() +
                               ", CollectionItem discarded:" + m_tempCollectionItem.getCollName());
                   m_tempCollectionItem = null;
                }       
            }           
        }
    }
    
    /**
     * The result holds at most one entry, keyed "TargetCollection", and is empty when no root was
     * parsed.
     */
    public Hashtable getParsedObjects()
    {
        Hashtable retHash = new Hashtable();
        if (m_target  != null)
           retHash.put("TargetCollection", m_target);
        return retHash;
    }
    
    
    /**
     * Supplied by the parser through setDocumentLocator and read by getErrorMsg and the
     * SAXParseExceptions thrown in endElement.
     */
    private Locator m_locator=null;
    public void setDocumentLocator(Locator locator) {m_locator = locator; }
    
    
    
    /**
     * Reads the file as UTF-8 through a character stream, with this handler and a ScheduleHandler
     * registered together in one MultiHandler. Recoverable element errors only produce log
     * entries, while structural errors and I/O failures surface as SAXException.
     */
    public TargetCollection parseXMLFile(File xmlFile) throws SAXException
    {
        FileInputStream istream = null;    
        m_xmlFile = xmlFile;
        try
        {
            // Use MultiHandler since we're really handling 2 namespace types xml 
            // documents - Those with collection stuff and those with schedule stuff
            XMLReader reader = XmlUtil.createrXMLReader(); 
            istream = new FileInputStream(xmlFile);
            MultiHandler multiHandler = new MultiHandler();
            multiHandler.registerHandler(this);
            multiHandler.registerHandler(new ScheduleHandler());
            reader.setContentHandler(multiHandler);
            reader.parse(new org.xml.sax.InputSource(new InputStreamReader(istream, "UTF8")));
        }
        catch(AlreadyRegisteredException e)
        {
            throw new SAXException(e.getMessage());
        }
        catch(SAXParseException e)
        { 
            // The parse position is folded into the message text; other SAXExceptions that are not
            // SAXParseException pass through unchanged.
            throw new SAXException(" Line = " + e.getLineNumber() + ", col = " + e.getColumnNumber() + ", Message = " + e.getMessage());
        }
        catch(IOException e)
        { 
            throw new SAXException(" Message = " + e.getMessage());
        }
        finally
        {
            if (istream != null)
            { 
                // A failure while closing is ignored, so it cannot hide the parse result or an
                // earlier exception.
                try{istream.close(); }catch(IOException e){/*Nothing*/}
            }    
        }    
        
        return m_target;
    }
    
    /**
     * Follows the same flow as parseXMLFile but uses the Oracle SAXParser directly and gives it a
     * base URL for the file.
     */
    public TargetCollection parseXML(File xmlFile) throws SAXException
    { 
        FileInputStream istream = null;    
        m_xmlFile = xmlFile;
        try
        { 
            SAXParser saxParser = new SAXParser();
            saxParser.setBaseURL(new URL("file://"+xmlFile.getAbsolutePath()));
            XMLReader reader = saxParser;
            istream = new FileInputStream(xmlFile);
            MultiHandler multiHandler = new MultiHandler();
            multiHandler.registerHandler(this);
            multiHandler.registerHandler(new ScheduleHandler());
            reader.setContentHandler(multiHandler);
            reader.parse(new org.xml.sax.InputSource(new InputStreamReader(istream, "UTF8")));
        }
        catch(AlreadyRegisteredException e)
        {
            throw new SAXException(e.getMessage());
        }
        catch(SAXParseException e)
        { 
            throw new SAXException(" Line = " + e.getLineNumber() + ", col = " + e.getColumnNumber() + ", Message = " + e.getMessage());
        }
        catch(IOException e)
        { 
            throw new SAXException(" Message = " + e.getMessage());
        }
        finally
        {
            if (istream != null)
            { 
                try{istream.close(); }catch(IOException e){/*Nothing*/}
            }   
        }
    
        return m_target;
   }

   
}
