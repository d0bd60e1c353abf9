/*
 * Describes a cluster reference as a schema, a cluster name and an ordered list of column names.
 * Callers fill it through the setters and addClusterColumn before comparing or printing it.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;
import java.util.Vector;

/**
 * Class representing encoded cluster columns diff values
 */
public class VbzuClusterDiffValue extends VbzuDiffValue implements Serializable
{
    static final long serialVersionUID = -1886783822437482083L;
    private String m_clusterSchema = null;
    private String m_clusterName   = null;
    /**
     * Starts empty, so a new value has zero columns and toString reports it invalid until a column
     * is added.
     */
    private VbzuColumnListDiffValue m_clusterCols 
      = new VbzuColumnListDiffValue();

    public boolean equals( Object clusterStruct)
    {
       boolean rc = false;
       if ( clusterStruct instanceof VbzuClusterDiffValue ) 
       {
          VbzuClusterDiffValue clusterVal = 
             (VbzuClusterDiffValue) clusterStruct;
          // Equality needs the same schema, the same name and the same column list, with columns
          // compared one by one in order.
          rc = ( m_clusterSchema.equals(clusterVal.getClusterSchema()) &&
                    m_clusterName.equals(clusterVal.getClusterName()) &&
                  m_clusterCols.equals(clusterVal.getClusterCols()));
       }
       return rc;
    }
 
    public String getClusterSchema()
    {
       return m_clusterSchema;
    }

    public void setClusterSchema( String clusterSchema )
    {
       m_clusterSchema = clusterSchema;
    }
    
    public VbzuColumnListDiffValue getClusterCols()
    {
       return m_clusterCols;
    }
    
    // Returns the underlying vector of cluster column names
    public Vector getClusterColumnVector()
    {
       // Returns the live vector, so a caller's changes alter this value's columns.
       return m_clusterCols.getVector();
    }
    
    public String getClusterName()
    {
       return m_clusterName;
    }

    public void setClusterName( String clusterName )
    {
       m_clusterName = clusterName;
    }
    
    public void addClusterColumn( String colName )
    {
        m_clusterCols.addEntry(colName);
    }
    
    public String[] getClusterColumns () 
    {
       return m_clusterCols.getEntries();
    }
    
    public String toString()
    {
       // Without columns or a name, a placeholder is printed. Otherwise schema S, cluster C and
       // columns A and B print as S.C(A, B).
       if ( m_clusterCols.getNumEntries() == 0 || m_clusterName == null )
       {
          return new String("***INVALID CLUSTER STRUCT***");
       }
       
       return new StringBuffer()
        .append(m_clusterSchema)
        .append(".")
        .append(m_clusterName)
        .append("(")
        .append(m_clusterCols.toString())
        .append(")")
        .toString();
    }
}
