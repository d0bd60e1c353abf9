package oracle.sysman.vbo.vboe.repmgr;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * This exception indicates, a product update operation was in progress at the time of a crash\error.
 */
public class RepositoryUpdateInProgressException extends RepositoryProductException
{
    /**
     * Primary Constructor.
     * 
     * @param product repository product.
     */
    public RepositoryUpdateInProgressException(RepositoryProduct product)
    {
        super(product);
    }

    /**
     * Secondary Constructor.
     * 
     * @param message exception message.
     * @param product repository product.
     */
    public RepositoryUpdateInProgressException(String message, RepositoryProduct product)
    {
        super(message, product);
    }

    /**
     * Get the localized user message naming the repository product.
     */
    public String getUserMessage(Locale l)
    {
        // Message 5013 is filled with the product name, so the product given to the constructor
        // must supply a name.
        return new MessageBundle("Vboe", l).getMessage("5013", false, new String[] { getProductName() });
    }
}
