package oracle.sysman.dateFormat;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

public class OracleDateFormatTest
{
  @Test
  public void formatsAndReadsTheDatabaseModel() throws Exception
  {
    OracleDateFormat f = new OracleDateFormat("DD-MON-YYYY HH24:MI:SS", Locale.US);
    Calendar c = Calendar.getInstance();
    c.clear();
    c.set(2003, Calendar.MARCH, 7, 14, 5, 9);
    assertEquals("07-Mar-2003 14:05:09", f.format(c.getTime()));
    assertEquals(c.getTime(), f.parse("07-Mar-2003 14:05:09"));
    assertEquals("yyyy'T'HH", OracleDateFormat.toPattern("fmYYYY\"T\"HH24"));
  }

  @Test(expected = BadOracleDateFormatException.class)
  public void unknownElementsAreRefused() throws Exception
  {
    new OracleDateFormat("YYYY-XX");
  }
}
