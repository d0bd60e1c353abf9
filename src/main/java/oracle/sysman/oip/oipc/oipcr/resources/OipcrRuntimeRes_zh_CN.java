/*
 * Supplies the Simplified Chinese texts for the same OUI-150xx rules engine messages as a
 * ListResourceBundle chosen for the zh_CN locale, with keys and placeholder indices that match the
 * pt_BR bundle.
 */
package oracle.sysman.oip.oipc.oipcr.resources;

import java.util.ListResourceBundle;

/**
 * Besides getContents the class holds nothing but the static table, so one instance per locale is
 * enough to serve every key.
 */
public class OipcrRuntimeRes_zh_CN extends ListResourceBundle
{
  /**
   * Get the resource content for this resource bundle
   * This overrides the abstract method in the parent
   * @return    2D Object array
   */

  public Object[][] getContents()
  {
    // Hands back the shared static table without copying it; ListResourceBundle turns its rows
    // into a key lookup the first time a message is requested.
    return contents;
  }

  /**
   * These patterns write ''{0}'' where the pt_BR bundle uses double quotes; under
   * java.text.MessageFormat a doubled apostrophe prints one apostrophe and leaves the placeholder
   * active, so OUI-15001 with the argument s1 yields 未找到规则集 's1'。, whereas a single apostrophe
   * would quote the placeholder and print {0} unreplaced.
   */
  static final Object[][] contents =
  {
    {"OUI-15001","未找到规则集 ''{0}''。"},
    {"OUI-15002","未找到规则 ''{0}''。"},
    {"OUI-15011","文件 ''{0}'' 不是包含规则映射信息的有效文档。请确保该文件采用正确的 rulemap.xml 格式。"},
    {"OUI-15012","文件 ''{0}'' 不是有效的文档, 因为它不包含规则集属性。请确保所有规则集都具有 ''name'' 和 ''class'' 属性。"},
    {"OUI-15013","文件 ''{0}'' 不是有效的文档, 因为它不包含为规则集 ''{1}'' 定义的规则属性。请确保所有规则都具有 ''name'' 和 ''method'' 属性。"},
    {"OUI-15014","文件 ''{0}'' 不是有效的文档, 因为它不包含规则集的 ''name'' 属性。请确保所有规则集都具有 ''name'' 和 ''method'' 属性。"},
    {"OUI-15015","文件 ''{0}'' 不是有效的文档, 因为它不包含规则集 ''{1}'' 的 ''class'' 属性。请确保所有规则集都具有 ''name'' 和 ''method'' 属性。"},
    {"OUI-15016","文件 ''{0}'' 不是有效的文档, 因为它不包含为规则集 ''{1}'' 定义的规则的 ''name'' 属性。请确保所有规则都具有 ''name'' 和 ''method'' 属性。"},
    {"OUI-15017","文件 ''{0}'' 不是有效的文档, 因为它不包含为规则集 ''{2}'' 定义的规则 ''{1}'' 的 ''method'' 属性。请确保所有规则都具有 ''name'' 和 ''method'' 属性。"},
    {"OUI-15031","未找到规则集 ''{1}'' 的类 ''{0}''。[{2}]。请确保该类存在并且包含在类路径中。"},
    {"OUI-15032","类 ''{2}'' 中不存在规则 ''{1}'' 的方法 ''{0}''。[{3}]。请确保类定义中将该方法声明为 ''public static OipcrIResult {0}(OipcrIRulesEngine, String)''。"},
    {"OUI-15033","执行规则 ''{1}'' 的方法 ''{2}.{0}'' 时发现了空指针。[{3}]。"},
    {"OUI-15034","执行规则 ''{1}'' 的方法 ''{2}.{0}'' 时发现了安全性异常错误。[{3}]。"},
    {"OUI-15035","无法执行规则集 ''{0}'' 中的规则 ''{1}''。执行方法 ''{2}.{3}'' 时遇到了类转换异常错误 [{4}]。请确保 ''{2}'' 的类定义中将该方法声明为 ''public static OipcrIResult {3}(OipcrIRulesEngine, String)''。"},
    {"OUI-15036","无法执行规则集 ''{0}'' 中的规则 ''{1}''。基础测试 ''{2}.{3}'' 不是可访问的。[{4}]。请确保 ''{2}'' 的类定义中将该方法声明为 ''public static OipcrIResult {3}(OipcrIRulesEngine, String)''。"},
    {"OUI-15037","无法执行规则集 ''{0}'' 中的规则 ''{1}''。如果出现以下任一情况, 则会发生该问题: 基础测试 ''{2}.{3}'' 是一个实例方法; 实参和形参的数量与要求的参数列表不同; 基元参数的解包转换失败; 或者, 在可能的解包之后, 无法通过方法调用转换将某个参数值转换为对应的形参类型。[{4}]。请确保 ''{2}'' 的类定义中将该方法声明为 ''public static OipcrIResult {3}(OipcrIRulesEngine, String)''。"},
    {"OUI-15038","无法执行规则集 ''{0}'' 中的规则 ''{1}''。基础测试 ''{2}.{3}'' 产生了未处理的异常错误 [{4}]。如果该异常错误导致测试失败, 并且需要传播, 则将该异常错误封装在结果对象中并返回结果。"},
    {"OUI-15039","无法执行规则集 ''{0}'' 中的规则 ''{1}''。基础测试 ''{2}.{3}'' 产生了未处理的 NullPointerException。如果该异常错误导致测试失败, 并且需要传播, 则将该异常错误封装在结果对象中并返回结果。"},
    {"OUI-15040","无法执行规则集 ''{0}'' 中的规则 ''{1}''。基础测试 ''{2}.{3}'' 是一个实例方法并且调用该方法的对象位于空的 [{4}] 中。请确保 ''{2}'' 的类定义中将该方法声明为 ''public static OipcrIResult {3}(OipcrIRulesEngine, String)''。"},
    {"OUI-15041","无法执行规则集 ''{0}'' 中的规则 ''{1}''。基础测试 ''{2}.{3}'' 无法执行必需的初始化。请确保 ''{2}'' 的类定义中将该方法声明为 ''public static OipcrIResult {3}(OipcrIRulesEngine, String)''。"},
    {"OUI-15042","没有可用于执行该测试的规则引擎。"}
  };
}
