/*
 * Builds a DBFreeSpacer from SAX events that describe the space needed by tablespaces, rollback
 * segments and redo log files. TempTablespace, RollbackSegment and RedologFile each register their
 * entry as soon as their start tag is read, using only that tag's attributes. Default tablespace
 * data works differently: it builds up in fields across the AdditionalSize, AdditionalAlloc,
 * TotalSize, Datafile and DefaultTablespace start tags. It becomes one spacer at the
 * DefaultTablespace end tag, after which the fields return to their defaults.
 */
package oracle.sysman.assistants.dbma.backend.mep;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.storage.Autoextend;
import oracle.sysman.assistants.dbma.backend.storage.DBFreeSpacer;
import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FreeSpaceHandler extends BaseElementHandler
{
  /**
   * Every entry from every handled element is added to this one object, created in the
   * constructor.
   */
  private DBFreeSpacer                       m_freeSpacer;

  private DBFreeSpacer.TablespaceFreeSpacer  m_currTableSpacer;

  private String                             m_currentVersion;

  /**
   * Delegate for an Autoextend element; here it only receives that element's start event, and it
   * is read back and cleared at the end tag.
   */
  private BaseElementHandler                 m_handler;

  private Autoextend                         m_autoextend;

  private StringBuffer                       elemValue   = new StringBuffer();

  private String                             m_tbsName   = null;

  private String                             m_datafile  = null;

  /**
   * Pending default tablespace values: a unit stays 1 and a size stays 0 when its attribute is
   * absent, and endElement restores these defaults after each DefaultTablespace.
   */
  private short                              m_additionalSizeUnit = 1;

  private short                              m_additionalAllocnUnit = 1;
  
  private short                              m_totalTbsSizeUnit = 1;

  private long                               m_additionalSize = 0;

  private long                               m_additionalAllocn = 0;

  private long                               m_totalTbsSize = 0;

  public FreeSpaceHandler()
  {
    m_freeSpacer = new DBFreeSpacer();
  }

  public void startElement(String name, Attributes atts) throws SAXException
  {
    if (name.equalsIgnoreCase("Autoextend"))
    {
      m_handler = new AutoextendHandler();
      m_handler.startElement(name, atts);
    }
    else if (name.equalsIgnoreCase("AdditionalSize"))
    {
      for (int i = 0; i < atts.getLength(); i++)
      {
        if ("size".equalsIgnoreCase(atts.getQName(i)))
        {
          // Long.valueOf throws NumberFormatException for a non-numeric size, and that exception
          // leaves startElement unhandled.
          m_additionalSize = (Long.valueOf(atts.getValue(i))).longValue();
        }
        else if ("unit".equalsIgnoreCase(atts.getQName(i)))
        {
          m_additionalSizeUnit = MEPTags.getInternalUnit(atts.getValue(i));
        }
      }
    }
    else if (name.equalsIgnoreCase("Datafile"))
    {
      for (int i = 0; i < atts.getLength(); i++)
      {
        if ("name".equalsIgnoreCase(atts.getQName(i)))
        {
          m_datafile = atts.getValue(i);
        }
      }
    }
    else if (name.equalsIgnoreCase("AdditionalAlloc"))
    {
      for (int i = 0; i < atts.getLength(); i++)
      {
        if ("size".equalsIgnoreCase(atts.getQName(i)))
        {
          m_additionalAllocn = (Long.valueOf(atts.getValue(i))).longValue();
        }
        else if ("unit".equalsIgnoreCase(atts.getQName(i)))
        {
          m_additionalAllocnUnit = MEPTags.getInternalUnit(atts.getValue(i));
        }
      }
    }
    else if (name.equalsIgnoreCase("TotalSize"))
    {
      for (int i = 0; i < atts.getLength(); i++)
      {
        if ("size".equalsIgnoreCase(atts.getQName(i)))
        {
          m_totalTbsSize = (Long.valueOf(atts.getValue(i))).longValue();
        }
        else if ("unit".equalsIgnoreCase(atts.getQName(i)))
        {
          m_totalTbsSizeUnit = MEPTags.getInternalUnit(atts.getValue(i));
        }
      }    	
    }
    else if (name.equalsIgnoreCase("DefaultTablespace"))
    {

      for (int i = 0; i < atts.getLength(); i++)
      {
        if ("value".equalsIgnoreCase(atts.getQName(i)))
        {          
          // Only the name is stored here; the spacer waits for the end tag so the sizes and data
          // file name from the other elements can be combined with it.
          m_tbsName = atts.getValue(i);
        }
      }
     
    }
    else if (name.equalsIgnoreCase("TempTablespace"))
    {
      long size = 0;

      short unit = 1;

      String user = null;

      for (int i = 0; i < atts.getLength(); i++)
      {

        if ("user".equalsIgnoreCase(atts.getQName(i)))
        {
          user = atts.getValue(i);
        }
        else if ("size".equalsIgnoreCase(atts.getQName(i)))
        {
          size = (Long.valueOf(atts.getValue(i))).longValue();
        }
        else if ("unit".equalsIgnoreCase(atts.getQName(i)))
        {
          unit = MEPTags.getInternalUnit(atts.getValue(i));
        }
      }
      // Temporary tablespaces get type flag 1 and are registered at once, with size and unit
      // passed as given rather than rounded to megabytes.
      m_currTableSpacer = new DBFreeSpacer.TablespaceFreeSpacer((short) 1, user, size, unit);
      m_freeSpacer.addTablespaceSpacer(m_currTableSpacer);
    }
    else if (name.equalsIgnoreCase("RollbackSegment"))
    {
      String rollbackSegName = null;

      long size = 0;

      short unit = 1;

      for (int i = 0; i < atts.getLength(); i++)
      {

        if ("name".equalsIgnoreCase(atts.getQName(i)))
        {
          rollbackSegName = atts.getValue(i);
        }
        else if ("size".equalsIgnoreCase(atts.getQName(i)))
        {
          size = (Long.valueOf(atts.getValue(i))).longValue();
        }
        else if ("unit".equalsIgnoreCase(atts.getQName(i)))
        {
          unit = MEPTags.getInternalUnit(atts.getValue(i));
        }
      }
      // Missing name, size or unit attributes arrive as null, 0 and 1.
      m_freeSpacer.addRollbackSegsFreeSpacer(rollbackSegName, size, unit);
    }
    else if (name.equalsIgnoreCase("RedologFile"))
    {
      String redologFileName = null;

      long size = 0;

      short unit = 1;

      int groupNumber = 0;

      for (int i = 0; i < atts.getLength(); i++)
      {

        if ("name".equalsIgnoreCase(atts.getQName(i)))
        {
          redologFileName = atts.getValue(i);
        }
        else if ("group".equalsIgnoreCase(atts.getQName(i)))
        {
          groupNumber = (Integer.valueOf(atts.getValue(i))).intValue();
        }
        else if ("size".equalsIgnoreCase(atts.getQName(i)))
        {
          size = (Long.valueOf(atts.getValue(i))).longValue();
        }
        else if ("unit".equalsIgnoreCase(atts.getQName(i)))
        {
          unit = MEPTags.getInternalUnit(atts.getValue(i));
        }
      }
      // The size is scaled by MEPTags.applyUnit from its unit before it is registered, whereas the
      // rollback segment size goes in raw.
      size = MEPTags.applyUnit(size, unit);
      m_freeSpacer.addRedologFiles(redologFileName, groupNumber, size, unit);

    }
    // Clears the text buffer at every start tag, so elemValue only holds text read since the
    // latest element opened.
    elemValue.setLength(0);

  }

  public void endElement(String name) throws SAXException
  {

    if (name.equalsIgnoreCase("Autoextend"))
    {
      // The cast relies on startElement having installed an AutoextendHandler for this element.
      m_autoextend = ((AutoextendHandler) m_handler).getAutoextend();
      m_handler = null;
    }
    else if (name.equalsIgnoreCase("DefaultTablespace"))
    {
    	// The spacer takes the additional allocation and the total size in megabytes: both are
    	// converted from their units, rounded up to whole megabytes.
    	long mb = MEPTags.applyUnit(1, MEPTags.UNIT_MB);
    	// Ceiling division: for a converted value v, (v + mb - 1) / mb rounds any remainder up, so
    	// v = mb gives 1, v = mb + 1 gives 2 and v = 0 stays 0. m_additionalSize is not converted
    	// and goes in with its own unit.
    	m_additionalAllocn = (MEPTags.applyUnit(m_additionalAllocn, m_additionalAllocnUnit) + mb - 1) / mb;
    	m_totalTbsSize = (MEPTags.applyUnit(m_totalTbsSize, m_totalTbsSizeUnit) + mb - 1) / mb;
    	Trace.out("total size needed for tablespace :=" + m_totalTbsSize);
      // Type flag 0 here, against 1 for TempTablespace entries.
      m_currTableSpacer = new DBFreeSpacer.TablespaceFreeSpacer((short) 0, m_tbsName, m_datafile, m_additionalSize,
          m_additionalSizeUnit, m_additionalAllocn, m_totalTbsSize);
      m_freeSpacer.addTablespaceSpacer(m_currTableSpacer);
      // Resetting every pending field keeps one DefaultTablespace's values out of the next; a
      // later tablespace without a Datafile element gets null, not the previous file name.
      m_currTableSpacer = null;
      m_datafile = null;
      m_tbsName = null;
      m_autoextend = null;
      m_additionalSizeUnit = 1;
      m_additionalAllocnUnit = 1;
      m_totalTbsSizeUnit = 1;
      m_additionalSize = 0;
      m_additionalAllocn = 0;
      m_totalTbsSize = 0;
    }
    else if (name.equalsIgnoreCase("TempTablespace"))
    {
      // The temporary spacer was already added at its start tag, so this only drops the reference.
      m_currTableSpacer = null;
    }
    else if (name.equalsIgnoreCase("Version"))
    {
      m_currentVersion = null;
    }
  }

  public void characters(char[] cbuf, int start, int len)
  {
    elemValue.append(new String(cbuf, start, len));
  }

  /**
   * Returns the accumulator itself, so entries added by further parsing appear in it.
   */
  public DBFreeSpacer getDBFreeSpacer()
  {
    return m_freeSpacer;
  }
}
