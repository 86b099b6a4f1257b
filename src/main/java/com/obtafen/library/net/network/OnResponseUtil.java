/*
 * Turns a finished request into outcome fields on NetParamsAttr. The ResponseAttr overload copies
 * the body, and on failure the transport error, into the attached NetParamsAttr. Callers then pass
 * that object to one of three envelope parsers. Each parser reads a JSON body and sets success,
 * error message and, in the first two, status. On success it replaces the stored response with the
 * inner payload. The parsers differ in how status is typed, which values mean success and which
 * field holds the payload.
 */
package com.obtafen.library.net.network;

import com.obtafen.library.R;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.net.network.attr.ResponseAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class OnResponseUtil {

    /**
     * 描述：将请求结果写入请求属性对象，请求失败时记录错误信息
     *
     * @param responseAttr 服务器返回的结果信息
     * @return 返回request对象
     */
    public static NetParamsAttr handException(ResponseAttr responseAttr) {
        // This is the NetParamsAttr that HayRequestTask attached in onPostExecute; the body is
        // copied even on failure, where it is "".
        NetParamsAttr requestAttr = responseAttr.getNetParamsAttr();
        if (!responseAttr.isSuccess()) {
            requestAttr.setErrorMessage(responseAttr.getResponseErrorMsg());
        }
        requestAttr.setResponse(responseAttr.getResponseBody());
        return requestAttr;
    }

    /**
     * 描述：处理服务器返回结果，解析其中的status、data和operation/message字段，
     * status为"success"时成功，"2"时登录失效，其他值作为错误信息
     *
     * @return 返回request对象
     */
    public static NetParamsAttr handException(NetParamsAttr requestAttr) {
        // Expects a string status and a required data field; if either is missing, getString
        // throws and the parse error message is set.
        if (StringUtil.isEmpty(requestAttr.getResponse())) {
            requestAttr.setSuccess(false);
            // An empty body stores the error text in the error message.
            requestAttr.setErrorMessage(PreferUtil.getString(R.string.net_load_data_null_error));
        } else {
            try {
                JSONObject resultJson = new JSONObject(requestAttr.getResponse());
                String dataStatus = resultJson.getString("status");
                String data = resultJson.getString("data");
                String message = "";
                // operation takes priority over message when both are present.
                if (resultJson.has("operation")) {
                    message = resultJson.getString("operation");
                } else if (resultJson.has("message")) {
                    message = resultJson.getString("message");
                }
                if (StringUtil.isEmpty(dataStatus)) {
                    requestAttr.setSuccess(false);
                    requestAttr.setErrorMessage(PreferUtil.getString(R.string.net_load_data_null_error));
                } else {
                    // Only the exact text "success" counts; "2" marks an expired login with status
                    // 2, and any other value becomes status 0 with the status text itself as the
                    // error, e.g. "fail" gives error "fail".
                    if (!dataStatus.equals("success")) {
                        if (dataStatus.equals("2")) {
                            requestAttr.setStatus(2);
                            requestAttr.setSuccess(false);
                            requestAttr.setErrorMessage(PreferUtil.getString(R.string.login_invaild));
                        } else {
                            requestAttr.setStatus(0);
                            requestAttr.setSuccess(false);
                            requestAttr.setErrorMessage(dataStatus);
                        }
                    } else {
                        requestAttr.setStatus(1);
                        // An empty data field is accepted only when isGetResponse is set; the
                        // whole envelope then stays as the response.
                        if (StringUtil.isEmpty(data)) {
                            if (requestAttr.isGetResponse()) {
                                requestAttr.setSuccess(true);
                            } else {
                                requestAttr.setSuccess(false);
                                requestAttr.setErrorMessage(PreferUtil.getString(R.string.net_load_data_stccuess_null_faild));
                            }
                        } else {
                            // Example: {"status":"success","data":"abc","message":"ok"} leaves
                            // response "abc" and operation "ok".
                            requestAttr.setSuccess(true);
                            requestAttr.setOperation(message);
                            requestAttr.setResponse(data);
                        }
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON and missing required fields both end here with the generic parse
                // error.
                e.printStackTrace();
                requestAttr.setSuccess(false);
                requestAttr.setErrorMessage(PreferUtil.getString(R.string.net_load_data_analysis_null_faild));
            }
        }
        return requestAttr;
    }

    /**
     * 描述：处理服务器返回结果，解析其中的整型status、message和data字段，
     * status为0时失败，2时登录失效，其他值时成功
     *
     * @return 返回request对象
     */
    public static NetParamsAttr handException2(NetParamsAttr requestAttr) {
        if (StringUtil.isEmpty(requestAttr.getResponse())) {
            requestAttr.setSuccess(false);
            requestAttr.setErrorMessage(PreferUtil.getString(R.string.net_load_data_null_error));
        } else {
            try {
                JSONObject resultJson = new JSONObject(requestAttr.getResponse());
                // Here status is numeric and message and data are both required; status and
                // operation are stored before branching, so they are set even on failure.
                int status = resultJson.getInt("status");
                String operation = resultJson.getString("message");
                String resData = resultJson.getString("data");
                requestAttr.setStatus(status);
                requestAttr.setOperation(operation);
                // Status 0 fails with the server message, or the default text if that is empty; 2
                // is an expired login; any other number, such as 1 or 3, takes the success path.
                if (status == 0) {
                    requestAttr.setSuccess(false);
                    if (StringUtil.isEmpty(operation))
                        operation = PreferUtil.getString(R.string.net_load_data_null_error);
                    requestAttr.setErrorMessage(operation);
                } else {
                    if (status == 2) {
                        requestAttr.setSuccess(false);
                        requestAttr.setErrorMessage(PreferUtil.getString(R.string.login_invaild));
                    } else {
                        // The response is replaced with data before the empty check, so with
                        // isGetResponse an empty payload is returned as empty rather than as the
                        // envelope.
                        requestAttr.setResponse(resData);
                        if (StringUtil.isEmpty(resData)) {
                            if (requestAttr.isGetResponse()) {
                                requestAttr.setSuccess(true);
                            } else {
                                requestAttr.setSuccess(false);
                                requestAttr.setErrorMessage(PreferUtil.getString(R.string.net_load_data_stccuess_null_faild));
                            }
                        } else {
                            requestAttr.setSuccess(true);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                requestAttr.setSuccess(false);
                requestAttr.setErrorMessage(PreferUtil.getString(R.string.net_load_data_analysis_null_faild));
            }
        }
        return requestAttr;
    }

    /**
     * 描述：处理上传文件的服务器返回结果，status为"0"时成功，images字段为上传结果
     *
     * @param response 请求属性对象
     * @return 返回处理后的请求属性对象
     */
    public static NetParamsAttr handExceptionWithUploadFile(NetParamsAttr response) {
        if (StringUtil.isEmpty(response.getResponse())) {
            response.setSuccess(false);
            response.setErrorMessage(PreferUtil.getString(R.string.net_load_data_null_error));
        } else {
            try {
                JSONObject resultJson = new JSONObject(response.getResponse());
                // Here success is the status text "0", unlike handException2 where 0 means
                // failure, and the payload is read from images instead of data.
                String status = resultJson.getString("status");
                String images = resultJson.getString("images");
                if (StringUtil.isEmpty(status)) {
                    response.setSuccess(false);
                    response.setErrorMessage(PreferUtil.getString(R.string.net_load_data_null_error));
                } else {
                    if (!status.equals("0")) {
                        response.setSuccess(false);
                        // Any other status text is used as the error message.
                        response.setErrorMessage(status);
                    } else {
                        if (StringUtil.isEmpty(images)) {
                            if (response.isGetResponse()) {
                                response.setSuccess(true);
                            } else {
                                response.setSuccess(false);
                                response.setErrorMessage(PreferUtil.getString(R.string.net_load_data_stccuess_null_faild));
                            }
                        } else {
                            response.setSuccess(true);
                            // On success the stored response becomes the images value alone.
                            response.setResponse(images);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                response.setSuccess(false);
                response.setErrorMessage(PreferUtil.getString(R.string.net_load_data_analysis_null_faild));
            }
        }
        return response;
    }

}
