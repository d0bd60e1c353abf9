/*
 * Represents whether a difference applies to a table or a cluster, using two shared constants
 * built from the integer codes 1 and 2. The private constructor keeps new values from being built
 * outside the class, and equals compares only the stored code.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**
 * VbzuTblOrCluDiffValue is an enumeration defining the value of a difference
 * of knowing whether the operation applies to a TABLE or a CLUSTER.
 *
 */
public class VbzuTblOrCluDiffValue extends VbzuDiffValue implements Serializable
{
    static final long serialVersionUID = -3148812393148351393L;

    public static final int VBZU_ON_TABLE = 1;
    public static final int VBZU_ON_CLUSTER = 2;

    public static final VbzuTblOrCluDiffValue ON_TABLE = new VbzuTblOrCluDiffValue( VbzuTblOrCluDiffValue.VBZU_ON_TABLE );
    public static final VbzuTblOrCluDiffValue ON_CLUSTER = new VbzuTblOrCluDiffValue( VbzuTblOrCluDiffValue.VBZU_ON_CLUSTER);

    private int m_onWhich;

    private VbzuTblOrCluDiffValue( int onWhich ) 
    {
        super();
        m_onWhich = onWhich;
    }

    public boolean equals( Object other ) 
    {
        boolean equals = false;

        if( other == null ) 
        {
            return equals;
        }

        if( other instanceof VbzuTblOrCluDiffValue ) 
        {
            VbzuTblOrCluDiffValue otc = (VbzuTblOrCluDiffValue)other;
            // Equality rests on the code alone, so a deserialized copy of ON_CLUSTER still equals
            // the constant.
            equals = m_onWhich == otc.getWhich();
        }

        return equals;
    }

    public int getWhich() 
    {
      return m_onWhich;
    }

    public String toString() 
    {
        // Only the cluster code prints text; ON_TABLE and any other code give an empty string.
        return VbzuTblOrCluDiffValue.VBZU_ON_CLUSTER == m_onWhich ? "CLUSTER" : "";
    }

}
