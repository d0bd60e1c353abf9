/*
 * Loads an upgrade description file. load first rewrites the file so that only the lines from the
 * <RDBMSUP start line through the </RDBMSUP> line remain, then parses it with SAX. The parser's
 * events go to a MepParseManager, with eight section handlers created in load and registered with
 * it under element names. The getters then turn each handler's collected Vectors into typed arrays
 * or plain values. Before load runs every handler field is null, so those getters return null or
 * false, while getVersion needs the parse manager that load sets.
 */
package oracle.sysman.assistants.dbma.backend.mep;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.MigParameter;
import oracle.sysman.assistants.dbma.backend.MigSystemResource;
import oracle.sysman.assistants.dbma.backend.RenameParameter;
import oracle.sysman.assistants.dbma.backend.UpdateParameter;
import oracle.sysman.assistants.dbma.backend.component.Component;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;
import oracle.xml.parser.v2.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class MEPLoader
{
  /**
   * Path of the input; load overwrites this file with its stripped content before parsing.
   */
  private String               m_mepFile;

  private InitParamsHandler    m_initHandler;

  private SettingsHandler      m_settingsHandler;

  private SystemResourceHandler m_sysResourceHandler;

  private ComponentsHandler    m_componentsHandler;

  private MepParseManager      m_parseMngr;

  private UpgradeTimeHandler   m_upgradeTimeHandler;

  private WarningsHandler      m_warningsHandler;
  
  private SysauxTbsHandler     m_sysauxTbsHandler;

  private PostUpgradeHandler   m_postUpgradeHandler;

  public MEPLoader(String file)
  {
    m_mepFile = file;
  }

  public void load() throws IOException, SAXException
  {

    // Each call makes a new parser and new handlers, so calling load again discards the previous
    // run's results.
    SAXParser parser = new SAXParser();

    // keep external entities out of the parsed file
    try
    {
      // An unrecognized or unsupported feature is reported as a SAXException subclass; the catch
      // below only traces it, and parsing then goes on with the parser's own settings.
      parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
      parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    }
    catch (SAXException e)
    {
      Trace.out("Parser does not support disabling external entities");
    }

    m_parseMngr = new MepParseManager();
    m_initHandler = new InitParamsHandler();
    m_settingsHandler = new SettingsHandler();
    m_sysResourceHandler = new SystemResourceHandler();
    m_componentsHandler = new ComponentsHandler();
    m_upgradeTimeHandler = new UpgradeTimeHandler();
    m_warningsHandler = new WarningsHandler();
    m_postUpgradeHandler = new PostUpgradeHandler(this);
    m_sysauxTbsHandler = new SysauxTbsHandler();
    
    // Each handler is registered under a section element name for the manager to route on.
    m_parseMngr.setElementHandler("InitParams", m_initHandler);
    m_parseMngr.setElementHandler("Settings", m_settingsHandler);
    m_parseMngr.setElementHandler("SystemResource", m_sysResourceHandler);
    m_parseMngr.setElementHandler("Components", m_componentsHandler);
    m_parseMngr.setElementHandler("Upgradetime", m_upgradeTimeHandler);
    m_parseMngr.setElementHandler("Warnings", m_warningsHandler);
    m_parseMngr.setElementHandler("PostUpgrade", m_postUpgradeHandler);
    m_parseMngr.setElementHandler("SYSAUXtbs", m_sysauxTbsHandler);
    
    parser.setContentHandler(m_parseMngr);

    FileInputStream in = new FileInputStream(m_mepFile);
    // if run on the svrmgrl then there might have been
    // some script starts or some comments outputted also
    // so lets strip that
    // <RDBMSUP at start will be the marker
    Trace.out("Utility executed on svrmgrl, needs stripping of invalid xml lines");
    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
    String lineRead = null;
    String tempFile = m_mepFile + ".tmp";
    // b_skip starts true, so everything before the first line beginning with <RDBMSUP is dropped.
    boolean b_skip = true;
    OutputStream out = new FileOutputStream(tempFile, false);
    PrintWriter writer = new PrintWriter(out);
    while ((lineRead = reader.readLine()) != null)
    {
      // Markers must start at the first column, so a tag preceded by spaces is not seen. For
      // example, the lines 'SQL> @run', '<RDBMSUP>', '<Components/>', '</RDBMSUP>', 'SQL> exit'
      // keep only the middle three; copying resumes only at another <RDBMSUP line.
      if (lineRead.startsWith("<RDBMSUP") || b_skip == false)
      {
        b_skip = false;
        writer.println(lineRead);
        // have to write the final line also as it
        // contains the endtag
        if (lineRead.startsWith("</RDBMSUP>"))
        {
          // turn on skipping
          b_skip = true;
        }
      }
    }
    // Flushing and closing before the move makes the temp file hold every kept line when it
    // replaces the original.
    writer.flush();
    writer.close();
    in.close();
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    // The stripped copy replaces the original, so the file on disk has changed even if parsing
    // then fails.
    osUtils.moveAFile(tempFile, m_mepFile);

    in = new FileInputStream(m_mepFile);

    parser.parse(in);

    Trace.out("Parsing done");

  }

  public Component[] getComponents()
  {
    if (m_componentsHandler != null)
    {
      // A new array is built on each call, holding the Vector's entries in order.
      Vector comps = m_componentsHandler.getComponents();
      Component[] retComps = new Component[comps.size()];
      for (int i = 0; i < retComps.length; i++)
      {
        retComps[i] = (Component) comps.elementAt(i);
      }
      return retComps;
    }
    return null;
  }

  public StepID[] getAllComponentIds()
  {
    if (m_componentsHandler != null)
    {
      Vector compIDNames = m_componentsHandler.getAllComponentIDs();
      StepID[] retCompIDs = new StepID[compIDNames.size()];
      // copyInto raises ArrayStoreException if any element is not a StepID.
      compIDNames.copyInto(retCompIDs);

      return retCompIDs;
    }
    return null;
  }

  public String[] getAllCompIds()
  {
    if (m_componentsHandler != null)
    {
      Vector compIDs = m_componentsHandler.getAllCompIds();
      String[] retCompIDs = new String[compIDs.size()];
      compIDs.copyInto(retCompIDs);

      return retCompIDs;
    }
    return null;
  }

  public String[] getAllComponentScripts()
  {
    if (m_componentsHandler != null)
    {

      Vector compScripts = m_componentsHandler.getAllComponentScripts();
      String[] retCompScripts = new String[compScripts.size()];
      compScripts.copyInto(retCompScripts);
      return retCompScripts;
    }
    return null;
  }

  public UpdateParameter[] getUpdateParameters()
  {
    if (m_initHandler != null)
    {
      Vector updates = m_initHandler.getUpdateParams();
      UpdateParameter[] retUpdates = new UpdateParameter[updates.size()];
      for (int i = 0; i < retUpdates.length; i++)
      {
        retUpdates[i] = (UpdateParameter) updates.elementAt(i);
      }
      return retUpdates;
    }
    return null;
  }

  public MigParameter[] getMigParameters()
  {
    if (m_initHandler != null)
    {
      Vector migParams = m_initHandler.getMigParams();
      MigParameter[] retMigParams = new MigParameter[migParams.size()];
      for (int i = 0; i < retMigParams.length; i++)
      {
        retMigParams[i] = (MigParameter) migParams.elementAt(i);
      }
      return retMigParams;
    }
    return null;
  }

  public RenameParameter[] getRenameParameters()
  {
    if (m_initHandler != null)
    {
      Vector renames = m_initHandler.getRenameParams();
      RenameParameter[] retRenames = new RenameParameter[renames.size()];
      for (int i = 0; i < retRenames.length; i++)
      {
        retRenames[i] = (RenameParameter) renames.elementAt(i);
      }
      return retRenames;
    }
    return null;
  }

  public String[] getRemoveParameters()
  {
    if (m_initHandler != null)
    {
      Vector removes = m_initHandler.getRemoveParams();
      String[] retRemoves = new String[removes.size()];
      for (int i = 0; i < retRemoves.length; i++)
      {
        retRemoves[i] = (String) removes.elementAt(i);
      }
      return retRemoves;
    }
    return null;
  }

  public String[] getNonHandledParameters()
  {
    if (m_initHandler != null)
    {
      Vector nonHandleds = m_initHandler.getNonHandledParams();
      String[] retNonHandleds = new String[nonHandleds.size()];
      for (int i = 0; i < retNonHandleds.length; i++)
      {
        retNonHandleds[i] = (String) nonHandleds.elementAt(i);
      }
      return retNonHandleds;
    }
    return null;
  }

  /**
   * Returns false both when the setting is false and when load has not run.
   */
  public boolean getArchiveLogMode()
  {
    if (m_settingsHandler != null)
    {
      return m_settingsHandler.getArchiveLogMode();
    }
    return false;
  }

  public boolean canLockUsers()
  {
    if (m_settingsHandler != null)
    {
      return m_settingsHandler.canLockUsers();
    }
    return false;
  }

  public MigSystemResource getMigSystemResource()
  {
    if (m_sysResourceHandler != null)
    {
      return m_sysResourceHandler.getMigSystemResource();
    }
    return null;
  }

  /**
   * Unlike the other getters this has no null guard, so it must be called after load.
   */
  public String getVersion()
  {
    return m_parseMngr.getVersion();
  }

  public String[] getUpgradeTime()
  {
    if (m_upgradeTimeHandler != null)
    {
      return m_upgradeTimeHandler.getUpgradeTime();
    }
    return null;
  }

  public String[] getWarnings()
  {
    if (m_warningsHandler != null)
    {
      return m_warningsHandler.getWarnings();
    }
    return null;
  }

  public String[] getPostUpgradeScripts()
  {
    if (m_postUpgradeHandler != null)
    {
      return m_postUpgradeHandler.getPostUpgradeScripts();
    }
    return null;
  }
  
  public boolean isSysauxPresent() 
  {
	  if(m_sysauxTbsHandler != null)
		  return m_sysauxTbsHandler.isSysauxPresent();
	  return false;	  
  }

  /**
   * Collects post-upgrade scripts: each Script tag's name attribute is passed through
   * ComponentsHandler.getConvertedFile and kept in document order, and a Script without a name
   * adds nothing.
   */
  static class PostUpgradeHandler extends BaseElementHandler
  {
    private StringBuffer elemValue;

    private Vector       m_scripts;

    public PostUpgradeHandler(MEPLoader outer)
    {
      elemValue = new StringBuffer();
      m_scripts = new Vector(5);
    }

    public void startElement(String name, Attributes atts)
    {
      if (name.equalsIgnoreCase("Script"))
      {
        for (int i = 0; i < atts.getLength(); i++)
        {
          if ("name".equalsIgnoreCase(atts.getQName(i)))
          {
            m_scripts.addElement(ComponentsHandler.getConvertedFile(atts.getValue(i)));
          }
        }
      }
      elemValue.setLength(0);
    }

    public void endElement(String name)
    {
    }

    public void characters(char[] cbuf, int start, int len)
    {
      elemValue.append(new String(cbuf, start, len));
    }

    /**
     * Builds a new array on each call, so callers can change it without touching m_scripts.
     */
    public String[] getPostUpgradeScripts()
    {
      String[] scripts = new String[m_scripts.size()];
      m_scripts.copyInto(scripts);
      return scripts;
    }

  } // end of static class

}
