/*
 * Registers named SQL statements: one draws the next unique job ID from a sequence, and three
 * read, insert or update the show-intro-page flag for each UI type and user.
 */
package oracle.sysman.vbo;

import oracle.sysman.vdb.VdbSQLList;

public class VboDBJobObjectSQLList extends VdbSQLList{	
	public VboDBJobObjectSQLList(){
		super();
		addSQLItem("GetNextUniqueID","SELECT SMP_VBO_UNIQUEJOB_ID.NEXTVAL FROM DUAL");
		addSQLItem("getShowIntroPage","SELECT SHOWINTROPAGE FROM SMP_VBO_JOB_CONFIG_TABLE WHERE UITYPE = '%s' AND USERNAME = '%s'");
		// The insert gives no column list, so its three values follow the table's column order.
		addSQLItem("insertShowIntroPage","INSERT INTO SMP_VBO_JOB_CONFIG_TABLE VALUES ( '%s','%s','%s' ) ");
		// Uses ? bind parameters, unlike the %s placeholders above.
		addSQLItem("updateShowIntroPage","update SMP_VBO_JOB_CONFIG_TABLE set SHOWINTROPAGE = ? WHERE UITYPE = ? AND USERNAME = ?");
	}
}
