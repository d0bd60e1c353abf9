/*
 * Product-named action exception whose user message is the "Vboe" bundle entry "5000", with the
 * product name as its only argument. The bundle uses its default locale because this method takes
 * no locale.
 */
package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.common.nls.MessageBundle;

public class RepositoryAlreadyExistsException extends RepositoryActionProductException
{
	public RepositoryAlreadyExistsException(String productName)
	{
		super(productName);
	}
	
	public RepositoryAlreadyExistsException(String message,
												   String productName)
	{
		super(message, productName);
	}
	
	public String getUserMessage()
	{
		MessageBundle mbundle = new MessageBundle("Vboe");
		String[] args =
		{
			getProductName()
		};
		return mbundle.getMessage("5000", false, args);
	}
}
