/*
 * Holds the Simplified Chinese versions of the fixup runtime messages. ResourceBundle.getBundle
 * picks this class for the zh_CN locale from its class-name suffix, and falls back to parent
 * bundles for any key not listed here. The base class reads the static table once through
 * getContents and then serves each OUI-650xx key from its own map.
 */
package oracle.sysman.oip.oipc.oipcf.resources;

import java.util.ListResourceBundle;

/**
 * The keys match those of the pt_BR table shown alongside, so a caller passes the same argument
 * arrays whichever of the two languages is chosen. Because {n} picks an argument by index, not by
 * position, a sentence can place its placeholders in a different order from the arguments;
 * OUI-65031 here prints {1} before {0}.
 */
public class OipcfRuntimeRes_zh_CN extends ListResourceBundle
{
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, and the base class reads it only when it
    // first builds its lookup.
    return contents;
  }

  /**
   * Here placeholders are wrapped in doubled apostrophes, as in ''{0}'', which MessageFormat
   * prints as a single apostrophe on each side of the argument. With the argument "rs1", OUI-65001
   * shows 'rs1' inside the sentence. Because the apostrophes are doubled, the {0} between them is
   * still replaced rather than quoted out as literal text. As with any ListResourceBundle table,
   * each row needs a String key and a non-null value.
   */
  static final Object[][] contents =
  {
     {"OUI-65001", "未找到回填规则集 ''{0}''。"},                                                        ///OipcfRuleSetNotFound

     {"OUI-65002", "未找到回填规则 ''{0}''。"},                                                        ///OipcfRuleNotFound

     {"OUI-65011", "文件 ''{0}'' 不包含有效的回填映射信息。请确保该文件采用了正确的 fixupmap.xml 格式。"},           ///OipcfFixupmapNotFoundInDocument

     {"OUI-65012", "文件 ''{0}'' 不是有效的文档, 因为它不包含回填规则集的属性。请确保所有回填规则集都具有 ''name'' 和 ''class'' 属性。"}, ///OipcfRuleSetAttributesNotFoundInDocument

     {"OUI-65013", "文件 ''{0}'' 不是有效的文档, 因为它不包含为回填规则集 ''{1}'' 定义的回填规则的属性。请确保所有回填规则都具有 ''name'' 和 ''method'' 属性。"}, ///OipcfRuleAttributesNotFoundInDocument

     {"OUI-65014", "文件 ''{0}'' 不是有效的文档, 因为它不包含回填规则集的 ''name'' 属性。请确保所有回填规则集都具有 ''name'' 和 ''class'' 属性。"},    ///OipcfRuleSetNameNotFoundInDocument

     {"OUI-65015", "文件 ''{0}'' 不是有效的文档, 因为它不包含回填规则集 ''{1}'' 的 ''class'' 属性。请确保所有回填规则集都具有 ''name'' 和 ''method'' 属性。"},                       ///OipcfRuleSetClassNotFoundInDocument

     {"OUI-65016", "文件 ''{0}'' 不是有效的文档, 因为它不包含为回填规则集 ''{1}'' 定义的回填规则的 ''name'' 属性。请确保所有回填规则都具有 ''name'' 和 ''method'' 属性。"},                  ///OipcfRuleNameNotFoundInDocument

     {"OUI-65017", "文件 ''{0}'' 不是有效的文档, 因为它不包含为回填规则集 ''{2}'' 定义的回填规则 ''{1}'' 的 ''method'' 属性。请确保所有回填规则都具有 ''name'' 和 ''method'' 属性。"},  ///OipcfRuleMethodNotFoundInDocument

     {"OUI-65031", "未找到回填规则集 ''{1}'' 的类 ''{0}''。[{2}]。请确保该类存在并且包含在类路径中。"},///OipcfRuleSetClassDoesNotExist

     {"OUI-65032", "类 ''{2}'' 中不存在回填规则 ''{1}'' 的方法 ''{0}''。[{3}]。请确保类定义将此方法声明为 ''public static OipcfFixUpResult {0}(OipcrIRulesEngine, String, OipcpIPrereqResult, and ArrayList)''。"},///OipcfRuleConditionNotCorrect

     {"OUI-65033", "执行回填规则 ''{1}'' 的方法 ''{2}.{0}'' 时出现空指针异常错误。[{3}]。"},                               ///OipcfMethodNullPointerException

     {"OUI-65034", "执行回填规则 ''{1}'' 的方法 ''{2}.{0}'' 时出现安全性异常错误。[{3}]。"},                                ///OipcfCauseByForbiddenTry

     {"OUI-65035", "无法执行回填规则集 ''{0}'' 中的回填规则 ''{1}''。执行方法 ''{2}.{3}'' 时出现类转换异常错误。[{4}]。请确保 ''{2}'' 的类定义将此方法声明为 ''public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult, and ArrayList)''。"},  ///OipcfCauseByIllegalCastException

     {"OUI-65036", "无法执行回填规则集 ''{0}'' 中的回填规则 ''{1}''。基础回填 ''{2}.{3}'' 不可访问。[{4}]。请确保 ''{2}'' 的类定义将此方法声明为 ''public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult, and ArrayList)''。"},                                      ///OipcfCauseByIllegalFixUpMethodExceptionMethod

     {"OUI-65037", "无法执行回填规则集 ''{0}'' 中的回填规则 ''{1}''。如果出现以下任一情况, 则会发生该问题: 基础回填 ''{2}.{3}'' 是一个实例方法; 实参和形参的数量与预期的参数列表不同; 基元参数的解包转换失败; 或者, 在可能的解包之后, 无法通过方法调用转换将某个参数值转换为对应的形参类型。[{4}]。请确保 ''{2}'' 的类定义将此方法声明为 ''public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult, and ArrayList)''。"},                                                             ///OipcfCauseByWrongParameterException

     {"OUI-65038", "无法执行回填规则集 ''{0}'' 中的回填规则 ''{1}''。基础回填 ''{2}.{3}'' 返回了未处理的异常错误 [{4}]。如果该异常错误导致回填失败, 并且需要传播, 则必须将该异常错误封装在结果对象中并返回结果。"}, ///OipcfCauseExceptionWhenCallTestForCheckRule

     {"OUI-65039", "无法执行回填规则集 ''{0}'' 中的回填规则 ''{1}''。基础回填 ''{2}.{3}'' 返回了未处理的 NullPointerException。如果该异常错误导致回填失败, 并且需要传播, 则必须将该异常错误封装在结果对象中并返回结果。"},///OipcfCauseExceptionNullPointerExceptionForCheckRule

     {"OUI-65040", "无法执行回填规则集 ''{0}'' 中的回填规则 ''{1}''。基础回填 ''{2}.{3}'' 是一个实例方法并且调用该方法的对象位于空的 [{4}] 中。请确保 ''{2}'' 的类定义将此方法声明为 ''public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult, and ArrayList)''。"}, ///OipcfCauseBecauseFixupCallInstanceNull

     {"OUI-65041", "无法执行回填规则集 ''{0}'' 中的回填规则 ''{1}''。基础回填 ''{2}.{3}'' 无法执行必需的初始化。请确保 ''{2}'' 的类定义将此方法声明为 ''public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult, and ArrayList)''。"},  ///OipcfCauseBecauseFixupCallMethodNull

     {"OUI-65043", " 无法将所需的文件 ''{0}'' 复制到位置 ''{1}''。请确保对该位置具有写权限。"},           ///OipcfCopyFileError

     {"OUI-65051", "生成回填期间出现异常错误。无法生成回填。"} ///OipcfGenerateFixUpError

   };
}
