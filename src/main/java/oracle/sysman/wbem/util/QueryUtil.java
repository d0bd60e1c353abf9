/*
 * Parses a WQL select statement once, in the constructor, and then uses the result to describe the
 * query and to filter and trim CIM instances. parseQuery records the selected property names, the
 * class named in FROM and the WHERE clause. It converts the WHERE clause with canonizeDOC into a
 * list of AND-lists, read as an OR of ANDs, and accepts only comparisons of a property with a
 * string, numeric or date-time literal. apply tests an instance against that form, and project
 * reduces an instance to the selected properties.
 */
package oracle.sysman.wbem.util;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.wbem.cim.CIMClass;
import javax.wbem.cim.CIMException;
import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMProperty;
import javax.wbem.query.AttributeExp;
import javax.wbem.query.BinaryRelQueryExp;
import javax.wbem.query.DateTimeExp;
import javax.wbem.query.NonJoinExp;
import javax.wbem.query.NumericValue;
import javax.wbem.query.QualifiedAttributeExp;
import javax.wbem.query.QueryExp;
import javax.wbem.query.SelectExp;
import javax.wbem.query.SelectList;
import javax.wbem.query.StringValueExp;
import javax.wbem.query.ValueExp;
import javax.wbem.query.WQLParser;

public class QueryUtil {

  private CIMClass queryClass;
  private String query = null;
  private String className;
  private SelectList selectList;
  /**
   * Each element is a List of BinaryRelQueryExp that must all hold. The field is null when the
   * query has no WHERE clause.
   */
  private List canonicalList;
  private String sortProperty;
  private int sortOrder;
  /**
   * Stays null whenever areAllSelected is true.
   */
  private ArrayList selectProperties;
  /**
   * Lists the names in WHERE order, including repeats, and getPropertiesInSelectList removes the
   * duplicates.
   */
  private ArrayList whereProperties;
  private boolean areAllSelected;

  public QueryUtil(CIMClass cc, String query) throws CIMException
  {
    queryClass = cc;
    this.query = query;
    selectList = null;
    canonicalList = null;
    sortProperty = null;
    sortOrder = 0;
    selectProperties = null;
    areAllSelected = true;
    parseQuery(query);
  }

  public String getClassName()
  {
    return className;
  }

  /**
   * Returns null when everything is selected, that is for * or an empty list; otherwise returns
   * the explicit names in select order.
   */
  public String[] getSelectedPropertyNames()
  {
    String[] astr = null;
    if (!areAllSelected && selectProperties != null)
    {
      astr = new String[selectProperties.size()];
      selectProperties.toArray(astr);
    }
    return astr;
  }

  /**
   * Returns the selected names followed by the WHERE names that are not already present, for
   * example {a, b, c} for SELECT a, b ... WHERE c = 1 AND a > 0. Returns null when everything is
   * selected.
   */
  public String[] getPropertiesInSelectList()
  {
    String[] astr = null;

    if (!areAllSelected)
    {
      List list = null;

      if (selectProperties != null)
      {
        list = (ArrayList) selectProperties.clone();
      }
      else
      {
        list = new ArrayList();
      }

      if (whereProperties != null)
      {
        Iterator it = whereProperties.iterator();
        while (it.hasNext())
        {
          String name = (String) it.next();
          if (!list.contains(name))
          {
            list.add(name);
          }
        }
      }

      if (list.size() > 0)
      {
        astr = new String[list.size()];
        list.toArray(astr);
      }
    }

    return astr;
  }

  public boolean isAllSelected()
  {
    return areAllSelected;
  }

  public CIMProperty getsortProperty()
  {
    CIMProperty prop = null;
    if (sortProperty != null)
    {
      prop = queryClass.getProperty(sortProperty);
    }
    return prop;
  }

  /**
   * Only sortOrder 1 counts as ascending.
   */
  public boolean isSortAscending()
  {
    return (sortOrder == 1);
  }

  public List getCanonicalWhere()
  {
    return canonicalList;
  }

  /**
   * Returns true as soon as one AND-list has every condition true, and a missing or empty WHERE
   * clause matches everything. For (a=1 AND b=2) OR c=3 and an instance with a=1, b=5, c=3, the
   * first list fails at b and the second passes. Empty AND-lists are skipped, and an element that
   * is not a BinaryRelQueryExp counts as false.
   */
  public boolean apply(CIMInstance ci) throws CIMException
  {
    if (canonicalList == null || canonicalList.size() == 0) return true;

    boolean bool = false;
    Iterator it1 = canonicalList.iterator();
    while (it1.hasNext())
    {
      List andList = (List) it1.next();
      if (andList != null && andList.size() > 0)
      {
        Iterator it2 = andList.iterator();
        while (it2.hasNext())
        {
          // bool is reset to true for each condition, so it stays true after the loop only if no
          // condition failed.
          bool = true;
          BinaryRelQueryExp rexp = null;
          try
          {
            rexp = (BinaryRelQueryExp) it2.next();
          }
          catch (Exception ex) { rexp = null; }
          if (rexp != null && rexp.apply(ci))
          {
            continue;
          }
          bool = false;
          break;
        }
        if (bool) return true;
      }
    }
    return false;
  }

  /**
   * Uses the parser's select list to keep only the chosen properties. When everything is selected,
   * the same instance is returned unchanged.
   */
  public CIMInstance project(CIMInstance ci) throws CIMException
  {
    if (areAllSelected) return ci;
    return (CIMInstance) selectList.apply(ci);
  }

  private void parseQuery(String query) throws CIMException
  {
    SelectExp sexp = null;
    NonJoinExp fexp = null;
    QueryExp wexp = null;

    // getBytes uses the platform default charset to turn the query text into parser input.
    ByteArrayInputStream in = new ByteArrayInputStream(query.getBytes());
    WQLParser parser = new WQLParser(in);
    try
    {
      // Any parser error, or a statement that is not a plain SELECT with a single FROM class,
      // becomes CIM_ERR_INVALID_QUERY.
      sexp = (SelectExp) parser.querySpecification();
      selectList = sexp.getSelectList();

      fexp = (NonJoinExp) sexp.getFromClause();
      wexp= sexp.getWhereClause();
    }
    catch (Exception ex)
    {
      throw new CIMException("CIM_ERR_INVALID_QUERY");
    }


// Verify select list
    setSelectedPropertyNames(selectList);

// Verify from list
    String name = null;
    // The class name comes from the FROM text, and a FROM clause without a class name rejects the
    // query.
    QualifiedAttributeExp aexp = fexp.getAttribute();
    if (aexp != null)
    {
      name = aexp.getAttrClassName();
    }
    if (name == null)
    {
      throw new CIMException("CIM_ERR_INVALID_QUERY");
    }
    className = new String(name);

// Verify where list
    whereProperties = new ArrayList();
    if (wexp != null)
    {
      canonicalList = wexp.canonizeDOC();
    }
    if (canonicalList != null && canonicalList.size() > 0)
    {
      Iterator it1 = canonicalList.iterator();
      while (it1.hasNext())
      {
        List andList = (List) it1.next();
        // An empty AND-list rejects the query here, although apply would simply skip one.
        if (andList == null || andList.size() <= 0)
        {
          throw new CIMException("CIM_ERR_INVALID_QUERY");
        }

        Iterator it2 = andList.iterator();
        while (it2.hasNext())
        {
          BinaryRelQueryExp rexp = null;
          try
          {
            rexp = (BinaryRelQueryExp) it2.next();
          }
          catch (Exception ex) { rexp = null; }

          if (rexp == null)
          {
            throw new CIMException("CIM_ERR_INVALID_QUERY");
          }

          verifyExpression(rexp);
        }
      }
    }
    // The sort fields are cleared, so getsortProperty returns null and isSortAscending returns
    // false.
    sortProperty = null;
    sortOrder = 0;

  }

  private void verifyExpression(BinaryRelQueryExp rexp) throws CIMException
  {
    ValueExp vexp1 = rexp.getLeftValue();
    ValueExp vexp2 = rexp.getRightValue();
    int op = rexp.getOperator();
    String name = ((AttributeExp) vexp1).getAttributeName();
    queryClass.getProperty(name);
    if (name == null)
    {
      throw new CIMException("CIM_ERR_INVALID_QUERY", rexp.toString());
    }
    // Names are recorded for getPropertiesInSelectList, including names already present.
    whereProperties.add(name);

    // The right side must be a literal, so comparing two properties is rejected.
    if (vexp2 instanceof StringValueExp ||
	vexp2 instanceof NumericValue   ||
	vexp2 instanceof DateTimeExp)
    {
      // only the relational operator codes 0 through 7 are accepted
      switch(op)
      {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
        break;

      default:
          throw new CIMException("CIM_ERR_INVALID_QUERY", rexp.toString());
      }
    }
    else
    {
      throw new CIMException("CIM_ERR_INVALID_QUERY", rexp.toString());
    }
  }

  /**
   * A * anywhere, or no names at all, selects everything and leaves selectProperties null. For
   * example, SELECT a, * counts as select-all.
   */
  private void setSelectedPropertyNames(SelectList sl)
  {
    selectProperties = null;
    areAllSelected = false;
    ArrayList list = new ArrayList();
    if (sl != null)
    {
      Enumeration en = sl.elements();
      while (en.hasMoreElements())
      {
        AttributeExp exp = (AttributeExp) en.nextElement();
        String name = exp.getAttributeName();
        if (name.equals("*"))
        {
          areAllSelected = true;
        }
	else {
          list.add(name);
        }
      }
    }
    if (list.size() == 0) {
      areAllSelected = true;
    }
    if (!areAllSelected) {
      selectProperties = list;
    }
  }


}
