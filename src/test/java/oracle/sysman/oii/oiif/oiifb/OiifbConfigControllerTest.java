package oracle.sysman.oii.oiif.oiifb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import oracle.sysman.emCfg.client.CfwClient;
import oracle.sysman.emCfg.types.ActionType;
import oracle.sysman.oii.oiic.OiicInstPostActionsPhase;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicInstaller;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSilentInterfaceManager;

import org.junit.Test;

/**
 * The configuration tools of a silent install run through the configuration framework: the
 * required tool runs in the home with the aggregate's parameter, the optional one fails without
 * failing the run, and the outcome of each is kept for a retry.
 */
public class OiifbConfigControllerTest
{
   @Test
   public void silentRunOfTheHomesConfigurationTools() throws Exception
   {
      File home = Files.createTempDirectory("cfw").toFile();
      // The home declares SID=orcl, a required step writing %SID% to sid.txt, and an optional step
      // (REQUIRED="F") that exits 3.
      File cfg = CfwClient.getConfigDir(home.getPath());
      cfg.mkdirs();
      Files.write(new File(cfg, "oracle.server.xml").toPath(), ("<AGGREGATE ID=\"oracle.server\">"
         + "<PARAMETER ID=\"SID\" VALUE=\"orcl\"/><ACTION ID=\"configuration\" TYPE=\"configuration\">"
         + "<STEP><PLUGIN ID=\"netca\" COMMAND=\"/bin/sh\" ARG=\"-c &quot;echo %SID% &gt; sid.txt&quot;\"/></STEP>"
         + "<STEP REQUIRED=\"F\"><PLUGIN ID=\"emca\" COMMAND=\"/bin/sh\" ARG=\"-c &quot;exit 3&quot;\"/></STEP>"
         + "</ACTION></AGGREGATE>").getBytes());

      OiicSessionContext context = new OiicSessionContext(null);
      context.setVarValue("ORACLE_HOME", home.getPath());
      OiicInstallSession session = new OiicInstallSession(context);
      OiicInstPostActionsPhase phase = new OiicInstPostActionsPhase("oracle.server", ActionType.CONFIGURATION);
      OiicSilentInterfaceManager manager = new OiicSilentInterfaceManager();
      // Tools are read for the top-level aggregate and action type and handed to the manager
      // before the controller starts.
      OiifbConfigToolInfoPerSession tools = new OiifbConfigToolInfoPerSession(OiicInstaller.getConfigContext().getCfwSession(),
                                                                              phase.getTopLevelAggregate(), phase.getActionType(), null);
      manager.addToolInfos(tools.getTools());

      OiifbConfigController controller = new OiifbConfigController();
      controller.initialize(manager, false, phase, session);
      // The optional step's failure does not fail the run.
      assertEquals(OiifbConfigController.TOOLS_SUCCEEDED, controller.launchConfigToolsForSilent());

      // %SID% was replaced by the aggregate's parameter value, and the file was written in the
      // home.
      assertEquals("orcl", new String(Files.readAllBytes(new File(home, "sid.txt").toPath())).trim());
      assertEquals(OiifbConfigToolInfo.SUCCEEDED, ((OiifbConfigToolInfo) tools.getTools().elementAt(0)).getToolStatus());
      assertEquals(OiifbConfigToolInfo.FAILED, ((OiifbConfigToolInfo) tools.getTools().elementAt(1)).getToolStatus());
      assertTrue(controller.isOptionalToolFailed());
      // Keys follow step order: the first step's outcome is configuration.0.0 and the second's is
      // configuration.1.0.
      Properties state = new Properties();
      state.load(Files.newInputStream(new File(cfg, "oracle.server.state").toPath()));
      assertEquals("PERFORMED_SUCCESS", state.getProperty("configuration.0.0"));
      assertEquals("FAILED_NOTREQUIRED", state.getProperty("configuration.1.0"));
   }
}
