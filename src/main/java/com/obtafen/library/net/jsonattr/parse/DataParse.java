package com.obtafen.library.net.jsonattr.parse;

import java.util.List;

/**
 * 描述：数据解析类接口
 */

public interface DataParse {

    /**
     * 描述：以实体对象的形式返回数据
     *
     * @param response 需要解析的数据
     * @return 反射后的实体类对象
     */
    Object parseData(String response);

    /**
     * 描述：以集合对象的形式返回数据，此方法一般用于列表数据
     *
     * @param response 需要解析的数据
     * @return 反射后的实体类集合
     */
    List<?> parseDataArray(String response);
}
