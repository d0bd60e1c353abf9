/*
 * Runs the OS-version and package prerequisite rules through OipcrRulesEngine against
 * reference-host XML files written to a temporary directory. A rule map names each ruleset and
 * rule and binds it to a check class and method. executeRule takes the ruleset name, the rule name
 * and the path of a reference host, and the test checks the status of the result it returns. The
 * package check runs only on Linux.
 */
package oracle.sysman.oip.oipc.oipcr;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oip.oipc.oipch.OipchHost;

import org.junit.Test;

/**
 * The prerequisite rules (oipcz) run by the rules engine against reference hosts: this host's
 * own OS version and a package it has pass; another version and a missing package fail; an
 * unknown rule is not executed.
 */
public class OipcrRulesEngineTest
{
   /**
    * Writes the text to dir/name in the platform's default charset, replacing any file already
    * there, and returns that file.
    */
   private static File write(File dir, String name, String text) throws Exception
   {
      File f = new File(dir, name);
      Files.write(f.toPath(), text.getBytes());
      return f;
   }

   @Test
   public void osAndPackageRules() throws Exception
   {
      File dir = Files.createTempDirectory("oipcr").toFile();
      File map = write(dir, "rulemap.xml", "<RULEMAP>"
         + "<RULESET NAME=\"OS\" CLASS=\"oracle.sysman.oip.oipc.oipcz.OipczOSChecks\">"
         + "<RULE NAME=\"CertifiedVersions\" METHOD=\"checkCertifiedOSVersions\"/></RULESET>"
         + "<RULESET NAME=\"Packages\" CLASS=\"oracle.sysman.oip.oipc.oipcz.OipczPackagesChecks\">"
         + "<RULE NAME=\"Packages\" METHOD=\"checkPackages\"/></RULESET></RULEMAP>");
      // The expected version and platform id come from the machine running the test, so the good
      // host matches it wherever the test runs.
      String version = OipchHost.createLocalHost().getOS().getOSVersion().getVersion();
      int plat = OiixPlatform.getCurrentPlatform();
      File good = write(dir, "good.xml", "<REFHOST><OS NAME=\"x\" PLATID=\"" + plat + "\" VERSION=\"" + version
         + "\"/></REFHOST>");
      // This host has the same platform id as the good host but a different version, so only the
      // version can make the check fail.
      File other = write(dir, "other.xml", "<REFHOST><OS NAME=\"x\" PLATID=\"" + plat + "\" VERSION=\"0.0.1\"/></REFHOST>");
      OipcrRulesEngine engine = new OipcrRulesEngine(map.getPath());

      assertEquals(OipcrIResult.PASSED, engine.executeRule("OS", "CertifiedVersions", good.getPath()).getStatus());
      assertEquals(OipcrIResult.FAILED, engine.executeRule("OS", "CertifiedVersions", other.getPath()).getStatus());
      // A rule name that is not in the rule map gives a result with status NOT_EXECUTED.
      assertEquals(OipcrIResult.NOT_EXECUTED, engine.executeRule("OS", "NoSuchRule", good.getPath()).getStatus());

      if (System.getProperty("os.name").startsWith("Linux"))
      {
         File pkgs = write(dir, "pkgs.xml", "<REFHOST><OS NAME=\"x\" PLATID=\"" + plat + "\" VERSION=\"" + version
            + "\"><PACKAGE NAME=\"bash\" VERSION=\"1.0\"/><PACKAGE NAME=\"no-such-package-x\" VERSION=\"1.0\"/></OS></REFHOST>");
         // bash is expected to be installed and the second package is not, so the overall result
         // fails while its first detail, for bash, passes. The result's text serves as the
         // assertion message.
         OipcrIResult r = engine.executeRule("Packages", "Packages", pkgs.getPath());
         assertEquals(r.toString(), OipcrIResult.FAILED, r.getStatus());
         assertEquals(OipcrIResult.PASSED, ((OipcrResultDetails) r.getDetails().get(0)).getResult().getStatus());
      }
   }
}
