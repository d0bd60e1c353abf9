package oracle.sysman.assistants.dbca.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.ewt.wizard.Wizard;
import oracle.ewt.wizard.WizardFrame;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;

import org.junit.Test;

/**
 * The creation assistant's interactive run (Dbca without -silent, under the display of the test
 * run): the wizard opens on its welcome page.
 */
public class DbcaWizardTest
{
  @Test
  public void wizardOpensOnItsWelcomePage() throws Exception
  {
    File home = Files.createTempDirectory("dbcaui").toFile();
    System.setProperty("ORACLE_HOME", home.getPath()); // as Dbca is started
    CommandLineArguments args = new CommandLineArguments(new String[0]);
    assertTrue(args.process());
    final InteractiveHost host = new InteractiveHost(home.getPath(), args);
    host.initialize();
    // the run waits until the wizard is done: it runs beside the test
    Thread run = new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          host.startOperation();
        }
        catch (Exception e)
        {
          throw new IllegalStateException(e);
        }
      }
    });
    run.setDaemon(true);
    run.start();
    WizardFrame frame = null;
    for (int i = 0; i < 200 && (frame == null || frame.getWizard().getSelectedPage() == null); i++)
    {
      Thread.sleep(100);
      if (host.getTopLevelFrame() instanceof WizardFrame)
        frame = (WizardFrame) host.getTopLevelFrame();
    }
    assertNotNull("the wizard shows", frame);
    Wizard wizard = frame.getWizard();
    assertTrue(String.valueOf(wizard.getSelectedPage()), wizard.getSelectedPage() instanceof WelcomePage);
    frame.dispose();
    System.clearProperty("ORACLE_HOME");
  }
}
