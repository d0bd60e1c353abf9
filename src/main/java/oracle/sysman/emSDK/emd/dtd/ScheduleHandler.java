/*
 * A SAX handler that builds a single Schedule from a Schedule element and its child elements. The
 * Schedule start tag creates a new Schedule. Each recognised child element builds its own object
 * from its attributes and attaches it to the current Schedule as the recurrence or the duration.
 * getParsedObjects then returns that Schedule under its tag name. SAXExceptions from building are
 * not rethrown: they are stored on the Schedule with the line number and logged, so callers must
 * check getParseError. A locator must be set before any element arrives.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Hashtable;

import oracle.sysman.emSDK.xml.HandlerImpl;
import oracle.sysman.emSDK.xml.XmlParseable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class ScheduleHandler extends HandlerImpl
{
  private static final Category m_log = Category.getInstance( "emd.scheduler");

  // This tag has no tags inside it which have handlers.
  Schedule m_schedule = null;

  private Locator m_locator;

  public ScheduleHandler()
  {
    super();
    addTag(Schedule.TAGNAME);
  }

  public void init()
  {
    // nothing to init
  }

  /**
   * The table is empty when no Schedule element has been seen.
   */
  public Hashtable getParsedObjects()
  {
    Hashtable retHash = new Hashtable();
    if (m_schedule != null)
       retHash.put(Schedule.TAGNAME, m_schedule);
    return retHash;
  }

  public void addParsedObject(String tagName, XmlParseable parsedObj)
  {
    // No objects come into this handler from any sub-handlers.
  }

  public void startElement(String uri, String localName, String qName, Attributes attribs)
    throws SAXException
  {
    try {
      myStartElement(qName, attribs);
    } catch(SAXException e) {
      // Relies on setDocumentLocator having been called; the line number is prefixed so that
      // several stored errors can be told apart.
      String err = "Line=" + m_locator.getLineNumber() + ":"  + e.getMessage();
      m_schedule.setParseError(err);

      m_log.error(err);
    }
  }
  private void myStartElement (String qName, Attributes attribs)
    throws SAXException
  {
    if (qName.equalsIgnoreCase(Schedule.TAGNAME) == true)
    {
      // The Schedule is stored before init runs, so that a failure inside init can still be
      // recorded on it by startElement.
      m_schedule = new Schedule();
      m_schedule.init(attribs);
    }
    else if (qName.equalsIgnoreCase(SkipSchedule.TAGNAME) == true)
    {
      if(m_schedule != null)
        m_schedule.setScheduleable(SkipSchedule.getInstance());
    }
    else if (qName.equalsIgnoreCase("IntervalSchedule") == true)
    {
      IntervalSchedule sch  = new IntervalSchedule();
      sch.init(attribs);
      if(m_schedule != null)
        m_schedule.setScheduleable(sch);
    }

    else if(qName.equalsIgnoreCase("WeekSchedule") == true)
    {
      WeekSchedule sch = new WeekSchedule();
      sch.init(attribs);
      if(m_schedule != null)
        m_schedule.setScheduleable(sch);
    }
    else if(qName.equalsIgnoreCase("MonthSchedule") == true)
    {
      MonthSchedule sch = new MonthSchedule();
      sch.init(attribs);
      if(m_schedule != null)
        m_schedule.setScheduleable(sch);
    }
    else if(qName.equalsIgnoreCase("YearSchedule"))
    {
      YearSchedule sch = new YearSchedule();
      sch.init(attribs);
      if(m_schedule != null)
        m_schedule.setScheduleable(sch);
    }
    else if (qName.equalsIgnoreCase("Duration") == true)
    {
      Duration duration = new Duration();
      duration.init(attribs);
      if(m_schedule != null)
        m_schedule.setDuration(duration);
    }
    else
    {
      m_log.warn("Unknown element:"  + qName);
    }
  }

  public void endElement(String uri, String localName, String qName)
    throws SAXException
  {
  }

  public void setDocumentLocator(Locator locator)
  {
    m_locator = locator;
  }

}
