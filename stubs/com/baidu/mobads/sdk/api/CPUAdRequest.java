// Stand-in for the Baidu Mobads SDK class com.baidu.mobads.sdk.api.CPUAdRequest, written from the app's calls
// because the SDK is not served by any registry. No network: a load answers at once with a plain placeholder.
package com.baidu.mobads.sdk.api;

public final class CPUAdRequest {
    final String keyWords;
    final int listScene;

    private CPUAdRequest(Builder builder) {
        this.keyWords = builder.keyWords;
        this.listScene = builder.listScene;
    }

    public static class Builder {
        private String keyWords;
        private int listScene;

        public Builder setLpFontSize(CpuLpFontSize size) {
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            return this;
        }

        public Builder setDownloadAppConfirmPolicy(int policy) {
            return this;
        }

        public Builder setCustomUserId(String userId) {
            return this;
        }

        public Builder setListScene(int scene) {
            this.listScene = scene;
            return this;
        }

        public Builder setKeyWords(String keyWords) {
            this.keyWords = keyWords;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
