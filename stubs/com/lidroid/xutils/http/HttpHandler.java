/* Stand-in for xUtils 2 HttpHandler, written for this project: only the type is used (a field of RequestEntity); no member is called. */
package com.lidroid.xutils.http;

public class HttpHandler<T> {
}
