package oracle.sysman.vbo.verWkspc.VboVersionedTablesPackage;

/**
 * IDL struct value carried over CORBA; both fields start null, and the helper's write needs both
 * set before marshalling.
 */
public final class SchemasWithTables implements org.omg.CORBA.portable.IDLEntity
{
/**
* Native datatype is wchar*, mapped to java String
*/
    public String schemaName= null;
    public String[] tableNames= null;
    public SchemasWithTables () { }
    public SchemasWithTables (String _schemaName, String[] _tableNames)
    {
        schemaName= _schemaName;
        tableNames= _tableNames;
    }
} // class SchemasWithTables
