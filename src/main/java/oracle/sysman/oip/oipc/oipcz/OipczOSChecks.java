/*
 * Decides whether the host's operating system version is one the reference host lists. The rules
 * engine supplies the reference host, built from the given reference file, and the live host
 * knowledge source. The single static check walks every reference version and compares platform ID
 * and version with the host OS. It then builds one result detail: the expected text lists all
 * reference versions and the actual text is the host version. A null engine or a knowledge-source
 * failure gives a not-executed result instead of an exception.
 */
package oracle.sysman.oip.oipc.oipcz;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipch.OipchHost;
import oracle.sysman.oip.oipc.oipch.OipchLinuxOS;
import oracle.sysman.oip.oipc.oipch.OipchLinuxOSVersion;
import oracle.sysman.oip.oipc.oipch.OipchOS;
import oracle.sysman.oip.oipc.oipch.OipchRefHost;
import oracle.sysman.oip.oipc.oipch.OipchVersion;
import oracle.sysman.oip.oipc.oipck.OipckKnowledgeSourceException;
import oracle.sysman.oip.oipc.oipck.OipckNoReferenceSpecifiedException;
import oracle.sysman.oip.oipc.oipck.OipckUnknownBuilderException;
import oracle.sysman.oip.oipc.oipck.OipckUnknownKnowledgeSourceException;
import oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;
import oracle.sysman.oip.oipc.oipcr.OipcrResultDetails;

/**
 * A Class for using the OIP checks the OS requirements
 * @see oracle.sysman.oip.oipc.oipch.OipchHost
 * @see oracle.sysman.oip.oipc.oipch.OipchOS
 * @see oracle.sysman.oip.oipc.oipcr.OipcrIResult
 */
public class OipczOSChecks
{
   /**
    * Separator
    * @see oracle.sysman.oii.oiix.OiixFunctionOps#implodeList(String[], String)
    */
   public static final String SEPARATOR = ",";

   /**
    * Private so the class is never instantiated; callers use the static check only.
    */
   private OipczOSChecks()
   {
   }

   /**
    * Checks whether the OS version is certified or not
    * @param oRulesEngine Reference of the current RulesEngine, used to call builders to get knowledge sources
    * @param sRefFile Reference file for the knowledge sources
    * @return A result
    * @see oracle.sysman.oip.oipc.oipch.OipchHost
    */
   public static OipcrIResult checkCertifiedOSVersions(OipcrIRulesEngine oRulesEngine, String sRefFile)
   {
      // This status survives only when the reference host lists no versions, and it is then put
      // into the detail unchanged.
      OipcrIResult oResult = OipcrResult.NOT_EXECUTED_RESULT;

      if (oRulesEngine != null)
      {
         try
         {
            OipchRefHost oRefhost = (OipchRefHost) oRulesEngine.getRefKnowledgeSource("refhost", sRefFile);
            OipchHost oHost = (OipchHost) oRulesEngine.getKnowledgeSource("host");
            OipchOS oOS = oHost.getOS();

            // Checks the OS version
            OipchVersion oVer = oOS.getOSVersion();
            Iterator oVers = oRefhost.getOSVersions();
            // The names of every reference version are gathered, including versions after a pass,
            // to build the expected-value text.
            List oList = new ArrayList();
            while (oVers.hasNext())
            {
               OipchVersion v = (OipchVersion) oVers.next();
               oList.add(v.getDisplayName());
               // Once a version passes, later versions are only listed, not compared. Each
               // compared version that doesn't pass sets failed, so with references A, B, C the
               // outcome is passed if any of them passes and failed otherwise.
               if (oResult != OipcrResult.PASSED_RESULT)
               {
                  OipchOS oRefOS = oRefhost.getOSForVersion(v);

                  if (oOS.getPlatformID() == oRefOS.getPlatformID())
                  {
                     if (oVer != null)
                     {
                        int iStatus = oVer.compare(v);

                        // Only a compare result of 1 counts as a pass; any other value fails this
                        // reference version.
                        if (iStatus == 1)
                        {
                           oResult = OipcrResult.PASSED_RESULT;

                           // Linux platform
                           if (oOS.getPlatformID() == 46)
                           {
                              // Replace "host" section data "OS Version"  with "reference host" section value
                              OipchLinuxOS oLnxOS = (OipchLinuxOS) oOS;
                              // The host OS object is changed in place and oVer now points to the
                              // new version, so the actual value shown below comes from the
                              // reference version's data, not from what the host reported.
                              OipchLinuxOSVersion lnxVer = new OipchLinuxOSVersion(v.getVersion());
                              oLnxOS.setOSVersion(lnxVer);
                              oVer = lnxVer;
                           }
                        }
                        else
                        {
                           oResult = OipcrResult.FAILED_RESULT;
                        }
                     }
                     else
                     {
                        // With a null version no version comparison is done.
                        oResult = OipcrResult.FAILED_RESULT;
                     }
                  }
                  else
                  {
                     oResult = OipcrResult.FAILED_RESULT;
                  }
               }
            }

            String[] asVers = new String[oList.size()];
            asVers = (String[]) oList.toArray(asVers);

            // The joined names, such as "A,B" for two versions, form the one argument of the
            // OIPCZ0001 message.
            String args[] =
                  { OiixFunctionOps.implodeList(asVers, SEPARATOR) };
            String sExpectedValue = OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcz.resources.OipczRuntimeRes", "OIPCZ0001", args);
            // A host with no OS version shows the OIPCZ005 text as its actual value.
            String sActualValue = (oVer == null)
                  ? OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcz.resources.OipczRuntimeRes", "OIPCZ005") : oVer.getDisplayName();

            // Creates a ResultDetails object and assign the result.
            OipcrResultDetails oResData = new OipcrResultDetails(sActualValue, sExpectedValue, oResult);
            List oResDetails = new ArrayList();
            oResDetails.add(oResData);
            // The method's result is this single detail, whose status is the outcome of the loop.
            oResult = new OipcrResult(oResDetails);
         }
         catch (OipckUnknownKnowledgeSourceException e)
         {
            // Each knowledge-source failure becomes a not-executed result that carries the
            // exception, so the method never throws these exceptions.
            oResult = OipcrResult.getNotExecutedResult(e);
         }
         catch (OipckKnowledgeSourceException e)
         {
            oResult = OipcrResult.getNotExecutedResult(e);
         }
         catch (OipckNoReferenceSpecifiedException e)
         {
            oResult = OipcrResult.getNotExecutedResult(e);
         }
         catch (OipckUnknownBuilderException e)
         {
            oResult = OipcrResult.getNotExecutedResult(e);
         }
      }
      else
      {
         // Without a rules engine no knowledge source can be fetched, so the rule reports not
         // executed with OUI-15042.
         oResult = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes", "OUI-15042")));
      }

      return oResult;
   }
}
