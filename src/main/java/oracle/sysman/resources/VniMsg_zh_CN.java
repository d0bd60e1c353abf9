/*
 * Provides the Simplified Chinese (zh_CN) message texts for the VniMsg resource bundle, keyed by
 * numeric string ids in three ranges: 2001–2030, 3001–3017 and 4001–4054. Some texts embed line
 * breaks and indexed placeholders such as {0}, {1} and {2}, which the bundle returns unfilled. The
 * standard ListResourceBundle lookup reads the table through getContents. The static
 * isValidMessage scans the same table's key column directly to report whether an id exists.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle resolves this class for the zh_CN locale by its base name VniMsg plus the locale
 * suffix, so the class name must keep that form.
 */
public class VniMsg_zh_CN extends ListResourceBundle implements VniMsgID {
    /**
     * Returns the static array itself rather than a copy, so the bundle lookup and isValidMessage
     * read the same rows.
     */
    public Object[][] getContents(){ return contents; }

    /**
     * Each row is {id, text}, and column 0 is the only one compared by isValidMessage. The ids
     * skip 4046 and 4047, so those two ids are reported as undefined.
     */
    static final Object[][] contents =  new Object[][] {

    { "2001"                    , "队列设备程序错误" },
    { "2002"                    , "文件操作错误" },
    { "2003"                    , "内存管理器错误" },
    { "2004"                    , "Tcl 错误" },
    { "2005"                    , "作业名不唯一。" },
    { "2006"                    , "作业未找到。" },
    { "2007"                    , "未找到 TCL 脚本。" },
    { "2008"                    , "缺失必需的输入。" },
    { "2009"                    , "总作业任务参数太长。" },
    { "2010"                    , "调度错误。目标节点上的调度结束时间可能已过去。" },
    { "2011"                    , "超过输入文件的最大数目。" },
    { "2012"                    , "此用户不存在" },
    { "2013"                    , "存在未完成的 tcl。无法中断。" },
    { "2014"                    , "连接失败。" },
    { "2015"                    , "目标节点的节点首选身份证明无效\n或具有的权限不足以完成该操作。\n在 Windows 平台上, 为 Windows 目标指定的节点身份证明\n应具有 \"登录为批处理作业\" 的权限。" },
    { "2016"                    , "未能派生作业。" },
    { "2017"                    , "运行作业时代理重新启动。" },
    { "2018"                    , "丢失作业输出。" },
    { "2019"                    , "无法再继续线程。" },
    { "2020"                    , "系统资源短缺。"},
    { "2021"                    , "Crypto 关键字初始化错误。" },
    { "2022"                    , "Crypto 操作失败。" },
    { "2023"                    , "验证中的通信错误。" },
    { "2024"                    , "无法派生验证进程。" },
    { "2025"                    , "无法执行代理验证"  },
    { "2026"                    , "无法为用户获取组成员资格。"  },
    { "2027"                    , "Intelligent Agent 可执行文件不具有根权限。"  },
    { "2028"                    , "Intelligent Agent 不能模拟用户。"  },
    { "2029"                    , "Intelligent Agent 不能更改文件所有权。"  },
    { "2030"                    , "Intelligent Agent 验证超时。"  },

    { "3001"                    , "内部错误: 队列设备程序错误" },
    { "3002"                    , "代理错误消息" },
    { "3003"                    , "内部错误: 内存管理" },
    { "3004"                    , "内部错误: Tcl 错误" },
    { "3005"                    , "事件测试已由一个 EM 用户以\n相同的参数在同一目标注册" },
    { "3006"                    , "未找到事件。" },
    { "3007"                    , "未找到 TCL 脚本。" },
    { "3008"                    , "缺失必需的输入。" },
    { "3009"                    , "超过字符串的最大长度。" },
    { "3010"                    , "事件不是目录。" },
    { "3011"                    , "未在用户表中找到用户。" },
    { "3012"                    , "修复作业的注册信息已存在。" },
    { "3013"                    , "已请求修复但作业尚未调度。" },
    { "3014"                    , "时间间隔过短。" },
    { "3015"                    , "连接失败。" },
    { "3016"                    , "Crypto 关键字初始化错误。" },
    { "3017"                    , "Crypto 操作失败。" },

    { "4001"                    , "无法解析本地主机的 IP 地址。" },
    { "4002"                    , "未知网关异常错误 {0}。" },
    { "4003"                    , "Java 错误" },
    { "4004"                    , "参数过多" },
    { "4005"                    , "此节点不存在 - 无效节点名" },
    { "4006"                    , "监听失败。" },
    { "4007"                    , "节点已经存在。" },
    { "4008"                    , "空任务" },
    { "4009"                    , "无法联系该节点上的代理。代理可能已关闭或与该节点的网络通讯已失败。" },
    { "4010"                    , "RPC 失败。重试。" },
    { "4011"                    , "RPC 内部错误" },
    { "4012"                    , "不受支持的 VniTestInfo.depTestI" },
    { "4013"                    , "smp_vdg.get_all_nodes 中的 SQL 错误。"   },
    { "4014"                    , "smp_vdg.add_gateway_node 中的 SQL 错误。"    },
    { "4015"                    , "smp_vdg.add_agent_node 中的 SQL 错误。" },
    { "4016"                    ,

      "与此事件关联的修复作业当前没有提交\n到目标 {0}。请查看事件定义和活动\n作业面板, 确保相关的修复作业有效。" },
    { "4017",                    "错误的 vni 控制器指令"},
    { "4018",                    "改写者的输入信息无效。"},
    { "4019",                    "没有可用的空闲连接槽。"},
    { "4020",                    "无法中断连接。"},
    { "4021",                    "标记中未被识别的调度详细资料类。"},
    { "4022",                    "错误的 V1 调度字符串"},
    { "4023",                    "持续存储 (数据库) 操作失败。"},
    { "4024",                    "事件-测试注册失败。"},
    { "4025",                    "任务未返回任何输出。"},
    { "4026",                    "搜索失败: {0}"},
    { "4027",                    "此代理不支持广播任务的接收参数。" },
    { "4028",                    "访问网关注册表时出错: {0}" },
    { "4029",                    "无效的任务名: {0}" },
    { "4030",                    "无效的任务: {0}" },
    { "4031",                    "监听程序名称无效"  },
    { "4032",                    "锁定代理时出错: {0}"  },
    { "4033",                    "访问资料档案库时出错: {0}"  },
    { "4034",                    "不允许出现重复的事件测试。\n {0} 是重复的事件测试。"  },
    { "4035",                    "事件测试 {0} 已由一个 EM 用户在同一目标注册。"  },
    { "4036",
      "事件测试 {0} 已由一个 EM 用户以\n相同的参数值在同一目标注册。"  },
    { "4037"  ,                "事件测试注册失败。\n事件测试名: {0}\n原因: {1}"},
    { "4038"   ,               "内存不足! 作业输出太大会导致此现象。"},
    { "4039",                  "内存不足, 输出被截断! 作业输出太大会导致此现象。"},
    { "4040",                  "Oracle Management Server 与代理 ({0}) 不同步或与代理 ({0}) 的通信已挂起。"},
    { "4041",                  "无法检索代理的版本信息: {0}"},
    { "4042",
      "与代理之间的安全通信失败。 \nOMS 在安全模式下操作。\n 请在非安全模式下运行 OMS, 或将您的代理升级为支持安全通信的版本。"
    },
            { "4043",        "已搜索到具有相同主机名的一个节点 {0}。\n主机名在整个网络域中必须是唯一的。"},
            { "4044",        "无法连接代理。可能是节点关闭, 或者是网络关闭或速度较慢。"},
            { "4045",        "无法联系代理。代理未在节点上运行。"},
            { "4048",        "代理内部错误 (例如内存不足, 操作系统错误)" },
            { "4049",        "代理网关内部错误 {0}"},
            { "4050",        "代理正在运行, 但版本不兼容"},
            { "4051",        "事件注册失败。\n这是一个移植事件, 包含重复事件测试。\n请先注销, 然后再重新注册" },
            { "4052",               "无效目标或目标类型"},
            { "4053",           "{1} 代理不支持\n {0} 事件测试注册。请将代理升级到版本 {2} 或更高版本" },
                { "4054", "Oracle Management Server 与代理 ({0}) 不同步。"},
    };
    /**
     * Test to see if an exception's message id is defined
     */
    public static boolean
    isValidMessage(String exceptionMessageId)
    {
        // The row count bounds the scan, and an empty table would return false on the first check.
        int limit = contents.length;
        // The column index stays 0, so only the key column is ever compared and message texts
        // cannot produce a match.
        int i = 0;
        // The loop has no condition of its own. It ends either by returning false once every row
        // has been checked, or by breaking on the first matching key.
        for (int j = 0; true; j++)
        {
            // Reached after the last row fails to match. For example, "4046" runs through all the
            // rows without a hit and returns false here.
            if (j >= limit)
                return false;
            // Calls equals on the table's key, so a null argument compares unequal instead of
            // throwing, and the method returns false. For "2015", the match is found at the
            // fifteenth row.
            if (contents[j][i].equals(exceptionMessageId))
                break;
        }

        // Reached only through the break, meaning some row's key equals the argument.
        return true;
    }
}
