/*
 * Parses small agent XML documents with a reader from XmlUtil.createrXMLReader and the matching
 * SDK handler, then reads the objects the handler built. The schedule test needs no parsing and
 * calls getNextTime directly.
 */
package oracle.sysman.emSDK.emd.dtd;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.Calendar;
import java.util.GregorianCalendar;

import oracle.sysman.emSDK.xml.XmlUtil;

import org.junit.Test;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * The agent's documents: the next run of a month schedule, a metric result whose value holds
 * rows, the discovery warnings of a targets document.
 */
public class AgentDocumentsTest
{
    private static void parse(ContentHandler handler, String xml) throws Exception
    {
        XMLReader rdr = XmlUtil.createrXMLReader();
        rdr.setContentHandler(handler);
        rdr.parse(new InputSource(new StringReader(xml)));
    }

    @Test
    public void monthScheduleOnThe31stSkipsFebruary() throws Exception
    {
        MonthSchedule s = new MonthSchedule();
        s.setScheduleOnDays("31");
        // 2005 is not a leap year and February never has a 31st, so from 10:00 on 31 January the
        // next run is 10:00 on 31 March, with no run clamped to 28 February.
        long jan31 = new GregorianCalendar(2005, Calendar.JANUARY, 31, 10, 0).getTimeInMillis();
        assertEquals(new GregorianCalendar(2005, Calendar.MARCH, 31, 10, 0).getTimeInMillis(),
                     s.getNextTime(jan31));
    }

    @Test
    public void valueWithNestedRows() throws Exception
    {
        MetricResultHandler h = new MetricResultHandler();
        parse(h, "<MetricResult><MetricValue><ValueRow><MetricValue>5</MetricValue></ValueRow>"
                 + "</MetricValue></MetricResult>");
        // The inner MetricValue inside ValueRow must land in the row's values, reached through the
        // outer value's nested rows.
        ValueRow row = (ValueRow)h.getResult().getValue().getNestedRows().elementAt(0);
        assertEquals("5", ((MetricValue)row.getValues().elementAt(0)).getContents());
    }

    @Test
    public void discoveryWarnings() throws Exception
    {
        TargetsHandler h = new TargetsHandler();
        parse(h, "<Targets><Target TYPE=\"host\" NAME=\"h1\"/>"
                 + "<DiscoveryWarning DISCOVERY_SCRIPT=\"db.pl\">no oratab</DiscoveryWarning></Targets>");
        // The Target element is parsed alongside it, but only the warning's text, "no oratab", is
        // checked through getDiscWarns.
        assertEquals("no oratab", ((DiscoveryWarning)h.getDiscWarns().elementAt(0)).getWarning());
    }
}
