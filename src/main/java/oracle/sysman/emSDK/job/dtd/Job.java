/*
 * Models a step that runs another job type inside a job type's steps. It reads the nested type
 * from the tag and registers it with the owning job type. It writes the step both as XML and as
 * SQL inserts into the execution plan, and its parameter and target lists are written after the
 * plan row.
 */
package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A job of another job type nested in a job type's steps: <code>&lt;job ID=".." type=".."&gt;</code>
 * with the parameters and targets it is run with.
 */
public class Job extends SchedulableEntity implements XmlPrintable, XmlParseable
{
    /**
     * The constructor starts these lists for the job type, and the setters may replace them.
     * writeSQL calls methods on both without a null check.
     */
    ParameterList m_params = null;
    TargetList m_targets = null;
    String m_nestedJobType = null;

    public Job(JobType jobType, StepSet parent)
    {
        super(jobType, parent);
        m_params = new ParameterList(jobType);
        m_targets = new TargetList(jobType);
    }

    public void setParams(ParameterList params)
    {
        m_params = params;
    }

    public ParameterList getParameterList()
    {
        return m_params;
    }

    public void setTargets(TargetList targets)
    {
        m_targets = targets;
    }

    public TargetList getTargetList()
    {
        return m_targets;
    }

    /**
     * The job type of the nested job.
     */
    public String getNestedJobType()
    {
        return m_nestedJobType;
    }

    public void init(Attributes atts) throws SAXException
    {
        // The base class reads the shared attributes first, so m_name is already set for the error
        // message below. A missing or empty type fails the parse before anything is registered.
        super.init(JOB_TAGNAME, atts);
        String type = atts.getValue(ATTR_type);
        if (type == null || type.length() == 0)
            throw new SAXException("Job " + m_name + ":" + ATTR_type + " cannot be empty");
        m_nestedJobType = type;
        // register the nested job type with the job type
        m_jobType.registerNestedJobType(type);
    }

    /**
     * Writes the base entity rows, this job's execution plan row, then its parameter and target
     * rows.
     */
    public void writeSQL(Writer w) throws IOException
    {
        // The base rows come first, then this step's plan row, then the parameter and target rows
        // keyed by the step name.
        super.writeSQL(w);
        StringBuffer sql = new StringBuffer();
        JobType.comment(sql, "ENTRIES FOR NESTED JOB " + m_name, 0);
        sql.append("INSERT INTO mgmt_job_execplan(job_type, step_name, step_type, nested_job_type, incoming_edge_type, origin_step_name, origin_step_type, switch_var_name, switch_case_val, iterate_param, iterate_param_filter, num_children, stepset_name, stepset_status, command_name, restart_mode, all_params, all_targets, halt_on_failure) ");
        sql.append(" VALUES\n\t( ");
        JobType.appendValue(sql, m_jobType.getName(), true);
        JobType.appendValue(sql, m_name, true);
        JobType.appendValue(sql, m_type, true);
        JobType.appendValue(sql, m_nestedJobType, true);
        JobType.appendValue(sql, m_incomingEdgeType, true);
        // m_originatingEntity is dereferenced without a check, so the step needs an originating
        // entity when its SQL is written.
        JobType.appendValue(sql, m_originatingEntity.getName(), true);
        JobType.appendValue(sql, getOriginatingEntityType(), true);
        // switch_var_name is null; of the switch information, only switch_case_val is written.
        JobType.appendValue(sql, null, true);
        JobType.appendValue(sql, m_switchCaseVal, true);
        // iterate_param and iterate_param_filter are null, and num_children is 0.
        JobType.appendValue(sql, null, true);
        JobType.appendValue(sql, null, true);
        JobType.appendValue(sql, 0, true);
        JobType.appendValue(sql, m_parentStepset.getName(), true);
        // stepset_status and command_name stay null.
        JobType.appendValue(sql, null, true);
        JobType.appendValue(sql, null, true);
        JobType.appendValue(sql, m_restartMode, true);
        JobType.appendValue(sql, m_params.passAllParams(), true);
        JobType.appendValue(sql, m_targets.passAllTargets(), true);
        // halt_on_failure is written as false for every nested job.
        JobType.appendValue(sql, false, false);
        sql.append(" );\n\n");
        w.write(sql.toString());
        m_params.writeSQL(w, m_name);
        m_targets.writeSQL(w, m_name);
    }

    /**
     * Attributes are written in the order name, switch, type, edge. The parameter and target lists
     * are nested one indent level inside the job tag.
     */
    public void printXml(XmlPrintWriter pw)
    {
        pw.printIndent();
        pw.print('<');
        pw.print(JOB_TAGNAME);
        printName(pw);
        printSwitchInfo(pw);
        pw.printAttr(ATTR_type, m_nestedJobType);
        printEdgeInfo(pw);
        pw.println('>');
        pw.indentIn();
        pw.printXml(m_params);
        pw.printXml(m_targets);
        pw.indentOut();
        pw.printIndent();
        pw.endTag(JOB_TAGNAME);
    }
}
