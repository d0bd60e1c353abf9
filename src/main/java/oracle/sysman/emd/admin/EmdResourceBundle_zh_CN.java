/*
 * Supplies the Simplified Chinese text for the agent administration pages as a fixed table of key
 * and value pairs. The standard ResourceBundle lookup selects this class for the zh_CN locale by
 * its name suffix, then calls getContents once to build its key map. Callers get strings through
 * that bundle's getString or getObject, never from the array directly. Some values hold
 * placeholders such as {0}, which this class leaves in place for the caller to fill in. Keys are
 * plain strings that must match the keys the page code asks for, so renaming one here breaks that
 * lookup for this locale only.
 */
package oracle.sysman.emd.admin;

import java.util.ListResourceBundle;

/**
 * Resource bundle with the Simplified Chinese strings of the agent administration pages.
 */
public class EmdResourceBundle_zh_CN extends ListResourceBundle{

    /**
     * Each row is a two-element array: a String key first, then its localized value.
     * ListResourceBundle loads the rows into a map on first lookup, so if a key appeared twice the
     * later row would replace the earlier one, and a null key or value would throw
     * NullPointerException at that load. Row order carries no meaning beyond that. A key absent
     * here is looked up in the parent bundle if one is set; if none has it, getString throws
     * MissingResourceException. Example: getString("AGENT_HEADER") returns "代理: {0}", and the
     * caller must substitute the agent name for {0} itself.
     */
    static final Object[][] contents = {
        // Agent page
        {"AGENT_HEADER", "代理: {0}"},
        {"AGENT_HEADER_2", "代理监视的目标"},
        {"AGENT_HELPER_TEXT", "存在此代理当前正监视的目标。如果必要, 可以通过 \"添加\" 按钮添加其它目标。可以通过封锁正在维护的目标, 在调度的关闭时间内挂起监视操作。"},

        // generic ones
        {"GENERAL", "一般信息"},

        // agent details
        {"METRIC_COLLECTIONS", "度量收集"},
        {"HOST_ADDRESS", "主机地址"},
        {"AGENT_VERSION", "代理版本"},
        {"INSTALL_LOCATION", "安装位置"},
        {"LAST_STARTED", "上一次启动"},
        {"REP_LOCATION", "资料档案库位置"},
        {"REP_PORT", "资料档案库端口"},

        // upload details
        {"DISCOVERY_RESULT", "搜索结果"},
        {"TOTAL_TARGETS", "目标总数"},
        {"TOTAL_METRICS", "度量总数"},
        {"LAST_SUC_TRANSFER", "上一次成功的传输"},
        {"LAST_TRANSFER_ATTEMPTED", "上一次尝试的传输"},
        {"FILES_TO_TRANSFER", "暂挂传输的文件数"},
        {"TRANSFER_NOW_BTN", "立即传输"},

        // agent monitored target table
        {"ADD_TARGET_BTN", "添加"},
        {"NAME", "名称"},
        {"TYPE", "类型"},
        {"CURRENT_BLACKOUT", "当前已被封锁?"},
        {"IMMEDIATE_BLACKOUT", "立即封锁"},
        {"REVERT", "还原"},
        {"APPLY", "应用"},
        {"BLACKOUTS", "封锁期"},
        {"EDIT", "编辑"},
        {"REMOVE", "移去"},

        // metric table helper text
        {"KEYCOL_PAGE_HELPER_TEXT", "对于此度量, 可以指定要预警的不同条件和相关阈值。"},

        // unreported targets table
        {"UNREPORTED_TARGETS", "目标无法访问"},
        {"UNREPORTED_TIP_TEXT", "无法访问以下目标, 因为尚未指定一个或多个所需的目标属性。要更正该问题, 请选择所需的目标, 然后单击“编辑”来显示目标属性页。"},
        {"NO_TARGETS", "未定义目标"},

        // blackout page
        {"BLACKOUT_HEADER", "已调度的封锁期: {0}"},
        {"BLACKOUT_HELPER_TEXT", "此目标上已定义调度的封锁期。封锁的目标不生成预警。"},
        {"CREATE", "创建"},
        {"OK", "确定"},
        {"DESCRIPTION", "说明"},
        {"IN_EFFECT", "当前有效?"},
        {"SCHEDULE", "调度"},
        {"FINISH_BTN", "完成"},

        // target property table
        {"VALUE", "值"},
        {"PROERPTY_PAGE_HELPER_TEXT", "目标属性确定了代理将如何访问目标来获取要监视的度量。"},

        // metric page
        {"METRIC_HELPER_TEXT", "这些度量可用于监视条件是否到达严重和警告阈值。到达阈值时将生成预警。可以根据需要更改默认的阈值和条件。"},
        {"METRIC_HELPER_TEXT1", "这些度量定期进行评估, 以生成目标的性能和/或可用性统计信息。可以根据需要定制轮询频率。"},
        {"METRIC_CATEGORY", "度量类别"},
        {"INTERVAL_SCHEDULE", "间隔调度"},
        {"METRIC_NAME", "度量名"},
        {"COMPARISON_OP", "比较运算符"},
        {"WARNING_THRESHOLD", "警告阈值"},
        {"CRITICAL_THRESHOLD", "严重阈值"},
        {"OCCUR_ALERT", "发生次数超过了预警"},
        {"FIXIT_JOB", "修复作业"},
        {"FIXIT_JOB_FOR", "修复作业用于"},
        {"FIXIT_JOB_NONE", "无"},
        {"FIXIT_JOB_SET", "集"},
        {"METRIC_MATCHES", "匹配数"},
        {"METRIC_CONTAINS", "包含数"},
        {"METRIC_MULTI_ALERT", "设置了多个预警"},
        {"METRIC_NO_ALERT", "未设置预警"},
        {"NO_METRICS_DEFINED","未定义度量"},
        {"METRIC", "度量"},

        // target wizard
        {"EDIT_TARGET_BTN", "编辑目标"},
        {"TARGET_WIZARD_1", "一般信息"},
        {"TARGET_WIZARD_2", "属性"},
        {"TARGET_WIZARD_4", "度量详细资料"},
        {"ADD_TARGET", "添加目标: "},
        {"EDIT_TARGET", "编辑目标: "},
        {"TARGET_NAME", "名称"},
        {"TARGET_TYPE", "类型"},
        {"TARGET_INFO_HELPER", "输入一个唯一标识此目标的名称。在相同的目标类型中, 目标名不能重复。"},
        {"CANCEL", "取消"},

        // blackout schedule page
        {"START_TIME", "开始时间"},
        {"START_TIP", "开始时间应使用代理的时区来表示。"},
        {"CURRENT_TIME", "当前时间"},
        {"SPECIFIC_TIME", "在特定的时间"},
        {"DATE", "日期: "},
        {"TIME", "时间:"},
        {"FREQUENCY", "频率"},
        {"ON_INTERVAL", "周期"},
        {"MINUTES", "分钟"},
        {"HOURS", "小时"},
        {"DAYS", "天"},
        {"WEEKLY", "每周"},
        {"DAYS_OF_WEEK", "每周中的某几天:"},
        {"MONTHLY", "每月"},
        {"DAYS_OF_MONTH", "每月中的某几天:"},
        {"DAYS_TIP", "输入按逗号分隔的日期。对于每月中的最后一天使用 LAST。例如: 1,4,LAST"},
        {"SUN", "星期日"},
        {"MON", "星期一"},
        {"TUE", "星期二"},
        {"WED", "星期三"},
        {"THUR", "星期四"},
        {"FRI", "星期五"},
        {"SAT", "星期六"},
        {"START_TIME_HELPER", "指定度量收集开始的时间。"},
        {"FREQUENCY_HELPER", "指定度量收集的频率。"},

        // No metric text
        {"NO_TABLE_MESSAGE_TEXT", "默认情况下, 此目标没有配置任何度量。通过单击 \"使用默认值\" 按钮可以选择默认设置。"},

        // fixit job page
        {"SET_FIXIT_JOB", "设置修复作业"},
        {"ADD_ROW_BEFORE", "将行添加到以下位置之前"},
        {"ADD_ROW_AFTER", "将行添加到以下位置之后"},
        {"REMOVE_ROW", "移去行"},
        // fixit job helper text
        {"FIXIT_HELPER_TEXT", "指定此度量到达严重或警告阈值时, 要运行的修复作业。"},
        {"OS_COMMAND", "操作系统命令"},
        {"DELETE", "删除"},
        {"DATE_FORMAT", "示例: "},
        {"TIME_FORMAT", "示例: "},

        // password change page
        {"PASSWORD" , "口令"},
        {"CONFIRM_PASSWORD" , "确认口令"},
        {"PASSWORD_IS_EMPTY" , "尚未输入口令。"},
        {"ENTER_NON_EMPTY_PASSWORD" , "再次输入口令。"},
        {"PASSWORD_IS_TOO_LONG" , "口令太长。口令不能超过 30 个字符。"},
        {"ENTER_PASSWORD_30_CHARS_LONG" , "输入不超过 30 个字符的口令"},
        {"PASSWORD_IS_TOO_SHORT" , "口令太短。"},
        {"ENTER_PASSWORD_5_CHARS_LONG" , "输入的口令长度至少为 5 个字符。"},
        {"PASSWORDS_DONT_MATCH" , "口令和确认口令不匹配。请重新输入口令以进行确认。"},
        {"CONFIRM_YOUR_PASSWORD_AGAIN" , "再次确认口令"},
        {"PASSWORD_DOESNT_CONTAIN_NUMBERS" , "口令不包含任何数字。"},
        {"ENTER_PASSWORD_CONTAINS_NUMBER" , "输入至少包含一个数字的口令。"},
        {"YOUR_PASSWORD_CHANGED" , "口令已更改。"},
        {"CHANGE_PASSWORD" , "更改口令"},
        {"INSTRUCTIONAL_CHANGE_PWD" , "输入并确认 ias_admin 用户的新口令。"},
        {"INSTRUCTIONAL_CHANGE_PWD_PART_TWO" , "口令长度必须至少为 5 个字符并且至少一个字符必须是数字。最长不能超过 30 个字符。"},

    };

    /**
     * ListResourceBundle calls this lazily, on the first key lookup, and caches the resulting map,
     * so later calls made by the framework do not rebuild it. Editing the table therefore only
     * takes effect before that first lookup, and in practice only by changing the source and
     * rebuilding the class.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so any code that calls this method
        // and changes a row changes it for every later caller of getContents. Strings already
        // loaded into the bundle's cached map are not affected by such a change.
        return contents;
    }

}
