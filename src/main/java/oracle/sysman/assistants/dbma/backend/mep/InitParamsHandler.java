/*
 * Collects the initialization parameter changes listed in Update, Rename, Remove, Migration and
 * NonHandled sections of a SAX stream. When one of those section tags opens, a matching
 * sub-handler is created, and every later start tag goes to it until the section closes. End tags
 * and character data are not forwarded. At the section's end tag, the Vector from the
 * sub-handler's getAttributes is appended to the matching list and the sub-handler is dropped. As
 * a result, repeated sections of one kind add up in document order.
 */
package oracle.sysman.assistants.dbma.backend.mep;

import java.util.Vector;

import oracle.sysman.assistants.dbma.backend.RenameParameter;
import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class InitParamsHandler extends BaseElementHandler
{

  private StringBuffer           elemValue           = new StringBuffer();

  /**
   * Each list keeps entries in document order across all sections of its kind; renames hold
   * RenameParameter objects, while removes and non-handled entries hold name strings.
   */
  private Vector                 m_updateParams      = new Vector();

  private Vector                 m_renameParams      = new Vector();

  private Vector                 m_removeParams      = new Vector();

  private Vector                 m_nonHandledParams  = new Vector();

  private Vector                 m_migParams         = new Vector();

  /**
   * Set only between a section's start and end tag.
   */
  private BaseElementHandler     m_currentHandler;

  public InitParamsHandler()
  {

  }

  public void startElement(String name, Attributes atts) throws SAXException
  {
    // Checked first, so a nested element named like a section is passed to the active sub-handler
    // instead of starting a new one.
    if (m_currentHandler != null)
    {
      m_currentHandler.startElement(name, atts);
    }
    else if (name.equalsIgnoreCase("Update"))
    {
      m_currentHandler = new UpdateParamHandler();
      m_currentHandler.startElement(name, atts);
    }
    else if (name.equalsIgnoreCase("Rename"))
    {
      m_currentHandler = new RenameParamHandler(this);
      m_currentHandler.startElement(name, atts);
    }
    else if (name.equalsIgnoreCase("Remove"))
    {
      m_currentHandler = new RemoveParamHandler(this);
      m_currentHandler.startElement(name, atts);
    }
    else if (name.equalsIgnoreCase("Migration"))
    {
      m_currentHandler = new MigParamHandler();
      m_currentHandler.startElement(name, atts);
    }
    else if (name.equalsIgnoreCase("NonHandled"))
    {
      m_currentHandler = new NonHandledParamHandler(this);
      m_currentHandler.startElement(name, atts);
    }

    elemValue.setLength(0);
  }

  public void endElement(String name)
  {
    elemValue.setLength(0);

    // Because of the null check, an Update, Rename or Remove end tag seen with no active
    // sub-handler is ignored.
    if (name.equalsIgnoreCase("Update") && m_currentHandler != null)
    {
      // Entries are appended one by one; for example, two Update sections holding 2 and 3
      // parameters leave 5 entries, with the first section's entries first.
      Vector updates = (Vector) m_currentHandler.getAttributes();
      for (int i = 0; i < updates.size(); i++)
      {
        m_updateParams.addElement(updates.elementAt(i));
      }
      m_currentHandler = null;
    }
    else if (name.equalsIgnoreCase("Rename") && m_currentHandler != null)
    {
      Vector renames = (Vector) m_currentHandler.getAttributes();
      for (int i = 0; i < renames.size(); i++)
      {
        m_renameParams.addElement(renames.elementAt(i));
      }
      m_currentHandler = null;
    }
    else if (name.equalsIgnoreCase("Remove") && m_currentHandler != null)
    {
      Vector removes = (Vector) m_currentHandler.getAttributes();
      for (int i = 0; i < removes.size(); i++)
      {
        m_removeParams.addElement(removes.elementAt(i));
      }
      m_currentHandler = null;
    }
    else if (name.equalsIgnoreCase("Migration"))
    {
      Vector migParam = (Vector) m_currentHandler.getAttributes();
      for (int i = 0; i < migParam.size(); i++)
      {
        m_migParams.addElement(migParam.elementAt(i));
      }
      m_currentHandler = null;
    }
    else if (name.equalsIgnoreCase("NonHandled"))
    {
      Vector nonHandled = (Vector) m_currentHandler.getAttributes();
      for (int i = 0; i < nonHandled.size(); i++)
      {
        m_nonHandledParams.addElement(nonHandled.elementAt(i));
      }
      m_currentHandler = null;
    }

  }

  public void characters(char[] cbuf, int start, int len)
  {
    elemValue.append(new String(cbuf, start, len));
  }

  /**
   * Returns the live Vector, so it reflects everything gathered so far.
   */
  public Vector getUpdateParams()
  {
    return m_updateParams;
  }

  public Vector getRenameParams()
  {
    return m_renameParams;
  }

  public Vector getRemoveParams()
  {
    return m_removeParams;
  }

  public Vector getMigParams()
  {
    return m_migParams;
  }

  public Vector getNonHandledParams()
  {
    return m_nonHandledParams;
  }

  /**
   * Turns each Parameter start tag into a RenameParameter; an absent oldName or newName is passed
   * as null.
   */
  static class RenameParamHandler extends BaseElementHandler
  {
    private StringBuffer elemValue;

    private Vector       m_renameParams;

    public RenameParamHandler(InitParamsHandler outer)
    {
      elemValue = new StringBuffer();
      m_renameParams = new Vector();
    }

    public void startElement(String name, Attributes atts)
    {
      if (name.equalsIgnoreCase("Parameter"))
      {
        String oldName = null;
        String newName = null;
        for (int i = 0; i < atts.getLength(); i++)
        {
          if ("oldName".equalsIgnoreCase(atts.getQName(i)))
          {
            oldName = atts.getValue(i);
          }
          else if ("newName".equalsIgnoreCase(atts.getQName(i)))
          {
            newName = atts.getValue(i);
          }
        }
        // One entry is added per Parameter tag, even when both names are missing.
        m_renameParams.addElement(new RenameParameter(oldName, newName));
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
     * The outer handler casts this result to Vector in endElement.
     */
    public Object getAttributes()
    {
      return m_renameParams;
    }
  }

  /**
   * Collects the name attribute of each Parameter tag; a tag without one adds a null entry.
   */
  static class RemoveParamHandler extends BaseElementHandler
  {
    private StringBuffer elemValue;

    private Vector       m_removeParams;

    public RemoveParamHandler(InitParamsHandler outer)
    {
      elemValue = new StringBuffer();
      m_removeParams = new Vector();
    }

    public void startElement(String name, Attributes atts)
    {
      if (name.equalsIgnoreCase("Parameter"))
      {

        String paramName = null;

        for (int i = 0; i < atts.getLength(); i++)
        {
          if ("name".equalsIgnoreCase(atts.getQName(i)))
          {
            paramName = atts.getValue(i);
          }
        }
        m_removeParams.addElement(paramName);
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

    public Object getAttributes()
    {
      return m_removeParams;
    }
  }

  /**
   * Uses the same collection rule as RemoveParamHandler and feeds the non-handled list.
   */
  static class NonHandledParamHandler extends BaseElementHandler
  {
    private StringBuffer elemValue;

    private Vector       m_nonHandledParams;

    public NonHandledParamHandler(InitParamsHandler outer)
    {
      elemValue = new StringBuffer();
      m_nonHandledParams = new Vector();
    }

    public void startElement(String name, Attributes atts)
    {
      if (name.equalsIgnoreCase("Parameter"))
      {

        String paramName = null;

        for (int i = 0; i < atts.getLength(); i++)
        {
          if ("name".equalsIgnoreCase(atts.getQName(i)))
          {
            paramName = atts.getValue(i);
          }
        }
        m_nonHandledParams.addElement(paramName);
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

    public Object getAttributes()
    {
      return m_nonHandledParams;
    }
  }
}
