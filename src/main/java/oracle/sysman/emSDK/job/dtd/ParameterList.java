/*
 * Holds the param children of a step's paramList element, or a flag saying the step passes all
 * parameters, and writes them as XML or as inserts into MGMT_JOB_STEP_PARAMS. init must run before
 * addParam, because addParam refuses parameters once allParams is true. writeSQL builds one PL/SQL
 * block for the whole list and reuses a single vector variable for every vector parameter.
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

public class ParameterList implements XmlPrintable, XmlParseable
{
	public static final String TAGNAME = "paramList";

	private static final String ATTR_ALLPARAMS = "allParams";

	private Vector m_params = new Vector();

	// whether this step will pass all parameters or not
	boolean m_passAllParameters = false;

	private static final Category m_log =
	Category.getInstance("em.jobs");

	private JobType m_jobType = null;

	private static final String paramSQL =
	"insert into MGMT_JOB_STEP_PARAMS(" +
	"job_type, step_name, param_name, is_scalar, encrypted, scalar_value, vector_value" +
	") VALUES  (?, ?, ?, ?, ?, ?, ?)";

	public ParameterList(JobType jobType)
	{
		m_jobType = jobType;
	}


	public void addParam(Parameter param) throws SAXException
	{
		if (m_passAllParameters)
		{
			throw new SAXException("Cannot have parameters when allParams is set to true");
		}

		m_params.addElement(param);
	}

	public void init(Attributes atts) throws SAXException
	{
		String allParamsString = atts.getValue(ATTR_ALLPARAMS);

		// A missing attribute gives null and Boolean(null) is false, so the flag is set only when
		// allParams is "true" in any case.
		m_passAllParameters = new Boolean (allParamsString).booleanValue();
	}

	public boolean passAllParams()
	{
		return m_passAllParameters;
	}

	/**
	 * Returns a new array on each call; the Parameter objects in it are the same ones the list
	 * holds.
	 */
	public Parameter[] getParams()
	{
		Parameter p[] = new Parameter[m_params.size()];
		m_params.copyInto(p);
		return p;
	}

	/**
	 * Writes nothing when allParams is true or the list is empty.
	 */
	public void writeSQL(Writer w, String stepName) throws IOException
	{
		if (m_passAllParameters)
		{
			return;
		}

		int numParams = m_params.size();
		if (numParams > 0)
		{
			final String SQL =
			"INSERT into MGMT_JOB_STEP_PARAMS(job_type, step_name, param_name, is_scalar, " +
			"encrypted, scalar_value, vector_value)";
			final String  VECTOR_VALUES_VAR  	  = "l_vector_values";
			final String[] VAR_ARRAY =
			{VECTOR_VALUES_VAR};
			final String[] TYPE_ARRAY =
			{"MGMT_JOB_VECTOR_PARAMS"};

			StringBuffer sql = new StringBuffer();
			JobType.comment(sql, " STEP PARAMETERS FOR STEP " + stepName, 0);

			JobType.beginPLSQLBlock(sql, VAR_ARRAY, TYPE_ARRAY, 0);

			for (int i = 0; i < numParams; i++)
			{
				Parameter param = (Parameter)m_params.elementAt(i);
				int paramType = param.getParamType();

				// Set the vector parameters array object
				if (paramType ==
					Parameter.PARAM_TYPE_VECTOR)
						JobType.appendArray(sql, VECTOR_VALUES_VAR,
											param.getVectorValues(), 1);

				boolean isScalar = (paramType == Parameter.PARAM_TYPE_SCALAR);

				JobType.indent(sql, 1);
				sql.append(SQL);
				sql.append(" VALUES\n\t( ");
				JobType.appendValue(sql, m_jobType.getName(), true);
				JobType.appendValue(sql, stepName, true);
				JobType.appendValue(sql, param.getName(), true);
				JobType.appendValue(sql, isScalar, true);
				JobType.appendValue(sql, param.isEncrypted(), true);
				// getScalarValue is null for vector and large parameters, so their scalar_value
				// column gets null.
				JobType.appendValue(sql, param.getScalarValue(), true);
				// Scalar rows get a null vector_value; every other kind passes the block variable.
				if (paramType ==
					Parameter.PARAM_TYPE_SCALAR)
				{
					JobType.appendValue(sql, null, false);
				}
				else
				{
					JobType.appendVariable(sql, VECTOR_VALUES_VAR, false);
				}
				sql.append(" );\n\n");
			}

			JobType.endPLSQLBlock(sql);

			w.write(sql.toString());
		}
	}

	public void printXml(XmlPrintWriter pw)
	{
		pw.printIndent();
		pw.print('<');
		pw.print(TAGNAME);

		// Always written, so a list parsed without the attribute prints allParams="false".
		pw.printAttr(ATTR_ALLPARAMS, (new Boolean (m_passAllParameters)).toString());
		pw.println('>');

		pw.indentIn();

		for (int i = 0; i < m_params.size(); i++)
		{
			pw.printXml((XmlPrintable)m_params.elementAt(i));
		}

		pw.indentOut();
		pw.printIndent();
		pw.endTag(TAGNAME);
	}
}
