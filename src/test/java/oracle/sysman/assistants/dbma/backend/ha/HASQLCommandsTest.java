package oracle.sysman.assistants.dbma.backend.ha;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.assistants.dbma.backend.CmdLineArgs;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.SilentCompManager;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;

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
    System.clearProperty("ORACLE_HOME");
    manager.getCommonAttributes().setGDBName("orcl.world");
    assertArrayEquals(new String[] {"sales"}, new HASQLCommands(manager).getDomainServices("orcl.world,sales"));
  }

  /**
   * The PFS definitions file names the hosts of packs A and B (their addresses not yet): pack A is
   * built for the instance of its host, from its own entry.
   */
  @Test
  public void pfsPackTakesItsHostEntry() throws Exception
  {
    String home = Files.createTempDirectory("hapfs").toString();
    System.setProperty("ORACLE_HOME", home);
    CompManager manager = new SilentCompManager(home, new CmdLineArgs(new String[0]));
    System.clearProperty("ORACLE_HOME");
    CommonOPSAttributes ops = manager.getCommonAttributes().getOPSAttributes();
    ops.setNodeNames(new String[] {"localhost", "localnode"});
    ops.setInstanceNames(new String[] {"orcl1", "orcl2"});
    ops.setLocalNodeName("localhost");
    HACompManager ha = manager.getHACompManager();
    ha.setEnv("DB_NAME", "orcl");
    ha.setEnv("ORACLE_SERVICE", "orcl");
    String host = ClusterUtils.getInstance().getHostName("localhost");
    File def = new File(manager.getCommonAttributes().getOracleBase(), "admin/orcl/pfs/include/PFS_orcl_User.def");
    def.getParentFile().mkdirs();
    Files.write(def.toPath(), ("PFS_HOSTA=" + host + "\nPFS_HOSTB=" + host + "\n").getBytes());
    HAPFSCommands pfs = new HAPFSCommands(manager);
    pfs.setUserMode("orcl");
    assertFalse(pfs.setIPDetails());
    assertEquals(host, ha.getPfsPack("orcl1").getHostName());
  }
}
