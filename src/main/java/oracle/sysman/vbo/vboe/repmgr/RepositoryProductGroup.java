package oracle.sysman.vbo.vboe.repmgr;

import java.util.Enumeration;
import java.util.Vector;

/**
 Holder object which represents a "product group" which has been parsed
 from a control file. A product group does not have an actual product name.
 It contains a vector of product objects.

 */
class RepositoryProductGroup
{

  // Construct a new product
  RepositoryProductGroup(String name)
  {
    m_name = name;
  }

  boolean isSelected()
  {
    return m_selected;
  }

  /**
   * Selection is pushed down to every product and, through them, to their sub-products.
   */
  void setSelected(boolean selected)
  {
    Enumeration productEnum = m_products.elements();
    m_selected = selected;
    while (productEnum.hasMoreElements())
    {
      ((RepositoryProduct)productEnum.nextElement()).setSelected(selected);
    }
  }

  boolean isActionRequired()
  {
    return m_actionRequired;
  }

  void setActionRequired(boolean actionRequired)
  {
    m_actionRequired = actionRequired;
  }

  String getName()
  {
    return m_name;
  }

  /**
   * Keeping this product first puts it ahead of all others wherever the list is traversed in
   * order; a second one added later also goes to the front.
   */
  void addProduct(RepositoryProduct product)
  {
    // The enterprise manager bootstrap product is always moved
    // up to the front.
    if (product.getName().equals("/com/oracle/Sysman/EM/EMSystem"))
    {
      m_products.insertElementAt(product, 0);
    }
    else
    {
      m_products.addElement(product);
    }
  }

  Vector getProducts()
  {
    return m_products;
  }

  Enumeration getProductEnum()
  {
    return m_products.elements();
  }

  void dump(boolean verbose, String prefix)
  {
    System.out.print(prefix + getName());
    if (verbose)
    {
      if (isSelected())
        System.out.print(" (Selected)");
      if (isActionRequired())
        System.out.print(" (Action Required)");
    }
    System.out.println();
    if (verbose)
    {
      prefix += " ";
      Enumeration productEnum = getProductEnum();
      while (productEnum.hasMoreElements())
      {
        RepositoryProduct product = (RepositoryProduct)productEnum.nextElement();
        // The prefix is already one space deeper at this point, so products are indented by two
        // spaces.
        product.dump(verbose, prefix + " ");
      }
    }
  }

  private String m_name = new String();
  private Vector m_products = new Vector(15, 5);
  private boolean m_actionRequired = false;
  private boolean m_selected = false;
}
