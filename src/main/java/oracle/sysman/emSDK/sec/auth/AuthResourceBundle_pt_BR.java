package oracle.sysman.emSDK.sec.auth;

import java.util.ListResourceBundle;

/*
 *This class provides access to the String resources present in Portuguese (Brazil). It does so by inheriting from ListResourceBundle
 */
public class AuthResourceBundle_pt_BR extends ListResourceBundle
{
  /*The getContents() method returns a 2D array of String resources and their corresponding resource names in Portuguese (Brazil)*/
  public Object[][] getContents()
  {
    // ListResourceBundle calls this lazily and builds its lookup table from the pairs. Keys must
    // be non-null Strings and values non-null, or that load throws NullPointerException.
    return (contents);
  }
  
  /**
   * Keys must match those in the other AuthResourceBundle locale files so a lookup finds the
   * Portuguese text. A key missing here falls back to the parent bundle. The {0} placeholders are
   * filled by the caller, so keep each one in place when editing the text.
   */
  static final Object[][] contents = {
			      {
			        "USER_NAME",
			        "Nome do Usuário"
			      },
			      {
			        "PASSWORD",
			        "Senha"
			      },
			      {
			        "LOGON_HEADER",
			        "Login no Oracle Enterprise Manager"
			      },
			      {
			        "LOGON",
			        "Login"
			      },
			      {
			        "HELP",
			        "Ajuda"
			      },
			      {
			        "LOGOFF_MSG",
			        "Você efetuou logout do Enterprise Manager."
			      },
			
			    
	{
		"CANNOT_LOGON_AS_SUPERUSER",
		"Você não pode usar o Signon Único para acessar o Enterprise Manager como o Superusuário default. {0}"
	},
	{
		"EMPUBLIC_USER_NOT_FOUND",
		"Não há administrador do Enterprise Manager configurado para usar Signon Único para {0}. Você pode:"
	},

    { "EMPUBLIC_USER_NOT_ENABLED", "Autenticação com Signon Único não está configurada para este OMS. {0}"},
	{
		"LOGOUT_SSO_LINK_TEXT",
		"Logon como outro usuário de Signon Único."
	},
	{
		"LOGIN_AS_LOCAL_USER",
		"Logon no Enterprise Manager usando a autenticação de repositório do Enterprise Manager abaixo."
	},
	{
	    "LOGON_HEADER_EMBEDDED_DB",
	    "Login no Banco de Dados"
	},

	{
	        "USER_ROLE",
	        "Conectar Como"
	},  
  };
}
