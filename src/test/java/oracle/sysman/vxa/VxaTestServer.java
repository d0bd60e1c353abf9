package oracle.sysman.vxa;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

/**
 * The management server of the tests, started once a VM (its ORB is once a VM) the way main
 * starts it, on the repository script in the engine's database "omstest".
 */
public class VxaTestServer
{
    private static VxaAppServer s_server;

    public static synchronized VxaAppServer start() throws Exception
    {
        // The ORB can be made only once a VM, so later calls get the first server. Being
        // synchronized keeps concurrent tests from starting two.
        if (s_server != null)
            return s_server;
        File oh = Files.createTempDirectory("oh").toFile();
        new File(oh, "sysman/config").mkdirs();
        new File(oh, "sysman/config/OEMClient.properties").createNewFile();
        System.setProperty("ORACLE_HOME", oh.getPath());
        // A fresh free port each VM.
        System.setProperty("oem.BootPort", freePort());
        // H2 runs the INIT script whenever a connection is opened, so the repository is there on
        // the first connection to omstest.
        System.setProperty("oracle.jdbc.engine", "jdbc:h2:mem:{sid};MODE=Oracle;DB_CLOSE_DELAY=-1;"
                + "NON_KEYWORDS=KEY,VALUE;INIT=RUNSCRIPT FROM 'classpath:/oracle/sysman/vxa/repository.sql'");
        VxaAppServer.setRepositoryCredentials("SYSMAN", "SYSMAN", "localhost:1521:omstest",
                                              "SYSMAN/SYSMAN@localhost:1521:omstest");
        return run();
    }

    /** A port no one listens on. */
    public static String freePort() throws Exception
    {
        try (ServerSocket probe = new ServerSocket(0))
        {
            return String.valueOf(probe.getLocalPort());
        }
    }

    /** Starts the server on the repository credentials set, its boot port oem.BootPort. */
    public static synchronized VxaAppServer run() throws Exception
    {
        System.setProperty("oem.BootHost", "127.0.0.1");
        // Assigned before initServer, so the static field holds this server while it starts.
        VxaAppServer server = VxaAppServer.m_appServer = new VxaAppServer();
        server.initServer();
        server.startServices();
        server.initRegistries();
        // On failure s_server stays null, so a later start tries again.
        if (!server.cacheServiceIOR())
            throw new IllegalStateException("a service the clients ask for is not in the naming service");
        return s_server = server;
    }
}
