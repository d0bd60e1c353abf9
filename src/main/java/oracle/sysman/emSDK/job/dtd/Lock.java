/*
 * Holds one lock declaration of a job type, built from a lock element's attributes and optional
 * target children, and writes it back either as XML or as a PL/SQL block of inserts. init must run
 * before addTarget, because addTarget checks the lock type and target parameter names that init
 * sets. The owning JobType supplies the job type name for the SQL and the static helpers that
 * format the block. Numeric type and mode codes go to SQL, while the attribute strings as given go
 * back to XML.
 */
package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class Lock implements XmlPrintable, XmlParseable
{
	public static final String TAGNAME = "lock";

	private static final String ATTR_LOCK_NAME = "name";
	private static final String ATTR_LOCK_TYPE = "type";
	private static final String ATTR_LOCK_MODE = "mode";

	private static final String ATTR_TNAMES_PARAM = "targetNamesParam";
	private static final String ATTR_TTYPES_PARAM = "targetTypesParam";


	/**
	 * Numeric lock type codes kept in m_type, passed to generate_lock_guid and written to the
	 * lock_type column.
	 */
	public static final int LOCKTYPE_GLOBAL = 1;
	public static final int LOCKTYPE_TARGET_EXCLUSIVE = 2;
	public static final int LOCKTYPE_TARGET_NAMED = 3;

	public static final String LOCKTYPE_GLOBAL_STR = "global";
	public static final String LOCKTYPE_TARGET_EXCLUSIVE_STR = "targetExclusive";
	public static final String LOCKTYPE_TARGET_NAMED_STR = "targetNamed";

	/**
	 * Mode codes, visible only within the package; a missing mode attribute ends up as exclusive.
	 */
	static final int LOCKMODE_EXCLUSIVE = 1;
	static final int LOCKMODE_SHARED_EXCLUSIVE = 2;

	static final String LOCKMODE_EXCLUSIVE_STR = "exclusive";
	static final String LOCKMODE_SHARED_EXCLUSIVE_STR = "sharedExclusive";

	private String m_name = null;
	private int    m_type = 0;
	/**
	 * The type attribute text exactly as given, so type="Global" prints back as "Global" while
	 * m_type is 1.
	 */
	private String m_typeStr = null;
	private int    m_mode = 0;
	private String m_modeStr = null;
	/**
	 * Target children added through addTarget; printXml reads them as XmlPrintable and writeSQL as
	 * Target, in the order added.
	 */
	private Vector m_targets = new Vector();
	private String m_targetNamesParam  = null;
	private String m_targetTypesParam  = null;
	private JobType m_jobType = null;

	public Lock(JobType jobType)
	{
		m_jobType = jobType;
	}

	/**
	 * Treats a missing and an empty attribute alike; used only for the paired target parameter
	 * check.
	 */
	private boolean isNull(String s)
	{
		return (s == null) || (s.length() == 0);
	}

	/**
	 * Checks run in order: type is required and must match one of three names ignoring case, name
	 * is required unless the lock is target exclusive, the target parameters must come as a pair,
	 * then mode is checked. The first failure throws SAXException and leaves the fields assigned
	 * before it set. Example: type="TARGETNAMED" with no name passes the type check and fails the
	 * name check.
	 */
	public void init(Attributes atts) throws SAXException
	{
		String name = atts.getValue(ATTR_LOCK_NAME);
		String type = atts.getValue(ATTR_LOCK_TYPE);
		String mode = atts.getValue(ATTR_LOCK_MODE);
		m_targetNamesParam  = atts.getValue(ATTR_TNAMES_PARAM);
		m_targetTypesParam  = atts.getValue(ATTR_TTYPES_PARAM);

		if (type == null) throw new SAXException("Lock type must be provided");

		if (type.equalsIgnoreCase (LOCKTYPE_GLOBAL_STR))
		{
			m_type = LOCKTYPE_GLOBAL;
		}
		else if (type.equalsIgnoreCase (LOCKTYPE_TARGET_EXCLUSIVE_STR))
		{
			m_type = LOCKTYPE_TARGET_EXCLUSIVE;
		}
		else if (type.equalsIgnoreCase (LOCKTYPE_TARGET_NAMED_STR))
		{
			m_type = LOCKTYPE_TARGET_NAMED;
		}
		else
		{
			throw new SAXException("Invalid value for attribute \""+ATTR_LOCK_TYPE+"\"");
		}
		m_typeStr = type;

		// Lock name must be provided for global and target named locks
		if ((m_type != LOCKTYPE_TARGET_EXCLUSIVE) && (name == null))
		{
			throw new SAXException("name must be provided for global or target named locks");
		}
		m_name = name;

		// If one of ATTR_TNAMES_PARAM or ATTR_TTYPES_PARAM is specified, both must be specified
		if ( (isNull(m_targetNamesParam) && !isNull(m_targetTypesParam)) ||
			 (!isNull(m_targetNamesParam) && isNull(m_targetTypesParam))
		   )
		{
			throw new SAXException("Both targetNamesParam and targetTypesParam" +
								   " must be specified, if one is specified");
		}

		// Mode defaults to exclusive
		if (mode == null) mode = LOCKMODE_EXCLUSIVE_STR;
		if (mode.equalsIgnoreCase (LOCKMODE_EXCLUSIVE_STR))
		{
			m_mode = LOCKMODE_EXCLUSIVE;
		}
		else if (mode.equalsIgnoreCase (LOCKMODE_SHARED_EXCLUSIVE_STR))
		{
			m_mode = LOCKMODE_SHARED_EXCLUSIVE;
		}
		else
		{
			throw new SAXException("Invalid value for attribute \""+ATTR_LOCK_MODE+"\"");
		}
		// With no mode attribute this holds "exclusive", so printXml writes the default out
		// explicitly.
		m_modeStr = mode;
	}

	public String getName()
	{
		return m_name;
	}

	public int getType()
	{
		return m_type;
	}

	public int getMode()
	{
		return m_mode;
	}

	public String getTargetNamesParam()
	{
		return m_targetNamesParam;
	}

	public String getTargetTypesParam()
	{
		return m_targetTypesParam;
	}

	/**
	 * Writes the five attributes, then each target indented one level deeper, then restores the
	 * indent and writes the end tag.
	 */
	public void printXml(XmlPrintWriter pw)
	{
		pw.printIndent();
		pw.print('<');
		pw.print(TAGNAME);

		pw.printAttr(ATTR_LOCK_NAME, m_name);
		pw.printAttr(ATTR_LOCK_TYPE, m_typeStr);
		pw.printAttr(ATTR_LOCK_MODE, m_modeStr);
		pw.printAttr(ATTR_TNAMES_PARAM, m_targetNamesParam);
		pw.printAttr(ATTR_TTYPES_PARAM, m_targetTypesParam);

		pw.indentIn();

		// print target locks
		for (int i = 0; i < m_targets.size(); i++)
		{
			pw.printXml((XmlPrintable)m_targets.elementAt(i));
		}

		pw.indentOut();
		pw.printIndent();
		pw.endTag(TAGNAME);
	}

	/**
	 * Emits one PL/SQL block that declares l_lock_guid as RAW(16), assigns it from
	 * generate_lock_guid using the name and numeric type, inserts one MGMT_JOB_LOCK_INFO row with
	 * the caller's index, then one MGMT_JOB_LOCK_TARGETS row per target. The last boolean of each
	 * appendValue or appendVariable call is true for every value but the final one in a list. The
	 * whole block is buffered and written with a single write at the end.
	 */
	public void writeSQL(Writer w, int index) throws IOException
	{
		final String  LOCK_GUID_VAR   = "l_lock_guid";
		final String[] TYPE_ARRAY = { LOCK_GUID_VAR + " RAW(16)" };

		final String SQLLOCK =
		"INSERT INTO MGMT_JOB_LOCK_INFO(lock_guid,  " +
		"job_type, " +
		"lock_index,  " +
		"lock_name, " +
		"lock_type,  " +
		"lock_mode, " +
		"target_names_param, " +
		"target_types_param) ";

		final String SQLTARGETS =
		"INSERT INTO MGMT_JOB_LOCK_TARGETS(lock_guid, " +
		"job_type, " +
		"target_name, " +
		"target_type, " +
		"target_index) ";

		final StringBuffer sql = new StringBuffer();

		JobType.beginPLSQLBlock(sql, TYPE_ARRAY, null, 0);

		// Generate lock Guid
		JobType.indent(sql, 1);
		sql.append(LOCK_GUID_VAR);
		sql.append(" := ");
		sql.append("MGMT_JOB_ENGINE.generate_lock_guid(");
		// Global and target named locks always have a name by now; a target exclusive lock may
		// pass a null name.
		JobType.appendValue(sql, m_name, true);
		JobType.appendValue(sql, m_type, false);
		sql.append(");\n");

		// Write lock entry
		JobType.indent(sql, 1);
		sql.append(SQLLOCK);
		sql.append(" VALUES\n\t( ");
		JobType.appendVariable(sql, LOCK_GUID_VAR, true);
		JobType.appendValue(sql, m_jobType.getName(), true);
		JobType.appendValue(sql, index, true);
		JobType.appendValue(sql, m_name, true);
		JobType.appendValue(sql, m_type, true);
		JobType.appendValue(sql, m_mode, true);
		JobType.appendValue(sql, m_targetNamesParam, true);
		JobType.appendValue(sql, m_targetTypesParam, false);
		sql.append(" );\n\n");

		// Write lock target entries
		String[] targetNames = null;
		String[] targetTypes = null;

		// With no targets, including a lock that names its targets through parameters, the block
		// holds only the guid assignment and the lock row.
		int sz = m_targets.size();
		if (sz > 0)
		{
			targetNames = new String[sz];
			targetTypes = new String[sz];

			for (int i=0; i< sz; i++)
			{
				Target t = (Target) m_targets.elementAt(i);
				targetNames[i] = t.getName();
				targetTypes[i] = t.getType();
			}

			for (int i=0; i< sz; i++)
			{
				JobType.indent(sql, 1);
				sql.append(SQLTARGETS);
				sql.append(" VALUES\n\t( ");
				JobType.appendVariable(sql, LOCK_GUID_VAR, true);
				JobType.appendValue(sql, m_jobType.getName(), true);
				JobType.appendValue(sql, targetNames[i], true);
				JobType.appendValue(sql, targetTypes[i], true);
				// target_index counts from 1 in list order: with two targets the rows get 1 and 2.
				JobType.appendValue(sql, i+1, false);
				sql.append(" );\n\n");
			}
		}

		JobType.endPLSQLBlock(sql);
		w.write(sql.toString());
	}

	/**
	 * Rejects a target on a global lock and on any lock whose targetNamesParam is non-null.
	 * Duplicate targets are not checked and are all written.
	 */
	public void addTarget (Target t) throws SAXException
	{
		if (m_type == LOCKTYPE_GLOBAL)
		{
			throw new SAXException("<target> tag cannot be specified for a global lock");
		}

		if (m_targetNamesParam != null)
		{
			throw new SAXException("Target list cannot be specified when " +
								   "targetNamesParam and targetTypesParam are specified");
		}

		m_targets.addElement(t);
	}
}
