/*
 * Builds a form for editing a schedule: a frequency choice, a card area holding the repeat fields
 * of that frequency, a start date and an optional end date. _show keeps the visible card and the
 * enabled fields in step with the frequency and the end checkbox, and runs on every item change.
 * getScheduleToken turns the fields into the matching ScheduleDetails subtype and returns its
 * Schedule token, while setScheduleToken parses a token and fills the fields back in. Frequency
 * codes and choice indexes differ by one when "immediately" is not offered.
 */
package oracle.sysman.emSDK.client.omsClient;

import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import oracle.ewt.dateEditor.DateEditor;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.spinBox.NumericSpinBox;

/**
 * Edits a schedule: how often (immediately, once, every so many hours and minutes, every so many
 * days, on days of the week, on dates of the month), from when and until when. The schedule goes in
 * and out as its token (see ScheduleDetails).
 */
public class EMSchedulePanel extends LWContainer implements ItemListener
{
    /**
     * Codes start at 1 so that 0 can stand for immediately; the choice items are added in code
     * order, so a choice index plus the offset in _frequency gives the code.
     */
    private static final int ONCE = 1, INTERVAL = 2, DAILY = 3, WEEKLY = 4, MONTHLY = 5;

    private final boolean m_immediate;
    private final LWChoice m_frequency = new LWChoice();
    private final DateEditor m_start = new DateEditor();
    private final LWCheckbox m_hasEnd = new LWCheckbox(ScheduleDetails.MSG.getMessage("2062", false), false);
    private final DateEditor m_end = new DateEditor();
    private final NumericSpinBox m_hours = new NumericSpinBox(0, 999);
    private final NumericSpinBox m_minutes = new NumericSpinBox(0, 59);
    private final NumericSpinBox m_days = new NumericSpinBox(1, 99);
    private final LWCheckbox[] m_weekdays = new LWCheckbox[7];
    private final LWCheckbox[] m_dates = new LWCheckbox[31];
    private final CardLayout m_cards = new CardLayout();
    private final LWContainer m_repeat = new LWContainer(m_cards);

    /** @param immediate whether "immediately" is offered */
    public EMSchedulePanel(boolean immediate)
    {
        super(new GridBagLayout());
        m_immediate = immediate;
        // With "immediately" offered it sits at index 0 and indexes equal codes; without it, index
        // 0 is ONCE.
        if (immediate)
            m_frequency.addItem(ScheduleDetails.MSG.getMessage("2065", false));
        // The loop adds the message keys 2066 to 2070 for ONCE to MONTHLY.
        for (int i = ONCE; i <= MONTHLY; i++)
            m_frequency.addItem(ScheduleDetails.MSG.getMessage(String.valueOf(2065 + i), false));
        m_frequency.addItemListener(this);
        m_hasEnd.addItemListener(this);
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy HH:mm");
        m_start.setDateFormat(format);
        m_end.setDateFormat(format);

        LWContainer interval = new LWContainer(new FlowLayout(FlowLayout.LEFT));
        interval.add(m_hours);
        interval.add(new LWLabel(ScheduleDetails.MSG.getMessage("2063", false)));
        interval.add(m_minutes);
        interval.add(new LWLabel(ScheduleDetails.MSG.getMessage("2064", false)));
        LWContainer daily = new LWContainer(new FlowLayout(FlowLayout.LEFT));
        daily.add(m_days);
        LWContainer weekly = new LWContainer(new GridLayout(1, 7));
        // getShortWeekdays is indexed by the Calendar day constants, so box i shows day SUNDAY +
        // i; _check relies on this when it maps day number n to box n - 1.
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < 7; i++)
            weekly.add(m_weekdays[i] = new LWCheckbox(names[Calendar.SUNDAY + i]));
        // A 4 by 8 grid has 32 cells, enough for the 31 dates.
        LWContainer monthly = new LWContainer(new GridLayout(4, 8));
        for (int i = 0; i < 31; i++)
            monthly.add(m_dates[i] = new LWCheckbox(String.valueOf(i + 1)));
        // The empty "none" card is shown for immediately and once; the other cards are keyed by
        // the code as a string, which is the key _show passes to the card layout.
        m_repeat.add(new LWContainer(), "none");
        m_repeat.add(interval, String.valueOf(INTERVAL));
        m_repeat.add(daily, String.valueOf(DAILY));
        m_repeat.add(weekly, String.valueOf(WEEKLY));
        m_repeat.add(monthly, String.valueOf(MONTHLY));

        _row(0, new LWLabel(ScheduleDetails.MSG.getMessage("2060", false)), m_frequency);
        _row(1, null, m_repeat);
        _row(2, new LWLabel(ScheduleDetails.MSG.getMessage("2061", false)), m_start);
        _row(3, m_hasEnd, m_end);
        // Sets the first card and the enabled fields for the initial selection.
        _show();
    }

    private void _row(int y, LWComponent label, LWComponent field)
    {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = y;
        c.insets = new Insets(2, 2, 2, 2);
        c.anchor = GridBagConstraints.WEST;
        if (label != null)
            add(label, c);
        c.gridx = 1;
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        add(field, c);
    }

    /** The frequency chosen: 0 immediately, then ONCE to MONTHLY. */
    private int _frequency()
    {
        // For example, without immediately, index 0 gives 0 + 1 = ONCE; with it, index 0 gives 0,
        // immediately.
        return m_frequency.getSelectedIndex() + (m_immediate ? 0 : 1);
    }

    private void _show()
    {
        int f = _frequency();
        // The start is disabled only for immediately, and the end only applies to repeating
        // schedules, and then only when its box is ticked.
        m_cards.show(m_repeat, (f > ONCE) ? String.valueOf(f) : "none");
        m_start.setEnabled(f != 0);
        m_hasEnd.setEnabled(f > ONCE);
        m_end.setEnabled(f > ONCE && m_hasEnd.getState());
    }

    public void itemStateChanged(ItemEvent e)
    {
        _show();
    }

    public String getScheduleToken() throws BadParameterException
    {
        // The start is read for every frequency, including immediately, which does not use it.
        Calendar start = new GregorianCalendar();
        start.setTime(m_start.getDate());
        Calendar end = null;
        // The checkbox state is read even when it is disabled, so with ONCE and a ticked box an
        // end is built, which the one time case below does not pass on.
        if (m_hasEnd.getState())
        {
            end = new GregorianCalendar();
            end.setTime(m_end.getDate());
        }
        ScheduleDetails details;
        switch (_frequency())
        {
            case 0:
                details = new ImmediateScheduleDetails();
                break;
            case ONCE:
                details = new OneTimeScheduleDetails(start, 0);
                break;
            case INTERVAL:
                details = new IntervalScheduleDetails(start, end, m_hours.getIntValue(), m_minutes.getIntValue(), 0, 0);
                break;
            case DAILY:
                details = new DailyScheduleDetails(start, end, m_days.getIntValue(), 0);
                break;
            case WEEKLY:
                details = new DayOfWeekScheduleDetails(start, end, _checked(m_weekdays), 0);
                break;
            // MONTHLY is the only code left at this point.
            default:
                details = new DateOfMonthScheduleDetails(start, end, _checked(m_dates), 0);
        }
        // The week and month constructors can throw BadParameterException from their range check;
        // it reaches the caller unchanged.
        return new Schedule(details).getScheduleToken();
    }

    public void setScheduleToken(String token) throws InternalException, BadParameterException
    {
        ScheduleDetails details = new Schedule(token).getDetails();
        // Starts at ONCE, so any details type not matched below, such as a one time schedule,
        // selects the ONCE entry.
        int f = ONCE;
        if (details instanceof ImmediateScheduleDetails)
            f = 0;
        else if (details instanceof IntervalScheduleDetails)
        {
            f = INTERVAL;
            m_hours.setIntValue(((IntervalScheduleDetails)details).getHours());
            m_minutes.setIntValue(((IntervalScheduleDetails)details).getMinutes());
        }
        else if (details instanceof DailyScheduleDetails)
        {
            f = DAILY;
            m_days.setIntValue(((DailyScheduleDetails)details).getDays());
        }
        else if (details instanceof DayOfWeekScheduleDetails)
        {
            f = WEEKLY;
            _check(m_weekdays, ((DayOfWeekScheduleDetails)details).getDaysOfWeek());
        }
        else if (details instanceof DateOfMonthScheduleDetails)
        {
            f = MONTHLY;
            _check(m_dates, ((DateOfMonthScheduleDetails)details).getDatesOfMonth());
        }
        // Without the immediately entry, code 0 would map to choice index -1, so such a token is
        // rejected before any field changes.
        if (f == 0 && !m_immediate)
            throw new BadParameterException(token);
        // A schedule without a start leaves the start editor as it was.
        if (details.getStartTime() != null)
            m_start.setDate(details.getStartTime().getTime());
        m_hasEnd.setState(details.getEndTime() != null);
        if (details.getEndTime() != null)
            m_end.setDate(details.getEndTime().getTime());
        // Selects after every field is filled, then calls _show directly so the card and enabled
        // fields follow the new values.
        m_frequency.select(f - (m_immediate ? 0 : 1));
        _show();
    }

    private static int[] _checked(LWCheckbox[] boxes)
    {
        boolean[] on = new boolean[boxes.length];
        for (int i = 0; i < boxes.length; i++)
            on[i] = boxes[i].getState();
        // toNumbers turns the flags into day or date numbers, which _check treats as one based.
        return ScheduleDetails.toNumbers(on);
    }

    private static void _check(LWCheckbox[] boxes, int[] numbers)
    {
        // Clears every box first so that days from an earlier token do not stay ticked.
        for (int i = 0; i < boxes.length; i++)
            boxes[i].setState(false);
        // Number n ticks box n - 1: date 31 ticks box 30, and Calendar.SATURDAY (7) ticks box 6.
        for (int i = 0; i < numbers.length; i++)
            boxes[numbers[i] - 1].setState(true);
    }
}
