/*
 * Groups the lock declarations of one job type under a required suspend or abort action and writes
 * them out as XML or SQL. writeSQL first updates lock_action for the job type in
 * MGMT_JOB_TYPE_INFO, then has each Lock write its own block with its position, so locks must be
 * added through addLock before writing.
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

public class LockInfo implements XmlPrintable, XmlParseable
{
	public static final String TAGNAME = "lockInfo";

	private JobType m_jobType = null;

	/**
	 * Stays 0 until init succeeds; then 1 for suspend or 2 for abort.
	 */
	int    m_lockAction = 0;
	static final int ACTION_SUSPEND = 1;
	static final int ACTION_ABORT = 2;
	static final String ACTION_ATTR = "action";
	static final String ACTION_ATTR_SUSPEND = "suspend";
	static final String ACTION_ATTR_ABORT = "abort";



	private Vector m_locks = new Vector();

	public LockInfo(JobType jobType)
	{
		m_jobType = jobType;
	}

	/**
	 * Matching ignores case, so action="ABORT" stores 2; a missing or any other value throws
	 * SAXException.
	 */
	public void init(Attributes atts) throws SAXException
	{
		String actionString = atts.getValue(ACTION_ATTR);
		// "action" must be specified
		if (actionString == null)
			throw new SAXException("\"" + ACTION_ATTR + "\" must be specified for " + TAGNAME);
		if (actionString.equalsIgnoreCase(ACTION_ATTR_SUSPEND)) m_lockAction = ACTION_SUSPEND;
		else if (actionString.equalsIgnoreCase(ACTION_ATTR_ABORT)) m_lockAction = ACTION_ABORT;
		else throw new SAXException("The \"" + ACTION_ATTR + "\" attribute must be one of \"" +
									ACTION_ATTR_SUSPEND + "\" or \"" + ACTION_ATTR_ABORT);
	}

	public void addLock(Lock lock)
	{
		m_locks.addElement(lock);
	}

	public void printXml(XmlPrintWriter pw)
	{
		pw.printIndent();
		pw.print('<');
		pw.print(TAGNAME);
		pw.println(">");

		int sz = m_locks.size();
		pw.indentIn();
		for (int i = 0; i < sz; i++)
		{
			pw.printXml((XmlPrintable)m_locks.elementAt(i));
		}
		pw.println("");
		pw.printIndent();
		pw.endTag(TAGNAME);
	}

	public void writeSQL(Writer w) throws IOException
	{
		final String SQL1 = "UPDATE MGMT_JOB_TYPE_INFO SET lock_action=";
		final String SQL2 = " WHERE job_type=";

		final StringBuffer sql = new StringBuffer();
		JobType.comment(sql, "LOCKINFO ENTRIES ", 0);

		sql.append(SQL1);
		JobType.appendValue(sql, m_lockAction, false);
		sql.append(SQL2);
		JobType.appendValue(sql, m_jobType.getName(), false);
		sql.append(";\n\n");
		w.write(sql.toString());

		int sz = m_locks.size();
		// Lock indexes start at 1 in the order added: the third lock added is written with
		// lock_index 3.
		for (int i=0; i < sz; i++)
		{
			((Lock)m_locks.elementAt(i)).writeSQL(w, i+1);
		}
	}
}
