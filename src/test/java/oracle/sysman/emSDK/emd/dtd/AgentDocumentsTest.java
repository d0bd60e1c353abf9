package oracle.sysman.emSDK.emd.dtd;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * The agent's documents: the next run of a month schedule.
 */
public class AgentDocumentsTest
{
    @Test
    public void monthScheduleOnThe31stSkipsFebruary() throws Exception
    {
        MonthSchedule s = new MonthSchedule();
        s.setScheduleOnDays("31");
        long jan31 = new GregorianCalendar(2005, Calendar.JANUARY, 31, 10, 0).getTimeInMillis();
        assertEquals(new GregorianCalendar(2005, Calendar.MARCH, 31, 10, 0).getTimeInMillis(),
                     s.getNextTime(jan31));
    }
}
