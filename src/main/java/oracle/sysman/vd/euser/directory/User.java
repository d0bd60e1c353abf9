/*
 * Holds a directory user's attributes on top of CommonNameRec: user name, user ID, surname,
 * password and orclpassword, password reminder, telephone, email and a wallet-access flag. Each
 * has a plain getter and setter that stores the value as given with no checks. Unset strings stay
 * null and the wallet flag stays false until set. toString returns the inherited name.
 */
package oracle.sysman.vd.euser.directory;

public class User extends CommonNameRec
{
    public User()
    {
    }

    public User(String dn)
    {
    	super(dn);
    }

	/**
	 * @return passwordreminder
	 */
	public String getPasswordReminder()
	{
		return m_reminder;
	}
	
    public String getTelephone()
    {
    	return m_telephone;
    }

    public String getUserName()
    {
    	return m_username;
    }

    public void setUserName(String username)
    {
    	m_username = username;
    }

    public String getUserID()
    {
    	return m_userID;
    }

    public void setUserID(String userID)
    {
    	m_userID = userID;
    }

    public String getSurname()
    {
    	return m_surname;
    }

    public void setSurname(String surname)
    {
    	m_surname = surname;
    }

    public String getPassword()
    {
        return m_password;
    }

	/**
	 * @return orclpassword
	 */
	public String getOrclPassword()
	{
		return m_orclpassword;
	}
	
    public String getEmail()
    {
    	return m_email;
    }
    
    public boolean getWalletStatus()
    {
    	return m_walletStatus;
    }

    public void setPasswordReminder(String passwordReminder)
	{
		m_reminder = passwordReminder;
	}

	public void setTelephone(String telephone)
	{
		m_telephone = telephone;
	}

    /**
     * Stores the string exactly as passed, with no hashing or encoding here, and getPassword
     * returns that same value.
     */
    public void setPassword(String password)
    {
    	m_password = password;
    }

	/**
	 * @param orclpassword The orclpassword to set.
	 */
	public void setOrclPassword(String orclpassword)
	{
		m_orclpassword = orclpassword;
	}
  
    public void setEmail(String email)
    {
    	m_email = email;
    }

    public void setWalletStatus(boolean walletAccessPossble)
    {
    	m_walletStatus = walletAccessPossble;
    }

    public String toString()
    {
        return getName();
    }

	protected String m_commonName = null;

	protected String m_reminder = null;

	protected String m_telephone = null;

	protected String m_password = null;

	protected String m_orclpassword = null;

	protected String m_username = null;

	protected String m_email = null;

	protected String m_userID = null;

	protected String m_surname = null;

	/** 
	 * @brief true if the wallet associated with this user can be accessed.
	 */
	@SuppressWarnings("unused")
	protected boolean m_walletStatus = false;
}
