// Stand-in for Glide: starts an image request for a URL.
package com.bumptech.glide;

public class RequestManager {
    public RequestBuilder load(String url) { return new RequestBuilder(url); }
}
