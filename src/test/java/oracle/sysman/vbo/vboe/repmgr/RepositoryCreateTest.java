/*
 * Builds an Oracle home in a temporary folder and creates a database in it through SqlPlusStandIn,
 * with the dictionary tables and views that the repository create reads. It then runs
 * RepositoryManagerImpl's create operation as the DBA. The configuration that create writes is
 * loaded to start the management server, and a client registry entry pointing at the test's boot
 * port lets the first administrator log in silently. Settings reach the code through system
 * properties and files under the home, so all of them are in place before execute runs.
 */
package oracle.sysman.vbo.vboe.repmgr;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import oracle.sysman.assistants.SqlPlusStandIn;
import oracle.sysman.emSDK.client.omsClient.ApplicationName;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.registry.ClientConfigPropertiesRegistry;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaTestServer;
import oracle.sysman.vxx.VxxHost;
import oracle.sysman.vxx.VxxOMSConfigProperties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The README's create: on a database of the SQL command-line tool stand-in (its dictionary given as
 * its data), RepositoryManagerImpl creates the repository user and the shipped repository as the
 * DBA, and writes the server's configuration; the management server starts on it and the first
 * administrator signs on.
 */
public class RepositoryCreateTest
{
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void theFirstAdministratorSignsOnToTheCreatedRepository() throws Exception
    {
        // Lays out dbs for the init file and database files, and sysman/config for the server and
        // client properties.
        File home = dir.newFolder("oms");
        new File(home, "dbs").mkdirs();
        new File(home, "sysman/config").mkdirs();
        new File(home, "sysman/config/OEMClient.properties").createNewFile();
        SqlPlusStandIn.install(home);
        Files.write(new File(home, "dbs/initoms.ora").toPath(), "db_name=oms\n".getBytes());
        // The create database line sets SYSTEM's password to manager, which DBA_PASSWORD below
        // matches. The dictionary rows provide a version banner and the SYSTEM and TEMP
        // tablespaces.
        SqlPlusStandIn.run(home, null, "oms", "connect / as sysdba\nstartup nomount\n"
            + "create database oms user sys identified by change_on_install user system identified by manager;\n"
            + "create schema sys;\nupdate v$instance set version = '9.2.0.1.0';\n"
            + "create table sys.v$version (banner varchar2(64));\n"
            + "insert into sys.v$version values ('Oracle9i Enterprise Edition Release 9.2.0.1.0 - Production');\n"
            + "create table sys.dba_tablespaces (tablespace_name varchar2(30), status varchar2(9), contents varchar2(9));\n"
            + "insert into sys.dba_tablespaces values ('SYSTEM', 'ONLINE', 'PERMANENT'), ('TEMP', 'ONLINE', 'TEMPORARY');\n"
            + "create table sys.dba_data_files (file_name varchar2(513), tablespace_name varchar2(30));\n"
            + "create table sys.dba_sys_privs (grantee varchar2(30), privilege varchar2(40));\n"
            + "create table sys.dba_role_privs (grantee varchar2(30), granted_role varchar2(30), default_role varchar2(3));\n"
            + "create view sys.session_privs as select privilege from sys.dba_sys_privs where grantee = user;\n"
            + "create view sys.session_roles as select granted_role role from sys.dba_role_privs where grantee = user;");
        String port = VxaTestServer.freePort();
        Files.write(new File(home, "sysman/config/omsconfig.properties").toPath(), ("oem.BootPort=" + port + "\n").getBytes());
        System.setProperty("ORACLE_HOME", home.getPath());
        System.setProperty("oem.BootPort", port);
        // H2 keeps each database in a file named by its sid under dbs, in Oracle mode. KEY and
        // VALUE are allowed as identifiers, and unqualified names resolve in PUBLIC and then SYS,
        // where the dictionary was created.
        System.setProperty("oracle.jdbc.engine", "jdbc:h2:file:" + home.getAbsolutePath()
                           + "/dbs/{sid};MODE=Oracle;NON_KEYWORDS=KEY,VALUE;SCHEMA_SEARCH_PATH=PUBLIC,SYS");
        // Control files are read from the directory that holds repository.vte on the test
        // classpath.
        System.setProperty("oracle.sysman.repmgr.controlDir",
                           new File(getClass().getResource("/oracle/sysman/vxa/repository.vte").toURI()).getParent());

        Properties settings = new Properties();
        settings.put(RepositoryManagerImpl.OPERATION, "create");
        settings.put(RepositoryManagerImpl.REPOSITORY_USER, "SYSMAN");
        settings.put(RepositoryManagerImpl.REPOSITORY_PASSWORD, "SYSMAN");
        // The service's last part, oms, is the name of the database created above.
        settings.put(RepositoryManagerImpl.SERVICE, "localhost:1521:oms");
        settings.put(RepositoryManagerImpl.DBA_USER, "SYSTEM");
        settings.put(RepositoryManagerImpl.DBA_PASSWORD, "manager");
        assertTrue(new RepositoryManagerImpl(settings).execute());

        // the server starts as main does, on the repository of the configuration the create wrote
        VxxOMSConfigProperties config = new VxxOMSConfigProperties();
        config.load();
        // The connect string is user/password@service, built from the loaded configuration.
        VxaAppServer.setRepositoryCredentials(config.getUser(), config.getPassword(), config.getCanonicalService(),
                                              config.getUser() + "/" + config.getPassword() + "@" + config.getCanonicalService());
        VxaTestServer.run();
        // the client's registry has the server the create added, at the test's boot port
        ClientConfigPropertiesRegistry.getInstance().put(
            "/com/oracle/sysman/em/system/oms/" + VxxHost.GetCanonicalHostNameEx("localhost") + "/BootPort", port);
        // The login reaches the server through the registry's boot port, using the repository user
        // and password given to create.
        assertTrue(new EMClient(new ApplicationName("oracle.com", "oemutil")).silentLogin("sysman", "SYSMAN", "localhost"));
    }
}
