/*
 * Supplies the Simplified Chinese strings for the prerequisite-check screen.
 * ResourceBundle.getBundle selects this class for the zh_CN locale and looks up each value by its
 * OIPFG key through getContents.
 */
package oracle.sysman.oip.oipf.oipfg.resources;

import java.util.ListResourceBundle;

public class OipfgRuntimeRes_zh_CN extends ListResourceBundle {
    /**
     * Placeholders such as {0} are filled by MessageFormat, so a literal apostrophe has to be
     * written as ''.
     */
    static final Object[][] contents = {{"OIPFG0001", "正在等待..."}, {"OIPFG0002", "正在运行..."}, {"OIPFG0003", "成功"}, {"OIPFG0004", "错误"}, {"OIPFG0005", "用户已验证"}, {"OIPFG0006", "未执行"}, {"OIPFG0007", "警告"}, {"OIPFG0108", "自动"}, {"OIPFG0109", "手动"}, {"OIPFG0110", "检查"}, {"OIPFG0111", "类型"}, {"OIPFG0112", "状态"}, {"OIPFG0113", "产品特定的先决条件检查"}, {"OIPFG0114", "安装程序验证您的环境是否符合安装和配置所选要安装的产品的所有最低要求。必须手动验证并确认标记为警告的项以及需要手动检查的项。有关执行这些检查的详细资料, 请单击相关项, 然后查看窗口底部的框中的详细资料。"}, {"OIPFG0115", "帮助"}, {"OIPFG0116", "关闭"}, {"OIPFG0117", "正在进行检查...\n"}, {"OIPFG0121", "检查完成: {0}\n"}, {"OIPFG0119", "要求的结果: {0}\n"}, {"OIPFG0120", "实际结果: {0}\n"}, {"OIPFG0123", "问题: {0}\n"}, {"OIPFG0122", "建议案: {0}\n"}, {"OIPFG0124", "重试"}, {"OIPFG0125", "停止"}, {"OIPFG0126", "{0} 个错误, {1} 个要求待验证。"}, {"OIPFG0130", "{0} 个错误, {1} 个警告, {2} 个要求待验证。"}, {"OIPFG0127", "{0} 个要求待验证。"}, {"OIPFG0131", "{0} 个警告, {1} 个要求待验证。"}, {"OIPFG0128", "用户已手动验证了 ''{0}''"}, {"OIPFG0129", "用户已还原了 ''{0}'' 的手动验证"}};

    public Object[][] getContents() {
        return contents;
    }
}
