package oracle.sysman.emSDK.sec.auth;

import java.util.ListResourceBundle;

/*
 *This class provides access to the String resources present in Chinese (China). It does so by inheriting from ListResourceBundle
 */
public class AuthResourceBundle_zh_CN extends ListResourceBundle
{
  /*The getContents() method returns a 2D array of String resources and their corresponding resource names in Chinese (China)*/
  public Object[][] getContents()
  {
    // ListResourceBundle calls this lazily and builds its lookup table from the pairs. If a key
    // appears twice, the later pair replaces the earlier one in that table.
    return (contents);
  }
  
  static final Object[][] contents = {
			      {
			        "USER_NAME",
			        "\u7528\u6237\u540d"
			      },
			      {
			        "PASSWORD",
			        "\u53e3\u4ee4"
			      },
			      {
			        "LOGON_HEADER",
			        "\u767b\u5f55\u5230 Oracle Enterprise Manager"
			      },
			      {
			        "LOGON",
			        "\u767b\u5f55"
			      },
			      {
			        "HELP",
			        "\u5e2e\u52a9"
			      },
			      {
			        "LOGOFF_MSG",
			        "\u60a8\u5df2\u4ece Enterprise Manager \u4e2d\u6ce8\u9500\u3002"
			      },
			
			    
	{
		"CANNOT_LOGON_AS_SUPERUSER",
		"\u60a8\u65e0\u6cd5\u4f5c\u4e3a\u9ed8\u8ba4\u8d85\u7ea7\u7528\u6237\u4f7f\u7528\u4e00\u6b21\u767b\u5165\u8bbf\u95ee Enterprise Manager\u3002{0}"
	},
	{
		"EMPUBLIC_USER_NOT_FOUND",
		"\u5c1a\u672a\u5c06 Enterprise Manager \u7ba1\u7406\u5458\u914d\u7f6e\u4e3a\u53ef\u4ee5\u5bf9 {0} \u4f7f\u7528\u4e00\u6b21\u767b\u5165\u3002\u60a8\u53ef\u4ee5: "
	},

    { "EMPUBLIC_USER_NOT_ENABLED", "\u6ca1\u6709\u5c06\u6b64 OMS \u914d\u7f6e\u4e3a\u4f7f\u7528\u4e00\u6b21\u767b\u5165\u8fdb\u884c\u9a8c\u8bc1\u3002{0}"},
	{
		"LOGOUT_SSO_LINK_TEXT",
		"\u4f5c\u4e3a\u5176\u4ed6\u4e00\u6b21\u767b\u5165\u7528\u6237\u767b\u5f55\u3002"
	},
	{
		"LOGIN_AS_LOCAL_USER",
		"\u4f7f\u7528\u4e0b\u9762\u7684 Enterprise Manager \u8d44\u6599\u6863\u6848\u5e93\u9a8c\u8bc1\u767b\u5f55\u5230 Enterprise Manager\u3002"
	},
	{
	    "LOGON_HEADER_EMBEDDED_DB",
	    "\u767b\u5f55\u5230\u6570\u636e\u5e93"
	},

	{
	        "USER_ROLE",
	        "\u8fde\u63a5\u8eab\u4efd"
	},  
  };
}
