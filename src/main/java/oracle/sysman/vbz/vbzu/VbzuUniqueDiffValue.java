package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**
 * VbzuUniqueDiffValue identifies the vector of column names that are
 * unique.
 *
 */
public class VbzuUniqueDiffValue extends VbzuColumnListDiffValue implements Serializable
{
    static final long serialVersionUID = 8689511853832283239L;

    public String toString() 
    {
        // For example, a column list printing as "(A, B)" prints as "UNIQUE (A, B)".
        return "UNIQUE " + super.toString();
    }

    /**
     * Constructs an empty VbzuUniqueDiffValue
     */
    public VbzuUniqueDiffValue() { super(); }

    /**
     * Constructs a VbzuUniqueDiffValue from the supplied VbzuColumnListDiffValue.
     */
    VbzuUniqueDiffValue( VbzuColumnListDiffValue v ) 
    {
        super();
        // Takes the column vector from v as returned by getVector; the result reads the same
        // columns as v.
        setVector( v.getVector() );
    }

}
