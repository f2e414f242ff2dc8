package ads.core;

import app.util.StringDecoder;

public final class StringAppender {

    /**
     * 解码后追加到已有内容
     * @param data 待解码的数据
     * @param sb 本地数据内容
     * @return 追加后的全部内容
     */
    public static String appendDecoded(String data, StringBuilder sb) {
        // Changes the caller's builder and returns its full content, not only the decoded part.
        final String appendData = StringDecoder.decode(data);
        sb.append(appendData);
        return  sb.toString();
    }
}
