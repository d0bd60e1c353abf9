/*
 * Collects the parameter sources declared for one step and writes them as a paramInfo XML element
 * or as SQL. writeSQL emits a comment header naming the step, then asks each ParamSource, in the
 * order added, to write itself with its 1-based position and the step passed in.
 */
package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ParamInfo implements XmlPrintable, XmlParseable
{
	public static final String TAGNAME = "paramInfo";

	private static final Category m_log =
	Category.getInstance("em.jobs");

	private JobType m_jobType = null;

	private Vector m_paramSources = new Vector();

	SchedulableEntity m_owningStep = null;

	public ParamInfo(JobType jobType, SchedulableEntity owningStep)
	{
		m_jobType   = jobType;
		m_owningStep = owningStep;
	}

	/**
	 * The paramInfo element has no attributes to read, so nothing is parsed here.
	 */
	public void init(Attributes atts) throws SAXException
	{
	}

	public void addParamSource(ParamSource source)
	{
		m_paramSources.addElement(source);
	}

	public void printXml(XmlPrintWriter pw)
	{
		pw.printIndent();
		pw.print('<');
		pw.print(TAGNAME);
		pw.println(">");

		int sz = m_paramSources.size();
		pw.indentIn();
		for (int i = 0; i < sz; i++)
		{
			pw.printXml((XmlPrintable)m_paramSources.elementAt(i));
		}
		pw.println("");
		pw.printIndent();
		pw.endTag(TAGNAME);
	}

	public void writeSQL(Writer w, SchedulableEntity owningStep) throws IOException
	{
		StringBuffer sb = new StringBuffer();
		JobType.comment(sb, "PARAMINFO ENTRIES FOR STEP " + owningStep.getName(), 0);
		w.write(sb.toString());

		int sz = m_paramSources.size();
		for (int i = 0; i < sz; i++)
		{
			((ParamSource)m_paramSources.elementAt(i)).writeSQL(w, i + 1, owningStep);
		}
	}
}
