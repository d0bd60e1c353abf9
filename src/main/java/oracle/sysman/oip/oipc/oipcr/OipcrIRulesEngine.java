package oracle.sysman.oip.oipc.oipcr;

import oracle.sysman.oip.oipc.oipck.OipckKnowledgeSourceException;
import oracle.sysman.oip.oipc.oipck.OipckNoReferenceSpecifiedException;
import oracle.sysman.oip.oipc.oipck.OipckUnknownBuilderException;
import oracle.sysman.oip.oipc.oipck.OipckUnknownKnowledgeSourceException;

/**
 * What the prerequisite rules ask for the facts they check: the knowledge sources of the host
 * ("host") and of a reference ("refhost", from a reference file).
 */
public interface OipcrIRulesEngine
{
   /**
    * OipcrRulesEngine knows only "host". It returns the same object until its sources are cleared.
    */
   public Object getKnowledgeSource(String name)
      throws OipckUnknownKnowledgeSourceException, OipckKnowledgeSourceException, OipckUnknownBuilderException;

   /**
    * OipcrRulesEngine knows only "refhost". It rejects a null or blank file and caches one
    * reference per file string.
    */
   public Object getRefKnowledgeSource(String name, String refFile)
      throws OipckUnknownKnowledgeSourceException, OipckKnowledgeSourceException, OipckNoReferenceSpecifiedException,
             OipckUnknownBuilderException;
}
