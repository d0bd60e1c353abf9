package oracle.sysman.vdb;

import java.io.IOException;

import oracle.sysman.vxx.VxxSQLScriptReader;

/**
 * PL/SQL block statement whose end is marked by a "/" line rather than a ";".
 */
class VdbBeginBlockStatement extends VdbDMLStatement
{
    VdbBeginBlockStatement () {
        super();
    } /* Constructor */

    
    /**
     * Extracts the "cleanedup" sql string, without the trailing ";" (applies mostly to SQLPlus scripts).
     * Functionality differs from base class, in that this method looks for a "/" on a line by itself.
     * What you define as terminating a PL/SQL block.
     * @param sqlreader Returns any number of sql statements in source that can be executed through execute() or
     * 			  executeUpdate() methods.
     * @exception java.io.IOException if a problem occurs while trying to read from sqlreader
     */
    void extractSQLStatement( VxxSQLScriptReader sqlreader )
        throws IOException
    {
        // The terminating slash must be found before the text is cleaned, because cleaning works
        // on the span that the search has just marked.
        findTerminatingSlash( sqlreader );
        setCleanedSQLString( sqlreader );
    } /* extractSQLStatement() */


    
    /**
     * Returns a description of this statement type.
     */
    public String toString()
    {
        // Fixed label used in logs and messages; it does not include the SQL text.
        return( "BEGIN/END Anonymous Block" );
    } /* toString() */
    
} /* VdbBeginBlockStatement */
