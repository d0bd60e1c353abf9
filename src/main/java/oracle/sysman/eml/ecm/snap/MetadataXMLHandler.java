/*
 * Builds Metadata objects from METADATA XML elements as a SAX handler, either a single one using
 * context passed to the constructor or many under a METADATAS root. On METADATA, startElement
 * creates the Metadata and keeps a stack of open TABLE elements, whose UI, compare and history
 * flags are inherited from the enclosing table or from the metadata. COLUMN and the name and URL
 * elements switch on text collection, characters accumulates that text, and endElement hands it to
 * the current column, innermost table or metadata. In list mode each finished Metadata is stored
 * and the per-metadata state is reset, and recomputeIgnores runs on all of them when METADATAS
 * closes.
 */
package oracle.sysman.eml.ecm.snap;

import java.util.ArrayList;

import oracle.sysman.eml.ecm.track.XMLUtilities;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses metadata XML documents.
 */
public class MetadataXMLHandler extends DefaultHandler
{
  private static final Category s_log = Category.getInstance(SnapshotXMLHandler.class.getName());

  private Metadata m_metadata = null;
  private String m_tempText = null;
  private boolean m_collectText = false;
  private Locator m_locator = null;
  private String m_targetType = null;
  private String m_snapshotType = null;
  /**
   * A value of -1 means no kind is known yet; a METADATA without KIND then falls back to 1.
   */
  private short m_kind = (short) -1;
  /**
   * Holds the open TABLE elements, with the innermost last; it is recreated for every METADATA.
   */
  private ArrayList m_tableStack = null;
  private Column m_column = null;
  private ArrayList m_metadatas = null;
  /**
   * Holds one Boolean per METADATA: false when it carried a KIND attribute, true when it did not.
   */
  private ArrayList m_allMetadataKinds = null;
  private boolean m_metadataList = false;

  /**
   * Create a metadata XML handler that will parse with context and pull in a single Metadata.
   */
  public MetadataXMLHandler(Locator locator, String targetType, String snapshotType, short kind)
  {
    // In single mode these values apply unless the METADATA element overrides them with its own
    // attributes.
    m_locator = locator;
    m_targetType = targetType;
    m_snapshotType = snapshotType;
    m_kind = kind;
    m_metadataList = false;
  }

  /**
   * Get the Metadata just parsed assuming the XML includes just one.
   */
  public Metadata getMetadata()
  {
    return m_metadata;
  }

  /**
   * Create a metadata XML handler that will pull in multiple Metadatas.
   */
  public MetadataXMLHandler()
  {
    // The type fields start null here, so every METADATA in list mode must carry TARGET_TYPE and
    // SNAP_TYPE or parsing fails.
    m_metadataList = true;
    m_metadatas = new ArrayList(1);
    m_allMetadataKinds = new ArrayList(1);
  }

  /**
   * Get all the Metadatas parsed, or null if none were parsed.
   */
  public ArrayList getMetadatas()
  {
    // Call this only on a handler built with the no-argument constructor, because m_metadatas
    // stays null in single mode.
    return m_metadatas.isEmpty() ? null : m_metadatas;
  }

  /**
   * Get, for each loaded metadata, whether its kind was left unspecified, or null if none were
   * loaded.
   */
  public ArrayList getAllMetadataKindsIndicators()
  {
    return m_allMetadataKinds.isEmpty() ? null : m_allMetadataKinds;
  }

  public void startDocument()
  {
  }

  public void startElement(String uri, String localName, String qName, Attributes attribs)
      throws SAXException
  {
    if (qName.equals("METADATA"))
    {
      // A fresh stack is needed so tables from a previous METADATA never become parents.
      m_tableStack = new ArrayList(0);
      if (attribs.getValue("TARGET_TYPE") != null)
      {
        m_targetType = attribs.getValue("TARGET_TYPE");
      }
      if (attribs.getValue("SNAP_TYPE") != null)
      {
        m_snapshotType = attribs.getValue("SNAP_TYPE");
      }
      String stringKind = attribs.getValue("KIND");
      if (stringKind != null)
      {
        if (m_metadataList)
        {
          m_allMetadataKinds.add(new Boolean(false));
        }
        try
        {
          // A numeric kind such as "1" is used directly; a value like "5" parses here but is
          // rejected by the range check below.
          m_kind = Short.parseShort(stringKind);
        }
        catch (NumberFormatException e)
        {
          // The letter codes map as L to 0 and P to 1; any other non-numeric text aborts the
          // parse.
          if ("L".equals(stringKind))
          {
            m_kind = 0;
          }
          else if ("P".equals(stringKind))
          {
            m_kind = 1;
          }
          else
          {
            throw new SAXParseException("Could not properly parse metadata kind: \""
                + stringKind + "\""
                + (e.getMessage() != null ? ": " + e.getMessage() : ""), m_locator);
          }
        }
      }
      else
      {
        if (m_metadataList)
        {
          m_allMetadataKinds.add(new Boolean(true));
        }
        // A kind supplied by the constructor, for example 0, is kept. In list mode the kind was
        // reset to -1, so it defaults to 1.
        if (m_kind == (short) -1)
        {
          m_kind = 1;
        }
      }
      // This check runs after any attribute overrides, so either the constructor or the element
      // may supply each value.
      if (m_targetType == null || m_snapshotType == null)
      {
        throw new SAXParseException(
            "Could not parse metadata due to either target type or snapshot type being unknown",
            m_locator);
      }
      if (m_kind != 0 && m_kind != 1)
      {
        throw new SAXParseException("Could not parse metadata due to unknown kind of metadata: \""
            + m_kind + "\"", m_locator);
      }
      m_metadata = new Metadata(m_targetType, m_snapshotType, m_kind);
      m_metadata.init(attribs, m_locator);
    }
    else if (qName.equals("METADATAS"))
    {
      // container of several METADATA elements; nothing to do on open
    }
    else
    {
      // Any other element is rejected before a METADATA opens. In list mode this also applies
      // after a METADATA closes, because m_metadata is reset to null.
      if (m_metadata == null)
      {
        throw new SAXParseException("Expected METADATA" + (m_metadataList ? " or METADATAS" : "")
            + " tag but encountered " + qName + " tag.", m_locator);
      }

      if (qName.equals("COLUMN"))
      {
        String name = attribs.getValue("N");
        if (name == null)
        {
          name = attribs.getValue("NAME");
          if (name != null)
          {
            // Only the NAME form is uppercased; an N value is used exactly as given.
            name = name.toUpperCase();
          }
        }
        if (name == null)
        {
          throw new SAXParseException("Could not parse metadata due to unknown column name.",
              m_locator);
        }

        boolean uiOn = false;
        boolean compareOn = false;
        boolean historyOn = false;
        String uiIgnoreString = attribs.getValue("UI_IGNORE");
        String compareIgnoreString = attribs.getValue("COMPARE_IGNORE");
        String historyIgnoreString = attribs.getValue("HISTORY_IGNORE");

        if (m_tableStack.isEmpty())
        {
          throw new SAXParseException(
              "Could not parse metadata due to a column appearing outside of a context of a table.",
              m_locator);
        }
        Table table = (Table) m_tableStack.get(m_tableStack.size() - 1);
        // When an attribute is absent, the flag is inherited from the innermost table. "Y" turns
        // the flag off and any other value turns it on, so COMPARE_IGNORE="N" gives compareOn
        // true.
        uiOn = uiIgnoreString == null ? table.isUIOn() : !"Y".equals(uiIgnoreString);
        compareOn = compareIgnoreString == null ? table.isCompareOn() : !"Y".equals(compareIgnoreString);
        historyOn = historyIgnoreString == null ? table.isHistoryOn() : !"Y".equals(historyIgnoreString);

        m_column = new Column(name, uiOn, compareOn, historyOn);
        m_column.init(attribs, m_locator);
        // Clearing the text first means the column's display name contains only its own text.
        m_tempText = null;
        m_collectText = true;
      }
      else if (qName.equals("TABLE"))
      {
        String name = attribs.getValue("N");
        if (name == null)
        {
          name = attribs.getValue("NAME");
          if (name != null)
          {
            name = name.toUpperCase();
          }
        }
        if (name == null)
        {
          throw new SAXParseException("Could not parse metadata due to unknown table name.", m_locator);
        }

        boolean uiOn = false;
        boolean compareOn = false;
        boolean historyOn = false;
        String uiIgnoreString = attribs.getValue("UI_IGNORE");
        String compareIgnoreString = attribs.getValue("COMPARE_IGNORE");
        String historyIgnoreString = attribs.getValue("HISTORY_IGNORE");

        Table parentTable = null;
        if (!m_tableStack.isEmpty())
        {
          parentTable = (Table) m_tableStack.get(m_tableStack.size() - 1);
        }

        // A top-level table inherits from the metadata, while a nested table inherits from the
        // table that encloses it.
        if (uiIgnoreString == null)
          uiOn = parentTable == null ? m_metadata.isUIOn() : parentTable.isUIOn();
        else
          uiOn = !"Y".equals(uiIgnoreString);

        if (compareIgnoreString == null)
          compareOn = parentTable == null ? m_metadata.isCompareOn() : parentTable.isCompareOn();
        else
          compareOn = !"Y".equals(compareIgnoreString);

        if (historyIgnoreString == null)
          historyOn = parentTable == null ? m_metadata.isHistoryOn() : parentTable.isHistoryOn();
        else
          historyOn = !"Y".equals(historyIgnoreString);

        Table table = new Table(name, uiOn, compareOn, historyOn);
        table.init(attribs, m_locator);
        // The parent's name is passed so that Metadata can record where the table is nested.
        m_tableStack.add(table);
        m_metadata.addTable(
            table,
            parentTable == null ? null : parentTable.getName());
      }
      else if (qName.equals("METADATA_UI_NAME") || qName.equals("UI_NAME")
          || qName.equals("VIEW_URL") || qName.equals("COMPARE_URL") || qName.equals("HISTORY_URL"))
      {
        // All of these elements only start collecting text; the text is used when the matching end
        // tag arrives.
        m_tempText = null;
        m_collectText = true;
      }
    }
  }

  public void endElement(String uri, String localName, String qName) throws SAXException
  {
    if (qName.equals("COLUMN"))
    {
      // The column's text content becomes its display name, and the column is attached to the
      // innermost table only when it closes.
      m_column.setDisplayName(m_tempText);
      m_collectText = false;
      m_tempText = null;
      ((Table) m_tableStack.get(m_tableStack.size() - 1)).addColumn(m_column);
    }
    else if (qName.equals("TABLE"))
    {
      // Popping the table makes its parent the innermost table again for any sibling columns that
      // follow.
      Table table = (Table) m_tableStack.remove(m_tableStack.size() - 1);
    }
    else if (qName.equals("UI_NAME"))
    {
      ((Table) m_tableStack.get(m_tableStack.size() - 1)).setDisplayName(m_tempText);
      m_collectText = false;
      m_tempText = null;
    }
    else if (qName.equals("METADATA_UI_NAME"))
    {
      m_metadata.setDisplaySnapshotType(m_tempText);
      m_collectText = false;
      m_tempText = null;
    }
    else if (qName.equals("METADATA"))
    {
      try
      {
        // Validation problems reported by afterLoad are turned into parse errors that carry the
        // current location.
        m_metadata.afterLoad();
      }
      catch (IllegalStateException e)
      {
        throw new SAXParseException(e.getMessage(), m_locator);
      }
      if (m_metadataList)
      {
        m_metadatas.add(m_metadata);
        // These fields are reset so that the next METADATA does not inherit the type, kind or
        // tables of the previous one.
        m_targetType = null;
        m_snapshotType = null;
        m_kind = (short) -1;
        m_metadata = null;
        m_tableStack = null;
        m_column = null;
        m_collectText = false;
        m_tempText = null;
      }
    }
    else if (qName.equals("VIEW_URL"))
    {
      m_metadata.setViewURL(m_tempText);
      m_collectText = false;
      m_tempText = null;
    }
    else if (qName.equals("COMPARE_URL"))
    {
      m_metadata.setCompareURL(m_tempText);
      m_collectText = false;
      m_tempText = null;
    }
    else if (qName.equals("HISTORY_URL"))
    {
      m_metadata.setHistoryURL(m_tempText);
      m_collectText = false;
      m_tempText = null;
    }
    else if (qName.equals("METADATAS"))
    {
      // recomputeIgnores runs only after every Metadata in the list has been loaded.
      int num = m_metadatas.size();
      for (int i = 0; i < num; ++i)
      {
        ((Metadata) m_metadatas.get(i)).recomputeIgnores();
      }
    }
  }

  public void endDocument()
  {
  }

  public void characters(char[] ch, int start, int length) throws SAXException
  {
    if (m_collectText)
    {
      // The parser may deliver text in several chunks, so the text gathered so far is passed in
      // with each chunk.
      m_tempText = XMLUtilities.characters(ch, start, length, m_tempText);
    }
  }

  public void setDocumentLocator(Locator locator)
  {
    // The parser's locator replaces the one given to the constructor, and it supplies the
    // positions used in every SAXParseException.
    m_locator = locator;
  }
}
