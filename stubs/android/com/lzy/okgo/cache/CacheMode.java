// Stand-in for OkGo's cache modes (com.lzy.okgo), which Maven Central does not serve.
package com.lzy.okgo.cache;

/** The stand-in keeps no cache: every request goes to the network. */
public enum CacheMode {
    NO_CACHE
}
