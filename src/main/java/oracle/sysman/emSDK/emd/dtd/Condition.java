/*
 * Holds one threshold rule for a metric column, loaded from the attributes of a Condition XML
 * element, and tests rows against it. init fills the fields from attributes. checkValid must then
 * run against the owning Metric to resolve the checked column index and type; until it does,
 * ordered comparisons see type -1 and return false. checkSeverity compares each row's value with
 * the critical and warning thresholds, keeps occurrence counters in a MetricState, and reports
 * when the severity changes. buildMessage expands %keyword% placeholders into the alert text, and
 * printXml writes the rule back out as XML.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.util.jdk.ObjUtil;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.apache.regexp.RE;
import org.apache.regexp.RESyntaxException;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class Condition implements Cloneable,XmlPrintable
{
	// log4j category
	private static final Category	m_log = Category.getInstance("emd.collector");

	/* xml tags*/
	static final String		TAGNAME						= "Condition";

	/* options */
	private static final String	ATTR_CRITICAL				= "CRITICAL";
	private static final String	ATTR_WARNING				= "WARNING";
	private static final String	ATTR_OPERATOR				= "OPERATOR";
	private static final String	ATTR_OCCURENCES				= "OCCURRENCES";
	private static final String	ATTR_MESSAGE				= "MESSAGE";
	private static final String	ATTR_MESSAGE_NLSID			= "MESSAGE_NLSID";
	private static final String	ATTR_COLUMN_NAME			= "COLUMN_NAME";
	private static final String	ATTR_PUSH					= "PUSH";
    private static final String ATTR_GEN_INIT_CLEAR         = "GENERATE_INIT_CLEAR";

	/* severity codes */
	static final int			SEVERITY_UNDEFINED			= -1;
	/**
	 * Severity values stored in MetricState.m_lastCode and passed to buildMessage; buildMessage
	 * maps these three to the names below and any other code to UNDEFINED.
	 */
	static final int			SEVERITY_CLEAR				= 15;
	static final int			SEVERITY_WARNING			= 20;
	static final int			SEVERITY_CRITICAL			= 25;

	static final String			SEVERITY_STR_UNDEFINED		= "UNDEFINED";
	static final String			SEVERITY_STR_CLEAR			= "CLEAR";
	static final String			SEVERITY_STR_WARNING		= "WARNING";
	static final String			SEVERITY_STR_CRITICAL		= "CRITICAL";

	/* operator types */
	public static final int		INVALID_OPERATOR			= -1;
	public static final int		GT							= 0;
	public static final int		EQ							= 1;
	public static final int		LT							= 2;
	public static final int		LE							= 3;
	public static final int		GE							= 4;
	public static final int		CONTAINS					= 5;
	public static final int		NE							= 6;
	public static final int		MATCH						= 7;

	/**
	 * Order must match the int constants above, because setOperator(int) uses the constant as the
	 * index, so OPERATORS[CONTAINS] is "CONTAINS"; reordering either side breaks the mapping and
	 * the text written by printXml.
	 */
	public static final String	OPERATORS[]					= new String[]
															{	"GT", "EQ", "LT", "LE", "GE", "CONTAINS", "NE", "MATCH"};

	/**
	 * Critical threshold text, empty by default; equals treats null and empty as the same value.
	 */
	private String				m_critical					= "";
	/**
	 * The warning threshold is optional. A null warning never matches in compareByOperator, so the
	 * warning counter only decays, and getWarning reports it as an empty string.
	 */
	private String				m_warning					= null;
	private int					m_operator					= INVALID_OPERATOR;
	/**
	 * Number of consecutive matching rows needed to raise a severity; setOccurrence keeps it at 1
	 * or more, and it also caps the MetricState counters.
	 */
	private int					m_occurrence				= 1;
	private String				m_message					= "";
	private String				m_message_nlsid			= "";
	/**
	 * Operator name kept in step with m_operator by setOperator(int); printed as the OPERATOR
	 * attribute and used for the %operator% keyword.
	 */
	private String				m_strOperator				= "";
	private boolean				m_push						= false;
    private boolean             m_genInitClear              = false;

	/**
	 * Index of the checked column within a ValueRow, set by checkValid; it is 0 for a simple
	 * metric.
	 */
	private int					m_condColumnId				= 0;

	/* type of the checked column, used when comparing values */
	private int					m_condColumnType			= -1;
	private String				m_columnName				= null;

	/**
	 * Null until the first addKeyColumn call; null means the condition applies to every row.
	 */
	private Vector				m_keyColumns				= null;

	private int					m_nAlert					= 0;
	private int					m_nWarning					= 0;

	private FixitJob			m_fixitJob					= null;

	private static final String	DEF_MESG					= "The value of %columnName% is %value%";
	private static final String	DEF_MESG_WITH_KEY			= "The value of %columnName% for %keyValue% is %value%";

	/*******************************************************************************************************************
	 * Set the fixit job to be taken when threshold exceeded
	 *
	 * @param fixitJob
	 *            the fixitJob to be taken
	 ******************************************************************************************************************/
	public void setFixitJob(FixitJob fixitJob)
	{
		m_fixitJob = fixitJob;
	}

	/*******************************************************************************************************************
	 * Get the fixit job
	 *
	 * @return the fixitJob to be taken
	 ******************************************************************************************************************/
	public FixitJob getFixitJob()
	{
		return m_fixitJob;
	}

	public int getOperator()
	{
		return(m_operator);
	}

	/**************************************************************************/
	public void setOperator(int operator) throws SAXException
	{
		// Range check against the table: any constant from GT to MATCH is accepted, and anything
		// else, including INVALID_OPERATOR, is rejected.
		if((operator < 0) || (operator >= OPERATORS.length))
		{
			StringBuffer sb=new StringBuffer("Invalid operator :").append(operator);
			throw new SAXException(sb.toString());
		}

		m_operator = operator;
		m_strOperator = OPERATORS[operator];
	}

	/**************************************************************************/
	public void setOperator(String strOperator) throws SAXException
	{
		// A missing or empty OPERATOR attribute defaults to GT.
		if((strOperator == null) || strOperator.equals(""))
		{
			strOperator = "GT";
		}

		int op;
		// The match is case-sensitive, so "gt" ends in a SAXException.
		for(op = 0; op < OPERATORS.length; op++)
		{
			if(OPERATORS[op].equals(strOperator))
			{
				setOperator(op);
				return;
			}
		}

		StringBuffer sb=new StringBuffer("Invalid operator : ").append(strOperator);
		throw new SAXException(sb.toString());
	}

	/**************************************************************************/
	public boolean isPushCondition()
	{
		return(m_push);
	}

	/**************************************************************************/
	public void setIsPushCondition(boolean push) throws SAXException
	{
		m_push = push;
	}

    /**************************************************************************/
    public boolean shouldGenerateInitClear()
    {
        return m_genInitClear;
    }

    /**************************************************************************/
    public void setGenerateInitClear(boolean genInitClear)
    {
        m_genInitClear = genInitClear;
    }

	/**************************************************************************/
	public String getCritical()
	{
		return(m_critical);
	}

	/**************************************************************************/
	public void setCritical(String critical) throws SAXException
	{
		m_critical = critical;
	}

	/**************************************************************************/
	public String getWarning()
	{
		return(m_warning == null ? "" : m_warning);
	}

	/**************************************************************************/
	public void setWarning(String warning)
	{
		m_warning = warning;
	}

	/**************************************************************************/
	public int getOccurrence()
	{
		return(m_occurrence);
	}

	/**************************************************************************/
	public void setOccurrence(int occur) throws SAXException
	{
		if(occur < 1)
		{
			throw new SAXException("Occurrence could not be smaller than 1");
		}

		m_occurrence = occur;
	}

	/**************************************************************************/
	public void setOccurrence(String occur) throws SAXException
	{
		// A missing attribute means one occurrence. "0" parses but is rejected by
		// setOccurrence(int), while text that is not a number, such as "abc", is rethrown as a
		// SAXException.
		if((occur == null) || occur.equals(""))
		{
			setOccurrence(1);
		}
		else
		{
			try
			{
				setOccurrence(Integer.parseInt(occur));
			}
			catch(NumberFormatException e)
			{
				StringBuffer sb= new StringBuffer("Invalid occurrence value :")
					.append(occur);
				throw new SAXException(sb.toString());
			}
		}
	}

	/**************************************************************************/
	public void setCondColumnType(int type)
	{
		m_condColumnType = type;
	}

	/**************************************************************************/
	public String getMessage()
	{
		return(m_message == null ? "" : m_message);
	}

	/**************************************************************************/
	public void setMessage(String message)
	{
		m_message = message;
	}

	/**************************************************************************/
	public String getMessageNLSID()
	{
		return(m_message_nlsid == null ? "" : m_message_nlsid);
	}

	/**************************************************************************/
	public void setMessageNLSID(String messageNLSID)
	{
		m_message_nlsid = messageNLSID;
	}

	/**************************************************************************/
	public String getColumnName()
	{
		return(m_columnName);
	}

	/**************************************************************************/
	public void setColumnName(String columnName)
	{
		m_columnName = columnName;
	}

	/**************************************************************************/
	public Vector getKeyColumns()
	{
		return(m_keyColumns);
	}

	/**************************************************************************/
	public void addKeyColumn(KeyColumn keyColumn)
	{
		// Null arguments are ignored, so the vector is created only when a real key column
		// arrives.
		if(keyColumn != null)
		{
			if(m_keyColumns == null)
			{
				m_keyColumns = new Vector();
			}

			m_keyColumns.add(keyColumn);
		}
	}

	/*******************************************************************************************************************
	 * Compare this object with another one
	 *
	 * @param obj
	 *            another object to compare
	 * @return true if they have the same content
	 ******************************************************************************************************************/
	public boolean equals(Object obj)
	{
		if(!(obj instanceof Condition))
		{
			return(false);
		}

		Condition other = (Condition)obj;
		// Fields are checked in order and the first difference is logged at debug level; message,
		// message NLS id, push and init-clear flags take no part in the comparison.
		if(m_operator != other.m_operator)
		{
			m_log.debug("Conditions differ in OPERATOR");
			return(false);
		}

		if(m_occurrence != other.m_occurrence)
		{
			m_log.debug("Conditions differ in OCCURRENCES");
			return(false);
		}

		if(!ObjUtil.equals(m_columnName, other.m_columnName))
		{
			m_log.debug(
				"Conditions differ in COLUMNNAME : " + m_columnName + " Vs " + other.m_columnName);
			return(false);
		}

		// Null and empty thresholds are treated as the same value
		if(!ObjUtil.equals(checkNullThreshold(m_critical),checkNullThreshold(other.m_critical)))
		{
			m_log.debug("Conditions differ in CRITICAL");
			return(false);
		}

		// Comparing with threshold string to check changes
		if(!ObjUtil.equals(checkNullThreshold(m_warning),checkNullThreshold(other.m_warning)))
		{
			m_log.debug("Conditions differ in WARNING : \"" + m_warning + "\" Vs \"" + other.m_warning  + "\"");
			return(false);
		}

		if(!ObjUtil.equals(m_fixitJob, other.m_fixitJob))
		{
			m_log.debug("Conditions differ in FIXITJOB");
			return(false);
		}

		if(!ObjUtil.equals(m_keyColumns, other.m_keyColumns))
		{
			m_log.debug("Conditions differ in KEYCOLUMNS");
			return(false);
		}

		return(true);
	}

	/**
	 *
	 * Workaround to handle null valued thresholds and later, threshold modified
	 * from <value>null</value> to some other value
	 *
	 */
	private String checkNullThreshold(String thresh)
	{
		// Maps "" to null so that a threshold read as empty and one never set compare equal.
		if ( (thresh == null) || (thresh.length() == 0))
		{
			return null;
		}
		else
		{
			return thresh;
		}
	}

	/*******************************************************************************************************************
	 * Compare this condition with the other one, ignoring the keyColumns
	 *
	 * @param obj
	 *            another object to compare
	 * @return true if they have semantically same condition
	 ******************************************************************************************************************/
	public boolean isEqualCondition(Object obj)
	{
		if(!(obj instanceof Condition))
		{
			return(false);
		}

		Condition other = (Condition)obj;
		// Unlike equals, thresholds are compared as stored, so an empty and a null warning count
		// as different here; fixit job and key columns are not compared.
		if(m_operator != other.m_operator)
		{
			return(false);
		}

		if(m_occurrence != other.m_occurrence)
		{
			return(false);
		}

		if(!ObjUtil.equals(m_columnName, other.m_columnName))
		{
			return(false);
		}

		if(!ObjUtil.equals(m_critical, other.m_critical))
		{
			return(false);
		}

		if(!ObjUtil.equals(m_warning, other.m_warning))
		{
			return(false);
		}

		return(true);
	}

	boolean isCheckingSameColumn(Condition other)
	{
		// Only operator, occurrence and column name decide this; the thresholds may differ.
		if(m_operator != other.m_operator)
		{
			return(false);
		}

		if(m_occurrence != other.m_occurrence)
		{
			return(false);
		}

		return(ObjUtil.equals(m_columnName, other.m_columnName));
	}

	/**************************************************************************/
	public static boolean compareByOperator(String value1, String value2, int operator, int columnType)
	{
		// An empty or missing value or threshold never matches, so a condition with no warning
		// threshold never reports a warning match.
		if((value1 == null) || (value2 == null) || value1.equals("") || value2.equals(""))
		{
			return(false);
		}

		if(operator == CONTAINS)
		{
			// CONTAINS and MATCH work on the raw text and ignore the column type; for example,
			// value "disk full" CONTAINS "full" is true.
			return(value1.indexOf(value2) >= 0);
		}
		else if(operator == MATCH)
		{
			try
			{
				// The threshold is the pattern and is compiled on each call; a bad pattern is
				// logged and counts as no match. For MATCH conditions, checkValid rejects bad
				// patterns earlier.
				RE regExp = new RE(value2);
				return(regExp.match(value1));
			}
			catch(RESyntaxException e)
			{
				m_log.error(e.getMessage());
				return false;
			}
		}

		double diff;

		// column type 0 is numeric, 1 is string
		if(columnType == Metric.TYPEID_NUMBER)
		{
			// Numeric text that does not parse raises NumberFormatException, which is not caught
			// here. For value "90" GT "80", diff is 10.0 and GT returns true.
			diff = Double.valueOf(value1).doubleValue() - Double.valueOf(value2).doubleValue();
		}
		else if(columnType == Metric.TYPEID_STRING)
		{
			// Strings are ordered with compareTo, so "abc" LT "abd" is true because diff is
			// negative.
			diff = value1.compareTo(value2);
		}
		else
		{
			// Any other column type, including the -1 left before checkValid, makes every ordered
			// operator false.
			return(false);
		}

		switch(operator)
		{
			case GT:
			{
				return(diff > 0);
			}

			case EQ:
			{
				return(diff == 0);
			}

			case LT:
			{
				return(diff < 0);
			}

			case LE:
			{
				return(diff <= 0);
			}

			case GE:
			{
				return(diff >= 0);
			}

			case NE:
			{
				return(diff != 0);
			}

			// CONTAINS and MATCH returned above, so only an unknown operator reaches here.
			default:
			{
				return(false);
			}
		}
	}

	/**************************************************************************/
	boolean checkSeverity(ValueRow row, MetricState state)
	{
		// Requires checkValid to have set m_condColumnId and m_condColumnType.
		String value = row.getValue(m_condColumnId);

		// Each counter rises by one per matching row, up to m_occurrence, and falls by one per
		// non-matching row, down to 0. A single stray row therefore neither raises nor fully
		// clears a severity.
		if(compareByOperator(value, m_critical, m_operator, m_condColumnType))
		{
			state.m_nAlert = Math.min(state.m_nAlert + 1, m_occurrence);
		}
		else
		{
			state.m_nAlert = Math.max(state.m_nAlert - 1, 0);
		}

		if(compareByOperator(value, m_warning, m_operator, m_condColumnType))
		{
			state.m_nWarning = Math.min(state.m_nWarning + 1, m_occurrence);
		}
		else
		{
			state.m_nWarning = Math.max(state.m_nWarning - 1, 0);
		}

		int severity;
		// Example with occurrence 2, operator GT, critical 90 and warning 80: rows 95 and 95 bring
		// both counters to 2 and give CRITICAL. Then 85 gives alert 1 and warning 2, so WARNING.
		// Then 70 and 70 bring both counters to 0, so CLEAR.
		if(state.m_nAlert >= m_occurrence)
		{
			severity = SEVERITY_CRITICAL;
		}
		else if(state.m_nWarning >= m_occurrence)
		{
			severity = SEVERITY_WARNING;
		}
		else if((state.m_nAlert == 0) && (state.m_nWarning == 0))
		{
			severity = SEVERITY_CLEAR;
		}
		else if((state.m_nAlert == 0) && (state.m_lastCode == SEVERITY_CRITICAL))
		{
			if(state.m_nWarning > 0)
			{
				severity = SEVERITY_WARNING;
			}
			else
			{
				severity = SEVERITY_CLEAR;
			}
		}
		else
		{
			// In-between counts keep the previous severity, which gives hysteresis between raising
			// and clearing.
			severity = state.m_lastCode;
		}

		// Returns true only on a change, after recording it in state.m_lastCode, so repeated rows
		// at the same severity report nothing.
		if(state.m_lastCode != severity)
		{
			state.m_lastCode = severity;
			return(true);
		}

		return(false);
	}

	/**************************************************************************/
	void init(Attributes attribs) throws SAXException
	{
		// Attributes are applied in this order, and a bad OPERATOR or OCCURRENCES value aborts
		// with a SAXException after the earlier fields are set. A missing MESSAGE leaves m_message
		// null, which makes buildMessage use a default text. A missing PUSH or GENERATE_INIT_CLEAR
		// gives false through Boolean.valueOf.
		setCritical(attribs.getValue(ATTR_CRITICAL));
		setWarning(attribs.getValue(ATTR_WARNING));
		setOperator(attribs.getValue(ATTR_OPERATOR));
		setOccurrence(attribs.getValue(ATTR_OCCURENCES));
		setMessage(attribs.getValue(ATTR_MESSAGE));
		setMessageNLSID(attribs.getValue(ATTR_MESSAGE_NLSID));
		setColumnName(attribs.getValue(ATTR_COLUMN_NAME));
		m_push = Boolean.valueOf(attribs.getValue(ATTR_PUSH)).booleanValue();
		m_genInitClear = Boolean.valueOf(attribs.getValue(ATTR_GEN_INIT_CLEAR)).booleanValue();
	}

	/**************************************************************************/
	boolean isKeyColumnsMatch(ValueRow row)
	{
		// No key columns means every row matches; otherwise every key column must accept the row.
		if(m_keyColumns == null)
		{
			return(true);
		}

		for(int k = 0; k < m_keyColumns.size(); k++)
		{
			KeyColumn key = (KeyColumn)m_keyColumns.elementAt(k);

			if(!key.isRowMatch(row))
			{
				return(false);
			}
		}

		return(true);
	}

	/**************************************************************************
	 * This function builds the message delivered when a threshold
	 * exceeded.
	 *
	 * @param row
	 *            The value row that caused this threshold exceeded, this is used
	 *            to substitute every key column with it's value. this parameter
	 *            can be null for clear or continue message
	 * @param targetName
	 *            The value of %target% keyword.
	 * @param metric
	 *            The metric object that contain the definition of key columns if
	 *            row = null. %target% value
	 * @param severityCode
	 *            The severity code.
	 * @param key
	 *            this parameter is being used when row = null, it indicate the
	 *            clear or continue message is for which specific key value if
	 *            this is a multi-instance metric.
	 * @return The constructed message string.
	 ***************************************************************************/
	String buildMessage(ValueRow row, String targetName, Metric metric, int severityCode, String key)
	{
		// A null message falls back to a default template, using the one with %keyValue% only when
		// a key is given; an empty message stays empty.
		String message = (m_message == null) ? ((key == null) ? DEF_MESG : DEF_MESG_WITH_KEY) : m_message;
		StringBuffer buf = new StringBuffer();
		int startPos = 0;
		int openPos;

		// Scans pairs of '%' signs, copies the text before each pair and replaces the word between
		// them. An unpaired trailing '%' ends the loop and is copied as it is.
		while((openPos = message.indexOf('%', startPos)) != -1)
		{
			int closePos = message.indexOf('%', openPos + 1);

			if(closePos == -1)
			{
				break;
			}

			buf.append(message.substring(startPos, openPos));
			String keyword = message.substring(openPos + 1, closePos);

			// A doubled "%%" yields a literal '%'.
			if((keyword == null) || keyword.equals(""))
			{
				buf.append('%');
			}
			else
			{
				// First check whether it is a key column
				int columnId = metric.findColumnId(keyword);

				// Column names of the metric take priority over the fixed keywords below, so a
				// column named "value" would be used instead of the %value% keyword. With a null
				// row, a column placeholder expands to nothing.
				if(columnId >= 0)
				{
					if(row != null)
					{
						buf.append(row.getValue(columnId));
					}
				}
				else if(keyword.equalsIgnoreCase("value"))
				{
					if(row != null)
					{
						buf.append(row.getValue(m_condColumnId));
					}
				}
				else if(keyword.equalsIgnoreCase("target"))
				{
					buf.append(targetName);
				}
				else if(keyword.equalsIgnoreCase("metric_id"))
				{
					buf.append(metric.getMetricId());
				}
				else if(keyword.equalsIgnoreCase("warning_threshold"))
				{
					buf.append(getWarning());
				}
				else if(keyword.equalsIgnoreCase("critical_threshold"))
				{
					buf.append(m_critical);
				}
				else if(keyword.equalsIgnoreCase("num_of_occur"))
				{
					buf.append(m_occurrence);
				}
				else if(keyword.equalsIgnoreCase("severity"))
				{
					String sevStr = SEVERITY_STR_UNDEFINED;

					if(severityCode == SEVERITY_CLEAR)
					{
						sevStr = SEVERITY_STR_CLEAR;
					}
					else if(severityCode == SEVERITY_WARNING)
					{
						sevStr = SEVERITY_STR_WARNING;
					}
					else if(severityCode == SEVERITY_CRITICAL)
					{
						sevStr = SEVERITY_STR_CRITICAL;
					}

					buf.append(sevStr);
				}
				else if(keyword.equalsIgnoreCase("threshold"))
				{
					String thresh = m_critical;

					// %threshold% shows the warning threshold for WARNING, and also for CLEAR when
					// a warning is set; otherwise it shows the critical threshold. For example, a
					// CLEAR with warning "80" and critical "90" prints 80.
					if(((severityCode == SEVERITY_CLEAR) && (m_warning != null)) || (severityCode == SEVERITY_WARNING))
					{
						thresh = m_warning;
					}

					buf.append(thresh);
				}
				else if(keyword.equalsIgnoreCase("operator"))
				{
					// A clear message negates the operator, giving text such as "NOT GT".
					if(severityCode == SEVERITY_CLEAR)
					{
						buf.append("NOT ");
					}

					buf.append(m_strOperator);
				}
				else if(keyword.equalsIgnoreCase("columnName"))
				{
					buf.append(m_columnName);
				}
				else if(keyword.equalsIgnoreCase("keyValue"))
				{
					if(key != null)
					{
						buf.append(key);
					}
				}
				else
				{
					// unknown keyword: keep it, and let its closing '%' start the next one
					buf.append('%');
					buf.append(keyword);
					// For "%foo%value%" this yields "%foo" followed by the row's value, because
					// the '%' after foo opens the next keyword.
					startPos = closePos;
					continue;
				}
			}

			startPos = closePos + 1;
		}

		buf.append(message.substring(startPos));
		return(buf.toString());
	}

	void dump()
	{
		// Expects a valid operator, as m_operator indexes OPERATORS directly.
		String msg = "  Threshold(" + m_columnName + ") = " + OPERATORS[m_operator] + " Critical = " + m_critical + " warning = " + m_warning;

		if(m_keyColumns != null)
		{
			for(int i = 0; i < m_keyColumns.size(); i++)
			{
				KeyColumn key = (KeyColumn)m_keyColumns.elementAt(i);
				msg = msg + " " + key.getName() + "=" + key.getValue();
			}
		}

		System.out.println(msg);
	}

	public void printXml(XmlPrintWriter pw)
	{
		pw.printIndent();
		pw.print('<');
		pw.print(TAGNAME);
		pw.printAttr(ATTR_COLUMN_NAME, m_columnName);
		pw.printAttr(ATTR_CRITICAL, m_critical);
		pw.printAttr(ATTR_WARNING, m_warning);
		pw.printAttr(ATTR_OPERATOR, m_strOperator);
		pw.printAttr(ATTR_OCCURENCES, m_occurrence);
		pw.printAttr(ATTR_MESSAGE, m_message);
		pw.printAttr(ATTR_MESSAGE_NLSID, m_message_nlsid);
		pw.printAttr(ATTR_PUSH, m_push, false);
        pw.printAttr(ATTR_GEN_INIT_CLEAR, m_genInitClear, false);

		// Without key columns and fixit job, the element is self-closed. Otherwise the children
		// are written indented between the open and end tags, key columns first.
		if((m_keyColumns == null) && (m_fixitJob == null))
		{
			pw.println("/>");
		}
		else
		{
			pw.println('>');
			pw.indentIn();
			pw.printXml(m_keyColumns);
			pw.printXml(m_fixitJob);
			pw.indentOut();
			pw.printIndent();
			pw.endTag(TAGNAME);
		}
	}

	protected Object clone() throws CloneNotSupportedException
	{
		// super.clone copies fields shallowly, so the fixit job and each key column are cloned
		// again; the copy's children can then change without touching this condition's.
		Condition new_cond = (Condition)super.clone();

		if(m_fixitJob != null)
		{
			new_cond.m_fixitJob = (FixitJob)m_fixitJob.clone();
		}

		if(m_keyColumns != null)
		{
			new_cond.m_keyColumns = new Vector(m_keyColumns.size());

			for(int i = 0; i < m_keyColumns.size(); i++)
			{
				KeyColumn col = (KeyColumn)m_keyColumns.elementAt(i);
				new_cond.m_keyColumns.addElement(col.clone());
			}
		}

		return(new_cond);
	}

	void checkValid(Metric metric) throws SAXException
	{
		// Re-runs the operator range check, so a condition whose operator was never set fails here
		// with a SAXException.
		setOperator(m_operator);
		setCritical(m_critical);

		// For MATCH, both thresholds must compile as regular expressions, so pattern errors
		// surface at load time instead of being logged on each row.
		if(m_operator == MATCH)
		{
			try
			{
				if(m_critical != null)
				{
					new RE(m_critical);
				}
				if(m_warning != null)
				{
					new RE(m_warning);
				}
			}
			catch(RESyntaxException e)
			{
				throw new SAXException(e.getMessage());
			}
		}

		if(metric == null)
		{
			throw new SAXException("no metric defined for this condition");
		}
		else if(metric.isSimpleMetric())
		{
			m_condColumnId = 0;
			m_condColumnType = metric.getTypeId();
		}
		else
		{
			if((m_columnName == null) || m_columnName.equals(""))
			{
				throw new SAXException("COLUMN_NAME can't not be null");
			}

			// A negative id means the metric has no such column.
			m_condColumnId = metric.findColumnId(m_columnName);

			if(m_condColumnId < 0)
			{
				StringBuffer sb=new StringBuffer(m_columnName)
					.append(" is not valid column");
				throw new SAXException(sb.toString());
			}

			m_condColumnType = metric.getColumnType(m_condColumnId);

			// Key columns are validated against the same metric.
			if(m_keyColumns != null)
			{
				for(int i = 0; i < m_keyColumns.size(); i++)
				{
					KeyColumn key = (KeyColumn)m_keyColumns.elementAt(i);
					key.checkValid(metric);
				}
			}
		}
	}

	public String getOverRideValue(String name)
	{
		// Returns the current value for a known attribute name, reporting a null warning, message
		// or column name as ""; a null name or an unknown one gives null.
		if(name == null)
		{
			return(null);
		}

		String overRideValue = null;

		if(name.equals(ATTR_CRITICAL))
		{
			overRideValue = m_critical;
		}
		else if(name.equals(ATTR_WARNING))
		{
			overRideValue = getWarning();
		}
		else if(name.equals(ATTR_OPERATOR))
		{
			overRideValue = m_strOperator;
		}
		else if(name.equals(ATTR_OCCURENCES))
		{
			overRideValue = String.valueOf(m_occurrence);
		}
		else if(name.equals(ATTR_MESSAGE))
		{
			overRideValue = getMessage();
		}
		else if(name.equals(Condition.ATTR_COLUMN_NAME))
		{
			overRideValue = (m_columnName == null) ? "" : m_columnName;
		}

		return(overRideValue);
	}

}
