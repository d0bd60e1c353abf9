/*
 * Compares the patches installed on the host OS with the patches the reference host requires for
 * the same OS version. The reference host comes from the given reference file through the rules
 * engine, and the host comes from its live knowledge source. The host's OS version picks the
 * reference OS entry. Each required patch gets one result detail, found by scanning all installed
 * patches and keeping one matching patch's name. With no reference entry, a null engine or a
 * knowledge-source failure, the rule returns not executed instead.
 */
package oracle.sysman.oip.oipc.oipcz;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipch.OipchHost;
import oracle.sysman.oip.oipc.oipch.OipchIHasPatches;
import oracle.sysman.oip.oipc.oipch.OipchOS;
import oracle.sysman.oip.oipc.oipch.OipchPatch;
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
 * A Class for using the OIP checks the Patches of the Operating System
 * @see oracle.sysman.oip.oipc.oipch.OipchOS
 * @see oracle.sysman.oip.oipc.oipcr.OipcrIResult
 */
public class OipczPatchesChecks
{
  /**
   * Private so the class is never instantiated; the check is static.
   */
  private OipczPatchesChecks()
   {

   }

   /**
    * Checks the patches requirements of the Operating System
    * @param oRulesEngine Reference of the current RulesEngine, used to call builders to get knowledge sources
    * @param sRefFile Reference file for the knowledge sources
    * @return A result
    */
   public static OipcrIResult checkPatches(OipcrIRulesEngine oRulesEngine, String sRefFile)
   {
      OipcrIResult oResult = OipcrResult.NOT_EXECUTED_RESULT;

      if (oRulesEngine != null)
      {
         try
         {
            OipchRefHost oRefhost = (OipchRefHost) oRulesEngine.getRefKnowledgeSource("refhost", sRefFile);
            OipchHost oHost = (OipchHost) oRulesEngine.getKnowledgeSource("host");

            OipchIHasPatches oOS = (OipchIHasPatches) oHost.getOS();

            // Checks the Patches
            OipchVersion oVer = (oOS == null) ? null : ((OipchOS) oOS).getOSVersion();
            // A missing OS or OS version leaves oRefOS null, which sends the rule to the
            // not-executed branch instead of a comparison.
            OipchIHasPatches oRefOS = (oVer == null) ? null : (OipchIHasPatches)oRefhost.getOSForVersion(oVer);
            
            if ( oRefOS != null )
            {
               Iterator oExpectedPatches = oRefOS.getPatches();
               List oResDetails = new ArrayList();
               // An empty list of required patches yields a result with no details.
               while (oExpectedPatches.hasNext())
               {
                  OipchPatch oExpectedPatch = (OipchPatch) oExpectedPatches.next();
                  String sExpectedPatch = oExpectedPatch.getDisplayName();
                  // The installed patches are fetched afresh for every required patch, so each
                  // scan starts again from the first installed patch.
                  Iterator oActualPatches = oOS.getPatches();
                  // Unless the scan records a patch, the detail shows the OIPCZ002 text as actual
                  // and stays failed; a null iterator of installed patches gives the same outcome.
                  String sActualPatch = OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcz.resources.OipczRuntimeRes", "OIPCZ002");
                  OipcrIResult oRes = OipcrResult.FAILED_RESULT;
                  // Holds the patch whose name is currently shown, so later candidates can be
                  // compared against it.
                  OipchPatch oLastFoundPatch=null;

                  if (oActualPatches != null)
                  {
                     while (oActualPatches.hasNext())
                     {
                        OipchPatch oActualPatch = (OipchPatch) oActualPatches.next();
                        int iCompare = oActualPatch.compare(oExpectedPatch);
                        // Compare results 1 and 4 count as a match. The scan does not stop at the
                        // first match, so every installed patch is seen.
                        if ( ( iCompare == 1 ) ||
                              ( iCompare == 4 ) )
                        {
                           oRes = OipcrResult.PASSED_RESULT;
                           // take the highest version of all passed
                           if ((oLastFoundPatch == null) || (oActualPatch.compare(oLastFoundPatch) == 4))
                           {
                              // A candidate replaces the shown patch only if none is shown yet or
                              // it compares as 4 against it. For installed A then C, both
                              // matching, C is shown when C.compare(A) is 4; otherwise A stays.
                              oLastFoundPatch=oActualPatch;
                              sActualPatch = oActualPatch.getDisplayName();
                           }
                        }
                        else
                        {
                           // Only a compare result of 2 is recorded as a mismatch, and only while
                           // no match has been found; other values leave both status and name
                           // untouched.
                           if ( ( oRes != OipcrResult.PASSED_RESULT ) && ( iCompare == 2 ) )
                           {
                              oRes = OipcrResult.FAILED_RESULT;
                              // take the highest version of all failed
                              if ((oLastFoundPatch == null) || (oActualPatch.compare(oLastFoundPatch) == 4))
                              {
                                 oLastFoundPatch=oActualPatch;
                                 sActualPatch = oActualPatch.getDisplayName();
                              }
                           }
                        }
                     }
                  }
                  // Actual is the shown patch name or the placeholder; expected is the required
                  // patch's display name.
                  OipcrResultDetails oResData = new OipcrResultDetails(sActualPatch, sExpectedPatch, oRes);
                  oResDetails.add(oResData);
               }
               // The result holds one detail per required patch, in the order the reference gives
               // them.
               oResult = new OipcrResult(oResDetails);
            }
            else
            {
               // A null oOS selects the OIPCZ004 placeholder for the OS name.
               String asMessageParameter[] = { (oOS == null) ? OiixResourceBundle.getString( "oracle.sysman.oip.oipc.oipcz.resources.OipczRuntimeRes", "OIPCZ004" ) : ((OipchOS)oOS).getOSName(), 
                                              (oVer == null) ? OiixResourceBundle.getString( "oracle.sysman.oip.oipc.oipcz.resources.OipczRuntimeRes", "OIPCZ005" ) : oVer.getDisplayName() };
               
               // The arguments are the OS name and version, or their placeholder texts, filled
               // into the OUI-18001 message.
               oResult = OipcrResult.getNotExecutedResult( new OipcrExecuteRuleException( "OUI-18001", OiixResourceBundle.getString( "oracle.sysman.oip.oipc.oipcz.resources.OipczRuntimeRes",
                                                                                           "OUI-18001",asMessageParameter) ) );                                                                                           
            }                                            
         }
         catch (OipckUnknownKnowledgeSourceException e)
         {
            // Knowledge-source failures become not-executed results carrying the exception instead
            // of being thrown.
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
         // With no engine nothing can be fetched, so the rule is not executed with OUI-15042.
         oResult = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes", "OUI-15042")));
      }

      return oResult;
   }
}
