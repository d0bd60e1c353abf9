/*
 * Script statement type for ROLLBACK: its parsed text is always fixed, and executing it only
 * echoes that text to standard output.
 */
package oracle.sysman.vdb;

import java.io.IOException;

import oracle.sysman.vxx.VxxSQLScriptReader;

class VdbRollbackStatement extends VdbSQLStatementType {

	VdbRollbackStatement()
	{
		
	}

	void extractSQLStatement(VxxSQLScriptReader _thescript) throws IOException {

		// Consumes one script line and discards its content.
		_thescript.readLine();

		setSQLStatement("ROLLBACK");
	}
	
	void execute(VdbAutoCommitSession _session) throws VdbSQLException, VdbLostConnectionException {
	
		System.out.println(getSQLStatement());
	}
	
	public String toString() {

		String _string = "ROLLBACK Statement";
		return _string;
	

	}
}
