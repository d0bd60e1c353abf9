package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Represents agent target type metadata.  This class is used as both the
 * object model for the XML and to hold some state about targets of this type,
 * such as the CATEGORY_PROPERTIES and RESOURCE_BUNDLE_PACKAGE values and the
 * metrics, which can be looked up by id.
 */
public class TargetMetadata implements XmlPrintable, XmlParseable
{
  public static final String    TAGNAME                     = "TargetMetadata";
  private static final String   ATTR_VER                    = "META_VER";
  private static final String   ATTR_TTYPE                  = "TYPE";
  private static final String   ATTR_HELP                   = "HELP";
  private static final String   ATTR_HELPID                 = "HELPID";
  private static final String   ATTR_CATEGORY_PROPS         = "CATEGORY_PROPERTIES";
  private static final String   ATTR_RESOURCE_BUNDLE_PACKAGE = "RESOURCE_BUNDLE_PACKAGE";

  private String                m_metaVer                   = null;
  private String                m_targetType                = null;
  private String                m_help                      = null;
  private String                m_helpID                    = null;
  private String                m_categoryProps             = null;
  private String                m_resourceBundlePackage     = null;
  private Vector                m_displays                  = new Vector();
  private Display               m_display                   = null;
  private AltSkipCondition      m_altSkipCond               = null;
  private CredentialInfo        m_credInfo                  = null;
  private InstanceProperties    m_instanceProperties        = new InstanceProperties(); // can't be null
  private Vector                m_metrics                   = new Vector();
  private Vector                m_monitoringModes           = null;
  private Vector                m_assocTargets              = null;
  private static final Category m_log                       = Category.getInstance("emd.targets");
  /**
   * Set once by setUploaded and never reset here.
   */
  private boolean               m_uploaded                  = false;

  /** default constructor **/
  public TargetMetadata() { }

  public TargetMetadata(String metaVer, String targetType)
  {
    this();
    m_metaVer          = metaVer;
    m_targetType       = targetType;
  }

  /**
   * Reads the tag attributes. META_VER and TYPE are required and must be non-empty. Other
   * attributes may be null.
   */
  public void init(Attributes atts) throws SAXException
  {
    m_metaVer     = atts.getValue(ATTR_VER);
    m_targetType  = atts.getValue(ATTR_TTYPE);
    m_help        = atts.getValue(ATTR_HELP);
    m_helpID      = atts.getValue(ATTR_HELPID);
    m_categoryProps         = atts.getValue(ATTR_CATEGORY_PROPS);
    m_resourceBundlePackage = atts.getValue(ATTR_RESOURCE_BUNDLE_PACKAGE);
    // A missing or empty package falls back to a fixed default, so getResourceBundlePackage is
    // never null right after init. The setter can still set it to null later.
    if (m_resourceBundlePackage == null || m_resourceBundlePackage.equals(""))
	m_resourceBundlePackage = "oracle.sysman.eml.rsc.gen";
    
    // The defaults are applied before validation, but the exception still leaves the fields it has
    // already assigned.
    if (m_metaVer == null || m_metaVer.equals(""))
      throw new SAXException("Invalid value for " + ATTR_VER + " in " + TAGNAME);
    if (m_targetType == null || m_targetType.equals(""))
      throw new SAXException("Invalid value for " + ATTR_TTYPE + " in " + TAGNAME);
  }

  public String getMetaVer()
  {
    return m_metaVer;
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  public void setCategoryProps(String categoryProps)
  {
    m_categoryProps = categoryProps;
  }

  public String getCategoryProps()
  {
    return m_categoryProps;
  }

  public void setResourceBundlePackage(String resourceBundlePackage)
  {
    m_resourceBundlePackage = resourceBundlePackage;
  }

  public String getResourceBundlePackage()
  {
    return m_resourceBundlePackage;
  }

  public void addDisplay(Display display)
  {
    m_displays.addElement(display);

    /**
     * Save off Display element without a VALIDIF
     * which we can use when we need just one Display
     */
    if (!display.hasValidIfs())
      m_display = display;
  }

  /**
   * This is the same as addDisplay. It appends and never replaces the earlier displays.
   */
  public void setDisplay(Display display)
  {
    addDisplay(display);
  }

  public Vector getDisplays() 
  {
    return m_displays;
  }

  public Display getDisplay() 
  {
    return m_display;
  }

  public AltSkipCondition getAltSkipCondition() 
  {
    return m_altSkipCond;
  }

  public CredentialInfo getCredentialInfo()
  {
    return m_credInfo;
  }

  public void setCredentialInfo(CredentialInfo credInfo)
  {
    m_credInfo = credInfo;
  }

  public void setAltSkipCondition(AltSkipCondition altSkipCond)
  {
    m_altSkipCond = altSkipCond;
  }

  public void setInstanceProperties(InstanceProperties p)
  {
    m_instanceProperties = p;
  }

  public void addMetric(Metric metric)
  {
    m_metrics.addElement(metric);
  }

  public Vector getMetrics()
  {
    return m_metrics;
  }

  /**
   * The list is created on first add, so getAssocTargets returns null, not an empty Vector, until
   * something is added. The same holds for monitoring modes.
   */
  public void addAssocTarget(AssocTarget assocTarget)
  {
    if(m_assocTargets == null)
    {
      m_assocTargets = new Vector();
    }
    m_assocTargets.addElement(assocTarget);
  }

  public Vector getAssocTargets()
  {
    return m_assocTargets;
  }

  public void addMonitoringMode(MonitoringMode monitoringMode)
  {
    if(m_monitoringModes == null)
    {
      m_monitoringModes = new Vector();
    }
    m_monitoringModes.addElement(monitoringMode);
  }

  public Vector getMonitoringModes()
  {
    return m_monitoringModes;
  }

  public Metric getMetric(String metricId)
  {
    Metric metric = null;
    int numMetrics = m_metrics != null ? m_metrics.size() : 0;
    for (int iter=0; iter<numMetrics; iter++)
    {
      Metric imetric = (Metric)m_metrics.elementAt(iter);
      // Scans the whole list, so with duplicate ids the last match is returned. Returns null if
      // none match. A metric with a null id makes this throw.
      if (imetric.getMetricId().equals(metricId))
        metric = imetric;
    }
    return metric;
  }

  /**
   * Retrieves a human-readable label for the target type.  This method checks
   * for the following, in order...
   * - The contents of the label, if the display is present and has a label
   * - The targetType name if no other label can be found
   * 
   * @return String the displayable label for the targetType
   */
  public String getDisplayLabel()
  {
    String label = null;
    if (m_display != null)
    {
      // The display's label is used first. A null label falls back to the type name, so the result
      // is null only if the target type is also null.
      label = m_display.getLabelContents();
    }
    if (label == null)
    {
      // We were unable to find a label, so just return the targetType
      label =  m_targetType;
    }
    return label;
  }

  /**
   * Prints out the TargetMetadata as XML to the specified XmlPrintWriter
   * @param pw the XmlPrintWriter to print to
   */
  public void printXml(XmlPrintWriter pw)
  {
    // The order of the child elements here fixes the element order in the written XML. Null
    // children are passed to pw as they are.
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_VER, m_metaVer);
    pw.printAttr(ATTR_TTYPE, m_targetType);
    pw.printAttr(ATTR_HELP, m_help);
    pw.printAttr(ATTR_HELPID, m_helpID);
    pw.printAttr(ATTR_CATEGORY_PROPS, m_categoryProps);
    pw.printAttr(ATTR_RESOURCE_BUNDLE_PACKAGE, m_resourceBundlePackage);
    pw.println('>');
    pw.printXml(m_displays);
    
    pw.printXml(m_monitoringModes);

    pw.printXml(m_altSkipCond);
    pw.printXml(m_assocTargets);
    pw.printXml(m_metrics);
    pw.printXml(m_instanceProperties);
    pw.printXml(m_credInfo);
    pw.endTag(TAGNAME);
  }

  public Vector getInstanceProperties()
  {
    return m_instanceProperties.getProperties();
  }

  public Vector getDynPropQueries()
  {
    return m_instanceProperties.getDynQueries();
  }

  private InstanceProperty getInstanceProperty(String ipropName)
  {
    if(ipropName == null)
    {
      return null;
    }

    // Matches by exact name and returns the first match. A null name returns null without
    // scanning.
    for(int i=0;i<m_instanceProperties.m_properties.size();i++)
    {
      InstanceProperty iProp = (InstanceProperty)m_instanceProperties.getProperties().elementAt(i);
      if(iProp.getName().equals(ipropName))
      {
        return iProp;
      }
    }
    return null;
  }

  /**
   * Checks that every INSTANCE-scope property read by a metric query or dynamic-property query is
   * declared, either as an InstanceProperty or in a DynamicProperties list. All missing names are
   * collected before one error is logged. Returns false if any are missing. This can also clear
   * OPTIONAL flags on InstanceProperties as a side effect.
   */
  public boolean validateInstanceProperties()
  {
    Vector props = m_instanceProperties.getProperties();
    Vector instancePropsToAdd = new Vector();
    Vector dynProps = getDynPropQueries();

    Metric curMetric;
    Vector allQuery;
    QueryDescriptor queryDesc;
    DynamicProperties dynProp;
    int numQuery, numDynProps;
    int numMetrics = m_metrics != null ? m_metrics.size() : 0;

    for (int i=0; i<numMetrics; i++)
    {
      curMetric = (Metric)m_metrics.elementAt(i);
      allQuery = curMetric.getQueryDescriptors();
      numQuery = allQuery != null ? allQuery.size() : 0;
      for (int j=0; j<numQuery; j++)
      {
        queryDesc = (QueryDescriptor)allQuery.elementAt(j);
        collectMissingInstanceProps(queryDesc,
                                    instancePropsToAdd,
                                    "Metric (" + curMetric.getMetricId() + ")");
      }
    }

    numDynProps = dynProps != null ? dynProps.size() : 0;
    for (int i=0; i<numDynProps; i++)
    {
      dynProp = (DynamicProperties)dynProps.elementAt(i);
      allQuery = dynProp.getQueryDescriptors();
      numQuery = allQuery != null ? allQuery.size() : 0;
      for (int j=0; j<numQuery; j++)
      {
        queryDesc = (QueryDescriptor)allQuery.elementAt(j);
        collectMissingInstanceProps(queryDesc,
                                    instancePropsToAdd,
                                    "DynamicProp (" + dynProp.getName() + ")");
      }
    }
      
    if(instancePropsToAdd.size() > 0)
    {
      m_log.error("[" + getDisplayLabel() +
                  "] The following properties are accessed from the " +
                  "INSTANCE scope, but are not listed either " +
                  "as an InstanceProperty or " +
                  "in a DynamicProperties PROP_LIST or OPT_PROP_LIST attrib" +
                  "::" + instancePropsToAdd);
      return false;
    }
    return true;
  }

  /**
   * Appends to instancePropsToAdd the names used by queryDesc that are not covered. context only
   * labels log messages. A null descriptor, or one with no properties, adds nothing.
   */
  private void collectMissingInstanceProps(QueryDescriptor queryDesc,
                                           Vector instancePropsToAdd,
                                           String context)
  {
    Vector queryProps=null, queryValidIfs;
    String queryPropName = null;
    InstanceProperty iProp = null;

    if (queryDesc == null) return;

    queryProps = queryDesc.getProperties();
    if (queryProps == null) return;

    queryValidIfs = queryDesc.getValidIfs();

    for(int k=0;k<queryProps.size();k++)
    {
      boolean found = false;
      Property curProp = (Property)queryProps.elementAt(k);
      // scope id 1 is the INSTANCE scope
      if(curProp.getScopeId() == Property.SCOPEID_INSTANCE)
      {
        queryPropName = curProp.getContents();

        // Automatic properties are supplied for every instance, so they never need to be declared.
        if(!TargetInstance.isAutomaticProperty(queryPropName))
        {
          iProp = getInstanceProperty(queryPropName);
          if(iProp == null)
          {
            boolean foundOpt = false;
            /**
             * Check if the instance property in question is somewhere in any of
             * the dynamic properties. If not, we know it is accessed but not defined.
             * So we add it to the list. If it is, we have to make sure that it is marked
             * OPTIONAL.  So, we need to validate that the above is true.
             */
            Vector dynProps = (m_instanceProperties != null) ?
                              m_instanceProperties.getDynQueries() : null;
            DynamicProperties dynProp;
            int numDynProps = dynProps != null ? dynProps.size() : 0;
            for (int iter=0; iter < numDynProps; iter++)
            {
              dynProp = (DynamicProperties)dynProps.elementAt(iter);
              // A required listing wins right away. An optional listing is only remembered,
              // because a later DynamicProperties may still list the property as required.
              found   = dynProp.containsReqProp(queryPropName);
              if (found) break;
              if (!foundOpt)
                foundOpt = dynProp.containsOptProp(queryPropName);
            }

            // If the prop is marked optional in query proc, we will be fine with just
            // "INSTANCE" scope in dynprop else log an error
            if (!found && foundOpt)
              if (curProp.isOptional())
                found = true;
              else
                m_log.error("[" + getDisplayLabel() + "] Property (" + queryPropName + ") in " +
                  context + " is not marked optional, but is only " +
                  "available as a optional property.");

            // add it to the list if we have not yet added it
            if (!found)
              if (!instancePropsToAdd.contains(queryPropName))
                instancePropsToAdd.addElement(queryPropName);
          }
          else
          {
            // A query that needs the property without OPTIONAL forces the shared InstanceProperty
            // to non-optional, so this check changes state, and later calls and printXml see the
            // changed flag.
            if(!curProp.isOptional() && iProp.isOptional())
            {
              iProp.setOptional(false);
              m_log.warn("[" + getDisplayLabel() + "] InstanceProperty (" +
                         queryPropName + ") is marked OPTIONAL but is " +
                         "being used, please update the InstanceProperties.");
            }

            /**
             * If there is no ValidIf for the InstanceProperty then it is covered
             */
            Vector validIfs = iProp.getValidIfs();
            int iPropVInum = (validIfs==null)?0:validIfs.size();
            if(iPropVInum == 0)
            {
              found = true;
            }
            else
            {
              /**
               * See if the we have a Query level ValidIf that covers the InstanceProperty
               * level ValidIf.  If so, the InstanceProperty is adequately covered
               */
              ValidIf iPropValidIf, queryValidIf;
              int queryVInum = (queryValidIfs == null) ? 0 : queryValidIfs.size();
              for(int i=0;i<iPropVInum;i++)
              {
                iPropValidIf = (ValidIf)validIfs.elementAt(i);
                for(int j=0;j<queryVInum;j++)
                {
                  queryValidIf = (ValidIf)queryValidIfs.elementAt(j);
                  // found holds the result of the last query ValidIf checked, and the inner break
                  // only leaves the inner loop. So each InstanceProperty ValidIf overwrites the
                  // result of the one before, and only the last ValidIf decides coverage. With no
                  // query ValidIfs, found stays false.
                  found = iPropValidIf.validIfCovered(queryValidIf);
                  if (found) break;
                }
              }
            }
          }
        }
      }
    }
  }

  public boolean hasBeenUploaded()
  {
    return m_uploaded;
  }

  public void setUploaded() 
  {
    m_uploaded = true;
  }
}
