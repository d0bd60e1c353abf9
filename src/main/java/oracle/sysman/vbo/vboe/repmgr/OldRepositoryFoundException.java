/*
 * Exception that carries a repository product and a user name. Its user message is the "Vboe"
 * bundle entry "5007" in the requested locale, filled with the product name and that user name.
 */
package oracle.sysman.vbo.vboe.repmgr;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;

public class OldRepositoryFoundException extends RepositoryProductException
{
	public
	OldRepositoryFoundException(RepositoryProduct product, String username)
	{
		super(product);
		m_user = username;
	}
	
	public
	OldRepositoryFoundException(String message,
									   RepositoryProduct product,
									   String username)
	{
		super(message, product);
		m_user = username;
	}
	
	public String
	getUsername()
	{
		return m_user;
	}

	public String
	getUserMessage(Locale locale)
	{
		MessageBundle mbundle = new MessageBundle("Vboe", locale);
		String[] args =
		{
			getProductName(),
			getUsername()
		};
		// Arguments fill the placeholders in array order: product name first, then the user name
		// stored by either constructor.
		return mbundle.getMessage("5007", false, args);
	}
	
	private String m_user;
}
