package oracle.sysman.emSDK.svlt;

/**
 * A page handler whose pages are rendered by the page framework's servlet: EMServlet passes requests for its
 * pages on instead of handling them itself.
 */
public class UIXPageHandler extends PageHandler
{
}
