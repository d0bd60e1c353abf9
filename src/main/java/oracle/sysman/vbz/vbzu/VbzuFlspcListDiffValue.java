package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**
 * The VbzuFlspcListDiffValue class encapsulates the information on handling of
 * strings in a comma separated list.
 */

public class VbzuFlspcListDiffValue
   extends VbzuCommaListDiffValue
   implements Serializable
{
   /**
    * Fixed so that previously serialized values still deserialize.
    */
   static final long serialVersionUID = 7467533802873961975L;
   /*
    * Instances of this type are constructed and manipulated as specified by the
    * superclass, VbzuCommaListDiffValue.
    */

} // End VbzuFlspcListDiffValue
