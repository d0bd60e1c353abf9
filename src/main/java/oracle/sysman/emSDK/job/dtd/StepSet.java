/*
 * Models a stepset: a container of steps and nested stepsets whose type (serial, parallel, switch,
 * iterative serial or iterative parallel) decides which attributes are allowed. init parses and
 * validates the attributes. After the children have been added through addStep, process hands
 * parameter info to the first child of a serial stepset and checks the stepsetStatus and switch
 * dependency rules. writeSQL then emits the stepset's own execplan row or rows followed by every
 * child's SQL, and printXml writes the tree back out. The ordered child list m_steps is shared by
 * all of these paths.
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

/**
 * Represents a stepset in the job steps list
 */
public class StepSet extends SchedulableEntity implements XmlPrintable, XmlParseable
{

    private static final String ATTR_iterateParam = "iterateParam";
    private static final String ATTR_iterateParamFilter = "iterateParamFilter";
    /**
     * The XML attribute spelled "iterateHaltOnFailure" is read into m_iterateHaltOnFailure.
     */
    private static final String ATTR_haltOnFailure = "iterateHaltOnFailure";
    private static final String ATTR_stepsetStatus = "stepsetStatus";
    private static final String ATTR_switchVarName = "switchVarName";

    /**
     * Children are kept in document order. Element 0 is the child that receives forwarded
     * parameter info in a serial stepset, and this order also drives SQL and XML output.
     */
    Vector m_steps = new Vector();

    String m_iterateParam = null;
    String m_iterateParamFilter = null;
    String m_switchVarName = null;
    String m_stepsetStatus = null;
    /**
     * Stays false unless the attribute is present and equals "true", ignoring case.
     */
    private boolean m_iterateHaltOnFailure = false;

    private static final Category m_log = Category.getInstance( "em.jobs" );

    public StepSet( JobType jobType, StepSet parent )
    {
        super( jobType, parent );
    }

    public void init( Attributes atts ) throws SAXException
    {
        // super.init runs first; validateParams then checks the stepset-specific attributes
        // against m_type and uses m_name in its error messages.
        super.init( "stepset", atts );

        String iterateParam = atts.getValue( ATTR_iterateParam );
        String iterateParamFilter = atts.getValue( ATTR_iterateParamFilter );
        String stepSetStatus = atts.getValue(ATTR_stepsetStatus);
        String switchVarName = atts.getValue( ATTR_switchVarName );
        String haltOnFailure = atts.getValue(ATTR_haltOnFailure);

        validateParams(iterateParam, iterateParamFilter, switchVarName, stepSetStatus, haltOnFailure);
    }

    // iterative serial (5) or iterative parallel (6)
    private boolean isIterativeStepSet()
    {
        return ( m_type == TYPE_ITERATIVE_SERIAL_STEPSET || m_type == TYPE_ITERATIVE_PARALLEL_STEPSET );
    }

    // switch (3)
    private boolean isSwitchStepSet()
    {
        return ( m_type == TYPE_SWITCH_STEPSET );
    }

    /**
     * Iterative stepsets require a non-empty iterateParam and switch stepsets a non-empty
     * switchVarName. Any other type rejects these attributes if they are present at all, even as
     * "". For example, a serial stepset with iterateParam="" throws, and so does an iterative
     * serial stepset with no iterateParam. The haltOnFailure attribute is checked only for
     * presence, and iterateParamFilter and stepsetStatus are not checked here.
     */
    private void validateParams(String iterateParam, String iterateParamFilter, String switchVarName, String stepsetStatus, String haltOnFailure)
        throws SAXException
    {
        if (isIterativeStepSet() && (iterateParam == null || iterateParam.length() == 0))
        {
            throw new SAXException("iterateParam undefined in iterative stepset "+m_name);
        }

        // Make sure no iterateParam attribute is set on non-iterative stepsets
        if( iterateParam != null && !isIterativeStepSet() )
            throw new SAXException("Cannot specify iterateParam in " +
                                       " non-iterative stepset "+m_name);

        // iterateHaltOnFailure is applicable only for iterative stepsets
        if (!isIterativeStepSet() && haltOnFailure != null)
            throw new SAXException("iterateHaltOnFailure can be specified only for iterative serial stepsets");

        // Make sure switch stepsets and non-switch stepsets have the right switch var names
        if (isSwitchStepSet() && (switchVarName == null || switchVarName.length() == 0))
        {
            throw new SAXException("switchVarName undefined in switch stepset "+m_name);
        }
        if ( !isSwitchStepSet() && switchVarName != null )
        {
            throw new SAXException("switchVarName can be specified only for switch stepsets");
        }

        // The fields are assigned only after every check passes, so a rejected element leaves them
        // all null.
        m_iterateParam = iterateParam;
        m_iterateParamFilter = iterateParamFilter;
        m_stepsetStatus = stepsetStatus;
        m_switchVarName = switchVarName;

        final int ABORTED_STATUS = 3;
        final int FAILED_STATUS = 4;

        if (haltOnFailure != null)
        {
            // Any other text, such as "yes" or "1", leaves the flag false.
            m_iterateHaltOnFailure = haltOnFailure.equalsIgnoreCase("true");
        }

    }

    /**
     * A linear scan of direct children only, matching names exactly; children of nested stepsets
     * are not searched, and an empty stepset returns false.
     */
    boolean containsStep( String stepName )
    {
        SchedulableEntity s;
        int numSteps = m_steps.size();
        for( int i=0;i<numSteps;i++ )
        {
            s = (SchedulableEntity)(m_steps.elementAt(i));
            if( s.getName().equals( stepName))
                return true;
        }
        return false;
    }


    // override this so that it can add the param info to the first step inside the parent serial stepset
    public void addParamInfo( ParamInfo pinfo )
    {
        // A serial stepset with at least one child forwards the info to its first child, which may
        // itself be a serial stepset and forward it further. An empty serial stepset, or any other
        // type, keeps the info through the superclass.
        if( m_type == TYPE_SERIAL_STEPSET && m_steps.size() > 0 )
        {
            SchedulableEntity s = (SchedulableEntity)(m_steps.elementAt(0));
            s.addParamInfo( pinfo );
        }
        else
            super.addParamInfo( pinfo );
    }

    void process() throws SAXException
    {

        boolean isSwitch = isSwitchStepSet();

        // All param info must be passed down to the first child if this is a serial stepset
        if( m_type == TYPE_SERIAL_STEPSET && m_steps.size() > 0 )
        {
            SchedulableEntity s = (SchedulableEntity)(m_steps.elementAt(0));
            s.addParamInfo( m_paramInfos );
            m_paramInfos.clear();
        }

        // With no stepsetStatus and no switch rules there is nothing more to check.
        if( m_stepsetStatus == null && !isSwitch)
        {
            return;
        }

        int numSteps = m_steps.size();
        // Starts true when no status step is named, so the final check fails only when a named
        // step is not found among the direct children.
        boolean stepsetStatusValidated = ( m_stepsetStatus == null );

        // if stepsetStatus is specified, make sure that the step specified exists
        // also make sure that the edge type of the stepsetStatus step is not success
        // or failure edge. This makes the semantics simpler:
        //   1. You need to filter only outgoing edges from the step if it is the stepsetStatus
        //   2. The value of the stepsetStatus is determined only by the step's execution status,
        //      and NOT by the execution status of any of it's dependencies

        // if stepset type is 'switch', make sure that no success, failure, or abortOf dependencies exist within the switch stepset
        for( int i=0;i<numSteps;i++ )
        {
            SchedulableEntity e = (SchedulableEntity)(m_steps.elementAt(i));

            // For example, with stepsetStatus="s2" and children s1 and s2, the match happens at
            // i=1; that child's incoming edge must not be successOf, failureOf or abortOf.
            if( m_stepsetStatus != null && ((SchedulableEntity)m_steps.elementAt(i)).getName().equals(m_stepsetStatus) )
            {
                int edgeType = e.getEdgeType();
                if(edgeType==EDGE_TYPE_SUCCESSOF_END ||
                        edgeType==EDGE_TYPE_FAILUREOF_END ||
                        edgeType==EDGE_TYPE_ABORTOF_END )
                    throw new SAXException( "The step specified in \""+ATTR_stepsetStatus+"\" cannot have a successOf or failureOf dependency on another step" );

                stepsetStatusValidated = true;
            }

            if( isSwitch )
            {
                // In a switch stepset every direct child is checked, not just the status step.
                int edgeType = e.getEdgeType();

                if (edgeType == EDGE_TYPE_SUCCESSOF_END ||
                        edgeType == EDGE_TYPE_FAILUREOF_END ||
                        edgeType == EDGE_TYPE_ABORTOF_END)
                    throw new SAXException("Cannot have successOf, failureOf, or abortOf dependencies within switch stepsets; they have to be enclosed in another stepset");
            }
        }

        if( !stepsetStatusValidated )
            throw new SAXException("Undefined step \""+m_stepsetStatus+"\" specified as "+
                ATTR_stepsetStatus+". The step must be in the same stepset." );
    }


    public void addStep( SchedulableEntity step )
    {
        m_steps.addElement( step );
    }

    public SchedulableEntity getLastStep()
    {
        // Returns null for an empty stepset rather than letting lastElement throw.
        return m_steps.isEmpty() ? null : (SchedulableEntity)(m_steps.lastElement());
    }

    public SchedulableEntity[] getSteps()
    {
        // The returned array is new, so reordering it leaves m_steps unchanged; the elements
        // themselves are shared.
        SchedulableEntity [] steparray = new SchedulableEntity[m_steps.size()];
        m_steps.copyInto( steparray );
        return steparray;
    }
    public String getIterateParam()
    {
        return m_iterateParam;
    }
    public String getIterateParamFilter()
    {
        return m_iterateParamFilter;
    }


    public void writeSQL( Writer w ) throws IOException
    {
        super.writeSQL( w );

        StringBuffer sql = new StringBuffer( );

        JobType.comment( sql, "ENTRIES FOR STEPSET "+m_name, 0 );

        sql.append("INSERT INTO mgmt_job_execplan(job_type, step_name, step_type, nested_job_type, incoming_edge_type, origin_step_name, origin_step_type, switch_var_name, switch_case_val, iterate_param, iterate_param_filter, num_children, stepset_name, stepset_status, command_name, restart_mode, all_params, all_targets, halt_on_failure) ");

        int numChildren = m_steps.size();

        sql.append(" VALUES\n\t( " );

        JobType.appendValue( sql, m_jobType.getName(), true );
        JobType.appendValue( sql, m_name, true);
        JobType.appendValue( sql, m_type, true);
        JobType.appendValue( sql, null, true );
        JobType.appendValue( sql, m_incomingEdgeType, true );
        // Unlike a step, the originating entity and the parent stepset may be null here, as they
        // are for a stepset with no parent; those columns are then written as null.
        JobType.appendValue( sql, m_originatingEntity == null ? null : m_originatingEntity.getName(), true);
        JobType.appendValue( sql, getOriginatingEntityType(), true);
        JobType.appendValue( sql, m_switchVarName, true);
        JobType.appendValue( sql, m_switchCaseVal, true );
        JobType.appendValue( sql, m_iterateParam, true );
        JobType.appendValue( sql, m_iterateParamFilter, true );
        // This row always records num_children as 1. The actual child count goes into the extra
        // row written for iterative stepsets.
        JobType.appendValue( sql, 1, true );
        JobType.appendValue( sql, m_parentStepset == null ? null : m_parentStepset.getName(), true );
        // Iterative stepsets write a null stepset_status on this row and carry the status on the
        // extra row instead.
        JobType.appendValue( sql, isIterativeStepSet() ? null : m_stepsetStatus, true );
        JobType.appendValue( sql, null, true );
        JobType.appendValue( sql, m_restartMode, true);
        JobType.appendValue( sql, 0, true );
        JobType.appendValue( sql, 0, true );
        JobType.appendValue( sql, m_iterateHaltOnFailure, false );

        sql.append( " );\n\n" );

        w.write( sql.toString() );

        // An iterative stepset gets a second row with the same step_name, typed as a serial
        // stepset whose incoming edge is the iterative serial or iterative parallel begin edge and
        // whose origin and stepset are the stepset itself. For example, an iterative parallel
        // stepset with 3 children writes TYPE_SERIAL_STEPSET, EDGE_TYPE_ITERATIVE_PARALLEL_BEGIN
        // and num_children 3, with restart_mode set to 1.
        if( isIterativeStepSet() )
        {
            // create special entry for the stepset
            StringBuffer parentSql = new StringBuffer( "INSERT INTO mgmt_job_execplan(job_type, step_name, step_type, nested_job_type, incoming_edge_type, origin_step_name, origin_step_type, switch_var_name, switch_case_val, iterate_param, iterate_param_filter, num_children, stepset_name, stepset_status, command_name, restart_mode, all_params, all_targets, halt_on_failure) " );
            parentSql.append(" VALUES\n\t( " );

            JobType.appendValue( parentSql, m_jobType.getName(), true );
            JobType.appendValue( parentSql, m_name, true);
            JobType.appendValue( parentSql, TYPE_SERIAL_STEPSET, true);
            JobType.appendValue( parentSql, null, true);
            JobType.appendValue( parentSql, (m_type==TYPE_ITERATIVE_SERIAL_STEPSET)?EDGE_TYPE_ITERATIVE_SERIAL_BEGIN:EDGE_TYPE_ITERATIVE_PARALLEL_BEGIN, true );
            JobType.appendValue( parentSql, m_name, true );
            JobType.appendValue( parentSql, m_type, true );
            JobType.appendValue( parentSql, m_switchVarName, true);
            JobType.appendValue( parentSql, m_switchCaseVal, true);
            JobType.appendValue( parentSql, m_iterateParam, true);
            JobType.appendValue( parentSql, m_iterateParamFilter, true );
            JobType.appendValue( parentSql, numChildren, true );
            JobType.appendValue( parentSql, m_name, true );
            JobType.appendValue( parentSql, m_stepsetStatus, true );
            JobType.appendValue( parentSql, null, true );
            JobType.appendValue( parentSql, 1, true );
            JobType.appendValue( parentSql, 0, true );
            JobType.appendValue( parentSql, 0, true );
            JobType.appendValue( parentSql, false, false );

            parentSql.append( " );\n\n" );

            w.write( parentSql.toString() );
        }

        // Children are written after the stepset's own rows and each recurses in turn, so the
        // output follows the tree depth-first, parents first.
        for( int i=0;i<numChildren;i++ )
        {
            ((SchedulableEntity)(m_steps.elementAt(i))).writeSQL( w );
        }


    }

    /**
     * Maps m_type to the XML type name; any unrecognised type prints as "(null)".
     */
    private void printType(XmlPrintWriter pw)
    {
        String typeString = null;
        if (m_type == TYPE_SERIAL_STEPSET)
        {
            typeString = "serial";

        }
        else if (m_type == TYPE_SWITCH_STEPSET)
        {
            typeString = "switch";
        }

        else if (m_type == TYPE_PARALLEL_STEPSET)
        {
            typeString = "parallel";
        }
        else if (m_type == TYPE_ITERATIVE_SERIAL_STEPSET)
        {
            typeString = "iterativeSerial";
        }
        else if (m_type == TYPE_ITERATIVE_PARALLEL_STEPSET)
        {
            typeString = "iterativeParallel";
        }
        else
        {
            typeString = "(null)";
        }

        pw.printAttr( "type", typeString );
    }

    private void printSwitchVarName(XmlPrintWriter pw)
    {
        // The switch variable name is printed only for switch stepsets, which matches the rule
        // init enforces.
        if (isSwitchStepSet())
        {
           pw.printAttr( ATTR_switchVarName, m_switchVarName );
        }
    }
    public void printXml( XmlPrintWriter pw )
    {

        pw.printIndent();
        pw.print( '<' );
        pw.print( "stepset" );
        printName( pw );
        printType( pw );
        printSwitchInfo( pw );
        printSwitchVarName( pw );
        // Optional attributes are printed only when non-null. The halt flag is printed only for
        // iterative stepsets, always as "true" or "false", so the printed XML passes
        // validateParams when it is parsed again.
        if (m_iterateParam != null)
            pw.printAttr( ATTR_iterateParam, m_iterateParam );
        if (m_iterateParamFilter != null)
            pw.printAttr( ATTR_iterateParamFilter, m_iterateParamFilter );
        if (m_stepsetStatus != null)
            pw.printAttr( ATTR_stepsetStatus, m_stepsetStatus );
        if (isIterativeStepSet())
            pw.printAttr( ATTR_haltOnFailure, String.valueOf( m_iterateHaltOnFailure ) );
        printEdgeInfo( pw );
        pw.println( '>' );
        pw.indentIn();
        // Children are printed in m_steps order, one indent level deeper.
        for( int i=0;i<m_steps.size();i++ )
        {
            pw.printXml( (XmlPrintable)m_steps.elementAt(i));
        }
        pw.indentOut();
        pw.printIndent();
        pw.endTag( "stepset" );
    }
}
