package com.belvelio.api;

import com.belvelio.global.net.BackendInterceptor;

import okhttp3.HttpUrl;

public class ConstantAPI {

    public static String url = "http://dm.vendor.example/venus/";
    public static String phpUrl = "http://op.vendor.example/php/webroot/index.php/";

    public static String phpDataUrl = "http://rpt.vendor.example/";

    // The older chat's broker is the program's (com.belvelio.service.MessageService): its host
    // follows the one setting (system property belvelio.backend) as every server address does.
    public static String messageIp = HttpUrl.get(BackendInterceptor.redirect("http://rabbitmq.service.example/")).host();
    public static int messagePort = 5672;

    public static String urlMarket = "http://beta.vendor.example:10003/";

    public static String TOKEN = "Authorization";

}
