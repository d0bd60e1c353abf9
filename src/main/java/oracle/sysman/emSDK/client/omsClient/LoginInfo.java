package oracle.sysman.emSDK.client.omsClient;

/**
 * What an alternate login takes besides the user name and password (its panel, a LoginInfoPanel,
 * fills it in).
 */
public interface LoginInfo
{
}
