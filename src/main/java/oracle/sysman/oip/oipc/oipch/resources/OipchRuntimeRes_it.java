/*
 * Supplies Italian message texts for the keys the program looks up, through the ListResourceBundle
 * contract. getBundle selects this class for an Italian locale, reads the table from getContents
 * and answers key lookups from it. Entries are short labels and unit patterns under OIPCH keys,
 * and longer OUI- messages with numbered placeholders.
 */
package oracle.sysman.oip.oipc.oipch.resources;

import java.util.ListResourceBundle;

/**
 * Keys absent here fall through to the parent bundles that ResourceBundle chains to this one, and
 * only then raise MissingResourceException.
 */
public class OipchRuntimeRes_it extends ListResourceBundle
{
  /**
   * Placeholders are matched by number, so a caller passes the same argument list for every
   * language. For example, OIPCH0002 with the arguments Linux, x86 and 5 yields "Linux(x86)
   * Versione:5", and OIPCH0007 with 2400 yields "2400 MHz". OUI-11033 takes two arguments,
   * inserting {1} inside the brackets after the quoted version.
   */
  static final Object[][] contents = {
    {"OIPCH0001", "{0},REV={1}"}
    ,{"OIPCH0002", "{0}({1}) Versione:{2}"}
    ,{"OIPCH0003", "{0}({1})"}
    ,{"OIPCH0004", "{0} Versione:{1}"}
    ,{"OIPCH0005", "{0}MB"}
    ,{"OIPCH0006", "{0}GB"}
    ,{"OIPCH0007", "{0} MHz"}
    ,{"OIPCH0008", "{0} GHz"}
    ,{"OUI-11001", "Si è verificato un errore durante la lettura del file ''{0}'' [{1}]. Verificare che il file esista e accertarsi di disporre di privilegi sufficienti per leggerlo."}
    ,{"OUI-11002", "Si è verificato un errore durante la lettura del file ''{0}'' [{1}]. Verificare che il file abbia un formato XML valido."}
    ,{"OUI-11003", "Si è verificato un errore durante la lettura del file ''{0}'' [{1}]. Verificare che il parser XML sia disponibile nel classpath."}
    ,{"OUI-11011", "Impossibile creare le informazioni host dal file ''{0}''. Verificare che il file sia conforme al formato richiesto per creare tali informazioni."}
    ,{"OUI-11021", "Impossibile creare le informazioni host di riferimento dal file ''{0}''. Verificare che il file sia conforme al formato richiesto per creare tali informazioni."}
    ,{"OUI-11031", "La versione non può essere nulla. Deve essere nel formato <parte intera (numerica)>-<parte decimale (numerica)>."}
    ,{"OUI-11032", "La versione ''{0}'' è in un formato non corretto. Il formato deve essere <parte intera (numerica)>-<parte decimale (numerica)>."}
    ,{"OUI-11033", "La versione ''{0}'' è in un formato [{1}] non corretto. Il formato deve essere <parte intera (numerica)>-<parte decimale (numerica)>."}
    ,{"OUI-11034", "La versione non può essere nulla o non specificata. Deve essere nel formato [epoch:]version[-release]."}
    ,{"OUI-11035", "La versione ''{0}'' è in un formato non corretto. Il formato deve essere [epoch:]version[-release]."}
    ,{"OUI-11101", "Attributo obbligatorio ''{1}'' mancante per ''{0}''."}
    ,{"OUI-11104", "Specificata proprietà ''{0}'' sconosciuta. Impossibile impostare il valore ''{1}'' su ''{0}''."}
    ,{"OUI-11102", "La data di installazione ''{0}'' non è nel formato previsto [{1}]. Accertarsi che la data sia specificata nel formato ''{2}''."}
    ,{"OUI-11201", "Attributo obbligatorio ''{1}'' mancante per ''{0}''."}
    ,{"OUI-11105", "Specificata unità di velocità di CPU non valida per l''attributo ''{1}'' della tag ''{0}''. Accertarsi che l''unità sia MHz o GHz. In assenza di specifica, l''impostazione predefinita è MHz."}
    ,{"OUI-11106", "Specificata unità di memoria non valida per l''attributo ''{1}'' della tag ''{0}''. Accertarsi che l''unità sia MB o GB. In assenza di specifica, l''impostazione predefinita è MB."}
    ,{"OUI-11202", " Nessun attributo specificato per ''{0}''."}
    ,{"OUI-11108", " Informazioni sui package non specificate."}
    ,{"OIPCH0009", " non specificato"}
    ,{"OUI-11107", " Proprietà Kernel non specificata o algoritmo a passo da specificare correttamente."}
  };

  /**
   * ListResourceBundle calls this to fill its lookup map; a null key or value in a row would make
   * that load fail with NullPointerException.
   */
  public Object[][] getContents()
  {
    // The same array instance is returned on each call, so its contents must not be changed by
    // callers.
    return contents;
  }
}
