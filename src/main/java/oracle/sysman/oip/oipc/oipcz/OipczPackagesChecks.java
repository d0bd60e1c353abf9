package oracle.sysman.oip.oipc.oipcz;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipch.OipchHost;
import oracle.sysman.oip.oipc.oipch.OipchIHasPackages;
import oracle.sysman.oip.oipc.oipch.OipchOS;
import oracle.sysman.oip.oipc.oipch.OipchPackage;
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
 * A Class for using the OIP checks the Packages of the Operating System
 * @see oracle.sysman.oip.oipc.oipch.OipchOS
 * @see oracle.sysman.oip.oipc.oipcr.OipcrIResult
 */
public class OipczPackagesChecks
{
   private OipczPackagesChecks()
   {
   }

   /**
    * Checks the packages requirements of the Operating System
    * @param oRulesEngine Reference of the current RulesEngine, used to call builders to get knowledge sources
    * @param sRefFile Reference file for the knowledge sources
    * @return A result
    */
   public static OipcrIResult checkPackages(OipcrIRulesEngine oRulesEngine, String sRefFile)
   {
      OipcrIResult oResult = OipcrResult.NOT_EXECUTED_RESULT;

      if (oRulesEngine != null)
      {
         try
         {
            OipchRefHost oRefhost = (OipchRefHost) oRulesEngine.getRefKnowledgeSource("refhost", sRefFile);
            OipchHost oHost = (OipchHost) oRulesEngine.getKnowledgeSource("host");

            OipchOS oOS = oHost.getOS();
            // Cast before the reference lookup, so an OS without package support throws
            // ClassCastException rather than returning a not-executed result.
            OipchIHasPackages oOSWithPackages = (OipchIHasPackages) oOS;

            // Checks the Packages
            OipchVersion oVer = (oOS == null) ? null : oOS.getOSVersion();
            // The reference OS is looked up by the host's own version, which the OS check may
            // already have replaced with the reference version on Linux. A null version skips the
            // lookup and falls into the not-executed branch below.
            OipchIHasPackages oRefOS = (oVer == null) ? null : (OipchIHasPackages)oRefhost.getOSForVersion(oVer);
            
            // No reference entry for this OS and version means the rule cannot be judged, so it
            // returns not executed, with the OS name and version (or placeholder texts) as message
            // arguments; a null oOS selects the OIPCZ004 placeholder for the OS name.
            if ( oRefOS == null )
            {
               String asMessageParameter[] = { (oOS == null) ? OiixResourceBundle.getString( "oracle.sysman.oip.oipc.oipcz.resources.OipczRuntimeRes", "OIPCZ004" ) : oOS.getOSName(), 
                                              (oVer == null) ? OiixResourceBundle.getString( "oracle.sysman.oip.oipc.oipcz.resources.OipczRuntimeRes", "OIPCZ005" ) : oVer.getDisplayName() };
               
                oResult = OipcrResult.getNotExecutedResult( new OipcrExecuteRuleException( "OUI-18001", OiixResourceBundle.getString( "oracle.sysman.oip.oipc.oipcz.resources.OipczRuntimeRes",
                                                                                        "OUI-18001",asMessageParameter) ) );
                return oResult;                                            
            }
            
            Iterator oExpectedPackages = oRefOS.getPackages();
            List oResDetails = new ArrayList();

            // A null package iterator from the reference means no packages are defined, and that
            // is reported as not executed rather than as an empty pass.
            if (oExpectedPackages != null)
            {
               while (oExpectedPackages.hasNext())
               {
                  OipchPackage oExpectedPackage = (OipchPackage) oExpectedPackages.next();
                  String sExpectedPackage = oExpectedPackage.getDisplayName();
                  // A fresh iterator over the installed packages is taken for each expected
                  // package, because the inner loop consumes it.
                  Iterator oActualPackages = oOSWithPackages.getPackages();
                  // Each expected package starts as failed with the OIPCZ002 placeholder as its
                  // actual value, so an expected package with no related installed package is
                  // reported as failed.
                  String sActualPackage = OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcz.resources.OipczRuntimeRes",
                        "OIPCZ002");
                  OipcrIResult oRes = OipcrResult.FAILED_RESULT;
                  while (oActualPackages.hasNext())
                  {
                     OipchPackage oActualPackage = (OipchPackage) oActualPackages.next();
                     int iCompare = oActualPackage.compare(oExpectedPackage);

                     // Several installed packages may correspond to the expected package, so all of them are examined.

                     if ( ( iCompare == 1 ) ||
                           ( iCompare == 4 ) )
                     {
                        // A compatible package is installed, stop immediately
                        oRes = OipcrResult.PASSED_RESULT;
                        sActualPackage = oActualPackage.getDisplayName();
                        break;
                     }

                     // Result 2 marks a related but mismatching package. Only the last such
                     // package is remembered. Other compare results leave the detail unchanged.
                     if ( iCompare == 2 )
                     {
                        // Record the mismatching package and set failed result,
                        // but continue with the search
                        oRes = OipcrResult.FAILED_RESULT;
                        sActualPackage = oActualPackage.getDisplayName();
                     }

                  }

                  // One detail is added per expected package, in reference order. The overall
                  // OipcrResult is built from all of them.
                  OipcrResultDetails oResData = new OipcrResultDetails(sActualPackage, sExpectedPackage, oRes);
                  oResDetails.add(oResData);
               }
               oResult = new OipcrResult(oResDetails);
            }
            else
            {
               oResult = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-11108", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipch.resources.OipchRuntimeRes", "OUI-11108")));
            }
         }
         catch (OipckUnknownKnowledgeSourceException e)
         {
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
         oResult = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes", "OUI-15042")));
      }

      return oResult;
   }
}
