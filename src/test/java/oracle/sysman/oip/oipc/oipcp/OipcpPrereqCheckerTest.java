package oracle.sysman.oip.oipc.oipcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;

import oracle.sysman.oii.oiix.OiixPlatform;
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
      System.setProperty("oracle.installer.prereqConfigLoc", dir.getPath());
      System.setProperty("oracle.installer.prereqLogLoc", new File(dir, "log").getPath());
      write(dir, "prerequisite.properties", "prereq=checks.xml\nrulemap=rulemap.xml\nfixupmap=fixupmap.xml\n");
      write(dir, "rulemap.xml", "<RULEMAP><RULESET NAME=\"OS\" CLASS=\"oracle.sysman.oip.oipc.oipcz.OipczOSChecks\">"
            + "<RULE NAME=\"CertifiedVersions\" METHOD=\"checkCertifiedOSVersions\"/></RULESET></RULEMAP>");
      write(dir, "fixupmap.xml", "<FIXUPMAP><FIXUPRULESET NAME=\"OSFix\" CLASS=\"" + OipcpPrereqCheckerTest.class.getName() + "\">"
            + "<FIXUPRULE NAME=\"script\" METHOD=\"writeScript\"/></FIXUPRULESET></FIXUPMAP>");
      write(dir, "refhost.xml", "<REFHOST><OS NAME=\"x\" PLATID=\"" + OiixPlatform.getCurrentPlatform()
            + "\" VERSION=\"0.0.1\"/></REFHOST>");
      write(dir, "fix.sh", "# template\n");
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
}
