/*
 * Gives Simplified Chinese text for the common UI label keys; getBundle chooses it for the zh_CN
 * locale and reads the rows only once. Callers pass a key such as "SEARCH" and get back the
 * matching string. Keys with no row here resolve through the parent bundle chain that getBundle
 * sets up.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Found by naming convention rather than by direct reference: getBundle derives the name with the
 * "_zh_CN" suffix from the locale and loads this class by reflection, so the class name and
 * package must stay as they are.
 */
public class CommonResourceBundle_zh_CN extends ListResourceBundle 
{
  /**
   * Called by ListResourceBundle while it loads the bundle, not by application code; the array it
   * returns is the static field, so every call returns the same object.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Key and value pairs; the values are Chinese string literals whose characters are only right if
   * the source file is compiled with its real encoding. Several keys share one value ("BACK" and
   * "PREVIOUS", "CANCEL" and "CANCEL_BUTTON"), which is allowed because only keys must be unique.
   * In the title rows, "{0}" and "{1}" are placeholders that the caller fills, so they must stay
   * unchanged.
   */
  static final Object[][] contents = {
    // LOCALIZE THIS
    {"HELP", "帮助"},
    {"EDIT", "编辑"},
    {"ADD", "添加"},
    {"SET", "设置"},
    {"DELETE", "删除"},
    {"REMOVE", "移去"},
    {"VIEW", "查看"},
    {"REFRESH", "刷新"},
    {"REFRESH_DATA", "刷新数据"},
    {"SHOW_ALL", "全部显示"},
    {"SHOW_NAVIGATION", "显示导航"},
    {"REORDER", "重排"},
    {"COMPARE", "比较"},
    {"BEFORE", "之前"},
    {"AFTER", "之后"},
    {"SEARCH_RESULTS", "搜索结果"},
    {"SEARCH", "搜索"},
    {"RESULTS", "结果"},
    {"DEFAULT_PAGE_TITLE", "Oracle Enterprise Manager"},
    {"TITLE", "Oracle Enterprise Manager - {0}"},
    {"TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}"},
    {"PRIVACY_STATEMENT", "私密声明"},
    {"VERSION", "版本"},
    {"LEGEND", "图例"},
    {"SUMMARY", "概要"},
    {"CONFIRMATION", "确认"},
    {"WARNING", "警告"},
    {"PREVIOUS", "上一步"},
    {"NEXT", "下一步"},
    {"CANCEL", "取消"},
    {"OK", "确定"},
    {"NAME", "名称"},
    {"TYPE", "类型"},
    {"PASSWORD", "口令"},
    {"CONFIRM_PASSWORD", "确认口令"},
    {"CREATE", "创建"},
    {"CREATE_LIKE", "类似创建"},
    {"BACK", "上一步"},
    {"FINISH", "完成"},
    {"DESCRIPTION", "说明"},
    {"YES", "是"},
    {"NO", "否"},
    {"CANCEL_BUTTON", "取消"},
    {"OK_BUTTON", "确定"},
    {"UP", "向上"},
    {"DOWN", "向下"},
    {"UPDATE_TIME", "上次更新时间:"},
    {"UNKNOWN", "未知"},
    {"NOT_AVAILABLE", "不可用"},
    {"NOT_APPLICABLE", "不适用"},
    {"GENERAL", "一般信息"},
    {"OTHER", "其它"},
    {"TIMESTAMP", "时间戳"},
    {"MINUTES", "分钟"},
    {"HOURS", "小时"},
    {"DAYS", "天"},
    {"MONTHS", "月"},
    {"PROPERTIES", "属性"},
    {"ERROR", "错误"},
    {"OPTION", "选项"},
    {"PARAMETER", "参数"},
    {"VALUE", "值"},
    {"APPLY", "应用"},
    {"REVERT", "还原"},
    
    { "GO"                , "开始"                        },
    { "ON"                , "启用"                        },
    { "OFF"               , "禁用"                        },
    { "TEST"              , "测试"                        },
    { "WELCOME"           , "欢迎使用"                    },
    { "DETAILS"           , "DETAILS"                     },
    { "INTRODUCTION"      , "简介"                        },
    { "REPOSITORY"        , "资料档案库"                  },
    { "XML_PARSER"        , "XML 语法分析程序"            },
    { "ERROR_TYPE"        , "错误类型"                    },
    { "ERROR_TEXT"        , "错误文本"                    },
    { "STATE"             , "状态"                        },
    { "CONFIGURE"         , "配置"                        },
    { "DISCOVER_TARGETS"  , "查找目标"                    },
    { "TEST_CONNECTION"   , "测试连接"                    },
    { "TOTAL"             , "总计"                        },
    { "ORACLE_HOME"       , "Oracle 主目录"               },
    { "HOST"              , "主机"                        },
    { "STATUS"            , "状态"                        },
    { "AM"                , "AM"                          },
    { "PM"                , "PM"                          },
    { "CONTINUE"          , "继续"                        },
    { "SELECT"            , "选择"                        },
    { "INFORMATION"       , "信息"                        },
    { "PARENT_TYPE"       , "父级类型"                    },
    { "PARENT_NAME"       , "父级名称"                    },
    // STOP LOCALIZING
  };
}
