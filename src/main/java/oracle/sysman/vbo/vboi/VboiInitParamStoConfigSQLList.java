/*
 * Adds to the inherited SQL items the RemoveConfiguration delete, whose two %s slots take the
 * database name and configuration name.
 */
package oracle.sysman.vbo.vboi;

public class VboiInitParamStoConfigSQLList extends VboiInitParametersSQLList
{
	public VboiInitParamStoConfigSQLList()
	{
                super();
		addSQLItem("RemoveConfiguration",
		"delete FROM SMP_VAI_DBCONFIG where DBNAME in '%s' and CONFIG_NAME = '%s'");
	}
}
