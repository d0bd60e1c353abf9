package oracle.sysman.emSDK.conf;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.sysman.emSDK.xml.ReaderFactory;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Merges component entries from an addition file into a console or webapp config file. Entries are
 * keyed per element kind; the addition file is parsed first to fill the tables, then the existing
 * config is parsed to drop any entry it already holds, and only what is left is inserted.
 */
public class ConsoleConfigEditor extends DefaultHandler
{
  private static final Category s_log = Category.getInstance( ConsoleConfigEditor.class.getName() );
  private static String NEWL = System.getProperty( "line.separator" );
  private static String TMP_FILE_PREF = "EM_conf_";

  /**
   * Each table maps an entry key to the full element text to write; a table stays null until its
   * element kind is first seen, and writeTable skips null tables.
   */
  private HashMap m_linkFctrs = null;
  private HashMap m_simpleLinkFctrs = null;
  private HashMap m_imageFctrs = null;
  private HashMap m_targetDisplayBases = null;
  private HashMap m_pageHndlrs = null;
  private HashMap m_services = null;
  private HashMap m_integrations = null;
  private HashMap m_relatedLinks = null;
  private HashMap m_tgtHomepageUrls = null;
  private HashMap m_tgtHomepageTabs = null;

  /**
   * True while the addition file is parsed (entries are put), false while the existing config is
   * parsed (matching keys are removed).
   */
  private boolean m_addMode = true;
  /**
   * One of FILE_CONFIG, FILE_CONFIG_SN or FILE_WEBAPP; it decides the root tag and which element
   * kinds startElement accepts.
   */
  private short m_fileId = 0;

  public static final short FILE_CONFIG = 0;
  public static final short FILE_CONFIG_SN = 1;
  public static final short FILE_WEBAPP = 2;

  /**
   * fileId picks the root tag: FILE_WEBAPP uses "webAppConfig", any other value "consoleConfig".
   * Throws ConsoleConfigException when either file fails to parse; the config file is left
   * untouched in that case.
   */
  public void mergeToConsoleConfig( File consoleConfigFile,
  									File additionFile,
									short fileId
  									) throws ConsoleConfigException, IOException
  {

      // Must be set before either parse, since startElement filters element kinds on it.
      m_fileId = fileId;
  	  // create ByteArrayStream for roottag and merge
      String rootTag = "consoleConfig";
      if (fileId == FILE_WEBAPP)
      {
      	rootTag = "webAppConfig";
      }
	  String startTag = new StringBuffer().append("<").append(rootTag).append(">").toString();
	  String endTag = new StringBuffer().append("</").append(rootTag).append(">").toString();
	  ByteArrayInputStream startTagIS = new ByteArrayInputStream(startTag.getBytes());
	  ByteArrayInputStream endTagIS = new ByteArrayInputStream(endTag.getBytes());

	  FileInputStream fileIS = new FileInputStream(additionFile);

	  // The addition file is a bare list of elements with no single root, so it is wrapped in
	  // start and end root tags to make it well-formed XML. For example, two linkFactory elements
	  // become "<consoleConfig>" + both elements + "</consoleConfig>".
	  SequenceInputStream completeIS = new SequenceInputStream(startTagIS, new SequenceInputStream(fileIS, endTagIS));

	  // STEP 1: parse input file add componentAddition

	  m_addMode = true;

	  // Closing the sequence stream also closes the file stream inside it.
	  try
	  {
		parseXMLFile( completeIS );
	  }
	  catch( Exception e )
	  {
		throw new ConsoleConfigException( TargetInstaller.getMessage( "TGT_PARSE_ERR", additionFile.getPath(), e.getMessage( ) ) );
	  }
      finally
	  {
	    try { completeIS.close(); }
		catch( IOException e )
		{ if ( s_log.isEnabledFor( Priority.ERROR ) ) s_log.error( e.getMessage( ), e ); }
	  }

	  // STEP 2; assume succeeded, so parse consoleConfig and remove componentRemoval
	  // side effect adding component input could remove components in original file

	  m_addMode = false;

	  // Parsing the existing config in remove mode drops every table entry whose key already
	  // appears there, so a component already present is not inserted twice.
	  fileIS = new FileInputStream( consoleConfigFile );
	  try
	  {
		parseXMLFile( fileIS );
	  }
	  catch( Exception e )
	  {
		throw new ConsoleConfigException( TargetInstaller.getMessage( "TGT_PARSE_ERR", consoleConfigFile.getPath( ), e.getMessage( ) ) );
	  }
      finally
	  {
	    try { fileIS.close(); }
		catch( IOException e )
		{ if ( s_log.isEnabledFor( Priority.ERROR ) ) s_log.error( e.getMessage( ), e ); }
	  }

	  // write temp file
	  File tempFile = File.createTempFile( TMP_FILE_PREF, null );
	  BufferedWriter bw = new BufferedWriter( new FileWriter(tempFile) );
	  // A failing close is kept and rethrown after logging, so a partly written temp file is never
	  // passed on to be inserted.
	  IOException ioe = null;
  	  try
  	  {
  	  	// Entries are written grouped by table in this order; within a table the order follows
  	  	// HashMap iteration, not file order.
  	  	writeTable( m_services, bw );
		writeTable( m_linkFctrs, bw );
		writeTable( m_simpleLinkFctrs, bw );

		writeTable( m_imageFctrs, bw );
		writeTable( m_targetDisplayBases, bw );
		writeTable( m_pageHndlrs, bw );
		writeTable( m_integrations, bw );
		writeTable( m_relatedLinks, bw );
		writeTable( m_tgtHomepageUrls, bw );
		writeTable( m_tgtHomepageTabs, bw );

  	  }
	  finally
	  {
	    try { bw.close(); }
		catch( IOException e )
		{
		  ioe = e;
		  if ( s_log.isEnabledFor( Priority.ERROR ) ) s_log.error( e.getMessage( ), e );
		}
  	  }
      if (ioe != null) throw ioe;

	  // The temp file is deleted only when the insert returns normally; if it throws, the temp
	  // file stays on disk.
	  XmlInserter.insert( consoleConfigFile.getAbsolutePath(), tempFile.getAbsolutePath(), rootTag );
      tempFile.delete();
  }

  /**
   * The reader is always returned to the factory, even when the parse throws.
   */
  private void parseXMLFile( InputStream xmlIS ) throws SAXException, IOException
  {
	ReaderFactory rdrFactory = ReaderFactory.instance( );
	XMLReader rdr = null;

	try
	{
	   rdr = rdrFactory.getReader( );
	   // This object is the content handler, so every parse feeds the tables of this same
	   // instance.
	   rdr.setContentHandler( this );
	   InputSource is = new InputSource( xmlIS );
	   rdr.parse(is);
	}
	finally
	{
	  if ( rdr != null )
	    rdrFactory.returnReader( rdr );
	}
  }


  public void startDocument( ) { }
  public void endDocument( ) { }

  // Factory, service, display base and page handler entries belong only to the
  // webapp config; the other entries belong only to the console config.
  public void startElement(String uri, String name, String qName, Attributes atts)
  {
     if (qName.equals("linkFactory"))
     {
	   if (m_fileId == FILE_WEBAPP)
	   {
         handleLinkFactory( atts );
	   }
	   else
	   {
	     if ( s_log.isEnabledFor( Priority.ERROR ) )
	       s_log.error( TargetInstaller.getMessage( "INVALID_XML_ENTRY", "linkFactory" ) );
	   }
	 }
	 else if (qName.equals("simpleLinkFactory"))
	 {
	   if (m_fileId == FILE_WEBAPP)
	   {
         handleSimpleLinkFactory( atts );
	   }
	   else
	   {
	     if ( s_log.isEnabledFor( Priority.ERROR ) )
	       s_log.error( TargetInstaller.getMessage( "INVALID_XML_ENTRY", "simpleLinkFactory" ) );
	   }
	 }
	 else if (qName.equals("service"))
	 {
	   if (m_fileId == FILE_WEBAPP)
	   {
         handleService( atts );
	   }
	   else
	   {
	     if ( s_log.isEnabledFor( Priority.ERROR ) )
	       s_log.error( TargetInstaller.getMessage( "INVALID_XML_ENTRY", "service" ) );
	   }
	 }
	 else if ( qName.equals( "targetDisplayBase" ) )
     {
       if (m_fileId == FILE_WEBAPP)
	   {
         handleTargetDisplayBase( atts );
	   }
	   else
	   {
	     if ( s_log.isEnabledFor( Priority.ERROR ) )
	       s_log.error( TargetInstaller.getMessage( "INVALID_XML_ENTRY", "targetDisplayBase" ) );
	   }
     }
     else if (qName.equals("imageFactory"))
     {
	   if (m_fileId == FILE_WEBAPP)
	   {
         handleImageFactory( atts );
	   }
	   else
	   {
	     if ( s_log.isEnabledFor( Priority.ERROR ) )
	       s_log.error( TargetInstaller.getMessage( "INVALID_XML_ENTRY", "imageFactory" ) );
	   }
	 }
     else if ( qName.equals( "pageHandler" ) )
     {
	   if (m_fileId == FILE_WEBAPP)
	   {
         handlePageHandler( atts );
	   }
	   else
	   {
	     if ( s_log.isEnabledFor( Priority.ERROR ) )
	       s_log.error( TargetInstaller.getMessage( "INVALID_XML_ENTRY", "pageHandler" ) );
	   }
     }
	 else if (qName.equals("integration"))
     {
	   if (m_fileId != FILE_WEBAPP)
	   {
         handleIntegration( atts );
	   }
	   else
	   {
	     if ( s_log.isEnabledFor( Priority.ERROR ) )
	       s_log.error( TargetInstaller.getMessage( "INVALID_XML_ENTRY", "integration" ) );
	   }
	 }
	 else if (qName.equals("targetHomePageURL"))
     {
	   if (m_fileId != FILE_WEBAPP)
	   {
         handleTargetHomePageURL( atts );
	   }
	   else
	   {
	     if ( s_log.isEnabledFor( Priority.ERROR ) )
	       s_log.error( TargetInstaller.getMessage( "INVALID_XML_ENTRY", "targetHomePageURL" ) );
	   }
	 }
	 else if (qName.equals("targetHomePageTab"))
     {
	   if (m_fileId != FILE_WEBAPP)
	   {
         handleTargetHomePageTab( atts );
	   }
	   else
	   {
	     if ( s_log.isEnabledFor( Priority.ERROR ) )
	       s_log.error( TargetInstaller.getMessage( "INVALID_XML_ENTRY", "targetHomePageTab" ) );
	   }
	 }
	 else if (qName.equals("relatedLink"))
     {
	   if (m_fileId != FILE_WEBAPP)
	   {
         handleRelatedLink( atts );
	   }
	   else
	   {
	     if ( s_log.isEnabledFor( Priority.ERROR ) )
	       s_log.error( TargetInstaller.getMessage( "INVALID_XML_ENTRY", "relatedLink" ) );
	   }
	 }
  }

  public void endElement( String uri, String name, String qName )
  {
  }

  public void characters(char[] ch, int start, int length)
    throws SAXException
  {
  }

  /**
   * Attribute fragments: MIDEQ opens a quoted value, ENDQT closes it and adds a space, ENDBT
   * closes an empty element.
   */
  private static final String MIDEQ = " = \"";
  private static final String ENDQT = "\" ";
  private static final String ENDBT = "/>";

  /**
   * Keyed by name alone, so a later integration with the same name replaces the earlier one.
   */
  private void handleIntegration(Attributes atts)
  {
    if (m_integrations==null) m_integrations = new HashMap();
  	String nameAtt = atts.getValue("name");
  	String classAtt = atts.getValue("class");
  	String key = nameAtt;
    if (m_addMode)
    {
      StringBuffer valBuf = new StringBuffer(128);
      valBuf.append('<').append("integration").append(' ');
      // Attribute values are copied verbatim with no escaping; a missing attribute is written as
      // the text null.
      valBuf.append("name").append(MIDEQ).append(nameAtt).append(ENDQT);
      valBuf.append("class").append(MIDEQ).append(classAtt).append(ENDQT);
      valBuf.append(ENDBT).append(NEWL);
      m_integrations.put(key, valBuf.toString());
    }
    else
    {
       m_integrations.remove(key);
    }
  }

  private void handleTargetHomePageURL(Attributes atts)
  {
    if (m_tgtHomepageUrls==null) m_tgtHomepageUrls = new HashMap();
  	String tgtTypeAtt = atts.getValue("targetType");
  	String urlAtt = atts.getValue("url");
  	String encCharAtt = atts.getValue("encodeChar");
  	// Keyed by url alone; targetType is not part of the key.
  	String key = urlAtt;
    if (m_addMode)
    {
      StringBuffer valBuf = new StringBuffer(128);
      valBuf.append('<').append("targetHomePageURL").append(' ');
      valBuf.append("targetType").append(MIDEQ).append(tgtTypeAtt).append(ENDQT);
      valBuf.append("url").append(MIDEQ).append(urlAtt).append(ENDQT);
      if (encCharAtt != null)
        valBuf.append("encodeChar").append(MIDEQ).append(encCharAtt).append(ENDQT);
      valBuf.append(ENDBT).append(NEWL);
      m_tgtHomepageUrls.put(key, valBuf.toString());
    }
    else
    {
       m_tgtHomepageUrls.remove(key);
    }
  }

  private void handleRelatedLink(Attributes atts)
  {
    if (m_relatedLinks==null) m_relatedLinks = new HashMap();
  	String pageTypeAtt = atts.getValue("pageType");
  	String textAtt = atts.getValue("text");
  	String urlAtt = atts.getValue("url");
  	String newWinAtt = atts.getValue("newWindow");
  	String encCharAtt = atts.getValue("encodeChar");
  	// The key is pageType and text joined with no separator, so "ab"+"c" and "a"+"bc" collide. A
  	// missing attribute joins as "null".
  	String key = pageTypeAtt+textAtt;
    if (m_addMode)
    {
      StringBuffer valBuf = new StringBuffer(128);
      valBuf.append('<').append("relatedLink").append(' ');
      valBuf.append("pageType").append(MIDEQ).append(pageTypeAtt).append(ENDQT);
      valBuf.append("text").append(MIDEQ).append(textAtt).append(ENDQT);
      valBuf.append("url").append(MIDEQ).append(urlAtt).append(ENDQT);
      if (newWinAtt != null)
        valBuf.append("newWindow").append(MIDEQ).append(newWinAtt).append(ENDQT);
      if (encCharAtt != null)
        valBuf.append("encodeChar").append(MIDEQ).append(encCharAtt).append(ENDQT);
      valBuf.append(ENDBT).append(NEWL);
      m_relatedLinks.put(key, valBuf.toString());
    }
    else
    {
       m_relatedLinks.remove(key);
    }
  }

  private void handleTargetHomePageTab(Attributes atts)
  {
    if (m_tgtHomepageTabs==null) m_tgtHomepageTabs = new HashMap();
  	String tgtTypeAtt = atts.getValue("targetType");
  	String textAtt = atts.getValue("text");
  	String urlAtt = atts.getValue("url");
  	String encCharAtt = atts.getValue("encodeChar");
  	// The key is targetType and text joined with no separator; url is not part of it.
  	String key = tgtTypeAtt+textAtt;
    if (m_addMode)
    {
      StringBuffer valBuf = new StringBuffer(128);
      valBuf.append('<').append("targetHomePageTab").append(' ');
      valBuf.append("targetType").append(MIDEQ).append(tgtTypeAtt).append(ENDQT);
      valBuf.append("text").append(MIDEQ).append(textAtt).append(ENDQT);
      valBuf.append("url").append(MIDEQ).append(urlAtt).append(ENDQT);
      if (encCharAtt != null)
        valBuf.append("encodeChar").append(MIDEQ).append(encCharAtt).append(ENDQT);

      valBuf.append(ENDBT).append(NEWL);
      m_tgtHomepageTabs.put(key, valBuf.toString());
    }
    else
    {
       m_tgtHomepageTabs.remove(key);
    }
  }

  private void handleLinkFactory (Attributes atts)
  {
    if (m_linkFctrs==null) m_linkFctrs = new HashMap();
    String classAtt = atts.getValue("class");
    String parentNameAtt = atts.getValue("parentName");

    // build Key
    String key = classAtt+parentNameAtt;

    if (m_addMode)
    {
      // build Value

      String value = "<linkFactory " + "class" + MIDEQ + classAtt +ENDQT +
      	 "parentName" + MIDEQ + parentNameAtt + "\"" + ENDBT + NEWL;
      m_linkFctrs.put(key, value);
    }
    else
    {
       m_linkFctrs.remove(key);
    }
  }

  private void handleSimpleLinkFactory (Attributes atts)
  {
    if (m_simpleLinkFctrs==null) m_simpleLinkFctrs = new HashMap();
	String nameAtt = atts.getValue("name");
	String labelAtt = atts.getValue("label");
    
    // build Key
    String key = nameAtt+labelAtt;

    if (m_addMode)
    {
      // build Value
  	  String destAtt = atts.getValue("destination");
  	  String parentNameAtt = atts.getValue("parentName");
      String value = "<simpleLinkFactory " + "name" + MIDEQ + nameAtt +ENDQT +
      	"label" + MIDEQ + labelAtt + ENDQT;
      if (destAtt != null)
          value = value + "destination" + MIDEQ + destAtt + ENDQT;
      // parentName is written last, so it ends with a bare quote and no trailing space before
      // ENDBT.
      if (parentNameAtt != null)
          value = value + "parentName" + MIDEQ + parentNameAtt + "\"";
      value = value + ENDBT + NEWL; 	
      m_simpleLinkFctrs.put(key, value);
    }
    else
    {
       m_simpleLinkFctrs.remove(key);
    }
  }

  private void handleImageFactory (Attributes atts)
  {
    if (m_imageFctrs==null) m_imageFctrs = new HashMap();
    String classAtt = atts.getValue("class");
    String nameAtt = atts.getValue("name");
    // build Key
    String key = classAtt+nameAtt;

    if (m_addMode)
    {
      // build Value
  	  String staticAtt = atts.getValue("static");
  	  String methodAtt = atts.getValue("method");
  	  
      String value = "<imageFactory " + "class" + MIDEQ + classAtt +ENDQT +
      	 "name" + MIDEQ + nameAtt + ENDQT;
      if (staticAtt != null)
          value = value + "static" + MIDEQ + staticAtt + ENDQT;
      if (methodAtt != null)
          value = value + "method" + MIDEQ + methodAtt + "\"";
      value = value + ENDBT + NEWL;       
      m_imageFctrs.put(key, value);
    }
    else
    {
       m_imageFctrs.remove(key);
    }
  }

  private void handleService (Attributes atts)
  {
    if (m_services==null) m_services = new HashMap();
    String classAtt = atts.getValue("class");
    String nameAtt = atts.getValue("name");
    // build Key
    String key = classAtt+nameAtt;

    if (m_addMode)
    {
      // build Value
      String value = "<service " + "class" + MIDEQ + classAtt +ENDQT +
      	 "name" + MIDEQ + nameAtt + "\"" + ENDBT + NEWL;
      m_services.put(key, value);
    }
    else
    {
       m_services.remove(key);
    }
  }

  private void handleTargetDisplayBase (Attributes atts)
  {
    if (m_targetDisplayBases==null) m_targetDisplayBases = new HashMap();
    String typeAtt = atts.getValue("type");
    // build Key
    String key = typeAtt;

    if (m_addMode)
    {
      // build Value
      String defaultEventAtt = atts.getValue("defaultEvent");
      String pageNameAtt = atts.getValue("pageName");
      String value = "<targetDisplayBase " + "type" + MIDEQ + typeAtt + ENDQT;
      // pageName goes before defaultEvent because only the last attribute drops the trailing
      // space.
      if (pageNameAtt != null)
          value = value + "pageName" + MIDEQ + pageNameAtt + ENDQT;
      if (defaultEventAtt != null)
          value = value + "defaultEvent" + MIDEQ + defaultEventAtt + "\"";
      value = value + ENDBT + NEWL;
      m_targetDisplayBases.put(key, value);
    }
    else
    {
       m_targetDisplayBases.remove(key);
    }
  }

  private void handlePageHandler (Attributes atts)
  {
    if (m_pageHndlrs==null) m_pageHndlrs = new HashMap();
    String classAtt = atts.getValue("class");
    String pathAtt = atts.getValue("path");
    // build Key
    String key = classAtt+pathAtt;

    if (m_addMode)
    {
      // build Value
      String value = "<pageHandler " + "class" + MIDEQ + classAtt +ENDQT +
      	 "path" + MIDEQ + pathAtt + "\"" + ENDBT + NEWL;
      m_pageHndlrs.put(key, value);
    }
    else
    {
       m_pageHndlrs.remove(key);
    }
  }
  /**
   * A null table writes nothing. Values are written as they are, each already ending in a line
   * separator.
   */
  private static void writeTable(Map table, Writer wr) throws IOException
  {
    if (table == null )
      return;

    Iterator iter = table.values().iterator();

    while (iter.hasNext())
    {
     String entry = (String) iter.next();
     if (entry != null) wr.write(entry);
    }
  }
}
