/*
 * Maps each ChartMsgID key to its French text for the chart messages. The standard ResourceBundle
 * lookup for base name ChartMsg finds it under French locales, with ChartMsg as the fallback for
 * absent keys.
 */
package oracle.sysman.emSDK.chart;

import java.util.ListResourceBundle;

/**
 * FR Resource Bundle for the Charting Utility.
 * This is switched out based on the user's locale.
 */
public class ChartMsg_fr extends ListResourceBundle implements ChartMsgID
{

    /**
     * Hands the shared array to ListResourceBundle, which builds its map from it on first use.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * In NO_CREDENTIALS_ERROR the apostrophes are doubled because, under MessageFormat rules, a
     * single quote opens a quoted run: written singly, the quote before "agent" would open a run
     * covering {0}, which would then print literally instead of the target name.
     */
    static final Object[][] contents =
    {
        {NO_DATA, "Aucune donnée n'est actuellement disponible."},
        {SLICE_HEADER_LABEL, "Tranche"},
        {VALUE_HEADER_LABEL, "Valeur"},
        {TIME_HEADER_LABEL, "Temps"},
        {TEXT_DESCRIPTION, "Description du graphique {0}"},
        {WARNING, "Avertissement"},
        {CRITICAL, "Critique"},
        {SECOND, "Seconde"},
        {MINUTE, "Minute"},
        {HOUR, "Heure"},
        {DAY_OF_MONTH, "Jour"},
        {MONTH, "Mois"},
        {YEAR, "Année"},
        {NO_CREDENTIALS_ERROR, "Impossible d''obtenir l''emplacement de l''agent pour la cible {0}. Vous n''êtes peut-être pas connecté."},
        {CHART_ALT_TEXT, "Graphique {0}"},
        {CHART_ALT_TEXT_NO_TITLE, "Graphique"},
        {TEXT_DESCRIPTION_NO_TITLE, "Description du graphique"},
        {TITLE, "Titre"},
        {SUBTITLE, "Sous-titre"},
        {CHART_TYPE, "Type de graphique"},
        {ORIENTATION, "Orientation"},
        {VERTICAL, "Verticale"},
        {HORIZONTAL, "Horizontale"},
        {BAR_CHART, "Graphique à barres"},
        {PIE_CHART, "Graphique à secteurs"},
        {TIME_SERIES_CHART, "Graphique chronologique"},
        {TIME_SERIES_BAR_CHART, "Graphique à barres chronologique"},
        {UNHANDLED_EXCEPTION, "Exception non gérée lors de la génération du graphique {0}."},
        {UNHANDLED_EXCEPTION_NO_TITLE, "Exception non gérée lors de la génération du graphique."},
        {CHART_DATA, "Données du graphique"},
        {CHART_PROPERTIES, "Propriétés du graphique"},
    };
}
