/*
 * Exception tied to a repository product. Its localized user message is the "Vboe" bundle entry
 * "5010", with the product name as its only argument.
 */
package oracle.sysman.vbo.vboe.repmgr;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;

public class ProductNotFoundException extends RepositoryProductException
{
	public
	ProductNotFoundException(RepositoryProduct product)
	{
		super(product);
	}
	
	public
	ProductNotFoundException(String message,
								 RepositoryProduct product)
	{
		super(message, product);
	}
	
	public String
	getUserMessage(Locale locale)
	{
		MessageBundle mbundle = new MessageBundle("Vboe", locale);
		String[] args =
		{
			getProductName(),
		};
		return mbundle.getMessage("5010", false, args);
	}
}
