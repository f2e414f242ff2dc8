package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

import app.config2.ApplicationHolder;
import app.util.StringDecoder;

public class FileIntentFactory {

    /**
     * 构建携带文件数据的 Intent
     *
     * @param filePathOrUri 文件路径或 Uri 字符串
     * @param isUri 是否为 Uri 字符串
     * @return 配置好的 Intent
     */
    public static Intent buildOpenFileIntent(String filePathOrUri, boolean isUri) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.addCategory(StringDecoder.decode(""));
        
        // 根据 API 版本添加适当的标志
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        
        if (isUri) {
            // 直接使用 Uri 字符串
            intent.setDataAndType(Uri.parse(filePathOrUri), StringDecoder.decode(""));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0 起不能把 file:// Uri 交给别的应用，经应用的 FileProvider 给出 content:// Uri
            Context context = ApplicationHolder.getContext();
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".anythink.fileProvider",
                    new File(filePathOrUri)), StringDecoder.decode(""));
        } else {
            // 使用文件路径创建 file:// Uri
            intent.setDataAndType(Uri.fromFile(new File(filePathOrUri)), 
                    StringDecoder.decode(""));
        }
        
        return intent;
    }
}
