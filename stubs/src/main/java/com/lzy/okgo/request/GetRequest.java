// Stand-in for OkGo 3.x (com.lzy.net:okgo) GetRequest, which no served registry holds: a GET of one
// url, made into an okhttp Request (with a Range header when a download resumes).
package com.lzy.okgo.request;

import okhttp3.Request;

public class GetRequest<T> {

    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Request buildRequest(long fromByte) {
        Request.Builder builder = new Request.Builder().url(url).get();
        if (fromByte > 0) {
            builder.header("Range", "bytes=" + fromByte + "-");
        }
        return builder.build();
    }
}
