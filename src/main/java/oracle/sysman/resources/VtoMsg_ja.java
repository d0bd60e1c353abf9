/*
 * Supplies the Japanese text for a set of numbered message keys through the standard Java resource
 * bundle mechanism. ResourceBundle.getBundle creates the class when asked for the base name with a
 * Japanese locale and calls getContents to get the key/value table. It then answers getString or
 * getObject calls from that table. Callers look up messages, dialog captions, menu labels and
 * column headings by numeric string key, and they fill any {n} placeholders themselves. No state
 * changes after class loading: the table is a static constant shared by every instance.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so all lookup logic lives in the library class. This class only
 * provides the table. Because the name carries the "_ja" suffix, the bundle loader picks it for
 * Japanese locales. Keys absent from this table are then sought in the parent bundle, if one
 * exists. If no bundle in the chain has a key, getString throws MissingResourceException rather
 * than returning null. Renaming the class or moving its package breaks that locale lookup
 * silently: callers fall back to another bundle instead of failing at compile time.
 */
public class VtoMsg_ja extends ListResourceBundle implements VtoMsgID
{

  /**
   * ResourceBundle.getBundle creates locale bundles through reflection and needs a public
   * no-argument constructor. Removing this constructor, or adding a parameter without keeping a
   * no-argument one, makes the loader skip this class. Nothing is set up here, because the table
   * is a static field built when the class loads, before any instance exists.
   */
  public VtoMsg_ja()
  {
  }

  /**
   * The ListResourceBundle superclass calls this when it first needs to resolve a key. It turns
   * the returned pairs into its own lookup map, so the order of rows in the table has no effect on
   * results. Each row must hold a String key at index 0 and its value at index 1. getString casts
   * the value to String, so every value here is a String literal. Editing the array after that
   * first lookup would not change what the bundle returns.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than building a new one, so every instance and
    // every call see the same object. This is cheap because the superclass reads it only once per
    // bundle instance.
    return contents;
  }

  /**
   * Each inner pair is {key, value}. Keys are numeric strings grouped loosely by range (2000s and
   * 4400s for error and warning messages, 3000s for dialog, menu and wizard text, 5000s and 8000s
   * for column headings, 9000s and 10000s for DDL, logging and report items), but lookup is by
   * exact string match, so "3304" and "3353" are unrelated entries. Long messages are split with +
   * across lines. Those are constant expressions, so each becomes one string at compile time.
   * Values such as "4300" = "{0}, {1}: {2}" use MessageFormat-style indexes. Formatting with
   * arguments A, B, C gives "A, B: C", while "4301" = "{0}: {2}" with the same three arguments
   * gives "A: C", so one argument array serves both. Menu entries such as "3302" keep a tab before
   * the shortcut text, and entries such as "2000" embed "\n\n" line breaks. Both are passed
   * through unchanged for the caller to render.
   */
  static final Object contents[][] = {
          {
          "2000", "\u3053\u306e\u64cd\u4f5c\u306b\u3088\u308a\u3001\u5b9f\u884c\u4e2d\u306e\u51e6\u7406\u304c\u4e2d\u65ad\u3055\u308c\u307e\u3059\u3002\n\n\u7d9a\u884c\u3059\u308b\u524d\u306b\u5909\u66f4\u3092\u9069\u7528\u3057\u307e\u3059\u304b\u3002"
      }
      ,
           {
          "2001", "\u8b66\u544a: \u521d\u671f\u5316\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002\u4e00\u90e8\u306e\u30c7\u30fc\u30bf\u304c\u6b63\u3057\u304f\u8868\u793a\u3055\u308c\u306a\u3044\u5834\u5408\u304c\u3042\u308a\u307e\u3059"
      }
      ,
          {
          "4400", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3092\u8d77\u52d5\u3059\u308b\u524d\u306b\u3001Enterprise Manager\u30b3\u30f3\u30bd\u30fc\u30eb\u3092\u4f7f\u7528\u3057\u3066\u30011\u3064\u4ee5\u4e0a\u306e\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3092\u691c\u51fa\u3057\u3066\u304f\u3060\u3055\u3044"
      }
      ,
          {
          "4401", "Oracle\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002"
      }
      ,
          {
          "2012", "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3092\u521d\u671f\u5316\u3067\u304d\u307e\u305b\u3093\u3002\u5207\u65ad\u3057\u3066\u518d\u5b9f\u884c\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
      }
      ,
          {
          "2013", "\u30b5\u30fc\u30d0\u30fc\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u304c\u6b63\u5e38\u306b\u521d\u671f\u5316\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002\u5207\u65ad\u3057\u3066\u518d\u5b9f\u884c\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u5fc5\u8981\u306a\u521d\u671f\u5316\u30ec\u30d9\u30eb: {0}"
      }
      ,
          {
          "2014", "\u30b5\u30fc\u30d0\u30fc\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3092\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u5316\u3067\u304d\u307e\u305b\u3093\u3002\u5207\u65ad\u3057\u3066\u518d\u5b9f\u884c\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
      }
      ,
          {
          "2015", "\u4e88\u671f\u3057\u306a\u3044\u5185\u90e8\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002\u5207\u65ad\u3057\u3066\u518d\u5b9f\u884c\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
      }
      ,
          {
          "2016", "\u3053\u306e\u64cd\u4f5c\u3092\u5b9f\u884c\u3067\u304d\u308b\u6a29\u9650\u304c\u3042\u308a\u307e\u305b\u3093\u3002\u81ea\u5206\u306e\u30b9\u30ad\u30fc\u30de\u5916\u306e\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u307e\u305f\u306f\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3092\u4f5c\u6210\u3001\u7de8\u96c6\u307e\u305f\u306f\u524a\u9664\u3059\u308b\u306b\u306f\u3001\u9069\u5207\u306a\u30b7\u30b9\u30c6\u30e0\u6a29\u9650\u304a\u3088\u3073\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u6a29\u9650\u304c\u5fc5\u8981\u3067\u3059\u3002"
      }
      ,
          {
          "2003", "\u3053\u306e\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u512a\u5148\u63a5\u7d9a\u60c5\u5831\u30ea\u30b9\u30c8\u304c\u8a2d\u5b9a\u3055\u308c\u3066\u3044\u306a\u3044\u304b\u7121\u52b9\u3067\u3042\u308b\u305f\u3081\u3001\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u3092\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002" +
          "\u3053\u306e\u60c5\u5831\u3092\u8a2d\u5b9a\u3059\u308b\u306b\u306f\u3001Enterprise Manager\u30b3\u30f3\u30bd\u30fc\u30eb\u306e\u300c\u69cb\u6210\u300d\u30e1\u30cb\u30e5\u30fc\u304b\u3089\u300c\u30d7\u30ea\u30d5\u30a1\u30ec\u30f3\u30b9\u300d\u3092\u9078\u629e\u3057\u3001\u300c\u30d7\u30ea\u30d5\u30a1\u30ec\u30f3\u30b9\u300d\u30c0\u30a4\u30a2\u30ed\u30b0\u30fb\u30dc\u30c3\u30af\u30b9\u306e\u300c\u512a\u5148\u63a5\u7d9a\u60c5\u5831\u30ea\u30b9\u30c8\u300d\u30bf\u30d6\u3092\u4f7f\u7528\u3057\u307e\u3059\u3002"
      }
      ,
          {
          "2004", "\u30ce\u30fc\u30c9 \"{0}\"\u306e\u512a\u5148\u63a5\u7d9a\u60c5\u5831\u30ea\u30b9\u30c8\u304c\u8a2d\u5b9a\u3055\u308c\u3066\u3044\u306a\u3044\u304b\u7121\u52b9\u3067\u3042\u308b\u305f\u3081\u3001" +
          "\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u306f\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002" +
          "\u3053\u306e\u60c5\u5831\u3092\u8a2d\u5b9a\u3059\u308b\u306b\u306f\u3001Enterprise Manager\u30b3\u30f3\u30bd\u30fc\u30eb\u306e\u300c\u69cb\u6210\u300d\u30e1\u30cb\u30e5\u30fc\u304b\u3089\u300c\u30d7\u30ea\u30d5\u30a1\u30ec\u30f3\u30b9\u300d\u3092\u9078\u629e\u3057\u3001\u300c\u30d7\u30ea\u30d5\u30a1\u30ec\u30f3\u30b9\u300d\u30c0\u30a4\u30a2\u30ed\u30b0\u30fb\u30dc\u30c3\u30af\u30b9\u306e\u300c\u512a\u5148\u63a5\u7d9a\u60c5\u5831\u30ea\u30b9\u30c8\u300d\u30bf\u30d6\u3092\u4f7f\u7528\u3057\u307e\u3059\u3002"
      }
      ,
          {
          "2005", "\u3053\u306e\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u304a\u3088\u3073\u30ce\u30fc\u30c9\"{0}\"\u306e\u512a\u5148\u63a5\u7d9a\u60c5\u5831\u30ea\u30b9\u30c8\u304c\u8a2d\u5b9a\u3055\u308c\u3066\u3044\u306a\u3044\u304b\u7121\u52b9\u3067\u3042\u308b\u305f\u3081\u3001" +
          "\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u306f\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u306b\u306f\u3001\u6709\u52b9\u306a\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3068\u30ce\u30fc\u30c9\u306e\u4e21\u65b9\u306e\u512a\u5148\u63a5\u7d9a\u60c5\u5831\u30ea\u30b9\u30c8\u304c\u5fc5\u8981\u3067\u3059\u3002" +
          "\u3053\u306e\u60c5\u5831\u3092\u8a2d\u5b9a\u3059\u308b\u306b\u306f\u3001Enterprise Manager\u30b3\u30f3\u30bd\u30fc\u30eb\u306e\u300c\u69cb\u6210\u300d\u30e1\u30cb\u30e5\u30fc\u304b\u3089\u300c\u30d7\u30ea\u30d5\u30a1\u30ec\u30f3\u30b9\u300d\u3092\u9078\u629e\u3057\u3001\u300c\u30d7\u30ea\u30d5\u30a1\u30ec\u30f3\u30b9\u300d\u30c0\u30a4\u30a2\u30ed\u30b0\u30fb\u30dc\u30c3\u30af\u30b9\u306e\u300c\u512a\u5148\u63a5\u7d9a\u60c5\u5831\u30ea\u30b9\u30c8\u300d\u30bf\u30d6\u3092\u4f7f\u7528\u3057\u307e\u3059\u3002"
      }
      ,
        {
          "2006", "\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u304c\u9078\u629e\u3055\u308c\u3066\u3044\u306a\u3044\u305f\u3081\u3001\u3053\u306e\u30c4\u30fc\u30eb\u3092\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002\u3053\u306e\u30c4\u30fc\u30eb\u3092\u8d77\u52d5\u3059\u308b\u524d\u306b\u3001\u30ca\u30d3\u30b2\u30fc\u30bf\u30fb\u30c4\u30ea\u30fc\u3067\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
      }
      ,
      {
          "2007", "\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u306f\u3001\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u304cOracle Management Server(OMS)\u306b\u63a5\u7d9a\u3055\u308c\u3066\u3044\u308b\u5834\u5408\u306b\u306e\u307f\u8d77\u52d5\u3067\u304d\u307e\u3059\u3002\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3092\u8d77\u52d5\u3057\u3001OMS\u306b\u63a5\u7d9a\u3057\u3066\u304b\u3089\u3001\u30a6\u30a3\u30b6\u30fc\u30c9\u3092\u518d\u8d77\u52d5\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
      }
      ,
      {
          "2008", "\u512a\u5148\u63a5\u7d9a\u60c5\u5831\u30ea\u30b9\u30c8\u3092\u4f7f\u7528\u3057\u3066\u3001\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3078\u306e\u63a5\u7d9a\u8a66\u884c\u4e2d\u306b\u3001\u6b21\u306e\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f:\n\n"
      }
      ,
      {
          "2009", "\u9078\u629e\u3057\u305f\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306f 'STARTED'\u30e2\u30fc\u30c9\u3067\u3059\u3002\n\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u306f\u3001'OPEN'\u30e2\u30fc\u30c9\u306e\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306b\u63a5\u7d9a\u3055\u308c\u3066\u3044\u308b\u5834\u5408\u306b\u306e\u307f\u8d77\u52d5\u3067\u304d\u307e\u3059\u3002"
      }
      ,
          {
          "2010", "\u9078\u629e\u3057\u305f\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306f'MOUNTED'\u30e2\u30fc\u30c9\u3067\u3059\u3002\n\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u306f\u3001'OPEN'\u30e2\u30fc\u30c9\u306e\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306b\u63a5\u7d9a\u3055\u308c\u3066\u3044\u308b\u5834\u5408\u306b\u306e\u307f\u8d77\u52d5\u3067\u304d\u307e\u3059\u3002"
      }
      ,
       {
          "2017", "\u30b5\u30de\u30ea\u30fc\u30fb\u30a2\u30c9\u30d0\u30a4\u30b6\u306f\u3001\u30ea\u30ea\u30fc\u30b98.1\u4ee5\u4e0a\u306e\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3067\u306e\u307f\u4f7f\u7528\u3067\u304d\u307e\u3059\u3002"
      }
      ,
          {
          "2018", "\u30bf\u30fc\u30b2\u30c3\u30c8\u304c\u624b\u52d5\u3067\u69cb\u6210\u3055\u308c\u3066\u3044\u305f\u305f\u3081\u3001\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u3092\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002" +
          "\u30a6\u30a3\u30b6\u30fc\u30c9\u306f\u3001Intelligent Agent\u3092\u4f7f\u7528\u3057\u3066\u691c\u51fa\u3055\u308c\u305f\u30bf\u30fc\u30b2\u30c3\u30c8\u306b\u5bfe\u3057\u3066\u306e\u307f\u8d77\u52d5\u3067\u304d\u307e\u3059\u3002"
      }
      ,
          {
          "2101", "\u300c\u8868\u9818\u57df\u30de\u30c3\u30d7\u306e\u8868\u793a\u300d\u3092\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3002\nTuning Pack\u304c\u6b63\u3057\u304f\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3055\u308c\u3066\u3044\u308b\u3053\u3068\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
      }
      ,
      {
          "2111", "\u9078\u629e\u3057\u305f\u8868\u9818\u57df\u306f\u4e00\u6642\u8868\u9818\u57df\u3067\u3059\u3002\u518d\u7de8\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u306f\u3001\u6c38\u7d9a\u8868\u9818\u57df\u3067\u306e\u307f\u4f7f\u7528\u3067\u304d\u307e\u3059\u3002"
      }
      ,
      {
          "2112", "\u9078\u629e\u3057\u305f\u8868\u9818\u57df\u306fUNDO\u8868\u9818\u57df\u3067\u3059\u3002\u518d\u7de8\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u306f\u3001UNDO\u8868\u9818\u57df\u3092\u30b5\u30dd\u30fc\u30c8\u3057\u3066\u3044\u307e\u305b\u3093\u3002"
      }
      ,
      {
          "2113", "\u9078\u629e\u3057\u305f\u8868\u9818\u57df\u306f\u3001\u30aa\u30d5\u30e9\u30a4\u30f3\u307e\u305f\u306f\u8aad\u53d6\u308a\u5c02\u7528\u306b\u306a\u3063\u3066\u3044\u307e\u3059\u3002\u518d\u7de8\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u306f\u3001\u30aa\u30f3\u30e9\u30a4\u30f3\u306e\u8aad\u8fbc\u307f/\u66f8\u8fbc\u307f\u53ef\u80fd\u306a\u8868\u9818\u57df\u3067\u306e\u307f\u4f7f\u7528\u3067\u304d\u307e\u3059\u3002"
      }
      ,
      {
          "2114", "SYSTEM\u8868\u9818\u57df\u306e\u518d\u7de8\u6210\u306f\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"
      }
      ,
      {
          "2115", "SYS\u30b9\u30ad\u30fc\u30de\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3092\u518d\u7de8\u6210\u3057\u3088\u3046\u3068\u3057\u307e\u3057\u305f\u3002\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u64cd\u4f5c\u306b\u5f71\u97ff\u3059\u308b\u3053\u3068\u304c\u3042\u308b\u305f\u3081\u3001\u30c7\u30fc\u30bf\u30fb\u30c7\u30a3\u30af\u30b7\u30e7\u30ca\u30ea\u306e\u30c7\u30fc\u30bf\u3092\u5909\u66f4\u3059\u308b\u6a5f\u80fd\u306f\u30b5\u30dd\u30fc\u30c8\u3057\u3066\u3044\u307e\u305b\u3093\u3002\n\n\u3053\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3092\u518d\u7de8\u6210\u3057\u3066\u3082\u3088\u308d\u3057\u3044\u3067\u3059\u304b\u3002"
      }
      ,
          {
          "2116", "\u518d\u7de8\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u3001\u73fe\u5728\u3001\u7d22\u5f15\u69cb\u6210\u8868\u306e\u518d\u7de8\u6210\u3092\u30b5\u30dd\u30fc\u30c8\u3057\u3066\u3044\u307e\u305b\u3093\u3002"
      }
      ,
          {
          "2117", "\u518d\u7de8\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u3001\u73fe\u5728\u3001\u518d\u7de8\u6210\u8868\u306e\u518d\u7de8\u6210\u3092\u30b5\u30dd\u30fc\u30c8\u3057\u3066\u3044\u307e\u305b\u3093\u3002" +
          "\u9078\u629e\u3057\u305f\u8868\u306f\u3001\u7d22\u5f15\u69cb\u6210\u8868{0}\u306e\u884c\u30aa\u30fc\u30d0\u30fc\u30d5\u30ed\u30fc\u9818\u57df\u3067\u3059\u3002"
      }
      ,
          {
          "2118", "\u518d\u7de8\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u3001\u500b\u5225\u306e\u30af\u30e9\u30b9\u30bf\u8868\u306e\u518d\u7de8\u6210\u3092\u30b5\u30dd\u30fc\u30c8\u3057\u3066\u3044\u307e\u305b\u3093\u3002" +
          "\u9078\u629e\u3057\u305f\u8868\u306f\u3001\u30af\u30e9\u30b9\u30bf{0}\u306b\u5c5e\u3059\u308b\u30af\u30e9\u30b9\u30bf\u8868\u3067\u3059\u3002\u518d\u7de8\u6210\u3059\u308b\u306b\u306f\u3001\u9069\u5207\u306a\u30af\u30e9\u30b9\u30bf\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
      }
      ,
          {
          "2119", "\u518d\u7de8\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u3001\u73fe\u5728\u3001\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u8868\u306e\u518d\u7de8\u6210\u3092\u30b5\u30dd\u30fc\u30c8\u3057\u3066\u3044\u307e\u305b\u3093\u3002"
      }
      ,
          {
          "2120", "\u518d\u7de8\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u3001\u73fe\u5728\u3001\u7d22\u5f15\u69cb\u6210\u8868\u306e\u518d\u7de8\u6210\u3092\u30b5\u30dd\u30fc\u30c8\u3057\u3066\u3044\u307e\u305b\u3093\u3002" +
          "\u9078\u629e\u3057\u305f\u7d22\u5f15\u306f\u3001\u7d22\u5f15\u69cb\u6210\u8868{0}\u306e\u4e3b\u7d22\u5f15\u3067\u3059\u3002"
      }
      ,
        {
          "2121", "\u518d\u7de8\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u3001\u73fe\u5728\u3001\u30c9\u30e1\u30a4\u30f3\u7d22\u5f15\u306e\u518d\u7de8\u6210\u3092\u30b5\u30dd\u30fc\u30c8\u3057\u3066\u3044\u307e\u305b\u3093\u3002"
      }
      ,
      {
          "2122", "LOB\u5217\u306b\u5bfe\u3057\u4f5c\u6210\u3055\u308c\u305f\u7d22\u5f15\u306e\u518d\u7de8\u6210\u306f\u3001\u73fe\u5728\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002" +
          "\u9078\u629e\u3057\u305f\u7d22\u5f15\u306f\u3001\u8868{1}\u306e\u5217{0}\u306eLOB\u7d22\u5f15\u3067\u3059\u3002"
      }
      ,
      {
          "2123", "\u518d\u7de8\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u306f\u3001\u30cf\u30c3\u30b7\u30e5\u30fb\u30d1\u30fc\u30c6\u30a3\u30b7\u30e7\u30f3\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u307e\u305f\u306f" +
          "\u30b3\u30f3\u30dd\u30b8\u30c3\u30c8\u30fb\u30d1\u30fc\u30c6\u30a3\u30b7\u30e7\u30f3\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u518d\u7de8\u6210\u3092\u30b5\u30dd\u30fc\u30c8\u3057\u3066\u3044\u307e\u305b\u3093\u3002"
      }
      ,
      {
          "2124", "\u9078\u629e\u3057\u305f\u30bb\u30b0\u30e1\u30f3\u30c8\u306f\u30ad\u30e3\u30c3\u30b7\u30e5\u30fb\u30bb\u30b0\u30e1\u30f3\u30c8\u3067\u3059\u3002" +
          "\u3053\u306e\u30bb\u30b0\u30e1\u30f3\u30c8\u306f\u3001\u4e92\u63db\u6027\u60c5\u5831\u3092\u683c\u7d0d\u3059\u308b\u305f\u3081\u306b\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002" +
          "Oracle\u3067\u306f\u30ad\u30e3\u30c3\u30b7\u30e5\u30fb\u30bb\u30b0\u30e1\u30f3\u30c8\u306e\u518d\u7de8\u6210\u304c\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"
      }
      ,
      {
          "2125", "\u9078\u629e\u3057\u305f\u30bb\u30b0\u30e1\u30f3\u30c8\u306f\u3001\u9045\u5ef6\u30ed\u30fc\u30eb\u30d0\u30c3\u30af\u30fb\u30bb\u30b0\u30e1\u30f3\u30c8\u3067\u3059\u3002" +
          "\u3053\u306e\u30bb\u30b0\u30e1\u30f3\u30c8\u306b\u306f\u3001\u30aa\u30d5\u30e9\u30a4\u30f3\u3067\u53d6\u5f97\u3055\u308c\u305f\u8868\u9818\u57df\u306b\u9069\u7528\u3067\u304d\u306a\u304b\u3063\u305f\u30ed\u30fc\u30eb\u30d0\u30c3\u30af\u30fb\u30a8\u30f3\u30c8\u30ea\u304c\u542b\u307e\u308c\u3066\u3044\u307e\u3059\u3002\u3053\u306e\u30bb\u30b0\u30e1\u30f3\u30c8\u306f\u3001\u8868\u9818\u57df\u3092\u30aa\u30f3\u30e9\u30a4\u30f3\u306b\u623b\u3057\u3001\u30ea\u30ab\u30d0\u30ea\u304c\u5fc5\u8981\u306b\u306a\u308b\u3068\u540c\u6642\u306b\u6d88\u3048\u308b\u305f\u3081\u3001Oracle\u3067\u306f\u9045\u5ef6\u30ed\u30fc\u30eb\u30d0\u30c3\u30af\u30fb\u30bb\u30b0\u30e1\u30f3\u30c8\u306e\u518d\u7de8\u6210\u304c\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"
      }
      ,
      {
          "2126", "\u9078\u629e\u3057\u305f\u30bb\u30b0\u30e1\u30f3\u30c8\u306f\u30ed\u30fc\u30eb\u30d0\u30c3\u30af\u30fb\u30bb\u30b0\u30e1\u30f3\u30c8\u3067\u3059\u3002\u518d\u7de8\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u3001\u73fe\u5728\u3001\u30ed\u30fc\u30eb\u30d0\u30c3\u30af\u30fb\u30bb\u30b0\u30e1\u30f3\u30c8\u306e\u518d\u7de8\u6210\u304c\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"
      }
      ,
      {
          "2127", "\u518d\u7de8\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u3001\u73fe\u5728\u3001{0}\u30bb\u30b0\u30e1\u30f3\u30c8\u306e\u518d\u7de8\u6210\u304c\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"
      }
      ,
      {
          "2128", "\u518d\u7de8\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u3001\u73fe\u5728\u3001LONG\u307e\u305f\u306fLOB\u30c7\u30fc\u30bf\u578b\u3092\u542b\u3080\u8868\u306b\u304a\u3051\u308b" +
          "\u79fb\u884c\u3055\u308c\u305f\u884c\u306e\u4fee\u5fa9\u304c\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"
      }
      ,
 {
          "2129", "Oracle\u3067\u306f\u3001\u30ed\u30fc\u30ab\u30eb\u306b\u7ba1\u7406\u3055\u308c\u3066\u3044\u308bSYSTEM\u8868\u9818\u57df\u304c\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"
      }
      ,
      {
          "2130", "\u9078\u629e\u3057\u305f\u8868\u9818\u57df\u306f\u3001\u30aa\u30d5\u30e9\u30a4\u30f3\u307e\u305f\u306f\u8aad\u53d6\u308a\u5c02\u7528\u306b\u306a\u3063\u3066\u3044\u307e\u3059\u3002\u30aa\u30f3\u30e9\u30a4\u30f3\u306e\u8aad\u8fbc\u307f/\u66f8\u8fbc\u307f\u53ef\u80fd\u306a\u8868\u9818\u57df\u3067\u306e\u307f\u30ed\u30fc\u30ab\u30eb\u7ba1\u7406\u53ef\u80fd\u3067\u3059\u3002"
      }
      ,
     					   {
          "2131", "\u518d\u7de8\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u306f\u3053\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3092\u518d\u7de8\u6210\u3067\u304d\u307e\u305b\u3093\u3002"
      }
      ,
    					   {
          "3100", "\u30a8\u30e9\u30fc"
      }
      ,
    					   {
          "3101", "\u8a73\u7d30"
      }
      ,
    					   {
          "3102", "\u8a73\u7d30:"
      }
      ,
    					   {
          "3103", "\u4f8b\u5916:"
      }
      ,
    					   {
          "3001", "SQL\u30c6\u30ad\u30b9\u30c8"
      }
      ,
    					   {
          "3002", "\u9589\u3058\u308b"
      }
      ,
    					   {
          "3003", "OK"
      }
      ,
    					   {
          "3004", "\u53d6\u6d88"
      }
      ,
    					   {
          "3005", "\u9069\u7528(&P)"
      }
      ,
    					   {
          "3006", "\u56de\u5fa9(&R)"
      }
      ,
    					   {
          "3007", "SQL\u8868\u793a"
      }
      ,
    					   {
          "3008", "\u4f5c\u6210(&C)"
      }
      ,
    					   {
          "3009", "{0}\u306e\u4f5c\u6210"
      }
      ,
    					   {
          "3010", "{0} : {1}\u306e\u7de8\u96c6"
      }
      ,
    					   {
          "3011", "\u30c7\u30d5\u30a9\u30eb\u30c8\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9"
      }
      ,
        					   {
          "3012", "SQL\u3092\u975e\u8868\u793a"
      }
      ,
    					   { "3013", "{0}\u306e\u7de8\u96c6" } ,
                                          { "3014", "\u8907\u6570\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u7de8\u96c6: {0}" }  ,
					   {
          "3050", "\u3053\u308c\u3089\u306e{0}\u9805\u76ee\u3092\u524a\u9664\u3057\u3066\u3082\u3088\u308d\u3057\u3044\u3067\u3059\u304b\u3002"
      }
      ,
					   {
          "3051", "{0}\u3092\u524a\u9664\u3057\u3066\u3082\u3088\u308d\u3057\u3044\u3067\u3059\u304b\u3002"
      }
      ,
					   {
          "3200", "{0} \u4f5c\u6210\u30e1\u30bd\u30c3\u30c9"
      }
      ,
					   {
          "3201", "\u30a6\u30a3\u30b6\u30fc\u30c9\u306e\u4f7f\u7528(&U)"
      }
      ,
					   {
          "3202", "\u624b\u52d5\u3067\u4f5c\u6210"
      }
      ,
					   {
          "3300", "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8(&O)"
      }
      ,
					   {
          "3301", "\u62e1\u5f35\u30e2\u30fc\u30c9"
      }
      ,
					   {
          "3302", "\u4f5c\u6210(&C)...\tCtrl+N"
      }
      ,
					   {
          "3303", "\u985e\u4f3c\u4f5c\u6210(&L)...\tCtrl+L"
      }
      ,
					   {
          "3305", "\u8a73\u7d30\u3092\u8868\u793a/\u7de8\u96c6(&E)...\tAlt+Enter"
      }
      ,
					   {
          "3353", "\u524a\u9664(&D)\tDel"
      }
      ,
					   {
          "3304", "\u524a\u9664"
      }
      ,
					   {
          "3306", "\u4f9d\u5b58\u72b6\u614b\u306e\u8868\u793a..."
      }
      ,
					   {
          "3307", "\u30ed\u30fc\u30eb\u6709\u52b9\u5316(&E)..."
      }
      ,
					   {
          "3308", "{0}\u306e\u4f5c\u6210..."
      }
      ,
					   {
          "3309", "{0}\u306e\u985e\u4f3c\u4f5c\u6210..."
      }
      ,
					   {
          "3311", "{0}\u306e\u7de8\u96c6..."
      }
      ,
					   {
          "3310", "{0}\u306e\u524a\u9664"
      }
      ,
					   {
          "3312", "\u95a2\u9023\u30c4\u30fc\u30eb"
      }
      ,
					   {
          "3317", "\u30c7\u30fc\u30bf\u7ba1\u7406"
      }
      ,
					   {
          "3313", "\u30a8\u30af\u30b9\u30dd\u30fc\u30c8..."
      }
      ,
					   {
          "3314", "\u30a4\u30f3\u30dd\u30fc\u30c8..."
      }
      ,
					   {
          "3315", "\u30ed\u30fc\u30c9..."
      }
      ,
					   {
          "3316", "\u30c4\u30fc\u30eb"
      }
      ,
					   {
          "3350", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u6bd4\u8f03..."
      }
      ,
					   {
          "3351", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u53d6\u5f97..."
      }
      ,
					   {
          "3354", "\u8868\u304a\u3088\u3073\u30c7\u30fc\u30bf\u306e\u30af\u30ed\u30fc\u30cb\u30f3\u30b0..."
      }
      ,
					   {
          "3352", "Change Management..."
      }
      ,
					   {
          "3318", "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3SQL\u5c65\u6b74(&Q)..."
       }
      ,
					   {
          "3319", "\u5206\u6790..."
      },
					   {
          "3320", "\u30b5\u30de\u30ea\u30fc\u30fb\u30a2\u30c9\u30d0\u30a4\u30b6..."
      }
     ,
					   {
          "3321", "\u30a6\u30a3\u30b6\u30fc\u30c9\u3092\u4f7f\u7528\u3057\u3066\u4f5c\u6210..."
      }
     ,
					   {
          "3322", "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8DDL\u306e\u8868\u793a..."
      }
     ,
					   {
          "3323", "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30ec\u30dd\u30fc\u30c8..."
      }
     ,
					   {
          "3324", "\u30ec\u30dd\u30fc\u30c8(&R)..."
      }
     ,
					   {
          "3325", "\u30ec\u30dd\u30fc\u30c8\u5b9a\u7fa9\u306e\u4f5c\u6210..."
      }
      ,
					   {
          "3326", "\u30ed\u30fc\u30ab\u30eb\u7ba1\u7406..."
      }
      ,
					   {
          "3327", "\u8907\u6570\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u7de8\u96c6..."
       }
      ,
					   {
          "7000", "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3SQL\u5c65\u6b74"
      }
      ,
					   {
          "7001", "\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5"
      }
      ,
					   {
          "7002", "\u6d88\u53bb"
      }
      ,
					   {
          "7003", "\u9589\u3058\u308b"
      }
      ,
					   {
          "7005", "\u9078\u629e\u3055\u308c\u305f\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306b\u5bfe\u3057\u3066\u3001\u3053\u306e\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3067\u6700\u5f8c\u306b\u5b9f\u884c\u3057\u305fSQL\u6587:"
     }
      ,
                      {
          "3400", "\u4f5c\u6210\u5834\u6240 : {0}"
      }
      ,
					   {
          "3401", "\u4f5c\u6210\u3059\u308b\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30bf\u30a4\u30d7\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
      }
      ,
					   {
          "3500", "\u30ed\u30fc\u30eb\u3092\u9078\u629e\u3057\u3066\u6709\u52b9\u5316:"
      }
      ,
					   {
          "3501", "\u3059\u3079\u3066"
      }
      ,
					   {
          "3502", "\u306a\u3057"
      }
      ,
					   {
          "3503", "\u30ea\u30bb\u30c3\u30c8"
      }
      ,
					   {
          "3504", "\u30ed\u30fc\u30eb\u6709\u52b9\u5316"
      }
      ,
					   {
          "3600", "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u4f5c\u6210\u30a6\u30a3\u30b6\u30fc\u30c9"
      }
      ,
					   {
          "3601", "\u30a8\u30af\u30b9\u30dd\u30fc\u30c8\u30fb\u30a6\u30a3\u30b6\u30fc\u30c9"
      }
      ,
					   {
          "3602", "\u30a4\u30f3\u30dd\u30fc\u30c8\u30fb\u30a6\u30a3\u30b6\u30fc\u30c9"
      }
      ,
					   {
          "3603", "\u30ed\u30fc\u30c9\u30fb\u30a6\u30a3\u30b6\u30fc\u30c9"
      }
      ,
					   {
          "3604", "\u30b8\u30e7\u30d6\u306f\u6b63\u5e38\u306b\u767a\u884c\u3055\u308c\u307e\u3057\u305f\u3002" +
          "Enterprise Manager\u30b3\u30f3\u30bd\u30fc\u30eb\u306e\u300c\u30a2\u30af\u30c6\u30a3\u30d6\u30fb\u30b8\u30e7\u30d6\u300d\u30da\u30a4\u30f3\u3067\u30b8\u30e7\u30d6\u306e\u30b9\u30c6\u30fc\u30bf\u30b9\u3092\u8868\u793a\u3067\u304d\u307e\u3059\u3002"
      }
      ,
					   {
          "3605", "\u30b8\u30e7\u30d6\u3092Enterprise Manager\u306e\u30b8\u30e7\u30d6\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u306b\u8ffd\u52a0\u3057\u3066\u5f8c\u3067\u4f7f\u7528\u3057\u307e\u3059\u3002" +
          "\u30b8\u30e7\u30d6\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u304b\u3089\u30b8\u30e7\u30d6\u3092\u7de8\u96c6\u3001\u767a\u884c\u3001\u524a\u9664\u307e\u305f\u306f\u985e\u4f3c\u4f5c\u6210\u3067\u304d\u307e\u3059\u3002"
      }
      ,
					   {
          "3606", "\u30b8\u30e7\u30d6\u306fEnterprise Manager\u306e\u30b8\u30e7\u30d6\u30fb\u30b7\u30b9\u30c6\u30e0\u306b\u5bfe\u3057\u3066\u6b63\u5e38\u306b\u767a\u884c\u3055\u308c\u3001" +
          "\u305d\u306e\u30b8\u30e7\u30d6\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u306b\u8ffd\u52a0\u3055\u308c\u307e\u3057\u305f\u3002" +
          "Enterprise Manager\u30b3\u30f3\u30bd\u30fc\u30eb\u306e\u300c\u30a2\u30af\u30c6\u30a3\u30d6\u30fb\u30b8\u30e7\u30d6\u300d\u30da\u30a4\u30f3\u3067\u30b8\u30e7\u30d6\u306e\u30b9\u30c6\u30fc\u30bf\u30b9\u3092\u8868\u793a\u3067\u304d\u307e\u3059\u3002"
      }
      ,
   					   {
          "3608", "\u5206\u6790\u30a6\u30a3\u30b6\u30fc\u30c9"
      }
      ,
					   {
          "3609", "\u6b21\u306e\u7406\u7531\u3067\u30b8\u30e7\u30d6\u306e\u767a\u884c\u306b\u5931\u6557\u3057\u307e\u3057\u305f:"
      }
      ,
					   {
          "4480", "\u518d\u7de8\u6210\u30a6\u30a3\u30b6\u30fc\u30c9..."
       }
      ,
					   {
          "4481", "\u518d\u7de8\u6210..."
       }
      ,
					   {
          "4500", "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u7ba1\u7406"
       }
      ,
					   {
          "4501", "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7..."
       }
      ,
					   {
          "4502", "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u69cb\u6210\u306e\u4f5c\u6210..."
     }
      ,
    					   {
          "4503", "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u69cb\u6210\u30e9\u30a4\u30d6\u30e9\u30ea..."
     }
      ,
    					   {
          "4504", "\u30ea\u30ab\u30d0\u30ea..."
     }
      ,
    					   {
          "4505", "\u30e1\u30f3\u30c6\u30ca\u30f3\u30b9..."
     }
      ,
    					   {
          "4506", "<\u7121\u984c>"
     }
      ,
        				   {
          "4507", "\u633f\u5165"
     }
      ,
    					   {
          "4508", "\u524a\u9664"
     }
      ,
					   {
          "3700", "\u4f7f\u7528\u53ef\u80fd\u306a\u30bf\u30fc\u30b2\u30c3\u30c8:"
     }
      ,
					   {
          "3701", "\u9078\u629e\u6e08\u30bf\u30fc\u30b2\u30c3\u30c8:"
     }
      ,
					   {
          "3702", "\u4f7f\u7528\u53ef\u80fd\u306a\u30e6\u30fc\u30b6\u30fc:"
     }
      ,
    					   {
          "3703", "\u9078\u629e\u3057\u305f\u30e6\u30fc\u30b6\u30fc:"
     }
      ,
    					   {
          "3704", "\u9805\u76ee{0}\u306f\u3059\u3067\u306b\u9078\u629e\u3055\u308c\u3066\u3044\u307e\u3059\u3002"
     }
      ,
					   {
          "3705", "\u9805\u76ee{0}\u306f\u3059\u3067\u306b\u9078\u629e\u3055\u308c\u3066\u3044\u307e\u3059\u3002"
     }
      ,
					   {
          "3706", "\u6b21\u306e\u30d1\u30fc\u30c6\u30a3\u30b7\u30e7\u30f3\u306f\u3001\u30d1\u30fc\u30c6\u30a3\u30b7\u30e7\u30f3\u3092\u542b\u3080\u8868\u304c\u3059\u3067\u306b\u9078\u629e\u3055\u308c\u3066\u3044\u308b\u305f\u3081\u3001\u8ffd\u52a0\u3067\u304d\u307e\u305b\u3093\u3002"
     }
      ,
    					   {
          "3707", "\u30d1\u30fc\u30c6\u30a3\u30b7\u30e7\u30f3:"
     }
      ,
					   {
          "3800", "\u30b8\u30e7\u30d6\u306e\u540d\u524d\u3068\u8aac\u660e\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
     }
      ,
					   {
          "3801", "\u540d\u524d:"
     }
      ,
					   {
          "3802", "\u8aac\u660e:"
     }
      ,
					   {
          "3803", "\u30b8\u30e7\u30d6\u3067\u884c\u3046\u4f5c\u696d\u306f\u4f55\u3067\u3059\u304b\u3002"
     }
      ,
					   {
          "3804", "\u3059\u3050\u306b\u30b8\u30e7\u30d6\u3092\u767a\u884c"
     }
      ,
					   {
          "3805", "\u3059\u3050\u306b\u30b8\u30e7\u30d6\u3092\u767a\u884c\u305b\u305a\u3001\u30b8\u30e7\u30d6\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u306b\u8ffd\u52a0\u3057\u3066\u5f8c\u3067\u4f7f\u7528"
     }
      ,
					   {
          "3806", "\u3059\u3050\u306b\u30b8\u30e7\u30d6\u3092\u767a\u884c\u3057\u3001\u30b8\u30e7\u30d6\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u306b\u8ffd\u52a0"
     }
      ,

                                         {
          "3900","\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u9078\u629e"
     }
      ,
					   {


          "3901", "\u3069\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u306b\u30b8\u30e7\u30d6\u3092\u767a\u884c\u3057\u307e\u3059\u304b\u3002"
     }
      ,
                                         {
          "3902","\u30b8\u30e7\u30d6\u60c5\u5831"
     }
      ,
    					   {
          "3903","\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
     }
      ,
					   {
          "3904","\u6709\u52b9\u306a\u30b8\u30e7\u30d6\u540d\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
     }
      ,
					   {
          "4000", "\u6982\u8981"
     }
      ,
					   {
          "4001", "\u6b21\u56de\u3053\u306e\u30da\u30fc\u30b8\u3092\u8868\u793a"
     }
      ,
					   {
          "4100", "\u8907\u6570\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u306b\u30b8\u30e7\u30d6\u3092\u767a\u884c"
     }
       ,
                 					   {
          "2202", "\u9078\u629e\u6e08\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u304c\u591a\u6570\u306e\u305f\u3081\u30b8\u30e7\u30d6\u3092\u767a\u884c\u3067\u304d\u307e\u305b\u3093\u3002" +
          "\u5c11\u6570\u306e\u9078\u629e\u6e08\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306b\u3088\u308b\u30b8\u30e7\u30d6\u3092\u8907\u6570\u767a\u884c\u3059\u308b\u3053\u3068\u304c\u53ef\u80fd\u3067\u3059\u3002" +
          "\u3053\u306e\u30b8\u30e7\u30d6\u306b\u5bfe\u3057\u3001\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u9078\u629e\u30da\u30fc\u30b8\u3067\u5c11\u6570\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
     }

         ,

          {
          "4300", "{0}, {1}: {2}"
     }
                    ,

          {
          "4301", "{0}: {2}"
     }
                    ,

          {
          "4302", "{0}, {1}"
     }
             ,

          {
          "4303", "\u624b\u9806{0}/{1}"
     }
                  ,

          {
          "4304", "\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u3092\u5b9f\u884c\u3059\u308b\u306b\u306f\u3001Oracle Enterprise Manager\u306e\u30b8\u30e7\u30d6\u30fb\u30b7\u30b9\u30c6\u30e0\u3078\u306e\u30a2\u30af\u30bb\u30b9\u304c\u5fc5\u8981\u3067\u3059\u3002" +
          "\u73fe\u5728\u306e\u7ba1\u7406\u8005\u306b\u306f\u30b8\u30e7\u30d6\u30fb\u30b7\u30b9\u30c6\u30e0\u3078\u306e\u30a2\u30af\u30bb\u30b9\u6a29\u304c\u3042\u308a\u307e\u305b\u3093\u3002" +
          "\u30b8\u30e7\u30d6\u30fb\u30b7\u30b9\u30c6\u30e0\u3078\u306e\u30a2\u30af\u30bb\u30b9\u6a29\u3092\u6301\u3064\u7ba1\u7406\u8005\u3068\u3057\u3066\u30ed\u30b0\u30a4\u30f3\u3059\u308b\u304b\u3001" +
          "\u30b9\u30fc\u30d1\u30fc\u7ba1\u7406\u8005\u306b\u73fe\u5728\u306e\u7ba1\u7406\u8005\u306b\u30a2\u30af\u30bb\u30b9\u6a29\u3092\u4ed8\u4e0e\u3059\u308b\u3088\u3046\u306b\u4f9d\u983c\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
     }
                    ,
   					   {
          "4305", "\u5373\u6642\u5b9f\u884c"
      }                                                                                                                                                                                                                                                                                                                                                                                              ,
    					   {
          "4306", "\u30b8\u30e7\u30d6\u3068\u3057\u3066\u767a\u884c"
      }
     ,
					   {
          "5000", "\u540d\u524d"
      }
      ,
					   {
          "5001", "\u8868\u9818\u57df"
      }
      ,
					   {
          "5002", "\u30b9\u30c6\u30fc\u30bf\u30b9"
      }
      ,
					   {
          "5003", "\u30b5\u30a4\u30ba(M)"
      }
      ,
					   {
          "5004", "\u4f7f\u7528\u91cf(M)"
      }
      ,
					   {
          "5005", "\u4f7f\u7528\u7387(%)"
      }
      ,
					   {
          "5010", "\u30b0\u30eb\u30fc\u30d7"
      }
      ,
					   {
          "5011", "\u30b9\u30ec\u30c3\u30c9"
      }
      ,
					   {
          "5012", "\u30b9\u30c6\u30fc\u30bf\u30b9"
      }
      ,
					   {
          "5013", "\u30a2\u30fc\u30ab\u30a4\u30d6\u6e08"
      }
      ,
					   {
          "5014", "\u30b5\u30a4\u30ba(K)"
      }
      ,
					   {
          "5015", "\u9806\u5e8f"
      }
     ,
					   {
          "5020", "\u540d\u524d"
     }
     ,
					   {
          "5021", "\u8868\u9818\u57df"
     }
                                                                                                                                                                                                                                                                                                                                             ,
					   {
          "5023", "\u30b5\u30a4\u30ba(M)"
     }
        ,
					   {
          "5025", "\u30a8\u30af\u30b9\u30c6\u30f3\u30c8"
     }
     ,
					   {
          "5030", "\u540d\u524d"
     }
     ,
					   {
          "5032", "\u30b5\u30a4\u30ba(M)"
     }
     ,
					   {
          "5033", "\u4f7f\u7528\u91cf(M)"
     }
     ,
					   {
          "5034", "\u30bf\u30a4\u30d7"
     }
      ,
					   {
          "5035", "\u30a8\u30af\u30b9\u30c6\u30f3\u30c8\u7ba1\u7406"
     }
      ,
					   {
          "5036", "\u4f7f\u7528\u7387(%)"
     }
      ,
					   {
          "5040", "\u540d\u524d"
     }
     ,
					   {
          "5041", "\u6700\u521d\u306e\u5909\u66f4\u6570"
     }
     ,
					   {
          "5042", "\u521d\u56de"
     }
    ,
					   {
          "5043", "\u30a2\u30fc\u30ab\u30a4\u30d6\u6642\u9593"
     }
     ,
    					   {
          "5044", "\u524a\u9664\u6e08"
     },
    					   {
          "5412", "\u30d5\u30a1\u30a4\u30eb\u756a\u53f7"
     },
    					   {
          "5413", "\u30c1\u30a7\u30c3\u30af\u30dd\u30a4\u30f3\u30c8SCN"
     },
    					   {
          "5414", "\u30c1\u30a7\u30c3\u30af\u30dd\u30a4\u30f3\u30c8\u6642\u9593"
     },
    					   {
          "5415", "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30d4\u30fc\u30b9\u540d"
     },
    					   {
          "5416", "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30bb\u30c3\u30c8\u30fb\u30b9\u30bf\u30f3\u30d7"
     },
    					   {
          "5417", "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30bb\u30c3\u30c8\u4ef6\u6570"
     },
    					   {
          "5401", "\u540d\u524d\u306e\u30b3\u30d4\u30fc"
     }
     ,
    					   {
          "5402", "\u30d5\u30a1\u30a4\u30eb\u756a\u53f7"
     }
     ,
    					   {
          "5403", "\u5b8c\u4e86\u6642\u9593"
     }
     ,
    					   {
          "5404", "\u30c1\u30a7\u30c3\u30af\u30dd\u30a4\u30f3\u30c8SCN"
     }
     ,
    					   {
          "5405", "\u30c1\u30a7\u30c3\u30af\u30dd\u30a4\u30f3\u30c8\u6642\u9593"
     }
     ,
    					   {
          "5406", "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30d4\u30fc\u30b9\u540d"
     }
     ,
    					   {
          "5407", "\u5b8c\u4e86\u6642\u9593"
     }
     ,
    					   {
          "5408", "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30bf\u30a4\u30d7"
     }
     ,
    					   {
          "5409", "\u30c7\u30d0\u30a4\u30b9\u30fb\u30bf\u30a4\u30d7"
     }
     ,
    					   {
          "5410", "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30bb\u30c3\u30c8\u30fb\u30b9\u30bf\u30f3\u30d7"
     }
     ,
    					   {
          "5411", "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30bb\u30c3\u30c8\u4ef6\u6570"
     }

     ,
    					   {
          "5045", "\u69cb\u6210\u540d"
     }
     ,
					   {
          "5046", "\u30b3\u30e1\u30f3\u30c8"
     }
     ,
					   {
          "5049", " "
     }
     ,
					   {
          "5050", "SID"
     }
                                          ,
					   {
          "5051", "\u30b9\u30c6\u30fc\u30bf\u30b9"
       }
      ,
					   {
          "5052", "\u30e6\u30fc\u30b6\u30fc\u540d"
     }
      ,
					   {
          "5054", "OS\u30e6\u30fc\u30b6\u30fc"
     }
      ,
    					   {
          "5055", "\u7aef\u672b"
     }
      ,
					   {
          "5056", "\u30de\u30b7\u30f3\u540d"
     }
      ,
					   {
          "5057", "\u30d7\u30ed\u30b0\u30e9\u30e0"
     }
      ,
					   {
          "5058", "\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u30fb\u30b0\u30eb\u30fc\u30d7"
      }
      ,
    					   {
          "5060", "\u30b0\u30ed\u30fc\u30d0\u30ebID"
      }
      ,
    					   {
          "5061", "\u30ed\u30fc\u30ab\u30ebID"
      }
      ,
					   {
          "5062", "\u72b6\u614b"
      }
      ,
					   {
          "5063", "\u30a2\u30c9\u30d0\u30a4\u30b9"
      }
      ,
					   {
          "5064", "\u30b3\u30e1\u30f3\u30c8\u30fb\u30b3\u30df\u30c3\u30c8"
      }
      ,
					   {
          "5065", "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u6570"
      }
      ,
					   {
          "10046", "CPU\u4f7f\u7528\u91cf"
      }
      ,
					   {
          "10047", "\u30d5\u30a1\u30a4\u30ebI/O"
      }
      ,
					   {
          "10048", "\u30e1\u30e2\u30ea\u30fc"
      }
      ,
					   {
          "10038", "\u30aa\u30fc\u30d7\u30f3\u30fb\u30ab\u30fc\u30bd\u30eb"
      }
      ,
					   {
          "10039", "\u30e6\u30fc\u30b6\u30fc\u30fb\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3"
      }
      ,
					   {
          "10063", "\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(\u79d2)"
      }
      ,
    					   {
          "5068", "\u30ed\u30c3\u30af"
      }
      ,
					   {
          "5069", "\u30e6\u30fc\u30b6\u30fc\u540d"
      }
      ,
					   {
          "5070", "SID"
      }
      ,
					   {
          "5071", "\u30ed\u30c3\u30af\u30fb\u30bf\u30a4\u30d7"
      }
      ,
					   {
          "5072", "\u4fdd\u6301\u30e2\u30fc\u30c9"
      }
      ,
					   {
          "5073", "\u8981\u6c42\u30e2\u30fc\u30c9"
      }
      ,
    					   {
          "5074","\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u540d"
      }
      ,
    					   {
          "5075", "\u5236\u9650ROWID"
      }
      ,
    					   {
          "5076", "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u6240\u6709\u8005"

      }
      ,
    					   {
          "5077", "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30bf\u30a4\u30d7"

      }
      ,
    					   {
          "5078", "\u30ea\u30bd\u30fc\u30b9ID1"

      }
      ,
    					   {
          "5079", "\u30ea\u30bd\u30fc\u30b9ID2"

      }
      ,
    					   {
          "10040", "\u7d71\u8a08"

      }
      ,
    					   {
          "10041", "\u7d71\u8a08"

      }
      ,
    					   {
          "10042", "\u5024"

      }
      ,
    					   {
          "10043", "\u30ab\u30c6\u30b4\u30ea"

      }
      ,
    					   {
          "10044", "\u30bb\u30c3\u30b7\u30e7\u30f3\u8a73\u7d30"

      }
      ,
    					   {
          "10045", "\u5024"

      }
      ,
    					   {
          "5080", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30ea\u30f3\u30af"

      }
      ,
					   {
          "5081", "\u30e6\u30fc\u30b6\u30fc\u540d"

      }
      ,
					   {
          "5082", "\u30b5\u30fc\u30d3\u30b9\u540d"

      }
      ,
					   {
          "5083", "\u4f5c\u6210"

      }
      ,
					   {
          "5084", "\u30b9\u30ad\u30fc\u30de"

      }
                                       ,
                 					   {
          "5090","\u30d5\u30a1\u30f3\u30af\u30b7\u30e7\u30f3"
      }
                                       ,
                 					   {
          "5091","\u30d1\u30c3\u30b1\u30fc\u30b8\u672c\u4f53"
      }
                                       ,
                 					   {
          "5092","\u30d1\u30c3\u30b1\u30fc\u30b8"
      }
                                       ,
                 					   {
          "5093","\u30d7\u30ed\u30b7\u30fc\u30b8\u30e3"
      }
                                       ,
                 					   {
          "5094","\u4f5c\u6210"
      }
                                       ,
                 					   {
          "5095","\u6700\u7d42\u5909\u66f4"
      }
                                       ,
                 					   {
          "5096","\u30b9\u30c6\u30fc\u30bf\u30b9"
      }
                                       ,
                 					   {
          "5097","\u30b9\u30ad\u30fc\u30de"
      }
                                       ,
                 					   {
          "5100","\u7d22\u5f15"
      }
                                       ,
                 					   {
          "5101","\u8868\u6240\u6709\u8005"
      }
                                       ,
                 					   {
          "5102","\u8868"
      }
                                       ,
                 					   {
          "5103","\u30cd\u30b9\u30c8\u3057\u305f\u8868\u578b"
      }
                                       ,
                 					   {
          "5104","\u30d1\u30fc\u30c6\u30a3\u30b7\u30e7\u30f3\u5316"
      }
                                       ,
                 					   {
          "5105","\u5730\u57df"
      }
                                       ,
                 					   {
          "5106","\u6587\u5b57\u4f4d\u7f6e"
      }
                                       ,
                 					   {
          "5107","\u30b9\u30ad\u30fc\u30de"
      }
                                       ,
                 					   {
          "5108","\u30b9\u30c6\u30fc\u30bf\u30b9"
      }
                                       ,
                 					   {
          "5109","\u6700\u5f8c\u306e\u5206\u6790"
      }
                                       ,
                 					   {
          "5110","\u30b9\u30ad\u30fc\u30de"
      }
                                       ,
                 					   {
          "5112","\u30d1\u30fc\u30c6\u30a3\u30b7\u30e7\u30f3\u5316"
      }
                                       ,
                 					   {
          "5115","\u8868"
      }
                                       ,
                 					   {
          "5116","\u8868\u9818\u57df"
      }
                                       ,
                 					   {
          "5117","\u884c"
      }
                                       ,
                 					   {
          "5118"," "
      }
                                       ,
                 					   {
          "5119","\u6700\u5f8c\u306e\u5206\u6790"
      }
                                       ,
                 					   {
          "5120","\u30b9\u30ad\u30fc\u30de"
      }
                                       ,

                 					   {
          "5122","\u30af\u30e9\u30b9\u30bf"
      }
                                       ,
                 					   {
          "5123","\u30bf\u30a4\u30d7"
      }
                                       ,
                 					   {
          "5124","\u8868\u9818\u57df"
      }
                                       ,
                 					   {
          "5130","\u9806\u5e8f"
      }
                                       ,
                 					   {
          "5131","\u6700\u5c0f\u5024"
      }
                                       ,
                 					   {
          "5132","\u6700\u5927\u5024"
      }
                                       ,
                 					   {
          "5133","\u9593\u9694"
      }
                                       ,
                 					   {
          "5134","\u5faa\u74b0"
      }
                                       ,
                 					   {
          "5135","\u9806\u5e8f"
      }
                                       ,
                 					   {
          "5136","\u30ad\u30e3\u30c3\u30b7\u30e5"
      }
                                       ,
                 					   {
          "5137","\u30b9\u30ad\u30fc\u30de"
      }
                                       ,
                 					   {
          "5140","\u30b7\u30ce\u30cb\u30e0"
      }
                                       ,
                 					   {
          "5141","\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u6240\u6709\u8005"
      }
                                       ,
                 					   {
          "5142","\u30aa\u30d6\u30b8\u30a7\u30af\u30c8"
      }
                                       ,

                 					   {
          "5143","\u30ea\u30f3\u30af"
      }
                                       ,
                 					   {
          "5144","\u30b9\u30ad\u30fc\u30de"
      }
                                       ,
                 					   {
          "5150","\u30c8\u30ea\u30ac\u30fc"
      }
                                       ,
                 					   {
          "5151","\u30bf\u30a4\u30d7"
      }
                                       ,
                 					   {
          "5152","\u30a4\u30d9\u30f3\u30c8"
      }
                                       ,
                 					   {
          "5153","\u8868\u6240\u6709\u8005"
      }
                                       ,
                 					   {
          "5154","\u8868"
      }
                                       ,
                 					   {
          "5155","\u30b9\u30ad\u30fc\u30de"
      }
                                       ,
                 					   {
          "5160","\u30d3\u30e5\u30fc"
      }
                                       ,
                 					   {
          "5161","\u30b9\u30c6\u30fc\u30bf\u30b9"
      }
                                       ,
                 					   {
          "5162","\u30b9\u30ad\u30fc\u30de"
      }
                                       ,
                 					   {
          "5170","\u30d1\u30fc\u30c6\u30a3\u30b7\u30e7\u30f3\u540d"
      }
                                       ,
                 					   {
          "5171","\u8868\u9818\u57df"
      }
                                       ,
                 					   {
          "5172","\u30b9\u30c6\u30fc\u30bf\u30b9"
      }
                                       ,
                 					   {
          "5173","\u884c"
      }
                                       ,
                 					   {
          "5174","\u4f7f\u7528\u30d6\u30ed\u30c3\u30af"
      }
                                       ,
                 					   {
          "5175","\u30d6\u30ed\u30c3\u30af"
      }
                                       ,
                 					   {
          "5180","\u30ad\u30e5\u30fc\u8868"
      }
                                       ,
                 					   {
          "5181","\u30ad\u30e5\u30fc\u540d"
      }
                                       ,
                 					   {
          "5182","\u30bf\u30a4\u30d7"
      }
                                       ,
                 					   {
          "5183","\u30a8\u30f3\u30ad\u30e5\u30fc"
      }
                                       ,
                 					   {
          "5184","\u30c7\u30ad\u30e5\u30fc"
      }
                                       ,
                 					   {
          "5185","\u30e6\u30fc\u30b6\u30fc\u30fb\u30b3\u30e1\u30f3\u30c8"
      }
                                       ,
                 					   {
          "5186","\u30b9\u30ad\u30fc\u30de"
      }
                                       ,
                 					   {
          "5190","VARRAY\u578b\u540d"
      }
                                       ,
                 					   {
          "5191","\u5236\u9650"
      }
                                       ,
                 					   {
          "5192","\u8981\u7d20\u30bf\u30a4\u30d7\u30fb\u30b9\u30ad\u30fc\u30de"
      }
                                       ,
                 					   {
          "5193","\u8981\u7d20\u30bf\u30a4\u30d7\u540d"
      }
                                       ,
                 					   {
          "5194","\u30b9\u30ad\u30fc\u30de"
      }
                                       ,
                 					   {
          "5200","\u30cd\u30b9\u30c8\u3057\u305f\u8868\u578b\u540d"
      }
                                       ,
                 					   {
          "5201","\u8981\u7d20\u30bf\u30a4\u30d7\u30fb\u30b9\u30ad\u30fc\u30de"
      }
                                       ,
                 					   {
          "5202","\u8981\u7d20\u30bf\u30a4\u30d7\u540d"
      }
                                       ,
                 					   {
          "5203","\u30b9\u30ad\u30fc\u30de"
      }
                                       ,
                 					   {
          "5210","\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30bf\u30a4\u30d7\u540d"
      }
                                       ,
                 					   {
          "5211","\u4e0d\u5b8c\u5168"
      }
                                       ,
                 					   {
          "5212","\u5c5e\u6027\u6570"
      }
                                       ,
                 					   {
          "5213","\u30e1\u30bd\u30c3\u30c9\u6570"
      }
                                       ,
                 					   {
          "5214","\u30b9\u30ad\u30fc\u30de"
      }
                                       ,
                 					   {
          "5220","\u540d\u524d"
      }
                                       ,
                 					   {
          "5221","\u4e2d\u65ad"
      }
                                       ,
                 					   {
          "5222","\u6b21\u306e\u65e5\u4ed8"
      }
                                       ,
                 					   {
          "5223","\u9593\u9694"
      }
                                       ,
                 					   {
          "5224","\u30b9\u30ad\u30fc\u30de"
      }
                                       ,
                 					   {
          "5230","\u30de\u30c6\u30ea\u30a2\u30e9\u30a4\u30ba\u30c9\u30fb\u30d3\u30e5\u30fc(\u30b9\u30ca\u30c3\u30d7\u30b7\u30e7\u30c3\u30c8)"
      }
                                       ,
                 					   {
          "5231","\u30de\u30b9\u30bf\u30fc\u6240\u6709\u8005"
      }
                                       ,
                 					   {
          "5232","\u30de\u30b9\u30bf\u30fc\u8868"
      }
                                       ,
                 					   {
          "5233","\u30de\u30b9\u30bf\u30fc\u30fb\u30ea\u30f3\u30af"
      }
                                       ,
                 					   {
          "5234","\u30bf\u30a4\u30d7"
      }
                                       ,
                 					   {
          "5235","\u66f4\u65b0\u53ef\u80fd"
      }
                                       ,
                 					   {
          "5236","\u30ed\u30b0\u306f\u4f7f\u7528\u53ef\u80fd"
      }
                                       ,
                 					   {
          "5237","\u6700\u7d42\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5"
      }
                                       ,
                 					   {
          "5238","\u30b9\u30ad\u30fc\u30de"
      }
                                       ,
                 					   {
          "5240","\u30ed\u30b0\u8868"
      }
                                       ,
                 					   {
          "5241","\u30de\u30b9\u30bf\u30fc"
      }
                                       ,
                 					   {
          "5242","\u30b9\u30ad\u30fc\u30de"
      }
                                       ,
                 					   {
          "5250","Java\u30bd\u30fc\u30b9"
      }
                                       ,
                 					   {
          "5255","Java\u30af\u30e9\u30b9"
      }
                                       ,
                 					   {
          "5251","\u4f5c\u6210"
      }
                                       ,
                 					   {
          "5252","\u6700\u7d42\u5909\u66f4"
      }
                                       ,
                 					   {
          "5253","\u30b9\u30c6\u30fc\u30bf\u30b9"
      }
                                       ,
                 					   {
          "5254","\u30b9\u30ad\u30fc\u30de"
      }
                                       ,
                 					   {
          "5260","\u30aa\u30d6\u30b8\u30a7\u30af\u30c8"
      }
                                       ,
                 					   {
          "5261","\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30bf\u30a4\u30d7"
      }
                                       ,
                 					   {
          "5270","\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u6a29\u9650"
      }
                                       ,
                 					   {
          "5271","GRANT OPTION"
      }
                                       ,
                 					   {
          "5280","\u30e6\u30fc\u30b6\u30fc\u540d"
      }
                                       ,
                 					   {
          "5290","\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb"
      }
                                       ,
                 					   {
          "5291","\u63a5\u7d9a\u6642\u9593(\u5206.)"
      }
                                       ,
                 					   {
          "5292","\u540c\u6642\u30bb\u30c3\u30b7\u30e7\u30f3"
      }
                                       ,
                 					   {
          "5293","\u30ed\u30b0\u30a4\u30f3\u8a66\u884c\u56de\u6570"
      }
                                       ,
                 					   {
          "5294","Password Lifetime (Days)"
      }
                                       ,
                 					   {
          "5295","Lockout Time (Days)"
      }
                                       ,
                 					   {
          "5296","\u30a2\u30a4\u30c9\u30eb\u6642\u9593(\u5206)"
      }
                                       ,
                 					   {
          "5300","\u30ed\u30fc\u30eb"
      }
                                       ,
                 					   {
          "5301","ADMIN OPTION"
      }
                                       ,
                 					   {
          "5302","\u30c7\u30d5\u30a9\u30eb\u30c8"
      }
                                       ,
                 					   {
          "5303","\u8a8d\u8a3c"
      }
                                       ,
                 					   {
          "5310","\u30b7\u30b9\u30c6\u30e0\u6a29\u9650"
      }
                                       ,
                 					   {
          "5311","ADMIN OPTION"
      }
                                       ,
                 					   {
          "5320","\u30e6\u30fc\u30b6\u30fc\u540d"
      }
                                       ,
                 					   {
          "5321","Account Status"
      }
                                       ,
                 					   {
          "5322","\u6e80\u4e86\u65e5"
      }
                                       ,
                 					   {
          "5323","\u8a8d\u8a3c"
      }
                                       ,
                 					   {
          "5324","\u30c7\u30d5\u30a9\u30eb\u30c8\u8868\u9818\u57df"
      }
                                       ,
                 					   {
          "5325","\u4e00\u6642\u8868\u9818\u57df"
      }
                                       ,
                 					   {
          "5326","\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb"
      }
                                       ,
                 					   {
          "5327","\u4f5c\u6210"
      }
                                       ,
                 					   {
          "5340","\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u30fb\u30b0\u30eb\u30fc\u30d7"
      }
                                       ,
                 					   {
          "5341","\u5fc5\u9808"
      }
                                       ,
                 					   {
          "5342","\u8aac\u660e"
      }
                                       ,
 					                    {
          "5350","\u8a08\u753b"
      }
                                       ,
                 					   {
          "5361","\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u30fb\u30b0\u30eb\u30fc\u30d7"
      }
                                       ,
                 					   {
          "5362","\u30ea\u30bd\u30fc\u30b9\u30fb\u30b5\u30d6\u30d7\u30e9\u30f3"
      }
                                       ,
                 					   {
          "5364","\u30ec\u30d9\u30eb1"
      }
                                       ,
                 					   {
          "5365","\u30ec\u30d9\u30eb2"
      }
                                       ,
                 					   {
          "5366","\u30ec\u30d9\u30eb3"
      }
                                       ,
                 					   {
          "5367","\u6700\u5927\u4e26\u5217\u5ea6"
      }
                                       ,
                 					   {
          "5368","ADMIN OPTION"
      }
                                       ,
                 					   {
          "5369","\u521d\u671f\u30b0\u30eb\u30fc\u30d7"
      }
                                       ,
                 					   {
          "5370","\u30b9\u30ad\u30fc\u30de"
      }
                                       ,
                 					   {
          "5371","\u30c7\u30a3\u30e1\u30f3\u30b7\u30e7\u30f3"
      }
                                       ,
                 					   {
          "5372","\u30b9\u30c6\u30fc\u30bf\u30b9"
      }
                                       ,
                 					   {
          "5373","\u5225\u540d"
      }
                                       ,
                 					   {
          "5374","OLAP\u30b9\u30c6\u30fc\u30bf\u30b9"
      }
                                       ,
                 					   {
          "5375","\u8868\u793a\u540d"
      }
                                       ,
                 					   {
          "5376","\u8907\u6570\u540d"
      }
                                       ,
                 					   {
          "5377","\u30c7\u30d5\u30a9\u30eb\u30c8\u8868\u793a\u968e\u5c64"
      }
                                       ,
                 					   {
          "5502","\u30e1\u30b8\u30e3\u30fc\u540d"
      }
                                       ,
                 					   {
          "5503","\u8868\u793a\u540d"
      }
                                       ,
                 					   {
          "5504","\u30e1\u30b8\u30e3\u30fc\u30fb\u30d5\u30a9\u30eb\u30c0"
      }
                                       ,
                 					   {
          "5509","\u89aa\u30e1\u30b8\u30e3\u30fc\u30fb\u30d5\u30a9\u30eb\u30c0"
      }
                                       ,
                 					   {
          "5508","\u30ad\u30e5\u30fc\u30d6\u540d"
      }
                                       ,
                 					   {
          "5500","\u8aac\u660e"
      }
                                       ,
                 					   {
          "5501","\u30e1\u30b8\u30e3\u30fc\u6570"
      }
                                       ,
                 					   {
          "5505","\u30b9\u30ad\u30fc\u30de"
      }
                                       ,
                 					   {
          "5506","\u30ad\u30e5\u30fc\u30d6"
      }
                                       ,
                 					   {
          "5507","\u30b9\u30c6\u30fc\u30bf\u30b9"
      }
                                       ,
                 					   {
          "5510","\u8868\u793a\u540d"
      }
                                       ,
                 					   {
          "5511","\u30d5\u30a1\u30af\u30c8\u30fb\u30bf\u30a4\u30d7"
      }
                                       ,
                 					   {
          "5512","\u30d5\u30a1\u30af\u30c8\u30fb\u30b9\u30ad\u30fc\u30de"
      }
                                       ,
                 					   {
          "5513","\u30d5\u30a1\u30af\u30c8\u8868"
      }
                                       ,
                 					   {
          "5400",""
      }
                                       ,
                 					   {
          "7004","'DD Mon YYYY'"
      }
                                       ,
			                           {
          "8000","\u30d1\u30e9\u30e1\u30fc\u30bf\u540d"
      }
                                       ,
			                           {
          "8001","\u5024"
      }
                                       ,
			                           {
          "8002","\u30c7\u30d5\u30a9\u30eb\u30c8"
      }
                                       ,
			                           {
          "8003","\u52d5\u7684"
      }
                                       ,
			                           {
          "8004","\u30db\u30b9\u30c8\u540d"
      }
                                       ,
			                           {
          "8005","\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u540d"
      }
                                       ,
			                           {
          "8006","DB Version"
      }
                                       ,
			                           {
          "8007","\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u540d"
      }
                                       ,
			                           {
          "8008","\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u8d77\u52d5\u6642\u9593"
      }
                                       ,
			                           {
          "8009","\u5236\u9650\u30e2\u30fc\u30c9"
      }
                                       ,
			                           {
          "8010","\u30a2\u30fc\u30ab\u30a4\u30d6\u30fb\u30ed\u30b0\u30fb\u30e2\u30fc\u30c9"
      }
                                       ,
			                           {
          "8011","\u8aad\u53d6\u308a\u5c02\u7528\u30e2\u30fc\u30c9"
      }
                                       ,
			                           {
          "8012","\u30e1\u30f3\u30d0\u30fc\u6570"
      }
                                       ,
			                           {
          "8013","\u5408\u8a08\u4f7f\u7528\u6e08\u9818\u57df\u30d0\u30a4\u30c8"
      }
                                       ,
			                           {
          "8014","\u5408\u8a08\u30a8\u30af\u30b9\u30c6\u30f3\u30c8"
      }
                                       ,
			                           {
          "8015","\u30b7\u30ea\u30a2\u30eb\u756a\u53f7"
      }
                                       ,
			                           {
          "8016","\u7269\u7406\u8aad\u8fbc\u307f"
      }
                                       ,
			                           {
          "8017","\u7269\u7406\u66f8\u8fbc\u307f"
      }
                                       ,
			                           {
          "8018","CPU Utilization %"
      }
                                       ,
                                        {
          "8019","OS\u30d7\u30ed\u30bb\u30b9ID"
      }
                                       ,
			                           {
          "8020","Oracle\u30d7\u30ed\u30bb\u30b9ID"
      }
                                       ,
			                           {
          "8021","\u30ed\u30b0\u30aa\u30f3\u6642\u9593"
      }
                                       ,
			                           {
          "8022","Waiting for Log Switch"
      }
                                       ,
			                           {
          "8023","\u73fe\u5728\u306e\u30d7\u30ed\u30bb\u30b9\u6570"
      }
                                       ,
			                           {
          "8024","\u6700\u5927\u30d7\u30ed\u30bb\u30b9\u6570"
      }
                                       ,
			                           {
          "8025","Buffer Cache Hit Rate"
      }
                                       ,
			                           {
          "8026","\u30a4\u30d9\u30f3\u30c8"
      }
                                       ,
			                           {
          "8027","\u5f85\u6a5f\u6642\u9593"
      }
                                       ,
			                           {
          "8028","\u5408\u8a08\u5f85\u6a5f\u6642\u9593"
      }
                                       ,
			                           {
          "8029","\u30ed\u30c3\u30af\u30fb\u30bf\u30a4\u30d7"
      }
                                       ,
			                           {
          "8030","\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u540d"
      }
                                       ,
			                           {
          "8031","\u30ed\u30c3\u30af\u30fb\u30e2\u30fc\u30c9"
      }
                                       ,
			                           {
          "8032","\u30ed\u30c3\u30af\u8981\u6c42"
      }
                                       ,
			                           {
          "8033","\u30bb\u30b0\u30e1\u30f3\u30c8"
      }
                                       ,
			                           {
          "8034","\u30bb\u30b0\u30e1\u30f3\u30c8\u30fb\u30bf\u30a4\u30d7"
      }
                                       ,
			                           {
          "8035","\u30a8\u30af\u30b9\u30c6\u30f3\u30c8\u6570"
      }
                                       ,
			                           {
          "8036","\u6700\u5927\u30a8\u30af\u30b9\u30c6\u30f3\u30c8"
      }
                                       ,
			                           {
          "8037","\u6b21\u306e\u30a8\u30af\u30b9\u30c6\u30f3\u30c8"
      }
                                       ,
			                           {
          "8038","ID\u756a\u53f7"
      }
                                       ,
			                           {
          "8039","\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3"
      }
                                       ,
			                           {
          "8041","\u73fe\u884c\u30a8\u30af\u30b9\u30c6\u30f3\u30c8"
      }
                                       ,
			                           {
          "8042","\u73fe\u884c\u30d6\u30ed\u30c3\u30af"
      }
                                       ,
			                           {
          "8044","Active Transactions"
      }
                                       ,
			                           {
          "8045","\u30d8\u30c3\u30c0\u30fc\u53d6\u5f97"
      }
                                       ,
			                           {
          "8046","\u30d8\u30c3\u30c0\u30fc\u5f85\u6a5f"
      }
                                       ,
			                           {
          "8047","\u66f8\u8fbc\u307f\u30d0\u30a4\u30c8\u6570"
      }
                                       ,
			                           {
          "8049","\u30c7\u30fc\u30bf\u30d5\u30a1\u30a4\u30eb"
      }
                                       ,
			                           {
          "8050","\u7269\u7406\u30d6\u30ed\u30c3\u30af\u8aad\u8fbc\u307f"
      }
                                       ,
			                           {
          "8051","\u66f8\u8fbc\u307f\u7269\u7406\u30d6\u30ed\u30c3\u30af"
      }
                                       ,
			                           {
          "8052","\u8aad\u8fbc\u307f\u6642\u9593"
      }
                                       ,
			                           {
          "8053","\u66f8\u8fbc\u307f\u6642\u9593"
      }
                                       ,
			                           {
          "8054","Blocks per Read"
      }
                                       ,
			                           {
          "8055","Blocks per Write"
      }
                                       ,
			                           {
          "8056","\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9:"
      }
                                       ,
			                           {
          "8057","\u30c7\u30fc\u30bf"
      }
                                       ,
 		                                 {
          "8058","\u30b0\u30ed\u30fc\u30d0\u30eb\u540d"

      }
                                       ,

                                         {
          "8059","\u30bd\u30d5\u30c8\u30a6\u30a7\u30a2"

      }
                                       ,
                                         {
          "8060","\u30aa\u30d7\u30b7\u30e7\u30f3"

      }
                                       ,
                                         {
          "8061","\u8aac\u660e"

      }

                                       ,

                                         {
          "8062","\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u756a\u53f7"
      }
                                       ,

                                         {
          "8063","SYSDBA"

      }
                                       ,

                                         {
          "8064","SYSOPER"

      }
                                       ,

                                         {
          "8065", "\u4f4d\u7f6e"
      }
                                       ,
                                         {
          "8066", "\u30c6\u30ad\u30b9\u30c8"
      }
                                       ,
                                         {
          "8067", "\u8868\u540d"
      }
                                       ,
                                         {
          "8068", "\u5b9f\u884c\u6570"
      }
                                       ,
				       		 {
          "8069", "\u30d0\u30c3\u30d5\u30a1\u8aad\u8fbc\u307f"
      }
                                       ,
                                         {
          "8070", "\u51e6\u7406\u3055\u308c\u305f\u884c"
      }
                                       ,
                                         {
          "8071", "SQL\u6587"
      }
                                       ,
                                         {
          "8072", "\u30b3\u30de\u30f3\u30c9\u30fb\u30bf\u30a4\u30d7"
      }
                                       ,
          {
          "8073", "\u53d6\u5f97"
      }
                                       ,
                                          {
          "8074","\u6700\u5927\u30b5\u30a4\u30ba(MB)"
      }
                                       ,
                                          {
          "8075","\u6700\u5f8c\u306e\u5206\u6790"
      }
                                       ,
                                          {
          "8076","\u30bb\u30b0\u30e1\u30f3\u30c8\u540d"
      }
                                       ,
                                          {
          "8077","\u7d22\u5f15\u540d"
      }
                                       ,

                                          {
          "8078","\u7a7a\u304d(MB)"
      }
                                       ,
                                          {
          "8079","\u7a7a\u304d%"
      }
                                       ,

                                          {
          "8080","\u5236\u7d04\u540d"
      }
                                       ,
                                          {
          "8081","%\u9023\u9396\u884c"
      }
                                       ,
                                          {
          "8082","\u5e73\u5747\u884c\u30b5\u30a4\u30ba"
      }
                                       ,
				       { "8100", "\u73fe\u884c\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u540d"},
                                       { "8101", "\u7ba1\u7406\u8981\u6c42\u6570"},
                                       { "8102", "\u7ba1\u7406\u8981\u6c42\u30a8\u30e9\u30fc\u6570"},
                                       { "8103", "# Def. Trans"},
                                       { "8104", "# Def. Tran Errors"},
                                       { "8105", "# Complete Trans in Queue"},
                                       { "8106", "\u30bd\u30fc\u30b9"},
                                       { "8107", "\u30bf\u30fc\u30b2\u30c3\u30c8"},
                                       { "8108", "\u30b8\u30e7\u30d6ID"},
                                       { "8109", "\u30b9\u30ad\u30fc\u30de"},
                                       { "8110", "\u5b9a\u7fa9"},
                                       { "8111", "\u30b9\u30c6\u30fc\u30bf\u30b9"},
                                       { "8112", "\u958b\u59cb"},
                                       { "8113", "\u9593\u9694"},
                                       { "8114", "Time since last purge (second)"},
                                       { "8115", "\u30d1\u30fc\u30b8\u6e08\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3"},
                                       { "8116", "Last Transaction Count"},
                                       { "8117", "\u6700\u5f8c\u306e\u30a8\u30e9\u30fc\u6570"},
                                       { "8118", "Last Error Message"},
                                       { "8119", "Total Transaction Count"},

                                       { "8120", "\u5e73\u5747\u30b9\u30eb\u30fc\u30d7\u30c3\u30c8"},
                                       { "8121", "\u5e73\u5747\u5f85\u6a5f\u6642\u9593"},
                                       { "8122", "\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5\u30fb\u30b0\u30eb\u30fc\u30d7"},
                                       { "8123", "\u30de\u30b9\u30bf\u30fc\u30fb\u30b0\u30eb\u30fc\u30d7"},
                                       { "8124", "\u30b5\u30a4\u30c8"},
                                       { "8125", "\u30de\u30b9\u30bf\u30fc\u5b9a\u7fa9\u30b5\u30a4\u30c8"},
                                       { "8126", "# of Master Groups"},
                                       { "8127", "\u767b\u9332\u6e08MV\u30b0\u30eb\u30fc\u30d7\u6570"},
                                       { "8128", "\u767b\u9332MV\u6570"},
                                       { "8129", "MV\u30ed\u30b0\u6570"},
                                       { "8130", "\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u6570"},
                                       { "8131", "# of Materialized View Groups"},
                                       { "8132", "# of Materialized Views"},
                                       { "8133", "# of Refresh Groups"},
                                       { "8134", "\u30ed\u30b0\u8868"},
                                       { "8135", "\u6240\u6709\u8005"},
                                       { "8136", "\u30de\u30b9\u30bf\u30fc"},
                                       { "8137", "ROWID"},
                                       { "8138", "\u4e3b\u30ad\u30fc"},
                                       { "8139", "\u30d5\u30a3\u30eb\u30bf\u5217"},
                                       { "8140", "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8ID"},
                                       { "8141", "\u540d\u524d"},
                                       { "8142", "\u6240\u6709\u8005"},
                                       { "8143", "\u30d1\u30d6\u30ea\u30c3\u30af"},
                                       { "8144", "# of Instantiated Sites"},
                                       { "8145", "\u30b3\u30e1\u30f3\u30c8"},
                                       { "8146", "\u540d\u524d"},
                                       { "8147", "\u30de\u30b9\u30bf\u30fc"},
                                       { "8148", "\u4f1d\u64ad"},
                                       { "8149", "\u6ce8\u91c8"},
                                        { "8150", "\u540d\u524d"},
                                       { "8151", "\u30b9\u30ad\u30fc\u30de"},
                                       { "8152", "\u30de\u30b9\u30bf\u30fc\u6240\u6709\u8005"},
                                       { "8153", "\u30de\u30b9\u30bf\u30fc\u8868"},
                                       { "8154", "\u30de\u30b9\u30bf\u30fc\u30fb\u30ea\u30f3\u30af"},
                                       { "8155", "\u30bf\u30a4\u30d7"},
					 { "8156", "\u66f4\u65b0\u53ef\u80fd"},
                                          { "8157", "\u30ed\u30b0\u306f\u4f7f\u7528\u53ef\u80fd"},
                                          { "8158", "\u6700\u7d42\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5"},
					{"8159","\u540d\u524d"},
					{"8160","\u6240\u6709\u8005"},
					{"8161","\u4e2d\u65ad"},
					{"8162","\u6b21\u306e\u65e5\u4ed8"},
					{"8163","\u9593\u9694"},
					{"8164","\u30c7\u30d5\u30a9\u30eb\u30c8\u306e\u4f7f\u7528"},

                                                        {
          "9000", "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8DDL "
      }
		                       ,
                                         {
          "9001", "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8DDL\u306e\u751f\u6210\u4e2d..."
      }
		                       ,
                                         {
          "9002", "\u5225\u540d\u4fdd\u5b58..."
      }
  		                       ,
                                         {
          "9003", "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8DDL\u3092\u5225\u540d\u3067\u4fdd\u5b58"
      }
	                               ,
                                         {
          "9004", " \u6b63\u5e38\u306b\u4fdd\u5b58\u3057\u307e\u3057\u305f"
      }
		                         ,
                                         {
          "9005", "\u30d5\u30a1\u30a4\u30eb\u4fdd\u5b58\u4e2d\u306e\u30a8\u30e9\u30fc: "
      }
  	                               ,
                                         {
          "10005", "SQL\u30ed\u30ae\u30f3\u30b0(&L)..."
      }
                                       ,
                                         {
          "10006", "SQL\u30ed\u30b0\u306e\u8868\u793a(&V)..."
      }
                                       ,
                                         {
          "10007", "SQL\u30ed\u30ae\u30f3\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u60c5\u5831\u304a\u3088\u3073\u30aa\u30d7\u30b7\u30e7\u30f3\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002"}
                                       ,
                                         {
          "10008", "\u30d5\u30a1\u30a4\u30eb\u30fb\u30aa\u30d7\u30b7\u30e7\u30f3"}
                                       ,
                                         {
          "10009", "\u30d5\u30a1\u30a4\u30eb\u540d(&F):"}
                                       ,
                                         {
          "10010", "\u53c2\u7167(&R)..."}
                                       ,
                                         {
          "10011", "\u6700\u5927\u30d5\u30a1\u30a4\u30eb\u30fb\u30b5\u30a4\u30ba(&S):"}
                                       ,
                                         {
          "10012", "\u6700\u5927\u30b5\u30a4\u30ba\u306b\u9054\u3057\u305f\u5834\u5408\u306b\u30ed\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u306e\u30b3\u30d4\u30fc\u3092\u4f5c\u6210(&C)"}
                                       ,
                                         {
          "10013", "\u30ed\u30ae\u30f3\u30b0\u30fb\u30aa\u30d7\u30b7\u30e7\u30f3"}
                                       ,
                                         {
          "10014", "\u30c7\u30fc\u30bf\u5b9a\u7fa9\u8a00\u8a9e(DDL)(&D)"}
                                       ,
                                         {
          "10015", "\u30c7\u30fc\u30bf\u64cd\u4f5c\u8a00\u8a9e(DML)(&M)"}
                                       ,
                                         {
          "10016", "DDL\u3068DML\u306e\u4e21\u65b9(&B)"}
                                       ,
                                         {
          "10017", "SQL\u30ed\u30ae\u30f3\u30b0\u53ef\u80fd(&E)"}
                                       ,
                                         {
          "10018", "SQL\u30ed\u30ae\u30f3\u30b0\u8868\u60c5\u5831\u304a\u3088\u3073\u30aa\u30d7\u30b7\u30e7\u30f3\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002"}
                                       ,
                                         {
          "10019", "\u6700\u5927\u6587\u6570(&N):"}
                                       ,
                                         {
          "10020", "\u7ba1\u7406\u8005"}
                                       ,
                                         {
          "10021", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9"}
                                       ,
                                         {
          "10022", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30e6\u30fc\u30b6\u30fc"}
                                       ,
                                         {
          "10023", "\u6642\u9593"}
                                       ,
                                         {
          "10024", "\u5b9f\u884c\u3055\u308c\u305fSQL"}
                                       ,
                                         {
          "10025", "MB"}
                                       ,
                                         {
          "10026", "SQL\u30ed\u30ae\u30f3\u30b0"}
                                       ,
                                         {
          "10027", "SQL\u30ed\u30b0\u306e\u8868\u793a"}
                                       ,
                                         {
          "10028", "\u4f5c\u6210..."}
                                       ,
                                         {
          "10029", "\u30b5\u30fc\u30d3\u30b9\u30fb\u30ec\u30d9\u30eb\u30fb\u30ec\u30dd\u30fc\u30c8..."}
                                       ,
                                         {
          "10030", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u69cb\u6210\u30ec\u30dd\u30fc\u30c8..."}
                                       ,
                                         {
          "10031", "Web\u30b5\u30a4\u30c8\u3078\u30a2\u30af\u30bb\u30b9..."}
                                       ,
                                         {
          "10032", "\u30ec\u30dd\u30fc\u30c8\u5b9a\u7fa9\u306e\u7de8\u96c6..."}
                                       ,
                                         {
          "10033", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u691c\u7d22..."}
                                       ,
                                         {
          "10034", "\u516c\u958b\u30ec\u30dd\u30fc\u30c8\u306e\u8868\u793a(&R)..."}
                                       ,
                                         {
          "10035", "\u30ec\u30dd\u30fc\u30c8\u306e\u4f5c\u6210(&R)..."}
                                       ,
                                         {
          "10036", "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30ec\u30dd\u30fc\u30c8(&O)..."}
                                       ,
                                         {
          "10037", "\u30ea\u30b9\u30c8\u306e\u4fdd\u5b58(&S)..."}
                                       ,
                                         {
          "10050", "\u5e73\u5747\u30b3\u30fc\u30eb\u6570"},
                                         {
          "10051", "\u30a8\u30f3\u30ad\u30e5\u30fc\u30fb\u30b3\u30fc\u30eb"},
                                         {
          "10052", "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u53d7\u4fe1\u7387"},
                                         {
          "10053", "\u6700\u7d42\u30a8\u30f3\u30ad\u30e5\u30fc\u5f8c\u306e\u7d4c\u904e\u79d2\u6570"},
                                         {
          "10055", "\u6700\u7d42\u30d1\u30fc\u30b8\u5f8c\u306e\u7d4c\u904e\u79d2\u6570"},
                                         {
          "10056", "\u30a8\u30f3\u30ad\u30e5\u30fc\u30fb\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3"},
                                         {
          "10057", "\u6a29\u9650\u30b9\u30ad\u30fc\u30de"},
                                         {
          "10058", "\u6700\u7d42\u30a8\u30f3\u30ad\u30e5\u30fc\u5f8c\u306e\u7d4c\u904e\u6642\u9593"},
                                         {
          "10059", "\u6700\u7d42\u30d1\u30fc\u30b8\u5f8c\u306e\u7d4c\u904e\u6642\u9593"},
                                         {
          "10062", "\u6709\u52b9\u306a\u6570\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
                                         {
          "10060", "\u30b5\u30de\u30ea\u30fc\u30fb\u30a2\u30c9\u30d0\u30a4\u30b6"},
                                         {
          "10061", "\u30ad\u30e5\u30fc\u30d6\u304a\u3088\u3073\u30c7\u30a3\u30e1\u30f3\u30b7\u30e7\u30f3\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u30b5\u30de\u30ea\u30fc\u30fb\u30a2\u30c9\u30d0\u30a4\u30b6\u306f\u3001 \u3053\u306e\u30d0\u30fc\u30b8\u30e7\u30f3\u306e\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u307f\u3067\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
                                         {
          "10064", "Java\u306e\u30ed\u30fc\u30c9..."},
                                         {
          "10065", "Java\u306e\u524a\u9664..."},
                                         {
          "10067", "\u30af\u30e9\u30b9\u306e\u30a8\u30af\u30b9\u30dd\u30fc\u30c8..."},
                                         {
          "10066", "\u30af\u30e9\u30b9\u6570:"},
                                         {
          "10070", "\u6240\u6709\u8005"},
                                         {
          "10071", "\u30b9\u30ad\u30fc\u30deURL"},
                                         {
          "10072", "\u30ed\u30fc\u30ab\u30eb"},
                                         {
          "10073", "\u8981\u7d20"},
                                         {
          "10074", "\u4f9d\u5b58\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30bf\u30a4\u30d7"},
                                         {
          "10075", "\u4f9d\u5b58\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u540d"},
                                         {
          "10076", "SQL\u30b9\u30af\u30e9\u30c3\u30c1\u30d1\u30c3\u30c9..."},
                                         {
          "10084", " "},


                                         {
          "10077", "\u30ea\u30bd\u30fc\u30b9\u540d"},
                                         {
          "10078", "\u4f5c\u6210\u65e5"},
                                         {
          "10079", "\u6700\u7d42\u5909\u66f4"},
                                         {
          "10080", "\u6240\u6709\u8005"},
                                         {
          "10081", "\u4f5c\u6210\u8005"},
                                         {
          "10082", "\u6700\u7d42\u5909\u66f4\u8005"},
                                         {
          "10083", "\u8a00\u8a9e"},
	                                {
          "10085", "\u30a6\u30a3\u30b6\u30fc\u30c9\u3092\u4f7f\u7528\u3057\u3066\u30ad\u30e5\u30fc\u30d6\u3092\u4f5c\u6210..."},
	                                {
          "10086", "\u30a6\u30a3\u30b6\u30fc\u30c9\u3092\u4f7f\u7528\u3057\u3066\u30c7\u30a3\u30e1\u30f3\u30b7\u30e7\u30f3\u3092\u4f5c\u6210..."},
	                                {
          "10087", "\u30e1\u30b8\u30e3\u30fc\u30fb\u30d5\u30a9\u30eb\u30c0\u306e\u4f5c\u6210..."},
	                                {
          "10088", "OLAP\u30b5\u30de\u30ea\u30fc\u30fb\u30a2\u30c9\u30d0\u30a4\u30b6..."},
	                                {
          "10089", "Enterprise Manager 10g\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u7ba1\u7406\u7528\u30b3\u30f3\u30bd\u30fc\u30eb\u3092\u4f7f\u7528\u3057\u307e\u3059\u3002"},
	                                {
          "10090", "Enterprise Manager 10g\u30c7\u30fc\u30bf\u7ba1\u7406\u7528\u30b3\u30f3\u30bd\u30fc\u30eb\u3092\u4f7f\u7528\u3057\u307e\u3059\u3002"},
	                                {
          "10091", "Enterprise Manager 10g\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u5206\u6790\u7528\u30b3\u30f3\u30bd\u30fc\u30eb\u3092\u4f7f\u7528\u3057\u307e\u3059\u3002"},
	                                {
          "10092", "Enterprise Manager 10g\u518d\u7de8\u6210\u30a6\u30a3\u30b6\u30fc\u30c9\u7528\u30b3\u30f3\u30bd\u30fc\u30eb\u3092\u4f7f\u7528\u3057\u307e\u3059\u3002"},
	                                {
          "10093", "\u8868\u9818\u57df\u3092\u30ed\u30fc\u30ab\u30eb\u3067\u7ba1\u7406\u3059\u308b\u305f\u3081Enterprise Manager 10g\u30b3\u30f3\u30bd\u30fc\u30eb\u3092\u4f7f\u7528\u3057\u307e\u3059\u3002"}

    };

}
