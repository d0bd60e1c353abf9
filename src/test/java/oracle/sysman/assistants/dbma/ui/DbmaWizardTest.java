package oracle.sysman.assistants.dbma.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.ewt.wizard.Wizard;
import oracle.ewt.wizard.WizardFrame;
import oracle.sysman.assistants.dbma.backend.CmdLineArgs;

import org.junit.Test;

/**
 * The upgrade assistant's interactive run (Dbma without -silent, under the display of the test
 * run): the wizard opens with its pages, on the welcome page.
 */
public class DbmaWizardTest
{
  @Test
  public void wizardOpensOnItsWelcomePage() throws Exception
  {
    File home = Files.createTempDirectory("dbmaui").toFile();
    System.setProperty("ORACLE_HOME", home.getPath()); // as Dbma is started
    final UICompManager manager = new UICompManager(home.getPath(), new CmdLineArgs(new String[0]));
    assertTrue(manager.initialize());
    // the run waits until the wizard is done: it runs beside the test
    Thread run = new Thread(new Runnable()
    {
      public void run()
      {
        manager.startOperation();
      }
    });
    run.setDaemon(true);
    run.start();
    WizardFrame frame = (WizardFrame) manager.getTopLevelFrame();
    for (int i = 0; i < 200 && !(frame.isShowing() && frame.getWizard().getSelectedPage() != null); i++)
      Thread.sleep(100);
    Wizard wizard = frame.getWizard();
    assertEquals(15, wizard.getPageCount());
    assertTrue(String.valueOf(wizard.getSelectedPage()), wizard.getSelectedPage() instanceof WelcomePage);
    frame.dispose();
    System.clearProperty("ORACLE_HOME");
  }
}
