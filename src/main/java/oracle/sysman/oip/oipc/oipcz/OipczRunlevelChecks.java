/*
 * Checks the host's default or current runlevel against the runlevels the reference host allows.
 * Two public entry points pass a flag to one private routine. That routine gets the reference host
 * from the given reference file and the live host through the rules engine. It reads the matching
 * pair of runlevels from each system section and passes when the host value equals one of the
 * comma separated reference values. Missing reference data, a null engine or knowledge-source
 * failures give not-executed results.
 */
package oracle.sysman.oip.oipc.oipcz;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipch.OipchHost;
import oracle.sysman.oip.oipc.oipch.OipchRefHost;
import oracle.sysman.oip.oipc.oipch.OipchSystem;
import oracle.sysman.oip.oipc.oipck.OipckKnowledgeSourceException;
import oracle.sysman.oip.oipc.oipck.OipckNoReferenceSpecifiedException;
import oracle.sysman.oip.oipc.oipck.OipckUnknownBuilderException;
import oracle.sysman.oip.oipc.oipck.OipckUnknownKnowledgeSourceException;
import oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;
import oracle.sysman.oip.oipc.oipcr.OipcrResultDetails;

public class OipczRunlevelChecks
{
   /**
    * Private so the class is never instantiated.
    */
   private OipczRunlevelChecks()
   {
   }
   
   /**
    * Checks the Default runlevel
    */
   public static OipcrIResult checkDefaultRunlevel(OipcrIRulesEngine oRulesEngine, String sRefFile)
   {
      // Passing true makes the shared routine read the default runlevels of both systems.
      return checkRunlevel(oRulesEngine, sRefFile, true);
   }
   
   /**
    * Checks the Current runlevel
    */
   public static OipcrIResult checkCurrentRunlevel(OipcrIRulesEngine oRulesEngine, String sRefFile)
   {
      // Passing false selects the current runlevels instead.
      return checkRunlevel(oRulesEngine, sRefFile, false);
   }
   
   /**
    * bDefault picks which pair of runlevels is compared; the rest of the flow is the same for both
    * checks.
    */
   private static OipcrIResult checkRunlevel(OipcrIRulesEngine oRulesEngine, String sRefFile, boolean bDefault)
   {
      OipcrIResult oResult = OipcrResult.NOT_EXECUTED_RESULT;
      if (oRulesEngine != null)
      {
         try
         {
            OipchRefHost oRefhost = (OipchRefHost) oRulesEngine.getRefKnowledgeSource("refhost", sRefFile);
            OipchHost oHost = (OipchHost) oRulesEngine.getKnowledgeSource("host");
            OipchSystem oSystem = oHost.getSystem();
            OipchSystem oRefSystem = oRefhost.getSystem();
            
            // A reference file without a system section can't state any runlevel, so the rule
            // returns not executed with OUI-18003 before any comparison.
            if ( oRefSystem == null )
            {
               oResult = OipcrResult.getNotExecutedResult( new OipcrExecuteRuleException( "OUI-18003",
                                                           OiixResourceBundle.getString( "oracle.sysman.oip.oipc.oipcz.resources.OipczRuntimeRes",
                                                           "OUI-18003") ) );
                return oResult;                                            
            }
            
                      
            // Both values are overwritten in either branch below; the empty strings are only
            // initial values.
            String oExpectedRunlevel = "";
            String oRunlevel = "";
            // Sized for the single detail this check produces.
            List oResDetails = new ArrayList(1);
            
            if (bDefault) 
            {
                oExpectedRunlevel = oRefSystem.getDefaultRunlevel();
                oRunlevel = oSystem.getDefaultRunlevel();    
            }
            else 
            {
                oExpectedRunlevel = oRefSystem.getCurrentRunlevel();
                oRunlevel = oSystem.getCurrentRunlevel();
            }       
            
          
            
            // The comparison runs only when the reference system reports the expected value as
            // initialized; otherwise the rule is not executed.
            if (oRefSystem.isRunlevelInitialized(oExpectedRunlevel))
            {
                 boolean bMatch = isRunlevelExpected(oRunlevel,oExpectedRunlevel);
                 if (bMatch) 
                 {
                       oResult = OipcrResult.PASSED_RESULT;                 
                 }
                 else 
                 {
                       oResult = OipcrResult.FAILED_RESULT;
                 }

               // Creates a ResultDetails object and assign the result.
               OipcrResultDetails oResData = new OipcrResultDetails(oRunlevel, oExpectedRunlevel, oResult);
               oResDetails.add(oResData);
               // The result wraps one detail, with the host value as actual and the whole comma
               // separated list as expected.
               oResult = new OipcrResult(oResDetails);
            }                
            else 
            {
                // The message argument is fixed English text naming which runlevel had no expected
                // value.
                String args[] = { (bDefault ? "Default runlevel" : "Current runlevel") };
                oResult = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("S_NO_EXPECTED_RUNLEVEL", OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirLogRuntimeRes", "S_NO_EXPECTED_RUNLEVEL", args)));             
            }
         } 
               
         catch (OipckUnknownKnowledgeSourceException e)
         {
            // Knowledge-source failures become not-executed results holding the exception, so none
            // escape the method.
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
         // Without an engine nothing can be fetched, so the rule is not executed with OUI-15042.
         oResult = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes", "OUI-15042")));
      }

      return oResult;
   }

   /**
    * Checks whether the actual runlevel is one of the comma separated expected runlevels
    */
   private static boolean isRunlevelExpected(String actualRunlevel, String expectedRunlevel)
   {
       // Tokens are compared by exact string equality, so expected "3,5" accepts actual "5", but
       // the token " 5" in "3, 5" would not match "5". StringTokenizer skips empty tokens, as in
       // "3,,5", and a null actual value never matches.
       StringTokenizer st = new StringTokenizer(expectedRunlevel, ",");
       while (st.hasMoreTokens()) 
       {
           String runlevel = st.nextToken();
           if (runlevel.equals(actualRunlevel)) 
           {
              return true;
           }
       }
       // No token matched, which includes an expected string holding only commas.
       return false;
    }
}
