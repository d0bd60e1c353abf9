package oracle.sysman.emSDK.client.omsClient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/** A schedule goes to the management server as its token and comes back the same. */
public class ScheduleTest
{
    private static final Calendar START = new GregorianCalendar(2004, Calendar.MAY, 21, 21, 23);
    private static final Calendar END = new GregorianCalendar(2005, Calendar.MAY, 21, 23, 59);

    @Test
    public void intervalAndWeeklyTokensReadBack() throws Exception
    {
        String token = new Schedule(new IntervalScheduleDetails(START, END, 1, 30, 0, 0)).getScheduleToken();
        IntervalScheduleDetails interval = (IntervalScheduleDetails)new EMSchedule(token).getDetails();
        assertEquals(5400, interval.getInterval());
        assertEquals(30, interval.getMinutes());
        assertEquals(START.getTime(), interval.getStartTime().getTime());
        assertEquals(END.getTime(), interval.getEndTime().getTime());

        token = new Schedule(new DayOfWeekScheduleDetails(START, null, new int[] { 6, 2 }, 0)).getScheduleToken();
        DayOfWeekScheduleDetails weekly = (DayOfWeekScheduleDetails)new Schedule(token).getDetails();
        assertArrayEquals(new int[] { 2, 6 }, weekly.getDaysOfWeek());
        assertNull(weekly.getEndTime());
        assertTrue(new Schedule("/R=I").getDetails() instanceof ImmediateScheduleDetails);
    }

    @Test
    public void v1StringCarriesTheDefaultEnd() throws Exception
    {
        String token = new Schedule(new IntervalScheduleDetails(START, null, 0, 5, 0, 0)).getScheduleToken();
        String v1 = EMSchedule.getV1ScheduleString(token);
        assertTrue(v1, v1.startsWith("/SD=05/21/2004 /ST=21:23 /R=H /F=00:05:00"));
        assertTrue(v1, v1.contains("/END_DATE=04/25/3980"));
    }

    @Test
    public void badSchedulesAreRefused() throws Exception
    {
        try
        {
            new Schedule("/R=X");
            fail("a token that is no schedule");
        }
        catch (BadParameterException e)
        {
        }
        try
        {
            new DayOfWeekScheduleDetails(START, END, new int[] { 8 }, 0);
            fail("no eighth day of the week");
        }
        catch (BadParameterException e)
        {
        }
        try
        {
            new IntervalScheduleDetails(END, START, 1, 0, 0, 0);
            fail("an end before the start");
        }
        catch (BadParameterException e)
        {
        }
    }
}
