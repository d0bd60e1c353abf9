package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**
 * Class representing encoded column list diff values
 */
public class VbzuColumnListDiffValue extends VbzuCommaListDiffValue 
                                     implements Serializable
{
   static final long serialVersionUID = -768269136225434718L;

}
