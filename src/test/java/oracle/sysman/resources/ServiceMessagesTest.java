/*
 * Loads message bundles for several facilities and locales and compares exact texts for known
 * keys, so a key that reached a wrong row or a wrong translation would fail. Two lookup routes are
 * covered: MessageBundle by facility name with a numeric or id-interface key, and a plain
 * ResourceBundle looked up by base name for the website column headers.
 */
package oracle.sysman.resources;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.resources.website.WebsiteResourceBundleID;

import org.junit.Test;

/**
 * The management server's services load their messages by facility through MessageBundle, which
 * throws when the facility's base bundle is missing. The tools and pages look their texts up by
 * the keys of their id interfaces, each of which must reach its own row.
 */
public class ServiceMessagesTest
{
    @Test
    public void servicesFindTheirMessagesByFacilityAndKey()
    {
        MessageBundle vd = new MessageBundle("Vd", Locale.ENGLISH);
        // With true the text carries the facility prefix and number, as in VD-254 : ...; with
        // false only the text comes back, here with two arguments filled in.
        assertEquals("VD-254 : The connection to the repository was lost.", vd.getMessage("254", true));
        assertEquals("Assigned to scott by sysman.", vd.getMessage("1502", false, new Object[] { "scott", "sysman" }));
        assertEquals("The boot port 7771 is already in use.",
                new MessageBundle("Vxn", Locale.ENGLISH).getMessage("1002", false, new Object[] { "7771" }));
    }

    @Test
    public void passwordChangeToolShowsTheBlankConfirmationAndTheOptionMessage()
    {
        // The expected French texts write their accented characters as Unicode escapes.
        MessageBundle lio = new MessageBundle("Lio", Locale.FRENCH);
        assertEquals("Le mot de passe de confirmation ne peut pas \u00eatre vide",
                lio.getMessage(LioMsgID.EMPTY_CONF_PASSWORD, false));
        assertEquals("Compl\u00e9tez tous les champs et s\u00e9lectionnez les options de mot de passe que vous souhaitez modifier.",
                lio.getMessage(LioMsgID.OPTION_MESSAGE, false));
        // The same key in the English bundle gives the English text, so the choice of translation
        // follows the locale.
        assertEquals("Confirmation Password cannot be blank",
                new MessageBundle("Lio", Locale.ENGLISH).getMessage(LioMsgID.EMPTY_CONF_PASSWORD, false));
    }

    @Test
    public void sessionSortLabelsAndReportMenuItemsKeepTheirOwnTexts()
    {
        MessageBundle vto = new MessageBundle("Vto", Locale.GERMAN);
        // Each key here is checked against a distinct text, so two ids that led to the same row
        // would fail one of these assertions.
        assertEquals("CPU-Auslastung", vto.getMessage(VtoMsgID.MCWI_SESSION_SORTCPU, false));
        assertEquals("Speicher", vto.getMessage(VtoMsgID.MCWI_SESSION_SORTMEM, false));
        assertEquals("&Bericht erstellen...", vto.getMessage(VtoMsgID.CREATE_REPORT_MENU_ITEM, false));
        assertEquals("Liste &speichern...", vto.getMessage(VtoMsgID.SAVE_LIST, false));
        assertEquals("\u30e1\u30e2\u30ea\u30fc",
                new MessageBundle("Vto", Locale.JAPANESE).getMessage(VtoMsgID.MCWI_SESSION_SORTMEM, false));
        assertEquals("File I/O", new MessageBundle("Vto", Locale.ENGLISH).getMessage(VtoMsgID.MCWI_SESSION_SORTIO, false));
    }

    @Test
    public void transactionPagesHeadTheWarningAndCriticalThresholdColumns()
    {
        // ResourceBundle.getBundle finds the website bundle by base name for the Japanese locale;
        // the expected headers are given as Unicode escapes.
        ResourceBundle ja = ResourceBundle.getBundle("oracle.sysman.resources.website.WebsiteResourceBundle", Locale.JAPANESE);
        assertEquals("\u8b66\u544a\u306e\u3057\u304d\u3044\u5024(\u79d2)", ja.getString(WebsiteResourceBundleID.WARNING_THRESH_NAME_COL));
        assertEquals("\u30af\u30ea\u30c6\u30a3\u30ab\u30eb\u306e\u3057\u304d\u3044\u5024(\u79d2)",
                ja.getString(WebsiteResourceBundleID.CRITICAL_THRESH_NAME_COL));
        // The English header for the same key shows that this lookup also follows the locale.
        assertEquals("Warning Threshold (Seconds)", ResourceBundle.getBundle("oracle.sysman.resources.website.WebsiteResourceBundle",
                Locale.ENGLISH).getString(WebsiteResourceBundleID.WARNING_THRESH_NAME_COL));
    }
}
