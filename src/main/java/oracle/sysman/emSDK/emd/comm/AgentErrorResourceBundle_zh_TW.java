/*
 * Supplies the zh_TW text for agent error ids. When AgentException.getTranslatedMessage asks
 * ResourceBundle.getBundle for the AgentErrorResourceBundle family with a zh_TW locale, this class
 * is picked by the standard naming rule, and getString then looks the error id up in the table
 * below. Each key is a decimal error id held as a string. Each value is a MessageFormat pattern
 * whose {n} markers are filled from the exception's context pieces.
 */
package oracle.sysman.emSDK.emd.comm;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle builds its key lookup from the array that getContents returns, so adding a
 * message means adding a row to contents, not overriding handleGetObject.
 */
public class AgentErrorResourceBundle_zh_TW extends ListResourceBundle {

    /**
     * Returns the shared static array itself rather than a copy; ListResourceBundle reads it to
     * fill its lookup.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Keys are matched as exact strings, so an id must arrive as written here, e.g. "10" and not
     * "010". The ids are not contiguous, e.g. "57" and "69" have no row; for such an id getString
     * falls back to the parent bundles and throws MissingResourceException if none has it.
     * Patterns are filled by position from the split ERRCTXT value: key "20" uses {0}, {1} and
     * {2}, so ERRCTXT "a$#$b$#$c" fills them with a, b and c, while a single piece leaves {1} and
     * {2} as literal text. With no context at all the pattern comes back unformatted.
     */
    static final Object[][] contents = {
        {"0", "\u78ba\u5b9a"},
        {"10", "\u6c92\u6709\u540d\u7a31\u70ba {0},{1} \u7684\u76ee\u6a19"},
        {"11", "\u6c92\u6709\u540d\u7a31\u70ba {0} \u7684\u76ee\u6a19\u985e\u578b"},
        {"12", "\u672a\u66ff {0},{1} \u5b9a\u7fa9\u76ee\u6a19\u96c6\u5408"},
        {"20", "{1},{2} \u6c92\u6709\u540d\u7a31\u70ba {0} \u7684\u6e2c\u91cf\u7d50\u679c"},
        {"21", "{1},{2} \u6c92\u6709\u540d\u7a31\u70ba {0} \u7684\u6e2c\u91cf\u7d50\u679c\u96c6\u5408"},
        {"30", "\u4e0a\u50b3\u90e8\u4efd\u6216\u5168\u90e8\u8cc7\u6599\u5931\u6557"},
        {"31", "\u4e0a\u50b3\u7cfb\u7d71\u521d\u59cb\u5316\u5931\u6557"},
        {"32", "\u6e2c\u91cf\u7d50\u679c\u8a55\u4f30\u5931\u6557 : {0}"},
        {"40", "\u91cd\u65b0\u8f09\u5165\u4ee3\u7406\u7a0b\u5f0f\u5b50\u7cfb\u7d71\u5931\u6557"},
        {"50", "\u5df2\u505c\u7528\u5de5\u4f5c\u7cfb\u7d71"},
        {"51", "\u5de5\u4f5c\u7cfb\u7d71\u5167\u90e8\u932f\u8aa4"},
        {"52", "\u7121\u6cd5\u555f\u52d5\u8655\u7406\u4f5c\u696d"},
        {"53", "\u7121\u6cd5\u5c07\u8f38\u5165\u5beb\u5165\u8655\u7406\u4f5c\u696d"},
        {"54", "\u7121\u6cd5\u8b80\u53d6\u8655\u7406\u4f5c\u696d\u7684\u8f38\u51fa"},
        {"55", "\u7121\u6cd5\u8b80\u53d6\u8655\u7406\u4f5c\u696d\u7684 stderr"},
        {"56", "\u9060\u7aef\u4f5c\u696d\u6210\u529f"},
        {"59", "\u932f\u8aa4: \u8b80\u53d6 stdin \u7684\u53c3\u6578\u6642\u767c\u751f\u932f\u8aa4"},
        {"60", "\u932f\u8aa4: CORE stdin \u7684\u8f38\u5165\u53c3\u6578\u592a\u9577"},
        {"61", "\u932f\u8aa4: NMO \u4e0d\u662f\u6839\u76ee\u9304\u7684 setuid (\u50c5 Unix)"},
        {"62", "\u932f\u8aa4: \u4f7f\u7528\u8005\u7684\u5bc6\u78bc\u932f\u8aa4"},
        {"63", "\u932f\u8aa4: \u7121\u6cd5\u6a21\u64ec\u4f7f\u7528\u8005"},
        {"64", "\u932f\u8aa4: \u7121\u6cd5\u5efa\u7acb\u547d\u4ee4\u8655\u7406\u4f5c\u696d"},
        {"65", "\u932f\u8aa4: \u7121\u6cd5\u5728\u8655\u7406\u4f5c\u696d\u57f7\u884c\u547d\u4ee4"},
        {"66", "\u932f\u8aa4: \u907a\u5931\u547d\u4ee4\u8655\u7406\u4f5c\u696d\u7684\u7d50\u675f\u72c0\u614b"},
        {"67", "\u932f\u8aa4: \u547d\u4ee4\u8655\u7406\u4f5c\u696d\u5728\u7d50\u675f\u524d\u88ab\u4e2d\u65b7"},
        {"68", "\u932f\u8aa4: \u7121\u6cd5\u5c07 stderr \u91cd\u5c0e\u81f3 stdin"},
        {"71", "\u6a94\u6848\u4e0d\u5b58\u5728\u6216\u7121\u6cd5\u5b58\u53d6"},
        {"72", "\u4ee3\u7406\u7a0b\u5f0f\u5c1a\u672a\u9023\u7dda\u5132\u5b58\u5340\u57df - \u5b83\u7121\u6cd5\u57f7\u884c\u975e\u540c\u6b65\u7684 remoteOp"},
        {"73", "\u975e\u540c\u6b65\u7684 remoteOp \u6709\u91cd\u8907\u7684\u6b65\u9a5f ID"},
        {"74", "\u7121\u6cd5\u8a2d\u5b9a\u547d\u4ee4\u4e32\u6d41"},
        {"75", "\u7121\u6cd5\u5efa\u7acb\u8f38\u5165\u4e32\u6d41\u7e6b\u7dda"},
        {"76", "\u7121\u6cd5\u5efa\u7acb\u8f38\u51fa\u4e32\u6d41\u7e6b\u7dda"},
        {"77", "\u4f86\u6e90\u7bc0\u9ede\u7684 URL \u7121\u6548"},
        {"78", "\u7121\u6cd5\u9023\u7dda\u300c\u4f86\u6e90\u4ee3\u7406\u7a0b\u5f0f\u300d"},
        {"79", "\u7121\u6cd5 POST \u8981\u6c42\u5230\u4f86\u6e90\u4ee3\u7406\u7a0b\u5f0f"},
        {"80", "POST \u8981\u6c42\u5230\u4f86\u6e90\u4ee3\u7406\u7a0b\u5f0f\u767c\u751f IO \u932f\u8aa4"},
        {"81", "\u5f9e\u4f86\u6e90\u4ee3\u7406\u7a0b\u5f0f\u8b80\u53d6\u5f35\u8cbc\u56de\u61c9\u6642\u767c\u751f IO \u932f\u8aa4"},
        {"100", "\u4e0a\u50b3\u8655\u7406\u4f5c\u696d\u5df2\u7d93\u903e\u6642"},
        {"101", "\u4e0a\u50b3\u8655\u7406\u4f5c\u696d\u5931\u6557"},
        {"102", "\u6307\u5b9a\u7684\u76ee\u6a19\u5df2\u7d93\u5b58\u5728"},
        {"103", "\u5148\u524d\u767c\u751f\u932f\u8aa4, \u7121\u6cd5\u5c07\u76ee\u6a19\u5132\u5b58\u81f3 targets.xml"},
        {"104", "\u5132\u5b58\u96c6\u5408\u6642\u767c\u751f\u932f\u8aa4"},
        {"105", "\u4ee3\u7406\u7a0b\u5f0f\u6536\u5230\u672a\u4f86\u7684\u8981\u6c42 - OMS \u548c\u4ee3\u7406\u7a0b\u5f0f\u6642\u8108\u904e\u671f"},
        {"106", "\u76ee\u6a19{0},{1} \u9700\u8981\u9032\u4e00\u6b65\u7684\u7d44\u614b\u8a2d\u5b9a"},
        {"107", "\u76ee\u6a19\u4e2d\u65b7"},
        {"108", "\u76ee\u6a19\u7684\u52d5\u614b\u7279\u6027\u904b\u7b97\u8d85\u904e\u5141\u8a31\u7684\u6642\u9593"},
        {"109", "blackouts.xml \u4e2d\u6709\u5256\u6790\u932f\u8aa4"},
        {"110", "\u522a\u9664\u4e2d\u65b7\u6642\u767c\u751f\u932f\u8aa4"},
        {"111", "\u4e2d\u65b7\u4e0d\u5b58\u5728"},
        {"112", "\u64f7\u53d6\u6216\u5efa\u7acb\u7bc0\u9ede\u5c64\u6b21\u76ee\u6a19\u6642\u767c\u751f\u932f\u8aa4"},
        {"113", "\u65b0\u589e\u4e2d\u65b7\u6642\u767c\u751f\u932f\u8aa4"}
    };
}
