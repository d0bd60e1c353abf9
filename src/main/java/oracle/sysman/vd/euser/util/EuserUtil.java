/*
 * Validates one directory administration request given on the command line and runs it through an
 * Administrator, with all of the work done inside the EuserUtil constructor. The first argument
 * names the function. It is matched case-insensitively against one of two name lists, chosen by
 * isESMVersion10, and the remaining arguments become a flag-to-value table. Login flags are turned
 * into a Login that is used to sign in to the LDAP server, unless "-walletPath" is given, in which
 * case both of those steps are skipped. A per-function check method copies table values into
 * shared fields, mostly m_sDN and m_sListDN, and executeFunction reads those same fields, so the
 * two dispatchers must stay in step. An EuserException raised before execution prints usage and
 * exits the JVM.
 */
package oracle.sysman.vd.euser.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.vd.euser.directory.Administrator;
import oracle.sysman.vd.euser.directory.AdministratorException;
import oracle.sysman.vd.euser.directory.ClientException;
import oracle.sysman.vd.euser.directory.CommonNameRec;
import oracle.sysman.vd.euser.directory.EnterpriseDatabase;
import oracle.sysman.vd.euser.directory.EnterpriseDomain;
import oracle.sysman.vd.euser.directory.EnterpriseRole;
import oracle.sysman.vd.euser.directory.GlobalRole;
import oracle.sysman.vd.euser.directory.Login;
import oracle.sysman.vd.euser.directory.Mapping;
import oracle.sysman.vd.euser.directory.OracleContext;
import oracle.sysman.vd.euser.directory.User;
import oracle.sysman.vd.euser.net.NNFLAdministrator;
import oracle.sysman.vd.euser.net.NNFLConstants;

public class EuserUtil
{
	/**
	 * Created first in the constructor; it decides which function list applies and performs every
	 * directory read and write in this class.
	 */
	private Administrator m_oAdmin				= null;
	/**
	 * Built by checkCmdLineLoginParameters and used only by logIntoLDAPServer; it stays null when
	 * -walletPath is given.
	 */
	private Login		  m_oLogin				= null;
	private User		  m_oUser				= null;
	private EnterpriseDomain   m_oDomain		= null;
	private EnterpriseRole	   m_oRole			= null;
	private GlobalRole		   m_oGlobalRole	= null;
	private Mapping			m_oMap				= null;
	private OracleContext		m_oContext		= null;
	/**
	 * Chosen login mechanism: SIMPLE, SSL or NATIVE. The fields below hold the raw flag values
	 * behind it.
	 */
	private String				LTYPE			= null;  
	private String				LUSER			= null;
	private String				LPASS			= null;
	private String				LWALLOC			= null;
	private String				LWALPAS			= null;
	private String				LHOST			= null;
	private String				LPORT			= null;
	/**
	 * Flag-to-value table filled by parseInputParameterStream. It holds the function's own
	 * parameters as well as the login flags, and it is null until parsing runs, which
	 * usageErrorRoutine allows for.
	 */
	private Hashtable			loginParameters = null;
	/**
	 * Canonical spellings of the active function list; the string form of this Vector becomes the
	 * error code when the function is missing or unknown. upperCaseFunctionNames mirrors it in
	 * upper case for case-insensitive lookup.
	 */
	private Vector				m_oFunctionNames = null;
	private Vector				upperCaseFunctionNames = null;
	/**
	 * Values of a colon-separated list flag after splitting. Depending on the function these are
	 * user DNs, domain DNs or database DNs.
	 */
	private String[]			m_sListDN		= null;	
	private GlobalRole[]	m_sDBRole			= null; 
	/**
	 * Main target DN of the current function, set by its check method and read by executeFunction.
	 * For search and context functions it may be the empty string, which is the root context.
	 */
	private String				m_sDN			= null;
	/**
	 * Key handed to the usage printer: either the canonical function name or the printed list of
	 * all names.
	 */
	private String				m_sErrorCode	= null;
	private String				m_sSearchObjectType	= null;
	private String				m_sUserID			= null;
	private String				m_sUserPassword		= null;
	private String				m_sWalletPassword	= null;
	private String				m_sRootPassword		= null;
	private String				m_sWalletLoc		= null;
	private String				m_sContextAdminType = null;
	/**
	 * Context after getContext, so ROOT has already become the empty string; used to build role,
	 * database and global role DNs.
	 */
	private String				m_sContext			= null;
	private String				m_sDomainName		= null;
	private String				m_sRoleName			= null;
	/**
	 * Kept as a plain name because ADDGLOBALROLE rebuilds the database DN from it to check domain
	 * membership.
	 */
	private String				m_sDatabaseName		= null;
	/**
	 * Separator for multi-value flags, so a single DN inside such a list cannot itself contain a
	 * colon.
	 */
	private String				dnSeparator			= ":";
	/**
	 * Marker stored in m_sWalletLoc when no -walletPath is given; executeFunction compares against
	 * it to choose a wallet stored in the directory over a file location.
	 */
	private String				oidWallet			= "OID";
	
    /**
     * Functions accepted when the administrator reports ESM version 10; nineteen names.
     */
    private String  m_oFunctionESMVersion10[] = {
                        "search",
                        "createDomain",
                        "deleteDomain",
                        "createRole",
                        "deleteRole",
						"grantEnterpriseRole",
						"revokeEnterpriseRole",
                        "addGlobalRole",
                        "removeGlobalRole",
                        "addPasswordAccessibleDomain",
                        "removePasswordAccessibleDomain",
						"addDomainAdministrator",
						"removeDomainAdministrator",
						"addDomainDatabase",
						"removeDomainDatabase",
						"addDatabaseAdministrator",
						"removeDatabaseAdministrator",
						"createMapping",
						"removeMapping"
                        };

    /**
     * Functions accepted otherwise: every name of the version 10 list plus createUser, deleteUser,
     * createWallet, the two context administrator functions, setOracleContext and setUserPassword,
     * twenty-six in all.
     */
    private String  m_oFunctionESMVersionNot10[] = {
                        "search",
						"createUser",
						"deleteUser",
						"createWallet",
                        "createDomain",
                        "deleteDomain",
                        "createRole",
                        "deleteRole",
						"grantEnterpriseRole",
						"revokeEnterpriseRole",
                        "addGlobalRole",
                        "removeGlobalRole",
						"addContextAdministrator",	
						"removeContextAdministrator",							
                        "addPasswordAccessibleDomain",
                        "removePasswordAccessibleDomain",
						"addDomainAdministrator",
						"removeDomainAdministrator",
						"addDomainDatabase",
						"removeDomainDatabase",
						"addDatabaseAdministrator",
						"removeDatabaseAdministrator",
						"createMapping",
						"removeMapping",
						"setOracleContext",
						"setUserPassword"
                        };

    /**
     * Runs the whole command. The function name is checked first, because parsing starts at
     * args[1] and relies on args[0] being a known name. The Login must be built before
     * logIntoLDAPServer uses it. Failures during execution are reported inside executeFunction and
     * the constructor then returns normally; only an EuserException from the earlier steps reaches
     * usageErrorRoutine.
     */
    public EuserUtil(String[] args) throws Exception
    {
		boolean isESMVersion10 = false;
		int counter=0;
		
		m_oAdmin = new NNFLAdministrator();
		
		// Asked before the try block, so a failure here leaves the constructor as a plain
		// Exception with no usage text.
		isESMVersion10 = m_oAdmin.isESMVersion10();
		
		try
		{
		
			// Local array that shadows the Vector field of the same name; it only selects the list
			// passed to checkFunctionName.
			String m_oFunctionNames[] = null;
		
			if(isESMVersion10)
			{
				m_oFunctionNames = m_oFunctionESMVersion10;
			}
			else
			{
				m_oFunctionNames = m_oFunctionESMVersionNot10;
			}
		
			// Read the input command parameters
			// Always provide the function name at the first place
		
			checkFunctionName(m_oFunctionNames,args);

			// Once the function name is fullfilled then check the name value pair
	
			parseInputParameterStream(args);
		
			// When -walletPath is present, the login flags are neither checked nor used. Only
			// checkCreateWalletParameters reads that flag.
			if(!loginParameters.containsKey("-walletPath"))
			{
				checkCmdLineLoginParameters();	
			}
			
			// Fills the fields that executeFunction reads. It must run after parsing, and it runs
			// before login, so parameter errors show usage without contacting the server.
			checkCmdLineFunctionParameters(args,isESMVersion10);
		
			if(!loginParameters.containsKey("-walletPath"))
			{
				logIntoLDAPServer();		
			}
			// Directory errors, and any EuserException thrown during execution, are caught inside
			// executeFunction and print a short message instead of usage.
			executeFunction(args);
		}
		catch(EuserException eException)
		{
			// Prints usage and ends the JVM with System.exit(0).
			usageErrorRoutine(isESMVersion10,args);
		}
   }


    /**
     * Only -dn is checked for presence; -target and -value are read as they are and are null when
     * absent. The -level value goes through new Integer, so it must be a decimal integer. A
     * missing or non-numeric level raises NumberFormatException, which is not an EuserException,
     * so it leaves the constructor instead of printing usage.
     */
    private void checkCreateMapping() throws EuserException
	{
		String	userDN  = new String();
		String  targetDNAttribute	= new String();
		String  mappingValue		= new String(); 

		if(!loginParameters.containsKey("-dn"))
		{
				throw(new EuserException());
		}
		else
		{
				m_sDN = (String)loginParameters.get("-dn");
		}

		targetDNAttribute = (String)loginParameters.get("-target");

		mappingValue = (String)loginParameters.get("-value");

		String mappingLevel = (String) loginParameters.get("-level");

		Vector mapValues = new Vector();
		Integer intLevel;

        mapValues.addElement(mappingValue);
        m_oMap = new Mapping(targetDNAttribute, m_sDN, mapValues);

        m_oMap.setTarget(targetDNAttribute);
        intLevel = new Integer(mappingLevel);

        m_oMap.setMappingLevel(intLevel);
        m_oMap.addValue(mappingValue);
	}

	/**
	 * Only records the DN; whether it really is a mapping entry is checked against the directory
	 * in executeFunction.
	 */
	private void checkRemoveMapping() throws EuserException
	{
		if(!loginParameters.containsKey("-dn"))
		{
				throw(new EuserException());
		}
		else
		{
				m_sDN = (String)loginParameters.get("-dn");
		}
	}

	/**
	 * -objectType is required, and its value is not validated here: an unknown type fails later in
	 * executeFunction. The -dn value passes through getContext, so ROOT in any case becomes the
	 * empty string.
	 */
	private void checkSearchParameters() throws EuserException
	{
		if(loginParameters.containsKey("-objectType"))
		{
				m_sSearchObjectType = (String)loginParameters.get("-objectType");
		}
		else
		{
				throw(new EuserException());
		}

		if(loginParameters.containsKey("-dn"))
		{
				m_sDN = getContext((String)loginParameters.get("-dn"));
		}
		else
		{
			// CONTEXT may omit -dn because its branch in executeFunction lists contexts without a
			// base DN; every other object type needs one.
			if(!m_sSearchObjectType.toUpperCase().equals("CONTEXT"))
			{
				throw(new EuserException());
			}
		}
	}

	// Sets the default values for the Oracle context attributes.

	private void checkSetOracleContext() throws EuserException
	{
		String		nickName;
		String		orclVersionComp;

		// The version, password-policy and GUID values are fixed here and cannot be set from the
		// command line.
		orclVersionComp	=	"81000";
		
		String	version;
		String	applicationGUID;

		String	passwordPolicy;

		passwordPolicy	=	"{x- orcldbpwd}:ALWAYS:orclPassword::";

		version				=	"92000";
		applicationGUID		=	"orclGlobalID";

		// All three flags are mandatory. -searchBase is a colon-separated list, so
		// "ou=a,o=x:ou=b,o=x" gives two user search bases.
		if(!loginParameters.containsKey("-dn")  || !loginParameters.containsKey("-searchBase") || !loginParameters.containsKey("-userIDAttribute"))
		{
			throw(new EuserException());
		}
		else
		{
			// getContext maps ROOT to the empty string, so the context object is then built for
			// the root DN.
			m_sDN			=	getContext((String)loginParameters.get("-dn"));
			nickName		=	(String)loginParameters.get("-userIDAttribute");
			//User Search Bases			
			m_sListDN = getMultipleDNValues((String)loginParameters.get("-searchBase"));

			//Create an Instance of Oracle Context
			m_oContext				=	new OracleContext(m_sDN);
			m_oContext.setorclVersionComp	(orclVersionComp);
			m_oContext.setPasswordPolicy	(passwordPolicy);
			m_oContext.setVersion			(version);
			m_oContext.setApplicationGUID	(applicationGUID);
			m_oContext.setNickName			(nickName);
			m_oContext.setUserSearchBases	(m_sListDN);
		}
	}

	/**
	 * Requires "-dn", "-firstname" and "-lastname". Without "-userID" the ID becomes first.last,
	 * e.g. "Ann" and "Lee" give "Ann.Lee". Without "-password" the user gets no directory password.
	 */
	private void checkCreateUserParameters() throws EuserException
	{
		String userName;
		String userID;
		String userPassword;
		String userSurname;
		boolean userWalletStatus =false;

		if(!loginParameters.containsKey("-dn") || !loginParameters.containsKey("-firstname") || !loginParameters.containsKey("-lastname"))
		{
				throw(new EuserException());
		}
		else
		{
				m_sDN 			=	(String)loginParameters.get("-dn");
				userName 		= 	(String)loginParameters.get("-firstname");
				userSurname		= 	(String)loginParameters.get("-lastname");

				if(loginParameters.containsKey("-userID"))
				{
					userID		= 	(String)loginParameters.get("-userID");
				}
				else
				{
					userID	 = userName.concat(".").concat(userSurname);
				}

				if(loginParameters.containsKey("-password"))
				{
					userPassword = (String)loginParameters.get("-password");
				}
				else
				{
					userPassword = null;
				}
				// -wcheck counts only together with -userID, and only the exact lowercase value
				// true sets the wallet status. Any other value, or a generated ID, leaves the
				// status false.
				if(loginParameters.containsKey("-userID"))
				{
					if("true".equals((String)loginParameters.get("-wcheck")))	
					{
						userWalletStatus =true;
					}
				}
				m_oUser= new User(m_sDN);
				m_oUser.setUserName(userName);
				m_oUser.setSurname(userSurname);
				m_oUser.setUserID(userID);
				m_oUser.setPassword(userPassword);
				m_oUser.setWalletStatus(userWalletStatus);
		}
	}

	private void checkDeleteUserParameters() throws EuserException
	{
		if(!loginParameters.containsKey("-dn"))
		{
				throw(new EuserException());
		}
		else
		{
				m_sDN = (String)loginParameters.get("-dn");
		}
	}

	/**
	 * The DN, the user ID and the new password are all mandatory. There is no default password
	 * here.
	 */
	private void checkSetUserPassword() throws EuserException
	{
		if(!loginParameters.containsKey("-dn")  || !loginParameters.containsKey("-password") || !loginParameters.containsKey("-userID"))
		{
			throw(new EuserException());
		}
		else
		{
			m_sDN				=	(String)loginParameters.get("-dn");
			m_sUserID			=	(String)loginParameters.get("-userID");
			m_sUserPassword		=	(String)loginParameters.get("-password");
		}
	}

	/**
	 * Requires -dn, -walletPassword and -rootPassword. Without -walletPath the location becomes
	 * the oidWallet marker, which later selects the wallet stored in the directory.
	 */
	private void checkCreateWalletParameters() throws EuserException
	{
		if(!loginParameters.containsKey("-dn") || !loginParameters.containsKey("-walletPassword") || !loginParameters.containsKey("-rootPassword"))
		{
				throw(new EuserException());
		}
		else
		{
				m_sDN 				=	(String)loginParameters.get("-dn");
				m_sWalletPassword 		= 	(String)loginParameters.get("-walletPassword");;
				m_sRootPassword		= 	(String)loginParameters.get("-rootPassword");;

				if(loginParameters.containsKey("-walletPath"))
				{
					m_sWalletLoc		= 	(String)loginParameters.get("-walletPath");
				}
				else
				{
					m_sWalletLoc	 = oidWallet;
				}
		}
	}

	/**
	 * Puts the enterprise role DN in m_sDN and builds one GlobalRole for each colon-separated name
	 * in -globalRoleName, each addressed under the database given by -databaseName. For example,
	 * "r1:r2" yields two entries whose DNs end in ",Globalrole=r1" and ",Globalrole=r2".
	 */
	private void checkCreateDeleteGlobalRoleParameters() throws EuserException
	{
		String gRole;

		if(!loginParameters.containsKey("-context") || !loginParameters.containsKey("-domainName") || !loginParameters.containsKey("-roleName") || !loginParameters.containsKey("-databaseName") || !loginParameters.containsKey("-globalRoleName"))
		{
				throw(new EuserException());
		}
		else
		{
				m_sContext = getContext((String)loginParameters.get("-context"));
				m_sDomainName		=	(String)loginParameters.get("-domainName");
				m_sRoleName		=	(String)loginParameters.get("-roleName");
				m_sDN = getObjectDN(m_sContext,m_sDomainName,"ROLE",m_sRoleName);
				m_sDatabaseName		=	(String)loginParameters.get("-databaseName");

				StringTokenizer	token = new StringTokenizer((String)loginParameters.get("-globalRoleName"),dnSeparator);
				int i=0;

				// Sized by the token count before any DN is built; i then tracks the next free
				// slot.
				m_sDBRole = new GlobalRole[token.countTokens()];

				while(token.hasMoreTokens())
				{
					gRole = getObjectDN(m_sContext,m_sDatabaseName,"GLOBALROLE",token.nextToken());
					if(gRole.trim().length() >0)
					{
						m_oGlobalRole = new GlobalRole(gRole);
						m_sDBRole[i] = m_oGlobalRole;
						i++;
					}
				}
		}
	}
	
	/**
	 * Used for the password-accessible-domain functions. m_sDN is the context itself, with ROOT
	 * mapped to empty, and each colon-separated name in -domainName becomes a full domain DN under
	 * that context.
	 */
	private void checkCreateDeleteContextDomain() throws EuserException
	{
		String	domainName				= new String();

		if(!loginParameters.containsKey("-dn") || !loginParameters.containsKey("-domainName"))
		{
				throw(new EuserException());
		}
		else
		{
			m_sDN = getContext((String)loginParameters.get("-dn"));
			m_sListDN = getMultipleDNValues((String)loginParameters.get("-domainName"));

			for(int i=0 ;i < m_sListDN.length;i++)
			{
				m_sListDN[i] = getObjectDN(m_sDN,m_sListDN[i],"DOMAIN","");
			}

		}

	}
	

	/**
	 * m_sDN becomes the database DN built from the context and -databaseName. -userDN is split on
	 * colons but kept as given, so users must be passed as full DNs.
	 */
	private void checkCreateDeleteDBAdmin() throws EuserException
	{

		if(!loginParameters.containsKey("-context") || !loginParameters.containsKey("-databaseName") || !loginParameters.containsKey("-userDN"))
		{
				throw(new EuserException());
		}
		else
		{
				m_sContext			= getContext(((String)loginParameters.get("-context")));
				m_sDatabaseName		= (String)loginParameters.get("-databaseName");
				m_sDN				=	getObjectDN(m_sContext,m_sDatabaseName,"DATABASE","");
				m_sListDN			=	getMultipleDNValues((String)loginParameters.get("-userDN"));
				
		}
	}

	/**
	 * m_sDN is the domain DN. -databaseName may hold several colon-separated names, each turned
	 * into a database DN under the same context; for example "db1:db2" gives two entries.
	 */
	private void checkCreateDeleteDomainDatabase() throws EuserException
	{
		String	domainName;

		if(!loginParameters.containsKey("-context") || !loginParameters.containsKey("-domainName") || !loginParameters.containsKey("-databaseName"))
		{
				throw(new EuserException());
		}
		else
		{
			m_sContext			= getContext((String)loginParameters.get("-context"));
			domainName			=	(String)loginParameters.get("-domainName");
			m_sDN = getObjectDN(m_sContext,domainName,"DOMAIN","");
			m_sListDN = getMultipleDNValues((String)loginParameters.get("-databaseName"));

			for(int i=0 ;i < m_sListDN.length;i++)
			{
				m_sListDN[i] = getObjectDN(m_sContext,m_sListDN[i],"DATABASE","");
			}
		}
	}

	/**
	 * The admin type is matched case-insensitively against the five names that executeFunction
	 * dispatches on. Any other type raises the usage error before login. -userDN is a
	 * colon-separated list of full user DNs.
	 */
	private void checkCreateDeleteContextAdmin() throws EuserException
	{

		String adminTypeList[]	=	{"FULLCONTEXT","DIRECTORYUSER","DATABASESECURITY","DATABASEREGISTRATION","ORACLENET"};
		boolean flagExist = false;

		if(!loginParameters.containsKey("-dn") || !loginParameters.containsKey("-adminType") || !loginParameters.containsKey("-userDN"))
		{
				throw(new EuserException());
		}
		else
		{
				m_sDN				= getContext(((String)loginParameters.get("-dn")));
				m_sContextAdminType	= (String)loginParameters.get("-adminType");

				for (int i=0 ;i<adminTypeList.length ;i++)
				{
					if(m_sContextAdminType.toUpperCase().equals(adminTypeList[i]))
					{
						flagExist = true;
					}
				}

				if(!flagExist)
				{
					throw(new EuserException());
				}
				
				m_sListDN			= getMultipleDNValues((String)loginParameters.get("-userDN"));
				
		}
	}

	/**
	 * m_sDN first holds the resolved context and is then replaced by the domain DN built from it;
	 * user DNs are kept as given.
	 */
	private void checkCreateDeleteDomainAdmin() throws EuserException
	{
		String	domainName				= new String();
		if(!loginParameters.containsKey("-context") || !loginParameters.containsKey("-domainName") || !loginParameters.containsKey("-userDN"))
		{
				throw(new EuserException());
		}
		else
		{
			domainName = 	(String)loginParameters.get("-domainName");
			m_sDN = getContext((String)loginParameters.get("-context"));
			m_sDN = getObjectDN(m_sDN,domainName,"DOMAIN","");
			m_sListDN = getMultipleDNValues((String)loginParameters.get("-userDN"));
			
		}
	}

	/**
	 * Splits on dnSeparator. StringTokenizer drops empty pieces, so "a::b" yields the two entries
	 * "a" and "b". The array length equals the token count.
	 */
	private String[] getMultipleDNValues(String DNValues) throws EuserException
	{
			StringTokenizer	token = new StringTokenizer(DNValues,dnSeparator);
			String[] DNList = new String[token.countTokens()];
			String	dn;
			int i=0;

			while(token.hasMoreTokens())
			{
				dn = (token.nextToken());
				if(dn.trim().length() > 0)
				{
					DNList[i] = dn;
					i++;
				}
			}
			
			return DNList;
	}

	/**
	 * m_sDN is the enterprise role DN, built as role under domain under context. -userDN lists the
	 * users to grant or revoke; only the grant branch of executeFunction checks that they are
	 * person entries.
	 */
	private void checkAssignRevokeRoleUser() throws EuserException
	{
		String domainName	 = new String();

		if(!loginParameters.containsKey("-context") || !loginParameters.containsKey("-domainName") || !loginParameters.containsKey("-roleName") || !loginParameters.containsKey("-userDN"))
		{
				throw(new EuserException());
		}
		else
		{
				m_sContext				=   getContext((String) loginParameters.get("-context"));
				m_sDomainName				=   (String) loginParameters.get("-domainName");
				m_sRoleName				=	(String) (loginParameters.get("-roleName"));
				m_sDN						=	getObjectDN(m_sContext,m_sDomainName,"ROLE",m_sRoleName);
				m_sListDN				=	getMultipleDNValues((String)loginParameters.get("-userDN"));
		}
	}
	
	/**
	 * Both -domainName and -context are required, though they are checked in two steps.
	 * DELETEDOMAIN uses only m_sDN; the EnterpriseDomain object is read only by CREATEDOMAIN.
	 */
	private void checkCreateDeleteDomainParameters() throws EuserException
	{
		String domainName	 = new String();
		String context			 = new String();

		if(!loginParameters.containsKey("-domainName"))
		{
				throw(new EuserException());
		}
		else
		{
				domainName = (String)loginParameters.get("-domainName");

				if(loginParameters.containsKey("-context"))
				{		
					context = (String)loginParameters.get("-context");
					context	=	getContext(context);
					m_sDN	=	getObjectDN(context,domainName,"DOMAIN","");
					m_oDomain = new EnterpriseDomain(m_sDN);
					m_oDomain.setContext(context);
				}			
				else
				{
					throw(new EuserException());
				}
		}
	}

	/**
	 * Builds the same role DN as the grant/revoke check. The EnterpriseRole object is used only by
	 * CREATEROLE, while DELETEROLE uses m_sDN.
	 */
	private void checkCreateDeleteRoleParameters() throws EuserException
	{

		if(!loginParameters.containsKey("-context") || !loginParameters.containsKey("-domainName") || !loginParameters.containsKey("-roleName"))
		{
				throw(new EuserException());
		}
		else
		{
				m_sContext				=   getContext((String)loginParameters.get("-context"));
				m_sDomainName		=   (String) loginParameters.get("-domainName");
				m_sRoleName				=	(String) (loginParameters.get("-roleName"));
				m_sDN						=	getObjectDN(m_sContext,m_sDomainName,"ROLE",m_sRoleName);
				m_oRole = new EnterpriseRole(m_sDN);
		}
	}

    /**
     * Opens the directory session with m_oLogin. Either listed exception prints the message and
     * ends the JVM with status 0, so a failed login never reaches the usage text.
     */
    private void logIntoLDAPServer() throws EuserException
    {
        try {
			m_oAdmin.initializeDirectory(m_oLogin);
        }catch (AdministratorException e) {
            System.out.println("\n"+"LDAP Login Error : "+ e.getErrorMessage()+"\n");
            System.exit(0);
        }catch(ClientException e) {
            System.out.println("\n"+"LDAP Login Error : "+ e.getErrorMessage()+"\n");
            System.exit(0);
        }	
    }

    /**
     * Matches args[0] case-insensitively against the given list. On success it rewrites args[0] to
     * the list's spelling, so "CreateDomain" becomes "createDomain" and later comparisons see a
     * canonical name. A valid name with nothing after it is also an error, which makes usage print
     * that function's own help. With no arguments at all, only m_oFunctionNames is filled and
     * upperCaseFunctionNames stays empty.
     */
    private void checkFunctionName(String functionName[], String args[]) throws EuserException
    {
        m_oFunctionNames = new Vector();
		upperCaseFunctionNames = new Vector();
		String tempConvertFunctionName = new String();
        if(args.length > 0)
        {
            for(int i=0;i<functionName.length;i++)
            {
                m_oFunctionNames.addElement(functionName[i]);
				upperCaseFunctionNames.addElement(functionName[i].toUpperCase());
				if(args.length>=0)
				{
					if(functionName[i].toUpperCase().equals(args[0].toUpperCase()))
					{
						tempConvertFunctionName = functionName[i];
					}
				}
            }
		
			// For an unknown name the error code becomes the Vector's string form, a bracketed
			// comma-separated list such as "[search, createDomain, ...]".
			if(!upperCaseFunctionNames.contains(args[0].toUpperCase()))
			{
				m_sErrorCode = ""+m_oFunctionNames;
				throw(new EuserException());
			}
			else if(args.length == 1 && upperCaseFunctionNames.contains(args[0].toUpperCase())) 
			{
				m_sErrorCode = tempConvertFunctionName;
				throw(new EuserException());
			}
			else
			{
				m_sErrorCode = tempConvertFunctionName;
				// Normalise the function name to its canonical spelling
				args[0] = tempConvertFunctionName;
			}
        }
        else
        {
            for(int i=0;i<functionName.length;i++)
			{
				m_oFunctionNames.addElement(functionName[i]);
			}   
            m_sErrorCode = ""+m_oFunctionNames;
            throw(new EuserException());
        }
    }

   /**
    * Builds loginParameters from args[1] onward. A token starting with '-' starts a new flag; the
    * tokens after it are joined with single spaces, and the table is updated after each one. For
    * example, "-domainName Sales Dept -context ROOT" gives "-domainName" mapped to "Sales Dept"
    * and "-context" mapped to "ROOT". A flag with no following value is never stored, a repeated
    * flag keeps its last value, and a value can never begin with '-'.
    */
   public void parseInputParameterStream(String[] commandParameters) throws EuserException
   {

        try
        {
        	String field 	= new String();      		
			String value 	= new String();
			int flagValue 	= 0;

            loginParameters = new Hashtable();
            for(int i=1;i<commandParameters.length;i++)
            {
                // An empty argument makes substring throw; the catch below prints it as an input
                // error and exits.
                if(commandParameters[i].substring(0,1).compareTo("-")==0)
                {
                	field 		= commandParameters[i];
                	flagValue 	= 0;
      			   	value		= "";
                }
                else
                {
					if(flagValue==0)
					{
						value = commandParameters[i];
					}
					else
					{
						value = value.concat(" ").concat(commandParameters[i]);
					}
					flagValue = 1 ;
					loginParameters.put(field,value);
                  
                }
            } 
        }catch(Exception e){
            System.out.println("\n"+"Input Error : "+ e.getMessage()+"\n");
            System.exit(0);
        }
    }

    /**
     * unknownFn is true when there was no function name or the name is not in the list. The length
     * test comes first so args[0] is not read on an empty array. For search, the upper-cased
     * object type is passed along; loginParameters is null when the error came before parsing.
     */
    private void usageErrorRoutine(boolean	isESMVersion10, String[] myArgs)
    {
        EuserMesg oMessageString = new EuserMesg();
        
        String oErrorObjectType		= new String();
        
        boolean unknownFn			= false;
 
        if(myArgs.length==0 || !upperCaseFunctionNames.contains(myArgs[0].toUpperCase()))
		{
			unknownFn = true;
		}

		if(m_sErrorCode.toUpperCase().equals("SEARCH") && loginParameters != null && loginParameters.containsKey("-objectType"))
		{
			oErrorObjectType = ((String)loginParameters.get("-objectType")).toUpperCase();
		}
		
		oMessageString.usageErrorRoutine(m_sErrorCode,oErrorObjectType,unknownFn,isESMVersion10);
	
		System.exit(0);
    }

	/**
	 * Builds a DN by string concatenation from a context, a name and a type (DOMAIN, DATABASE,
	 * ROLE or GLOBALROLE, in any case); any other type returns the empty string. Callers pass a
	 * context already resolved by getContext. With a non-empty context a comma goes before it:
	 * context "dc=x" and DOMAIN "Sales" give "cn=Sales" plus the security suffix plus ",dc=x".
	 * With the root context "" the DN ends at the suffix. ROLE puts "cn=<role>," in front of the
	 * domain form, and GLOBALROLE uses the database form with ",Globalrole=<name>" appended after
	 * the context.
	 */
	private String getObjectDN(String context,String objectName,String objectType,String roleName)
	{
		String	objectRootSection			= "cn=";
		String	dbRoleObjectSection			= ",cn=OracleDBSecurity,cn=Products,cn=OracleContext";
		String	dbObjectSection				= ",cn=OracleContext";
		String	globalRoleObjectSection		=  ",Globalrole=";
		String	userDN						= "";
		String	contextDefaultSection		= ",";
		String	objectDN					= new String();
		
		if(!getContext(context).equals(userDN))
		{
				if(objectType.toUpperCase().equals("DOMAIN") )
				{
					dbRoleObjectSection = dbRoleObjectSection.concat(contextDefaultSection);	
				}

				if(objectType.toUpperCase().equals("DATABASE") )
				{
					dbObjectSection = dbObjectSection.concat(contextDefaultSection);
				}
				if(objectType.toUpperCase().equals("ROLE"))
				{
					dbRoleObjectSection = dbRoleObjectSection.concat(contextDefaultSection);
				}
				if(objectType.toUpperCase().equals("GLOBALROLE"))
				{
					dbObjectSection = dbObjectSection.concat(contextDefaultSection);
				}

		}
		if(objectType.toUpperCase().equals("DOMAIN"))
		{	
			objectDN =  objectRootSection.concat(objectName).concat(dbRoleObjectSection).concat(context);
		}
		if(objectType.toUpperCase().equals("DATABASE"))
		{
			objectDN =  objectRootSection.concat(objectName).concat(dbObjectSection).concat(context);
		}
		if(objectType.toUpperCase().equals("ROLE"))
		{
			objectDN =  objectRootSection.concat(roleName).concat(contextDefaultSection).concat(objectRootSection).concat(objectName).concat(dbRoleObjectSection).concat(context);
		}
		if(objectType.toUpperCase().equals("GLOBALROLE"))
		{
			objectDN =	objectRootSection.concat(objectName).concat(dbObjectSection).concat(context).concat(globalRoleObjectSection).concat(roleName);
		}
		
		return objectDN;
	}

	/**
	 * Maps ROOT, in any case, to the empty string used for the root context; every other value
	 * passes through unchanged.
	 */
	private String getContext(String inputContext)
	{
		String rootContext = "ROOT";
		String context = new String();
		
		if( inputContext.toUpperCase().equals(rootContext))
				context = "";
		else
				context = inputContext;

		return context;
	}
	
	/**
	 * -h and -p are mandatory. SSL is chosen when both -W and -P are given, else SIMPLE when both
	 * -D and -w are given, else NATIVE. -U may request another type, but SIMPLE and SSL are
	 * granted only when their own flag pair is present, NATIVE is always granted, and unknown
	 * values are ignored. For example, with -D and -w present, -U ssl without -W still gives
	 * SIMPLE.
	 */
	private void checkCmdLineLoginParameters() throws EuserException 
	{
		
		int result = 1;
		boolean RESULTNAM = false;
		boolean RESULTSSL = false;

		//The following are the default parameters
		LTYPE		 = "SIMPLE";

			if(loginParameters.containsKey("-h") && loginParameters.containsKey("-p"))
			{
				LHOST = (String)loginParameters.get("-h");
				LPORT = (String)loginParameters.get("-p");
			}
			else
			{
				throw(new EuserException());
			}

			RESULTNAM = true;		
			if(loginParameters.containsKey("-D") && loginParameters.containsKey("-w"))
			{
			
				LUSER = (String)loginParameters.get("-D");
				LPASS = (String)loginParameters.get("-w");
			}
			else
			{
					RESULTNAM = false;
			}

			if(loginParameters.containsKey("-W") && loginParameters.containsKey("-P"))
			{
				LWALLOC = (String)loginParameters.get("-W");
				LWALPAS = (String)loginParameters.get("-P");
				RESULTSSL = true;		
			}
			else
			{
				RESULTSSL = false;
			}

			if(RESULTSSL)
			{
				LTYPE = "SSL";
			}
			else if(RESULTNAM)
			{
					LTYPE = "SIMPLE";
			}
			else
			{
				LTYPE = "NATIVE";
			}
			
			if(loginParameters.containsKey("-U"))
			{
				String reqLoginType		=  ((String)loginParameters.get("-U")).toUpperCase(); 

				if((reqLoginType.equals("SIMPLE") && RESULTNAM) || (reqLoginType.equals("SSL") && RESULTSSL) || (reqLoginType.equals("NATIVE")))
				{
					LTYPE = reqLoginType;
				}
			}

   			// Each login type sets only the Login properties it uses; host and port are set for
   			// all three.
   			m_oLogin = new Login(false);			
			if((LTYPE.compareTo("SIMPLE")==0))
			{
	   			m_oLogin.setSSLAuthenticationLevel(Login.LOGIN_SSL_LEVEL_AUTH_SIMPLE);
	   			m_oLogin.setUserDN(LUSER);
	  		 	m_oLogin.setPassword(LPASS);
	   			m_oLogin.setHost(LHOST);
	   			m_oLogin.setPort(LPORT);
			}
			else if(LTYPE.compareTo("SSL")==0)
			{
	   			m_oLogin.setSSLAuthenticationLevel(Login.LOGIN_SSL_LEVEL_AUTH_ONE_WAY);
	   			m_oLogin.setSSLWalletLocation(LWALLOC);
	   			m_oLogin.setSSLWalletPassword(LWALPAS);
	   			m_oLogin.setHost(LHOST);
	   			m_oLogin.setPort(LPORT);
		   	m_oLogin.setSSLEnabled(true);

			}
			else if(LTYPE.compareTo("NATIVE")==0)
			{
	   			m_oLogin.setSSLAuthenticationLevel(Login.LOGIN_SSL_LEVEL_AUTH_NATIVE);
	   			m_oLogin.setHost(LHOST);
	   			m_oLogin.setPort(LPORT);
			}
			else
			{
				System.out.println("INVALID LOGON TYPE ...");
				return;
			}				
  	}

	/**
	 * Routes to the check method for args[0], already normalized by checkFunctionName, comparing
	 * in upper case. These branches must match those of executeFunction, since the fields each
	 * check fills are exactly what the matching execute branch reads.
	 */
	private void checkCmdLineFunctionParameters(String[] args,boolean isESMVersion10) throws EuserException
	{
				
				// Check if the function call is for Create User
			
				if(args[0].toUpperCase().equals("CREATEUSER"))
				{
					checkCreateUserParameters();                  				
				}

				// Check if the function call is for Delete User
			
				else if(args[0].toUpperCase().equals("DELETEUSER"))
				{
					checkDeleteUserParameters();                  				
				}	
				
				// Check if the function call is for Create Wallet

				else if(args[0].toUpperCase().equals("CREATEWALLET"))
				{
					checkCreateWalletParameters();                  				
				}

                // Check if the function call is for Create and Delete Domain
			
				else if(args[0].toUpperCase().equals("CREATEDOMAIN") || args[0].toUpperCase().equals("DELETEDOMAIN"))
				{
					checkCreateDeleteDomainParameters();                  				
				}

				// Check if the function call is for Create and Delete Role
				
				else if(args[0].toUpperCase().equals("CREATEROLE") || args[0].toUpperCase().equals("DELETEROLE"))
				{
			        checkCreateDeleteRoleParameters();
				}				


				// Check if the function call is for Assign and Deassign Enterprise Roles
				
				else if(args[0].toUpperCase().equals("GRANTENTERPRISEROLE") || args[0].toUpperCase().equals("REVOKEENTERPRISEROLE"))
				{
			        checkAssignRevokeRoleUser();		
				}

				// Check if the function call is Create and Remove Global Role

				else if(args[0].toUpperCase().equals("ADDGLOBALROLE") || args[0].toUpperCase().equals("REMOVEGLOBALROLE"))
				{
			        checkCreateDeleteGlobalRoleParameters();
				}

                // Check if the function call is Add/Remove context administrator

				else if(args[0].toUpperCase().equals("ADDCONTEXTADMINISTRATOR") || args[0].toUpperCase().equals("REMOVECONTEXTADMINISTRATOR"))
				{
					checkCreateDeleteContextAdmin();
				}
				
                // Check if the function call is Add/Remove password accessible domain

				else if(args[0].toUpperCase().equals("ADDPASSWORDACCESSIBLEDOMAIN") || args[0].toUpperCase().equals("REMOVEPASSWORDACCESSIBLEDOMAIN"))
				{
					checkCreateDeleteContextDomain();
				}

				// Check if the function call is for Add and Remove Domain 
				// administrators				

				else if(args[0].toUpperCase().equals("ADDDOMAINADMINISTRATOR") || args[0].toUpperCase().equals("REMOVEDOMAINADMINISTRATOR"))
				{	
					checkCreateDeleteDomainAdmin();				
				}

                // Check if the function call is Add/Remove DB's to Domain

				else if(args[0].toUpperCase().equals("ADDDOMAINDATABASE") || args[0].toUpperCase().equals("REMOVEDOMAINDATABASE"))
				{
					checkCreateDeleteDomainDatabase();
				}

                // Check if the function call is for add administrator for database

				else if(args[0].toUpperCase().equals("ADDDATABASEADMINISTRATOR") || args[0].toUpperCase().equals("REMOVEDATABASEADMINISTRATOR"))
				{
					checkCreateDeleteDBAdmin();
				}

                // Check if the function call is to create & remove Mapping
				
				else if(args[0].toUpperCase().equals("CREATEMAPPING"))
				{
					checkCreateMapping();   
				}

				else if(args[0].toUpperCase().equals("REMOVEMAPPING"))
				{
					checkRemoveMapping();
				}

				// Check if the function call is to set the Oracle Context
				else if(args[0].toUpperCase().equals("SETORACLECONTEXT"))
				{
					checkSetOracleContext();
				}

				// Check if the function call is to set the Enterprise user password

				else if(args[0].toUpperCase().equals("SETUSERPASSWORD"))
				{
					checkSetUserPassword();
				}
	
                // Check if the call is for the function to search LDAP entries
			
				else if(args[0].toUpperCase().equals("SEARCH"))
				{
					checkSearchParameters();                  				
				}
	
		}

		/**
		 * Calls the Administrator for args[0] using the fields the check step filled. An
		 * AdministratorException, ClientException or EuserException is printed as "<function>
		 * Error" and swallowed, so a failed run returns without usage text. Where a branch checks
		 * object classes, the whole list is checked first, and one wrong entry throws before any
		 * change is made.
		 */
		private void executeFunction(String[] args) throws EuserException 
		{
			try
			{
			// Check if the function Create User is called
		
			if(args[0].toUpperCase().equals("CREATEUSER"))
		    {
		    	m_oAdmin.createEnterpriseUser(m_oUser);
		    }
			
		    // Check if the function Delete User is called
			
		    else if(args[0].toUpperCase().equals("DELETEUSER"))
		    {
				m_oAdmin.removeEnterpriseUser(m_sDN);
		    }
			
  		    // Check if the function Create Wallet is called
		
		    else if(args[0].toUpperCase().equals("CREATEWALLET"))
		    {
				// The marker means no -walletPath was given: the wallet is created and then stored
				// on the user entry in the directory. With a path, the wallet is created at that
				// location instead, and no directory login took place.
				if(m_sWalletLoc.equals(oidWallet)) // If the wallet is to be stored in OID
				{
					m_oAdmin.createUserWallet(m_sDN,m_sWalletPassword,m_sRootPassword);
					m_oAdmin.setEnterpriseUserEncryptedWallet(m_sDN,m_oAdmin.getWallet(m_sDN));
				}
				else if(!m_sWalletLoc.equals(oidWallet))
				{		
					m_oAdmin.createUserWallet(m_sDN,m_sWalletPassword,m_sRootPassword,m_sWalletLoc);
				}
		    }
			
            // Check if the function Create Domain is called
		
		    else if(args[0].toUpperCase().equals("CREATEDOMAIN"))
		    {
		    	m_oAdmin.createEnterpriseDomain(m_oDomain);
		    }
			
		    // Check if the function Delete Domain is called
			
		    else if(args[0].toUpperCase().equals("DELETEDOMAIN"))
		    {
				m_oAdmin.removeEnterpriseDomain(m_sDN);
		    }
			
            // Check if the function Create Role is called
		
		    else if(args[0].toUpperCase().equals("CREATEROLE"))
		    {
		    	m_oAdmin.createEnterpriseRole(m_oRole);
		    }

			// Check if the function Delete Role is called
		
		    else if(args[0].toUpperCase().equals("DELETEROLE"))
		    {
				m_oAdmin.removeEnterpriseRole(m_sDN);
		    }

   			// Check if the function to Assign Role is called

			else if(args[0].toUpperCase().equals("GRANTENTERPRISEROLE"))
		    {
				for(int i=0; i < m_sListDN.length ;i++)
				{
					String current = m_sListDN[i];
					if(!m_oAdmin.checkObjTypeSelection(current,NNFLConstants.LDAP_OBJECT_CLASS_PERSON))
					{
						throw(new EuserException());
					}
				}
				
				m_oAdmin.assignEnterpriseRoleEnterpriseUsers(m_sDN,m_sListDN);
		    }

   			// Check if the function to Revoke Role is called

			else if(args[0].toUpperCase().equals("REVOKEENTERPRISEROLE"))
		    {
				// Revocation does not check object classes.
				m_oAdmin.revokeEnterpriseRoleEnterpriseUsers(m_sDN,m_sListDN);
		    }

   		    // Check if the function to Create Global Role is called

		    else if(args[0].toUpperCase().equals("ADDGLOBALROLE"))
		    {
				
				// The database must belong to the role's domain. Its DN is compared with the DN
				// rebuilt from each domain database's toString value under the same context.
				boolean dbProvidedIsOurs = false;
			
				EnterpriseDatabase[] enterpriseDomainDatabases = m_oAdmin.getEnterpriseDomainEnterpriseDatabases(getObjectDN(m_sContext,m_sDomainName,"DOMAIN",""));
				
				for(int i =0; i< enterpriseDomainDatabases.length ;i++)
				{
					if( getObjectDN(m_sContext,m_sDatabaseName,"DATABASE","").equals( getObjectDN(m_sContext,enterpriseDomainDatabases[i].toString(),"DATABASE",""))) 
					{
						dbProvidedIsOurs = true;
					}
				}

				if(!dbProvidedIsOurs)
				{
					throw(new EuserException());									
				}			
				else
				{
					m_oAdmin.createEnterpriseRoleGlobalRoles(m_sDN,m_sDBRole);
				}
		    }

   			// Check if the function to Remove Global Role is called

			else if(args[0].toUpperCase().equals("REMOVEGLOBALROLE"))
		    {
				m_oAdmin.removeEnterpriseRoleGlobalRoles(m_sDN,m_sDBRole);
		    }

			// Check if the function to add Password accessible domain is called

			else if(args[0].toUpperCase().equals("ADDPASSWORDACCESSIBLEDOMAIN"))
		    {
				for(int i=0; i < m_sListDN.length ;i++)
				{
					String current = m_sListDN[i];
					if(!m_oAdmin.checkObjTypeSelection(current,NNFLConstants.LDAP_OBJECT_CLASS_ENTERPRISE_DOMAIN))
					{
						throw(new EuserException());
					}
				}
				m_oAdmin.createContextAccessableDomains(m_sDN,m_sListDN);
		    }
			
			// Check if the function to Remove password accessible Domain is called

			else if(args[0].toUpperCase().equals("REMOVEPASSWORDACCESSIBLEDOMAIN"))
		    {
				for(int i=0; i < m_sListDN.length ;i++)
				{
					String current = m_sListDN[i];
					if(!m_oAdmin.checkObjTypeSelection(current,NNFLConstants.LDAP_OBJECT_CLASS_ENTERPRISE_DOMAIN))
					{
						throw(new EuserException());
					}
				}

				m_oAdmin.removeContextAccessableDomains(m_sDN,m_sListDN);
		    }
		
		    // Check if the function to Add Domain Administrator is called

			else if(args[0].toUpperCase().equals("ADDDOMAINADMINISTRATOR"))
		    {
				for(int i=0; i < m_sListDN.length ;i++)
				{
					String current = m_sListDN[i];
					if(!m_oAdmin.checkObjTypeSelection(current,NNFLConstants.LDAP_OBJECT_CLASS_PERSON))
					{
						throw(new EuserException());
					}
				}

				m_oAdmin.createEnterpriseDomainAdministrators(m_sDN,m_sListDN);
		    }

		    // Check if the function to Remove Domain Administrator is called

			else if(args[0].toUpperCase().equals("REMOVEDOMAINADMINISTRATOR"))
		    {
				m_oAdmin.removeEnterpriseDomainAdministrators(m_sDN,m_sListDN);
		    }
		
		    // Check if the function to Add Database to Domain is called		

			else if(args[0].toUpperCase().equals("ADDDOMAINDATABASE"))
		    {
				// Nothing happens when m_sDN is not a domain entry. Each database must be a
				// database entry and must not already belong to any domain under the context; one
				// failure throws before anything is added.
				if(m_oAdmin.checkObjTypeSelection(m_sDN,NNFLConstants.LDAP_OBJECT_CLASS_ENTERPRISE_DOMAIN))
				{	
					for(int i=0; i < m_sListDN.length ;i++)
					{
						String current = m_sListDN[i];
						if(!m_oAdmin.checkObjTypeSelection(current,NNFLConstants.LDAP_OBJECT_CLASS_ENTERPRISE_DATABASE) || m_oAdmin.getEnterpriseDatabaseEnterpriseDomains(m_sContext,current).length >0)
						{
							throw(new EuserException());
						}
					}
        			m_oAdmin.createEnterpriseDomainEnterpriseDatabases(m_sDN,m_sListDN);
				}
		    }

		    // Check if the function to Remove Database from Domain is called

			else if(args[0].toUpperCase().equals("REMOVEDOMAINDATABASE"))
		    {
				for(int i=0; i < m_sListDN.length ;i++)
				{
					String current = m_sListDN[i];
					if(!m_oAdmin.checkObjTypeSelection(current,NNFLConstants.LDAP_OBJECT_CLASS_ENTERPRISE_DATABASE))
					{
						throw(new EuserException());
					}
				}
      		    m_oAdmin.removeEnterpriseDomainEnterpriseDatabases(m_sDN,m_sListDN);
		    }
		
		    // Check if the function to Add Database Administrator is called

			else if(args[0].toUpperCase().equals("ADDDATABASEADMINISTRATOR"))
		    {
				for(int i=0; i < m_sListDN.length ;i++)
				{
					String current = m_sListDN[i];
					if(!m_oAdmin.checkObjTypeSelection(current,NNFLConstants.LDAP_OBJECT_CLASS_PERSON))
					{
						throw(new EuserException());
					}
				}
	 		    m_oAdmin.createDBAdministrators(m_sDN,m_sListDN);
		    }

		    // Check if the function to Remove Database Administrator is called

			else if(args[0].toUpperCase().equals("REMOVEDATABASEADMINISTRATOR"))
		    {
		    	m_oAdmin.removeDBAdministrators(m_sDN,m_sListDN);
		    }

			// Check if the function to Create Mapping is called

			else if(args[0].toUpperCase().equals("CREATEMAPPING"))
		    {
		    	m_oAdmin.createMapping(m_oMap);
		    }

			else if(args[0].toUpperCase().equals("REMOVEMAPPING"))
		    {
				// The DN must be either an entry-level or a subtree-level mapping; otherwise
				// "removeMapping Error" is printed.
				if(m_oAdmin.checkObjTypeSelection(m_sDN,NNFLConstants.LDAP_OBJECT_CLASS_ENTRY_LEVEL_MAPPING) || m_oAdmin.checkObjTypeSelection(m_sDN,NNFLConstants.LDAP_OBJECT_CLASS_SUBTREE_LEVEL_MAPPING))
				{
		    		m_oAdmin.removeMapping(m_sDN);
				}
				else
				{
					throw(new EuserException());
				}
		    }

			// Check if the function to set the Oracle Context is called
			
			else if(args[0].toUpperCase().equals("SETORACLECONTEXT"))
		    {
		    	m_oAdmin.setOracleContext(m_oContext,m_sDN);
		    }

		    // Check if the function to set the user password is called
			
			else if(args[0].toUpperCase().equals("SETUSERPASSWORD"))
		    {
				m_oAdmin.setEnterpriseUserPassword(m_sDN, m_sUserID, m_sUserPassword, m_sUserID, 2);
		    }

			else if(args[0].toUpperCase().equals("ADDCONTEXTADMINISTRATOR"))
			{
				for(int i=0; i < m_sListDN.length ;i++)
				{
					String current = m_sListDN[i];
					if(!m_oAdmin.checkObjTypeSelection(current,NNFLConstants.LDAP_OBJECT_CLASS_PERSON))
					{
						throw(new EuserException());
					}
				}
				
				// The type was validated against these five names in
				// checkCreateDeleteContextAdmin, so one branch always applies.
				if(m_sContextAdminType.toUpperCase().equals("FULLCONTEXT"))
				{
					m_oAdmin.createFullContextAdministrators(m_sDN,m_sListDN);
				}
				else if(m_sContextAdminType.toUpperCase().equals("DIRECTORYUSER"))
				{
					m_oAdmin.createUserAdministrators(m_sDN,m_sListDN);
				}
				else if(m_sContextAdminType.toUpperCase().equals("ORACLENET"))
				{
					m_oAdmin.createNetAdministrators(m_sDN,m_sListDN);
				}						
				else if(m_sContextAdminType.toUpperCase().equals("DATABASESECURITY"))
				{
					m_oAdmin.createDBSecurityAdministrators(m_sDN,m_sListDN);
				}
				else if(m_sContextAdminType.toUpperCase().equals("DATABASEREGISTRATION"))
				{
					m_oAdmin.createDBInstallAdministrators(m_sDN,m_sListDN);
				}
			}	
				
			else if(args[0].toUpperCase().equals("REMOVECONTEXTADMINISTRATOR"))
			{	
				for(int i=0; i < m_sListDN.length ;i++)
				{
					String current = m_sListDN[i];
					if(!m_oAdmin.checkObjTypeSelection(current,NNFLConstants.LDAP_OBJECT_CLASS_PERSON))
					{
						throw(new EuserException());
					}
				}
				
				if(m_sContextAdminType.toUpperCase().equals("FULLCONTEXT"))
				{
					m_oAdmin.removeFullContextAdministrators(m_sDN,m_sListDN);
				}
				else if(m_sContextAdminType.toUpperCase().equals("DIRECTORYUSER"))
				{
					m_oAdmin.removeUserAdministrators(m_sDN,m_sListDN);
				}
				else if(m_sContextAdminType.toUpperCase().equals("ORACLENET"))
				{
					m_oAdmin.removeNetAdministrators(m_sDN,m_sListDN);
				}						
				else if(m_sContextAdminType.toUpperCase().equals("DATABASESECURITY"))
				{
					m_oAdmin.removeDBSecurityAdministrators(m_sDN,m_sListDN);
				}
				else if(m_sContextAdminType.toUpperCase().equals("DATABASEREGISTRATION"))
				{
					m_oAdmin.removeDBInstallAdministrators(m_sDN,m_sListDN);
				}
			}
			else if(args[0].toUpperCase().equals("SEARCH"))
		    {

				// Each object type prints one line per result using toString, except
				// SCHEMAMAPPING, which prints each mapping's base-level DN. An unknown type throws
				// and is reported as "search Error".
				if(m_sSearchObjectType.toUpperCase().equals("SCHEMAMAPPING"))
				{
					Mapping mapping[] = m_oAdmin.getMappings(m_sDN);
					for(int i=0; i < mapping.length ;i++)
						System.out.println(mapping[i].getBaseLevelDN());
				}
				else if(m_sSearchObjectType.toUpperCase().equals("ENTERPRISEROLE"))
				{
					EnterpriseRole[] role = m_oAdmin.getEnterpriseRoles(m_sDN);
					for(int i=0; i < role.length ;i++)
						System.out.println(role[i].toString());
				}
				else if(m_sSearchObjectType.toUpperCase().equals("DOMAIN"))
				{
					EnterpriseDomain[] domain = m_oAdmin.getEnterpriseDomains(m_sDN);
					for(int i=0; i < domain.length ;i++)
						System.out.println(domain[i].toString());
				}
				else if(m_sSearchObjectType.toUpperCase().equals("DATABASE"))
				{
					EnterpriseDatabase[] enterpriseDatabase = m_oAdmin.getEnterpriseDatabases(m_sDN);
					for(int i=0; i < enterpriseDatabase.length ;i++)
						System.out.println(enterpriseDatabase[i].toString());
				}
				else if(m_sSearchObjectType.toUpperCase().equals("DOMAINDATABASE"))
				{
					EnterpriseDatabase[] enterpriseDatabase = m_oAdmin.getEnterpriseDomainEnterpriseDatabases(m_sDN);
					for(int i=0; i < enterpriseDatabase.length ;i++)
						System.out.println(enterpriseDatabase[i].toString());
				}				
				else if(m_sSearchObjectType.toUpperCase().equals("CONTEXT"))
				{
					// CONTEXT ignores m_sDN, which is why checkSearchParameters lets this type
					// omit -dn.
					Enumeration context = m_oAdmin.getOracleContexts().elements();
					while (context.hasMoreElements())
					{
						System.out.println(context.nextElement().toString());
					}
				}
				else if(m_sSearchObjectType.toUpperCase().equals("USER"))
				{
					// The base is set on the Administrator, read back, and passed as the only
					// search base.
					m_oAdmin.setEnterpriseUserSearchBase(m_sDN);
					String[] searchBases = {m_oAdmin.getEnterpriseUserSearchBase()};
					Enumeration users = m_oAdmin.getEnterpriseUsers(true,true,searchBases).elements();
					while (users.hasMoreElements())
					{
						System.out.println(users.nextElement().toString());
					}
				}
				else if(m_sSearchObjectType.toUpperCase().equals("ENTERPRISEROLEUSER"))
				{
					CommonNameRec[] user = m_oAdmin.getEnterpriseRoleEnterpriseUsers(m_sDN);
					for(int i=0; i < user.length ;i++)
						System.out.println(user[i].toString());
				}
				else if(m_sSearchObjectType.toUpperCase().equals("FULLCONTEXTADMINISTRATOR"))
				{
					CommonNameRec[] user = m_oAdmin.getFullContextAdministrators(m_sDN);
					for(int i=0; i < user.length ;i++)
						System.out.println(user[i].toString());
				}
				else if(m_sSearchObjectType.toUpperCase().equals("DIRECTORYUSERADMINISTRATOR"))
				{
					CommonNameRec[] user = m_oAdmin.getUserAdministrators(m_sDN);
					for(int i=0; i < user.length ;i++)
						System.out.println(user[i].toString());
				}
				else if(m_sSearchObjectType.toUpperCase().equals("ORACLENETADMINISTRATOR"))
				{
					CommonNameRec[] user = m_oAdmin.getNetAdministrators(m_sDN);
					for(int i=0; i < user.length ;i++)
						System.out.println(user[i].toString());
				}
				else if(m_sSearchObjectType.toUpperCase().equals("DATABASESECURITYADMINISTRATOR"))
				{
					CommonNameRec[] user = m_oAdmin.getDBSecurityAdministrators(m_sDN);
					for(int i=0; i < user.length ;i++)
						System.out.println(user[i].toString());
				}
				else if(m_sSearchObjectType.toUpperCase().equals("DATABASEREGISTRATIONADMINISTRATOR"))
				{
					CommonNameRec[] user = m_oAdmin.getDBInstallAdministrators(m_sDN);
					for(int i=0; i < user.length ;i++)
						System.out.println(user[i].toString());
				}
				else if(m_sSearchObjectType.toUpperCase().equals("DATABASEADMINISTRATOR"))
				{
					CommonNameRec[] user = m_oAdmin.getDBAdministrators(m_sDN);
					for(int i=0; i < user.length ;i++)
						System.out.println(user[i].toString());
				}
				else if(m_sSearchObjectType.toUpperCase().equals("DOMAINADMINISTRATOR"))
				{
					CommonNameRec[] user = m_oAdmin.getEnterpriseDomainAdministrators(m_sDN);
					for(int i=0; i < user.length ;i++)
						System.out.println(user[i].toString());
				}
				else
				{
					if(m_sSearchObjectType.toUpperCase().equals("GLOBALROLE"))
					{
						GlobalRole[] role = m_oAdmin.getEnterpriseRoleGlobalRoles(m_sDN);
						for(int i=0; i < role.length ;i++)
							System.out.println(role[i].toString());
					}
					else
					{
						throw(new EuserException());
					}
				}
		    }
			else
			{
				throw(new EuserException());
			}
	      }catch (AdministratorException e) {
	              System.out.println("\n"+args[0]+" Error : "+ e.getErrorMessage()+"\n");
	      }catch(ClientException e) {
	          System.out.println("\n"+args[0]+" Error : "+e.getErrorMessage()+"\n");
	      }catch(EuserException euser_e) {
	          System.out.println("\n"+args[0]+" Error"+"\n");
	      }
	}
}
