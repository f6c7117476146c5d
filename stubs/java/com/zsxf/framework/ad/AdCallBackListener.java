// stubs/: the maker's ad callback.
package com.zsxf.framework.ad;

public interface AdCallBackListener {
    void success(String s);

    void fail(String s);

    void error(String s);

    void onTimeout(String s);

    void close(String s);
}
