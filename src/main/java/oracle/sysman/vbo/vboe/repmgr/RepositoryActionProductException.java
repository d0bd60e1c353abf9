/*
 * Abstract action exception that carries a product name and appends it to the standard exception
 * text. toString yields the superclass text followed by " product: '<name>'", which shows null
 * when no name was given.
 */
package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;

public abstract class RepositoryActionProductException extends RepositoryActionException
{
	public
	RepositoryActionProductException(String productName)
	{
		m_productName = productName;
	}
	
	public
	RepositoryActionProductException(String message,
										 String productName)
	{
		super(message);
		m_productName = productName;
	}
	
	public String
	getProductName()
	{
		return m_productName;
	}
	
	public String
	toString()
	{
		String s = super.toString();
		s += " product: '" + getProductName() + "'"; 
		return s;		
	}

	private String m_productName = null;
}
