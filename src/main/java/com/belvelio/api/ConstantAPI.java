package com.belvelio.api;

public class ConstantAPI {

    public static String url = "http://dm.vendor.example/venus/";
    public static String phpUrl = "http://op.vendor.example/php/webroot/index.php/";

    public static String phpDataUrl = "http://rpt.vendor.example/";

    public static String messageIp;
    public static int messagePort;

    public static String urlMarket = "http://beta.vendor.example:10003/";

    public static String TOKEN = "Authorization";

}
