// stubs/: the answer to a config request.
package com.zsxf.framework.bean;

import java.util.List;

public class ConfigBean extends RespCommon {
    private List<Config> data;

    public List<Config> getData() { return data; }

    public static class Config {
        private String configValue;
        private String adType;
        private String payType;

        public String getConfigValue() { return configValue; }
        public String getAdType() { return adType; }
        public String getPayType() { return payType; }
    }
}
