/*
 * Empty English-locale subclass that adds nothing to the WebsiteResourceBundle it extends.
 */
package oracle.sysman.resources.website;





public class WebsiteResourceBundle_en extends WebsiteResourceBundle
{

}
