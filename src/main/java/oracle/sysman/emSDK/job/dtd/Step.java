/*
 * Models a single command step of a job type. It is parsed from a "step" element, registers its
 * command with the owning JobType, and later writes one mgmt_job_execplan row followed by its
 * parameter list's own SQL, or writes itself back out as XML. State shared with SchedulableEntity
 * (name, type, edges, origin, parent stepset and restart mode) is filled through super.init and
 * read by writeSQL and printXml.
 */
package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Represents a step in the job steps list
 */
public class Step extends SchedulableEntity implements XmlPrintable, XmlParseable
{

    private static final String ATTR_command  = "command";
    ParameterList m_params = null;
    String m_command = null;

    private static final Category m_log = Category.getInstance( "em.jobs" );

    public Step( JobType jobType, StepSet parent )
    {
        super( jobType, parent );
        // Each step starts with an empty ParameterList bound to the same job type; setParams can
        // replace it later.
        m_params = new ParameterList( jobType );
    }

    public void setParams( ParameterList params )
    {
        m_params = params;
    }

    public String getCommand()
    {
        return m_command;
    }

    public ParameterList getParameterList()
    {
        return m_params;
    }

    public void init( Attributes atts ) throws SAXException
    {
        super.init( "step", atts );
        
        String command = atts.getValue( ATTR_command ); 
        
        // Validation runs before registerCommand, so a missing or empty command throws before
        // anything is registered with the job type.
        validateParams( command );   


        // register command with the job type

        m_jobType.registerCommand( command );

    }
     

    private void validateParams(String command)
        throws SAXException
    {
        // Both null and "" are rejected, and m_command is assigned only after the check passes.
        if( command == null || command.length() == 0 )
            throw new SAXException( "Step "+m_name+":"+ATTR_command+" cannot be empty");


        m_command = command;
    }

    public void writeSQL( Writer w ) throws IOException
    {

        // Output order is the superclass SQL, then this step's execplan row, then the parameter
        // rows keyed by the step name.
        super.writeSQL( w );

        StringBuffer sql = new StringBuffer( );

        JobType.comment( sql, "ENTRIES FOR STEP "+m_name, 0 );

        // The 19 columns listed here are filled in the same order by the appendValue calls below.
        // Only the last call passes false as its final argument, which is where the VALUES list
        // ends.
        sql.append("INSERT INTO mgmt_job_execplan(job_type, step_name, step_type, nested_job_type, incoming_edge_type, origin_step_name, origin_step_type, switch_var_name, switch_case_val, iterate_param, iterate_param_filter, num_children, stepset_name, stepset_status, command_name, restart_mode, all_params, all_targets, halt_on_failure) ");

        sql.append(" VALUES\n\t( " );

        JobType.appendValue( sql, m_jobType.getName(), true );
        JobType.appendValue( sql, m_name, true);
        JobType.appendValue( sql, m_type, true);
        // A plain step leaves nested_job_type, switch_var_name, iterate_param,
        // iterate_param_filter and stepset_status null, and sets num_children to 0.
        JobType.appendValue( sql, null, true );
        JobType.appendValue( sql, m_incomingEdgeType, true );
        // The originating entity and the parent stepset are dereferenced without null checks, so
        // both must be set before a step's SQL is written.
        JobType.appendValue( sql, m_originatingEntity.getName(), true );
        JobType.appendValue( sql, getOriginatingEntityType(), true);
        JobType.appendValue( sql, null, true );
        JobType.appendValue( sql, m_switchCaseVal, true );
        JobType.appendValue( sql, null, true );
    JobType.appendValue( sql, null, true );
    JobType.appendValue( sql, 0, true );
    JobType.appendValue( sql, m_parentStepset.getName(), true );
    JobType.appendValue( sql, null, true );
        JobType.appendValue( sql, m_command, true );
        JobType.appendValue( sql, m_restartMode, true);
        // all_params comes from the parameter list's own passAllParams flag. all_targets is always
        // 0 and halt_on_failure is always false for a step.
        JobType.appendValue( sql, m_params.passAllParams(), true );
        JobType.appendValue( sql, 0, true );
        JobType.appendValue( sql, false, false );

        sql.append( " );\n\n" );

        w.write( sql.toString() );

        m_params.writeSQL( w, m_name );

    }

    public void printXml( XmlPrintWriter pw )
    {
        pw.printIndent();
        pw.print( '<' );
        pw.print( "step" );
        // Attributes are printed as name, switch info, command, then edge info, and the parameter
        // list is nested one indent level deeper.
        printName( pw );
        printSwitchInfo( pw );
        pw.printAttr( ATTR_command, m_command );
        printEdgeInfo( pw );
        pw.println( '>' );
        pw.indentIn();
        pw.printXml( m_params );
        pw.indentOut();
        pw.printIndent();
        pw.endTag( "step" );
    }

}
