/*
 * French message texts for installation prerequisite checks, served through
 * java.util.ResourceBundle as key and value pairs. The class hands its one static table to
 * ListResourceBundle, which builds a key lookup from it on first use and then answers getString or
 * getObject calls by key. Each check uses a base key plus the suffixes _DESCRIPTION, _ERROR and
 * _ACTION, and the root-access check adds _INFORMATION. A key missing here is looked up in the
 * parent bundle that ResourceBundle.getBundle links in, so each key must be spelled exactly as
 * callers request it.
 */
package oracle.sysman.oip.oipc.oipcz.resources;

import java.util.ListResourceBundle;

/**
 * The _fr suffix is what lets ResourceBundle.getBundle choose this class for a French locale when
 * asked for the OipczRuntimeRes base name in this package. Renaming the class or moving it to
 * another package breaks that match, and lookups then fall through to another candidate in the
 * chain. getBundle creates the class reflectively, so it must stay public with a no-argument
 * constructor, here the implicit one. It holds no per-instance state, so any number of instances
 * share the same rows.
 */
public class OipczRuntimeRes_fr extends ListResourceBundle
{
  static final Object[][] contents =
    {
      { "OIPCZ0001",   "Une des versions suivantes {0}"      },
      { "OIPCZ003",    "{0}={1}"                                                     },

      { "OIPCZ004",    "(Syst\u00E8me d'exploitation inconnu)"                      },
      { "OIPCZ005",    "(Version de syst\u00E8me d'exploitation inconnue)"          },
      { "OIPCZ002",    "Introuvable" },
      { "OIPCZ006",    "aucune entr\u00E9e"                         },
      { "OUI-18001","Le syst\u00E8me d''exploitation {0}, version {1}, n''est pas pris en charge." },
      { "OUI-18002","Aucune information de noyau disponible." },
      { "OUI-18003","Aucune information syst\u00E8me disponible." },
      { "OUI-18004","Aucune information d'UC disponible pour effectuer la v\u00E9rification." },
      { "OUI-18005","Aucune information de m\u00E9moire disponible pour effectuer la v\u00E9rification." },
      { "OUI-18006","Aucune information d'espace de swap disponible pour la v\u00E9rification." },
      { "S_DISALLOWED",                         " n'est pas autoris\u00E9." },
      { "S_NO_GLIBC_INFO",             " Aucune information glibc fournie pour le mod\u00E8le d'h\u00F4te de r\u00E9f\u00E9rence." },
      { "S_NO_INVENTORY_INFO",            "Aucune information sur l'inventaire d'installation pour v\u00E9rifier la compatibilit\u00E9." },
      { "S_NO_ORACLE_HOME_INFO",             " Aucune information sur le r\u00E9pertoire d'origine Oracle Home pour v\u00E9rifier la compatibilit\u00E9." },
      { "S_CHECK_CERTIFIED_VERSIONS",             "V\u00E9rification de la certification du syst\u00E8me d'exploitation" },
      { "S_CHECK_CERTIFIED_VERSIONS_DESCRIPTION",             "Il s'agit d'une condition de pr\u00E9requis permettant de v\u00E9rifier si le logiciel Oracle est certifi\u00E9 sur le syst\u00E8me d'exploitation en cours." },
      { "S_CHECK_CERTIFIED_VERSIONS_ERROR",             "Ce logiciel Oracle n'est pas certifi\u00E9 sur le syst\u00E8me d'exploitation en cours." },
      { "S_CHECK_CERTIFIED_VERSIONS_ACTION",             "V\u00E9rifiez que vous installez le logiciel sur la plate-forme appropri\u00E9e." },
      { "S_CHECK_SERVICE_PACK",             "V\u00E9rification de Service Pack" },
      { "S_CHECK_SERVICE_PACK_DESCRIPTION",             "Il s'agit d'une condition de pr\u00E9requis permettant de v\u00E9rifier que la version de Service Pack recommand\u00E9e pour l'installation de l'application est disponible sur le syst\u00E8me." },
      { "S_CHECK_SERVICE_PACK_ERROR",             "Le syst\u00E8me ne dispose pas de la version minimale de Service Pack n\u00E9cessaire." },
      { "S_CHECK_SERVICE_PACK_ACTION",             "Installez la version de Service Pack recommand\u00E9e." },
      { "S_CHECK_PATCHES",             "V\u00E9rification des patches de syst\u00E8me d'exploitation recommand\u00E9s" },
      { "S_CHECK_PATCHES_DESCRIPTION",             "Il s'agit d'une condition de pr\u00E9requis permettant de v\u00E9rifier que les patches recommand\u00E9s pour l'installation de l'application sont disponibles sur le syst\u00E8me." },
      { "S_CHECK_PATCHES_ERROR",             "Certains patches recommand\u00E9s sont absents (voir ci-dessus)." },
      { "S_CHECK_PATCHES_ACTION",             "En r\u00E9alit\u00E9, vous avez peut-\u00EAtre install\u00E9 des patches qui ont rendu ces patches obsol\u00E8tes, auquel cas vous pouvez poursuivre l'installation sans probl\u00E8me. Dans le cas contraire, il est conseill\u00E9 de ne pas continuer. Pour savoir comment vous procurer les patches manquants, reportez-vous au fichier readme." },
      { "S_CHECK_PACKAGES",             "V\u00E9rification des packages de syst\u00E8me d'exploitation recommand\u00E9s" },
      { "S_CHECK_PACKAGES_DESCRIPTION",             "Il s'agit d'une condition de pr\u00E9requis permettant de v\u00E9rifier que les packages recommand\u00E9s pour l'installation de l'application sont disponibles sur le syst\u00E8me." },
      { "S_CHECK_PACKAGES_ERROR",             "Certains packages recommand\u00E9s sont absents (voir ci-dessus)." },
      { "S_CHECK_PACKAGES_ACTION",             "En r\u00E9alit\u00E9, vous avez peut-\u00EAtre install\u00E9 des packages qui ont rendu ces packages obsol\u00E8tes, auquel cas vous pouvez poursuivre l'installation. Dans le cas contraire, il est conseill\u00E9 de ne pas continuer. Pour savoir comment vous procurer les packages manquants, reportez-vous au fichier readme." },
      { "S_CHECK_KERNEL_PARAMETERS",             "V\u00E9rification des param\u00E8tres du noyau" },
      { "S_CHECK_KERNEL_PARAMETERS_DESCRIPTION",             "Il s'agit d'une condition de pr\u00E9requis permettant de v\u00E9rifier que les param\u00E8tres minimaux obligatoires du noyau sont configur\u00E9s." },
      { "S_CHECK_KERNEL_PARAMETERS_ERROR",             "Les param\u00E8tres du noyau ne respectent pas la configuration minimale requise (voir ci-dessus)." },
      { "S_CHECK_KERNEL_PARAMETERS_ACTION",             "Ex\u00E9cutez les instructions propres au syst\u00E8me d'exploitation pour mettre \u00E0 jour les param\u00E8tres du noyau." },
      { "S_CHECK_CPU",             "V\u00E9rification de la vitesse de l'UC" },
      { "S_CHECK_CPU_DESCRIPTION",             "Il s'agit d'une condition de pr\u00E9requis permettant de v\u00E9rifier que la vitesse de l'UC respecte la configuration minimale requise." },
      { "S_CHECK_CPU_ERROR",             "Le syst\u00E8me fonctionne avec une UC trop lente pour le logiciel Oracle." },
      { "S_CHECK_CPU_ACTION",             "V\u00E9rifiez que le syst\u00E8me fonctionne avec une UC dot\u00E9e de la vitesse minimale obligatoire." },
      { "S_CHECK_TOTAL_MEMORY",             "V\u00E9rification de la m\u00E9moire physique" },
      { "S_CHECK_TOTAL_MEMORY_DESCRIPTION",             "Il s'agit d'une condition de pr\u00E9requis permettant de v\u00E9rifier que le syst\u00E8me dispose de la m\u00E9moire physique n\u00E9cessaire." },
      { "S_CHECK_TOTAL_MEMORY_ERROR",             "Le syst\u00E8me ne dispose pas de la m\u00E9moire physique n\u00E9cessaire pour effectuer l'installation." },
      { "S_CHECK_TOTAL_MEMORY_ACTION",             "Mettez \u00E0 niveau la m\u00E9moire du syst\u00E8me pour que le logiciel Oracle puisse fonctionner." },
      { "S_CHECK_AVAILABLE_MEMORY",             "V\u00E9rification de la m\u00E9moire disponible" },
      { "S_CHECK_AVAILABLE_MEMORY_DESCRIPTION",             "Il s'agit d'une condition de pr\u00E9requis permettant de v\u00E9rifier que le syst\u00E8me poss\u00E8de la m\u00E9moire disponible n\u00E9cessaire pour effectuer l'installation." },
      { "S_CHECK_AVAILABLE_MEMORY_ERROR",             "Le syst\u00E8me ne poss\u00E8de pas la m\u00E9moire libre n\u00E9cessaire pour effectuer l'installation. Vous pouvez \u00EAtre amen\u00E9 \u00E0 fermer des applications en cours d'ex\u00E9cution sur ce syst\u00E8me afin de lib\u00E9rer davantage d'espace pour l'installation." },
      { "S_CHECK_AVAILABLE_MEMORY_ACTION",             "Fermez des applications pour vous assurer que le syst\u00E8me dispose de la m\u00E9moire libre n\u00E9cessaire pour effectuer l'installation." },
      { "S_CHECK_SWAP_SPACE",             "V\u00E9rification de l'espace de swap disponible" },
      { "S_CHECK_SWAP_SPACE_DESCRIPTION",             "Il s'agit d'une condition de pr\u00E9requis permettant de v\u00E9rifier que le syst\u00E8me poss\u00E8de l'espace de swap disponible n\u00E9cessaire pour effectuer l'installation." },
      { "S_CHECK_SWAP_SPACE_ERROR",             "Le syst\u00E8me ne poss\u00E8de pas l'espace de swap obligatoire." },
      { "S_CHECK_SWAP_SPACE_ACTION",             "Lib\u00E9rez davantage d'espace de swap pour effectuer l'installation." },
      { "S_CHECK_ROOT_ACCESS",             "L'utilisateur dispose-t-il de l'acc\u00E8s root (racine) ?" },
      { "S_CHECK_ROOT_ACCESS_DESCRIPTION",             "Il s'agit d'une condition de pr\u00E9requis permettant de v\u00E9rifier que l'utilisateur dispose de l'acc\u00E8s root (racine)." },
      { "S_CHECK_ROOT_ACCESS_ERROR",             "V\u00E9rifiez que vous disposez des privil\u00E8ges n\u00E9cessaires pour ex\u00E9cuter les scripts en tant qu'utilisateur root." },
      { "S_CHECK_ROOT_ACCESS_ACTION",             "V\u00E9rifiez que vous disposez des privil\u00E8ges n\u00E9cessaires pour ex\u00E9cuter les scripts en tant qu'utilisateur root." },
      { "S_CHECK_ROOT_ACCESS_INFORMATION",             "" },
      { "S_CHECK_COMPATIBILITY",             "V\u00E9rification de la compatibilit\u00E9 du produit" },
      { "S_CHECK_COMPATIBILITY_ERROR",             "R\u00E9pertoire d'origine Oracle Home en cours non compatible pour l'installation de ce produit." },
      { "S_CHECK_COMPATIBILITY_ACTION",             "Choisissez un emplacement d'installation compatible avec le produit choisi." },
      { "S_CHECK_COMPATIBILITY_DESCRIPTION",             "Il s'agit d'une condition de pr\u00E9requis permettant de v\u00E9rifier si l'installation du produit est compatible avec le r\u00E9pertoire d'origine Oracle Home en cours." },
      { "S_CHECK_GLIBC",             "V\u00E9rification de la version de glibc recommand\u00E9e" },
      { "S_CHECK_GLIBC_ACTION",             "En r\u00E9alit\u00E9, vous avez peut-\u00EAtre install\u00E9 des packages qui ont rendu ces packages obsol\u00E8tes, auquel cas vous pouvez poursuivre l'installation. Dans le cas contraire, il est conseill\u00E9 de ne pas continuer. Pour savoir comment vous procurer les packages manquants, reportez-vous au fichier readme." },
      { "S_CHECK_GLIBC_ERROR",             "Certains packages glibc recommand\u00E9s sont manquants (voir ci-dessus)." },
      { "S_CHECK_GLIBC_DESCRIPTION",             "Il s'agit d'une condition de pr\u00E9requis permettant de v\u00E9rifier si la version de glibc recommand\u00E9e est disponible sur le syst\u00E8me" },
    };

  /**
   * ListResourceBundle calls this when it first needs a key and keeps the result in its own lookup
   * map. This method is therefore the only route by which these rows reach callers. It takes no
   * locale argument because the locale was already settled when getBundle picked this class.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every call and every instance
    // sees the same rows. The base class copies the pairs into its map. Values are handed back
    // verbatim. The leading space in S_DISALLOWED, S_NO_GLIBC_INFO and S_NO_ORACLE_HOME_INFO is
    // part of the text. S_CHECK_GLIBC_ACTION repeats the wording of S_CHECK_PACKAGES_ACTION as a
    // separate string, so editing one leaves the other unchanged. S_CHECK_ROOT_ACCESS_ERROR and
    // S_CHECK_ROOT_ACCESS_ACTION are likewise separate copies of one sentence.
    return contents;
  }
}
