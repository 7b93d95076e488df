/*
 * Endpoint URLs built once, at class load, from a base host. The host is read from the system
 * property easy.clean.api, or a built-in default when it is unset. Most endpoints hang off BaseIp,
 * which adds /index.php, while a few use the bare host. Setting the property after the class has
 * loaded changes nothing.
 */
package com.easy.clean.model.net;

public class HttpUrlUtil {

    // 接口地址: 系统属性 easy.clean.api 指向别的服务器(测试时的本机替身), 未设置时用原地址
    public static final String Baseips = System.getProperty("easy.clean.api", "http://203.0.113.10");

    /**
     * Example: with host H, BaseIp is H/index.php, so Login is H/index.php/api/v1/login. sendYzm,
     * ServiceGoodsByType, pay and repay skip /index.php, so pay is H/api/v1/pay.
     */
    public static final String BaseIp = Baseips + "/index.php";


    /**
     * Joins the parts in order with no separator, so each later part must bring its own leading
     * slash; with no parts the result is an empty string.
     */
    private static String getUrl(String... urls) {

        StringBuilder urlBuilder = new StringBuilder();

        for (String url : urls) {

            urlBuilder.append(url);

        }

        return urlBuilder.toString();
    }

    public static String Init = getUrl(BaseIp, "/api/v1/home_category");

    public static String h_wechat_login = getUrl(BaseIp, "/api/v1/wx_login");  //微信登录

    public static String bind_wexin = getUrl(BaseIp, "/api/v1/bind_wexin");  //绑定微信

    public static String Category = getUrl(BaseIp, "/api/v1/category");   //分类接口

    public static String Servicegoods = getUrl(BaseIp, "/api/v1/servicegoods");   //分类接口

    public static String Login = getUrl(BaseIp, "/api/v1/login");   //登录

    public static String checkinvitecode = getUrl(BaseIp, "/api/v1/checkinvitecode");  //邀请码

    public static String Sendcode = getUrl(BaseIp, "/api/v1/sendcode");  //短信验证保存

    public static String sendYzm = Baseips + "/api/v1/sendYzm";  //短信验证码


    public static String Banner = getUrl(BaseIp, "/api/v1/banner");

    public static String Categorylimit = getUrl(BaseIp, "/api/v1/categoryservicegoodlimit");  //首页分类限时服务

    public static String ServiceGoodsByType = getUrl(Baseips, "/api/v1/serviceGoodsByType");  //首页特惠服务

    public static String Categoryservicegood = getUrl(BaseIp, "/api/v1/categoryservicegood");  //分类接口

    public static String Servicegoodsearch = getUrl(BaseIp, "/api/v1/servicegoodsearch");  //首页搜索

    public static String User = getUrl(BaseIp, "/api/v1/user");  //个人中心信息

    public static String Messagenum = getUrl(BaseIp, "/api/v1/messagenum");  //首页信息是否有新信息

    public static String pay = Baseips + "/api/v1/pay";   //支付

    public static String repay = Baseips + "/api/v1/dong_pay";   //重新支付

    /**
     * Absolute address that does not follow the base host; the order id is appended after id=.
     */
    public static String querendingdan = "http://m.shop.example/user/querendingdan.html?id=";   //确认订单

    public static String app_update = BaseIp+"/api/v1/app_update";   //版本升级

}
