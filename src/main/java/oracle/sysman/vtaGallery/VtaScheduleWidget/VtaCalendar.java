/*
 * Wraps GregorianCalendar with named getters and setters for year, month, date, hour of day,
 * minute and second. Its constructors can also copy those six fields from another Calendar. Each
 * setter writes one field through set, so the usual lenient Calendar recomputation happens when
 * the time is next read, and each getter reads the field back with get.
 */
package oracle.sysman.vtaGallery.VtaScheduleWidget;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class VtaCalendar extends GregorianCalendar {

  public VtaCalendar() {
	super();
	}

  public VtaCalendar(TimeZone t) {
	super(t);
	}

  public VtaCalendar(int ayear, int amonth, int adate, int ahours, int aminutes, int aseconds) {
	super(ayear, amonth, adate, ahours, aminutes, aseconds);
	}

  /**
   * Builds the same wall-clock time in zone t. super(t) starts from the current instant, then the
   * six fields, read from calendar in its own zone, overwrite it. MILLISECOND is not copied and
   * keeps the current time's value.
   */
  public VtaCalendar(Calendar calendar, TimeZone t) {
    super(t);
    this.set(GregorianCalendar.YEAR, calendar.get(GregorianCalendar.YEAR));
    this.set(GregorianCalendar.MONTH, calendar.get(GregorianCalendar.MONTH));
    this.set(GregorianCalendar.DATE, calendar.get(GregorianCalendar.DATE));
    this.set(GregorianCalendar.HOUR_OF_DAY, calendar.get(GregorianCalendar.HOUR_OF_DAY));
    this.set(GregorianCalendar.MINUTE, calendar.get(GregorianCalendar.MINUTE));
    this.set(GregorianCalendar.SECOND, calendar.get(GregorianCalendar.SECOND));
    }

  /**
   * Uses the default time zone and leaves milliseconds at zero.
   */
  public VtaCalendar(Calendar calendar) {
	super(calendar.get(GregorianCalendar.YEAR), calendar.get(GregorianCalendar.MONTH), calendar.get(GregorianCalendar.DATE), calendar.get(GregorianCalendar.HOUR_OF_DAY), calendar.get(GregorianCalendar.MINUTE), calendar.get(GregorianCalendar.SECOND));
	}

  public final void setMonth(int month) { this.set(GregorianCalendar.MONTH, month); }

  public final void setDate(int d) { this.set(GregorianCalendar.DATE, d); }

  public final void setYear(int year) { this.set(GregorianCalendar.YEAR, year); }

  public final void setHours(int hour) { this.set(GregorianCalendar.HOUR_OF_DAY, hour); }

  public final void setMinutes(int minute) { this.set(GregorianCalendar.MINUTE, minute); }

  public final void setSeconds(int second) { this.set(GregorianCalendar.SECOND, second); }

  /**
   * MONTH is zero-based, so January reads as 0. In lenient mode setMonth(12) rolls over to January
   * of the next year.
   */
  public final int getMonth() { return get(GregorianCalendar.MONTH); }

  public final int getDate() { return get(GregorianCalendar.DATE); }

  public final int getYear() { return get(GregorianCalendar.YEAR); }

  public final int getHours() { return get(GregorianCalendar.HOUR_OF_DAY); }

  public final int getMinutes() { return get(GregorianCalendar.MINUTE); }

  public final int getSeconds() { return get(GregorianCalendar.SECOND); }

}
