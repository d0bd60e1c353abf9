/*
 * Comma-list diff value type that adds only its own serialization id.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

public class VbzuHighValueListDiffValue extends VbzuCommaListDiffValue implements Serializable
{
    static final long serialVersionUID = -8002059784459648640L;

}
