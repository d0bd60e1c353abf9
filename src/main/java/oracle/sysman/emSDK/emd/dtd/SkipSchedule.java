/*
 * A recurrence that never fires: both its time methods return Long.MAX_VALUE. Schedule attaches
 * the single lazily created instance for a SkipSchedule element. In Schedule, such a time is past
 * any end bound, so getFirstTime throws when an end is set, and getNextTime returns the end bound
 * once if the last run was before it.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SkipSchedule implements XmlPrintable, Scheduleable, XmlParseable
{
  static final String TAGNAME = "SkipSchedule";

  /**
   * The constructor is private, so getInstance is the only way to obtain one.
   */
  private SkipSchedule()
  {

  }

  public int getScheduleType()
  {
    return Schedule.SKIP;
  }

  private static SkipSchedule s_instance = null;
  public static SkipSchedule getInstance()
  {
    if(s_instance == null)
      s_instance = new SkipSchedule();

    return s_instance;
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print('<');
    pw.print(TAGNAME);
    pw.println ("/>");
  }

  public long getNextTime(long startTime)
  {
    return Long.MAX_VALUE;
  }

  public long getFirstTime(long startTime, long now)
  {
    return Long.MAX_VALUE;
  }

  /**
   * The element carries no attributes, so there is nothing to read.
   */
  public void init(Attributes attribs) throws SAXException
  {

  }
}
