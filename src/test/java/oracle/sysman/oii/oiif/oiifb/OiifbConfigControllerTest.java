/*
 * Runs the configuration controller over a configuration framework aggregate written into a
 * temporary home, and checks what the plug-in commands left behind. Each test writes the aggregate
 * file into the framework's config directory for that home and sets ORACLE_HOME to that home. It
 * then builds the post-actions phase for the aggregate and the per-session tool list that the
 * installer's framework session yields for it. The controller runs those tools, and the test reads
 * the files the commands wrote, the tool statuses and the state file. The second test also clears
 * the cached oraparam settings through reflection before and after, so the parameter file named by
 * a system property is read afresh.
 */
package oracle.sysman.oii.oiif.oiifb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.emCfg.client.CfwClient;
import oracle.sysman.emCfg.types.ActionType;
import oracle.sysman.oii.oiic.OiicInstPostActionsPhase;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicInstaller;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSilentInterfaceManager;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicConfigPageHandler;
import oracle.sysman.oii.oiif.oiifp.OiifpAutoConfigPanel;
import oracle.sysman.oii.oiif.oiifw.OiifwAutoConfigWCDE;
import oracle.sysman.oii.oiix.OiixOraparam;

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
      // A new temporary directory per run means sid.txt, ran.txt and the state file are never
      // there before the tools run.
      File home = Files.createTempDirectory("cfw").toFile();
      File cfg = CfwClient.getConfigDir(home.getPath());
      cfg.mkdirs();
      // The ARG values are XML-escaped, so the shell gets -c "echo %SID% > sid.txt" and -c "exit
      // 3". The first step has no REQUIRED attribute; the second is REQUIRED="F" and always exits
      // non-zero.
      Files.write(new File(cfg, "oracle.server.xml").toPath(), ("<AGGREGATE ID=\"oracle.server\">"
         + "<PARAMETER ID=\"SID\" VALUE=\"orcl\"/><ACTION ID=\"configuration\" TYPE=\"configuration\">"
         + "<STEP><PLUGIN ID=\"netca\" COMMAND=\"/bin/sh\" ARG=\"-c &quot;echo %SID% &gt; sid.txt&quot;\"/></STEP>"
         + "<STEP REQUIRED=\"F\"><PLUGIN ID=\"emca\" COMMAND=\"/bin/sh\" ARG=\"-c &quot;exit 3&quot;\"/></STEP>"
         + "</ACTION></AGGREGATE>").getBytes());

      OiicSessionContext context = new OiicSessionContext(null);
      // Points the session at the temporary home, whose config directory holds the aggregate just
      // written.
      context.setVarValue("ORACLE_HOME", home.getPath());
      OiicInstallSession session = new OiicInstallSession(context);
      OiicInstPostActionsPhase phase = new OiicInstPostActionsPhase("oracle.server", ActionType.CONFIGURATION);
      OiicSilentInterfaceManager manager = new OiicSilentInterfaceManager();
      // The same Vector goes to the manager and is read back below, so elementAt(0) is the netca
      // tool of the first step and elementAt(1) the emca tool of the second.
      OiifbConfigToolInfoPerSession tools = new OiifbConfigToolInfoPerSession(OiicInstaller.getConfigContext().getCfwSession(),
                                                                              phase.getTopLevelAggregate(), phase.getActionType(), null);
      manager.addToolInfos(tools.getTools());

      OiifbConfigController controller = new OiifbConfigController();
      // initialize ties the controller to the manager holding the tools, the phase and the
      // session; it comes before launchConfigToolsForSilent.
      controller.initialize(manager, false, phase, session);
      // The run as a whole counts as succeeded even though the optional step exited with 3.
      assertEquals(OiifbConfigController.TOOLS_SUCCEEDED, controller.launchConfigToolsForSilent());

      // %SID% was replaced with the aggregate's SID parameter before the shell ran; trim drops the
      // newline echo adds.
      assertEquals("orcl", new String(Files.readAllBytes(new File(home, "sid.txt").toPath())).trim());
      assertEquals(OiifbConfigToolInfo.SUCCEEDED, ((OiifbConfigToolInfo) tools.getTools().elementAt(0)).getToolStatus());
      assertEquals(OiifbConfigToolInfo.FAILED, ((OiifbConfigToolInfo) tools.getTools().elementAt(1)).getToolStatus());
      // The failed step was not required, so the controller records it as an optional failure
      // rather than failing the run.
      assertTrue(controller.isOptionalToolFailed());
      Properties state = new Properties();
      // Each key reads as action ID, step index and plug-in index: configuration.0.0 is netca in
      // step 0, configuration.1.0 is emca in step 1.
      state.load(Files.newInputStream(new File(cfg, "oracle.server.state").toPath()));
      assertEquals("PERFORMED_SUCCESS", state.getProperty("configuration.0.0"));
      assertEquals("FAILED_NOTREQUIRED", state.getProperty("configuration.1.0"));
   }

   /** The page's run with the recommended tools first (oraparam.ini): a run of recommended tools only ends. */
   @Test
   public void pageRunOfOnlyRecommendedToolsEnds() throws Exception
   {
      File home = Files.createTempDirectory("cfw").toFile();
      File cfg = CfwClient.getConfigDir(home.getPath());
      cfg.mkdirs();
      Files.write(new File(cfg, "oracle.server.xml").toPath(), ("<AGGREGATE ID=\"oracle.server\">"
         + "<ACTION ID=\"configuration\" TYPE=\"configuration\">"
         + "<STEP><PLUGIN ID=\"netca\" COMMAND=\"/bin/sh\" ARG=\"-c &quot;touch ran.txt&quot;\"/></STEP>"
         + "</ACTION></AGGREGATE>").getBytes());
      File oraparam = new File(home, "oraparam.ini");
      // The [Oracle] section asks for the recommended tools to run first; the single step here is
      // the whole run.
      Files.write(oraparam.toPath(), "[Oracle]\nRUN_RECOMMENDED_CONFIG_TOOLS_FIRST=true\n".getBytes());
      System.setProperty("oracle.installer.paramFile", oraparam.getPath());
      System.setProperty("oracle.installer.config", "true");
      // OiixOraparam keeps the parsed file in the static s_ini; setting it to null makes the next
      // read load the file named above instead of a copy cached by an earlier test.
      Field ini = OiixOraparam.class.getDeclaredField("s_ini");
      ini.setAccessible(true);
      ini.set(null, null);
      try
      {
         OiicSessionContext context = new OiicSessionContext(null);
         context.setVarValue("ORACLE_HOME", home.getPath());
         OiicInstallSession session = new OiicInstallSession(context);
         OiicInstPostActionsPhase phase = new OiicInstPostActionsPhase("oracle.server", ActionType.CONFIGURATION);
         Vector perSessions = new Vector();
         perSessions.addElement(new OiifbConfigToolInfoPerSession(OiicInstaller.getConfigContext().getCfwSession(),
                                                                  phase.getTopLevelAggregate(), phase.getActionType(), null));
         OiifpAutoConfigPanel panel = new OiifpAutoConfigPanel(perSessions);
         OiifmGraphicConfigPageHandler handler = new OiifmGraphicConfigPageHandler(panel);
         // The controller and the handler reference each other: the handler gets the controller,
         // and the controller gets the handler, the panel and a WCDE built from the session and
         // phase.
         handler.setController(new OiifbConfigController(handler, false, panel, new OiifwAutoConfigWCDE(session, phase), phase));
         handler.runTools(false);
         // getLastResult stays -1 until the run reports, so the loop waits at most 300 times 100
         // ms, about 30 s; a run that never ends fails the assertion below instead of hanging the
         // build.
         for (int i = 0; i < 300 && handler.getLastResult() == -1; i++)
            Thread.sleep(100);
         assertEquals(OiifbConfigController.TOOLS_SUCCEEDED, handler.getLastResult());
         assertTrue(new File(home, "ran.txt").exists());
      }
      finally
      {
         // The properties and the cache are reset even when an assertion fails, so later tests in
         // the same JVM do not read this parameter file.
         System.clearProperty("oracle.installer.paramFile");
         System.clearProperty("oracle.installer.config");
         ini.set(null, null);
      }
   }
}
