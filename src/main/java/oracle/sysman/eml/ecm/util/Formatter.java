package oracle.sysman.eml.ecm.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.qsma.QsmaSql;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdk.StringEncoder;

/**
 * Contains utility methods to format strings, dates
 * etc. into string objects or formatted strings.
 */
public class Formatter
{
	/**
	 * dateOK returns this exact string on success; callers compare against it, so it must not
	 * match any localized error text.
	 */
	public static final String ISVALID = "valid";
	/**
	 * Oracle TO_DATE mask; it must match the "yyyy-mm-dd hh:mm:ss" layout left after toDateSQL
	 * strips the fraction from Timestamp.toString().
	 */
	public static final String FULL_SQL_FORMAT = "YYYY-MM-DD HH24:MI:SS";

	private static final int STANDARD_COMMAND_WIDTH = 65;

	/**
	 * Read once when the class loads, so later changes to the JVM default locale do not affect
	 * formatTimestamp(Timestamp,int,int).
	 */
	private static Locale m_locale = Locale.getDefault();

	private Formatter()
	{
	}

	/*
	 * Formats the timestamp in the default locale (now if null).
	 * The format arguments are ignored; formatting is done by NLSUtil.
	 */
	public static String formatTimestamp(Timestamp t_date, int i_tformat, int i_dformat)
	{
		return formatTimestamp(t_date, m_locale);
	}

	/**
	 * Formats a SQL statement for display, wrapping lines at the given width.
	 * If the SQL beautifier fails, newlines are removed and the statement is
	 * wrapped with StringEncoder.SQLStringTokenizer instead.
	 *
	 * @param sql the SQL statement
	 * @param width the maximum line width
	 * @return the formatted statement
	 */
	public static String formatSQL(String sql, int width)
	{
		String formatted = null;

		try
		{
			QsmaSql sql_beautifier = new QsmaSql();
			// On any exception the statement is rebuilt by the fallback below, so a beautifier
			// failure never reaches the caller.
			formatted = sql_beautifier.prettyPrint(sql, 0, width);
		}
		catch (Exception e)
		{
			// Fall back to a single line wrapped by the simple tokenizer
			StringBuffer singleLine = new StringBuffer();
			// A null sql throws NullPointerException here, since the catch block dereferences it.
			int sqlLength = sql.length();
			for(int i = 0; i < sqlLength; i++)
			{
				char c = sql.charAt(i);
				// Only '\n' is removed; '\r' and tabs pass through to the tokenizer.
				if(c != '\n')
					singleLine.append(c);
			}
			formatted = StringEncoder.SQLStringTokenizer(singleLine.toString(), width, true);
		}

		return formatted;
	}

	public static String formatSQL(String sql)
	{
		return formatSQL(sql, STANDARD_COMMAND_WIDTH);
	}

	/**
	 * Translate timestamp into chosen locale
	 */
	public static String formatTimestamp(Timestamp t_date, Locale locale)
	{
		String output;

		// Create SQL timestamp for NLSUtil
		if (t_date == null)
		{
			// A null timestamp means "now", so callers always get a formatted string.
			t_date = new Timestamp((new Date()).getTime());
		}

		output = NLSUtil.getFormattedDate(locale, t_date);

		return output;
	}

	/**
	 * Formats a date in medium style for the user's locale
	 */
	public static String getLocaleMedDate(BajaContext context, Date date)
	{
		Locale locale = context.getLocaleContext().getLocale();
		String dateStr = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(date);
		return dateStr;
	}

	public static String getLocaleDate(Locale locale, Date date)
	{
		String dateStr = DateFormat.getDateInstance(DateFormat.SHORT, locale).format(date);
		return dateStr;
	}

	public static String getLocaleDate(BajaContext context, Date date)
	{
		Locale locale = context.getLocaleContext().getLocale();
		return getLocaleDate(locale, date);
	}

	public static String getLocaleDate(RenderingContext rc)
	{
		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		Date date = new Date();
		return getLocaleDate(context, date);
	}

	public static String getLocaleDate(RenderingContext rc, Date date)
	{
		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		return getLocaleDate(context, date);
	}

	public static String getLocaleTime(BajaContext context)
	{
		Locale locale = context.getLocaleContext().getLocale();
		Date date = new Date();
		String timeStr = DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(date);
		return timeStr;
	}

	public static String getLocaleTime(RenderingContext rc)
	{
		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		return getLocaleTime(context);
	}

	public static String getLocaleDateTime(RenderingContext rc)
	{
		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		Locale locale = context.getLocaleContext().getLocale();
		Date date = new Date();
		String datetimeStr = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale).format(date);
		return datetimeStr;
	}

	/*
	 * Translates a combined date and time into a Date object using the given
	 * locale. Returns now if the string is empty or cannot be parsed.
	 */
	public static Date toShortDateShortTime(String arg, Locale locale)
	{
		// Defaults to now, so both null or empty input and unparseable input return the current
		// time with no error shown.
		Date dateObj = new Date();

		if (arg != null && arg.length() > 0)
		{
			try
			{
				DateFormat client_df;
				client_df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale);
				// DateFormat is not thread-safe, so a new instance is made on each call.
				dateObj = client_df.parse(arg);
			}
			catch (ParseException e)
			{
			}
		}

		return dateObj;
	}

	/**
	 * Translate a formatted date-time string into a date (user locale)
	 */
	public static Date toShortDateShortTime(BajaContext context, String arg)
	{
		Locale locale = context.getLocaleContext().getLocale();
		return toShortDateShortTime(arg, locale);
	}

	/**
	 * Translate a formatted date string into a date (given locale)
	 */
	public static Date toShortDate(String arg, Locale locale)
	{
		Date dateObj = new Date();

		if (arg != null && arg.length() > 0)
		{
			try
			{
				DateFormat client_df;
				client_df = DateFormat.getDateInstance(DateFormat.SHORT, locale);
				dateObj = client_df.parse(arg);
			}
			catch (ParseException e)
			{
			}
		}

		return dateObj;
	}

	/*
	 * Date format tip showing a sample date in the user's locale
	 */
	public static String getDateTip(BajaContext context)
	{
		String retMsg = "";
		ResourceBundle rb;

		// Get resource bundle for user's locale
		rb = NLSUtil.getBundle(EcmResourceBundle.class.getName(), context.getServletRequest());

		// Parsed as English month/day/year, so it is 15 December 2002 before conversion; in a
		// day-first locale the tip then reads like "15/12/02".
		String defDateStr = "12/15/02"; // Default English date, translated to user format
		Locale locale = context.getLocaleContext().getLocale();
		try
		{
			Date defDate = toShortDate(defDateStr, Locale.ENGLISH);
			String transDate = getLocaleDate(locale, defDate);

			Object[] args =
			{ transDate };
			// All failures yield an empty tip, so dateOK's messages still render, just without a
			// sample.
			retMsg = MessageFormat.format(rb.getString(EcmResourceID.TIP_DATE), args);
		}
		catch (Exception e)
		{
		}
		return retMsg;
	}

	/**
	 * Time format tip showing the current time in the user's locale
	 */
	public static String getTimeTip(BajaContext context)
	{
		String retMsg = "";
		ResourceBundle rb;

		// Get resource bundle for user's locale
		rb = NLSUtil.getBundle(EcmResourceBundle.class.getName(), context.getServletRequest());

		String transTime = getLocaleTime(context);

		Object[] args =
		{ transTime };
		// The time tip reuses the TIP_DATE pattern, filling it with the current time.
		retMsg = MessageFormat.format(rb.getString(EcmResourceID.TIP_DATE), args);
		return retMsg;
	}

	/*
	 * Translates a date string in user locale into a SQL TO_DATE string
	 * using FULL_SQL_FORMAT. If the string cannot be parsed it is used as is.
	 *
	 * Returns an empty string if no date string is given.
	 */
	public static String toDateSQL(BajaContext context, String arg)
	{
		String sql = "";
		Locale locale = context.getLocaleContext().getLocale();

		if (arg != null && arg.length() > 0)
		{
			String sql_date = arg;

			try
			{
				DateFormat client_df;
				client_df = DateFormat.getDateInstance(DateFormat.SHORT, locale);
				Date dateObj = client_df.parse(arg);
				// Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.f", e.g. "2002-12-15 00:00:00.0".
				sql_date = new Timestamp(dateObj.getTime()).toString();
			}
			catch (ParseException e)
			{
			}

			// Remove fraction seconds from the right-most dot on
			int dot = sql_date.lastIndexOf('.');
			if (dot != -1)
			{
				sql_date = sql_date.substring(0, dot).trim();
			}

			// Escape quotes so the value stays a SQL string literal
			sql_date = sql_date.replace("'", "''");

			sql = new StringBuffer().append("TO_DATE('")
			                        .append(sql_date)
			                        .append("','")
			                        .append(FULL_SQL_FORMAT)
			                        .append("')")
			                        .toString();
		}
		return sql;
	}

	public static String toDateSQL(RenderingContext rc, String arg)
	{
		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		return toDateSQL(context, arg);
	}

	/*
	 * Validates the entered date and time strings in the user's locale.
	 * Returns ISVALID if they are valid, otherwise a localized error message.
	 *
	 * 'chkFuture' additionally rejects dates before today.
	 */
	public static String dateOK(String enteredDate, String enteredTime, BajaContext context, boolean chkFuture)
	{
		boolean datecheck = true;
		String retMsg = "";

		// Parse dates using user's locale
		Locale locale = context.getLocaleContext().getLocale();

		ResourceBundle rb;

		// Get resource bundle for user's locale
		rb = NLSUtil.getBundle(EcmResourceBundle.class.getName(), context.getServletRequest());

		try
		{
			// Both fields are blank (null or empty)
			if (((enteredTime == null) || (enteredTime.length() == 0))
			    && ((enteredDate == null) || (enteredDate.length() == 0)))
			{
				retMsg = rb.getString(EcmResourceID.ERR_NODATE);
				datecheck = false;

			}
			else
			{
				if (enteredDate != null && enteredDate.length() > 0)
				{
					try
					{
						DateFormat client_df;
						client_df = DateFormat.getDateInstance(DateFormat.SHORT, locale);
						// Strict parsing also rejects out-of-range days such as 2/30.
						client_df.setLenient(false); // lenient otherwise accepts 0 month (e.g. 0/1/04)
						Date dateObj = client_df.parse(enteredDate);

						// Entry must not be before today
						if (chkFuture)
						{
							// The date is truncated to midnight today, so any time on today's date
							// still passes the check.
							Calendar now = Calendar.getInstance(locale);
							now.clear(Calendar.MILLISECOND);
							now.clear(Calendar.SECOND);
							now.clear(Calendar.MINUTE);
							// HOUR and HOUR_OF_DAY are both cleared because clearing only one can
							// leave the hour set through the other field.
							now.clear(Calendar.HOUR);
							now.clear(Calendar.HOUR_OF_DAY);

							if (now.getTime().getTime() > dateObj.getTime())
							{
								retMsg = rb.getString(EcmResourceID.ERR_DATEFUTURE);
								datecheck = false;
							}
						}
					}
					catch (ParseException e)
					{
						String dateFormat = getDateTip(context);

						// Render bad date message
						Object[] args =
						{ enteredDate, dateFormat };
						String msg = rb.getString(EcmResourceID.XERR_INVDATEFORMAT);
						// A trailing space separates this message from a time error appended after
						// it.
						retMsg = retMsg + MessageFormat.format(msg, args) + " ";
						datecheck = false;
					}
				}

				if (enteredTime != null && enteredTime.length() > 0)
				{
					try
					{
						DateFormat client_tf;
						client_tf = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
						client_tf.setLenient(false);
						// Only the format is checked; the parsed time is not combined with the
						// date for the chkFuture test.
						client_tf.parse(enteredTime);
					}
					catch (ParseException e)
					{
						String timeFormat = getTimeTip(context);
						Object[] args =
						{ enteredTime, timeFormat };
						String msg = rb.getString(EcmResourceID.XERR_INVTIMEFORMAT);
						retMsg = retMsg + MessageFormat.format(msg, args);
						datecheck = false;
					}
				}
			}
		}
		catch (Exception e)
		{
			// Message sent to user
			String err = e.getMessage();
			Object[] args =
			{ err };
			String msg = null;

			if (enteredDate != null && enteredDate.length() > 0
			    && enteredTime != null && enteredTime.length() > 0)
			{
				msg = rb.getString(EcmResourceID.ERR_INVDATETIME);
			}
			else
			{

				msg = rb.getString(EcmResourceID.ERR_INVDATE);
			}
			retMsg = retMsg + MessageFormat.format(msg, args);

			datecheck = false;
		}

		if (datecheck)
		{
			// Success overwrites retMsg, so callers see ISVALID only when no check failed.
			retMsg = ISVALID;
		}

		return retMsg;
	}
}
