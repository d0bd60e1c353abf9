/*
 * Builds, in its constructor, a fixed catalog of SQL texts keyed by name: parameter reads from the
 * dynamic views, ALTER SYSTEM templates, saved configurations in SMP_VAI_DBCONFIG, archive
 * destinations and the XDB configuration document. Texts with %s are templates whose slots take
 * values in the order they appear; a ? marks a bind value.
 */
package oracle.sysman.vbo.vboi;

import oracle.sysman.vdb.VdbSQLList;

public class VboiInitParametersSQLList extends VdbSQLList
{
  public VboiInitParametersSQLList()
  {
    // Columns come back as name, type label, value, ISDEFAULT, ISSYS_MODIFIABLE, description;
    // DECODE turns type codes 1 to 4 into labels and any other code into a single space, and
    // substr caps text columns at 512 characters.
    addSQLItem("GetInitParameters",           "SELECT substr(name, 0, 512), DECODE(type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', ' '), substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE,substr(description,0,512) FROM v$parameter ORDER BY name");
    // Same columns and order, read from v$parameter2 instead.
    addSQLItem("GetInitParameters2",          "SELECT substr(name, 0, 512), DECODE(type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', ' '), substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE,substr(description,0,512) FROM v$parameter2 ORDER BY name");
    
    // The join by name borrows type, modifiability and description from v$parameter; there is no
    // default-flag column, rows are sorted by name then sid, and UNIQUE drops repeated rows.
    addSQLItem("GetSPParameters",             "SELECT UNIQUE sp.name, sp.sid, DECODE(p.type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', ' '), sp.value, p.issys_modifiable, p.description FROM v$spparameter sp, v$parameter p WHERE sp.name = p.name ORDER BY sp.name, sp.sid");
                         
    // First slot is the parameter name, second its value; the deferred form below only appends
    // DEFERRED.
    addSQLItem("AlterDynamicParameters",      "ALTER SYSTEM SET %s =  %s");
    addSQLItem("AlterDeferredDynamicParameters","ALTER SYSTEM SET %s =  %s DEFERRED");
    // The four %s slots take comments, length, database name and configuration name, in that
    // order, while the configuration value itself goes through the ? bind.
    addSQLItem("UpdateConfiguration",         "UPDATE  SMP_VAI_DBCONFIG set COMMENTS = '%s', LEN = '%s',VALUE = ? where DBNAME in '%s' and CONFIG_NAME = '%s'");
    // VALUES is positional, so the five quoted slots and the trailing bind must follow the table's
    // column order.
    addSQLItem("AddConfiguration",            "INSERT INTO SMP_VAI_DBCONFIG  VALUES ('%s','%s','%s','%s','%s',?)");
    addSQLItem("GetConfigInformation",        "SELECT value,len,COMMENTS FROM SMP_VAI_DBCONFIG where DBNAME = '%s' and CONFIG_NAME = '%s'");
    addSQLItem("GetConfigInformationTemp",    "SELECT comments,len,DBNAME,CONFIG_NAME FROM SMP_VAI_DBCONFIG where DBNAME = '%s' and CONFIG_NAME = '%s'");
    addSQLItem("ConfigExists",                "SELECT CONFIG_NAME FROM SMP_VAI_DBCONFIG where DBNAME = '%s' and CONFIG_NAME = '%s'");
    addSQLItem("GetDefaultArchiveDest",       "SELECT destination FROM v$archive_dest order by dest_id");
    addSQLItem("GetAllArchiveDest",           "SELECT destination,status,binding,target,reopen_secs  FROM v$archive_dest order by dest_id");
    // Only two columns and no ORDER BY, unlike the two queries above.
    addSQLItem("GetAllArchiveDest80",         "SELECT destination,status  FROM v$archive_dest");
    
    addSQLItem("GetModifiedInitParameters",   "SELECT name from v$system_parameter where ismodified = 'MODIFIED'");    
    
    // Each of the four extracts has its own pair of namespace slots, so eight %s values are
    // needed, alternating the a and b namespaces for ftp port, http port, session timeout and
    // server name.
    addSQLItem("GetXDBParameters",
               "SELECT \n" +
               " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig\n"+
               "/b:protocolconfig/b:ftpconfig/b:ftp-port/text()',\n"+
               "'xmlns:a=\"%s\" \nxmlns:b=\"%s\"').getStringVal() as ftpport,\n"+ 
               " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig\n"+
               "/b:protocolconfig/b:httpconfig/b:http-port/text()',\n"+
               "'xmlns:a=\"%s\" \nxmlns:b=\"%s\"').getStringVal() as httpport,\n"+
               " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig\n"+
               "/b:protocolconfig/b:httpconfig/b:session-timeout/text()',\n"+
               "'xmlns:a=\"%s\" \nxmlns:b=\"%s\"').getStringVal() as timeout,\n"+
               " rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/b:sysconfig\n"+
               "/b:protocolconfig/b:httpconfig/b:server-name/text()',\n"+
               "'xmlns:a=\"%s\" \nxmlns:b=\"%s\"').getStringVal() as name\n"+
               " FROM resource_view rv WHERE any_path = '/xdbconfig.xml'");
    
    // The first slot names the element under ftpconfig and the second gives its new text; the
    // whole configuration is fetched, edited and written back in one call.
    addSQLItem("UpdateXDBFtpParameter",
               "CALL dbms_xdb.cfg_update(updatexml(dbms_xdb.cfg_get()," + 
               " '/xdbconfig/sysconfig/protocolconfig/ftpconfig/%s/text()'," + 
               "  '%s', 'xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"'))");
    
    addSQLItem("UpdateXDBHttpParameter",
               "CALL dbms_xdb.cfg_update(updatexml(dbms_xdb.cfg_get()," + 
               " '/xdbconfig/sysconfig/protocolconfig/httpconfig/%s/text()'," + 
               "  '%s', 'xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"'))");
    
    // Only the value is a slot here; the element is fixed.
    addSQLItem("UpdateXDBSessionParameter",
               "CALL dbms_xdb.cfg_update(updatexml(dbms_xdb.cfg_get()," + 
               " '/xdbconfig/sysconfig/protocolconfig/httpconfig/session-timeout/text()'," + 
               "  '%s', 'xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"'))");
    
    addSQLItem("UpdateXDBGenericParameter",
               "CALL dbms_xdb.cfg_update(updatexml(dbms_xdb.cfg_get()," + 
               " '/xdbconfig/sysconfig/%s/text()'," + 
               "  '%s', 'xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"'))");
     
    addSQLItem("UpdateXDBWelcomeParameter",
               "CALL dbms_xdb.cfg_update(updatexml(dbms_xdb.cfg_get()," + 
               " '/xdbconfig/sysconfig/protocolconfig/httpconfig/webappconfig/welcome-file-list/%s/text()',"+
               "  '%s', 'xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"'))");
        
    addSQLItem("getWelcomeFilesCount",
               "SELECT count(*) FROM  table(xmlsequence((SELECT dbms_xdb.cfg_get().extract(" +
               "'/xdbconfig/sysconfig/protocolconfig/httpconfig/webappconfig/welcome-file-list/welcome-file')" +
               " FROM dual))) c");
    
    // Slots are the welcome-file position, then the two namespaces; XPath positions start at 1.
    addSQLItem("GetXDBWelcomeFile",
               "SELECT \n rv.res.extract('/a:Resource/a:Contents/b:xdbconfig/\n"+
               "b:sysconfig\n/b:protocolconfig/b:httpconfig\n"+
               "/b:webappconfig/b:welcome-file-list/b:welcome-file[%s]/text()',\n"+
               "'xmlns:a=\"%s\" \nxmlns:b=\"%s\"').getStringVal()\n"+
               " FROM resource_view rv WHERE any_path = '/xdbconfig.xml'");
    
    // Returns rows only when the session user is SYS or has been granted the DBA or XDBADMIN role.
    addSQLItem("CanEditXDBParam",
               "SELECT username FROM user_role_privs WHERE username='SYS' OR " +
                "granted_role='DBA' OR granted_role='XDBADMIN'");
   }
}
