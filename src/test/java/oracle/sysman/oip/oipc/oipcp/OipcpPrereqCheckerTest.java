package oracle.sysman.oip.oipc.oipcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oip.oipc.oipch.OipchHost;
import oracle.sysman.oip.oipc.oipcf.OipcfFixUpResult;
import oracle.sysman.oip.oipc.oipcf.OipcfFixUpSet;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;

import org.junit.Test;

/**
 * A prerequisite session from its configuration directory: the OS check against a reference host
 * of another version fails and its fix-up (a method of this class) writes its file under the
 * fix-up directory; a manual check is left to the user; the text progress reports both.
 */
public class OipcpPrereqCheckerTest
{
   /** A fix-up rule: writes the script naming the version the reference file asks for. */
   public static OipcfFixUpResult writeScript(OipcrIRulesEngine engine, String refFile, OipcrIResult result, ArrayList files)
      throws Exception
   {
      File f = new File((String) files.get(0));
      f.getParentFile().mkdirs();
      // The failed check's status is written here. The first test expects "refhost.xml 2" in the
      // file.
      Files.write(f.toPath(), ("# " + refFile + " " + result.getStatus() + "\n").getBytes());
      return new OipcfFixUpResult(OipcfFixUpResult.GENERATED, null, files);
   }

   private static void write(File dir, String name, String text) throws Exception
   {
      Files.write(new File(dir, name).toPath(), text.getBytes());
   }

   /** The configuration directory: a required OS check that fails here, with its fix-up, and a manual check. */
   private static File configure() throws Exception
   {
      File dir = Files.createTempDirectory("oipcp").toFile();
      // These are JVM-wide properties. Each test's configure call overwrites them with its own
      // temporary directory.
      System.setProperty("oracle.installer.prereqConfigLoc", dir.getPath());
      System.setProperty("oracle.installer.prereqLogLoc", new File(dir, "log").getPath());
      // The three map files are named relative to this directory.
      write(dir, "prerequisite.properties", "prereq=checks.xml\nrulemap=rulemap.xml\nfixupmap=fixupmap.xml\n");
      write(dir, "rulemap.xml", "<RULEMAP><RULESET NAME=\"OS\" CLASS=\"oracle.sysman.oip.oipc.oipcz.OipczOSChecks\">"
            + "<RULE NAME=\"CertifiedVersions\" METHOD=\"checkCertifiedOSVersions\"/></RULESET></RULEMAP>");
      // The fix-up ruleset's class is this test class, so writeScript is called by name: it must
      // stay public and static with this parameter list.
      write(dir, "fixupmap.xml", "<FIXUPMAP><FIXUPRULESET NAME=\"OSFix\" CLASS=\"" + OipcpPrereqCheckerTest.class.getName() + "\">"
            + "<FIXUPRULE NAME=\"script\" METHOD=\"writeScript\"/></FIXUPRULESET></FIXUPMAP>");
      // The reference version 0.0.1 on this platform makes the OS check fail on any host not at
      // that version.
      write(dir, "refhost.xml", "<REFHOST><OS NAME=\"x\" PLATID=\"" + OiixPlatform.getCurrentPlatform()
            + "\" VERSION=\"0.0.1\"/></REFHOST>");
      write(dir, "fix.sh", "# template\n");
      // The second prerequisite is MANUAL. It is what getToBeVerifiedCount counts as 1, while the
      // first gives the one error.
      write(dir, "checks.xml", "<PREREQUISITES>"
            + "<PREREQUISITE NAME=\"os\" RULESET=\"OS\" RULE=\"CertifiedVersions\" REFFILE=\"refhost.xml\">"
            + "<DESCRIPTION>operating system version</DESCRIPTION><PROBLEM>not certified</PROBLEM>"
            + "<FIXUPSETREF NAME=\"OSFix\" FIXUP=\"script\"><FILE>fix.sh</FILE></FIXUPSETREF></PREREQUISITE>"
            + "<PREREQUISITE NAME=\"ups\" RULESET=\"OS\" RULE=\"CertifiedVersions\" EXECUTE=\"MANUAL\"/>"
            + "</PREREQUISITES>");
      return dir;
   }

   @Test
   public void failedCheckGetsItsFixUpAndTheSummaryCountsIt() throws Exception
   {
      File dir = configure();
      File log = new File(dir, "log");
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      OipcpPrereqChecker checker = new OipcpPrereqChecker(new oracle.sysman.oip.oipc.oipcu.OipcuPrereqProps(dir.getPath()));
      OipcpPrereqResultsSummary s = OipcpPrereqChecker.runSession(checker, new OipcpPrereqProgress(new PrintStream(out)));

      assertEquals(1, s.getErrorCount());
      assertEquals(1, s.getToBeVerifiedCount());
      OipcpPrerequisiteCheck os = (OipcpPrerequisiteCheck) checker.getChecks().elementAt(0);
      OipcfFixUpResult fix = ((OipcfFixUpSet) os.getFixUpList().get(0)).getFixUpResult();
      assertEquals(String.valueOf(fix), OipcfFixUpResult.GENERATED, fix.getStatus());
      // The log location was set to dir/log, and fix-up files go to its fixup subdirectory.
      File script = new File(log, "fixup" + File.separator + "fix.sh");
      assertTrue(new String(Files.readAllBytes(script.toPath())).contains("refhost.xml 2"));
      String text = out.toString();
      assertTrue(text, text.contains("Checking operating system version") && text.contains("Failed <<<<")
                 && text.contains("Problem: not certified") && text.contains("1 requirements failed, 1 requirements to be verified"));
   }

   /** The user retries (the fix-up is made again) and then ticks the checks as fulfilled: the session passes. */
   @Test
   public void retryAndVerifiedChecksGiveTheSessionsOutcome() throws Exception
   {
      File dir = configure();
      final OipcpPrereqChecker checker = new OipcpPrereqChecker(new oracle.sysman.oip.oipc.oipcu.OipcuPrereqProps(dir.getPath()));
      OipcpPrereqResultsSummary s = OipcpPrereqChecker.runSession(checker, new OipcpPrereqProgress(new PrintStream(new ByteArrayOutputStream()))
      {
         // This runs where a user at the screen would act before the session ends. The retry comes
         // first, so the checks are then marked verified as rerun.
         public void waitForSessionEnd()
         {
            checker.retryChecks();
            for (int i = 0; i < checker.getChecks().size(); i++)
               ((OipcpPrerequisiteCheck) checker.getChecks().elementAt(i)).setUserVerified(true);
         }
      });

      OipcpPrerequisiteCheck os = (OipcpPrerequisiteCheck) checker.getChecks().elementAt(0);
      OipcfFixUpResult fix = ((OipcfFixUpSet) os.getFixUpList().get(0)).getFixUpResult();
      assertEquals(String.valueOf(fix), OipcfFixUpResult.GENERATED, fix.getStatus());
      assertTrue(s.isSuccessful());
      assertEquals(0, s.getToBeVerifiedCount());
   }

   /**
    * The screen as a user runs it: the package check fails (the rpm on PATH lacks the package); the user
    * adds the package and presses Retry: the check passes on the host as it is now, and Close ends the run
    * with 0. The user is main below, in the checker's own process (Close ends its JVM).
    */
   @Test
   public void retryOnTheScreenChecksTheHostAsItIsNow() throws Exception
   {
      // Only Linux, where the package rule asks rpm.
      assumeTrue(System.getProperty("os.name").startsWith("Linux"));
      File dir = Files.createTempDirectory("oipcp").toFile();
      File bin = new File(dir, "bin");
      bin.mkdirs();
      // An rpm script that prints the packages file. With bin first on the child's PATH, the
      // host's package list is whatever that file holds.
      write(bin, "rpm", "#!/bin/sh\ncat " + new File(dir, "packages") + "\n");
      new File(bin, "rpm").setExecutable(true);
      write(dir, "packages", "bash 5.1\n");
      // There is no fix-up map here, because only the check's outcome matters.
      write(dir, "prerequisite.properties", "prereq=checks.xml\nrulemap=rulemap.xml\n");
      write(dir, "rulemap.xml", "<RULEMAP><RULESET NAME=\"Packages\" CLASS=\"oracle.sysman.oip.oipc.oipcz.OipczPackagesChecks\">"
            + "<RULE NAME=\"Packages\" METHOD=\"checkPackages\"/></RULESET></RULEMAP>");
      // The reference version is this host's own, so only the package foo-pkg can make the check
      // fail.
      write(dir, "refhost.xml", "<REFHOST><OS NAME=\"x\" PLATID=\"" + OiixPlatform.getCurrentPlatform() + "\" VERSION=\""
            + OipchHost.createLocalHost().getOS().getOSVersion().getVersion() + "\"><PACKAGE NAME=\"foo-pkg\" VERSION=\"1.0\"/></OS></REFHOST>");
      write(dir, "checks.xml", "<PREREQUISITES><PREREQUISITE NAME=\"pkgs\" RULESET=\"Packages\" RULE=\"Packages\" "
            + "REFFILE=\"refhost.xml\"><DESCRIPTION>packages</DESCRIPTION></PREREQUISITE></PREREQUISITES>");
      File out = new File(dir, "out");
      // main runs in a child JVM because pressing Close ends the JVM it runs in. The child's exit
      // status is what the test checks.
      ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                                             getClass().getName(), dir.getPath());
      pb.environment().put("PATH", bin + File.pathSeparator + System.getenv("PATH"));
      // The child's output goes to a file that the failure message names.
      pb.redirectErrorStream(true).redirectOutput(out);
      assertEquals("exit status (output in " + out + ")", 0, pb.start().waitFor());
   }

   /** The user at the checker's screen (args[0]: the configuration directory), as in the test above. */
   public static void main(final String[] args) throws Exception
   {
      // The checker's main runs on another thread, so this one can watch the screen and press
      // buttons.
      new Thread()
      {
         public void run()
         {
            try
            {
               OipcpPrereqChecker.main(new String[] { "-prereqConfigLoc", args[0], "-prereqLogLoc", args[0] + "/log" });
            }
            catch (Exception e)
            {
               e.printStackTrace();
            }
         }
      }.start();
      // This waits until the first run has reported the missing package, before the package list
      // changes.
      find(LWLabel.class, "1 errors, 0 requirements to be verified.");
      // The next rpm call lists foo-pkg, so the retried check sees the host as it is now.
      write(new File(args[0]), "packages", "bash 5.1\nfoo-pkg 1.0\n");
      push(find(PushButton.class, "Retry"));
      find(LWLabel.class, "0 requirements to be verified.");
      // Close ends the child JVM, and the parent expects exit status 0.
      push(find(PushButton.class, "Close"));
   }

   /**
    * The screen's label or button with the text, waited for as a user waits (a button until it is enabled: the
    * summary's text shows before Retry is); the process ends with 2 after a minute without it.
    */
   private static Component find(Class type, String text) throws Exception
   {
      // 600 tries, 100 ms apart, make one minute.
      for (int i = 0; i < 600; i++, Thread.sleep(100))
         for (Window f : Window.getWindows())
         {
            Component c = find(f, type, text);
            if (c != null)
               return c;
         }
      System.err.println("not shown: " + text);
      // Status 2 tells the parent test what went wrong. The return is never reached.
      System.exit(2);
      return null;
   }

   private static Component find(Container parent, Class type, String text)
   {
      for (Component c : parent.getComponents())
      {
         // Anything that is not an LWLabel is cast to PushButton, so type must be one of these
         // two. Labels match whether or not they are enabled, buttons only when enabled.
         if (type.isInstance(c) && text.equals(c instanceof LWLabel ? ((LWLabel) c).getText() : ((PushButton) c).getLabel())
             && (c instanceof LWLabel || c.isEnabled()))
            return c;
         // The search is depth-first through nested containers.
         Component inner = c instanceof Container ? find((Container) c, type, text) : null;
         if (inner != null)
            return inner;
      }
      return null;
   }

   private static void push(final Component button) throws Exception
   {
      // The press happens on the event dispatch thread, and this thread waits until it is done.
      EventQueue.invokeAndWait(new Runnable()
      {
         public void run()
         {
            ((PushButton) button).simulatePush();
         }
      });
   }
}
