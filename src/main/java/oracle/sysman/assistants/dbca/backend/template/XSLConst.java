/*
 * Builds an XSLT 1.0 stylesheet in memory that turns a database template's XML into an HTML report
 * of options, initialization parameters, character sets and storage. A constructor picks the
 * create or the clone path. Each path appends templates to one shared StringBuffer in a fixed
 * order: header, common options, empty Variables and CustomScripts templates, init parameters,
 * then one StorageAttributes template holding the storage tables. The header step also loads the
 * resource bundle that every later section reads its labels from. Plain versus OPS variants, OMF
 * file columns and add-instance mode are decided in Java from the Host at build time, so the
 * stylesheet reflects host state at construction; getXSL returns the finished text.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CloneDatafileAttributes;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.Template;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;

public class XSLConst {
  public static final String EOF = "\n";
  /**
   * Opening and closing HTML fragments are paired by name (TDStyle with TDStyleEnd, and so on) and
   * are always wrapped around one cell's content, so an opener changed here must keep its closer
   * in step.
   */
  public static final String TDStyle = "<TD BGCOLOR=\"#f7f7e7\"><FONT FACE=\"ARIAL\" SIZE=\"2\">\n";
  public static final String TDStyleEnd = "</FONT></TD>\n";
  public static final String TDCenterStyle = "<TD ALIGN=\"CENTER\" BGCOLOR=\"#f7f7e7\"><FONT FACE=\"ARIAL\" SIZE=\"2\"> \n";
  public static final String THStyle = "<TH BGCOLOR=\"#cccc99\" ><FONT FACE=\"ARIAL\" COLOR=\"#336699\" SIZE=\"2\">";
  public static final String THStyleEnd = "</FONT></TH>\n";

  /**
   * Each report section is a bordered table introduced by a titleHd/titleHdEnd heading; title1Hd
   * and subtitleHd are used only for the report banner built in generateHeaderXSL.
   */
  public static final String tableBd = "<table BORDER=\"1\">\n";
  public static final String tableBdEnd = "</table>\n";

  public static final String titleHd = "<H2> <FONT COLOR=\"#336699\">";
  public static final String titleHdEnd = "</FONT></H2>";

  public static final String title1Hd = "<b><FONT SIZE=\"24\" COLOR=\"#336699\">";
  public static final String title1HdEnd = "</FONT></b>\n";
  
  public static final String subtitleHd = "<FONT FACE=\"ARIAL\" COLOR=\"#336699\" SIZE=\"2\">";
  public static final String subtitleHdEnd = "</FONT>\n";

  /**
   * Accumulates the whole stylesheet; every generate method appends to it and nothing ever removes
   * text, so the call order fixes the order of templates in the output.
   */
  private StringBuffer m_xsl;

  /**
   * Scratch holder for the localized label most recently read from m_rbundle; each section
   * overwrites it right before use.
   */
  private String nlsString = new String();

  /**
   * Assigned only in generateHeaderXSL, so that method must run before any other generator that
   * reads labels from it.
   */
  private ResourceBundle m_rbundle;
  private boolean m_isClone;
  private Host m_host = null;

  /**
   * Builds the XSL for the current template of the host.
   * @param host the host holding the template manager
  */
  public XSLConst(Host host)
  {
    // The buffer must exist before the generate methods run, because they only append.
    m_xsl = new StringBuffer();
    m_host = host;
    //pass over the host to the template manager and get the template
    Template template = host.getTemplateManager().getCurrentTemplate();
    // The template's own clone flag decides the path; the second constructor takes the flag from
    // its caller instead.
    m_isClone = template.isClone();
    // Get the template info and build the XSL file
    String templateName = template.getName();

    // Clone and create stylesheets differ in the common-options, datafile and control-file
    // sections and in skipping rollback segments.
    if (m_isClone)
    {
      generateCloneXSL(templateName);
    }
    else
    {
      generateXSL(templateName);
    }
  }
  
  /**
   * Builds the XSL without a template name.
   * @param isClone true or false
   * @param host the host whose attributes are used
   */
   public XSLConst(boolean isClone, Host host){
     
     // Passing null as the template name makes generateHeaderXSL fall back to the name and
     // description attributes of the XML itself.
     m_xsl = new StringBuffer();
     m_host=host;
     m_isClone = isClone;
     if(m_isClone){
       generateCloneXSL(null);
     }else{
       generateXSL(null);
     }
     
   }

  /**
   * Writes the XML declaration, the stylesheet root and the DatabaseTemplate template with a title
   * banner; it leaves the stylesheet element open for the following templates.
   */
  private void generateHeaderXSL(String templateName)
  {
    String templateNameNLS = null;
    String templateDescNLS = null;
    
    // Stored for every later section; without this assignment the other generators would
    // dereference a null bundle.
    m_rbundle = BackendResource.getBackendResource().getStringResource();
      
    try {
      ResourceBundle rBundle = BackendResource.getBackendResource().getStringResource();
      if (templateName != null && !templateName.equals(""))
      {
        // The lookup key is the upper-cased name with spaces turned to underscores, e.g. "General
        // Purpose" becomes GENERAL_PURPOSE, and its description key is GENERAL_PURPOSE_DESC.
        templateNameNLS = rBundle.getString(templateName.toUpperCase().replace(' ' ,'_'));   
        Trace.out ("NLS:Template Name:= " + templateNameNLS);
        
        templateDescNLS = rBundle.getString(templateName.toUpperCase().replace(' ' ,'_') + "_DESC");
        Trace.out ("Template Description:= " + templateDescNLS);
      }
    } catch (MissingResourceException e){
    }
    
    // Start of the template
    m_xsl.append("<?xml version = '1.0'?>\n");
    // The root declares the standard XSLT namespace, so the xsl: prefixed elements appended later
    // are read as instructions.
    m_xsl.append("<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">\n");
    m_xsl.append("<xsl:template match = \"DatabaseTemplate\" >\n");

    m_xsl.append("<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n");
    m_xsl.append("<tr align=\"center\"> <td align=\"center\">");
    m_xsl.append(XSLConst.title1Hd);
    // A missing or blank localized name falls back to the DatabaseTemplate element's name
    // attribute at transform time.
    if(templateNameNLS != null && !templateNameNLS.trim().equals(""))
    {
      m_xsl.append(templateNameNLS + "\n");
    }
    else
    {
      m_xsl.append("<xsl:value-of select=\"@name\"/> \n");
    }
    m_xsl.append(XSLConst.title1HdEnd);
    m_xsl.append("</td> </tr>");

    m_xsl.append("<tr align=\"center\"> <td align=\"center\">");
    m_xsl.append(XSLConst.subtitleHd);
    // A missing key throws MissingResourceException and leaves the value null, so a name found
    // without a description still falls back to the XML's description attribute here.
    if(templateName == null ||
       templateName.equals("") ||
       templateDescNLS == null)
    {
      m_xsl.append("<xsl:value-of select=\"@description\"/> \n");
    }
    else
    {
      m_xsl.append(templateDescNLS + "\n");
    }
    m_xsl.append(XSLConst.subtitleHdEnd);
    m_xsl.append("</td> </tr>");
    m_xsl.append("</table>\n");

    // Hands the DatabaseTemplate's children to the templates appended after this one, which is
    // what places each section under the banner.
    m_xsl.append("<xsl:apply-templates/>\n");
    m_xsl.append("</xsl:template>\n");
  }

/**
 * Build the XSL file using various XSL templates
 */
  private void generateXSL(String templateName)
  {
    // Generate header info
    generateHeaderXSL(templateName);

    // Start of common options
    generateCommonXSL();

    // Start of variables
    m_xsl.append("<xsl:template match = \"Variables\" >\n");
    // An empty template makes matching elements produce nothing; without one, XSLT's built-in
    // rules would copy their text into the report.
    m_xsl.append("</xsl:template>\n");

    // Start of CustomScripts
    m_xsl.append("<xsl:template match = \"CustomScripts\" >\n");
    m_xsl.append("</xsl:template>\n");

    // Start of Initial parameters
    if (m_host != null && m_host.isOPS())
    {
      // In OPS mode the init-parameter table gets an extra instance column, from
      // generateOPSInitParmXSL.
      generateOPSInitParmXSL();
    } 
    else
    {
      generateInitParmXSL();
    }

    // Opened here and closed after the redo-log section, so every select path in the storage
    // generators is relative to the StorageAttributes element.
    m_xsl.append("<xsl:template match= \"StorageAttributes\" > \n");
    // Start of Control files
    if (!m_host.isModeSet(Host.ADD_INSTANCE_MODE))
    {
      // no controlfile data in this mode
      if (!m_host.getInitParamAttributes().isOMFMode())
      {
        // Control files are listed only outside add-instance mode and only when OMF mode is off.
        generateCtrlfileParmXSL();
      }       
    }

    // Start of Tablespace
    generateTbSpaceParmXSL();

    // Start of Datafile
    generateDatafileParmXSL();

    // Start of RollbackSegments
    if (m_host != null && m_host.isOPS())
    {
      // This AUTO/MANUAL string is only traced; the decision below reads the UNDO_MANAGEMENT
      // parameter itself.
      String undomgmt = m_host.getInitParamAttributes().getUndoManagement() ? "AUTO" : "MANUAL";
      Trace.out("XSLConst->generateXSL: value of undomgmt = " + undomgmt);
      
      InitParamAttributes m_iParmAttr = m_host.getInitParamAttributes();
      DBParameter m_DBParameter = m_iParmAttr.getDBParameter("UNDO_MANAGEMENT");
      Trace.out("XSLConst->generateXSL: dbParmeter value of undomgmt = " + m_DBParameter.getStringValue() );
      // The comparison ignores case, so "auto" also skips the rollback segment table while
      // "MANUAL" includes it.
      if (!m_DBParameter.getStringValue().equalsIgnoreCase("AUTO"))
      {
      	generateOPSRbSegParmXSL();
      }
      // In OPS mode redo logs are always listed with thread and file columns, whatever the undo
      // setting.
      generateOPSRedoLogParmXSL();
    }
    else
    {
      generateRedoLogParmXSL();
    }
    m_xsl.append("</xsl:template> \n");

    // Closes the root left open by generateHeaderXSL; getXSL yields a complete stylesheet only
    // after this point.
    m_xsl.append("</xsl:stylesheet> \n");

  }

  /**
   * Returns the text built by the constructor; calling it again returns the same content, because
   * nothing appends after construction.
   */
  public String getXSL()
  {
    return m_xsl.toString();
  }

  /**
   * Builds the common-options table in Java rather than in XSLT, so each row comes from the host's
   * option list and not from the template XML.
   */
  private void generateCommonXSL()
  {
    // In OPS add-instance mode no CommonAttributes template is written, so that element is left to
    // XSLT's built-in rules.
    if(m_host.isOPS() && m_host.isModeSet(Host.ADD_INSTANCE_MODE)) return;
    
    // Start of common options
    m_xsl.append("<xsl:template match = \"CommonAttributes\" >\n");

    // Common Options for CREATE and CLONE operation
    nlsString = m_rbundle.getString("COMMON_OPTIONS");
    m_xsl.append(titleHd + nlsString + titleHdEnd );
    m_xsl.append(tableBd);

    // Option Name
    nlsString = m_rbundle.getString("OPTION_NAME");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    // Selected
    nlsString = m_rbundle.getString("SELECTED");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    m_xsl.append("<tbody>\n");

    DBOptionAttributes m_DBOptionAttr = m_host.getDBOptionAttributes();
    DatabaseOption[] allOptions = m_host.getStepManager().getAllOptions();
    for (int i=0; i<allOptions.length; ++i)
    {
      m_xsl.append("<tr> \n"); // start of one option
      m_xsl.append(TDStyle);
      m_xsl.append(allOptions[i].getName());
      m_xsl.append(TDStyleEnd);

      m_xsl.append(TDCenterStyle);
      // StringBuffer.append(boolean) writes the literal text true or false into the selected
      // column.
      m_xsl.append(m_DBOptionAttr.isOptionSelected(allOptions[i].getID()));
      m_xsl.append(TDStyleEnd);
      m_xsl.append("</tr> \n");
    }
    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
    m_xsl.append("</xsl:template> \n");

  }


  /**
   * Same table as generateCommonXSL, but it always writes it, with no OPS add-instance check.
   */
  private void generateCloneCommonXSL()
  {
    // Start of common options
    m_xsl.append("<xsl:template match = \"CommonAttributes\" >\n");

    // Common Options for CREATE and CLONE operation
    nlsString = m_rbundle.getString("COMMON_OPTIONS");
    m_xsl.append(titleHd + nlsString + titleHdEnd );
    m_xsl.append(tableBd);

    // Option Name
    nlsString = m_rbundle.getString("OPTION_NAME");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    // Selected
    nlsString = m_rbundle.getString("SELECTED");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    m_xsl.append("<tbody>\n");

    DBOptionAttributes m_DBOptionAttr = m_host.getDBOptionAttributes();
    DatabaseOption[] allOptions = m_host.getStepManager().getAllOptions();
    for (int i=0; i<allOptions.length; ++i)
    {
      m_xsl.append("<tr> \n"); // start of one option
      m_xsl.append(TDStyle);
      m_xsl.append(allOptions[i].getName());
      m_xsl.append(TDStyleEnd);

      m_xsl.append(TDCenterStyle);
      m_xsl.append(m_DBOptionAttr.isOptionSelected(allOptions[i].getID()));
      m_xsl.append(TDStyleEnd);
      m_xsl.append("</tr> \n");
    }
    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
    m_xsl.append("</xsl:template> \n");

  }
  /**
   * Writes the InitParamAttributes template with two tables: parameters from the XML, and the
   * character sets taken from the host.
   */
  private void generateInitParmXSL()
  {
    // Start of Initial parameters
    m_xsl.append("<xsl:template match = \"InitParamAttributes\" >\n");

    // Init Options
    nlsString = m_rbundle.getString("INITIAL_OPTIONS");
    m_xsl.append(titleHd + nlsString + titleHdEnd );
    m_xsl.append(tableBd);

    // Parm Name
    nlsString = m_rbundle.getString("PARAM_NAME");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    // Value
    nlsString = m_rbundle.getString("VALUE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    m_xsl.append("<tbody>\n");

    // Rows are sorted by parameter name as text; whitespace-only text between the two value-of
    // instructions is stripped by XSLT, so value 256 with unit MB reads "256MB".
    m_xsl.append("<xsl:for-each select=\"InitParams/initParam\"> \n");
    m_xsl.append("<xsl:sort select=\"@name\"/> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@name\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDCenterStyle);
    m_xsl.append("<xsl:value-of select=\"@value\"/> \n");
    m_xsl.append("<xsl:value-of select=\"@unit\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);

    // National Character Settings
    nlsString = m_rbundle.getString("CHAR_SETS");
    m_xsl.append(titleHd + nlsString + titleHdEnd );
   
    m_xsl.append(tableBd);
    // Parm Name
    nlsString = m_rbundle.getString("PARAM_NAME");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    // Value
    nlsString = m_rbundle.getString("VALUE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    m_xsl.append("<tbody>\n");

    m_xsl.append("<tr> \n"); // start of one option
    m_xsl.append(TDStyle);
    nlsString = m_rbundle.getString("DB_CHAR_SET");
    m_xsl.append(nlsString);
    m_xsl.append(TDStyleEnd);

    m_xsl.append(TDCenterStyle);
    // The character sets are fixed into the stylesheet when it is built, not read from the
    // transformed XML.
    m_xsl.append(m_host.getInitParamAttributes().getCharacterSet() + "\n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");

    m_xsl.append("<tr> \n"); // start of one option
    m_xsl.append(TDStyle);
    nlsString = m_rbundle.getString("N_CHAR_SET");
    m_xsl.append(nlsString);
    m_xsl.append(TDStyleEnd);

    m_xsl.append(TDCenterStyle);
    m_xsl.append(m_host.getInitParamAttributes().getNationalCharacterSet() + "\n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
    m_xsl.append("</xsl:template> \n");

  }

  /**
   * Writes only a table, not a template, so it must be called while the StorageAttributes template
   * is open.
   */
  private void generateCtrlfileParmXSL()
  {
    // Start of Controlfiles
    nlsString = m_rbundle.getString("CONTROL_FILES");
    m_xsl.append(titleHd + nlsString + titleHdEnd );
    m_xsl.append(tableBd);

    // Controlfile
    nlsString = m_rbundle.getString("CONTROLFILE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    m_xsl.append("<tbody> \n");

    m_xsl.append("<xsl:for-each select=\"ControlfileAttributes/image\"> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);
    // Path and name are joined without a separator, e.g. filepath "/u01/oradata/" and name
    // "control01.ctl" give "/u01/oradata/control01.ctl".
    m_xsl.append("<xsl:value-of select=\"@filepath\"/> \n");
    m_xsl.append("<xsl:value-of select=\"@name\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
  }

  /**
   * One row per TablespaceAttributes element, sorted by its id attribute as text.
   */
  private void generateTbSpaceParmXSL()
  {
    // Start of Tablespace
    nlsString = m_rbundle.getString("TABLESPACES");
    m_xsl.append(titleHd + nlsString + titleHdEnd );
    m_xsl.append(tableBd);

    // Name
    nlsString = m_rbundle.getString("NAME");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    // Type
    nlsString = m_rbundle.getString("TYPE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    // Extent Management
    nlsString = m_rbundle.getString("EXTENT_MANAGEMENT");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    m_xsl.append("<tbody> \n");
    m_xsl.append("<xsl:for-each select=\"TablespaceAttributes\"> \n");
    m_xsl.append("<xsl:sort select=\"@id\"/> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@id\"/> \n");
    m_xsl.append(TDStyleEnd);

    m_xsl.append(TDStyle);
    // undoflag holds ", UNDO" only when the undo child is 'true', so an undo temporary tablespace
    // shows "TEMPORARY, UNDO".
    m_xsl.append("<xsl:variable name=\"undoflag\"> \n");
    m_xsl.append("<xsl:if test=\"./undo='true'\"> \n");
    m_xsl.append(", UNDO");
    m_xsl.append("</xsl:if> \n");
    m_xsl.append("</xsl:variable> \n");
    // When temporary is neither 'true' nor 'false', neither branch matches and the type cell stays
    // empty.
    m_xsl.append("<xsl:choose> \n");
    m_xsl.append("<xsl:when test=\"./temporary='true'\"> \n");
	m_xsl.append("TEMPORARY<xsl:value-of select=\"$undoflag\" />\n");
    m_xsl.append("</xsl:when> \n");
    m_xsl.append("<xsl:when test=\"./temporary='false'\"> \n");
    m_xsl.append("PERMANENT<xsl:value-of select=\"$undoflag\" />\n");
    m_xsl.append("</xsl:when> \n");
    m_xsl.append("</xsl:choose> \n");

    m_xsl.append(TDStyleEnd);

    m_xsl.append(TDStyle);
    
    // Shows LOCAL or DICTIONARY depending on the local child's text.
    replaceNode("local", "LOCAL", "DICTIONARY");
    m_xsl.append(TDStyleEnd);
    
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);

  }

  /**
   * Datafile rows are sorted by their tablespace child, so files of one tablespace are grouped
   * together.
   */
  private void generateDatafileParmXSL()
  {
    // Start of Datafile parameters
    nlsString = m_rbundle.getString("DATA_FILES");
    m_xsl.append(titleHd + nlsString + titleHdEnd );
    m_xsl.append(tableBd);

    // Name
    nlsString = m_rbundle.getString("NAME");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    // Tablespace
    nlsString = m_rbundle.getString("TABLESPACE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    // Size
    nlsString = m_rbundle.getString("SIZE_M");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    m_xsl.append("<tbody> \n");
    m_xsl.append("<xsl:for-each select=\"DatafileAttributes\"> \n");
    m_xsl.append("<xsl:sort select=\"tablespace\"/> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@id\"/> \n");
    m_xsl.append(TDStyleEnd);

    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"tablespace\"/> \n");
    m_xsl.append(TDStyleEnd);

    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"size\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
  }

  /**
   * Same layout as the OPS rollback table without its instance column, with rows sorted by id.
   */
  private void generateRbSegParmXSL()
  {
    // Start of Rollback segment parms
    nlsString = m_rbundle.getString("ROLLBACK_SEGMENTS");
    m_xsl.append(titleHd + nlsString + titleHdEnd );
    m_xsl.append(tableBd);

    // Name
    nlsString = m_rbundle.getString("NAME");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    // Tablespace 
    nlsString = m_rbundle.getString("TABLESPACE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    m_xsl.append("<tbody> \n");
    m_xsl.append("<xsl:for-each select=\"RollbackSegmentAttributes\"> \n");
    m_xsl.append("<xsl:sort select=\"@id\"/> \n");
    m_xsl.append("<tr> \n");

    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@id\"/> \n");
    m_xsl.append(TDStyleEnd);

    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"tablespace\"/> \n");
    m_xsl.append(TDStyleEnd);

    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
  }

  /**
   * No sort is applied, so groups appear in document order; the size comes from the fileSize child
   * element.
   */
  private void generateRedoLogParmXSL()
  {
    // Start of redolog parameters
    nlsString = m_rbundle.getString("REDO_LOG_GROUPS");
    m_xsl.append(titleHd + nlsString + titleHdEnd );
    m_xsl.append(tableBd);

    // Group No.
    nlsString = m_rbundle.getString("GROUP");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    // Size (in K)
    nlsString = m_rbundle.getString("SIZE_K");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    m_xsl.append("<tbody> \n");
    m_xsl.append("<xsl:for-each select=\"RedoLogGroupAttributes\"> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@id\"/> \n");
    m_xsl.append(TDStyleEnd);

    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"fileSize\"/>");
    m_xsl.append(TDStyleEnd);

    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
  }
  /**
   * Emits an xsl:choose that prints tNode when the node's text contains 'true' and fNode when it
   * contains 'false'. Because contains() tests for a substring, any text holding 'true' takes the
   * first branch; text with neither word prints nothing.
   */
  private void replaceNode(String node, String tNode, String fNode)
  {
    m_xsl.append("<xsl:choose> \n");
    m_xsl.append("<xsl:when test=\"contains(" + node
                              + "/text(), 'true')\"> " + "\n");
    m_xsl.append(tNode + "\n");
    m_xsl.append("</xsl:when> \n");
    m_xsl.append("<xsl:when test=\"contains(" + node
                              + "/text(), 'false')\"> " + "\n");
    m_xsl.append(fNode + "\n");
    m_xsl.append("</xsl:when> \n");
    m_xsl.append("</xsl:choose> \n");

  }

  /**
   * Build the XSL file using various XSL templates
   */
  private void generateCloneXSL(String templateName)
  {
    // Generate header info
    generateHeaderXSL(templateName);

    // Start of common options
    generateCloneCommonXSL();

    // Start of variables
    m_xsl.append("<xsl:template match = \"Variables\" >\n");
    m_xsl.append("</xsl:template>\n");

    // Start of CustomScripts
    m_xsl.append("<xsl:template match = \"CustomScripts\" >\n");
    m_xsl.append("</xsl:template>\n");

    // Start of Initial parameters
    if (m_host != null && m_host.isOPS())
    {
      // The clone path picks the init-parameter variant by the same OPS test as the create path.
      generateOPSInitParmXSL();
    } 
    else
    {
      generateInitParmXSL();
    }

    // In the clone stylesheet the datafile table comes before the control files, and no tablespace
    // or rollback segment tables are written.
    m_xsl.append("<xsl:template match= \"StorageAttributes\" > \n");
    // Start of Datafile
    generateCloneDatafileParmXSL();

    // Start of Control files
    if (!m_host.getInitParamAttributes().isOMFMode())
    {
      // The clone path checks only OMF mode here, not add-instance mode.
      generateCtrlfileParmXSL();
    }

    // Chooses between the redo-log tables of the create path, not generateCloneRedoLogParmXSL.
    if( m_host != null && m_host.isOPS())
      generateOPSRedoLogParmXSL();
    else
      generateRedoLogParmXSL();
    m_xsl.append("</xsl:template> \n");

    m_xsl.append("</xsl:stylesheet> \n");
  }

  private void generateCloneCtrlfileParmXSL()
  {
    // Start of Controlfiles
    nlsString = m_rbundle.getString("CONTROL_FILES");
    m_xsl.append(titleHd + nlsString + titleHdEnd );
    m_xsl.append(tableBd);

    // Controlfile
    nlsString = m_rbundle.getString("CONTROLFILE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    m_xsl.append("<tbody> \n");

    // Each Controlfiles/Name element's own text ("." ) is one row.
    m_xsl.append("<xsl:for-each select=\"Controlfiles/Name\"> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\".\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
  }

  /**
   * Rows come from three sources in this order: DataFiles/Name and TempFiles/Name from the XML,
   * then transportable datafiles held by the host's clone attributes.
   */
  private void generateCloneDatafileParmXSL()
  {
    // Start of Datafile parameters
    nlsString = m_rbundle.getString("DATA_FILES");
    m_xsl.append(titleHd + nlsString + titleHdEnd );
    m_xsl.append(tableBd);

    // Name
    nlsString = m_rbundle.getString("NAME");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    // Tablespace
    nlsString = m_rbundle.getString("TABLESPACE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    // Size
    nlsString = m_rbundle.getString("SIZE_M");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    m_xsl.append("<tbody> \n");
    // datafiles
    m_xsl.append("<xsl:for-each select=\"DataFiles/Name\"> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);

    // Outside OMF mode the Name element's text is shown as the file name.
    if (!m_host.getInitParamAttributes().isOMFMode())
    {
      m_xsl.append("<xsl:value-of select=\".\"/> \n");
    }
    else
    {
      // generate bogus entry
      m_xsl.append("&lt;OMF_");
      // In OMF mode the cell shows a placeholder built from the Tablespace attribute; the angle
      // brackets are escaped so the browser renders them as text rather than a tag.
      m_xsl.append("<xsl:value-of select=\"@Tablespace\"/> \n");
      m_xsl.append("_DATAFILE&gt;");
    }
    m_xsl.append(TDStyleEnd);

    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@Tablespace\"/> \n");
    m_xsl.append(TDStyleEnd);

    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@Size\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

    // tempfiles
    m_xsl.append("<xsl:for-each select=\"TempFiles/Name\"> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);

    if (!m_host.getInitParamAttributes().isOMFMode())
    {
      // Tempfiles follow the same OMF rule as datafiles, with _TEMPFILE in the placeholder.
      m_xsl.append("<xsl:value-of select=\".\"/> \n");
    }
    else
    {
      // generate bogus entry
      m_xsl.append("&lt;OMF_");
      m_xsl.append("<xsl:value-of select=\"@Tablespace\"/> \n");
      m_xsl.append("_TEMPFILE&gt;");
    }
    m_xsl.append(TDStyleEnd);

    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@Tablespace\"/> \n");
    m_xsl.append(TDStyleEnd);

    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@Size\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

    // transportable datafiles
    for (int i=0; i<m_host.getCloneAttributes().m_transportableDatafiles.size(); i++) 
    {
      // These rows are written as literal HTML from the host's list at build time, so they appear
      // after the XML-driven rows regardless of tablespace.
      CloneDatafileAttributes dAttr = (CloneDatafileAttributes)m_host.getCloneAttributes().m_transportableDatafiles.elementAt(i);
      m_xsl.append("<tr> \n");
      m_xsl.append(TDStyle);
      m_xsl.append(dAttr.getName());
      m_xsl.append(TDStyleEnd);

      m_xsl.append(TDStyle);
      m_xsl.append(dAttr.m_tblSpace);
      m_xsl.append(TDStyleEnd);

      m_xsl.append(TDStyle);
      m_xsl.append(dAttr.m_size);
      m_xsl.append(TDStyleEnd);
      m_xsl.append("</tr> \n");
    }

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
  }

  /**
   * Reads the clone layout RedoLogGroups/Group with id and size attributes, unlike the create
   * layout read by generateRedoLogParmXSL.
   */
  private void generateCloneRedoLogParmXSL()
  {
    // Start of redolog parameters
    nlsString = m_rbundle.getString("REDO_LOG_GROUPS");
    m_xsl.append(titleHd + nlsString + titleHdEnd );
    m_xsl.append(tableBd);

    // Group No.
    nlsString = m_rbundle.getString("GROUP");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    // Size (in K)
    nlsString = m_rbundle.getString("SIZE_K");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    m_xsl.append("<tbody> \n");
    m_xsl.append("<xsl:for-each select=\"RedoLogGroups/Group\"> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@id\"/> \n");
    m_xsl.append(TDStyleEnd);

    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@size\"/> \n");
    m_xsl.append(TDStyleEnd);

    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
  }

  /**
   * Like generateInitParmXSL but with a leading instance column and without the character-set
   * table.
   */
  private void generateOPSInitParmXSL()
  {
    // Start of Initial parameters
    m_xsl.append("<xsl:template match = \"InitParamAttributes\" >\n");

    // Init Options
    nlsString = m_rbundle.getString("INITIAL_OPTIONS");

    m_xsl.append(titleHd + nlsString + titleHdEnd );
    m_xsl.append(tableBd);

    // Instance
    nlsString = m_rbundle.getString("INSTANCE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    // Parm Name
    nlsString = m_rbundle.getString("PARAM_NAME");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    // Value
    nlsString = m_rbundle.getString("VALUE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    m_xsl.append("<tbody>\n");

    m_xsl.append("<xsl:for-each select=\"InitParams/initParam\"> \n");

    // The sort key joins instance, a fixed filler and name: "orcl1" with "db_name" becomes
    // "orcl1aaaaaaaadb_name", while a parameter with no instance sorts on "aaaaaaaadb_name", which
    // comes first here since 'a' precedes 'o'.
    m_xsl.append("<xsl:sort select=\"concat(@instance,'aaaaaaaa',@name)\"/> \n");
    m_xsl.append("<tr> \n");
    
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:choose> \n");
    // A parameter without an instance attribute gets a blank cell, so the columns stay aligned.
    m_xsl.append("<xsl:when test=\"not(@instance)\"> \n");
    m_xsl.append("&nbsp; \n");
    m_xsl.append("</xsl:when> \n");
    m_xsl.append("<xsl:otherwise> \n");
    m_xsl.append("<xsl:value-of select=\"@instance\"/> \n");
    m_xsl.append("</xsl:otherwise> \n");
    m_xsl.append("</xsl:choose> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@name\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDCenterStyle);
    m_xsl.append("<xsl:value-of select=\"@value\"/> \n");
    m_xsl.append("<xsl:value-of select=\"@unit\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
    m_xsl.append("</xsl:template> \n");

  }
  /**
   * Lists rollback segments per instance; it is called only when UNDO_MANAGEMENT is not AUTO.
   */
  private void generateOPSRbSegParmXSL()
  {
    // Start of Rollback segment parms
    nlsString = m_rbundle.getString("ROLLBACK_SEGMENTS");

    m_xsl.append(titleHd + nlsString + titleHdEnd );
    m_xsl.append(tableBd);

    // Instance
    nlsString = m_rbundle.getString("INSTANCE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    // Name
    nlsString = m_rbundle.getString("NAME");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    // Tablespace 
    nlsString = m_rbundle.getString("TABLESPACE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    m_xsl.append("<tbody> \n");
    m_xsl.append("<xsl:for-each select=\"RollbackSegmentAttributes\"> \n");
    // Here instance is a child element, not an attribute; instance "orcl1" with id "RBS1" sorts on
    // "orcl1RBS1", grouping segments by instance.
    m_xsl.append("<xsl:sort select=\"concat(instance,@id)\"/> \n");
    m_xsl.append("<tr> \n");

    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"instance\"/> \n");
    m_xsl.append(TDStyleEnd);

    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@id\"/> \n");
    m_xsl.append(TDStyleEnd);

    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"tablespace\"/> \n");
    m_xsl.append(TDStyleEnd);

    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
  }
  /**
   * Adds thread and file columns to the plain redo-log table; rows stay in document order.
   */
  private void generateOPSRedoLogParmXSL()
  {
    // Start of redolog parameters
    nlsString = m_rbundle.getString("REDO_LOG_GROUPS");

    m_xsl.append(titleHd + nlsString + titleHdEnd );
    m_xsl.append(tableBd);

    // Group No.
    nlsString = m_rbundle.getString("GROUP");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    // Size (in K)
    nlsString = m_rbundle.getString("SIZE_K");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    // Thread
    nlsString = m_rbundle.getString("THREAD");
    m_xsl.append(THStyle  + nlsString + THStyleEnd);

    // File(s)
    nlsString = m_rbundle.getString("FILENAME");
    m_xsl.append(THStyle  + nlsString + THStyleEnd);

    m_xsl.append("<tbody> \n");
    m_xsl.append("<xsl:for-each select=\"RedoLogGroupAttributes\"> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@id\"/> \n");
    m_xsl.append(TDStyleEnd);

    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"fileSize\"/>");
    m_xsl.append(TDStyleEnd);

    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"Thread\"/> \n");
    m_xsl.append(TDStyleEnd);

    m_xsl.append(TDStyle);
    // In OMF mode only the member name is shown. In XSLT 1.0 value-of over several members prints
    // the first one's value, so each group shows the first member's path and name.
    if (!m_host.getInitParamAttributes().isOMFMode())
    {
      m_xsl.append("<xsl:value-of select=\"member/@filepath\"/> \n");
    }
    m_xsl.append("<xsl:value-of select=\"member/@memberName\"/> \n");
    m_xsl.append(TDStyleEnd);

    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
  }
}
