/*
 * Reads the system resource part of the upgrade information file. FreeSpace and ChangeDatafile
 * subtrees go to new child handlers, while rollback segment names are collected here.
 * getMigSystemResource then combines what was read into one MigSystemResource. While a child
 * handler is open, every event goes to it until an end tag matching the child's opening name.
 */
package oracle.sysman.assistants.dbma.backend.mep;

import java.util.Vector;

import oracle.sysman.assistants.dbma.backend.MigSystemResource;
import oracle.sysman.assistants.dbma.backend.storage.Datafile;
import oracle.sysman.assistants.dbma.backend.storage.RollbackSegment;
import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads the SystemResource section: the free space the upgrade needs (FreeSpace, read by
 * FreeSpaceHandler), the change of the SYSTEM datafile (ChangeDatafile, by ChangeDatafileHandler)
 * and the rollback segments to take offline (each RollbackSegment name of RollbackSegments).
 */
public class SystemResourceHandler extends BaseElementHandler
{
  private FreeSpaceHandler m_freeSpaceHandler;
  private ChangeDatafileHandler m_changeDatafileHandler;
  /**
   * The child handler open now, or null; m_currentSection holds the tag that closes it.
   */
  private BaseElementHandler m_current;
  private String m_currentSection;
  private Vector m_rollbackSegments = new Vector();
  private boolean m_bRevertRollback = false;
  private boolean m_bInRollbackSegments = false;

  public void startElement(String name, Attributes atts) throws SAXException
  {
    if (m_current != null)
    {
      m_current.startElement(name, atts);
      return;
    }
    if (name.equalsIgnoreCase("FreeSpace"))
    {
      // A new handler is made for each FreeSpace element, so a later one replaces what an earlier
      // one read.
      m_current = m_freeSpaceHandler = new FreeSpaceHandler();
      m_currentSection = name;
      m_current.startElement(name, atts);
    }
    else if (name.equalsIgnoreCase("ChangeDatafile"))
    {
      m_current = m_changeDatafileHandler = new ChangeDatafileHandler();
      m_currentSection = name;
      m_current.startElement(name, atts);
    }
    else if (name.equalsIgnoreCase("RollbackSegments"))
    {
      // From here, each RollbackSegment with a name attribute adds its name, in file order, until
      // the RollbackSegments end tag; only the text true, in any case, sets revert.
      m_bInRollbackSegments = true;
      m_bRevertRollback = "true".equalsIgnoreCase(atts.getValue("revert"));
    }
    else if (m_bInRollbackSegments && name.equalsIgnoreCase("RollbackSegment") && atts.getValue("name") != null)
      m_rollbackSegments.addElement(atts.getValue("name"));
  }

  public void endElement(String name) throws SAXException
  {
    if (m_current != null)
    {
      m_current.endElement(name);
      if (name.equalsIgnoreCase(m_currentSection))
        m_current = null;
    }
    else if (name.equalsIgnoreCase("RollbackSegments"))
      m_bInRollbackSegments = false;
  }

  public void characters(char[] ch, int start, int length) throws SAXException
  {
    if (m_current != null)
      m_current.characters(ch, start, length);
  }

  /**
   * The system resources the upgrade changes; a part the section does not hold is null.
   */
  public MigSystemResource getMigSystemResource()
  {
    Datafile datafile = (m_changeDatafileHandler != null) ? m_changeDatafileHandler.getDatafile() : null;
    RollbackSegment rbs = null;
    // With no names, the rollback part stays null rather than becoming an empty list: for
    // revert="true" with SYS1 and SYS2, it becomes a RollbackSegment of {SYS1, SYS2} with revert
    // on.
    if (!m_rollbackSegments.isEmpty())
    {
      String[] names = new String[m_rollbackSegments.size()];
      m_rollbackSegments.copyInto(names);
      rbs = new RollbackSegment(names, null, m_bRevertRollback);
    }
    return new MigSystemResource(datafile, rbs, (m_freeSpaceHandler != null) ? m_freeSpaceHandler.getDBFreeSpacer() : null);
  }
}
