/*
 * Maps numeric string ids to Simplified Chinese message patterns and formats them. format resolves
 * the id through the lookup that ListResourceBundle builds from getContents, then fills {n}
 * placeholders with MessageFormat.
 */
package oracle.sysman.wbem;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class WbemResourceBundle_zh_CN extends ListResourceBundle implements WbemResource
{

    /**
     * For example, format("1011", new Object[]{"orcl"}) puts orcl in place of {0}. Extra array
     * elements are ignored.
     */
    public String format(String id, Object[] args)
    {
        // A missing id raises MissingResourceException, which reaches the caller uncaught.
        MessageFormat mf = new MessageFormat(getString(id));
        return (mf.format(args));
    }

    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each entry is a two-element key and pattern pair. The exception patterns from "9001" to
     * "9003" expect the caught exception at the highest index.
     */
    private static final Object contents[][] = {
        {"1000", "这说明了 Oracle 数据库版本 {0} 的软件环境。"},
        {"1001", "Oracle 数据库软件版本 {0}"},
        {"1002", "{0}"},
        {"1003", "这说明了单例程 Oracle 数据库 {0}。"},
        {"1004", "Oracle 数据库 {0}"},
        {"1005", "这说明了 Real Application Cluster 数据库 {0}。"},
        {"1006", "Oracle RAC 数据库 {0}"},
        {"1007", "{0}"},
        {"1008", "这说明了 Oracle 数据库例程 {1}, 它是 Oracle 数据库 {0} 的例程。"},
        {"1009", "Oracle 数据库 {0} 的 Oracle 数据库例程 {1}"},
        {"1010", "{1}"},
        {"1011", "{0} 的当前例程统计信息"},
        {"1012", "数据库例程 {0} 的当前例程统计信息"},
        {"1013", "这说明了 Oracle 数据库例程 {0} 的当前例程统计信息。"},
        {"1014", "{0}/{1}/{2}/{4}/预警"},
        {"1015", "类型 {1} 的目标 {0} 的度量 {3} 的列 {4} 的预警"},
        {"1016", "这说明了类型 {1} 的 Oracle Enterprise Manager 目标 {0} 的度量 {3} 的列 {4} 的预警记录。"},
        {"1017", "{0}"},
        {"1018", "计算机系统 {0}"},
        {"1019", "这说明了运行 Oracle 服务 (如数据库, 应用程序系统或 Web 服务器) 的计算机系统 {0}。"},

        // These are exception messages.
        {"9000", "无法加载属性文件"},
        {"9001", "无法检索 {0} 的数据\n出现异常错误 {1}"},
        {"9002", "无法检索 {0}, {1} 的数据\n出现异常错误 {2}"},
        {"9003", "无法检索 {0}, {1}, {2} 的数据\n出现异常错误 {3}"},
        {"9004", "无法访问 {0} {1} 的 EM 资料档案库"},
        {"9005", "没有资料档案库连接"},
        {"9006", "无法连接到资料档案库"},
        {"9007", "度量列 {0} 不存在"},
        {"9008", "度量不存在"},
        {"9009", "无法连接代理 \"{0}\""},
    };

}
