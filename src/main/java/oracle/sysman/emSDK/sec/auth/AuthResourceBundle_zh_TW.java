package oracle.sysman.emSDK.sec.auth;

import java.util.ListResourceBundle;

/*
 *This class provides access to the String resources present in Chinese (Taiwan). It does so by inheriting from ListResourceBundle
 */
public class AuthResourceBundle_zh_TW extends ListResourceBundle
{
  /*The getContents() method returns a 2D array of String resources and their corresponding resource names in Chinese (Taiwan)*/
  public Object[][] getContents()
  {
    // ListResourceBundle calls this lazily and builds its lookup table from the pairs. If a key
    // appears twice, the later pair replaces the earlier one in that table.
    return (contents);
  }
  
  static final Object[][] contents = {
			      {
			        "USER_NAME",
			        "\u4f7f\u7528\u8005\u540d\u7a31"
			      },
			      {
			        "PASSWORD",
			        "\u5bc6\u78bc"
			      },
			      {
			        "LOGON_HEADER",
			        "\u767b\u5165 Oracle Enterprise Manager"
			      },
			      {
			        "LOGON",
			        "\u767b\u5165"
			      },
			      {
			        "HELP",
			        "\u8aaa\u660e"
			      },
			      {
			        "LOGOFF_MSG",
			        "\u60a8\u5df2\u7d93\u767b\u51fa Enterprise Manager."
			      },
			
			    
	{
		"CANNOT_LOGON_AS_SUPERUSER",
		"\u60a8\u7121\u6cd5\u4f7f\u7528\u300c\u55ae\u4e00\u767b\u5165\u300d, \u4ee5\u9810\u8a2d\u7684\u300c\u8d85\u7d1a\u4f7f\u7528\u8005\u300d\u8eab\u4efd\u5b58\u53d6 Enterprise Manager. {0}"
	},
	{
		"EMPUBLIC_USER_NOT_FOUND",
		"\u672a\u8a2d\u5b9a Enterprise Manager \u7ba1\u7406\u54e1\u4f7f\u7528 {0} \u7684\u300c\u55ae\u4e00\u767b\u5165\u300d. \u60a8\u53ef\u4ee5:"
	},

	{ "EMPUBLIC_USER_NOT_ENABLED", "\u672a\u8a2d\u5b9a\u6b64 OMS \u7684\u300c\u55ae\u4e00\u767b\u5165\u300d\u8a8d\u8b49. {0}"},
	{
		"LOGOUT_SSO_LINK_TEXT",
		"\u4ee5\u5176\u4ed6\u7684\u300c\u55ae\u4e00\u767b\u5165\u300d\u4f7f\u7528\u8005\u8eab\u4efd\u767b\u5165."
	},
	{
		"LOGIN_AS_LOCAL_USER",
		"\u4f7f\u7528\u4e0b\u65b9\u7684 Enterprise Manager \u5132\u5b58\u5340\u57df\u8a8d\u8b49\u767b\u5165 Enterprise Manager."
	},
	{
	    "LOGON_HEADER_EMBEDDED_DB",
	    "\u767b\u5165\u8cc7\u6599\u5eab"
	},
  
	{
	        "USER_ROLE",
	        "\u9023\u7dda\u8eab\u4efd"
	},  
  };
}
