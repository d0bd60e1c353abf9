/*
 * Builds an install session whose context names a freshly written root.sh, an inventory directory
 * under the same temporary folder and a root script status of 1. It then initializes the root
 * scripts step for that script and checks that the message it creates opens with the prompt to run
 * configuration scripts as root.
 */
package oracle.sysman.oii.oiif.oiifw;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicSessionContext;

import org.junit.Test;

/**
 * The root scripts step of an interactive install session: the prompt names the session's pending
 * root script.
 */
public class OiifwRootShWCDETest
{
   @Test
   public void interactivePromptForPendingRootScript() throws Exception
   {
      File dir = Files.createTempDirectory("oiifw").toFile();
      File rootSh = new File(dir, "root.sh");
      Files.write(rootSh.toPath(), "#!/bin/sh\n".getBytes());
      OiicSessionContext context = new OiicSessionContext(null);
      OiicInstallSession session = new OiicInstallSession(context);
      context.setVarValue("INVENTORY_LOCATION", new File(dir, "inv").getPath());
      context.setVarValue("ROOTSH_LOCATION", rootSh.getPath());
      context.setVarValue("ROOTSH_STATUS", "1");

      // The step gets the same script path that ROOTSH_LOCATION holds, so the step and the session
      // context name one file.
      OiifwRootShWCDE step = new OiifwRootShWCDE(rootSh.getPath(), session, 1);
      step.initialize();
      String message = step.createMessage();
      assertTrue(message, message.startsWith("Configuration scripts need to be run as root"));
   }
}
