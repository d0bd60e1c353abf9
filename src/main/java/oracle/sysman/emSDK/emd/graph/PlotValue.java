/*
 * Turns a MetricResult into series values for Graph. Each value row whose qualifier columns all
 * match contributes the number in one chosen column, under a series name built from the graph name
 * plus the row's values in wildcard-qualified columns. Columns are addressed by name or by numeric
 * index, chosen at construction.
 */
package oracle.sysman.emSDK.emd.graph;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;

public class PlotValue
{
  private Vector m_qualifs = new Vector();
  private String m_colName = null;
  private int m_colId = -1;
  private boolean m_haveName = true;

  private String m_graphName = null;

  public PlotValue(String colName, String graphName)
  {
    this(colName, false, graphName);
  }

  /**
   * With isId true the column text is parsed as an integer index, and a non-numeric string throws
   * NumberFormatException; otherwise it is kept as a column name.
   */
  public PlotValue(String colName, boolean isId, String graphName)
    throws java.lang.NumberFormatException
  {
    if (isId)
    {
      m_colId = Integer.valueOf(colName).intValue();
      m_haveName = false;
    }
    else
    {
      m_colName = colName;
    }

    m_graphName = graphName;
  }

  public PlotValue(int colId, String graphName)
  {
    m_colId = colId;
    m_haveName = false;
    m_graphName = graphName;
  }

  public boolean hasName()
  {
    return(m_haveName);
  }

  public String getColName()
  {
    return(m_colName);
  }

  public int getColId()
  {
    return(m_colId);
  }

  public String getGraphName()
  {
    return(m_graphName);
  }

  public void addQualifier(Qualifier qualif)
  {
    m_qualifs.addElement(qualif);
  }

  public Vector getQualifs()
  {
    return(m_qualifs);
  }

  public Hashtable getGraphVals(MetricResult rslt)
  {
    Hashtable graphVals = new Hashtable();

    Vector valueRows = rslt.getValueRows();

    int numRows = (valueRows != null) ? valueRows.size() : 0;
    // With no qualifiers, every row qualifies.
    int numQuals = (m_qualifs != null) ? m_qualifs.size() : 0;

    for (int index = 0; index < numRows; index++)
    {
      ValueRow vrow = null;
      vrow = (ValueRow)valueRows.elementAt(index);

      int qindex;
      // The loop stops at the first qualifier that fails, which leaves qindex below numQuals.
      for (qindex = 0; qindex < numQuals; qindex++)
      {
        Qualifier qual = (Qualifier)m_qualifs.elementAt(qindex);
        String keyVal = getValue(vrow, qual);

        if (!qual.matches(keyVal))
        {
          break;
        }
      }

      // the row is used only when every qualifier matched
      if (qindex == numQuals)
      {
        String graphName = m_graphName;

        // Each wildcard qualifier appends ':' and the row's value in that column, in qualifier
        // order. For example, graph name cpu with qualifier host=web* on a row where host is web1
        // gives cpu:web1.
        for (int qindex1 = 0; qindex1 < numQuals; qindex1++)
        {
          Qualifier qual1 = (Qualifier)m_qualifs.elementAt(qindex1);

          if (qual1.isWildCard())
          {
            String keyVal1 = getValue(vrow, qual1);
            graphName += ":" + keyVal1;
          }
        }

        float numVal = 0;

        if (m_haveName)
        {
          numVal = vrow.getNumValue(m_colName);
        }
        else
        {
          numVal = vrow.getNumValue(m_colId);
        }

        // When two qualifying rows map to the same name, only the later value is kept, and the
        // clash is reported on standard error.
        if (graphVals.put(graphName, new Double(numVal)) != null)
        {
          System.err.println("Multiple values for " + graphName +
                             " in sample. ");
        }
      }
    }

    return(graphVals);
  }

  private String getValue(ValueRow vrow, Qualifier qualif)
  {
    String val = null;

    if (qualif.hasName())
    {
      val = vrow.getValue(qualif.getColName());
    }
    else
    {
      val = vrow.getValue(qualif.getColId());
    }

    return(val);
  }
}
