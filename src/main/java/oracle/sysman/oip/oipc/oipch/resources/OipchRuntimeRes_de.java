/*
 * Supplies German texts for the same keys as the default OipchRuntimeRes bundle, picked by the
 * standard ResourceBundle lookup when the requested locale's language is German. Because this
 * class and the default share the base name, a key missing here would be looked up in the default
 * bundle, but every key of the default is present here as well. The eight display patterns for
 * package, memory and CPU values are kept unchanged, so sizes and speeds read the same in both
 * languages.
 */
package oracle.sysman.oip.oipc.oipch.resources;

import java.util.ListResourceBundle;

/**
 * OipchRuntimeRes
 * 
 * This is used to obtain resources for use at runtime.
 */
public class OipchRuntimeRes_de 
				extends ListResourceBundle
{
  /**
   * Only the words around the placeholders are translated: each text keeps the numbered
   * placeholders and the doubled quotes of its English counterpart, because callers pass one
   * argument list for every language and a missing or renumbered placeholder would drop or
   * misplace a value. Non-ASCII letters are written as Unicode escapes so the source file stays
   * plain ASCII, and Java reads them as the letters themselves. Texts beginning with a space keep
   * that space in the returned string.
   */
  static final Object[][] contents =	{ 
			{OipchResID.S_SOLARIS_PKG_VER_FORMAT,"{0},REV={1}"},
			{OipchResID.S_SOLARIS_PKG_EXTNAME_NAME_VERSION,"{0}({1}) Version:{2}"},
			{OipchResID.S_SOLARIS_PKG_EXTNAME_NAME,"{0}({1})"},
			{OipchResID.S_SOLARIS_PKG_NAME_VERSION,"{0} Version:{1}"},
			{OipchResID.S_MEMORY_IN_MB,"{0}MB"},
			{OipchResID.S_MEMORY_IN_GB,"{0}GB"},
			{OipchResID.S_CPU_SPEED_IN_MHZ,"{0} MHz"},
			{OipchResID.S_CPU_SPEED_IN_GHZ,"{0} GHz"},

			{OipchResID.S_CANNOT_BUILD_KNOWLEDGE_SOURE_IO_EXCEPTION,"Beim Lesen von Datei ''{0}'' [{1}] ist ein Fehler aufgetreten. Pr\u00fcfen Sie, ob die Datei vorhanden ist und Sie die erforderlichen Berechtigungen f\u00fcr das Lesen der Datei haben."},
			{OipchResID.S_CANNOT_BUILD_KNOWLEDGE_SOURE_SAX_EXCEPTION,"Beim Lesen der Datei ''{0}'' [{1}] ist ein Fehler aufgetreten. Pr\u00fcfen Sie, ob die Datei ein g\u00fcltiges XML-Format aufweist."},
			{OipchResID.S_CANNOT_BUILD_KNOWLEDGE_SOURE_PARSER_CONFIG_EXCEPTION,"Beim Lesen von Datei ''{0}'' [{1}] ist ein Fehler aufgetreten. Pr\u00fcfen Sie, ob der XML Parser in dem Classpath verf\u00fcgbar ist."},
			{OipchResID.S_INVALID_HOST_DOCUMENT,"Die Host-Informationen k\u00f6nnen nicht aus Datei ''{0}'' erstellt werden. Stellen Sie sicher, dass die Datei das Format aufweist, das f\u00fcr das Erstellen der Host-Informationen erforderlich ist."},
			{OipchResID.S_INVALID_REF_HOST_DOCUMENT,"Die Referenz-Host-Informationen k\u00f6nnen nicht aus Datei ''{0}'' erstellt werden. Stellen Sie sicher, dass die Datei das Format aufweist, das f\u00fcr das Erstellen der Referenz-Host-Informationen erforderlich ist."},
			{OipchResID.S_INVALID_SOLARIS_VERSION_NULL,"Die Version darf nicht leer sein. Die Version muss das Format <major version (numeric)>-<minor version (numeric)> aufweisen."},
			{OipchResID.S_INVALID_SOLARIS_VERSION_FORMAT,"Die Version ''{0}'' wird in einem falschen Format angegeben. Die Version muss das Format <major version (numeric)>-<minor version (numeric)> aufweisen."},
			{OipchResID.S_INVALID_SOLARIS_VERSION_FORMAT2,"Die Version ''{0}'' wird in einem falschen Format angegeben [{1}]. Die Version muss das Format <major version (numeric)>-<minor version (numeric)> aufweisen."},
			{OipchResID.S_INVALID_LINUX_VERSION_NULL,"Die Version darf nicht Null oder leer sein. Die Version muss das Format  [epoch:]version[-release] aufweisen."},
			{OipchResID.S_INVALID_LINUX_VERSION_FORMAT,"Die Version ''{0}'' wird in einem falschen Format angegeben. Die Version muss das Format [epoch:]version[-release] aufweisen."},
			{OipchResID.S_INVALID_OS_NO_VALUE_FOR_ATTRIB,"Obligatorisches Attribut ''{1}'' fehlt bei ''{0}''."},
			{OipchResID.S_UNKNOWN_PROPERTY_SPECIFIED,"Unbekanntes Attribut ''{0}'' angegeben. Der Wert ''{1}'' kann nicht auf ''{0}'' festgelegt werden."},
			{OipchResID.S_INVALID_OS_PKG_DATE_FORMAT,"Das Installationsdatum ''{0}'' weist nicht das erwartete Datumsformat [{1}] auf. Stellen Sie sicher, dass das Datum im Format ''{2}'' angegeben wird."},
			{OipchResID.S_INVALID_NO_VALUE_FOR_ATTRIB,"Obligatorisches Attribut ''{1}'' fehlt bei ''{0}''."},
			{OipchResID.S_INVALID_CPU_SPEED_UNIT,"Ung\u00fcltige Einheit von CPU-Geschwindigkeit f\u00fcr das Attribut ''{1}'' f\u00fcr Tag ''{0}'' angegeben. Stellen Sie sicher, dass als Einheit MHz oder GHz angegeben wird. Wenn keine Angabe gemacht wird, wird standardm\u00e4\u00dfig von MHz ausgegangen."},
			{OipchResID.S_INVALID_MEMORY_UNIT,"Ung\u00fcltige Speichereinheit f\u00fcr das Attribut ''{1}'' f\u00fcr Tag ''{0}'' angegeben. Stellen Sie sicher, dass als Einheit MB oder GB angegeben wird. Wenn keine Angabe gemacht wird, wird standardm\u00e4\u00dfig von MB ausgegangen."},
			{OipchResID.S_NO_ATTRIBUTES_PRESENT," Keine Attribute f\u00fcr ''{0}'' angegeben."},
			{OipchResID.S_NO_PKGS_INFO, "Keine Packages-Information angegeben."},
			{OipchResID.S_UNSPECIFIED, "Nicht angegeben" },
			{OipchResID.S_KERNEL_PROPERTY_NOT_SPECIFIED," Kernel-Attribut nicht angegeben oder Schritt-Algorithmus muss richtig angegeben werden."}
										};	

  /**
   * Returns the shared static array unchanged; ListResourceBundle copies its rows into a lookup
   * table on first use, so edits to the array after that are not seen.
   */
  public Object[][] getContents() { return contents; }
}
