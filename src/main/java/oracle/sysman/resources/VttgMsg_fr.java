/*
 * Supplies French texts for the same numeric keys, selected by ResourceBundle.getBundle for French
 * locales under the base name oracle.sysman.resources.VttgMsg. ListResourceBundle reads the table
 * from getContents on first lookup and serves getString calls from it. Keys not listed here fall
 * back to the parent bundles.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The _fr suffix is what ties this class to French locales, so renaming it breaks the lookup.
 */
public class VttgMsg_fr extends ListResourceBundle implements VttgMsgID
{
    /**
     * ListResourceBundle calls this when it first needs a key from this bundle and builds its
     * lookup from the returned rows.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Accented letters here are typed directly rather than escaped, so the file must be compiled
     * with the source encoding it was saved in, or those texts come out garbled. Long texts such
     * as 3041 and 3043 are split with + across lines, but each still forms one string. Text 3006
     * keeps its {0} MessageFormat slot, and 3033 ends with a space so text can follow it directly.
     * Key spellings must stay identical to the other bundles, or getString misses them here and
     * falls back.
     */
    static final Object[][] contents =
    {      
        {"3000",  "Ajouter un fichier de données..." },     
        {"3001",  "Ajouter un segment d'annulation..." }, 
        {"3002",  "Mettre en ligne" },
        {"3003",  "Mettre hors ligne" },
        {"3004",  "Mettre en lecture seule" },
        {"3005",  "Mettre en écriture" },    
        {"3006",  "Création sur : {0}" },    
        {"3007",  
        "Etes-vous sûr de vouloir mettre cet espace disque logique en ligne ?" },     
        {"3008",  "Voulez-vous vraiment mettre ce fichier de données en ligne ?" },     
        {"3009",  "Voulez-vous vraiment mettre ce segment d'annulation en ligne ?" },     
        {"3010", "Etes-vous sûr de vouloir mettre cet espace disque logique hors ligne ?" },     
        {"3011", "Voulez-vous vraiment mettre ce fichier de données hors ligne ?" },     
        {"3012", "Voulez-vous vraiment mettre ce segment d'annulation hors ligne ?" },     
        {"3013", "Impossible d'accéder à une session pour effectuer la modification !" },     
        {"3014", 
        	"Etes-vous sûr de vouloir mettre cet espace disque logique en lecture seule ?" },
        {"3015", 
        	"Etes-vous sûr de vouloir mettre cet espace disque logique en lecture/écriture ?" },
        {"3016" , "Normal" },
        {"3017" , "Temporaire" },
        {"3018"  , "Immédiat"}, 
        {"3019" , "Pour la récupération"}, 
        {"3020" , "Réduire..." },
        {"3021", "Oracle Storage Manager"},
        {"3022", "Espaces disque logiques" },
        {"3023", "Fichiers de données" }, 
        {"3024", "Segments d'annulation"},
        {"3025","Groupes de fichiers de journalisation"},
        {"3027", "Changer de fichier journal"},
        {"3028", "Imposer un point de reprise"},
        {"3029", "Fichier journal changé avec succès."},
        {"3030", "Point de reprise réussi."},
        {"3031", "Stockage"},
        {"3032", "Fichier de contrôle"},
        {"3033", "Fichier de contrôle correctement sauvegardé sous forme de fichier de trace le "},
        {"3034", "Sauvegarder le fichier de contrôle sous forme de fichier de trace"},
        {"3035", "Journaux d'archivage"},
        {"3036", " avec expansion automatique (autoextend)"},
        {"3037", "Afficher la topographie des espaces disque logiques (Tablespace Map)..."},
        {"3038",  "% de remplissage" },
        {"3039",  "Segments SMU" },
        {"3040",  "Supprimer l'espace disque logique" },
        {"3041",  
        		"Une fois l'espace disque logique supprimé, les objets et les données qu'il contient ne seront plus disponibles. " +
        		"Leur récupération peut s'avérer longue. Oracle vous recommande d'effectuer une sauvegarde avant et " +
        		"après la suppression d'un espace disque logique." },
        {"3042",  "Supprimer du système d'exploitation les fichiers de données associés" },
        {"3043",  	
        		"Si une erreur est détectée lors de la suppression d'un fichier de données, elle sera consignée dans le fichier " +
        		"journal d'alertes." },
        {"3044",   "Oui" },
        {"3045",   "Non" },          
		{"3046",  "Régénérer la représentation du stockage de la base..." },
        {"3047",  "Supprimer la représentation du stockage de la base..." },
    };        
}
