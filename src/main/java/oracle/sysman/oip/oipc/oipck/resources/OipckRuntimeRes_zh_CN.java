/*
 * Supplies simplified-Chinese message templates for runtime errors keyed by OUI-120xx codes, as a
 * ListResourceBundle that ResourceBundle.getBundle selects for the zh_CN locale by its class-name
 * suffix. Callers look up a code string and fill its braced placeholders with the names involved.
 */
package oracle.sysman.oip.oipc.oipck.resources;

import java.util.ListResourceBundle;

public class OipckRuntimeRes_zh_CN extends ListResourceBundle
{
    /**
     * Returns the shared static table itself, not a copy. ListResourceBundle reads it on the first
     * lookup to build its key map, so every row must pair a non-null String key with a non-null
     * value, or that lookup throws NullPointerException.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each message follows java.text.MessageFormat pattern syntax: a doubled apostrophe prints as
     * one, and {n} takes the n-th argument. For example, OUI-12014 formatted with ("f.xml", "kb1")
     * places f.xml and kb1 in its two slots. Codes 12032 to 12037 and 12039 also need a fourth
     * argument for {3}.
     */
    static final Object[][] contents =
    { { "OUI-12011", "文件 ''{0}'' 不是包含知识库信息的有效文档。请确保该文件的格式是正确的。" },
      { "OUI-12012", "文件 ''{0}'' 不是有效文档, 因为它不包含知识库的属性。请确保所有知识库都使用 ''name'', ''builder'' 以及可选的 ''writer'' 和 ''isref'' 属性进行定义。" },
      { "OUI-12013", "文件 ''{0}'' 不是有效文档, 因为它不包含知识库的 ''name'' 属性。请确保所有知识库都使用 ''name'', ''builder'' 以及可选的 ''writer'' 和 ''isref'' 属性进行定义。" },
      { "OUI-12014", "文件 ''{0}'' 不是有效文档, 因为它不包含名为 ''{1}'' 的知识库的 ''builder'' 属性。请确保所有知识库都使用 ''name'', ''builder'' 以及可选的 ''writer'' 和 ''isref'' 属性进行定义。" },

      { "OUI-12001", "知识库 ''{0}'' 尚未注册。" },

      { "OUI-12031", "无法识别为知识库 ''{0}'' 指定的构建器工厂 ''{1}''。[{2}]。请确保该类存在并且包含在类路径中。" },
      { "OUI-12032", "无法创建知识库 ''{0}''。类 ''{2}'' 中不存在方法 ''{1}''。[{3}]。请确保 ''{2}'' 的类定义中将该方法声明为 ''public static OipckIBuilder {1}(String)''。" },
      { "OUI-12033", "无法创建知识库 ''{0}''。执行方法 ''{2}.{1}'' 时发现了空指针。[{3}]。" },
      { "OUI-12034", "无法创建知识库 ''{0}''。执行方法 ''{2}.{1}'' 时发现了安全性异常错误。[{3}]。" },
      { "OUI-12035", "无法创建知识库 ''{0}''。执行方法 ''{2}.{1}'' 时发现了类转换异常错误。[{3}]。请确保 ''{2}'' 的类定义中将该方法声明为 ''public static OipckIBuilder {1}(String)''。" },
      { "OUI-12036", "无法创建知识库 ''{0}''。基础测试 ''{2}.{1}'' 不是可访问的。[{3}]。请确保 ''{2}'' 的类定义中将该方法声明为 ''public static OipckIBuilder {1}(String)''。" },
      { "OUI-12037", "无法创建知识库 ''{0}''。如果出现以下任一情况, 则会发生该问题: 基础测试 ''{2}.{1}'' 是一个实例方法; 实参和形参的数量与要求的参数列表不同; 基元参数的解包转换失败; 或者, 在可能的解包之后, 无法通过方法调用转换将某个参数值转换为对应的形参类型。[{3}]。请确保 ''{2}'' 的类定义中将该方法声明为 ''public static OipckIBuilder {1}(String)''。" },
      { "OUI-12038", "无法创建知识库 ''{0}''。基础测试 ''{2}.{1}'' 产生了未处理的异常错误。请确保 ''{2}'' 的类定义中将该方法声明为 ''public static OipckIBuilder {1}(String)''。如果该异常错误导致测试失败, 并且需要传播, 则将该异常错误封装在结果对象中并返回结果。" },
      { "OUI-12039", "无法创建知识库 ''{0}''。基础测试 ''{2}.{1}'' 是一个实例方法, 并且调用该方法的对象位于空的 [{3}] 中。请确保 ''{2}'' 的类定义中将该方法声明为 ''public static OipckIBuilder {1}(String)''。" },
      { "OUI-12040", "无法创建知识库 ''{0}''。基础测试 ''{2}.{1}'' 无法执行必需的初始化。请确保 ''{2}'' 的类定义中将该方法声明为 ''public static OipckIBuilder {1}(String))''。" },
      { "OUI-12041", "无法创建 ''{0}'' 的引用知识库。未指定引用文件名。请确保将某个文件指定为知识库引用。" },
    };
}
