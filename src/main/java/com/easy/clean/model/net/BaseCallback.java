/*
 * Base OkGo callback that turns a response body into the bean type named by each concrete
 * subclass. OkGo calls convertResponse with the raw okhttp response. That method reads the body as
 * text, closes the response and parses the JSON with Gson into the class found in the subclass's
 * generic superclass. Callers therefore create anonymous subclasses such as new
 * BaseCallback<BannerBean>(view) {...} and implement only onSuccess. The view given to the
 * constructor is kept for the error path.
 */
package com.easy.clean.model.net;

import android.text.TextUtils;

import com.easy.clean.model.exception.ApiException;
import com.easy.clean.utils.log.LogUtil;
import com.easy.clean.view.activitybase.BaseView;
import com.google.gson.Gson;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class BaseCallback<T> implements Callback<T> {

    private BaseView mView;
    private String mErrorMsg;

    public BaseCallback(BaseView view) {
        mView = view;
        convert = new StringConvert();
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {

    }

    @Override
    public void uploadProgress(Progress progress) {

    }

    @Override
    public void downloadProgress(Progress progress) {

    }

    private StringConvert convert;

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        String s = convert.convertResponse(response);
        // The body text is already held in s, so the response can be closed before parsing starts.
        response.close();
        LogUtil.e("不加密请求的结果：---" + s);
        // For an anonymous subclass of BaseCallback<BannerBean>, this is that parameterized type
        // and its first argument is BannerBean. A subclass that names no type argument skips the
        // parse and gets null.
        Type genericSuperclass = getClass().getGenericSuperclass();
        // 通过子类声明的泛型参数解析 JSON
        if (genericSuperclass instanceof ParameterizedType) {
            Type type = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
            Class<T> rawType = (Class<T>) type;
            try {
                Gson gson = new Gson();
                // Gson is created per response and parses straight into the resolved class; any
                // parse exception is printed and rethrown below.
                return gson.fromJson(s, rawType);
            } catch (Exception e) {
                e.printStackTrace();
                // 解析失败交给 onError, 不当作成功
                throw e;
            }
        }

        return null;

    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        if (mView == null) return;
        if ((mErrorMsg == null || TextUtils.isEmpty(mErrorMsg)) && !(response.getException() instanceof ApiException)) {
            boolean isHttpException = response.getException() instanceof HttpException;
        }
    }

    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<T> response) {

    }

    @Override
    public void onFinish() {

    }

}
