/*
 * Checks, under a fresh temporary Oracle home, that getDomainServices drops the database's global
 * name from a comma-separated service list and keeps the other names.
 */
package oracle.sysman.assistants.dbma.backend.ha;

import static org.junit.Assert.assertArrayEquals;

import java.nio.file.Files;

import oracle.sysman.assistants.dbma.backend.CmdLineArgs;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.SilentCompManager;

import org.junit.Test;

/**
 * The services of a cluster database that the upgrade makes HA services of.
 */
public class HASQLCommandsTest
{
  /**
   * A global name with a domain (orcl.world): the database's own names are not among its services.
   */
  @Test
  public void domainServicesLeaveOutTheDatabasesNames() throws Exception
  {
    String home = Files.createTempDirectory("hasql").toString();
    System.setProperty("ORACLE_HOME", home); // as Dbma is started
    CompManager manager = new SilentCompManager(home, new CmdLineArgs(new String[0]));
    // The property is cleared as soon as the manager is built, so it does not carry over into
    // other tests run in the same JVM.
    System.clearProperty("ORACLE_HOME");
    manager.getCommonAttributes().setGDBName("orcl.world");
    // With the global name orcl.world, the list "orcl.world,sales" comes back as just {"sales"}.
    assertArrayEquals(new String[] {"sales"}, new HASQLCommands(manager).getDomainServices("orcl.world,sales"));
  }
}
