/*
 * Base for exceptions about one repository product: it keeps the product and reports its
 * user-visible name. When no product was given, the exception message is used as the name instead,
 * and toString appends that name after the superclass text.
 */
package oracle.sysman.vbo.vboe.repmgr;

public abstract class RepositoryProductException extends RepositoryValidationException
{

  public RepositoryProductException(RepositoryProduct product)
  {
    m_product = product;
  }

  public RepositoryProductException(String message, RepositoryProduct product)
  {
    super(message);
    m_product = product;
  }

  public String getProductName()
  {
    String productName = null;

    if (m_product != null)
    {
      productName = m_product.getUserVisibleName();
    }
    else
    {
      productName = this.getMessage();
    }
    return productName;
  }

  public String toString()
  {
    String message = super.toString();

    message = message + " product: '" + getProductName() + "'";

    return message;
  }

  private RepositoryProduct m_product = null;

}
